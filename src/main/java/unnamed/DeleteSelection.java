/*
 * Serializable command naming one category to delete. Equality, hashing and text form all depend
 * on that category only.
 */
package unnamed;

@SerializableType
public final class DeleteSelection implements SelectionCommand {
    public static final SerializerProvider3 Companion = new SerializerProvider3();
    public final String category;

    /**
     * Used by deserialization. n is a bitmask of the fields that were present, and bit 0 marks
     * category. For example, n = 3 passes because 3 & 1 is 1, while n = 2 takes the missing-field
     * path.
     */
    public DeleteSelection(int n, String category) {
        if (1 == (n & 1)) {
            this.category = category;
        } else {
            ComposeSupport.throwMissingFields(n, 1, DeleteSelectionSerializer.INSTANCE.getDescriptor());
            // Keeps the constructor from finishing with category unset. Throwing null raises
            // NullPointerException if throwMissingFields returns normally.
            throw null;
        }
    }

    public DeleteSelection(String category) {
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSelection)) {
            return false;
        }
        return Objects2.areEqual(this.category, ((DeleteSelection) other).category);
    }

    @Override
    public int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public String toString() {
        return ComposerErrors.concat("DeleteSelection(category=", this.category, ")");
    }
}
