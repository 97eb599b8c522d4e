/*
 * Per-frame callback that sets the view's frame rate and decides whether the current frame should
 * render. It merges many activity signals into one needsEncode flag. It then picks a frame rate
 * from the limiter mode and the display's highest supported mode. When the mode has a positive fps
 * limit and a previous frame time exists, it also throttles against that time. Once throttling
 * passes, continuous mode renders; on-demand mode defers to the guard with needsEncode.
 */
package unnamed;

import android.view.Display;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RefreshRateDecision implements VoidCallback {
    public final AtomicBoolean pendingFlag;
    public final ExportToggle exportToggle;
    public final ExportToggle secondaryToggle;
    public final ConfigStore configStore;
    public final RenderState renderState;
    public final SettingsStore3 store;
    public final LazyValue cameraActiveState;
    public final SceneConfig sceneConfig;
    public final LazyValue recordingState;
    public final LazyValue captureState;
    public final ResourceLoader3 loader;
    public final ProgressView progressView;
    public final FrameRateMode source;
    /**
     * Timestamp of the frame being decided, compared against lastFrameNanos.
     */
    public final long frameTimeNanos;
    /**
     * A value of 0 means no previous frame, which skips throttling entirely; this method only
     * reads it.
     */
    public final AtomicLong lastFrameNanos;
    public final GuardState guard;

    public RefreshRateDecision(AtomicBoolean pendingFlag, ExportToggle exportToggle, ExportToggle secondaryToggle, ConfigStore configStore, RenderState renderState, SettingsStore3 store, LazyValue cameraActiveState, SceneConfig sceneConfig, LazyValue recordingState, LazyValue captureState, ResourceLoader3 loader, ProgressView progressView, FrameRateMode source, long frameTimeNanos, AtomicLong lastFrameNanos, GuardState guard) {
        this.pendingFlag = pendingFlag;
        this.exportToggle = exportToggle;
        this.secondaryToggle = secondaryToggle;
        this.configStore = configStore;
        this.renderState = renderState;
        this.store = store;
        this.cameraActiveState = cameraActiveState;
        this.sceneConfig = sceneConfig;
        this.recordingState = recordingState;
        this.captureState = captureState;
        this.loader = loader;
        this.progressView = progressView;
        this.source = source;
        this.frameTimeNanos = frameTimeNanos;
        this.lastFrameNanos = lastFrameNanos;
        this.guard = guard;
    }

    @Override
    public final Object invoke() {
        AtomicBoolean pendingFlag = this.pendingFlag;
        ExportToggle exportToggle = this.exportToggle;
        ExportToggle secondaryToggle = this.secondaryToggle;
        ConfigStore configStore = this.configStore;
        RenderState renderState = this.renderState;
        SettingsStore3 store = this.store;
        LazyValue cameraActiveState = this.cameraActiveState;
        SceneConfig sceneConfig = this.sceneConfig;
        LazyValue recordingState = this.recordingState;
        LazyValue captureState = this.captureState;
        ResourceLoader3 loader = this.loader;
        ProgressView progressView = this.progressView;
        FrameRateMode source = this.source;
        long frameTimeNanos = this.frameTimeNanos;
        AtomicLong lastFrameNanos = this.lastFrameNanos;
        GuardState guard = this.guard;
        boolean pendingFlagVal = pendingFlag.get();
        boolean exportToggleActive = exportToggle.value;
        int high;
        // high becomes 1 when the secondary toggle is on or the config session is active.
        if(!secondaryToggle.value && !configStore.session.isActive()) {
            high = 0;
        }
        else {
            high = 1;
        }

        boolean renderBusy = renderState.isBusy();

        boolean loadStarted = store.loadStarted;
        float loadProgress = store.resourceLoader.asyncGetLoadProgress();
        int low;
        // low becomes 1 while a load has started and progress is still below 1.0.
        if(loadStarted && loadProgress < 1f) {
            low = 1;
        }
        else {
            low = 0;
        }

        boolean recorderActive = (Boolean)cameraActiveState.getValue();
        int sceneHasData;
        if(sceneConfig.primary.active || sceneConfig.secondary.running) {
            sceneHasData = 1;
        }
        else {
            sceneHasData = 0;
        }

        boolean recordingActive = (Boolean)recordingState.getValue();
        int hasCapture;
        if(captureState.getValue() != null) {
            hasCapture = 1;
        }
        else {
            hasCapture = 0;
        }

        boolean loaderActive = loader.status.active;
        boolean needsEncode_flag;
        // Any single signal forces rendering. Camera activity counts only with scene data, and
        // recording counts only with an active loader and no capture yet.
        if(pendingFlagVal || exportToggleActive || high != 0 || renderBusy || low != 0 || recorderActive && sceneHasData != 0 || recordingActive && hasCapture == 0 && loaderActive) {
            needsEncode_flag = true;
        }
        else {
            needsEncode_flag = false;
        }

        // Highest refresh rate among the display's supported modes
        Float bestDisplayRate = null;
        Display display = progressView.display;
        if(display != null) {
            Display.Mode[] modes = display.getSupportedModes();
            // With no display, or a null or empty mode list, bestDisplayRate stays null.
            if(modes != null && modes.length != 0) {
                float maxRate = modes[0].getRefreshRate();
                int lastIndex = modes.length - 1;
                // Scans the remaining modes for the maximum; a single-mode array skips the loop.
                // Example: modes of 60, 90 and 120 Hz give 120.
                if(1 <= lastIndex) {
                    int index = 1;
                    while(true) {
                        maxRate = Math.max(maxRate, modes[index].getRefreshRate());
                        if(index == lastIndex) {
                            break;
                        }
                        ++index;
                    }
                }

                bestDisplayRate = Float.valueOf(maxRate);
            }
        }

        FrameRateMode limiter = source;

        boolean forceShow;
        // Continuous mode always keeps a rate, while on-demand mode does so only when needsEncode
        // is set. Any other mode hits unreachable and returns null.
        if(limiter instanceof ContinuousFrameRate) {
            forceShow = true;
        }
        else if(limiter instanceof OnDemandFrameRate) {
            forceShow = needsEncode_flag;
        }
        else {
            ErrorHandler.unreachable();
            return null;
        }

        float refreshRate;

        // Example: maxFps 30 on a 120 Hz display gives 30. With no maxFps the result is 120, and
        // with no display rate either it is 0.
        if(forceShow) {
            Integer fps = limiter.maxFps();
            if(fps != null) {
                int fps_int = fps.intValue();
                float fpsF = (float)fps_int;
                refreshRate = bestDisplayRate == null ? fpsF : Math.min(fpsF, bestDisplayRate.floatValue());
            }
            else {
                refreshRate = bestDisplayRate != null ? bestDisplayRate.floatValue() : 0f;
            }
        }
        else {
            // An idle on-demand frame sets the rate to 0.
            refreshRate = 0f;
        }

        progressView.setFrameRate(refreshRate);

        long last = lastFrameNanos.get();
        Float activeRefreshHz = null;

        Display display2 = progressView.display;
        Float refreshRate0 = display2 != null ? Float.valueOf(display2.getRefreshRate()) : null;

        long displayIntervalNanos = 0L;
        if(refreshRate0 != null && refreshRate0.floatValue() > 0f) {
            activeRefreshHz = refreshRate0;
            // Example: a 60 Hz display gives an interval of 16,666,666 ns.
            displayIntervalNanos = (long)(1e9 / activeRefreshHz.floatValue());
        }

        Integer fpsLimit = limiter.maxFps();
        int fpsLimitInt = fpsLimit == null ? 0 : fpsLimit.intValue();
        // Without a previous frame time or a positive limit, the mode decision is made without
        // throttling.
        if(last == 0L || fpsLimitInt <= 0) {
            if(limiter instanceof ContinuousFrameRate) {
                return Boolean.TRUE;
            }
            else if(limiter instanceof OnDemandFrameRate) {
                return Boolean.valueOf(guard.shouldRender(frameTimeNanos, needsEncode_flag));
            }
            else {
                ErrorHandler.unreachable();
                return null;
            }
        }

        // Skip the frame until the limit interval, rounded up to whole display frames, has passed
        long targetFrameNanos = 1_000_000_000L / fpsLimitInt;
        long elapsedNanos = frameTimeNanos - last;
        // Without a display interval this is a plain comparison: a 30 fps limit requires
        // 33,333,333 ns to have passed.
        if(displayIntervalNanos <= 0L) {
            if(elapsedNanos < targetFrameNanos) {
                return Boolean.FALSE;
            }

        }
        else {
            // Allows a quarter-frame tolerance and rounds the wait up to whole display frames.
            // Example: on 60 Hz with a 30 fps limit, the tolerance is 4,166,666 and the minimum is
            // 29,166,667, which is 2 frames, so 29,166,666 ns are required.
            long toleranceNanos = displayIntervalNanos / 4L;
            long minFrameNanos = targetFrameNanos - toleranceNanos;
            long framesToWait = minFrameNanos <= 0L ? 0L : (minFrameNanos + displayIntervalNanos - 1L) / displayIntervalNanos;
            // At least one display frame is always waited. Example: a 120 fps limit on 60 Hz gives
            // a minimum of 4,166,667, rounded to 1 frame, so 12,500,000 ns are required.
            if(framesToWait < 1L) {
                framesToWait = 1L;
            }

            long requiredNanos = displayIntervalNanos * framesToWait - toleranceNanos;
            if(elapsedNanos < requiredNanos) {
                return Boolean.FALSE;
            }
        }

        // Throttling passed, so the same mode decision as the early path applies.
        if(limiter instanceof ContinuousFrameRate) {
            return Boolean.TRUE;
        }
        else if(limiter instanceof OnDemandFrameRate) {
            return Boolean.valueOf(guard.shouldRender(frameTimeNanos, needsEncode_flag));
        }
        else {
            ErrorHandler.unreachable();
            return null;
        }
    }
}
