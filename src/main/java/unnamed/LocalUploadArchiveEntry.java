/*
 * Value type for one archive entry whose equals, hashCode and toString all use both the file and
 * the directory string.
 */
package unnamed;

import java.io.File;

/**
 * A file of a local upload archive and the directory it is placed in inside the zip.
 */
public final class LocalUploadArchiveEntry {
    public final File file;
    public final String directoryInZip;

    public LocalUploadArchiveEntry(File file, String directoryInZip) {
        this.file = file;
        this.directoryInZip = directoryInZip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocalUploadArchiveEntry) {
                LocalUploadArchiveEntry that = (LocalUploadArchiveEntry) other;
                // file goes through ci1.q but directoryInZip is called directly, so directoryInZip
                // must be non-null when equals runs.
                if (ci1.q(this.file, that.file) && this.directoryInZip.equals(that.directoryInZip)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is the file's hash times 31 plus the directory's hash; both fields must be non-null
        // here.
        int result = this.file.hashCode() * 31;
        return this.directoryInZip.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "LocalUploadArchiveEntry(file=" + this.file + ", directoryInZip=" + this.directoryInZip + ")";
    }
}
