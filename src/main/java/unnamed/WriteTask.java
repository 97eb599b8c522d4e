/*
 * Runnable that sets the session's current index and reads through a reader over the connection's
 * stream. It then delivers the result to the session and, if requested, flushes it.
 */
package unnamed;

import java.io.IOException;

public final class WriteTask implements Runnable {
    public final StreamSession target;
    public final int index;
    public final boolean flush;

    public WriteTask(StreamSession target, int index, boolean flush) {
        this.target = target;
        this.index = index;
        this.flush = flush;
    }

    @Override
    public final void run() {
        StreamSession target = this.target;
        // begin runs outside the try, so any exception it throws is not caught here.
        target.begin();
        try {
            target.currentIndex = index;
            DataStream source = target.connection.openStream();
            StreamByteReader reader = new StreamByteReader();
            reader.input = source;
            target.deliver(target.read(reader));
            if (flush) {
                target.flush();
            }
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }
}
