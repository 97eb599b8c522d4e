package top.quanotra.mkbaselib.ext.lifecycle

import androidx.lifecycle.LifecycleObserver

/**
 * Whether the app is in the foreground, set from ON_START / ON_STOP through
 * KtxAppLifeObserver_LifecycleAdapter.
 */
object KtxAppLifeObserver : LifecycleObserver {
    var isForeground = false
        private set

    fun onForeground() {
        isForeground = true
    }

    fun onBackground() {
        isForeground = false
    }
}
