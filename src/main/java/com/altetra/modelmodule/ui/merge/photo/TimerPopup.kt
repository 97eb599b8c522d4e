/*
 * A lazily created singleton. open closes any earlier dialog before showing a new one. A pick
 * dismisses the choice list, and the custom choice replaces it with a number input dialog held in
 * the same field.
 */
package com.altetra.modelmodule.ui.merge.photo

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

/**
 * 定时拍照的间隔选择弹窗：选中的下标存进 SP 的 "popTimerIndex"，自定义秒数存进 "popSetting"，
 * 拍照页和上传页都从这两个键读取间隔。
 */
class TimerPopup private constructor() {

    private var dialog: AlertDialog? = null

    fun isOpen(): Boolean = dialog?.isShowing == true

    fun close() {
        dialog?.dismiss()
        dialog = null
    }

    /** 在最上层页面弹出选项；没有页面时什么也不做 */
    fun open() {
        val activity = ActivityUtils.getTopActivity() ?: return
        close()
        val labels = arrayOf("1s", "2s", "3s", "5s", "…")
        dialog = AlertDialog.Builder(activity)
            .setSingleChoiceItems(labels, SPUtils.getInstance().getInt(KEY_INDEX, -1)) { d, which ->
                d.dismiss()
                // Picking the custom item stores nothing yet. openCustom stores the index only
                // after a valid number, so cancelling keeps the previous choice.
                if (which == indexCustom) openCustom(activity) else SPUtils.getInstance().put(KEY_INDEX, which)
            }
            .show()
    }

    // 自定义间隔：只接受大于 0 的秒数
    private fun openCustom(activity: Activity) {
        val input = EditText(activity)
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Prefills the last stored custom value.
        input.setText(SPUtils.getInstance().getString(KEY_CUSTOM))
        dialog = AlertDialog.Builder(activity)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val seconds = input.text.toString().toFloatOrNull()
                // Zero, blank input or non-numbers leave both keys unchanged. An input of 1.5 is
                // stored as "1.5" together with index 4.
                if (seconds != null && seconds > 0) {
                    SPUtils.getInstance().put(KEY_CUSTOM, seconds.toString())
                    SPUtils.getInstance().put(KEY_INDEX, indexCustom)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        /**
         * These match the positions in the labels array of open, from 1s at 0 to the custom entry
         * at 4.
         */
        const val index1s = 0
        const val index2s = 1
        const val index3s = 2
        const val index5s = 3
        const val indexCustom = 4
        private const val KEY_INDEX = "popTimerIndex"
        private const val KEY_CUSTOM = "popSetting"

        val instance: TimerPopup by lazy { TimerPopup() }
    }
}
