/*
 * Continuation for owner.download. Its fields hold the locals that download keeps across
 * suspension points. invokeSuspend stores the incoming result, sets the top bit of resumeState and
 * calls download again with null arguments and this continuation, so the state kept here drives
 * the resumed call.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class SuspendRestartContinuation extends BaseContinuation {
    public int resumeState;
    public DraftRecord client;
    public File targetFile;
    public ExportRequest request;
    public SourceStream sourceStream;
    public Ref sink;
    public List pending;
    public ModelSession result;
    public long startedAtMillis;
    public boolean completed;
    public ModelKey bufferPool;
    public List urls;
    public ProgressListener progressListener;
    public DownloadFunction downloader;
    public LocalUploadCompleteRequest decoderOptions;
    public KeyHandle cacheWriter;
    public ResponseHandler responseHandler;
    public Object rawResult;
    public final DraftRepoHolder owner;
    public SuspendRestartContinuation(DraftRepoHolder viewHolder, BaseContinuation completion) {
        super(completion);
        this.owner = viewHolder;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.rawResult = p0;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.download(null, null, this);
    }
}
