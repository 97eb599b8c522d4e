/*
 * Stores the file-format tag the user taps: on the activity's main scope, the id of the adapter
 * item at that position is copied into the video entity.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.altetra.modelmodule.adapter.FileFormatAdapter
import kotlinx.coroutines.launch

class FileFormatClickListener(val activity: UploadVideoActivity) : FileFormatAdapter.TagClickedListener {
    override fun clicked(position: Int) {
        activity.mainScope.launch {
            activity.videoEntity.fileFormat =
                activity.fileFormatAdapter.getItem(position).id;
        }
    }
}
