/*
 * Holds raw metadata bytes with an optional title and url. Only the title is applied to a builder,
 * and equality and hashing use only the bytes.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata implements MetadataTarget {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyMetadata(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override // unnamed.MetadataTarget
    public final void applyTo(MetadataBuilder builder) {
        // A null title leaves the builder's title unchanged; url and rawMetadata are never
        // applied.
        String str = this.title;
        if (str != null) {
            builder.title = str;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode depend only on rawMetadata, so instances with equal bytes but
        // different title or url are equal.
        if (obj != null && IcyMetadata.class == obj.getClass()) {
            return Arrays.equals(this.rawMetadata, ((IcyMetadata) obj).rawMetadata);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints title, url and the byte count of rawMetadata, not its contents.
        StringBuilder o = DistanceUtils.joinStrings("ICY: title=\"", this.title, "\", url=\"", this.url, "\", rawMetadata.length=\"");
        return DistanceUtils.buildWithLength(this.rawMetadata.length, "\"", o);
    }
}
