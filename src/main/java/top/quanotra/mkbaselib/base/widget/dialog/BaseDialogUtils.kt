/*
 * Shows a BaseDialogFragmentNewer subclass by type for an activity. It creates the fragment
 * reflectively, gives it an empty arguments Bundle, and tags it with the activity's simple class
 * name.
 */
package top.quanotra.mkbaselib.base.widget.dialog

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import kotlin.reflect.KClass

object BaseDialogUtils {

    inline fun <reified T : BaseDialogFragmentNewer<*>> show(activity: FragmentActivity) {
        // A finishing activity fails here with IllegalArgumentException before any fragment is
        // built.
        require(!activity.isFinishing) { "Cannot show dialog on finishing activity" }
        DialogFragmentBuilder(activity, T::class).show()
    }

    class DialogFragmentBuilder<T : BaseDialogFragmentNewer<*>>(
        private val activity: FragmentActivity,
        private val dialogClass: KClass<T>
    ) {
        private val fragmentTag by lazy { activity::class.java.simpleName }
        private val dialogFragment by lazy {
            // The class needs a public no-argument constructor; the lazy delegate builds one
            // instance per builder.
            dialogClass.java.newInstance().also { dialog ->
                dialog.arguments = Bundle()
            }
        }

        fun show() {
            dialogFragment.show(activity.supportFragmentManager, fragmentTag)
        }
    }
}
