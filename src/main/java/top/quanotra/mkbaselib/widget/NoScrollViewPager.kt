/*
 * ViewPager that ignores key navigation and touch swiping, so pages change only through code such
 * as setCurrentItem.
 */
package top.quanotra.mkbaselib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    override fun executeKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    /**
     * Returning false here passes touches through to the page's child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
