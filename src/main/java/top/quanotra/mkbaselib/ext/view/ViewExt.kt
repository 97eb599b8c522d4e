/*
 * Sets a view's visibility to visible, invisible or gone. The vararg forms apply that change to
 * each view passed, and do nothing when none are passed.
 */
package top.quanotra.mkbaselib.ext.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun invisible(vararg views: View) = views.forEach { it.invisible() }

fun gone(vararg views: View) = views.forEach { it.gone() }
