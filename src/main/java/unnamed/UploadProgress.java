/*
 * Value object for upload progress: a progress number, uploaded and total byte counts, and
 * completed and total part counts. Equality, hashing and text output cover all five fields.
 */
package unnamed;

public final class UploadProgress implements UploadStatus {
    public final long totalBytes;
    public final long uploadedBytes;
    public final int completedPartCount;
    public final int progress;
    public final int totalParts;

    /**
     * The argument order is uploadedBytes, progress, totalBytes, completedPartCount, totalParts,
     * which is not the field order, so take care when changing call sites.
     */
    public UploadProgress(long j, int i, long j2, int i2, int i3) {
        this.progress = i;
        this.uploadedBytes = j;
        this.totalBytes = j2;
        this.completedPartCount = i2;
        this.totalParts = i3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadProgress)) {
            return false;
        }
        UploadProgress uploadProgress = (UploadProgress) obj;
        return this.progress == uploadProgress.progress && this.uploadedBytes == uploadProgress.uploadedBytes && this.totalBytes == uploadProgress.totalBytes && this.completedPartCount == uploadProgress.completedPartCount && this.totalParts == uploadProgress.totalParts;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order progress, uploadedBytes, totalBytes,
        // completedPartCount, then adds totalParts.
        int hash = ErrorLogBuilder.hashLong(ErrorLogBuilder.hashLong(Integer.hashCode(this.progress) * 31, 31, this.uploadedBytes), 31, this.totalBytes);
        return Integer.hashCode(this.totalParts) + ObjectHelpers.combine(this.completedPartCount, hash, 31);
    }

    public final String toString() {
        // Prints with the label Progress and lists the fields in the same order hashCode folds
        // them.
        StringBuilder sb = new StringBuilder("Progress(progress=");
        sb.append(this.progress);
        sb.append(", uploadedBytes=");
        sb.append(this.uploadedBytes);
        MessageFormatter.appendLong(sb, ", totalBytes=", this.totalBytes, ", completedPartCount=");
        return sb.append(this.completedPartCount).append(", totalParts=").append(this.totalParts).append(")").toString();
    }
}
