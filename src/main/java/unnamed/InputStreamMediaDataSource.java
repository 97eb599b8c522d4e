package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamMediaDataSource extends MediaDataSource {
    /**
     * -1 means the position is unknown and the next read must seek.
     */
    public long position;
    public final SeekableOrderedInputStream stream;

    public InputStreamMediaDataSource(SeekableOrderedInputStream inputStream) {
        super();
        this.stream = inputStream;
    }

    /**
     * Does nothing, so the wrapped stream is left open.
     */
    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 reports an unknown size to MediaDataSource callers.
        return -1L;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int length) {
        SeekableOrderedInputStream stream = this.stream;
        InputStream delegate = stream.source;
        if (length == 0) {
            return 0;
        }

        try {
            if (position < 0) {
                return -1;
            }
            // Seek if the request does not continue from the last read
            if (this.position != position) {
                stream.seekTo(position);

                this.position = position;
            }

            // Asks for the full requested length; the stream may return fewer bytes.
            int toRead = length;
            int r = stream.read(buffer, offset, toRead);
            if (r >= 0) {
                this.position += r;
                return r;
            }


        } catch (IOException xe) {
        }

        // On error or end of stream, reset the position so the next request seeks again
        this.position = -1;
        return -1;
    }

}
