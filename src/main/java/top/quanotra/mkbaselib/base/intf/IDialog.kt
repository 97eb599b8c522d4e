package top.quanotra.mkbaselib.base.intf

/**
 * 弹窗接口
 */
interface IDialog {
    /**
     * 显示弹窗
     */
    fun showDialog(
        data: Any = "",
        info: LayoutInfo = LayoutInfo(),
        handler: (Any) -> Boolean = { true }
    )

    /**
     * 隐藏弹窗
     */
    fun dismissDialog()
}
