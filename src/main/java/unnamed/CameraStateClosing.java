/*
 * Camera state for closing, carrying an optional error; two instances are equal when their errors
 * are equal.
 */
package unnamed;

public final class CameraStateClosing extends CameraState {

   public final CameraError cameraError;

   public CameraStateClosing(CameraError cameraErrorCode) {
      this.cameraError = cameraErrorCode;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (!(obj instanceof CameraStateClosing))
         return false;
      CameraStateClosing cameraStateClosing = (CameraStateClosing) obj;
      if (!Objects2.areEqual(cameraError, cameraStateClosing.cameraError))
         return false;
      return true;
   }

   @Override
   public final int hashCode() {
      // A null error hashes to 0; otherwise only the error's code feeds the hash, while equals
      // compares whole errors.
      CameraError cameraError = this.cameraError;
      int hash;
      if (cameraError == null) {
         hash = 0;
      } else {
         hash = Integer.hashCode(cameraError.code);
      }
      return hash;
   }

   @Override
   public final String toString() {
      return "CameraStateClosing(cameraErrorCode=" + cameraError + ')';
   }
}
