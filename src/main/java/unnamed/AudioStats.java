/*
 * Immutable value holder for an audio state code, amplitude, recorded byte count and an optional
 * error, with value-based equality, hashing and a text form.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public final class AudioStats {
    public final int audioState;
    public final double audioAmplitude;
    public final long audioBytesRecorded;
    public final Throwable errorCause;

    static {
        Collections.unmodifiableSet(new HashSet<>(Arrays.asList(2, 3, 4)));
    }

    public AudioStats(int i, double d, long j, Throwable th) {
        this.audioState = i;
        this.audioAmplitude = d;
        this.audioBytesRecorded = j;
        this.errorCause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AudioStats) {
            AudioStats audioStats = (AudioStats) obj;
            // Amplitude is compared by bit pattern, so two NaN amplitudes count as equal while 0.0
            // and -0.0 do not; hashCode hashes the same bits, so equal objects always hash alike.
            if (this.audioState == audioStats.audioState && Double.doubleToLongBits(this.audioAmplitude) == Double.doubleToLongBits(audioStats.audioAmplitude) && this.audioBytesRecorded == audioStats.audioBytesRecorded) {
                Throwable th = audioStats.errorCause;
                Throwable th2 = this.errorCause;
                // Null-safe error comparison: two null errors match, otherwise the Throwable's own
                // equals decides.
                if (th2 == null ? th == null : th2.equals(th)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is xored in and multiplied by 1000003; the double bits and the long are first
        // folded to 32 bits by xoring their high and low halves.
        int i = (this.audioState ^ 1000003) * 1000003;
        double d = this.audioAmplitude;
        long j = this.audioBytesRecorded;
        int doubleToLongBits = (((i ^ ((int) (Double.doubleToLongBits(d) ^ (Double.doubleToLongBits(d) >>> 32)))) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        Throwable th = this.errorCause;
        return doubleToLongBits ^ (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioStats{audioState=" + this.audioState + ", audioAmplitudeInternal=" + this.audioAmplitude + ", audioBytesRecorded=" + this.audioBytesRecorded + ", errorCause=" + this.errorCause + "}";
    }
}
