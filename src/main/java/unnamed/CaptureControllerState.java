/*
 * Immutable snapshot of a capture controller: the active backend, whether capture has started,
 * whether the preview is ready, an optional error message, and the photo camera control state. The
 * bitmask constructor and the static copy method both build new snapshots by choosing between
 * given values, defaults and an old snapshot's fields. Both end in the five-argument constructor,
 * which is the only place that rejects a null control state. Equality and hashing use all five
 * fields.
 */
package unnamed;

public final class CaptureControllerState {
    public final CaptureType activeBackend;
    public final boolean isStarted;
    public final boolean isPreviewReady;
    public final String errorMessage;
    public final CameraControlState photoCameraControlState;

    /**
     * Each mask bit replaces one argument with a default. Bit 1 sets the backend to null, bit 16
     * swaps in a fresh CameraControlState, and bit 4 forces isPreviewReady to false. isStarted is
     * true only while bit 2 is clear, and the error message is null. Example: mask 6 keeps the
     * backend and control state but gives isStarted false and isPreviewReady false.
     */
    public CaptureControllerState(CaptureType captureType, boolean isPreviewReady, CameraControlState cameraControlState, int mask) {
        this((mask & 1) != 0 ? null : captureType, (mask & 16) != 0 ? new CameraControlState() : cameraControlState, null, (mask & 2) == 0, (mask & 4) != 0 ? false : isPreviewReady);
    }

    /**
     * Backend, started flag and error message come from the source. isPreviewReady keeps the
     * source value only when bit 4 is set and is false otherwise. The control state is the
     * source's when bit 16 is set and the argument otherwise.
     */
    public static CaptureControllerState copy(CaptureControllerState captureControllerState, CameraControlState cameraControlState, int mask) {
        CaptureType captureType = captureControllerState.activeBackend;
        boolean isStarted = captureControllerState.isStarted;
        boolean isPreviewReady = (mask & 4) != 0 ? captureControllerState.isPreviewReady : false;
        String errorMessage = captureControllerState.errorMessage;
        CameraControlState photoCameraControlState = (mask & 16) != 0 ? captureControllerState.photoCameraControlState : cameraControlState;
        captureControllerState.getClass();
        photoCameraControlState.getClass();
        return new CaptureControllerState(captureType, photoCameraControlState, errorMessage, isStarted, isPreviewReady);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptureControllerState)) {
            return false;
        }
        CaptureControllerState captureControllerState = (CaptureControllerState) obj;
        return this.activeBackend == captureControllerState.activeBackend && this.isStarted == captureControllerState.isStarted && this.isPreviewReady == captureControllerState.isPreviewReady && Objects2.areEqual(this.errorMessage, captureControllerState.errorMessage) && Objects2.areEqual(this.photoCameraControlState, captureControllerState.photoCameraControlState);
    }

    @Override
    public final int hashCode() {
        CaptureType captureType = this.activeBackend;
        int h = ComposerErrors.combineHash(ComposerErrors.combineHash((captureType == null ? 0 : captureType.hashCode()) * 31, 31, this.isStarted), 31, this.isPreviewReady);
        String str = this.errorMessage;
        return this.photoCameraControlState.hashCode() + ((h + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "CaptureControllerState(activeBackend=" + this.activeBackend + ", isStarted=" + this.isStarted + ", isPreviewReady=" + this.isPreviewReady + ", errorMessage=" + this.errorMessage + ", photoCameraControlState=" + this.photoCameraControlState + ")";
    }

    public CaptureControllerState(CaptureType captureType, CameraControlState cameraControlState, String str, boolean isStarted, boolean isPreviewReady) {
        cameraControlState.getClass();
        this.activeBackend = captureType;
        this.isStarted = isStarted;
        this.isPreviewReady = isPreviewReady;
        this.errorMessage = str;
        this.photoCameraControlState = cameraControlState;
    }
}
