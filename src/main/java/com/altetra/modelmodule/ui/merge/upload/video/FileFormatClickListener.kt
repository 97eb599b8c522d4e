package com.altetra.modelmodule.ui.merge.upload.video

import adapter.OptionAdapter
import kotlinx.coroutines.launch

class FileFormatClickListener(val activity: UploadVideoActivity) : OptionAdapter.OnItemClickListener {
    override fun clicked(position: Int) {
        activity.mainScope.launch {
            // Stores the id of the item at the clicked adapter position as the format.
            activity.getVideoEntityOf().fileFormat =
                activity.fileFormatAdapter.getItem(position).id;
        }
    }
}
