/*
 * Holds the suspended state of a LocalDataCleaner.clear call: invokeSuspend saves the resumed
 * result, sets label's sign bit and calls clear again with this object.
 */
package unnamed;

public final class ContinuationState extends Continuation3 {
   public String spilledText;
   public Object result;
   public int label;
   public final LocalDataCleaner cleaner;

   public ContinuationState(LocalDataCleaner cleaner, Continuation3 completion) {
      super(completion);
      this.cleaner = cleaner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.cleaner.clear(null, null, this);
   }
}
