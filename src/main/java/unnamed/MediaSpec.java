/*
 * Immutable description of a media item: a non-empty label, two non-null TrackFormat values and
 * non-zero width and height, all checked in the constructor and all used by equals and hashCode.
 */
package unnamed;

import android.text.TextUtils;

public final class MediaSpec {

    public final String label;

    public final TrackFormat primary;
    public final TrackFormat secondary;
    public final int width;
    public final int height;

    public MediaSpec(String label, TrackFormat primary, TrackFormat secondary, int width, int height) {
        // Both conditions go to InternalUtils.checkArgumentFailed before any field is set; only
        // zero is tested, so negative sizes get through.
        InternalUtils.checkArgumentFailed(width != 0 && height != 0);
        InternalUtils.checkArgumentFailed(!TextUtils.isEmpty(label));
        this.label = label;
        // Calling getClass on a null format throws NullPointerException, so nulls are rejected
        // before being stored.
        primary.getClass();
        this.primary = primary;
        secondary.getClass();
        this.secondary = secondary;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class otherType = other == null ? null : other.getClass();
        if (otherType != MediaSpec.class) {
            return false;
        }
        MediaSpec that = (MediaSpec) other;
        if (this.width != that.width || this.height != that.height) {
            return false;
        }
        return this.label.equals(that.label) && this.primary.equals(that.primary) && this.secondary.equals(that.secondary);
    }

    @Override
    public final int hashCode() {
        // 527 is 17·31, so width 2 and height 3 give (529·31+3)·31 = 508462 before the label is
        // mixed in.
        int hash = ComposerErrors.mixHash(((527 + this.width) * 31 + this.height) * 31, 31, this.label);
        int combined = (this.primary.hashCode() + hash) * 31;
        return this.secondary.hashCode() + combined;
    }
}
