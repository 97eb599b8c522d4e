/*
 * Holds the state of a suspended SessionManager2.start call; invokeSuspend stores the result, sets
 * the top bit of label and re-enters start with itself.
 */
package unnamed;

public final class ResumeContinuationImpl extends Continuation3 {
    public Object result;
    public int label;
    public final SessionManager2 owner;

    public ResumeContinuationImpl(SessionManager2 owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.start(this);
   }
}
