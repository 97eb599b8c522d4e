/*
 * Delivers messages on the main looper to a callback held only weakly, so once that callback is
 * collected, later messages are silently dropped.
 */
package top.quanotra.mkbaselib.widget.imageviewer.tool.common

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class HandlerHolder(listener: Handler.Callback?) :
    Handler(Looper.getMainLooper()) {
    private val mListenerWeakReference: WeakReference<Handler.Callback?> =
        WeakReference(listener)

    override fun handleMessage(msg: Message) {
        mListenerWeakReference.get()?.handleMessage(msg)
    }
}
