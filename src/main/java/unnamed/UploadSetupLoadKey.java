/*
 * Immutable key combining a generation number, a create type, two ids and an optional capture
 * mode, with equality and hashing over all five fields.
 */
package unnamed;

public final class UploadSetupLoadKey {
    public final long generation;
    public final CreateType createType;
    public final String sessionId;
    public final String draftId;
    public final CaptureType2 captureMode;

    public UploadSetupLoadKey(long j, CreateType createType, String str, String str2, CaptureType2 captureType2) {
        // The getClass calls reject a null createType, sessionId or draftId with
        // NullPointerException; only captureMode may be null.
        createType.getClass();
        str.getClass();
        str2.getClass();
        this.generation = j;
        this.createType = createType;
        this.sessionId = str;
        this.draftId = str2;
        this.captureMode = captureType2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadSetupLoadKey)) {
            return false;
        }
        UploadSetupLoadKey uploadSetupLoadKey = (UploadSetupLoadKey) obj;
        // createType and captureMode are compared by reference, the two ids through
        // Objects2.equal, and generation by value.
        if (this.generation != uploadSetupLoadKey.generation || this.createType != uploadSetupLoadKey.createType || !Objects2.equal(this.sessionId, uploadSetupLoadKey.sessionId) || !Objects2.equal(this.draftId, uploadSetupLoadKey.draftId) || this.captureMode != uploadSetupLoadKey.captureMode) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds generation, then createType, then both ids through ComposerErrors.hash, passing 31
        // each time; a null captureMode adds 0.
        int hash = ComposerErrors.hash(ComposerErrors.hash((this.createType.hashCode() + (Long.hashCode(this.generation) * 31)) * 31, 31, this.sessionId), 31, this.draftId);
        return hash + (this.captureMode == null ? 0 : this.captureMode.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UploadSetupLoadKey(generation=");
        sb.append(this.generation);
        sb.append(", createType=");
        sb.append(this.createType);
        // Appends both ids with their labels in one helper call.
        ToStringHelper.appendFields(sb, ", sessionId=", this.sessionId, ", draftId=", this.draftId);
        return sb.append(", captureMode=").append(this.captureMode).append(")").toString();
    }
}
