/*
 * Requirement value holding a count of missing photos. Equality and hash code use only that int,
 * and toString hands the count to ErrorReporter.h with a "MinimumPhotoCount(missingCount=" prefix
 * and a ")" suffix.
 */
package unnamed;

public final class MinimumPhotoCount implements PhotoRequirement {
   public final int missingCount;


   public MinimumPhotoCount(int missingCount) {
      this.missingCount = missingCount;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MinimumPhotoCount)) {
         return false;
      } else {
         if(this.missingCount != ((MinimumPhotoCount)other).missingCount) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.missingCount);
   }

   @Override
   public String toString() {
      return ErrorReporter.h(this.missingCount, "MinimumPhotoCount(missingCount=", ")");
   }
}
