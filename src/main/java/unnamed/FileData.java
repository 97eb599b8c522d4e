/*
 * Report file holding a name and raw bytes, with value equality on both: two instances are equal
 * when the filenames match and the byte arrays hold the same elements.
 */
package unnamed;

import java.util.Arrays;

public final class FileData extends ReportFile {
    public final String filename;
    public final byte[] contents;

    public FileData(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReportFile)) {
            return false;
        }
        ReportFile file = (ReportFile) obj;
        FileData other = (FileData) file;
        // Filenames are compared first. Contents are then compared element by element, so two
        // distinct arrays {1, 2} count as equal.
        if (this.filename.equals(other.filename)) {
            return Arrays.equals(this.contents, file instanceof FileData ? ((FileData) file).contents : other.contents);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the content hash with the filename hash, so objects that are equal give equal
        // hashes.
        return Arrays.hashCode(this.contents) ^ ((this.filename.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        // Bytes print as a signed list, for example File{filename=a, contents=[1, -2]}.
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
