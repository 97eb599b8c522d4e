/*
 * Sends a dislike toggle for the current model and redraws the hand views. Liked is cleared at
 * once. The score is 0 when disliked is already set and 1 otherwise, and the view model's success
 * callback flips disliked. For example, disliked false sends 1 and then becomes true, which shows
 * the tutorial dialog and plays the right hand animation. Disliked true sends 0 and then becomes
 * false, which resets the right hand image. Errors are ignored, so disliked stays as it was.
 */
package com.altetra.modelmodule.ui

import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import top.quanotra.mkbaselib.ext.view.visible
import com.belnovik.libcore.base.activity.WebViewUtils

private fun WebView3dgsActivity.onTutorialScoreUpdated(score: Int, id: String) {
    disliked = !disliked
    val url = "https://www.youtube.com/watch?v=bLoUKcdrIpc&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=9"

    // runTutorialDialogCoroutine only passes a score of 0 or 1, so whether the dialog shows
    // depends on disliked alone.
    if (score != 2 && disliked) {
        CommonTipsDialog(this).show(
            -1, -1,
            title = getString(R.string.unlike_alert_title),
            text = getString(R.string.unlike_alert_des),
            leftString = getString(R.string.later),
            leftCallback = { },
            rightString = getString(R.string.view_tutorials),
            rightCallback = { openTutorialUrl(url) }
        )
    }

    if (disliked) {
        binding.bottomHandRightAnim.visible()
        binding.bottomHandRightImage.setImageResource(R.mipmap.preview_bottom_hand_left_clicked_anim_bg)
        binding.bottomHandRightAnim.i(HandRightAnimatorListener())
        binding.bottomHandRightAnim.post { playTutorialAnimation() }
    }

    binding.bottomHandLeftImage.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
    if (!disliked) {
        binding.bottomHandRightImage.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
    }
}

private fun openTutorialUrl(url: String) {
    SensorsHelper.viewTutorialsClick()
    // This is not an extension, so the page opens from whichever activity is on top when the
    // button is tapped.
    val act = ActivityUtils.getTopActivity()
    val builder = Uri.parse(url).buildUpon()
    val userInfo = UserInfoHelper.getUserInfo()
    builder.appendQueryParameter("email", userInfo.email)
    WebViewUtils.jump(act, builder.toString(), "Tutorial")
}

private fun WebView3dgsActivity.playTutorialAnimation() {
    binding.bottomHandRightAnim.F()
}

internal fun WebView3dgsActivity.runTutorialDialogCoroutine() {
    liked = false
    val score = if (disliked) 0 else 1
    viewModel.updateScore(
        score, readModelId(),
        onError = { },
        onSuccess = { id -> onTutorialScoreUpdated(score, id) }
    )
}
