/*
 * Immutable pair of strictly positive speed and pitch values plus a derived integer speedKey.
 * Equality and hashing use only speed and pitch.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);

    public final int speedKey;
    public final float speed;
    public final float pitch;

    static {
        c9a.y(0);
        c9a.y(1);
    }

    public PlaybackParameters(float speed, float pitch) {
        // The positivity tests for both values are passed to d30.x before anything is stored.
        d30.x(speed > 0.0f);
        d30.x(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // Scales speed by 1000 and rounds it, so 1.5f gives 1500 and 0.0004f gives 0.
        this.speedKey = Math.round(speed * 1000.0f);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters sonicParams = (PlaybackParameters) obj;
        return this.speed == sonicParams.speed && this.pitch == sonicParams.pitch;
    }

    public final int hashCode() {
        // Computes (17*31 + speed bits)*31 + pitch bits, with 527 = 17*31 as the seed.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    public final String toString() {
        // Locale.US keeps the decimal separator a period, and each value shows two decimals, so
        // speed 1.5 prints as 1.50.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", this.speed, this.pitch);
    }
}
