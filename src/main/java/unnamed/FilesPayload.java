/*
 * Immutable value holding a files list and an org id. Equality, hashing and the text form are all
 * built from these same two fields.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends Payload {
    public FilesPayload(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Payload)) {
            return false;
        }
        FilesPayload filesPayload = (FilesPayload) obj;
        String str = this.orgId;
        // A null orgId equals only another null orgId. The files lists are compared with
        // List.equals, so files must not be null here.
        return this.files.equals(filesPayload.files) && (str != null ? str.equals(filesPayload.orgId) : filesPayload.orgId == null);
    }

    public int hashCode() {
        // The files hash is mixed with 1000003 before the orgId hash is XORed in, and a null orgId
        // adds 0, so it still hashes consistently with equals.
        int hashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return hashCode ^ (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return StringBuilders.appendTail(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="), this.orgId, "}");
    }

    public final List files;
    public final String orgId;
}
