/*
 * Frame-playback callbacks in which onFrame and onComplete have no default here. The defaults
 * route stop and configuration changes to onComplete, report the listener as not skippable, return
 * DurationDefaults.NONE and ignore reset.
 */
package unnamed;

public interface PlayerListener extends LayerHandle {
    void onFrame(PointerEventInfo vaapiFrameRef, SampleMode sampleMode, long presentTimeUs);

    void onComplete();

    default void onStopped() {
        onComplete();
    }

    default boolean isSkippable() {
        return false;
    }

    default long getDuration() { return DurationDefaults.NONE; }

    default void onReset() {}

    @Override
    default void onConfigurationChange() { onComplete(); }
}
