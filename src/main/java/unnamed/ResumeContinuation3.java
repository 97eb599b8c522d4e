/*
 * A suspend frame for ResumableTask.execute. Its fields keep the owner, the item list, the loop
 * counters and the last result between suspensions, and `label` records where execution resumes.
 */
package unnamed;

import java.util.List;

public final class ResumeContinuation3 extends Continuation3
{
    public final ResumableTask parent;
    public DownloadController owner;
    public List items;
    public int index;
    public int count;
    public Object result;
    public int label;
    
    public ResumeContinuation3(final ResumableTask parent, final Continuation2 continuation2) {
        super(continuation2);
        this.parent = parent;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this frame as resumed before re-entering the task
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument together with this frame, so execute continues from
        // the saved label and fields rather than starting over.
        return this.parent.execute(null, this);
    }
}
