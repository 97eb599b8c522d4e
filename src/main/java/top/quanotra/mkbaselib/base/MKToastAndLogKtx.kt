/*
 * Posts any value as a toast request on one shared LiveEventBus channel and leaves the display to
 * whoever subscribes to it; log is an empty hook.
 */
package top.quanotra.mkbaselib.base

import com.jeremyliao.liveeventbus.LiveEventBus
import top.quanotra.mkbaselib.base.mkbean.CommunicateToast

/**
 * 任意类型的拓展，一个log，目前为空实现
 * @param what Int 标签，当前未使用
 */
fun <T : Any> T.log(what: Int = 0) {
}

/**
 * 任意类型的拓展，一个Toast
 * 具体的显示由单独订阅了该LiveBus的载体自行处理展示的UI
 *
 * 参考 [CommunicateToast]
 *
 * @param isShort 是否是短时间显示
 * @param extra 额外参数
 */
fun <T : Any> T.toast(isShort: Boolean = true, extra: HashMap<String, Any> = HashMap()) {
    LiveEventBus
            .get("MK_DEFAULT_EVENT_TOAST_EVENT", CommunicateToast::class.java)
            .post(CommunicateToast().apply {
                // The content is the object toast was called on, passed through unconverted.
                this.toastContent = this@toast
                this.extraData = extra
                this.isShort = isShort
            })
}

/**
 * toastLong and toastShort only fix isShort and forward extra.
 */
fun <T : Any> T.toastLong(extra: HashMap<String, Any> = HashMap()) {
    toast(isShort = false, extra = extra)
}

fun <T : Any> T.toastShort(extra: HashMap<String, Any> = HashMap()) {
    toast(isShort = true, extra = extra)
}
