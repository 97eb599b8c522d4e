/*
 * Wraps a BaseDialog in a DialogFragment so the fragment manager owns showing it. The fragment
 * hands back a dialog given through setDialog instead of building its own. Every show path passes
 * through a one-second guard that suppresses a repeated show of the same tag. The guard's tag and
 * time live in the companion, so every instance shares them.
 */
package top.quanotra.mkbaselib.base.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

open class BaseDialogFragment : DialogFragment() {
    var mDialog: BaseDialog? = null

    /**
     * Returns the injected dialog when one is set, otherwise whatever DialogFragment holds.
     */
    override fun getDialog(): Dialog? {
        return mDialog ?: super.getDialog()
    }

    fun setDialog(dialog: BaseDialog) {
        mDialog = dialog
    }

    companion object {
        /**
         * Shared by every instance, so one fragment's show can block another fragment's show when
         * both use the same tag.
         */
        private var sShowTag: String? = null
        private var sLastTime: Long = 0
    }

    // Returns false when the same tag was shown less than a second ago.
    @Suppress("SameParameterValue")
    fun isRepeatedShow(tag: String?): Boolean {
        // Both values are updated even when a show is suppressed, so taps keep extending the
        // window: "A" at 0 ms shows, at 600 ms is blocked, and at 1500 ms is still blocked because
        // only 900 ms passed since 600.
        val ret = tag == sShowTag && SystemClock.uptimeMillis() - sLastTime < 1000
        sShowTag = tag
        sLastTime = SystemClock.uptimeMillis()
        return !ret
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If no dialog was injected, the builder has no content view and create() throws
        // IllegalArgumentException, so setDialog must come first.
        mDialog?.let { return it }
        val context = requireContext()
        return BaseDialog.Builder(context).create().also {
            mDialog = it
        }
    }

    fun show(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        // The tag is the activity's class name, so two different fragments shown from the same
        // activity within a second count as a repeat.
        show(fragmentManager, activity.javaClass.name)
    }

    fun show(fragment: Fragment) {
        val fragmentManager = fragment.parentFragmentManager
        show(fragmentManager, fragment.javaClass.name)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isRepeatedShow(tag)) {
            super.show(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return if (isRepeatedShow(tag)) {
            super.show(transaction, tag)
        } else {
            -1
        }
    }

    class Builder(val activity: FragmentActivity) : BaseDialog.Builder(activity) {
        /**
         * The tag is the same for every builder, so the one-second guard applies across all
         * dialogs shown this way.
         */
        val fragmentTag: String
            get() = Builder::class.java.name

        var dialogFragment: BaseDialogFragment? = null
            private set

        override fun show(): BaseDialog {
            val dialog = create()
            val fragment = BaseDialogFragment().also {
                it.setDialog(dialog)
            }
            fragment.show(activity.supportFragmentManager, fragmentTag)
            dialogFragment = fragment
            return dialog
        }
    }
}
