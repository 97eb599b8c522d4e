/*
 * Sends the given score through the activity's preview view model. When the second callback
 * reports a result, onScoreUpdated toggles measure mode and updates the bottom hand images to
 * match. The first callback is empty, so no other outcome changes any state.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.R
import top.quanotra.mkbaselib.ext.view.visible

class UpdateLeftHandHintCoroutine(
    private val activity: WebViewGltfActivity,
    private val score: Int
) : Runnable {
    override fun run() {
        activity.previewViewModel.updateScore(score, activity.serializeValue,
            { },
            { result -> onScoreUpdated(activity, result) })
    }

    companion object {
        fun onScoreUpdated(activity: WebViewGltfActivity, result: String) {
            // Each result flips the mode. Going from false to true shows and starts the left
            // animation, and going from true to false resets the left background.
            activity.isMeasureMode = !activity.isMeasureMode
            if (activity.isMeasureMode) {
                activity.binding.bottomHandLeftAnim.visible()
                activity.binding.bottomHandLeftBg.setImageResource(R.mipmap.preview_bottom_hand_left_clicked_anim_bg)
                activity.binding.bottomHandLeftAnim.i(LeftHandAnimatorListener())
                // Posting the play call defers it until after the view has been made visible and
                // the listener has been attached.
                activity.binding.bottomHandLeftAnim.post { playLeftHandAnim(activity) }
            }
            if (!activity.isMeasureMode) {
                activity.binding.bottomHandLeftBg.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
            }
            // The right background is reset on every result, whichever way the mode went.
            activity.binding.bottomHandRightBg.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
            // This flag is set on every result, not only when the mode turns on.
            activity.isScoreChanged = true
        }

        fun playLeftHandAnim(activity: WebViewGltfActivity) {
            activity.binding.bottomHandLeftAnim.F()
        }
    }
}
