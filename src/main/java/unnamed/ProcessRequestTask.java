/*
 * Runnable that asks its owner RequestProcessor to process one request and adds any non-null
 * result to the owner's results.
 */
package unnamed;

public final class ProcessRequestTask implements Runnable {
    public final byte mode;
    public final RequestProcessor owner;
    public final ProcessRequest request;

    @Override
    public final void run() {
        // Both mode branches do the same work: a null result from process is dropped and nothing
        // is added.
        if (this.mode != 0) {
            ProcessResult processResult = this.owner.process(this.request);
            if (processResult != null) {
                this.owner.results.add(processResult);
                return;
            }
            return;
        }
        ProcessResult processResult2 = this.owner.process(this.request);
        if (processResult2 != null) {
            this.owner.results.add(processResult2);
        }
    }

    public ProcessRequestTask(RequestProcessor requestProcessor, ProcessRequest processRequest, byte b) {
        this.mode = b;
        this.owner = requestProcessor;
        this.request = processRequest;
    }
}
