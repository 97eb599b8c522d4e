/*
 * A Dialog that uses the library's base style when the theme id is zero or less. When it is
 * created, it sets its window width to the default display's width if a display is available.
 */
package top.quanotra.mkbaselib.view.select_dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import top.quanotra.mkbaselib.R

class FullScreenDialog(context: Context, themeResId: Int) :
        Dialog(context, if (themeResId <= 0) R.style.MkBaseLibBaseDialogStyle else themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            val lp = attributes
            val display = windowManager?.defaultDisplay
            lp.width = display?.width ?: lp.width // 设置dialog的宽度为手机屏幕宽度
            // Assigning attributes back is what applies the changed width to the window.
            attributes = lp
        }
    }
}
