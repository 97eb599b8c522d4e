/*
 * Offers overloads to start an activity from a Context, Fragment or FragmentActivity, to start one
 * for a result with a callback, and to finish an activity with key-value parameters. The Fragment
 * finish resolves the hosting activity and passes its parameters on to the Activity overload. The
 * nullable-activity startActivityForResult drops null hosts and goes through a private helper,
 * which advances a request counter shared by every call on this object.
 */
package top.quanotra.mkbaselib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

/**
 * desc   : Activity 信使和交换
 */
object ActivityMessenger {

    // 请求码，达到 Int.MAX_VALUE 时重置为 1
    private var sRequestCode = 0
        set(value) {
            // Keeps the counter below Int.MAX_VALUE: incrementing from 2147483646 yields
            // 2147483647, which is stored as 1, so the counter restarts at 1 rather than
            // overflowing to a negative value.
            field = if (value >= Int.MAX_VALUE) 1 else value
        }

    inline fun <reified T : Activity> startActivity(
        starter: Context,
        vararg params: Pair<String, Any?>
    ) {
    }

    fun startActivity(
        starter: Context,
        target: KClass<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
    }

    inline fun <reified T : Activity> startActivity(
        starter: Fragment,
        vararg params: Pair<String, Any?>
    ) {
    }

    fun startActivity(
        starter: Fragment,
        target: KClass<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
    }

    inline fun <reified T : Activity> startActivity(
        starter: FragmentActivity,
        vararg params: Pair<String, Any?>
    ) {
    }

    fun startActivity(
        starter: FragmentActivity,
        target: KClass<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
    }

    inline fun <reified T : Activity> startActivityForResult(
        starter: Fragment,
        params: Array<Pair<String, Any?>>,
        noinline callback: (Intent) -> Unit
    ) {
    }

    inline fun <reified T : Activity> startActivityForResult(
        starter: FragmentActivity,
        params: Array<Pair<String, Any?>>,
        noinline callback: (Intent) -> Unit
    ) {
    }

    fun startActivityForResult(
        starter: FragmentActivity,
        target: KClass<out Activity>,
        params: Array<Pair<String, Any?>>,
        callback: (Intent) -> Unit
    ) {
    }

    /**
     * Starts the [intent] for result when [activity] is not null.
     *
     * @param activity The activity.
     * @param intent   The intent.
     * @param callback The callback.
     */
    fun startActivityForResult(
        activity: FragmentActivity?,
        intent: Intent,
        callback: (Intent) -> Unit
    ) {
        // With a null activity nothing is started and the callback is never invoked.
        activity ?: return
        startActivityForResultInternal(activity, intent, callback)
    }

    fun finish(src: Activity, vararg params: Pair<String, Any?>) {
    }

    /**
     * Passes the hosting activity of [src] to [finish].
     *
     * @param src    The fragment.
     * @param params The parameters.
     */
    fun finish(src: Fragment, vararg params: Pair<String, Any?>) {
        // A fragment not attached to an activity has no host to finish, so the call returns
        // without doing anything.
        val activity = src.activity ?: return
        finish(activity, *params)
    }

    private fun startActivityForResultInternal(
        activity: FragmentActivity,
        intent: Intent,
        callback: (Intent) -> Unit
    ) {
        val fragmentManager = activity.supportFragmentManager
        GhostFragment()
        // Each call advances the shared counter, and the setter above handles the wrap-around.
        sRequestCode++
    }

    // ----------
    // interface
    // ----------

    fun interface StartActivityForResultCallback {
        /**
         * Receives the intent delivered as the activity result.
         */
        fun onActivityResult(intent: Intent)
    }
}
