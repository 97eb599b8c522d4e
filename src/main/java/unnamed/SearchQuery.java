/*
 * Serializable search model that holds one category string and is equal to another when the
 * categories match.
 */
package unnamed;

@Serializable
public final class SearchQuery implements Model {
    public static final SerializerProvider4 Companion;
    public final String category;

    static {
        Companion = new SerializerProvider4();
    }

    public SearchQuery(String str) {
        this.category = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchQuery) {
                if (Objects2.equal(this.category, ((SearchQuery) obj).category)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // category is dereferenced here, so hashCode needs it to be non-null.
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.category;
        // Prints with the prefix "Search" rather than the class name, for example
        // Search(category=shoes).
        return ComposerErrors.concat("Search(category=", str, ")");
    }

    public SearchQuery(int seen, String str) {
        // Bit 0 of seen marks the category as read: seen = 0 throws for the missing field, while 1
        // or 3 is accepted.
        if (1 != (seen & 1)) {
            ComposeSupport.throwMissingFields(seen, 1, SearchQuerySerializers.INSTANCE.getDescriptor());
            throw null;
        }
        this.category = str;
    }
}
