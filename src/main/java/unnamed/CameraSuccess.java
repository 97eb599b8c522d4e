/*
 * Immutable success result pairing the active camera handle with a session token. Equality
 * compares both fields by reference identity, not with equals.
 */
package unnamed;

public final class CameraSuccess implements CameraResult {
    public final CameraHandle activeCamera;
    public final SessionToken token;

    public CameraSuccess(CameraHandle activeCamera, SessionToken token) {
        this.activeCamera = activeCamera;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSuccess)) {
            return false;
        }
        CameraSuccess other = (CameraSuccess) obj;
        if (activeCamera != other.activeCamera) {
            return false;
        }
        return token == other.token;
    }

    @Override
    public final int hashCode() {
        // The hash is activeCamera's hash times 31 plus token's hash. A null field throws
        // NullPointerException here, even though equals accepts null fields.
        int hash = activeCamera.hashCode() * 31;
        return token.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + activeCamera + ", token=" + token + ")";
    }
}
