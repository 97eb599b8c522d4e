/*
 * Immutable value describing a closed camera: its id, why it closed, retry count and duration, an
 * optional exception, the open, active and closing durations, and an error code. Only cameraId is
 * null-checked at construction. equals, hashCode and toString cover all nine fields in one fixed
 * order, so a new field has to be added to all three.
 */
package unnamed;

public final class CameraClosedState extends CameraState {
    public final String cameraId;
    public final ClosedReason cameraClosedReason;
    /**
     * Boxed so that null can stand for no retry count; equals treats null as equal only to null.
     */
    public final Integer cameraRetryCount;
    public final NanoTime cameraRetryDurationNs;
    public final Throwable cameraException;
    public final NanoTime cameraOpenDurationNs;
    public final NanoTime cameraActiveDurationNs;
    public final NanoTime cameraClosingDurationNs;
    public final CameraErrorCode cameraErrorCode;

    public CameraClosedState(
            String cameraId,
            ClosedReason cameraClosedReason,
            Integer cameraRetryCount,
            NanoTime cameraRetryDurationNs,
            Throwable cameraException,
            NanoTime cameraOpenDurationNs,
            NanoTime cameraActiveDurationNs,
            NanoTime cameraClosingDurationNs,
            CameraErrorCode cameraErrorCode
    ) {
        super();
        // Only cameraId is rejected when null; every other argument may be null.
        cameraId.getClass(); // Null check
        this.cameraId = cameraId;
        this.cameraClosedReason = cameraClosedReason;
        this.cameraRetryCount = cameraRetryCount;
        this.cameraRetryDurationNs = cameraRetryDurationNs;
        this.cameraException = cameraException;
        this.cameraOpenDurationNs = cameraOpenDurationNs;
        this.cameraActiveDurationNs = cameraActiveDurationNs;
        this.cameraClosingDurationNs = cameraClosingDurationNs;
        this.cameraErrorCode = cameraErrorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraClosedState)) return false;
        CameraClosedState that = (CameraClosedState) other;
        // The closed reason is compared by reference with ==, while every other field goes through
        // Objects2.areEqual.
        return Objects2.areEqual(this.cameraId, that.cameraId) &&
                this.cameraClosedReason == that.cameraClosedReason &&
                Objects2.areEqual(this.cameraRetryCount, that.cameraRetryCount) &&
                Objects2.areEqual(this.cameraRetryDurationNs, that.cameraRetryDurationNs) &&
                Objects2.areEqual(this.cameraException, that.cameraException) &&
                Objects2.areEqual(this.cameraOpenDurationNs, that.cameraOpenDurationNs) &&
                Objects2.areEqual(this.cameraActiveDurationNs, that.cameraActiveDurationNs) &&
                Objects2.areEqual(this.cameraClosingDurationNs, that.cameraClosingDurationNs) &&
                Objects2.areEqual(this.cameraErrorCode, that.cameraErrorCode);
    }

    @Override
    public final int hashCode() {
        // cameraId and cameraClosedReason are dereferenced without a null check, so hashCode needs
        // both to be non-null. If their hashes are h and r and every nullable field is null, the
        // result is (h*31 + r) * 31^7, wrapping on int overflow.
        int result = cameraId.hashCode();
        result = result * 31;
        result = result + cameraClosedReason.hashCode();
        result = result * 31;
        result = result + (cameraRetryCount == null ? 0 : cameraRetryCount.hashCode());
        result = result * 31;
        // NanoTime fields are hashed through their long value and the error code through its int
        // value, not through the objects' own hashCode.
        result = result + (cameraRetryDurationNs == null ? 0 : Long.hashCode(cameraRetryDurationNs.value));
        result = result * 31;
        result = result + (cameraException == null ? 0 : cameraException.hashCode());
        result = result * 31;
        result = result + (cameraOpenDurationNs == null ? 0 : Long.hashCode(cameraOpenDurationNs.value));
        result = result * 31;
        result = result + (cameraActiveDurationNs == null ? 0 : Long.hashCode(cameraActiveDurationNs.value));
        result = result * 31;
        result = result + (cameraClosingDurationNs == null ? 0 : Long.hashCode(cameraClosingDurationNs.value));
        result = result * 31;
        result = result + (cameraErrorCode == null ? 0 : Integer.hashCode(cameraErrorCode.value));
        return result;
    }

    @Override
    public final String toString() {
        // The label reads CameraStateClosed, and cameraId is passed through
        // ServiceAvailable.format. The other fields use string concatenation, so a null field
        // prints as null.
        return "CameraStateClosed(cameraId=" + ServiceAvailable.format(this.cameraId) +
                ", cameraClosedReason=" + this.cameraClosedReason +
                ", cameraRetryCount=" + this.cameraRetryCount +
                ", cameraRetryDurationNs=" + this.cameraRetryDurationNs +
                ", cameraException=" + this.cameraException +
                ", cameraOpenDurationNs=" + this.cameraOpenDurationNs +
                ", cameraActiveDurationNs=" + this.cameraActiveDurationNs +
                ", cameraClosingDurationNs=" + this.cameraClosingDurationNs +
                ", cameraErrorCode=" + this.cameraErrorCode +
                ")";
    }
}
