/*
 * Wraps a list of log requests as one value whose equality, hash and text all come from that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends gm0 {
   public final ArrayList logRequests;

   public BatchedLogRequest(ArrayList logRequests) {
      this.logRequests = logRequests;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof gm0)) {
         return false;
      } else {
         gm0 request = (gm0)other;
         ArrayList otherRequests = ((BatchedLogRequest)request).logRequests;
         // Lists compare element by element in order, so the same requests in a different order
         // are unequal.
         return this.logRequests.equals(otherRequests);
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the list hash XORed with 1000003, so equal lists always give equal hashes,
      // which keeps it consistent with equals.
      return this.logRequests.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BatchedLogRequest{logRequests=");
      builder.append(this.logRequests);
      builder.append("}");
      return builder.toString();
   }
}
