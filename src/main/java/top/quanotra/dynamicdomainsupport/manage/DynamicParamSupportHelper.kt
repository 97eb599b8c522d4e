/*
 * Offers a shared instance with typed getters and setters for parameters looked up by key. Each
 * method first throws IllegalArgumentException for a blank key, meaning empty or whitespace only;
 * the getters then return fixed values (empty maps, false, -1, an empty string), the setters
 * return nothing, and init takes an Application but runs no code.
 */
package top.quanotra.dynamicdomainsupport.manage

import android.app.Application

class DynamicParamSupportHelper private constructor() {


    companion object {
        /**
         * Created on the first getInstance call; lazy makes that creation synchronized.
         */
        private val helper by lazy { DynamicParamSupportHelper() }

        fun getInstance() = helper

        fun init(application: Application) {

        }
    }

    // 获取参数的通用方法
    fun <T> getMapIntegerParam(key: String): Map<Int, T> {
        // For example " " fails here just as "" does.
        if (key.isBlank()) {
            throw IllegalArgumentException("Key must not be blank")
        }
        return mapOf()
    }

    // 获取参数的通用方法
    fun <T> getMapStringParam(key: String): Map<String, T> {
        if (key.isBlank()) {
            throw IllegalArgumentException("Key must not be blank")
        }
        return mapOf()
    }

    // 获取布尔参数
    fun getBooleanParam(key: String): Boolean {
        if (key.isBlank()) {
            throw IllegalArgumentException("Key must not be blank")
        }
        return false
    }

    // 获取整数参数
    fun getIntegerParam(key: String): Int {
        if (key.isBlank()) {
            throw IllegalArgumentException("Key must not be blank")
        }
        return -1
    }

    // 获取字符串参数
    fun getStringParam(key: String): String {
        if (key.isBlank()) {
            throw IllegalArgumentException("Key must not be blank")
        }
        return ""
    }

    // 获取通用对象
    @Suppress("UNCHECKED_CAST")
    fun <T> getObjectParam(key: String): T {
        if (key.isBlank()) {
            throw IllegalArgumentException("Key must not be blank")
        }
        return "" as T

    }

    // 设置参数
    fun setParam(key: String, data: Any) {
        if (key.isBlank()) {
            throw IllegalArgumentException("Key must not be blank")
        }

    }

    // set 枚举类
    fun <T> setParam(key: String, item: T, range: List<T>) {
        if (key.isBlank()) {
            throw IllegalArgumentException("Key must not be blank")
        }
        // This variant also rejects an empty range list, checked after the key.
        if (range.isEmpty()) {

            throw IllegalArgumentException("Range must not be empty")

        }
    }

}
