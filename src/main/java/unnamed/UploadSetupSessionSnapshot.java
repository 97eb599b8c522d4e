/*
 * Immutable snapshot of an upload setup session: a generation, a revision, a DraftRecord manifest
 * and a capture mode. copy derives a new snapshot from an existing one, and equals and hashCode
 * compare all four fields.
 */
package unnamed;

public final class UploadSetupSessionSnapshot {
    public final long generation;
    public final long revision;
    public final DraftRecord manifest;
    public final CaptureType2 captureMode;

    static {
        DraftRecordCompanion companion = DraftRecord.Companion;
    }

    public UploadSetupSessionSnapshot(long generation, long revision, DraftRecord manifest,
                                      CaptureType2 captureMode) {
        this.generation = generation;
        this.revision = revision;
        this.manifest = manifest;
        this.captureMode = captureMode;
    }

    /**
     * Generation and captureMode always come from src and manifest always from the argument. Bit 2
     * of mask keeps src.revision, otherwise the revision argument is used. For example, mask 2
     * keeps the old revision and mask 0 takes the new one.
     */
    public static UploadSetupSessionSnapshot copy(UploadSetupSessionSnapshot src, long revision,
            DraftRecord manifest, int mask) {
        long gen = src.generation;
        long newRevision = (mask & 2) != 0 ? src.revision : revision;
        CaptureType2 mode = src.captureMode;
        return new UploadSetupSessionSnapshot(gen, newRevision, manifest, mode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UploadSetupSessionSnapshot)) {
            return false;
        }
        UploadSetupSessionSnapshot other = (UploadSetupSessionSnapshot) obj;
        if (generation != other.generation) return false;
        if (revision != other.revision) return false;
        if (!Objects2.equal(manifest, other.manifest)) return false;
        return captureMode == other.captureMode;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(generation);
        hash = ErrorLogBuilder.combineLong(hash * 31, 31, revision);
        // manifest is hashed directly, while captureMode below may be null and then contributes 0.
        hash = (hash + manifest.hashCode()) * 31;
        CaptureType2 mode = captureMode;
        return (mode == null ? 0 : mode.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        return ComposerErrors.startWithLong(generation, "UploadSetupSessionSnapshot(generation=", ", revision=")
                .append(revision).append(", manifest=").append(manifest).append(", captureMode=")
                .append(captureMode).append(")").toString();
    }
}
