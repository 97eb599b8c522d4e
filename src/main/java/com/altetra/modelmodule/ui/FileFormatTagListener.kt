/*
 * Records the file format the user picks: clicking a tag stores the id of that adapter item on the
 * activity.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.bean.UploadFileFormat
import com.altetra.modelmodule.adapter.FileFormatAdapter

/**
 * 文件格式标签点击监听器
 */
class FileFormatTagListener(private val activity: AiNerfUploadActivity) :
    FileFormatAdapter.TagClickedListener {

    override fun clicked(position: Int) {
        activity.currentSelectFileFormatId = (activity.fileFormatAdapter.getItem(position) as UploadFileFormat).id
    }

}
