/*
 * Carries a clicked position together with either one typed item or an untyped list. Callers build
 * it only through the companion's create overloads, since the constructor is private.
 */
package top.quanotra.mkbaselib.base

import kotlin.jvm.JvmStatic

/**
 * 点击事件类，封装了点击位置的数据结构
 *
 * 构造函数私有化，通过静态方法 create 构造
 *
 * @param position 点击的position
 * @param data 在这个position里面的数据，针对同一个类型
 * @param dataList 不过滤具体类型的list
 */
data class MKLivePositionEventBean<T> private constructor(
        var position: Int,
        var data: T? = null,
        var dataList: List<T>? = null
) {

    override fun toString(): String =
            "MKLivePositionEventBean{position=$position, data=$data, dataList=$dataList}"

    companion object {
        @JvmStatic
        fun <T> create(position: Int): MKLivePositionEventBean<T> =
                MKLivePositionEventBean(position)

        @JvmStatic
        fun <T> create(position: Int, data: T): MKLivePositionEventBean<T> =
                MKLivePositionEventBean(position, data)

        /**
         * dataList is passed by name so it fills the list slot and data stays null. A null list
         * leaves both empty.
         */
        @JvmStatic
        fun <T> create(position: Int, dataList: List<T>?): MKLivePositionEventBean<T> =
                MKLivePositionEventBean(position, dataList = dataList)
    }
}
