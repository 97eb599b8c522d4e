package com.altetra.modelmodule.vm

import appcontext.AppContextHolder
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import top.quanotra.mkbaselib.utils.util.ActivityUtils

/**
 * 名称已存在弹窗
 */
fun nameExistsDialogCoroutine() {
    // Attaches to whatever activity is on top at call time, not to a caller-supplied one.
    CommonHintDialog(ActivityUtils.getTopActivity()).show(
        AppContextHolder.context.getString(com.belnovik.libcore.R.string.create_model_task_name_exists_title),
        AppContextHolder.context.getString(com.belnovik.libcore.R.string.create_model_task_name_exists_content),
        okText = AppContextHolder.context.getString(com.belnovik.libcore.R.string.ok),
        okListener = {}
    )
}
