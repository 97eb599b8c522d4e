package com.altetra.modelmodule.ui.merge.upload.video

import adapter.OptionAdapter

/**
 * Accepts clicks and ignores them, for option lists needing no reaction.
 */
class NoOpItemListener : OptionAdapter.OnItemClickListener {
    override fun clicked(position: Int) = Unit
}
