/*
 * Wraps one MKSafeSPUtils instance named "KiriDataConfig" with typed getters that fall back to
 * defaults, key removal, bulk puts and a presence check. init() must run first, because every
 * other member reads the lateinit field and throws UninitializedPropertyAccessException before it
 * is set. The bulk and multi-key methods loop over the single-key calls.
 */
package com.belnovik.libcore.util

import java.io.File

import top.quanotra.mkbaselib.utils.MKSafeSPUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils

/**
 * 安全存储
 */
object SafeSPUtils {
    private val TAG by lazy { javaClass.simpleName }
    private lateinit var mkSafeSPUtils: MKSafeSPUtils

    /**
     * Each call deletes config.xml from the app's shared-preferences folder before creating the
     * instance, so calling it again repeats both steps.
     */
    fun init() {
        // 删除旧配置
        FileUtils.delete(PathUtils.getInternalAppSpPath() + "${File.separator}config.xml")
        mkSafeSPUtils = MKSafeSPUtils.getInstance("KiriDataConfig")
    }

    /**
     * @return 返回存储的值
     */
    fun getString(key: String, defaultValue: String = "") = mkSafeSPUtils.getString(key, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0) = mkSafeSPUtils.getInt(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean = false) = mkSafeSPUtils.getBoolean(key, defaultValue)

    fun getLong(key: String, defaultValue: Long = 0) = mkSafeSPUtils.getLong(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float = 0f) = mkSafeSPUtils.getFloat(key, defaultValue)

    /**
     * 删除键
     */
    fun remove(key: String) {
        mkSafeSPUtils.remove(key)
    }

    fun remove(vararg keys: String) {
        keys.forEach {
            remove(it)
        }
    }

    fun putValues(values: Map<String, Any>) {
        values.forEach {
            putValue(it.key, it.value)
        }
    }

    /**
     * 存储值
     */
    fun putValue(key: String, data: Any) {
        mkSafeSPUtils.putValue(key, data)
    }

    fun putValues(
        vararg values: Pair<String, Any>
    ) {
        values.forEach {
            putValue(it.first, it.second)
        }
    }

    /**
     * 判断是否存在
     */
    fun isExist(vararg keys: String): Boolean {
        // Returns false at the first missing key, so an empty key list yields true.
        keys.forEach {
            if (mkSafeSPUtils.contains(it).not()) {
                return false
            }
        }
        return true
    }
}
