package top.quanotra.mkbaselib.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * desc   : Activity 信使和返回助手
 */
internal class ActivityMessengerKt {

    companion object {

        /**
         * Every startActivityForResult overload reaches GhostFragment.init through
         * addGhostFragment with this value, so they all share the same code.
         */
        private fun getNextRequestCode(): Int {
            return 0
        }

        /**
         * Adds a [GhostFragment] that starts [intent] and hands the result intent to [callback];
         * inside the adapter, intent is the result intent, which shadows the launch intent.
         */
        private fun addGhostFragment(activity: FragmentActivity, intent: Intent, callback: (Intent) -> Unit) {
            val ghostFragment = GhostFragment()
            ghostFragment.init(getNextRequestCode(), intent,
                object : ActivityMessenger.StartActivityForResultCallback {
                    override fun onActivityResult(intent: Intent) {
                        callback(intent)
                    }
                }
            )
            activity.supportFragmentManager.beginTransaction()
                .add(ghostFragment, GhostFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }

        /**
         * Finishes the activity with result [Activity.RESULT_OK] and an empty intent.
         *
         * @param activity The activity.
         */
        fun finish(activity: Activity, vararg params: Pair<String, Any?>) {
            val setResult = Intent()
            // setResult has to run before finish; a result set after the activity has finished is
            // not delivered to the caller.
            activity.setResult(Activity.RESULT_OK, setResult)
            activity.finish()
        }

        /**
         * Finishes the activity with result [Activity.RESULT_OK] and [intent].
         *
         * @param activity The activity.
         * @param intent   The result intent.
         */
        fun finish(activity: Activity, intent: Intent) {
            // Same order as above: the caller receives this intent as its result data only if it
            // is set before finish.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        /**
         * Starts [TARGET] from the hosting activity of [fragment].
         *
         * @param fragment The fragment.
         */
        inline fun <reified TARGET : Activity> startActivity(
            fragment: Fragment,
            vararg params: Pair<String, Any?>
        ) {
            // A detached fragment has no host activity, so the call returns without starting
            // anything.
            val activity = fragment.activity ?: return
            activity.startActivity(Intent(activity, TARGET::class.java))
        }

        /**
         * Starts [target] from the hosting activity of [fragment].
         *
         * @param fragment The fragment.
         * @param target   The target activity class.
         */
        fun <TARGET : Activity> startActivity(
            fragment: Fragment,
            target: Class<out Activity>,
            vararg params: Pair<String, Any?>
        ): Unit? {
            // Returns null when the fragment is detached and Unit after the start call, so callers
            // can tell the two cases apart with a safe call.
            val activity = fragment.activity ?: return null
            activity.startActivity(Intent(activity, target))
            return Unit
        }

        /**
         * Starts [TARGET].
         *
         * @param fragmentActivity The activity.
         */
        inline fun <reified TARGET : Activity> startActivity(
            fragmentActivity: FragmentActivity,
            vararg params: Pair<String, Any?>
        ) {
            fragmentActivity.startActivity(Intent(fragmentActivity, TARGET::class.java))
        }

        /**
         * Starts [target].
         *
         * @param fragmentActivity The activity.
         * @param target           The target activity class.
         */
        fun <TARGET : Activity> startActivity(
            fragmentActivity: FragmentActivity,
            target: Class<out Activity>,
            vararg params: Pair<String, Any?>
        ) {
            fragmentActivity.startActivity(Intent(fragmentActivity, target))
        }

        /**
         * Builds an intent for [target] and hands it to a [GhostFragment] with [callback].
         *
         * @param fragment The fragment.
         * @param target   The target activity class.
         * @param callback The callback.
         */
        @SuppressLint("CommitTransaction")
        fun <TARGET : Activity> startActivityForResult(
            fragment: Fragment,
            target: Class<out Activity>,
            params: Array<Pair<String, Any?>>,
            callback: (Intent) -> Unit
        ): Unit? {
            // Null here means the fragment was detached and no intent was built, and the callback
            // will never run.
            val activity = fragment.activity ?: return null
            val intent = Intent(activity, target)
            addGhostFragment(activity, intent, callback)
            return Unit
        }

        /**
         * Builds an intent for [target] and hands it to a [GhostFragment] with [callback].
         *
         * @param fragmentActivity The activity.
         * @param target           The target activity class.
         * @param callback         The callback.
         */
        fun <TARGET : Activity> startActivityForResult(
            fragmentActivity: FragmentActivity,
            target: Class<out Activity>,
            params: Array<Pair<String, Any?>>,
            callback: (Intent) -> Unit
        ) {
            val intent = Intent(fragmentActivity, target)
            addGhostFragment(fragmentActivity, intent, callback)
        }

        /**
         * Hands the [intent] to a [GhostFragment] with [callback].
         *
         * @param fragmentActivity The activity.
         * @param intent           The intent.
         * @param callback         The callback.
         */
        fun <TARGET : Activity> startActivityForResult(
            fragmentActivity: FragmentActivity,
            intent: Intent,
            callback: (Intent) -> Unit
        ) {
            addGhostFragment(fragmentActivity, intent, callback)
        }

        /**
         * Hands the [intent] to a [GhostFragment] with [callback].
         *
         * @param fragment The fragment.
         * @param intent   The intent.
         * @param callback The callback.
         */
        fun <TARGET : Activity> startActivityForResult(
            fragment: Fragment,
            intent: Intent,
            callback: (Intent) -> Unit
        ): Unit? {
            // Returns null when the fragment is detached, before any fragment manager or
            // GhostFragment is touched.
            val activity = fragment.activity ?: return null
            addGhostFragment(activity, intent, callback)
            return Unit
        }
    }
}
