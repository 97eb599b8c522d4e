/*
 * Smooths the ratio of system-time steps to presentation-time steps: update clamps each ratio to
 * the range from 0 to an upper bound and blends it into smoothedFrameRate, reset restarts from
 * that upper bound, and setMaxFrameRate sets the bound to 1/f and then resets. The value
 * -9223372036854775807L marks a missing previous time.
 */
package unnamed;

import android.util.Range;

public final class FrameRateSmoother {
    public Range frameRateRange = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d));
    public double smoothedFrameRate = ((Double) frameRateRange.getUpper()).doubleValue();
    public long lastPresentationTime = -9223372036854775807L;
    public long lastSystemTime = -9223372036854775807L;

    public final void update(long presentationTime, long systemTime) {
        double deltaSystemTime;
        d30.x(presentationTime != -9223372036854775807L);
        d30.x(systemTime != -9223372036854775807L);
        long previousPresentationTime = this.lastPresentationTime;
        long previousSystemTime;
        if (previousPresentationTime != -9223372036854775807L && (previousSystemTime = this.lastSystemTime) != -9223372036854775807L && presentationTime != previousPresentationTime) {
            // Example: previous times (0, 0) and new times (1000, 50) give 50 / 1000 = 0.05.
            deltaSystemTime = (double) (systemTime - previousSystemTime) / (presentationTime - previousPresentationTime);
        } else {
            // With no earlier sample, or with a repeated presentation time that would divide by
            // zero, the upper bound is used instead.
            deltaSystemTime = ((Double) this.frameRateRange.getUpper()).doubleValue();
        }
        // The new sample weighs 0.2 and the history 0.8: with upper bound 1.0, a ratio of 0.05
        // turns a starting value of 1.0 into 0.05 * 0.2 + 1.0 * 0.8 = 0.81.
        this.smoothedFrameRate = ((((Double) this.frameRateRange.clamp(Double.valueOf(deltaSystemTime))).doubleValue() * 0.20000000298023224d) + (this.smoothedFrameRate * 0.800000011920929d));
        this.lastPresentationTime = presentationTime;
        this.lastSystemTime = systemTime;
    }

    public final void reset() {
        this.smoothedFrameRate = ((Double) this.frameRateRange.getUpper()).doubleValue();
        this.lastPresentationTime = -9223372036854775807L;
        this.lastSystemTime = -9223372036854775807L;
    }

    public final void setMaxFrameRate(float f) {
        d30.x(f > 0.0f);
        this.frameRateRange = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / f));
        reset();
    }
}
