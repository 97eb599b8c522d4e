package com.belnovik.libcore.util

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * 动态代理的默认回调：接口里有默认实现的方法走默认实现，其余方法什么也不做，返回值类型的零值（null / false / 0）
 */
object KiriCallbackHandler : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when {
        method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray()))
        method.returnType.isPrimitive && method.returnType != Void.TYPE ->
            java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(method.returnType, 1), 0)
        else -> null
    }
}
