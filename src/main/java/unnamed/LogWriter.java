/*
 * A Writer that sends text to the Android debug log under the FragmentManager tag, one log entry
 * per line. Characters collect in a buffer, and a newline, flush or close emits the buffer as one
 * entry and clears it. An empty buffer emits nothing.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);
    public final void flushLine() {
        StringBuilder stringBuilder = this.buffer;
        if (stringBuilder.length() > 0) {
            Log.d("FragmentManager", stringBuilder.toString());
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override
    public final void close() {
        this.flushLine();
    }

    @Override
    public final void flush() {
        this.flushLine();
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        for(int i = 0; i < count; ++i) {
            char c = chars[offset + i];
            // The newline itself is never buffered, so two newlines in a row produce a single
            // entry rather than an empty one.
            if (c == '\n') {
                this.flushLine();
            } else {
                this.buffer.append(c);
            }
        }

    }
}
