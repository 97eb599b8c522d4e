/*
 * Tag-click listener that ignores every click and changes no state.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.altetra.modelmodule.adapter.FileFormatAdapter

class NoOpItemListener : FileFormatAdapter.TagClickedListener {
    override fun clicked(position: Int) = Unit
}
