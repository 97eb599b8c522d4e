/*
 * Holds the saved locals and label of a suspended DraftSyncManager.syncPhotoToLegacy call.
 * invokeSuspend stores the incoming result, sets label's top bit, and calls that method again with
 * this object.
 */
package unnamed;

public final class ResumingContinuation2 extends Continuation3 {
    public SyncEntry L$0;
    public SyncTarget L$1;
    public SyncEntry L$2;
    public int I$0;
    public Object result;
    public int label;
    public final DraftSyncManager this$0;

    public ResumingContinuation2(DraftSyncManager draftSyncManager, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = draftSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.syncPhotoToLegacy(null, null, this);
    }
}
