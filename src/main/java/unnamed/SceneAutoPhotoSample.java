/*
 * Immutable pose sample: a timestamp in nanoseconds, a position, an orientation quaternion and an
 * optional median depth in meters. equals, hashCode and toString cover every field, so two samples
 * are equal only when all nine values match.
 */
package unnamed;

public final class SceneAutoPhotoSample {
    public final Float medianDepthMeters;
    public final float positionX;
    public final float positionY;
    public final float positionZ;
    public final float quaternionW;
    public final float quaternionX;
    public final float quaternionY;
    public final float quaternionZ;
    public final long timestampNanos;

    /**
     * Quaternion components are taken in x, y, z, w order, while the fields list w first; a caller
     * that passes w first would swap components without any error.
     */
    public SceneAutoPhotoSample(long timestampNanos, float positionX, float positionY, float positionZ, float quaternionX, float quaternionY, float quaternionZ, float quaternionW, Float medianDepthMeters) {
        this.timestampNanos = timestampNanos;
        this.positionX = positionX;
        this.positionY = positionY;
        this.positionZ = positionZ;
        this.quaternionX = quaternionX;
        this.quaternionY = quaternionY;
        this.quaternionZ = quaternionZ;
        this.quaternionW = quaternionW;
        this.medianDepthMeters = medianDepthMeters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SceneAutoPhotoSample)) {
            return false;
        }
        SceneAutoPhotoSample sceneAutoPhotoSample = (SceneAutoPhotoSample) obj;
        // The timestamp is compared first, so samples from different instants are rejected before
        // any float comparison.
        if (this.timestampNanos != sceneAutoPhotoSample.timestampNanos) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==, which
        // keeps equals consistent with Float hashing.
        if (Float.compare(this.positionX, sceneAutoPhotoSample.positionX) != 0) {
            return false;
        }
        if (Float.compare(this.positionY, sceneAutoPhotoSample.positionY) != 0) {
            return false;
        }
        if (Float.compare(this.positionZ, sceneAutoPhotoSample.positionZ) != 0) {
            return false;
        }
        if (Float.compare(this.quaternionX, sceneAutoPhotoSample.quaternionX) != 0) {
            return false;
        }
        if (Float.compare(this.quaternionY, sceneAutoPhotoSample.quaternionY) != 0) {
            return false;
        }
        if (Float.compare(this.quaternionZ, sceneAutoPhotoSample.quaternionZ) != 0) {
            return false;
        }
        if (Float.compare(this.quaternionW, sceneAutoPhotoSample.quaternionW) != 0) {
            return false;
        }
        // Depth is boxed and may be null, so it goes through Objects2.equal rather than
        // Float.compare.
        return Objects2.equal(this.medianDepthMeters, sceneAutoPhotoSample.medianDepthMeters);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order: timestamp, then position x, y, z, then quaternion x,
        // y, z, w; reordering the chain changes every hash.
        int m = ComposerErrors.mixFloat(ComposerErrors.mixFloat(ComposerErrors.mixFloat(ComposerErrors.mixFloat(ComposerErrors.mixFloat(ComposerErrors.mixFloat(ComposerErrors.mixFloat(Long.hashCode(this.timestampNanos) * 31, 31, this.positionX), 31, this.positionY), 31, this.positionZ), 31, this.quaternionX), 31, this.quaternionY), 31, this.quaternionZ), 31, this.quaternionW);
        Float f = this.medianDepthMeters;
        // A null depth adds 0, so a sample without depth hashes to the folded pose value alone.
        return m + (f == null ? 0 : f.hashCode());
    }

    @Override
    public final String toString() {
        long j = this.timestampNanos;
        float f = this.positionX;
        float f2 = this.positionY;
        float f3 = this.positionZ;
        float f4 = this.quaternionX;
        float f5 = this.quaternionY;
        float f6 = this.quaternionZ;
        float f7 = this.quaternionW;
        Float f8 = this.medianDepthMeters;
        StringBuilder sb = new StringBuilder();
        sb.append("SceneAutoPhotoSample(timestampNanos=");
        sb.append(j);
        sb.append(", positionX=");
        sb.append(f);
        sb.append(", positionY=");
        sb.append(f2);
        sb.append(", positionZ=");
        sb.append(f3);
        sb.append(", quaternionX=");
        sb.append(f4);
        sb.append(", quaternionY=");
        sb.append(f5);
        sb.append(", quaternionZ=");
        sb.append(f6);
        sb.append(", quaternionW=");
        sb.append(f7);
        sb.append(", medianDepthMeters=");
        sb.append(f8);
        sb.append(")");
        return sb.toString();
    }
}
