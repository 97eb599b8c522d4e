/*
 * Event holding one QueueEntry, with equality, hash code and string form all built from that entry
 * alone.
 */
package unnamed;

public final class RequestQueueVipUpgradeEvent implements ModelPropertySet {
   public final QueueEntry entry;


   public RequestQueueVipUpgradeEvent(QueueEntry entry) {
      this.entry = entry;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         label31: {
            if(other instanceof RequestQueueVipUpgradeEvent) {
               RequestQueueVipUpgradeEvent event = (RequestQueueVipUpgradeEvent)other;
               // Entries are compared with equals rather than by reference. A null entry throws
               // NullPointerException here, and also in hashCode.
               if(this.entry.equals(event.entry)) {
                  break label31;
               }
            }

            result = false;
            return result;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.entry.hashCode();
   }

   @Override
   public String toString() {
      // The string's prefix is "RequestQueueVipUpgrade(", without the class name's Event suffix.
      StringBuilder builder = new StringBuilder("RequestQueueVipUpgrade(entry=");
      builder.append(this.entry);
      builder.append(")");
      return builder.toString();
   }
}
