/*
 * Error handler that runs the supplied action, prints the throwable and logs its message under the
 * fragment's TAG.
 */
package com.altetra.modelmodule.fragment.newFragments

import android.util.Log
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ExceptionDealer(
    private val action: () -> Unit,
    private val fragment: Fragment3dgs
) : InnerExceptionDealProcessor {

    /**
     * The action runs before logging, and the lambda returns true for every throwable.
     */
    override fun onErrorAll(): (Throwable) -> Boolean = { error ->
        action()
        error.printStackTrace()
        Log.i(
            fragment.TAG,
            "getErrorCode: onErrorAll 获取到的异常:" + error.message
        )
        true
    }
}
