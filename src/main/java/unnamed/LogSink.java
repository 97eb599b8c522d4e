/*
 * Named log target: appends timestamped text, returns its bytes, clears, closes.
 */
package unnamed;

public interface LogSink {
    void clear();

    void close();

    String getName();

    void append(long time, String text);

    byte[] readBytes();
}
