/*
 * Holds the values a suspended call on owner keeps between resumptions, and resumes by calling
 * back into owner with itself.
 */
package unnamed;

/**
 * Kotlin coroutine state machine class.
 */
public final class ContinuationState2 extends Continuation3 {
   public jc3 scope;
   public Session2 session;
   public CoroutineJob pending;
   public Object firstValue;
   public Object secondValue;
   public Object resultValue;
   public int stateBits;
   public final gv8 owner;

   public ContinuationState2(final gv8 owner, final Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // Sets the top bit while keeping the lower bits, then re-enters owner.a with this object as
      // the continuation.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.a(null, this);
   }
}
