/*
 * Wraps one QueuedRequest as an EmailSource. Equality, hash code and text form all come from the
 * wrapped request, so two wrappers are equal exactly when their requests are equal.
 */
package unnamed;

public final class RequestQueueGuestRegister implements EmailSource {
   public final QueuedRequest request;

   public RequestQueueGuestRegister(QueuedRequest request) {
      this.request = request;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once; otherwise the result depends on the other
      // object's type and on request equality.
      if (this != other) {
         if (other instanceof RequestQueueGuestRegister) {
            RequestQueueGuestRegister that = (RequestQueueGuestRegister) other;
            if (this.request.equals(that.request)) {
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
      return this.request.hashCode();
   }

   @Override
   public final String toString() {
      return "RequestQueueGuestRegister(request=" + this.request + ")";
   }
}
