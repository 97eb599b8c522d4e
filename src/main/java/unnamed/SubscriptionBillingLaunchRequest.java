/*
 * Immutable set of arguments for launching a subscription purchase, with value equality over all
 * five fields. productId and orderId must be non-null, and the constructor throws
 * NullPointerException otherwise; offerId and oldPurchaseToken may be null.
 */
package unnamed;

public final class SubscriptionBillingLaunchRequest {
   public final String productId;
   public final String offerId;
   public final String orderId;
   public final String obfuscatedAccountId;
   public final String oldPurchaseToken;

   public SubscriptionBillingLaunchRequest(String productId, String offerId, String orderId, String obfuscatedAccountId, String oldPurchaseToken) {
      productId.getClass();
      orderId.getClass();
      this.productId = productId;
      this.offerId = offerId;
      this.orderId = orderId;
      this.obfuscatedAccountId = obfuscatedAccountId;
      this.oldPurchaseToken = oldPurchaseToken;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SubscriptionBillingLaunchRequest) {
            SubscriptionBillingLaunchRequest request = (SubscriptionBillingLaunchRequest) other;
            if (Check.areEqual(this.productId, request.productId) && Check.areEqual(this.offerId, request.offerId) && Check.areEqual(this.orderId, request.orderId) && this.obfuscatedAccountId.equals(request.obfuscatedAccountId) && Check.areEqual(this.oldPurchaseToken, request.oldPurchaseToken)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int result = this.productId.hashCode() * 31;
      String offerId = this.offerId;
      int combined = HashHelper.combine(HashHelper.combine((result + (offerId == null ? 0 : offerId.hashCode())) * 31, 31, this.orderId), 31, this.obfuscatedAccountId);
      String oldPurchaseToken = this.oldPurchaseToken;
      return combined + (oldPurchaseToken != null ? oldPurchaseToken.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // The builder starts with the first three labels and values, and the remaining fields are
      // appended in declaration order.
      StringBuilder builder = MessageFormatter2.builderOf("SubscriptionBillingLaunchRequest(productId=", this.productId, ", offerId=", this.offerId, ", orderId=");
      builder.append(this.orderId);
      builder.append(", obfuscatedAccountId=");
      builder.append(this.obfuscatedAccountId);
      builder.append(", oldPurchaseToken=");
      builder.append(this.oldPurchaseToken);
      builder.append(")");
      return builder.toString();
   }
}
