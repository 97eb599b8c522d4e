/*
 * Decides, frame by frame, whether and when a video frame should be released, returning a code
 * from 0 to 5 and filling a FrameTimes with how early the frame is and its target release time.
 * enable, setReleaseMode, setOutputSurface and setPlaybackSpeed change the shared state that
 * decideFrameRelease reads: started, releaseMode, hasOutputSurface and playbackSpeed. A joining
 * deadline opened by startSyncWindow and closed by isReleaseDeferred holds back the release-mode
 * shortcuts while it lasts. Release times are compared with an anchor kept in releaseHelper and
 * then aligned to sampled vsync timing when a vsync source exists.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class FrameReleaseController {
    /**
     * Sentinel for unset times and deadlines; each check of whether a value is set compares
     * against it with equality.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final yea releaseHelper;
    public final jd5 videoSink;
    public final short timeoutMs;
    private final long allowedJoiningTimeMs;
    public sf9 clock;

    /**
     * Read as 0 to 3 in decideFrameRelease, where any other value reaches throwIllegalState; it
     * starts at 0 and setOutputSurface caps it at 1.
     */
    public int releaseMode;
    public boolean started;
    public boolean hasOutputSurface;
    /**
     * Set to the first elapsedRealtimeUs passed to decideFrameRelease after started is true; while
     * a call carries that same value, the timing block is skipped.
     */
    public long initialFrameTimeUs;
    public float playbackSpeed;
    public long startTimeMs;
    /**
     * Elapsed-realtime deadline of the joining window, or TIME_UNSET when no window is open.
     */
    public long timeoutDeadline;
    public boolean allowTimeout;
    public boolean droppedLastFrame;

    public FrameReleaseController(Context context, jd5 videoSink, long allowedJoiningTimeMs) {
        this.videoSink = videoSink;
        // Only the low 16 bits are kept, so 40000 becomes -25536; startSyncWindow uses the full
        // value instead.
        this.timeoutMs = (short) allowedJoiningTimeMs;
        this.allowedJoiningTimeMs = allowedJoiningTimeMs;
        this.releaseHelper = new yea(context);
        this.releaseMode = 0;
        this.initialFrameTimeUs = TIME_UNSET;
        this.timeoutDeadline = TIME_UNSET;
        this.playbackSpeed = 1.0f;
        this.clock = sf9.a;
    }

    public boolean isReleaseDeferred(boolean allowOverride) {
        // With allowOverride, release mode 3, or a dropped frame with no surface, defers at once
        // and also closes any joining window.
        if (allowOverride && (releaseMode == 3 || (droppedLastFrame && !hasOutputSurface))) {
            timeoutDeadline = TIME_UNSET;
            return true;
        }

        if (timeoutDeadline == TIME_UNSET) {
            return false;
        }

        // An open window defers until the clock reaches the deadline, then clears itself so later
        // calls return false without reading the clock.
        if (SystemClock.elapsedRealtime() < timeoutDeadline) {
            return true;
        } else {
            timeoutDeadline = TIME_UNSET;
            return false;
        }
    }

    /**
     * A non-positive allowed joining time leaves no deadline. When the flag is true, an open window does not
     * block the release-mode checks in decideFrameRelease.
     */
    public void startSyncWindow(boolean ignoreTimeout) {
        allowTimeout = ignoreTimeout;
        // Example: an allowed joining time of 5000 at elapsed realtime 20000 gives a deadline of
        // 25000.
        long deadline = this.allowedJoiningTimeMs > 0 ? SystemClock.elapsedRealtime() + this.allowedJoiningTimeMs : TIME_UNSET;
        timeoutDeadline = deadline;
    }

    public void enable() {
        started = true;
        startTimeMs = c9a.D(SystemClock.elapsedRealtime());
        releaseHelper.d = true;
        releaseHelper.b();

        // The vsync source is built only once, because releaseHelper.b is set true after the first
        // attempt even when no source was made, so a failed attempt is not retried.
        if (!releaseHelper.b) {
            DisplayManager displayManager = (DisplayManager) releaseHelper.a.getSystemService(Context.DISPLAY_SERVICE);
            VsyncSource vsyncSource = null;

            // The labeled block lets a Choreographer failure log a warning and skip sampler
            // creation, leaving vsyncSource null.
            createSampler:
            if (displayManager != null) {
                Choreographer choreographer;
                try {
                    choreographer = Choreographer.getInstance();
                } catch (RuntimeException e) {
                    Logger3.warn("VideoFrameReleaseHelper", "Vsync sampling disabled due to platform error", e);
                    break createSampler;
                }
                // API level 33 and above gets VsyncSamplerApi33; older releases get
                // VsyncSamplerLegacy.
                vsyncSource = Build.VERSION.SDK_INT >= 33 ?
                        new VsyncSamplerApi33(choreographer, displayManager) :
                        new VsyncSamplerLegacy(choreographer, displayManager);
            }

            releaseHelper.c = vsyncSource;
            releaseHelper.b = true;
        }

        // start runs on every enable, including when the source already existed from an earlier
        // call.
        if (releaseHelper.c != null) {
            releaseHelper.c.start();
        }

        releaseHelper.c(false);
    }

    public void setReleaseMode(int mode) {
        // Maps the incoming mode onto releaseMode: 0 becomes 1, 1 becomes 0, and 2 lowers the
        // current mode to at most 2, so 3 becomes 2 while 0 or 1 stays. Other values reach
        // throwIllegalState before releaseHelper.b() runs.
        switch (mode) {
            case 0:
                releaseMode = 1;
                break;
            case 1:
                releaseMode = 0;
                break;
            case 2:
                releaseMode = Math.min(releaseMode, 2);
                break;
            default:
                CrashReportEnqueuer.throwIllegalState();
                return;
        }
        releaseHelper.b();
    }

    public void setOutputSurface(Surface surface) {
        hasOutputSurface = surface != null;
        // Every surface change clears droppedLastFrame, so isReleaseDeferred stops deferring for
        // that reason until another frame is dropped.
        droppedLastFrame = false;

        yea helper = this.releaseHelper;

        // The helper is touched only when a different surface instance arrives; passing the same
        // surface again skips a(), the swap and c(true).
        if (helper.e != surface) {
            helper.a();
            helper.e = surface;
            helper.c(true);
        }

        // Mode 2 or 3 drops to 1, and 0 stays 0.
        releaseMode = Math.min(releaseMode, 1);
    }

    public void setPlaybackSpeed(float speed) {
        InternalUtils.checkArgumentFailed(speed > 0);

        // An unchanged speed returns before helper.h is written and helper.c(false) is called.
        if (speed == playbackSpeed) return;

        playbackSpeed = speed;
        releaseHelper.h = speed;
        releaseHelper.c(false);
    }

    public int decideFrameRelease(long positionUs, long elapsedRealtimeUs, long outputStreamStartPositionUs,
                                  long bufferPresentationTimeUs, boolean isLastFrame, boolean allowDropForDecoderInput,
                                  long durationUs, long nextBufferTimeUs, FrameTimes result) {
        // Both outputs start unset, so paths that return before the timing block leave
        // releaseTimeNs as TIME_UNSET.
        result.earlyUs = TIME_UNSET;
        result.releaseTimeNs = TIME_UNSET;

        if (started) {
            if (initialFrameTimeUs == TIME_UNSET) {
                initialFrameTimeUs = elapsedRealtimeUs;
            }
        }

        // Example: positionUs 1,050,000, elapsedRealtimeUs 1,000,000 and speed 2.0 give 25,000
        // before the started adjustment below.
        long earlyUs = (long) ((double) (positionUs - elapsedRealtimeUs) / playbackSpeed);

        if (started) {
            earlyUs -= c9a.D(SystemClock.elapsedRealtime()) - outputStreamStartPositionUs;
        }

        result.earlyUs = earlyUs;

        // A last frame gets here only when decoder-input dropping is allowed; otherwise code 3 is
        // returned at once.
        if (!isLastFrame || allowDropForDecoderInput) {
            if (hasOutputSurface) {
                boolean forceRelease;
                // An open joining window blocks every release-mode shortcut unless startSyncWindow
                // was called with true.
                if (timeoutDeadline != TIME_UNSET && !allowTimeout) {
                    forceRelease = false;
                } else {
                    switch (releaseMode) {
                        case 0:
                            forceRelease = started;
                            break;
                        case 1:
                            forceRelease = true;
                            break;
                        case 2:
                            forceRelease = elapsedRealtimeUs >= bufferPresentationTimeUs;
                            break;
                        case 3:
                            // Mode 3 forces release only once past the first frame, when earlyUs
                            // is below -30,000 and more than 100,000 has passed since startTimeMs
                            // was set in enable.
                            long elapsedMs = c9a.D(SystemClock.elapsedRealtime()) - startTimeMs;
                            forceRelease = started && initialFrameTimeUs != TIME_UNSET
                                    && initialFrameTimeUs != elapsedRealtimeUs
                                    && earlyUs < -30000L && elapsedMs > 100000L;
                            break;
                        default:
                            CrashReportEnqueuer.throwIllegalState();
                            return 0;
                    }
                }

                if (forceRelease) {
                    return 0;
                }

                // Before start, or while still on the first frame's elapsedRealtimeUs, timing is
                // skipped and code 5 is returned.
                if (started && elapsedRealtimeUs != initialFrameTimeUs) {
                    long currentTimeNs = System.nanoTime();
                    yea helper = this.releaseHelper;
                    // Raw target is the current nanoTime plus earlyUs multiplied by 1000.
                    long releaseTimeNs = result.earlyUs * 1000L + currentTimeNs;

                    // Start a new anchor whenever the frame position changes.
                    long lastPositionUs = helper.n;
                    if (positionUs != lastPositionUs) {
                        helper.o = helper.l;
                        helper.p = helper.m;
                        helper.q = lastPositionUs;
                        helper.j = helper.k;
                    }

                    // Prefer the release time expected from the anchor when it is close enough.
                    long anchorTimeUs = helper.o;
                    if (anchorTimeUs != -1L) {
                        float elapsedSinceAnchor;
                        float speed;
                        if (durationUs != TIME_UNSET) {
                            // With a known duration, the offset scales the distance from helper.o
                            // by durationUs; otherwise it is the position difference from helper.q
                            // times 1000. Either way it is divided by helper.h, the speed stored
                            // by setPlaybackSpeed.
                            elapsedSinceAnchor = (nextBufferTimeUs - anchorTimeUs) * durationUs;
                            speed = helper.h;
                        } else {
                            elapsedSinceAnchor = (positionUs - helper.q) * 1000L;
                            speed = helper.h;
                        }
                        long adjustmentNs = (long) (elapsedSinceAnchor / speed);
                        long expectedReleaseTimeNs = helper.p + adjustmentNs;
                        // The anchored time replaces the raw one only within 20,000,000 ns; a
                        // larger gap keeps the raw time and calls helper.b().
                        if (Math.abs(releaseTimeNs - expectedReleaseTimeNs) <= 20000000L) {
                            releaseTimeNs = expectedReleaseTimeNs;
                        } else {
                            helper.b();
                        }
                    }

                    // These three values become the next anchor when a later call arrives with a
                    // different positionUs.
                    helper.l = nextBufferTimeUs;
                    helper.m = releaseTimeNs;
                    helper.n = positionUs;

                    // Snap the release time to the vsync grid, keeping a stable bias near the midpoint.
                    VsyncSource vsyncSource = helper.c;
                    if (vsyncSource != null) {
                        long vsyncTimeNs = vsyncSource.sampledVsyncTimeNs;
                        long vsyncDurationNs = helper.c.vsyncDurationNs;
                        if (vsyncTimeNs != TIME_UNSET && vsyncDurationNs != TIME_UNSET) {
                            // Example with vsync at 0 and a 16,000,000 ns period: a release time
                            // of 22,000,000 gives previous 16,000,000 and next 32,000,000, so
                            // untilNext is 10,000,000 and sincePrevious 6,000,000.
                            long nextVsyncNs = (releaseTimeNs - vsyncTimeNs) / vsyncDurationNs * vsyncDurationNs + vsyncTimeNs;
                            long previousVsyncNs;
                            if (releaseTimeNs <= nextVsyncNs) {
                                previousVsyncNs = nextVsyncNs - vsyncDurationNs;
                            } else {
                                previousVsyncNs = nextVsyncNs;
                                nextVsyncNs += vsyncDurationNs;
                            }
                            long untilNextNs = nextVsyncNs - releaseTimeNs;
                            long sincePreviousNs = releaseTimeNs - previousVsyncNs;
                            long imbalanceNs = Math.abs(untilNextNs - sincePreviousNs);
                            long biasNs;
                            // Imbalance below a quarter period reuses helper.j, or if it is zero
                            // picks a quarter period biased toward the nearer vsync. Between a
                            // quarter and half a period the bias resets to 0, and from half a
                            // period up helper.j is kept. In the example, 4,000,000 is not below
                            // the quarter of 4,000,000, so the bias is 0.
                            if (imbalanceNs < vsyncDurationNs / 2L) {
                                long quarterVsyncNs = vsyncDurationNs / 4L;
                                if (imbalanceNs < quarterVsyncNs) {
                                    biasNs = helper.j;
                                    if (biasNs != 0L) {
                                        helper.k = biasNs;
                                    } else {
                                        if (untilNextNs < sincePreviousNs) {
                                            quarterVsyncNs = -quarterVsyncNs;
                                        }
                                        helper.k = quarterVsyncNs;
                                        biasNs = quarterVsyncNs;
                                    }
                                } else {
                                    biasNs = 0L;
                                    helper.k = 0L;
                                }
                            } else {
                                biasNs = helper.j;
                                helper.k = biasNs;
                            }
                            // The earlier vsync wins when it is at least as close as the later one
                            // after bias, and the result is moved back by 80 percent of a period.
                            // In the example, 16,000,000 minus 12,800,000 gives 3,200,000.
                            releaseTimeNs = (untilNextNs + biasNs >= sincePreviousNs ? previousVsyncNs : nextVsyncNs)
                                    - vsyncDurationNs * 80L / 100L;
                        }
                    }

                    result.releaseTimeNs = releaseTimeNs;
                    // earlyUs is recomputed from the snapped release time, so the thresholds below
                    // use the adjusted value.
                    earlyUs = (releaseTimeNs - currentTimeNs) / 1000L;
                    result.earlyUs = earlyUs;

                    boolean shouldForceRelease = timeoutDeadline != TIME_UNSET && !allowTimeout;

                    // A true result from videoSink.R0 takes precedence over every lateness check
                    // and returns 4.
                    if (videoSink.R0(earlyUs, elapsedRealtimeUs, allowDropForDecoderInput, shouldForceRelease)) {
                        return 4;
                    }

                    // More than 30,000 late without decoder-input dropping gives 3 while a joining
                    // window blocks shortcuts, else 2. Up to 50,000 early gives 1, and anything
                    // earlier falls through to 5.
                    if (result.earlyUs < -30000L && !allowDropForDecoderInput) {
                        return shouldForceRelease ? 3 : 2;
                    }

                    if (result.earlyUs <= 50000L) {
                        return 1;
                    }
                }
                return 5;
            } else {
                // Without a surface, R0 is asked with its last argument true. A started frame
                // under 30,000 early is code 3. Otherwise the frame is marked dropped, which lets
                // isReleaseDeferred defer when called with allowOverride.
                if (videoSink.R0(earlyUs, elapsedRealtimeUs, allowDropForDecoderInput, true)) {
                    return 4;
                }

                if (started && result.earlyUs < 30000L) {
                    return 3;
                }

                droppedLastFrame = true;
                return 5;
            }
        } else {
            return 3;
        }
    }
}
