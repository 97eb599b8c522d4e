/*
 * Shared per-file load record: the file, a one-shot latch for waiters, a started flag, and a
 * volatile result readable across threads.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileLoadState {
    public final File file;
    public final CountDownLatch latch;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public volatile LoadedValue value;

    public FileLoadState(File file) {
        this.file = file;
        this.latch = new CountDownLatch(1);
    }
}
