/*
 * Suspension frame for collect. It keeps the collector, savedKey and index across a suspension,
 * and invokeSuspend records the result, sets label's high bit and calls the owner's collect again
 * with this frame.
 */
package unnamed;

import java.io.Serializable;

public final class ResumableContinuationWrapper3 extends Continuation3 {
   public Object result;
   public int label;
   public FlowCollector collector;
   public Serializable savedKey;
   public int index;
   public final FlowOwner owner;

   public ResumableContinuationWrapper3(FlowOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
