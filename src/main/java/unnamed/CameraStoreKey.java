/*
 * Value key pairing an int lifecycleOwnerHash with an nz0 cameraIdentifier; two keys are equal
 * only when both parts are equal, and equals and hashCode call cameraIdentifier directly, so it
 * must not be null.
 */
package unnamed;

public final class CameraStoreKey {
    public final int lifecycleOwnerHash;
    public final nz0 cameraIdentifier;

    public CameraStoreKey(int i, nz0 cameraIdentifier) {
        this.lifecycleOwnerHash = i;
        this.cameraIdentifier = cameraIdentifier;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof CameraStoreKey) {
                CameraStoreKey cameraStoreKey = (CameraStoreKey) obj;
                if (this.lifecycleOwnerHash == cameraStoreKey.lifecycleOwnerHash && this.cameraIdentifier.equals(cameraStoreKey.cameraIdentifier)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: lifecycleOwnerHash 0 gives (0 ^ 1000003) * 1000003 as the left part, which is
        // XORed with cameraIdentifier's hash, so equal keys always get equal hashes.
        return this.cameraIdentifier.hashCode() ^ ((this.lifecycleOwnerHash ^ 1000003) * 1000003);
    }

    public final String toString() {
        return "Key{lifecycleOwnerHash=" + this.lifecycleOwnerHash + ", cameraIdentifier=" + this.cameraIdentifier + "}";
    }
}
