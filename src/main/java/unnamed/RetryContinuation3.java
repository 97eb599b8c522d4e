/*
 * Continuation that records a resumed result and re-enters owner.loadAsset with itself.
 */
package unnamed;

public final class RetryContinuation3 extends Continuation3 {
    public final AssetStorage owner;
    public Object result;
    public int label;

    public RetryContinuation3(AssetStorage owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while leaving its low bits intact, then calls loadAsset,
        // which can read result and label from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAsset(null, null, this);
    }
}
