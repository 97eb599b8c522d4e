/*
 * Stores the id of the tapped file format, looked up in fileFormatAdapter, as
 * currentSelectFileFormatId.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.bean.UploadFileFormat
import com.altetra.modelmodule.adapter.FileFormatAdapter

internal class ModelUploadFileFormatTagListener(private val activity: ModelUploadActivity) :
    FileFormatAdapter.TagClickedListener {
    override fun clicked(position: Int) {
        activity.currentSelectFileFormatId = (activity.fileFormatAdapter.getItem(position) as UploadFileFormat).id
    }
}
