package com.altetra.othermodule.helper

import com.altetra.othermodule.bean.CacheItemBean
import com.altetra.othermodule.bean.SortBean

/**
 * 按字段排序（排序名称，是否升序）
 */
fun List<CacheItemBean>.sortData(sortBean: SortBean) =
    sortData(sortBean.isAscent, sortBean.sortName)

/**
 * 按字段排序（是否升序，排序名称）
 */
fun List<CacheItemBean>.sortData(
    isSortAscent: Boolean,
    sortName: String
): MutableList<CacheItemBean> {
    // Names other than arraySortName[1] or [2] fall back to creation time. Sorting is stable, so
    // ties keep their input order. The result is a new mutable list and the receiver is unchanged.
    return if (isSortAscent) {
        // 正序
        when (sortName) {
            // 大小优先的，小的排在前面
            CacheCalculateHelper.arraySortName[1] -> sortedBy { it.cacheSize }
            // 名字优先的
            CacheCalculateHelper.arraySortName[2] -> sortedBy { it.cacheName }
            // 时间优先的
            else -> sortedBy { it.cacheCreateTime }
        }
    } else {
        // 倒序
        when (sortName) {
            // 大小优先的，大的排在前面
            CacheCalculateHelper.arraySortName[1] -> sortedByDescending { it.cacheSize }
            // 名字优先的
            CacheCalculateHelper.arraySortName[2] -> sortedByDescending { it.cacheName }
            // 时间优先的
            else -> sortedByDescending { it.cacheCreateTime }
        }
    }.toMutableList()
}
