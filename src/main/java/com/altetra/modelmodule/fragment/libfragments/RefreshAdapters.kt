package com.altetra.modelmodule.fragment.libfragments

// Re-binds every item so the clicked state is redrawn.
internal suspend fun refreshAdapters(fragment: OfficialModelFragment) {
    // Notifies each position separately; an empty adapter gets no notification.
    fragment.recommendAdapter.data.forEachIndexed { index, _ ->
        fragment.recommendAdapter.notifyItemChanged(index)
    }
    fragment.hotAdapter.data.forEachIndexed { index, _ ->
        fragment.hotAdapter.notifyItemChanged(index)
    }
}
