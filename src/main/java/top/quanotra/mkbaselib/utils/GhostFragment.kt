/*
 * Hosts one startActivityForResult call. init stores the request code, intent and callback, and
 * attaching the fragment launches the intent. A result with the matching code goes to the
 * callback. init must run before attachment, or nothing is launched. Detaching drops the intent
 * and callback.
 */
package top.quanotra.mkbaselib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class GhostFragment : Fragment() {
    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((callbackIntent: Intent?) -> Unit)? = null

    fun init(requestCode: Int, intent: Intent, callback: ActivityMessenger.StartActivityForResultCallback) {
        this.requestCode = requestCode
        this.intent = intent
        // A result without data has no intent to hand on, so the callback only hears of one with data.
        this.callback = { it?.let(callback::onActivityResult) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        intent?.let { startActivityForResult(it, requestCode) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // A result other than RESULT_OK, or one without data, reaches the wrapper as null and
            // is dropped.
            callback?.invoke(if ((resultCode == Activity.RESULT_OK && data != null)) data else null)
        }
    }

    override fun onDetach() {
        super.onDetach()
        intent = null
        callback = null
    }
}
