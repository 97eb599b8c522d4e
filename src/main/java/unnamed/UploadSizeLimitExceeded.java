/*
 * Upload error carrying a byte size; equality and hash depend only on that size.
 */
package unnamed;

public final class UploadSizeLimitExceeded implements UploadError {
    public final long sizeBytes;

    public UploadSizeLimitExceeded(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UploadSizeLimitExceeded && sizeBytes == ((UploadSizeLimitExceeded) obj).sizeBytes);
    }

    @Override
    public final int hashCode() {
        // Folds the high word into the low word, for example 2^32 + 5 gives 1 XOR 5 = 4.
        return (int) (sizeBytes ^ (sizeBytes >>> 32));
    }

    @Override
    public final String toString() {
        return NumberText.wrap(sizeBytes, "UploadSizeLimitExceeded(sizeBytes=", ")");
    }
}
