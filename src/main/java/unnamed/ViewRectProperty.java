/*
 * Property that a mode byte points at either a view or a bounds accumulator. Modes 0 and 1 record
 * an accumulator's top-left and bottom-right corners and apply the bounds once both have been
 * written equally often. Modes 2 to 4 set a view's bounds from a point, mode 5 moves a float
 * offset through the legacy runtime helper, and other modes use clip bounds. For modes 0 to 4, get
 * returns null.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewRectProperty extends Property {
    public final byte mode;

    public ViewRectProperty(Class type, String name, byte mode) {
        super(type, name);
        this.mode = mode;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.mode) {
            case 0:
                BoundsAccumulator boundsAccumulator = (BoundsAccumulator) obj;
                return null;
            case 1:
                BoundsAccumulator boundsAccumulator2 = (BoundsAccumulator) obj;
                return null;
            case 2:
                View view = (View) obj;
                return null;
            case 3:
                View view2 = (View) obj;
                return null;
            case 4:
                View view3 = (View) obj;
                return null;
            case 5:
                View view4 = (View) obj;
                return ViewBoundsHelper.LEGACY_RUNTIME.readOffset(view4);
            default:
                return ((View) obj).getClipBounds();
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                BoundsAccumulator boundsAccumulator = (BoundsAccumulator) obj;
                PointF pointF = (PointF) obj2;
                boundsAccumulator.getClass();
                // Rounds the point to whole pixels, so (10.4, 20.6) gives left 10 and top 21.
                boundsAccumulator.left = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                boundsAccumulator.top = round;
                // Each top-left write bumps updateCount and each bottom-right write bumps
                // expectedCount, and the bounds apply when the two match. Top-left then
                // bottom-right gives 1 and 0, then 1 and 1, so the second write applies and both
                // counters reset to 0; in the reverse order, the top-left write is the one that
                // applies.
                int i = boundsAccumulator.updateCount + 1;
                boundsAccumulator.updateCount = i;
                if (i == boundsAccumulator.expectedCount) {
                    ViewBoundsHelper.setBounds(boundsAccumulator.target, boundsAccumulator.left, round, boundsAccumulator.right, boundsAccumulator.bottom);
                    boundsAccumulator.updateCount = 0;
                    boundsAccumulator.expectedCount = 0;
                    return;
                }
                return;
            case 1:
                BoundsAccumulator boundsAccumulator2 = (BoundsAccumulator) obj;
                PointF pointF2 = (PointF) obj2;
                boundsAccumulator2.getClass();
                boundsAccumulator2.right = Math.round(pointF2.x);
                int round2 = Math.round(pointF2.y);
                boundsAccumulator2.bottom = round2;
                boundsAccumulator2.expectedCount++;
                // Same match test as mode 0, seen from the bottom-right side, reusing the stored
                // left and top.
                if (boundsAccumulator2.updateCount == boundsAccumulator2.expectedCount) {
                    ViewBoundsHelper.setBounds(boundsAccumulator2.target, boundsAccumulator2.left, boundsAccumulator2.top, boundsAccumulator2.right, round2);
                    boundsAccumulator2.updateCount = 0;
                    boundsAccumulator2.expectedCount = 0;
                    return;
                }
                return;
            case 2:
                View view = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // Moves only the bottom-right corner; left and top stay where they are.
                ViewBoundsHelper.setBounds(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 3:
                View view2 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                // Moves only the top-left corner and keeps right and bottom, so the view's size
                // changes.
                ViewBoundsHelper.setBounds(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;
            case 4:
                View view3 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                int round3 = Math.round(pointF5.x);
                int round4 = Math.round(pointF5.y);
                // Moves the view but keeps its size: width 100, height 50 and point (10.4, 20.6)
                // give bounds 10, 21, 110, 71.
                ViewBoundsHelper.setBounds(view3, round3, round4, view3.getWidth() + round3, view3.getHeight() + round4);
                return;
            case 5:
                View view4 = (View) obj;
                float floatValue = ((Float) obj2).floatValue();
                ViewBoundsHelper.LEGACY_RUNTIME.writeOffset(view4, floatValue);
                return;
            // A null Rect passed here clears the view's clip bounds, as the platform defines.
            default:
                ((View) obj).setClipBounds((Rect) obj2);
                return;
        }
    }
}
