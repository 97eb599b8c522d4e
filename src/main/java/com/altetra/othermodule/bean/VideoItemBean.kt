/*
 * Holds a watched flag and display string for one video item.
 */
package com.altetra.othermodule.bean

class VideoItemBean {

    var isWatch = false

    var itemShowString = ""
}
