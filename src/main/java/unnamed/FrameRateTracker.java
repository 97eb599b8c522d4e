/*
 * Estimates a steady frame rate from frame timestamps and reports changes to a FrameRateListener.
 * onNextFrame feeds each new timestamp into the current SampleWindow. When that window loses sync,
 * a second candidate window is restarted from the previous timestamp and fed alongside it. Once
 * the candidate syncs, the two windows swap. After every accepted frame, updateFrameRate derives
 * the rate from the current window's matched average interval and calls the listener only when the
 * change passes a threshold.
 */
package unnamed;

public final class FrameRateTracker {
    public long frameCount;
    public long lastTimestamp;
    public final FrameRateListener listener;
    public SampleWindow current;
    public SampleWindow pending;
    public boolean inSwitch;
    public int sampleCount;
    public float reportedRate;
    public float lastRate;

    public FrameRateTracker(FrameRateListener listener) {
        this.listener = listener;
        current = new SampleWindow();
        pending = new SampleWindow();
        // Long.MIN_VALUE + 1 marks that no frame has been seen yet, so the first frame can never
        // start a candidate window.
        lastTimestamp = -9223372036854775807L;
        // -1 means no known rate, both for the reported value and for the last value sent to the
        // listener.
        reportedRate = -1.0f;
        lastRate = -1.0f;
    }

    /**
     * Returns the mean of the current window's matched intervals, 0 when none have matched yet,
     * and the no-frame sentinel when the window is not synced.
     */
    public final long averageInterval() {
        if (current.isSynced()) {
            SampleWindow window = current;
            if (window.matchedFrameCount != 0L) {
                return window.matchedDurationSum / window.matchedFrameCount;
            }
            return 0L;
        } else {
            return -9223372036854775807L;
        }
    }

    public final void onNextFrame(long timestamp) {
        // A repeated timestamp is ignored completely: no counter changes and no rate update runs.
        if (timestamp == lastTimestamp) {
            return;
        }
        frameCount++;
        current.addFrame(timestamp);
        if (current.isSynced()) {
            if (inSwitch) {
                inSwitch = false;
            }
        } else if (lastTimestamp != -9223372036854775807L) {
            // Restart the candidate window unless it is already running and its last frame was not flagged
            if (inSwitch) {
                // The index reads the flag of the newest frame from a 15-slot ring, for example
                // frameCount 17 gives slot (17 - 1) % 15 = 1.
                if (pending.frameCount != 0L && pending.outlierFlags[(int) ((pending.frameCount - 1) % 15L)]) {
                    pending.reset();
                    pending.addFrame(lastTimestamp);
                }
            } else {
                pending.reset();
                pending.addFrame(lastTimestamp);
            }
            inSwitch = true;
            pending.addFrame(timestamp);
        }
        // The swap reuses the old current window as the next candidate buffer rather than
        // allocating a new one.
        if (inSwitch && pending.isSynced()) {
            SampleWindow temp = current;
            current = pending;
            pending = temp;
            inSwitch = false;
        }
        lastTimestamp = timestamp;
        // Counts consecutive frames processed while the current window is unsynced, and drops back
        // to 0 on any synced frame.
        sampleCount = !current.isSynced() ? sampleCount + 1 : 0;
        updateFrameRate();
    }

    public final void updateFrameRate() {
        boolean synced = current.isSynced();
        float rate;
        if (synced) {
            SampleWindow window = current;
            long count = window.matchedFrameCount;
            // For example, a matched sum of 166,666,660 over 10 frames gives an interval of
            // 16,666,666, and 1E9 divided by that is about 60.0.
            rate = (float) (1E09 / (count != 0L ? window.matchedDurationSum / count : 0L));
        } else {
            rate = reportedRate;
        }

        if (rate != lastRate) {
            // Moves to or from -1 skip the epsilon test, but a drop to -1 is reported only once
            // sampleCount reaches 30 unsynced frames; at 29 the old rate stays.
            if (rate == -1.0f || lastRate == -1.0f) {
                if (rate == -1.0f && sampleCount < 30) {
                    return;
                }
            } else {
                // A window spanning at least five seconds allows finer updates
                float epsilon = synced && current.matchedDurationSum >= 5_000_000_000L ? 0.1f : 1.0f;
                if (!(Math.abs(rate - lastRate) >= epsilon)) {
                    return;
                }
            }
            lastRate = rate;
            listener.onFrameRateChanged(rate);
        }
    }
}
