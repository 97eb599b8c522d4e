package top.quanotra.mkbaselib.utils

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 *
 * Extra属性代理
 *
 * @param extraName Intent中数据的key
 */
class ActivityExtras<T>(private val extraName: String, private val defaultValue: T) :
    ReadWriteProperty<Activity, T> {

    private var extra: T? = null

    /**
     *获取保存的值
     *@param thisRef activity
     *@param property 对应使用by的变量
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        if (extra != null) return extra!!
        extra = thisRef.intent?.extras?.get(extraName) as T?
        if (extra != null) return extra!!
        // The default is cached, so later Intent changes go unread; a null default keeps the cache
        // empty, so the Intent is re-read.
        extra = defaultValue
        return defaultValue
    }

    /**
     *将数据保存
     *@param thisRef activity
     *@param property 对应使用by的变量
     *@param value 传入的值
     */
    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        // Only the cached value changes; the Intent is left untouched.
        extra = value
    }
}
