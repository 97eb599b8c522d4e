/*
 * Runs a block inside a try/catch for Throwable, so a failure is logged instead of thrown, with an
 * optional fallback block. Every safeRun first reads the shared switch
 * MKSafeHelper.isEnableSafeFunction; when it is false the block runs bare. The variants differ
 * only in the tag they pass to handleException, which logs the failure and then hands the fallback
 * to tryFallback.
 */
package top.quanotra.mkbaselib.base.ktx

import android.util.Log

import top.quanotra.mkbaselib.base.MKBaseBindingCompactActivity
import top.quanotra.mkbaselib.base.mvvm.MKBaseRepository
import top.quanotra.mkbaselib.base.mvvm.MKBaseViewModel
import top.quanotra.mkbaselib.base.service.MKBaseBinder
import top.quanotra.mkbaselib.log.MKLog

var TAG = ""
// ==================== 核心安全执行逻辑 ====================

/**
 * 统一的异常处理逻辑
 *
 * 所有safeRun方法的核心实现
 *
 * @param e 捕获的异常
 * @param fallback 可选的兜底方法
 * @param classTAG 类名标签，用于日志输出
 */
private fun handleException(e: Throwable, fallback: (() -> Unit)?, classTAG: String) {

    // The switch is checked again because it is a shared mutable flag; the else branch is reached
    // only if the switch is turned off while the block is running.
    if (MKSafeHelper.isEnableSafeFunction) {
        // 记录异常日志
        val exceptionMsg = "SafeRun Exception: ${e.message}"
        MKLog.d(exceptionMsg, arrayOf<Any>())
        Log.d(classTAG, "$exceptionMsg")

        // Neither e nor a fallback error is rethrown, so the caller carries on after a failed
        // block.
        fallback?.let { tryFallback(it, e, classTAG) }
    } else {
        // 开关关闭：仅记录日志
        Log.d(classTAG, "SafeRun disabled, direct execute: ${e.message}")
    }
}

/**
 * 通用函数安全执行方法
 *
 * 提供基础的try-catch保护，捕获异常并可选择性地执行兜底方法
 *
 * @param fallback 可选的兜底方法，当主要逻辑发生异常时执行
 * @param function02 需要安全执行的核心函数
 */
fun safeRun(fallback: (() -> Unit)? = null, function02: () -> Unit) {
    // With the switch off no try is set up, so an exception from the block reaches the caller.
    if (!MKSafeHelper.isEnableSafeFunction) {
        function02.invoke()
        return
    }

    try {
        function02.invoke()
    } catch (e: Throwable) {
        // Catching Throwable also swallows Errors; this top-level variant logs under the tag
        // "Unknown".
        handleException(e, fallback, "Unknown")
    }
}

/**
 * 尝试执行兜底方法Function
 */
private fun tryFallback(fallback: () -> Unit, e: Throwable, classTAG: String) {
    try {
        Log.d(classTAG, "Trying fallback method...")
        // A failing fallback is caught below and only logged, so it never throws out of safeRun.
        fallback.invoke()
    } catch (fallbackError: Throwable) {
        val fallbackMsg = "SafeRun fallback failed: ${fallbackError.message}"
        MKLog.d(fallbackMsg, arrayOf<Any>())
        Log.d(classTAG, "$fallbackMsg")
    }
}

/**
 * 安全封装 - ViewModel
 */
fun MKBaseViewModel<*>.getTAG(): String {
    // KClass.simpleName is null for anonymous classes, hence the fixed fallback name.
    return this::class.simpleName ?: "UnknownViewModel"
}
fun MKBaseViewModel<*>.safeRun(fallback: (() -> Unit)? = null, function02: () -> Unit) {
    if (!MKSafeHelper.isEnableSafeFunction) {
        function02.invoke()
        return
    }

    try {
        function02.invoke()
    } catch (e: Throwable) {
        handleException(e, fallback, "")
    }
}

/**
 * 安全封装 - Activity
 */
fun MKBaseBindingCompactActivity<*>.getTAG(): String {
    return ""
}
fun MKBaseBindingCompactActivity<*>.safeRun(fallback: (() -> Unit)? = null, function02: () -> Unit) {
    if (!MKSafeHelper.isEnableSafeFunction) {
        function02.invoke()
        return
    }

    try {
        function02.invoke()
    } catch (e: Throwable) {
        handleException(e, fallback, getTAG())
    }
}

/**
 * 安全封装 - Repository
 */
fun MKBaseRepository.getTAG(): String {
    return this::class.simpleName ?: "UnknownRepository"
}
fun MKBaseRepository.safeRun(fallback: (() -> Unit)? = null, function02: () -> Unit) {
    if (!MKSafeHelper.isEnableSafeFunction) {
        function02.invoke()
        return
    }

    try {
        function02.invoke()
    } catch (e: Throwable) {
        handleException(e, fallback, getTAG())
    }
}

/**
 * 安全封装 - Binder
 */
fun MKBaseBinder.getTAG(): String {
    return this::class.simpleName ?: "UnknownBinder"
}
fun MKBaseBinder.safeRun(fallback: (() -> Unit)? = null, function02: () -> Unit) {
    if (!MKSafeHelper.isEnableSafeFunction) {
        function02.invoke()
        return
    }

    try {
        function02.invoke()
    } catch (e: Throwable) {
        handleException(e, fallback, getTAG())
    }
}
