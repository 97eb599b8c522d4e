/*
 * Holds an immutable result made of a fetched source, a MIME type and a data source type, with
 * equality and hashing based on all three fields.
 */
package unnamed;

public final class SourceFetchResult implements d63 {

    public final FetchSource source;
    public final String mimeType;
    public final DataSourceType dataSource;

    public SourceFetchResult(
        FetchSource source,
        String mimeType,
        DataSourceType dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SourceFetchResult)) return false;
        SourceFetchResult that = (SourceFetchResult) other;
        // Source and MIME type go through Objects2.areEqual, while dataSource is compared by
        // reference with ==.
        return Objects2.areEqual(this.source, that.source) &&
            Objects2.areEqual(this.mimeType, that.mimeType) &&
            this.dataSource == that.dataSource;
    }

    @Override
    public int hashCode() {
        // source and dataSource are dereferenced directly, so hashCode expects both to be
        // non-null.
        int result = source.hashCode();
        // A null MIME type adds 0, and the 31 multiplier mixes each field in turn.
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + dataSource.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return
            "SourceFetchResult(" +
                "source=" + source + ", " +
                "mimeType=" + mimeType + ", " +
                "dataSource=" + dataSource + ")";
    }

}
