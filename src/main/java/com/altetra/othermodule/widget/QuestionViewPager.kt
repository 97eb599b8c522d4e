/*
 * A ViewPager that lets no finger drag turn its pages: touch handling and intercept handling both
 * run the same check before passing events to the pager. The check stores the x position of each
 * down event and refuses any move event whose x differs from it. Taps and other non-move events
 * still reach the pager and its children.
 */
package com.altetra.othermodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class QuestionViewPager : ViewPager {

    constructor(context: Context?) : super(context!!) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    }


    private var mLastMotionX = 0f
    private var x = 0f
    private var isComplete = false
    private var direction : SwipeDirection? =null

    fun isCompleteable(iscomplete : Boolean){
        isComplete = iscomplete
    }

    /**
     * Returning false for a refused event means the pager neither scrolls nor reports the event as
     * handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Call this so the interaction is not consumed
        return if (this.IsSwipeAllowed(event)) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * A refused event is not intercepted, so the children keep receiving the gesture.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Call this so the interaction is not stolen
        return if (this.IsSwipeAllowed(event)) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    private var initialXValue = 0f

    /**
     * For a move event the x offset from the last down decides the result. Example: down at x=100
     * and move to 130 gives diffX=30, so the result is false. A move at exactly x=100 gives 0,
     * matches no branch and falls through to true.
     */
    private fun IsSwipeAllowed(event: MotionEvent): Boolean {

        if(event.action == MotionEvent.ACTION_DOWN) {
             // Stored in a field because later move events are compared against this down
             // position.
             initialXValue = event.x
            // Return true so the down event can be processed for all the children
            return  true;
        }


            if (event.action == MotionEvent.ACTION_MOVE) {
                try {
                    val diffX = event.x - initialXValue;
                    when{
                        (diffX > 0) ->{
                            return  false;
                        }

                        (diffX < 0) ->{
                            return false
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace();
                }
            }

        return true
    }

    fun setAllowedSwipeDirection( direction:SwipeDirection?){
        this.direction=direction;
    }
}
