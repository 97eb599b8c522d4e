/*
 * Shows a common hint dialog that asks whether to view the shooting tutorial. Its confirm action
 * runs onWatchTutorial, and showGuide is the same as show.
 */
package com.altetra.modelmodule.ui.merge

import android.content.Context
import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog

/**
 * 拍摄引导弹窗：提示查看拍摄教程，确认后打开教程。
 */
class TakePhotoGuideDialog(private val context: Context, private val onWatchTutorial: () -> Unit) {
    fun show() {
        CommonHintDialog(context).show(
            title = context.getString(R.string.tutorial_welcome_title),
            cancelText = context.getString(R.string.cancel),
            confirmText = context.getString(R.string.view_tutorials),
            actionConfirm = onWatchTutorial
        )
    }

    fun showGuide() = show()
}
