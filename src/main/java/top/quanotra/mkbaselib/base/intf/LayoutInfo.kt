package top.quanotra.mkbaselib.base.intf

import android.view.View

/**
 * 布局信息类
 * 用于配置显示内容和状态信息
 * @param hintText 提示文本，支持多种数据类型
 * @param hintImg 提示图片，支持多种数据类型
 * @param operationText 操作按钮文本，支持多种数据类型
 * @param extraMap 扩展数据映射，用于存储额外的配置信息
 * @param extraView 额外视图
 */

data class LayoutInfo(
    val hintText: Any = "",
    val hintImg: Any = "",
    val operationText: Any = "",
    val extraMap: Map<String, Any> = HashMap(),
    val extraView: View? = null
)
