/*
 * Runs a caller's block so that, when MKSafeHelper.isEnableSafeFunction is true, any Throwable it
 * throws is caught and logged instead of reaching the caller. Six variants share one shape: five
 * extend the base ViewModel, activity, repository, service and binder types, and one is top-level.
 * After a failure, the optional failedMethod runs once as a fallback under its own catch, so
 * neither block's Throwable escapes. The result is always Unit, so callers cannot tell whether the
 * block succeeded. With the flag false, the block runs unguarded and its exceptions propagate as
 * usual.
 */
package top.quanotra.mkbaselib.base.ktx

import android.util.Log

import top.quanotra.mkbaselib.base.MKBaseBindingCompactActivity
import top.quanotra.mkbaselib.base.mvvm.MKBaseRepository
import top.quanotra.mkbaselib.base.mvvm.MKBaseViewModel
import top.quanotra.mkbaselib.base.service.MKBaseBinder
import top.quanotra.mkbaselib.base.service.MKBaseService
import top.quanotra.mkbaselib.log.MKLog

fun MKBaseViewModel<*>.safeRun(failedMethod: (() -> Unit)? = null, function: () -> Unit) {
    // The flag is read on every call, so changing it affects later calls at once. When it is
    // false, failedMethod is never called, even if function throws.
    if (!MKSafeHelper.isEnableSafeFunction) {
        function()
        return
    }
    try {
        function()
    } catch (e: Throwable) {
        Log.d(TAG, "SafeRun Exception, method run failed -> ${e.message}")
        // failedMethod runs only after function threw, and anything function did before throwing
        // is not undone.
        failedMethod?.let {
            Log.d(TAG, "safeRun failed, but try method in failed, trying ...")
            try {
                failedMethod()
            } catch (e: Throwable) {
                Log.d(TAG, "SafeRun Exception, failedMethod run failed again-> ${e.message}. Stopped !")
            }
        }
    }
}

fun MKBaseBindingCompactActivity<*>.safeRun(failedMethod: (() -> Unit)? = null, function: () -> Unit) {
    if (!MKSafeHelper.isEnableSafeFunction) {
        function()
        return
    }
    try {
        function()
    } catch (e: Throwable) {
        // Only the activity variant also writes the failure through MKLog, before the platform
        // log.
        MKLog.d("SafeRun Exception, method run failed -> ${e.message}")
        Log.d(TAG, "SafeRun Exception, method run failed -> ${e.message}")
        failedMethod?.let {
            Log.d(TAG, "safeRun failed, but try method in failed, trying ...")
            try {
                failedMethod()
            } catch (e: Throwable) {
                Log.d(TAG, "SafeRun Exception, failedMethod run failed again-> ${e.message}. Stopped !")
            }
        }
    }
}

fun MKBaseRepository.safeRun(failedMethod: (() -> Unit)? = null, function: () -> Unit) {
    if (!MKSafeHelper.isEnableSafeFunction) {
        function()
        return
    }
    try {
        function()
    } catch (e: Throwable) {
        Log.d(TAG, "SafeRun Exception, method run failed -> ${e.message}")
        failedMethod?.let {
            Log.d(TAG, "safeRun failed, but try method in failed, trying ...")
            try {
                failedMethod()
            } catch (e: Throwable) {
                Log.d(TAG, "SafeRun Exception, failedMethod run failed again-> ${e.message}. Stopped !")
            }
        }
    }
}

fun MKBaseService<*>.safeRun(failedMethod: (() -> Unit)? = null, function: () -> Unit) {
    if (!MKSafeHelper.isEnableSafeFunction) {
        function()
        return
    }
    try {
        function()
    } catch (e: Throwable) {
        Log.d(TAG, "SafeRun Exception, method run failed -> ${e.message}")
        failedMethod?.let {
            Log.d(TAG, "safeRun failed, but try method in failed, trying ...")
            try {
                failedMethod()
            } catch (e: Throwable) {
                Log.d(TAG, "SafeRun Exception, failedMethod run failed again-> ${e.message}. Stopped !")
            }
        }
    }
}

fun MKBaseBinder.safeRun(failedMethod: (() -> Unit)? = null, function: () -> Unit) {
    if (!MKSafeHelper.isEnableSafeFunction) {
        function()
        return
    }
    try {
        function()
    } catch (e: Throwable) {
        Log.d(TAG, "SafeRun Exception, method run failed -> ${e.message}")
        failedMethod?.let {
            Log.d(TAG, "safeRun failed, but try method in failed, trying ...")
            try {
                failedMethod()
            } catch (e: Throwable) {
                Log.d(TAG, "SafeRun Exception, failedMethod run failed again-> ${e.message}. Stopped !")
            }
        }
    }
}

fun safeRun(failedMethod: (() -> Unit)? = null, function: () -> Unit) {
    if (!MKSafeHelper.isEnableSafeFunction) {
        function()
        return
    }
    // With no receiver to supply a tag, the tag is the simple class name of the function object
    // passed in. It is computed only on the guarded path.
    val TAG = function.javaClass.simpleName
    try {
        function()
    } catch (e: Throwable) {
        Log.d(TAG, "SafeRun Exception, method run failed -> ${e.message}")
        failedMethod?.let {
            Log.d(TAG, "safeRun failed, but try method in failed, trying ...")
            try {
                failedMethod()
            } catch (e: Throwable) {
                Log.d(TAG, "SafeRun Exception, failedMethod run failed again-> ${e.message}. Stopped !")
            }
        }
    }
}
