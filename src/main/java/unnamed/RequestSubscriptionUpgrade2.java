/*
 * Request value that carries one subscription entry, with equality, hash and text form all taken
 * from that entry alone.
 */
package unnamed;

public final class RequestSubscriptionUpgrade2 implements SubscriptionRequest {
   public final SubscriptionEntry entry;

   public RequestSubscriptionUpgrade2(SubscriptionEntry entry) {
      this.entry = entry;
   }

   /**
    * Two requests are equal exactly when their entries are equal. A null entry would throw in
    * equals and hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof RequestSubscriptionUpgrade2) {
            RequestSubscriptionUpgrade2 request = (RequestSubscriptionUpgrade2)other;
            if (this.entry.equals(request.entry)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.entry.hashCode();
   }

   @Override
   public final String toString() {
      return "RequestSubscriptionUpgrade(entry=" + this.entry + ")";
   }
}
