/*
 * Value result that wraps one CameraUseCase reported as unsupported; equality, hash code and text
 * are all derived from that single use case.
 */
package unnamed;

public final class UnsupportedUseCaseHolder implements UseCaseResult {
   public final CameraUseCase unsupportedUseCase;

   public UnsupportedUseCaseHolder(CameraUseCase unsupportedUseCase) {
      this.unsupportedUseCase = unsupportedUseCase;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance is always equal; otherwise the other object must be this type, and its
      // use case must be equal to this one.
      if (this != other) {
         if (other instanceof UnsupportedUseCaseHolder) {
            UnsupportedUseCaseHolder holder = (UnsupportedUseCaseHolder) other;

            if (this.unsupportedUseCase.equals(holder.unsupportedUseCase)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.unsupportedUseCase.hashCode();
   }

   @Override
   public final String toString() {
      // The text format is "UnsupportedUseCase(unsupportedUseCase=...)".
      return "UnsupportedUseCase(unsupportedUseCase=" + this.unsupportedUseCase + ")";
   }
}
