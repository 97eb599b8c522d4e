/*
 * Handles one drag step. It takes the drag delta as a Float and returns how much of it was
 * consumed. It cancels any running settle job, converts the stored offset back to a raw drag
 * position, adds the delta and clamps it. It then stores the result, damped past maxOffset, and
 * updates the triggered and atStart flags from the stored offset.
 */
package unnamed;

public final class SwipeDragHandler implements UnaryFunction {
   public final float maxOffset;
   public final float overscrollDistance;
   public final float triggerDistance;
   public final MutableState2 settleJob;
   public final Animatable2 offsetState;
   public final MutableState2 overscrollEnabled;
   public final MutableState2 triggered;
   public final MutableState2 atStart;

   public SwipeDragHandler(float maxOffset, float overscrollDistance, float triggerDistance, MutableState2 settleJob, Animatable2 offsetState, MutableState2 overscrollEnabled, MutableState2 triggered, MutableState2 atStart) {
      this.maxOffset = maxOffset;
      this.overscrollDistance = overscrollDistance;
      this.triggerDistance = triggerDistance;
      this.settleJob = settleJob;
      this.offsetState = offsetState;
      this.overscrollEnabled = overscrollEnabled;
      this.triggered = triggered;
      this.atStart = atStart;
   }

   @Override
   public final Object invoke(Object it) {

      float delta = ((Float)it).floatValue();
      // A zero delta consumes nothing and leaves every state untouched.
      if (delta == 0.0f) {
         return 0.0f;
      } else {
         MutableState2 jobState = this.settleJob;
         CoroutineJob job = (CoroutineJob)jobState.getValue();
         if (job != null) {
            // A new drag stops a running settle job, and clearing the state means the next drag
            // finds no job to cancel.
            job.cancel(null);
         }

         jobState.setValue(null);
         Animatable2 offset = this.offsetState;
         float offsetStart = this.maxOffset;
         float safeOffset;
         // Beyond maxOffset the stored offset is scaled; convert it back to the raw drag position.
         if (offset.getFloat() > offsetStart) {
            float breakpoint = 0.5f;
            safeOffset = offsetStart + (offset.getFloat() - offsetStart) / breakpoint;
         } else {
            safeOffset = offset.getFloat();
         }

         float newOffset = safeOffset + delta;

         float finalOffset;
         float effectiveMax;
         // With overscroll on, the raw limit grows by twice overscrollDistance: maxOffset 100 and
         // overscrollDistance 40 give a limit of 180.
         if (((Boolean)this.overscrollEnabled.getValue()).booleanValue()) {
            float sw = 0.5f;
            effectiveMax = this.overscrollDistance / sw + offsetStart;
         } else {
            effectiveMax = offsetStart;
         }

         // Keeps the raw position in the range 0 to effectiveMax, so a drag can never push the
         // offset below zero.
         finalOffset = CoreUtils.coerceFloatBetween(newOffset, 0.0f, effectiveMax);
         float finalPosition;
         MutableState2 flagState;
         if (finalOffset > offsetStart) {
            // Raw positions past maxOffset go to FloatMath.scaleFrom with maxOffset and 0.5 before
            // storing; positions up to maxOffset are stored unchanged.
            finalPosition = FloatMath.scaleFrom(finalOffset, offsetStart, 0.5f, offsetStart);
         } else {
            finalPosition = finalOffset;
         }

         offset.setFloat(finalPosition);
         flagState = this.triggered;
         // Triggered only with overscroll on, and only when the stored offset, not the raw one, is
         // at least triggerDistance beyond maxOffset.
         flagState.setValue(((Boolean)this.overscrollEnabled.getValue()).booleanValue() && offset.getFloat() - offsetStart >= this.triggerDistance);

         // atStart changes only at the two ends: true at 0, false at or past maxOffset. Offsets in
         // between keep its previous value.
         if (offset.getFloat() == 0.0f || offset.getFloat() >= offsetStart) {
            flagState = this.atStart;
            flagState.setValue(offset.getFloat() == 0.0f);
         }

         // A forward drag at or past maxOffset reports the whole delta as consumed, even when
         // clamping absorbed part of it.
         if (delta > 0.0f && offset.getFloat() >= offsetStart) {
            return delta;
         }

         // Otherwise the clamped change is reported: a raw 5 with delta -10 clamps to 0 and
         // returns -5, leaving the remaining -5 with the caller.
         return finalOffset - safeOffset;
      }
   }
}
