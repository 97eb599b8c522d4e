/*
 * Callback interface for player events such as start, pause, stop, seek, buffering, volume and
 * track changes, plus session end. Every method has an empty default body, so an implementer
 * overrides only the events it needs, and all but onSessionEnded receive an EventTime.
 */
package unnamed;

public interface PlayerEventListener {
    default void onBuffering(EventTime eventTime, long time, long value) {
    }

    default void onBufferSize(EventTime eventTime, long time, int first, int second) {
    }

    default void onDrmKeys(EventTime eventTime, long time, Payload payload) {
    }

    default void onPaused(EventTime eventTime) {
    }

    default void onPositionChanged(EventTime eventTime, long time) {
    }

    default void onProgress(EventTime eventTime, long time, long value) {
    }

    default void onSeeked(EventTime eventTime, long time, SeekInfo seekInfo) {
    }

    default void onSessionEnded(ModelRequest modelRequest) {
    }

    default void onStarted(EventTime eventTime) {
    }

    default void onStopped(EventTime eventTime) {
    }

    default void onTimelineUpdated(EventTime eventTime, long time, Payload payload) {
    }

    default void onTrackChanged(EventTime eventTime, long time, StatusSource statusSource) {
    }

    default void onVolumeChanged(EventTime eventTime, int value) {
    }
}
