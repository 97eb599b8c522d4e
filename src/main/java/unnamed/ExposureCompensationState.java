/*
 * Reads a camera's auto-exposure compensation range and step once, at construction, and keeps them
 * with the session and host configs. callback and pendingRequest start null and are not set here.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

public final class ExposureCompensationState {
    public final boolean compensationSupported;
    public final Range compensationRange;
    public final j8a sessionConfig;
    public final Rational compensationStep;
    public final HostConfig hostConfig;
    public ExposureCallback callback;
    public Listener pendingRequest;

    public ExposureCompensationState(CameraInfoSource cameraInfoSource, j8a sessionConfig, HostConfig hostConfig) {
        boolean z = false;
        cameraInfoSource.getClass();
        sessionConfig.getClass();
        hostConfig.getClass();
        this.sessionConfig = sessionConfig;
        this.hostConfig = hostConfig;
        CharacteristicsField statefulUpdate = cameraInfoSource.characteristics;

        // A missing range falls back to RangeConstants.ZERO_RANGE instead of failing.
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
        key.getClass();
        Object defaultRange = RangeConstants.ZERO_RANGE;
        statefulUpdate.getClass();
        Object obj = ((CharacteristicsReader) statefulUpdate).get(key);
        if (obj == null) {
            obj = defaultRange;
        }
        obj.getClass();
        this.compensationRange = (Range) obj;
        Integer number = (Integer) this.compensationRange.getUpper();
        // Supported only when neither bound is zero; a null bound counts as non-zero, so [-12, 12]
        // gives true and [0, 4] gives false.
        if ((number == null || number.intValue() != 0) && ((number = (Integer) this.compensationRange.getLower()) == null || number.intValue() != 0)) {
            z = true;
        }
        this.compensationSupported = z;
        Rational rational;
        // The step is read only when supported, and a missing step then throws
        // NullPointerException at getClass; unsupported cameras get Rational.ZERO.
        if (this.compensationSupported) {
            CameraCharacteristics.Key key3 = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
            key3.getClass();
            Object obj2 = ((CharacteristicsReader) statefulUpdate).get(key3);
            obj2.getClass();
            rational = (Rational) obj2;
        } else {
            rational = Rational.ZERO;
        }
        this.compensationStep = rational;
    }
}
