/*
 * Builds a ParameterizedType at runtime from a raw class and its type arguments. For example,
 * getType(List::class.java, String::class.java) describes List<String> for APIs that take a Type.
 */
package com.belnovik.libcore.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 解决Java类型问题
 */
object TypeUtils {
    /**
     * 获取参数化类型 ，相当于获得#TypeToken
     * @param raw    原始的类型
     * @param args   参数化类型
     */
    fun getType(raw: Class<*>, vararg args: Type): ParameterizedType {
        return object : ParameterizedType {
            @Suppress("UNCHECKED_CAST")
            override fun getActualTypeArguments(): Array<Type> {
                return args as Array<Type>
            }

            /**
             * A null owner marks the type as top-level.
             */
            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return raw
            }
        }
    }
}
