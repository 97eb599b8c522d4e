package top.quanotra.mkbaselib.widget.photoview

import android.view.View

/**
 * Takes a plain View, so implementers cast it to reach ImageView members.
 */
interface OnViewTapListener {
    /**
     * A callback to receive where the user taps on a ImageView.
     *
     * @param view The ImageView the user tapped.
     * @param x    The X co-ordinate of where the user tapped.
     * @param y    The Y co-ordinate of where the user tapped.
     */
    fun onViewTap(view: View, x: Float, y: Float)
}
