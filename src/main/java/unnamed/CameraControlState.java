/*
 * Immutable snapshot of camera exposure controls: the mode, which setting is selected, whether
 * manual controls are supported, exposure compensation range, step and index, ISO range and value,
 * and shutter-speed range and value in nanoseconds. The no-argument constructor fills in fixed
 * defaults. The static copy method builds a new instance, and a bit mask chooses for each field
 * whether the original's value or the override is kept. equals and hashCode both cover all ten
 * fields, so equal snapshots hash alike and can be compared as values.
 */
package unnamed;

public final class CameraControlState {

    public final ExposureMode mode;
    public final ExposureType selectedSetting;
    public final boolean supportsManualControls;
    public final IntRange exposureCompensationRange;
    public final float exposureCompensationStep;
    public final int exposureCompensationIndex;
    public final IntRange isoRange;
    public final int iso;
    public final NanosRange shutterSpeedRangeNanos;
    public final long shutterSpeedNanos;

    public CameraControlState(
            ExposureMode exposureMode,
            ExposureType exposureType,
            boolean supportsManualControls,
            IntRange exposureCompensation,
            float exposureCompensationStep,
            int exposureCompensationIndex,
            IntRange iso,
            int currentIso,
            NanosRange shutterSpeedRange,
            long currentShutterSpeed
    ) {
        // getClass() is called only for its null check: a null ISO range or shutter range throws
        // NullPointerException before any field is assigned. The other reference arguments are not
        // checked here.
        iso.getClass();
        shutterSpeedRange.getClass();
        this.mode                  = exposureMode;
        this.selectedSetting       = exposureType;
        this.supportsManualControls = supportsManualControls;
        this.exposureCompensationRange = exposureCompensation;
        this.exposureCompensationStep  = exposureCompensationStep;
        this.exposureCompensationIndex = exposureCompensationIndex;
        this.isoRange            = iso;
        this.iso                 = currentIso;
        this.shutterSpeedRangeNanos = shutterSpeedRange;
        this.shutterSpeedNanos  = currentShutterSpeed;
    }

    /**
     * Defaults are auto mode, the exposure setting selected, no manual controls, compensation
     * range IntRange(0, 0, 1) with step 0 and index 0, ISO 100, and a shutter of 16,666,667 ns,
     * which is about 1/60 s (1,000,000,000 / 60 ≈ 16,666,666.7, rounded up).
     */
    public CameraControlState() {
        this(
                ExposureMode.Auto,
                ExposureType.Exposure,
                false,
                new IntRange(0, 0, 1),
                0.0f,
                0,
                LimitConstants.defaultIsoRange,
                100,
                LimitConstants.defaultShutterSpeedRange,
                16_666_667L
        );
    }

    /**
     * A set bit in flags keeps the original's field and a clear bit takes the override. The bits
     * follow field order: 1 mode, 2 setting, 4 manual, 8 compensation range, 16 step, 32 index, 64
     * ISO range, 128 ISO, 256 shutter range, 512 shutter speed. For example, flags 895 (1023 minus
     * 128) copies everything except the ISO value, which comes from isoOverride.
     */
    public static CameraControlState copy(
            CameraControlState original,
            ExposureMode modeOverride,
            ExposureType settingOverride,
            boolean manualOverride,
            IntRange exposureRangeOverride,
            float compensationStepOverride,
            int compensationIndexOverride,
            IntRange isoRangeOverride,
            int isoOverride,
            NanosRange shutterRangeNanosOverride,
            long shutterSpeedOverride,
            int flags
    ) {
        // When any bit is set, original is dereferenced here, so a null original fails at the
        // first such read.
        ExposureMode fMode =
                (flags & 1) != 0 ? original.mode : modeOverride;
        ExposureType fSetting =
                (flags & 2) != 0 ? original.selectedSetting : settingOverride;
        boolean fManual =
                (flags & 4) != 0 ? original.supportsManualControls : manualOverride;
        IntRange fExpRange =
                (flags & 8) != 0 ? original.exposureCompensationRange : exposureRangeOverride;
        float fCompStep =
                (flags & 16) != 0 ? original.exposureCompensationStep : compensationStepOverride;
        int fCompIndex =
                (flags & 32) != 0 ? original.exposureCompensationIndex : compensationIndexOverride;
        IntRange fIsoRange =
                (flags & 64) != 0 ? original.isoRange : isoRangeOverride;
        int fIso =
                (flags & 128) != 0 ? original.iso : isoOverride;
        NanosRange fShutterRange =
                (flags & 256) != 0 ? original.shutterSpeedRangeNanos : shutterRangeNanosOverride;
        long fShutterSpeed =
                (flags & 512) != 0 ? original.shutterSpeedNanos : shutterSpeedOverride;

        // The null checks run after the selection, so a null override is accepted when its bit
        // picks the original's value instead. When flags is 0, original is first dereferenced on
        // this line.
        original.getClass();
        fMode.getClass();
        fSetting.getClass();
        fExpRange.getClass();
        fIsoRange.getClass();
        fShutterRange.getClass();

        return new CameraControlState(
                fMode,
                fSetting,
                fManual,
                fExpRange,
                fCompStep,
                fCompIndex,
                fIsoRange,
                fIso,
                fShutterRange,
                fShutterSpeed
        );
    }

    @Override
    public String toString() {
        return "PhotoCameraControlState(mode=" + mode +
                ", selectedSetting=" + selectedSetting +
                ", supportsManualControls=" + supportsManualControls +
                ", exposureCompensationRange=" + exposureCompensationRange +
                ", exposureCompensationStep=" + exposureCompensationStep +
                ", exposureCompensationIndex=" + exposureCompensationIndex +
                ", isoRange=" + isoRange +
                ", iso=" + iso +
                ", shutterSpeedRangeNanos=" + shutterSpeedRangeNanos +
                ", shutterSpeedNanos=" + shutterSpeedNanos +
                ")";
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, each multiplied into a running value with 31.
        // Booleans, floats and ints go through the mixer helpers, and Long.hashCode of the shutter
        // speed is added last without a further multiply.
        int result = mode.hashCode() * 31;
        result = HashMixer.mixBoolean((selectedSetting.hashCode() + result) * 31, 31, supportsManualControls);
        result = HashMixer.mixFloat((exposureCompensationRange.hashCode() + result) * 31, 31, exposureCompensationStep);
        result = IntHashMixer.mixInt(exposureCompensationIndex, result, 31);
        result = (isoRange.hashCode() + result) * 31;
        result = IntHashMixer.mixInt(iso, result, 31);
        result = (shutterSpeedRangeNanos.hashCode() + result) * 31;
        return Long.hashCode(shutterSpeedNanos) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraControlState)) {
            return false;
        }
        CameraControlState that = (CameraControlState) other;
        // The enum fields are compared by identity and the range objects through
        // Objects2.areEqual. The step uses Float.compare, so NaN equals NaN, while 0.0 and -0.0
        // count as different.
        if (this.mode != that.mode) {
            return false;
        }
        if (this.selectedSetting != that.selectedSetting) {
            return false;
        }
        if (this.supportsManualControls != that.supportsManualControls) {
            return false;
        }
        if (!Objects2.areEqual(this.exposureCompensationRange, that.exposureCompensationRange)) {
            return false;
        }
        if (Float.compare(this.exposureCompensationStep, that.exposureCompensationStep) != 0) {
            return false;
        }
        if (this.exposureCompensationIndex != that.exposureCompensationIndex) {
            return false;
        }
        if (!Objects2.areEqual(this.isoRange, that.isoRange)) {
            return false;
        }
        if (this.iso != that.iso) {
            return false;
        }
        if (!Objects2.areEqual(this.shutterSpeedRangeNanos, that.shutterSpeedRangeNanos)) {
            return false;
        }
        return this.shutterSpeedNanos == that.shutterSpeedNanos;
    }
}
