/*
 * Contract for an item drawn onto a Canvas that reports its size, a timestamp and readiness.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasRenderable {
    void draw(Canvas canvas);

    int getHeight();

    long getTimestamp();

    int getWidth();

    boolean isReady();
}
