/*
 * An immutable snapshot of photo capture progress: photos taken and allowed, whether a photo is
 * being taken, the preview and stored photo paths, and capture mode flags. Changes go through the
 * static copy, which builds a new instance from a mix of old fields and new arguments chosen by a
 * bit mask. equals and hashCode cover all nine stored fields. toString also prints a minCount of
 * 20, which is not stored.
 */
package unnamed;

import java.util.List;

public final class PhotoCaptureState {
    public final Long autoCaptureIntroId;
    public final boolean hasStartedCapture;
    public final boolean isAutoCaptureActive;
    public final boolean isCaptureModeSwitcherHidden;
    public final boolean isTaking;
    public final int maxCount;
    public final List photoPaths;
    public final String previewPath;
    public final int takenCount;

    /**
     * Only photoPaths is null-checked; previewPath and autoCaptureIntroId may be null.
     */
    public PhotoCaptureState(int i, int i2, boolean z, String str, List list, boolean z2, boolean z3, Long l, boolean z4) {
        list.getClass();
        this.takenCount = i;
        this.maxCount = i2;
        this.isTaking = z;
        this.previewPath = str;
        this.photoPaths = list;
        this.hasStartedCapture = z2;
        this.isCaptureModeSwitcherHidden = z3;
        this.autoCaptureIntroId = l;
        this.isAutoCaptureActive = z4;
    }

    // Bit i of the mask keeps the current value of the matching field instead of the argument.
    public static PhotoCaptureState copy(PhotoCaptureState photoCaptureState, int i, int i2, boolean z, String str, List list, boolean z2, boolean z3, Long l, boolean z4, int i3) {
        // Mask bits map to fields as follows: 1 takenCount, 4 maxCount, 8 isTaking, 16
        // previewPath, 32 photoPaths, 64 hasStartedCapture, 128 isCaptureModeSwitcherHidden, 256
        // autoCaptureIntroId, 512 isAutoCaptureActive. The value 2 is not tested. For example,
        // mask 9 keeps takenCount and isTaking and takes every other field from the arguments.
        List photoPaths = (i3 & 32) != 0 ? photoCaptureState.photoPaths : list;
        // The null check comes after the mask choice, so a null list argument is accepted when bit
        // 32 keeps the old list.
        photoPaths.getClass();
        return new PhotoCaptureState((i3 & 1) != 0 ? photoCaptureState.takenCount : i, (i3 & 4) != 0 ? photoCaptureState.maxCount : i2, (i3 & 8) != 0 ? photoCaptureState.isTaking : z, (i3 & 16) != 0 ? photoCaptureState.previewPath : str, photoPaths, (i3 & 64) != 0 ? photoCaptureState.hasStartedCapture : z2, (i3 & 128) != 0 ? photoCaptureState.isCaptureModeSwitcherHidden : z3, (i3 & 256) != 0 ? photoCaptureState.autoCaptureIntroId : l, (i3 & 512) != 0 ? photoCaptureState.isAutoCaptureActive : z4);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoCaptureState)) {
            return false;
        }
        PhotoCaptureState photoCaptureState = (PhotoCaptureState) obj;
        // Compares fields in declaration order and stops at the first difference. The three
        // reference fields go through Objects2.areEqual, and the rest use ==.
        return this.takenCount == photoCaptureState.takenCount && this.maxCount == photoCaptureState.maxCount && this.isTaking == photoCaptureState.isTaking && Objects2.areEqual(this.previewPath, photoCaptureState.previewPath) && Objects2.areEqual(this.photoPaths, photoCaptureState.photoPaths) && this.hasStartedCapture == photoCaptureState.hasStartedCapture && this.isCaptureModeSwitcherHidden == photoCaptureState.isCaptureModeSwitcherHidden && Objects2.areEqual(this.autoCaptureIntroId, photoCaptureState.autoCaptureIntroId) && this.isAutoCaptureActive == photoCaptureState.isAutoCaptureActive;
    }

    @Override
    public int hashCode() {
        // Mixes in takenCount, the constant 20, maxCount, isTaking, previewPath, photoPaths and
        // the two boolean flags, in that order, with multiplier 31. It then adds the intro id's
        // hash, or 0 when the id is null, and adds isAutoCaptureActive last.
        int iG = HashMixer.mixInt(20, Integer.hashCode(this.takenCount) * 31, 31);
        int iH = ComposerErrors.mixBoolean(ComposerErrors.mixBoolean(DataClassSupport.mixHashCode(ComposerErrors.mixString(ComposerErrors.mixBoolean(HashMixer.mixInt(this.maxCount, iG, 31), 31, this.isTaking), 31, this.previewPath), 31, this.photoPaths), 31, this.hasStartedCapture), 31, this.isCaptureModeSwitcherHidden);
        Long l = this.autoCaptureIntroId;
        int i = (iH + (l == null ? 0 : l.hashCode())) * 31;
        return Boolean.hashCode(this.isAutoCaptureActive) + i;
    }

    @Override
    public String toString() {
        return "PhotoCaptureState(takenCount=" + this.takenCount + ", minCount=20, maxCount=" + this.maxCount + ", isTaking=" + this.isTaking + ", previewPath=" + this.previewPath + ", photoPaths=" + this.photoPaths + ", hasStartedCapture=" + this.hasStartedCapture + ", isCaptureModeSwitcherHidden=" + this.isCaptureModeSwitcherHidden + ", autoCaptureIntroId=" + this.autoCaptureIntroId + ", isAutoCaptureActive=" + this.isAutoCaptureActive + ")";
    }
}
