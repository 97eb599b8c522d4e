/*
 * Keeps a single process-wide, mutable list of image upload parameters, and onDestroy replaces it
 * with a new empty list.
 */
package com.belnovik.libcore.util

import com.belnovik.libcore.dbcenter.param.ModelUploadImageParam

object AWSConstant {
    var uploadTaskList: MutableList<ModelUploadImageParam> = arrayListOf()

    fun onDestroy() {
        uploadTaskList = arrayListOf()
    }
}
