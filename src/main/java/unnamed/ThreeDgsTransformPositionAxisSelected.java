/*
 * Event carrying the ThreeDgsAxis selected for a position transform. Two events are equal when
 * they hold the same axis instance, and the hash and text both come from it.
 */
package unnamed;

public final class ThreeDgsTransformPositionAxisSelected implements ModelPageEvent {
   public final ThreeDgsAxis axis;

   public ThreeDgsTransformPositionAxisSelected(ThreeDgsAxis axis) {
      this.axis = axis;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ThreeDgsTransformPositionAxisSelected) {
            ThreeDgsTransformPositionAxisSelected event = (ThreeDgsTransformPositionAxisSelected)other;
            if(this.axis == event.axis) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // axis must be non-null here, although equals and toString accept null.
      return this.axis.hashCode();
   }

   @Override
   public final String toString() {
      return "ThreeDgsTransformPositionAxisSelected(axis=" + this.axis + ")";
   }
}
