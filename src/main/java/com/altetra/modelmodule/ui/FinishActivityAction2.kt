/*
 * Zero-argument callback that calls finishCurrentActivity on the given shoot activity.
 */
package com.altetra.modelmodule.ui

// 关闭当前页面
class FinishActivityAction2(private val activity: ModelTakeShootActivity1) : () -> Unit {
    override fun invoke() {
        activity.finishCurrentActivity()
    }
}
