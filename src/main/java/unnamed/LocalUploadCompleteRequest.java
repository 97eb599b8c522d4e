/*
 * Value object for a request that reports a completed multipart upload: model type, a serialize
 * string, path, upload id and the collected ETags. Equality and hashing cover all five fields, so
 * two requests built from the same data compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class LocalUploadCompleteRequest {
    public final ModelType2 reconstructionType;
    public final String serialize;
    public final String path;
    public final String uploadId;
    public final ArrayList completedEtags;

    public LocalUploadCompleteRequest(ModelType2 modelType2, String str, String str2, String str3, ArrayList arrayList) {
        this.reconstructionType = modelType2;
        this.serialize = str;
        this.path = str2;
        this.uploadId = str3;
        this.completedEtags = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // The type is compared by identity and the ETag lists by element and order.
            // completedEtags must be non-null, because equals and hashCode call it directly.
            return (obj instanceof LocalUploadCompleteRequest) && this.reconstructionType == ((LocalUploadCompleteRequest) obj).reconstructionType && Check.areEqual(this.serialize, ((LocalUploadCompleteRequest) obj).serialize) && Check.areEqual(this.path, ((LocalUploadCompleteRequest) obj).path) && Check.areEqual(this.uploadId, ((LocalUploadCompleteRequest) obj).uploadId) && this.completedEtags.equals(((LocalUploadCompleteRequest) obj).completedEtags);
        }
        return true;
    }

    public final int hashCode() {
        // Folds the type, the three strings and the ETag list with multiplier 31, adding the ETag
        // hash last; reconstructionType must not be null here.
        return this.completedEtags.hashCode() + MessageFormatter.hashString(MessageFormatter.hashString(MessageFormatter.hashString(this.reconstructionType.hashCode() * 31, 31, this.serialize), 31, this.path), 31, this.uploadId);
    }

    public final String toString() {
        // The printed label is NotifyLocalUploadCompleteRequest, not the class name, so search
        // logs for that label.
        StringBuilder sb = new StringBuilder("NotifyLocalUploadCompleteRequest(reconstructionType=");
        sb.append(this.reconstructionType);
        sb.append(", serialize=");
        sb.append(this.serialize);
        sb.append(", path=");
        ObjectHelpers.appendPair(sb, this.path, ", uploadId=", this.uploadId, ", completedEtags=");
        sb.append(this.completedEtags);
        sb.append(")");
        return sb.toString();
    }
}
