/*
 * Sends a score for the current model. On success it flips liked and sets the bottom hand views to
 * match. Errors are dropped, so a failed request leaves liked and the views unchanged.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.R
import top.quanotra.mkbaselib.ext.view.visible

internal fun WebView3dgsActivity.updateHandAnimation(id: String) {
    liked = !liked
    if (liked) {
        binding.bottomHandLeftAnim.visible()
        binding.bottomHandLeftImage.setImageResource(R.mipmap.preview_bottom_hand_left_clicked_anim_bg)
        binding.bottomHandLeftAnim.i(HandLeftAnimatorListener())
        binding.bottomHandLeftAnim.post { playHandAnimation() }
    }
    if (!liked) {
        binding.bottomHandLeftImage.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
    }
    // Runs on both branches, so the right hand always ends up showing the unclicked image.
    binding.bottomHandRightImage.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
    requestReviewFromFlag(true)
}

private fun WebView3dgsActivity.playHandAnimation() {
    binding.bottomHandLeftAnim.F()
}

internal fun WebView3dgsActivity.runHandAnimationUpdate(score: Int) {
    viewModel.updateScore(
        score, readModelId(),
        onError = { },
        onSuccess = { id -> updateHandAnimation(id) }
    )
}
