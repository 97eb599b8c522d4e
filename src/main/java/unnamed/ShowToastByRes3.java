/*
 * ProfileIntent that carries a string resource id. Equality and hashing depend only on resId, and
 * the text form prints it as ShowToastByRes(resId=...).
 */
package unnamed;

public final class ShowToastByRes3 implements ProfileIntent {
   public final int resId;

   public ShowToastByRes3(int resId) {
      this.resId = resId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ShowToastByRes3)) {
            return false;
         }

         ShowToastByRes3 intent = (ShowToastByRes3)other;
         if (this.resId != intent.resId) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.resId);
   }

   @Override
   public final String toString() {
      return BuilderHelper.formatWithValue(this.resId, "ShowToastByRes(resId=", ")");
   }
}
