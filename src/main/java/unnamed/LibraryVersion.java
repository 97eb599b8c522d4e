/*
 * Pairs a library name with a required version string as a value with field-wise equals, hashCode
 * and toString.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            Unreachable2.throwNullPointer("Null version");
            // throw null stops construction even if the helper call returns normally.
            throw null;
        }
        this.version = version;
    }

    /**
     * libraryName is not checked in the constructor, yet equals and hashCode call methods on it,
     * so it must be non-null.
     */
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
        }
        return false;
    }

    public final int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
