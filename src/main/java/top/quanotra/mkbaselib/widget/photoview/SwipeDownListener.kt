/*
 * One callback, swipeDown, with no arguments and no return value.
 */
package top.quanotra.mkbaselib.widget.photoview

interface SwipeDownListener {
    fun swipeDown()
}
