/*
 * When resumed, this continuation stores the result, sets the top bit of labelBits and calls
 * collector.collectResult again with a null value and itself.
 */
package unnamed;

public final class FlowContinuation extends ez1 {
   public Object result;
   public int labelBits;
   public final ResultCollector collector;

   public FlowContinuation(ResultCollector collector, dz1 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.collector.collectResult(null, this);
   }
}
