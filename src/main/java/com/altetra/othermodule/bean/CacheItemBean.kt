/*
 * Holds one cache entry's name, URL, creation time, size, binder data and local folder, plus a
 * selection flag that reverseSelected flips.
 */
package com.altetra.othermodule.bean

/**
 * description: 缓存项数据类
 */
data class CacheItemBean constructor(
    var cacheName: String = "",
    var cacheItemUrl: String = "",
    var cacheCreateTime: Long = 0,
    var cacheSize: Long = 0,
    var binderSerialize: String = "",
    var binderLocalSaveFolder: String = "",
    var isSelected: Boolean = false,
    var isOfficialModel: Boolean = false
) {

    /**
     * Toggles selection in place, so a second call restores the original state.
     */
    fun reverseSelected() {
        isSelected = !isSelected
    }

    override fun toString(): String {
        // Lists every field except isOfficialModel.
        return "CacheItemBean(cacheName='$cacheName', cacheItemUrl='$cacheItemUrl', cacheCreateTime=$cacheCreateTime, cacheSize=$cacheSize, binderSerialize='$binderSerialize', binderLocalSaveFolder='$binderLocalSaveFolder', isSelected=$isSelected)"
    }

}
