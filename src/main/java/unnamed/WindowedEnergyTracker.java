/*
 * Collects timestamped float vectors of a fixed size in a 20-slot ring. It fits a least-squares
 * slope for each dimension over the recent samples, then pays that slope out as an exponentially
 * decaying output. Callers add samples, call estimateTrend with the current time to fill state and
 * set active, then call updateEnvelope repeatedly until the trend drops below threshold.
 * estimateTrend writes the shared state array and active flag, updateEnvelope decays them, and any
 * new sample or reset clears them.
 */
package unnamed;

import java.util.Arrays;

public final class WindowedEnergyTracker {
    public final byte dimensions;
    public final float threshold;
    public final float maxNorm;
    public final float minNorm;
    // Ring buffer of the last 20 samples and their timestamps.
    public final double[] timestamps;
    public final float[][] samples;
    public final float[] state;
    public boolean active;
    public int index;
    public int count;

    public WindowedEnergyTracker(int dimensions, float threshold, float maxValue, float minNorm) {
        this.dimensions = (byte) dimensions;
        this.threshold = threshold;
        this.maxNorm = maxValue;
        this.minNorm = minNorm;
        if (dimensions <= 0) {
            ArgumentChecks.illegalArgument(ComposerErrors.concat(dimensions, "dimensions must be > 0, was "));
            throw null;
        }
        this.timestamps = new double[20];
        float[][] samples = new float[20][];
        for (int i = 0; i < 20; ++i) {
            samples[i] = new float[this.dimensions];
        }
        this.samples = samples;
        this.state = new float[this.dimensions];
    }

    public final void addSample(double timestamp, float... values) {
        if (values.length == this.dimensions) {
            if (this.active) {
                // A new sample makes a running trend stale, so the output state is cleared before
                // the sample is stored.
                this.reset();
            }
            final float[] sample = this.samples[this.index];
            final int length = values.length;
            sample.getClass();
            System.arraycopy(values, 0, sample, 0, length);
            this.timestamps[this.index] = timestamp;
            // index points at the slot the next sample overwrites, and count stops at 20. After 25
            // samples, index is 5, count is 20 and slot 5 holds the oldest sample.
            this.index = (this.index + 1) % 20;
            if (this.count < 20) {
                ++this.count;
            }
            return;
        }
        ArgumentChecks.illegalArgument(BuilderHelper.joinMessage("expected ", this.dimensions, values.length, " values, got "));
    }

    // Writes the portion of the estimated trend consumed over the elapsed time and decays the rest.
    public final boolean updateEnvelope(float elapsed, float[] out) {
        out.getClass();
        // Only the first dimensions entries are zeroed, so out must be at least that long; an
        // inactive tracker yields a zero vector.
        Arrays.fill(out, 0, this.dimensions, 0.0f);
        if (!this.active) {
            return false;
        }
        final float timeConstant = 0.35f;
        float clampedElapsed;
        // NaN and infinite elapsed times fail this test and, like negative ones, count as no time
        // passing.
        if (!(Math.abs(elapsed) <= Float.MAX_VALUE)) {
            clampedElapsed = 0.0f;
        } else {
            clampedElapsed = elapsed;
            if (elapsed < 0.0f) {
                clampedElapsed = 0.0f;
            }
        }
        if (Math.abs(timeConstant) > Float.MAX_VALUE) {
            this.reset();
            return false;
        }
        final float decay = (float)Math.exp(-clampedElapsed / 0.35f);
        // gain is the integral of exp(-s/0.35) from 0 to elapsed, so out is the distance covered
        // by a velocity decaying with time constant 0.35. For elapsed 0.35, decay is about 0.368
        // and gain about 0.221.
        final float gain = (1.0f - decay) * timeConstant;
        for (int i = 0; i < this.dimensions; ++i) {
            out[i] = gain * this.state[i];
            this.state[i] *= decay;
        }
        // Once the decayed trend is shorter than threshold, the tracker deactivates and later
        // calls return zeros.
        if (this.norm(this.state) < this.threshold) {
            this.reset();
        }
        return this.active;
    }

    public final int ringIndex(int offset) {
        // Maps a logical position (0 is the oldest stored sample) to its slot, and adding 40 keeps
        // the sum non-negative. With index 5 and count 20, offset 0 gives slot 5 and offset 19
        // gives slot 4.
        return (this.index - this.count + offset + 40) % 20;
    }

    public final float norm(final float[] array) {
        float sum = 0.0f;
        for (int i = 0; i < this.dimensions; ++i) {
            sum += array[i] * array[i];
        }
        return (float)Math.sqrt(sum);
    }

    public final boolean estimateTrend(final double now) {
        // The previous trend is cleared first, so every false return leaves the tracker inactive
        // with zero state.
        this.reset();
        if (Math.abs(0.35f) > Float.MAX_VALUE) {
            return false;
        }
        if (this.count < 2) {
            return false;
        }
        final int latestIndex = this.ringIndex(this.count - 1);
        // A newest sample more than 0.04 older than now is too stale to extrapolate from.
        if (now - this.timestamps[latestIndex] > 0.04) {
            return false;
        }
        // Count the most recent samples that lie within the look-back window.
        int windowSize;
        for (windowSize = 0; windowSize < this.count; ++windowSize) {
            final int position = this.count - 1 - windowSize;
            final int slot = this.ringIndex(position);
            // The two newest samples are always kept. Older ones are added until one lies more
            // than 0.1 before the newest, so windowSize is at least 2 after the loop.
            if (windowSize >= 2 && this.timestamps[latestIndex] - this.timestamps[slot] > 0.10000000149011612) {
                break;
            }
        }
        if (windowSize < 2) {
            return false;
        }
        final int start = this.count - windowSize;
        final double latestTime = this.timestamps[this.ringIndex(this.count - 1)];
        double timeSum = 0.0;
        for (int i = start; i < this.count; ++i) {
            // Times are taken relative to the newest sample, which keeps the sums small.
            timeSum += this.timestamps[this.ringIndex(i)] - latestTime;
        }
        final double meanTime = timeSum / windowSize;
        double timeVariance = 0.0;
        for (int i = start; i < this.count; ++i) {
            final double deviation = this.timestamps[this.ringIndex(i)] - latestTime - meanTime;
            timeVariance += deviation * deviation;
        }
        // When all window timestamps are equal, the variance is zero and no slope is defined.
        if (timeVariance <= 0.0) {
            return false;
        }
        // Least-squares slope of each dimension against time.
        for (int dim = 0; dim < this.dimensions; ++dim) {
            double valueSum = 0.0;
            for (int i = start; i < this.count; ++i) {
                valueSum += this.samples[this.ringIndex(i)][dim];
            }
            final double meanValue = valueSum / windowSize;
            double covariance = 0.0;
            for (int i = start; i < this.count; ++i) {
                final int slot = this.ringIndex(i);
                final double deviation = this.timestamps[slot] - latestTime - meanTime;
                covariance += deviation * (this.samples[slot][dim] - meanValue);
            }
            // For example, values 0 and 1 at relative times -0.02 and 0 give a covariance of 0.01
            // over a variance of 0.0002, a slope of 50.
            this.state[dim] = (float)(covariance / timeVariance);
        }
        final float norm = this.norm(this.state);
        float scale = 1.0f;
        // Scaling keeps the direction and caps the length at maxNorm, so a slope (3, 4) of length
        // 5 with maxNorm 2 becomes (1.2, 1.6).
        if (norm > this.maxNorm && norm > 0.0f) {
            scale = this.maxNorm / norm;
        }
        for (int dim = 0; dim < this.dimensions; ++dim) {
            this.state[dim] *= scale;
        }
        int nonFinite = 0;
        for (final float component : this.state) {
            // Only infinite components are caught here. A NaN component makes the norm NaN, which
            // fails the comparison below and also leaves the tracker inactive.
            if (Math.abs(component) > Float.MAX_VALUE) {
                nonFinite = 1;
                break;
            }
        }
        int active;
        // The trend must reach both threshold and minNorm; below either, active is cleared and
        // state is zeroed.
        if (nonFinite == 0 && this.norm(this.state) >= Math.max(this.threshold, this.minNorm)) {
            active = 1;
        }
        else {
            active = 0;
        }
        if (!(this.active = active != 0)) {
            Arrays.fill(this.state, 0, this.state.length, 0.0f);
        }
        return this.active;
    }

    public final void reset() {
        this.active = false;
        // Only the trend is cleared; stored samples, index and count stay, so a later
        // estimateTrend can reuse them.
        Arrays.fill(this.state, 0, this.state.length, 0.0f);
    }
}
