/*
 * A value object that records the source an in-app review was opened from. Equality, hash code and
 * toString all rest on sourceName alone.
 */
package unnamed;

public final class OpenInAppReview implements ReviewAction {

   public final String sourceName;

   public OpenInAppReview(String sourceName) {
      this.sourceName = sourceName;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof OpenInAppReview) {
            OpenInAppReview review = (OpenInAppReview)other;
            // A null sourceName makes equals and hashCode throw NullPointerException.
            if(this.sourceName.equals(review.sourceName)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.sourceName.hashCode();
   }

   public String toString() {
      return ComposerErrors.format("OpenInAppReview(sourceName=", this.sourceName, ")");
   }
}
