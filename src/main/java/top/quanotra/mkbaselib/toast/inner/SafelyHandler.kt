/*
 * Wraps another Handler so that any Exception thrown while it dispatches a message is swallowed
 * instead of reaching the looper.
 */
package top.quanotra.mkbaselib.toast.inner

import android.os.Handler
import android.os.Message

internal class SafelyHandler constructor(private val impl: Handler): Handler() {

    override fun dispatchMessage(msg: Message) {
        try {
            impl.dispatchMessage(msg)
        } catch (e: Exception) {
            // Exceptions thrown while dispatching are ignored.
        }
    }

    override fun handleMessage(msg: Message) {
        impl.handleMessage(msg)
    }
}
