/*
 * Runs a purchase through MainPayManager and ends it with the lifecycle it observes. init must run
 * before startPay, destroy or a DESTROYED event, because mainPayManager is lateinit and each of
 * those uses it. startPay asks the manager to dispatch; the manager reports a type back, and the
 * listener routes to subscription switch, drop or plain purchase with the same parameters, result
 * listener and last order. Dispatch failures go straight to the caller's listener.
 */
package com.belnovik.libcore.helper.pay

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBase
import com.belnovik.libcore.helper.pay.manager.MainPayManager
import com.belnovik.libcore.helper.pay.manager.MainPayManager.DropType
import com.belnovik.libcore.network.bean.LastSubOrderInfo

open class GooglePayHelper: LifecycleEventObserver {

    companion object {
        const val TAG = "liup谷歌支付帮助类"
    }

    lateinit var mainPayManager: MainPayManager

    /**
     * Kept so destroy can release it; replaced on each startPay.
     */
    var patchListener: MainPayManager.PatchListener? = null

    fun destroy() {
        patchListener = null
        mainPayManager.destroy()
    }

    fun init() {
        mainPayManager = MainPayManager()
        mainPayManager.init()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY targets DESTROYED, so this runs once, when the owner is destroyed.
        if (event.targetState.name == Lifecycle.State.DESTROYED.name) {
            destroy()
        }
    }


    fun startPay(payParamBase: GooglePayParamBase, onPayListener: PaySdk.OnPayListener) {
        // 根据不同的 类型去 给出不同的方法
        // Each call builds its own listener, so it keeps this call's purchase choice and result listener.
        patchListener = null
        if (patchListener == null) {
            patchListener = object : MainPayManager.PatchListener {
                override fun onType(type: Int, lastOrder: LastSubOrderInfo?) {
                    // A type matching no DropType branch is ignored, so neither a pay method nor
                    // onPayListener is called.
                    when (type) {
                        DropType.ExSub -> {
                            Log.i(TAG, "onType: 切换订阅")
                            mainPayManager.exSubPay(payParamBase, onPayListener, lastOrder)
                        }
                        DropType.Drop -> {
                            Log.i(TAG, "onType:  直接补单")
                            mainPayManager.dropPay(payParamBase, onPayListener, lastOrder)
                        }
                        DropType.NoDrop -> {
                            Log.i(TAG, "onType: 不用补单")
                            mainPayManager.noDropPay(payParamBase, onPayListener, lastOrder)
                        }
                    }
                }

                override fun onFailed(code: Int, msg: String, step: PaySdk.PayFailed) {
                    onPayListener.onFailed(code, msg, step)
                }

            }
        }
        patchListener?.let {
            mainPayManager.dispatch(payParamBase, it)
        }

    }
}
