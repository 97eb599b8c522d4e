/*
 * Sends a file as an OkHttp request body and reports upload progress through a callback. a() gives
 * the file's current length and b() the stored media type. d copies the file to the given sink in
 * 8192-byte chunks via E. After each chunk it passes the running byte total to progressListener,
 * on the thread that calls d.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ProgressFileRequestBody extends RequestBody {
    public final File file;
    public final MediaType contentType;
    public final ClosureDispatch progressListener;

    public ProgressFileRequestBody(File file, MediaType contentType, ClosureDispatch progressListener) {
        // Throws NullPointerException at construction when file is null, instead of failing later
        // during the write.
        file.getClass();
        this.file = file;
        this.contentType = contentType;
        this.progressListener = progressListener;
    }

    @Override
    public final long a() {
        return this.file.length();
    }

    @Override
    public final MediaType b() {
        return this.contentType;
    }

    @Override
    public final void d(rr0 sink) {
        try {
            File file = this.file;
            // Length is read once before streaming and serves only as the upper bound for reported
            // progress.
            long length = file.length();
            byte[] buffer = new byte[8192];
            FileInputStream inputStream = new FileInputStream(file);
            long uploaded = 0L;
            try {
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    sink.E(buffer, read);
                    // Capping at the starting length keeps progress within bounds if the file
                    // grows mid-upload: for length 10000 the reports are 8192 and then min(10000,
                    // 16384) = 10000.
                    uploaded = Math.min(length, uploaded + read);
                    this.progressListener.invoke(Long.valueOf(uploaded));
                }
            } catch (Throwable e) {
                // Closes the stream on a failed read or write while still rethrowing the original
                // Throwable, so the caller sees the real cause.
                try {
                    throw e;
                } finally {
                    AppUtilKt.closeQuietly(inputStream, e);
                }
            }
            // Reached only after end of file (read returned a negative count), so the stream is
            // closed exactly once on the normal path.
            inputStream.close();
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException from opening or reading the file escape
            // d unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
