/*
 * Menu callback that starts deletion through startDeleteModel.
 */
package com.altetra.modelmodule.ui

/** 菜单弹窗回调：发起删除模型动作。 */
internal class MenuDeleteModelAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() = activity.startDeleteModel()
}
