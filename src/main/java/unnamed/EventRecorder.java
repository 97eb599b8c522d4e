/*
 * Contract for an event sink with start, stop, flush and shutdown calls plus three ways to log an
 * event.
 */
package unnamed;

import android.os.Bundle;

public interface EventRecorder {
    void start();

    void stop();

    void flush();

    void logEvent(int eventCode, EventType eventType, long eventTimestamp, int result);

    void recordSample(long eventCode, int eventType, int eventTimestamp, int result);

    void logBundle(Bundle event);

    void shutdown();
}
