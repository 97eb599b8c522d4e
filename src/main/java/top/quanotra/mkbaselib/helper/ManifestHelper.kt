/*
 * Reads meta-data values from the app's own manifest. Every typed reader first goes through
 * checkMetaData, which fetches the meta-data Bundle and rejects absent keys, and then uses the
 * Bundle getter for that type. When the manifest has no meta-data, or the package lookup fails, an
 * empty Bundle is used, so both cases look like a missing key; containsMetaData lets callers test
 * before reading.
 */
package top.quanotra.mkbaselib.helper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * ## 直接读取AndroidManifest的信息
 * MetaData数据简易读取，key不存在时抛出IllegalArgumentException
 */

fun getStringMetaData(context: Context, key: String): String? {
    return checkMetaData(context, key).getString(key)
}

fun getIntMetaData(context: Context, key: String): Int {
    // Bundle typed getters return the type's default (0, 0.0, false) when the stored value is of
    // another type; a manifest value such as "1.5" is stored as a Float, so getDoubleMetaData
    // reads it as 0.0.
    return checkMetaData(context, key).getInt(key)
}

fun getFloatMetaData(context: Context, key: String): Float {
    return checkMetaData(context, key).getFloat(key)
}

fun getDoubleMetaData(context: Context, key: String): Double {
    return checkMetaData(context, key).getDouble(key)
}

fun getLongMetaData(context: Context, key: String): Long {
    return checkMetaData(context, key).getLong(key)
}

fun getBooleanMetaData(context: Context, key: String): Boolean {
    return checkMetaData(context, key).getBoolean(key)
}

fun getMetaDataValue(context: Context, key: String): Any? {
    // Returns the value with whatever type the manifest parser gave it.
    return checkMetaData(context, key).get(key)
}

fun containsMetaData(context: Context, key: String): Boolean {
    return getMetaData(context).containsKey(key)
}

fun checkMetaData(context: Context, key: String): Bundle {
    return getMetaData(context).also {
        if (!it.containsKey(key)) {
            throw IllegalArgumentException("are you ok?")
        }
    }
}

/**
 * Queries PackageManager on every call; nothing is cached.
 */
private fun getMetaData(context: Context): Bundle {
    return try {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest declares no meta-data entries.
        info.metaData ?: Bundle()
    } catch (e: PackageManager.NameNotFoundException) {
        Bundle()
    }
}
