/*
 * Calls onDone, then logs the throwable e at info level under fragment.TAG.
 */
package com.altetra.usermodule.fragment

internal fun ActivityDataErrorCoroutine(onDone: () -> Unit, fragment: UserHomeMineFragmentNew, e: Throwable) {
    onDone()
    android.util.Log.i(fragment.TAG, "v2接口获取活动数据失败:${e}")
}
