/*
 * Immutable parameters for creating a pending subscription order: a required user id, a
 * replacement flag, and an optional old purchase token, price and activity id. equals and hashCode
 * use all five fields, with null optional fields hashing as 0, and toString prints each field.
 */
package unnamed;

public final class PendingSubscriptionOrderCreateParams {
   public final String userId;
   public final boolean isReplacement;
   public final String oldPurchaseToken;
   public final Double priceAmount;
   public final Integer activityId;

   public PendingSubscriptionOrderCreateParams(String userId, boolean isReplacement, String oldPurchaseToken, Double priceAmount, Integer activityId) {
      // userId must be non-null, since getClass throws NullPointerException otherwise; the other
      // reference fields may be null.
      userId.getClass();
      this.userId = userId;
      this.isReplacement = isReplacement;
      this.oldPurchaseToken = oldPurchaseToken;
      this.priceAmount = priceAmount;
      this.activityId = activityId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PendingSubscriptionOrderCreateParams)) {
         return false;
      } else {
         PendingSubscriptionOrderCreateParams params = (PendingSubscriptionOrderCreateParams)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!Objects2.equal(this.userId, params.userId)) {
            return false;
         } else if (this.isReplacement != params.isReplacement) {
            return false;
         } else if (!Objects2.equal(this.oldPurchaseToken, params.oldPurchaseToken)) {
            return false;
         } else if (!Objects2.equal(this.priceAmount, params.priceAmount)) {
            return false;
         } else {
            return Objects2.equal(this.activityId, params.activityId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Seed: the userId hash times 31, folded with the replacement flag through hashBoolean.
      int result = ComposerErrors.hashBoolean(this.userId.hashCode() * 31, 31, this.isReplacement);
      String token = this.oldPurchaseToken;
      int activityHash = 0;
      int tokenHash;
      if (token == null) {
         tokenHash = 0;
      } else {
         tokenHash = token.hashCode();
      }

      Double price = this.priceAmount;
      int priceHash;
      if (price == null) {
         priceHash = 0;
      } else {
         priceHash = price.hashCode();
      }

      Integer activity = this.activityId;
      if (activity != null) {
         activityHash = activity.hashCode();
      }

      // Same as the usual chain ((result + token) * 31 + price) * 31 + activity; e.g. result 1,
      // token 2, price 3, activity 4 gives 2883 + 93 + 4 = 2980.
      return (result + tokenHash) * 31 * 31 + priceHash * 31 + activityHash;
   }

   @Override
   public final String toString() {
      return "PendingSubscriptionOrderCreateParams(userId="
         + this.userId
         + ", isReplacement="
         + this.isReplacement
         + ", oldPurchaseToken="
         + this.oldPurchaseToken
         + ", priceAmount="
         + this.priceAmount
         + ", activityId="
         + this.activityId
         + ")";
   }
}
