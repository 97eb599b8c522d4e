/*
 * Mutable holder for one taskId string, which starts out empty.
 */
package com.belnovik.libcore.widget.t3dgs.bean

class T3dgsTaskId{
    var taskId = ""
}
