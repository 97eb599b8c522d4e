package com.altetra.modelmodule.fragment

/**
 * 模型操作的动作回调
 */
interface OnModelOperateListener {
    //完成操作后的回调
    fun actionDone()

    //Edit 操作
    fun actionEdit(pressedIndex: Int)

    //更新当前选中的数量
    fun onItemSelectListChanged(selectedCount: Int)
}
