/*
 * Immutable value recording the maximum photo count, with equality, hashing and toString based
 * only on maxCount.
 */
package unnamed;

public final class PhotoLimitReached implements MinimumCountSpec {
    public final int maxCount;

    public PhotoLimitReached(int maxCount) {
        this.maxCount = maxCount;
    }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean equal;
         if (other instanceof PhotoLimitReached) {
            if (this.maxCount == ((PhotoLimitReached) other).maxCount) {
               return true;
            }

            equal = false;
         } else {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the int itself, so a limit of 5 hashes to 5.
      return Integer.hashCode(this.maxCount);
   }

   @Override
   public final String toString() {
        int count = this.maxCount;
        StringBuilder builder = new StringBuilder();
        // A limit of 5 prints as PhotoLimitReached(maxCount=5).
        builder.append("PhotoLimitReached(maxCount=");
        builder.append(count);
        builder.append(")");
        return builder.toString();
   }
}
