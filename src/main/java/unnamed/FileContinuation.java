/*
 * Stores a suspended FileJobRunner.run call's state between resumptions: the context, tracker,
 * file and entry fields carry values across suspension, and label records the resume point.
 */
package unnamed;

import java.io.File;

public final class FileContinuation extends Continuation3 {

    public TaskContext context;

    public ProgressTracker tracker;

    public File file;

    public FileEntry entry;

    public Object result;

    public int label;

    public final FileJobRunner owner;

    public FileContinuation(FileJobRunner owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entering run with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        // The null first argument goes to run with this continuation.
        return owner.run(null, this);
    }
}
