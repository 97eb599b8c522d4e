/*
 * Helper that hands a runnable to a view so it runs on the view's next animation frame.
 */
package top.quanotra.mkbaselib.view.photoview

import android.annotation.TargetApi
import android.os.Build
import android.view.View

object Compat {
    /**
     * Integer division, so this is 16 ms rather than 16.67 ms.
     */
    private const val SIXTY_FPS_INTERVAL = 1000 / 60

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun postOnAnimationJellyBean(view: View, runnable: Runnable) {
        view.postOnAnimation(runnable)
    }

    /**
     * Forwards to View.postOnAnimation, which queues the runnable for the next display frame.
     */
    fun postOnAnimation(view: View, runnable: Runnable) {
        postOnAnimationJellyBean(view, runnable)
    }
}
