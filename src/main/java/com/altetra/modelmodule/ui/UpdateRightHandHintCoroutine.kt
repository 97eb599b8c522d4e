/*
 * Toggles the activity's measuring state through the preview view model and updates the right hand
 * controls once the update reports back. run first clears measure mode, then sends 1 to turn
 * measuring on or 0 to turn it off. onRightHandScoreUpdated flips isMeasuring only when the result
 * arrives. When measuring turns on, a tips dialog offers a tutorial page with the user's email
 * appended.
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

class UpdateRightHandHintCoroutine(
    private val activity: WebViewGltfActivity,
    private val score: Int
) : Runnable {
    override fun run() {
        // Clearing this here means the left hand's measure mode is off whichever way the right
        // hand toggles.
        activity.isMeasureMode = false
        // Example: if isMeasuring is false, 1 is sent, and the callback then sets isMeasuring to
        // true.
        val value = if (!activity.isMeasuring) 1 else 0
        activity.previewViewModel.updateScore(value, activity.serializeValue, {
        }) { result: String -> onRightHandScoreUpdated(activity, value, result) }
    }

    companion object {
        private const val TUTORIAL_URL = "https://www.youtube.com/watch?v=bLoUKcdrIpc&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=9"

        fun onRightHandScoreUpdated(activity: WebViewGltfActivity, value: Int, result: String) {
            // The state flips only in this result callback, so until the update reports back,
            // isMeasuring still holds its old value.
            activity.isMeasuring = !activity.isMeasuring
            val url = TUTORIAL_URL
            // When called from run, value is 0 or 1, so the dialog depends only on whether
            // isMeasuring has just become true.
            if (value != 2 && activity.isMeasuring) {
                CommonTipsDialog(activity).show(
                    -1,
                    -1,
                    activity.getString(R.string.unlike_alert_title),
                    activity.getString(R.string.unlike_alert_des),
                    activity.getString(R.string.later),
                    leftClick = {
                    },
                    rightText = activity.getString(R.string.view_tutorials),
                    rightClick = { openTutorialLink(url) }
                )
            }
            if (activity.isMeasuring) {
                activity.binding.bottomHandRightAnim.visible()
                activity.binding.bottomHandRightBg.setImageResource(R.mipmap.preview_bottom_hand_left_clicked_anim_bg)
                activity.binding.bottomHandRightAnim.i(RightHandAnimatorListener())
                activity.binding.bottomHandRightAnim.post { playRightHandAnim(activity) }
            }
            // The left background is always reset, just as the left hand's callback always resets
            // the right one.
            activity.binding.bottomHandLeftBg.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
            if (!activity.isMeasuring) {
                activity.binding.bottomHandRightBg.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
            }
        }

        /**
         * Records the tutorial click and then adds the current user's email as a query parameter
         * to the URL. It passes the URL to WebViewUtils.jump along with whatever activity is on
         * top at that moment.
         */
        private fun openTutorialLink(url: String) {
            SensorsHelper.viewTutorialsClick()
            val currentActivity = ActivityUtils.getTopActivity()
            val builder = Uri.parse(url).buildUpon()
            val userInfo = UserInfoHelper.getUserInfo()
            builder.appendQueryParameter("email", userInfo.email)
            WebViewUtils.jump(currentActivity, builder.toString(), "Tutorial")
        }

        fun playRightHandAnim(activity: WebViewGltfActivity) {
            activity.binding.bottomHandRightAnim.F()
        }
    }
}
