/*
 * Failure result of a purchase. It records the failing step, a reason, product, offer and order
 * ids, an optional store code, a store message, flags for user cancellation, subscription change
 * and a launched billing flow, and an optional unexpected error. The short constructor fills store
 * code with null, store message with an empty string and cancellation with false, then applies a
 * defaults mask. equals, hashCode and toString cover every field.
 */
package unnamed;

public final class PurchaseFailure implements PurchaseResult {
   public final ErrorSource step;
   public final String reason;
   public final String productId;
   public final String offerId;
   public final String orderId;
   public final Integer storeCode;
   public final String storeMessage;
   public final boolean isUserCancelled;
   public final boolean isSubscriptionChange;
   public final boolean billingFlowLaunched;
   public final Throwable unexpectedError;

   public PurchaseFailure(ErrorSource step, String reason, String productId, String offerId, String orderId, Integer storeCode, String storeMessage, boolean isUserCancelled, boolean isSubscriptionChange, boolean billingFlowLaunched, Throwable unexpectedError) {
      // step, reason, productId, orderId and storeMessage must be non-null, since getClass throws
      // NullPointerException on null; offerId, storeCode and unexpectedError may be null.
      step.getClass();
      reason.getClass();
      productId.getClass();
      orderId.getClass();
      storeMessage.getClass();
      this.step = step;
      this.reason = reason;
      this.productId = productId;
      this.offerId = offerId;
      this.orderId = orderId;
      this.storeCode = storeCode;
      this.storeMessage = storeMessage;
      this.isUserCancelled = isUserCancelled;
      this.isSubscriptionChange = isSubscriptionChange;
      this.billingFlowLaunched = billingFlowLaunched;
      this.unexpectedError = unexpectedError;
   }

   // Bits 0x200 and 0x400 of the mask select the defaults for billingFlowLaunched and unexpectedError
   public PurchaseFailure(
      ErrorSource step, String reason, String productId, String offerId, String orderId, boolean isSubscriptionChange, boolean billingFlowLaunched, Throwable unexpectedError, int defaultsMask
   ) {
      // E.g. a mask of 1536 (0x600) forces billingFlowLaunched to false and unexpectedError to
      // null whatever was passed; a mask of 0 keeps both arguments. No other bit is tested.
      this(step, reason, productId, offerId, orderId, null, "", false, isSubscriptionChange, (defaultsMask & 512) != 0 ? false : billingFlowLaunched,
         (defaultsMask & 1024) != 0 ? null : unexpectedError);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PurchaseFailure)) {
         return false;
      } else {
         PurchaseFailure failure = (PurchaseFailure)other;
         // step is compared by reference, the other object fields through Objects2.equal and the
         // booleans directly; the first mismatch returns false.
         if (this.step != failure.step) {
            return false;
         } else if (!Objects2.equal(this.reason, failure.reason)) {
            return false;
         } else if (!Objects2.equal(this.productId, failure.productId)) {
            return false;
         } else if (!Objects2.equal(this.offerId, failure.offerId)) {
            return false;
         } else if (!Objects2.equal(this.orderId, failure.orderId)) {
            return false;
         } else if (!Objects2.equal(this.storeCode, failure.storeCode)) {
            return false;
         } else if (!Objects2.equal(this.storeMessage, failure.storeMessage)) {
            return false;
         } else if (this.isUserCancelled != failure.isUserCancelled) {
            return false;
         } else if (this.isSubscriptionChange != failure.isSubscriptionChange) {
            return false;
         } else if (this.billingFlowLaunched != failure.billingFlowLaunched) {
            return false;
         } else {
            return Objects2.equal(this.unexpectedError, failure.unexpectedError);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is a 31-multiplier chain in field order, starting from step; before each later
      // field is added, the running value is multiplied by 31.
      int result = ComposerErrors.hashString(
         ComposerErrors.hashString(this.step.hashCode() * 31, 31, this.reason), 31, this.productId
      );
      String offer = this.offerId;
      int errorHash = 0;
      int fieldHash;
      // fieldHash is reused for offerId and then storeCode; a null value contributes 0.
      if (offer == null) {
         fieldHash = 0;
      } else {
         fieldHash = offer.hashCode();
      }

      int combined = ComposerErrors.hashString((result + fieldHash) * 31, 31, this.orderId);
      Integer code = this.storeCode;
      if (code == null) {
         fieldHash = 0;
      } else {
         fieldHash = code.hashCode();
      }

      combined = ComposerErrors.hashBoolean(
         ComposerErrors.hashBoolean(
            ComposerErrors.hashBoolean(
               ComposerErrors.hashString((combined + fieldHash) * 31, 31, this.storeMessage),
               31,
               this.isUserCancelled
            ),
            31,
            this.isSubscriptionChange
         ),
         31,
         this.billingFlowLaunched
      );
      Throwable error = this.unexpectedError;
      if (error != null) {
         errorHash = error.hashCode();
      }

      // unexpectedError is added last with no further multiply, and null adds 0.
      return combined + errorHash;
   }

   @Override
   public final String toString() {
      // The output starts with "Failure(" rather than the class name.
      StringBuilder builder = new StringBuilder("Failure(step=");
      builder.append(this.step);
      builder.append(", reason=");
      builder.append(this.reason);
      builder.append(", productId=");
      // appendPair writes productId, the offerId label and value, and the orderId label, so the
      // next append supplies the orderId value.
      TextAppender.appendPair(builder, this.productId, ", offerId=", this.offerId, ", orderId=");
      builder.append(this.orderId);
      builder.append(", storeCode=");
      builder.append(this.storeCode);
      builder.append(", storeMessage=");
      builder.append(this.storeMessage);
      builder.append(", isUserCancelled=");
      builder.append(this.isUserCancelled);
      builder.append(", isSubscriptionChange=");
      // Given the label order, this writes isSubscriptionChange, the billingFlowLaunched label and
      // value, and the unexpectedError label; the error value follows.
      BuilderHelper.appendTwoFlags(", billingFlowLaunched=", ", unexpectedError=", builder, this.isSubscriptionChange, this.billingFlowLaunched);
      builder.append(this.unexpectedError);
      builder.append(")");
      return builder.toString();
   }
}
