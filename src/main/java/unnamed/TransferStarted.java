/*
 * Immutable start-of-transfer status holding a part count and a byte total, with equality on both
 * fields.
 */
package unnamed;

public final class TransferStarted implements TransferStatus {
    public final int totalParts;
    public final long totalBytes;

    public TransferStarted(int totalParts, long totalBytes) {
        this.totalParts = totalParts;
        this.totalBytes = totalBytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TransferStarted)) {
            return false;
        } else {
            TransferStarted started = (TransferStarted)other;
            if (this.totalParts != started.totalParts) {
                return false;
            } else {
                return this.totalBytes == started.totalBytes;
            }
        }
    }

    /**
     * For totalParts 2 and totalBytes 10: 2 * 31 = 62, plus Long.hashCode(10) = 10, giving 72.
     */
    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.totalParts) * 31;
        return Long.hashCode(this.totalBytes) + hash;
    }

    @Override
    public String toString() {
        return "Started(totalParts=" + this.totalParts + ", totalBytes=" + this.totalBytes + ")";
    }
}
