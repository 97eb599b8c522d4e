/*
 * Continuation state for PurchaseProcessor.verifyPurchase. invokeSuspend stores the result, sets
 * the sign bit of label and calls verifyPurchase again with two null arguments and this object, so
 * the saved fields are available to it.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {
   public final PurchaseProcessor owner;
   public Object result;
   public int label;
   public ActiveSubscriptionPurchase reader;
   public PurchaseSuccess writer;
   public AuthFailure channel;


   public ResumeContinuation(PurchaseProcessor owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.verifyPurchase(null, null, this);
   }
}
