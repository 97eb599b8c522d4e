/*
 * Event carrying the axis chosen for a mesh rotate edit. Two events are equal when they hold the
 * same axis instance, and the hash and text both come from that axis.
 */
package unnamed;

public final class MeshEditRotateAxisSelected implements ModelPageEvent {
   public final MeshEditAxis axis;

   public MeshEditRotateAxisSelected(MeshEditAxis axis) {
      this.axis = axis;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof MeshEditRotateAxisSelected) {
            MeshEditRotateAxisSelected event = (MeshEditRotateAxisSelected)other;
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
      return "MeshEditRotateAxisSelected(axis=" + this.axis + ")";
   }
}
