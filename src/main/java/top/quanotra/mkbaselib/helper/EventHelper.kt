/*
 * Wraps one LiveEventBus channel of Boolean, keyed by a fixed name: one side posts true to ask for
 * a loading dialog to close, and the other gets the same channel to observe.
 */
package top.quanotra.mkbaselib.helper

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object EventHelper {

    private const val EVENT_DISMISS_DIALOG = "EVENT_DISMISS_DIALOG"
    fun dismissLoadingDialog() {
        LiveEventBus.get(EVENT_DISMISS_DIALOG, Boolean::class.java).post(true)
    }

    fun getDismissDialog(): Observable<Boolean> {
        return LiveEventBus.get(EVENT_DISMISS_DIALOG, Boolean::class.java)
    }
}
