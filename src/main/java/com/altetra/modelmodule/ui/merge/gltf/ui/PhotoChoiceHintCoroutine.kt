/*
 * Shows a two-button hint dialog about the chosen photos and waits for the user's choice. The
 * positive button launches VideoClipSkipCoroutine with the same list on the activity's work scope.
 * The negative button runs ignoreChoice, which is empty. execute only builds and shows the dialog,
 * so any further work starts from the button callback.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.R
import com.belnovik.libcore.imgchoose.entity.LocalMedia
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import kotlinx.coroutines.launch

/**
 * 添加照片校验对话框。
 *
 * - [launchUploadAnyway]：“仍然上传”回调，在 activity 的协程作用域上启动 [VideoClipSkipCoroutine]。
 * - [ignoreChoice]：“重新选择”回调，无额外操作。
 * - [execute]：创建并 show [CommonHintDialog]。
 */
class PhotoChoiceHintCoroutine(
    private val activity: PictureSelectorSupporterActivity,
    private val list: ArrayList<LocalMedia>
) {

    fun execute() {
        val dialog = CommonHintDialog(activity)
        val hint = activity.getString(R.string.dialog_hint_chose_tips)
        val reChoose = activity.getString(R.string.dialog_hint_chose_tips_reselect)
        val uploadAnyway = activity.getString(R.string.dialog_hint_chose_tips_uploadanyway)
        // All three strings are resolved before show, and both lambdas capture activity and list
        // so the callbacks can use them after execute returns.
        dialog.show(
            hint,
            positiveText = uploadAnyway,
            positive = { launchUploadAnyway(activity, list) },
            negativeText = reChoose,
            negative = { ignoreChoice() }
        )
    }

    companion object {
        private fun launchUploadAnyway(
            activity: PictureSelectorSupporterActivity,
            list: ArrayList<LocalMedia>
        ) {
            // launch returns at once, so the click handler does not wait for
            // VideoClipSkipCoroutine.execute, which runs later on workScope.
            activity.workScope().launch { VideoClipSkipCoroutine(activity, list).execute() }
        }

        private fun ignoreChoice() {
        }
    }
}
