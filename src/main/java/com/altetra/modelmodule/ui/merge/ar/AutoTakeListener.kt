/*
 * Receives auto-take helper callbacks and forwards them to the scan layout. A photo request
 * vibrates and starts a gravity capture on the UI scope. A too-fast warning shows a toast, and
 * readiness is posted to the view. Callbacks not overridden here are routed through a dynamic
 * proxy to KiriCallbackHandler.
 */
package com.altetra.modelmodule.ui.merge.ar

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.AutoTakeHelperFinalVersion
import com.belnovik.libcore.helper.MoveFastType
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.VibrateUtils
import com.belnovik.libcore.util.KiriCallbackHandler

// 未重写的回调交给动态代理处理
internal class AutoTakeListener(
    private val layout: ARScanLayout
) : AutoTakeHelperFinalVersion.DataListener by (Proxy.newProxyInstance(
    AutoTakeHelperFinalVersion.DataListener::class.java.classLoader,
    arrayOf<Class<*>>(AutoTakeHelperFinalVersion.DataListener::class.java),
    KiriCallbackHandler
) as AutoTakeHelperFinalVersion.DataListener) {
    /**
     * 请求拍照
     */
    override fun takePic() {
        Log.i(layout.TAG, "满足条件,请求拍照")
        layout.uiScope.launch {
            VibrateUtils.vibrate(10L)
            layout.startGravityCaptureIfIdle()
        }
    }

    override fun moveFast(type: MoveFastType) {
        // Throttles the toast to one per second, measured from lastToast, so a burst of callbacks
        // within 1000 ms shows it once.
        if ((System.currentTimeMillis() - layout.lastToast) > 1000) {
            layout.lastToast = System.currentTimeMillis()
            layout.uiScope.launch {
                ToastUtils.showShort(
                    R.string.m_model_g_model_take_shoot_hint_move_fast
                )
            }
        }
    }

    /**
     * 拍照准备好了
     */
    override fun prepared(isFirst: Boolean) {
        // Posting defers applyPrepared to the view's message queue on the UI thread.
        layout.post {
            layout.applyPrepared(isFirst)
        }
    }
}
