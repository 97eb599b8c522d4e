package com.altetra.modelmodule.vm

import com.belnovik.libcore.appContext
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.blankj.utilcode.util.ActivityUtils

/**
 * 名称已存在弹窗
 */
fun nameExistsDialogCoroutine() {
    // Attaches to whatever activity is on top at call time, not to a caller-supplied one.
    CommonHintDialog(ActivityUtils.getTopActivity()).show(
        appContext.getString(com.belnovik.libcore.R.string.create_model_task_name_exists_title),
        appContext.getString(com.belnovik.libcore.R.string.create_model_task_name_exists_content),
        okText = appContext.getString(com.belnovik.libcore.R.string.ok),
        okListener = {}
    )
}
