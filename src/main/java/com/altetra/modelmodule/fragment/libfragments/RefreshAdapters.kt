package com.altetra.modelmodule.fragment.libfragments

// Re-binds every item so the clicked state is redrawn.
internal suspend fun refreshAdapters(fragment: OfficialModelFragment) {
    // Notifies each position separately; an empty adapter gets no notification.
    fragment.meshAdapter.data.forEachIndexed { index, _ ->
        fragment.meshAdapter.notifyItemChanged(index)
    }
    fragment.t3dgsAdapter.data.forEachIndexed { index, _ ->
        fragment.t3dgsAdapter.notifyItemChanged(index)
    }
}
