/*
 * Immutable page of subscription purchase history: the page number, the total count, whether more
 * pages follow, the item list, and trial status with its expiry time in milliseconds. equals,
 * hashCode and toString cover all six fields in that order.
 */
package unnamed;

import java.util.ArrayList;

public final class SubscriptionPurchaseHistoryPage {
   public final int page;
   public final int total;
   public final boolean hasMore;
   public final ArrayList items;
   public final boolean isTrialPeriod;
   public final long trialExpiryTimeMillis;

   public SubscriptionPurchaseHistoryPage(int page, int total, boolean hasMore, ArrayList items, boolean isTrialPeriod, long trialExpiryTimeMillis) {
      super();
      this.page = page;
      this.total = total;
      this.hasMore = hasMore;
      this.items = items;
      this.isTrialPeriod = isTrialPeriod;
      this.trialExpiryTimeMillis = trialExpiryTimeMillis;
   }

   /**
    * items is compared with its own equals, so it must be non-null; the other fields are compared
    * with != or ==.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionPurchaseHistoryPage)) {
         return false;
      } else {
         SubscriptionPurchaseHistoryPage that = (SubscriptionPurchaseHistoryPage)other;
         if (this.page != that.page) {
            return false;
         } else if (this.total != that.total) {
            return false;
         } else if (this.hasMore != that.hasMore) {
            return false;
         } else if (!this.items.equals(that.items)) {
            return false;
         } else if (this.isTrialPeriod != that.isTrialPeriod) {
            return false;
         } else {
            return this.trialExpiryTimeMillis == that.trialExpiryTimeMillis;
         }
      }
   }

   /**
    * items.hashCode is called directly, which again requires a non-null list. Each step multiplies
    * by 31, and trialExpiryTimeMillis's hash is added last without a trailing multiply.
    */
   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.page) * 31;
      int withHasMore = MessageFormatter.hashBoolean(OperationRunnable.hashInt(this.total, result, 31), 31, this.hasMore);
      int withTrial = MessageFormatter.hashBoolean((this.items.hashCode() + withHasMore) * 31, 31, this.isTrialPeriod);
      return Long.hashCode(this.trialExpiryTimeMillis) + withTrial;
   }

   /**
    * The builder starts from MessageFormatter2.startBuilder, given page, total and the first three
    * labels; the remaining fields are appended in field order before the closing parenthesis.
    */
   @Override
   public String toString() {
      return MessageFormatter2.startBuilder(this.page, this.total, "SubscriptionPurchaseHistoryPage(page=", ", total=", ", hasMore=")
         .append(this.hasMore)
         .append(", items=")
         .append(this.items)
         .append(", isTrialPeriod=")
         .append(this.isTrialPeriod)
         .append(", trialExpiryTimeMillis=")
         .append(this.trialExpiryTimeMillis)
         .append(")")
         .toString();
   }
}
