/*
 * Pairs a source key with a libpag PAGFile and exposes them as a PagAnimation's name and file,
 * with value equality over both fields.
 */
package unnamed;

import org.libpag.PAGFile;
import org.libpag.PAGLayer;

public final class LoadedPagFile implements PagAnimation {
    public final String sourceKey;
    public final PAGFile pagFile;

    public LoadedPagFile(String sourceKey, PAGFile pagFile) {
        this.sourceKey = sourceKey;
        this.pagFile = pagFile;
    }

    @Override
    public final String getName() {
        // The source key doubles as the animation's name.
        return this.sourceKey;
    }

    @Override
    public final PAGFile getPagFile() {
        return this.pagFile;
    }

    @Override
    public final boolean equals(Object obj) {
        // sourceKey is dereferenced directly and must be non-null, while pagFile goes through
        // Objects2.equal.
        return this == obj || ((obj instanceof LoadedPagFile) && this.sourceKey.equals(((LoadedPagFile) obj).sourceKey) && Objects2.equal(this.pagFile, ((LoadedPagFile) obj).pagFile));
    }

    @Override
    public final int hashCode() {
        int hash = this.sourceKey.hashCode() * 31;
        PAGLayer pagFile = this.pagFile;
        // A null pagFile contributes 0 to the hash.
        return hash + (pagFile == null ? 0 : pagFile.hashCode());
    }

    @Override
    public final String toString() {
        return "Loaded(sourceKey=" + this.sourceKey + "" + this.pagFile + ")";
    }
}
