/*
 * Suspension frame for AppUtil2.shareAppLogs. It keeps a Context, the last result and a label
 * across resumptions.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends Continuation3 {
    public Context context;
    public Object result;
    public int label;

    public ContextContinuation(final Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label before calling shareAppLogs again with this frame marks
        // the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return AppUtil2.shareAppLogs(null, this);
    }
}
