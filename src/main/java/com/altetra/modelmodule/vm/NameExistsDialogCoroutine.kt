/*
 * Shows a one-button hint dialog telling the user that a model task name already exists. Both
 * functions build the same dialog with the same title, content and OK strings read from
 * appContext. The second one only splits the steps into named values.
 */
package com.altetra.modelmodule.vm

import android.app.Activity
import com.belnovik.libcore.appContext
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.blankj.utilcode.util.ActivityUtils

/**
 * 名称已存在弹窗
 */
fun nameExistsDialogCoroutine() {
    // actionConfirm is empty, so pressing OK adds nothing beyond what CommonHintDialog does
    // itself.
    CommonHintDialog(ActivityUtils.getTopActivity()).show(
        appContext.getString(com.belnovik.libcore.R.string.create_model_task_name_exists_title),
        appContext.getString(com.belnovik.libcore.R.string.create_model_task_name_exists_content),
        confirmText = appContext.getString(com.belnovik.libcore.R.string.ok),
        actionConfirm = {}
    )
}

/**
 * 显示名称已存在的弹窗
 */
fun showNameExistsDialog() {
    // The dialog is attached to whichever activity is on top when this runs, not to a context
    // passed in by the caller.
    val topActivity: Activity = ActivityUtils.getTopActivity()
    val dialog = CommonHintDialog(topActivity)
    val title = appContext.getString(com.belnovik.libcore.R.string.create_model_task_name_exists_title)
    val message = appContext.getString(com.belnovik.libcore.R.string.create_model_task_name_exists_content)
    val okText = appContext.getString(com.belnovik.libcore.R.string.ok)
    dialog.show(title, message, confirmText = okText, actionConfirm = {})
}
