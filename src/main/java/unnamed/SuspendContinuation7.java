/*
 * Continuation that, when resumed, stores the result in host, sets the top bit of source, and
 * calls packageArchive on the holder again with null request and file, passing itself as the
 * continuation.
 */
package unnamed;

import java.io.File;

public final class SuspendContinuation7 extends Continuation3 {
    public Object host;
    public final MultiRoleHolder store;
    public ArchiveItem cursor;
    public ArchiveRequest path;
    public File score;
    public SplitContext role;
    public ArchiveOutput output;
    public int source;

    public SuspendContinuation7(MultiRoleHolder holder, Continuation3 completion) {
        super(completion);
        this.store = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) throws ExtractionException {
        this.host = result;
        this.source |= 0x80000000;
        return this.store.packageArchive((ArchiveRequest) null, (File) null, this);
    }
}
