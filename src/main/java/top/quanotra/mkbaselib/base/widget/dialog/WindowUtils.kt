/*
 * Reads the display's real size, system-bar areas included, as a width-to-height pixel pair.
 */
package top.quanotra.mkbaselib.base.widget.dialog

import android.util.DisplayMetrics
import android.view.Window

fun Window.getRealSize(): Pair<Int, Int> {
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(dm)
    return dm.widthPixels to dm.heightPixels
}
