/*
 * Describes a provider of empty, error and loading views, each built from a LayoutInfo and given a
 * handler whose default just logs the data under getTAG() and returns true. The five status hooks
 * have empty bodies, so implementers override only the ones they need.
 */
package top.quanotra.mkbaselib.base.intf

import android.util.Log
import android.view.View

/**
 * 状态视图接口
 */
interface IStatusView {
    /**
     * 获取类名标签
     */
    fun getTAG(): String {
        // Reads the runtime class, so logs carry the implementing class's name; an anonymous
        // implementation yields an empty name.
        return this::class.java.simpleName
    }

    /**
     * 获取空视图
     */
    fun getEmptyView(
        info: LayoutInfo = LayoutInfo(),
        handler: (Any) -> Boolean = { data ->
            Log.d(getTAG(), "getEmptyView: 测试默认接口$data")
            true
        }
    ): View

    /**
     * 获取错误视图
     */
    fun getErrorView(
        info: LayoutInfo = LayoutInfo(),
        handler: (Any) -> Boolean = { data ->
            Log.d(getTAG(), "getErrorView: 测试默认接口$data")
            true
        }
    ): View

    /**
     * 获取加载视图
     */
    fun getLoadingView(
        info: LayoutInfo = LayoutInfo(),
        handler: (Any) -> Boolean = { data ->
            Log.d(getTAG(), "getLoadingView: 测试默认接口")
            true
        }
    ): View

    /**
     * 创建状态
     */
    fun createdStatus() {  }

    /**
     * 正常状态
     */
    fun normalStatus() {  }

    /**
     * 空状态
     */
    fun emptyStatus() {  }

    /**
     * 错误状态
     */
    fun errorStatus() {  }

    /**
     * 加载状态
     */
    fun loadingStatus() {  }
}
