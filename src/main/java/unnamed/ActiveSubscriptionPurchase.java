/*
 * Immutable value holding an order reference, a plan key, a user id and an analytics context, with
 * equality, hashing and text built from all four fields. equals compares order and userId through
 * ci1.q, but product and analyticsContext through their own equals, so those two must be non-null
 * on the receiving side.
 */
package unnamed;

public final class ActiveSubscriptionPurchase {
   public final ModelRef order;
   public final PlanKey product;
   public final String userId;
   public final SubscriptionPurchaseAnalyticsContext analyticsContext;

   public ActiveSubscriptionPurchase(ModelRef order, PlanKey product, String userId, SubscriptionPurchaseAnalyticsContext analyticsContext) {
      super();
      this.order = order;
      this.product = product;
      this.userId = userId;
      this.analyticsContext = analyticsContext;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance is equal at once, and any other type is unequal.
      if(this != other) {
         if(other instanceof ActiveSubscriptionPurchase) {
            ActiveSubscriptionPurchase purchase = (ActiveSubscriptionPurchase)other;
            if(ci1.q(this.order, purchase.order) && this.product.equals(purchase.product) && ci1.q(this.userId, purchase.userId) && this.analyticsContext.equals(purchase.analyticsContext)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The order hash is multiplied by 31, the product hash is added, and the sum is multiplied
      // by 31 again before MessageFormatter.combineHash folds in userId; the analytics context
      // hash is added last. order, product and analyticsContext must all be non-null here.
      return this.analyticsContext.hashCode() + MessageFormatter.combineHash((this.product.hashCode() + this.order.hashCode() * 31) * 31, 31, this.userId);
   }

   @Override
   public final String toString() {
      ModelRef order = this.order;
      PlanKey product = this.product;
      String userId = this.userId;
      SubscriptionPurchaseAnalyticsContext analyticsContext = this.analyticsContext;
      StringBuilder builder = new StringBuilder();
      builder.append("ActiveSubscriptionPurchase(order=");
      builder.append(order);
      builder.append(", product=");
      builder.append(product);
      builder.append(", userId=");
      builder.append(userId);
      builder.append(", analyticsContext=");
      builder.append(analyticsContext);
      builder.append(")");
      return builder.toString();
   }
}
