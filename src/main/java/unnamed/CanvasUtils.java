/*
 * Converts layout results into canvas targets by drawing into a Canvas over the result's bitmap,
 * and reads that Canvas back from a target.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas EMPTY_CANVAS = new Canvas();

    public static final CanvasWrapper wrapCanvas(LayoutResult layoutResult) {
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        canvasWrapper.canvas = new Canvas(ModelDialogKt.toBitmap(layoutResult));
        return canvasWrapper;
    }

    public static final Canvas unwrapCanvas(CanvasTarget canvasTarget) {
        // A null target fails here, and a target that is not a CanvasWrapper fails at the cast.
        canvasTarget.getClass();
        return ((CanvasWrapper) canvasTarget).canvas;
    }
}
