/*
 * Immutable event carrying a permission request id and whether the camera permission was granted.
 * Equality compares both fields, hashing combines both, and toString prints both.
 */
package unnamed;

public final class CameraPermissionResult implements SubscriptionEvent {
    public final String requestId;
    public final boolean isGranted;

    public CameraPermissionResult(String requestId, boolean isGranted) {
        // Throws a NullPointerException at construction when requestId is null, so hashCode can
        // call requestId.hashCode() later without a null check.
        requestId.getClass();
        this.requestId = requestId;
        this.isGranted = isGranted;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof CameraPermissionResult)) {
            return false;
        }

        if(!Objects2.q(this.requestId, ((CameraPermissionResult)object).requestId)) {
            return false;
        }

        return this.isGranted == (((CameraPermissionResult)object).isGranted);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the id's hash plus the flag's hash (Boolean.hashCode gives 1231 for
        // true and 1237 for false), so two results that are equal always hash alike.
        return Boolean.hashCode(this.isGranted) + this.requestId.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "CameraPermissionResult(requestId=" + this.requestId + ", isGranted=" + this.isGranted + ")";
    }
}
