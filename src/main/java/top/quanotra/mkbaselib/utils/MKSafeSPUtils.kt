package top.quanotra.mkbaselib.utils

import android.annotation.SuppressLint
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import top.quanotra.mkbaselib.base.ClassCreateHelper
import top.quanotra.mkbaselib.base.intf.ISPSafeDataInjection
import top.quanotra.mkbaselib.log.MKLog
import com.blankj.utilcode.util.Utils

@SuppressLint("ApplySharedPref")
class MKSafeSPUtils private constructor(
    // SP 实例本体：each name keeps its own file, so asking for another name does not redirect earlier instances.
    private val sp: SharedPreferences
) {

    // SP 存&取值字符串加解密注入
    private val spSafeInjection: ISPSafeDataInjection by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first use without synchronization, so the first access should not race.
        ClassCreateHelper.createSPSafeDataInjectionClass()
    }

    companion object {
    // SP 实例缓存
    private val SP_UTILS_MAP = ConcurrentHashMap<String, MKSafeSPUtils>()

    /**
     * 获取 SP 实例
     * @param spName SP 名称，为空白时使用 "spUtils"
     * @param mode 模式
     * @return 实例
     */
    fun getInstance(spName: String = "MKSafeSPUtils_Uni_Config", mode: Int = 0): MKSafeSPUtils {
        // An empty name also counts as blank, so "" and "  " both map to "spUtils".
        val finalSpName = if (spName.isBlank()) "spUtils" else spName
        return SP_UTILS_MAP.getOrPut(finalSpName) {
            MKSafeSPUtils(Utils.getApp().getSharedPreferences(finalSpName, mode))
        }
    }
    }

    /**
     * 删除指定键
     * @param key 键
     * @param isImmediate 是否立即提交
     */
    fun remove(key: String, isImmediate: Boolean = false) {
        // Keys go through the same saveKey transform as putValue, so remove and contains match
        // stored entries.
        val edit = sp.edit().remove(spSafeInjection.saveKey(key))
        if (isImmediate) edit.commit() else edit.apply()
    }

    /**
     * 清除所有数据
     * @param isImmediate 是否立即提交
     */
    fun clear(isImmediate: Boolean = false) {
        // Clears every entry in the file, including ones not written through putValue.
        val edit = sp.edit().clear()
        if (isImmediate) edit.commit() else edit.apply()
    }

    /**
     * 判断是否存在指定键
     * @param key 键
     */
    fun contains(key: String): Boolean =
        sp.contains(spSafeInjection.saveKey(key))

    /**
     * 返回所有数据
     * @return 键值对
     */
    fun getAll(): MutableMap<String, *> = sp.all


    /**
     * 获取指定键的 Boolean 类型的值
     * @param key 键
     * @param defaultValue 默认值，取不到值时使用
     * @return 值
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = get(key).let {
        return when {
            (it is Boolean) -> it
            else -> defaultValue
        }
    }

    /**
     * 获取指定键的 Float 类型的值
     * @param key 键
     * @param defaultValue 默认值，取不到值时使用
     * @return 值
     */
    fun getFloat(key: String, defaultValue: Float = -1F): Float = get(key).let {
        // Any stored Number is converted, so a stored Int 3 reads as 3.0F.
        return when (it) {
            is Number -> it.toFloat()
            else -> defaultValue
        }
    }

    /**
     * 获取指定键的 Int 类型的值
     * @param key 键
     * @param defaultValue 默认值，取不到值时使用
     * @return 值
     */
    fun getInt(key: String, defaultValue: Int = -1): Int = get(key).let {
        return when (it) {
            is Number -> it.toInt()
            else -> defaultValue
        }
    }

    /**
     * 获取指定键的 Long 类型的值
     * @param key 键
     * @param defaultValue 默认值，取不到值时使用
     * @return 值
     */
    fun getLong(key: String, defaultValue: Long = -1): Long = get(key).let {
        return when (it) {
            is Number -> it.toLong()
            else -> defaultValue
        }
    }

    /**
     * 获取指定键的 String 类型的值
     * @param key 键
     * @param defaultValue 默认值，取不到值时使用
     * @return 值
     */
    fun getString(key: String, defaultValue: String = ""): String = get(key).let {
        return when {
            (it is String) -> {
                // A stored empty string is treated as absent and yields defaultValue.
                if (it.isEmpty()) { defaultValue } else { it }
            }
            else -> defaultValue
        }
    }

    /**
     * 存入值
     * @param key 键
     * @param data 值
     * @param isImmediate 是否同步存入
     */
    fun putValue(key: String, data: Any, isImmediate: Boolean = false) {
        MKLog.d("保存前的Key, Value -> $key, $data")
        val safeKey = spSafeInjection.saveKey(key)
        val safeValue = spSafeInjection.beforeSavedForValue(data)
        MKLog.d("保存前加密的Key, Value -> $safeKey, $safeValue")
        // Every value is stored as a String, and its type is restored by afterReadForValue on
        // read.
        val edit = sp.edit().putString(safeKey, safeValue)
        if (isImmediate) edit.commit() else edit.apply()
    }

    /**
     * 根据键取出值
     * @param key 键
     * @return 对应键的值，出错时为空字符串
     */
    private fun get(key: String): Any {
        return try {
            spSafeInjection.afterReadForValue(
                sp.getString(spSafeInjection.saveKey(key), "") ?: ""
            )
        } catch (e: Exception) {
            ""
        }
    }
}
