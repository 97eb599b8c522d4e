/*
 * Zero-argument callback that forwards to finishCurrentActivity on the held activity.
 */
package com.altetra.modelmodule.ui

// 关闭当前页面
class FinishActivityAction1(private val activity: ModelTakeShootActivity1) : () -> Unit {
    override fun invoke() {
        activity.finishCurrentActivity()
    }
}
