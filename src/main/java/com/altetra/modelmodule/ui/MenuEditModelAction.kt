/*
 * Menu callback that opens the model edit dialog through showEditModelDialog.
 */
package com.altetra.modelmodule.ui

/** 菜单弹窗回调：打开编辑模型弹窗。 */
internal class MenuEditModelAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() = activity.showEditModelDialog()
}
