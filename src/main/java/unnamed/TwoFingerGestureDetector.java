/*
 * Tracks a two-pointer gesture by comparing the current MotionEvent with a stored previous one.
 * update takes the vector from pointer 0 to pointer 1 in both events, their angles, the rotation
 * between them in degrees, and the pressures at the action pointers. reset recycles both stored
 * events and clears the started flag. Stored events are MotionEvent.obtain copies, because the
 * framework may reuse the events it dispatches.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public final class TwoFingerGestureDetector {
   public MotionEvent currentEvent;
   public float currentAngle;
   public float lastAngle;
   public float prevAngle;
   public final wo3 listener;
   public MotionEvent previousEvent;
   public float pressure;
   public float prevPressure;
   public float rotationDegrees;
   public float spanX;
   public float spanY;
   public float prevSpanX;
   public float prevSpanY;
   public boolean hasStarted;

   public TwoFingerGestureDetector(Context context, wo3 listener) {
      context.getClass();
      this.listener = listener;
   }

   /**
    * Both copies are recycled before their references are cleared, which returns them to
    * MotionEvent's pool.
    */
   public final void reset() {
      MotionEvent previous = this.previousEvent;
      if (previous != null) {
         previous.recycle();
      }

      this.previousEvent = null;
      MotionEvent current = this.currentEvent;
      if (current != null) {
         current.recycle();
      }

      this.currentEvent = null;
      this.hasStarted = false;
   }

   public final void update(MotionEvent event) {
      MotionEvent previous = this.previousEvent;
      // Without a stored previous event nothing is computed, and all fields keep their old values.
      if (previous != null) {
         MotionEvent current = this.currentEvent;
         // The old copy is recycled before a new one replaces it.
         if (current != null) {
            current.recycle();
         }

         this.currentEvent = MotionEvent.obtain(event);
         // Spans are pointer 1 minus pointer 0, so both events must hold at least two pointers or
         // getX(1) throws.
         this.prevSpanX = previous.getX(1) - previous.getX(0);
         this.prevSpanY = previous.getY(1) - previous.getY(0);
         this.spanX = event.getX(1) - event.getX(0);
         this.spanY = event.getY(1) - event.getY(0);
         event.getX(0);
         event.getY(0);
         float x = this.spanX;
         float y = this.spanY;
         Math.sqrt(x * x + y * y);
         x = this.prevSpanX;
         y = this.spanY;
         Math.sqrt(x * x + y * y);
         // atan2 gives radians in [-pi, pi]; e.g. a previous span of (1, 0) and a current span of
         // (0, 1) give 0 and pi/2, so rotationDegrees is 90.
         this.prevAngle = (float)Math.atan2((double)this.prevSpanY, (double)this.prevSpanX);
         float angle = (float)Math.atan2((double)this.spanY, (double)this.spanX);
         // lastAngle keeps the current angle from the previous update before it is overwritten.
         this.lastAngle = this.currentAngle;
         this.currentAngle = angle;
         // Radians to degrees
         this.rotationDegrees = (angle - this.prevAngle) * 57.295776F;
         // Pressure is read at each event's action pointer index.
         this.pressure = event.getPressure(event.getActionIndex());
         this.prevPressure = previous.getPressure(previous.getActionIndex());
         event.getEventTime();
         previous.getEventTime();
      }
   }
}
