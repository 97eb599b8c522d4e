package com.belnovik.libcore.util

import android.os.StatFs
import android.util.Log
import com.belnovik.libcore.appContext

/**
 * Computed on each access; the !! throws if the external files directory is unavailable.
 */
private val statFs get() = StatFs(appContext.getExternalFilesDir(null)!!.path)

/**
 * 返回App专用存储空间的可用大小和单位
 */
fun availableSpace(): SpaceInfo {
    var availableSize = statFs.availableBytes.toFloat()
    val availableSpace = parseAndGetUnitSymbol(availableSize)
    Log.d("LogTag", "availableSize = $availableSpace")
    return availableSpace
}

fun isAmpleSpace(): Boolean {
    return with(availableSpace()) {
        // Only MB needs a threshold; B and KB never count as ample.
        when (unitSymbol) {
            "GB", "TB" -> true
            "MB" -> size > 200f
            else -> false
            }
        }
}

private val units = arrayOf("B", "KB", "MB", "GB", "TB")

/**
 * 根据传入的字节数
 * 返回换算后的大小和对应的单位
 *
 * @param spaceSize 字节数
 * @return SpaceInfo
 */
private fun parseAndGetUnitSymbol(spaceSize: Float): SpaceInfo {
    var sp = spaceSize
    var index = 0
    // index < 4 stops at "TB"; e.g. 3221225472 bytes gives 3.0 "GB".
    while (sp > 1024f && index < 4) {
        sp /= 1024f
        index++
    }
    return SpaceInfo(sp, units[index])
}
