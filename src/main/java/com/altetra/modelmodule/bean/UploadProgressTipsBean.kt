/*
 * Holds a url and a type string, both defaulting to empty.
 */
package com.altetra.modelmodule.bean

class UploadProgressTipsBean {
    var url: String = ""
    var type: String = ""
}
