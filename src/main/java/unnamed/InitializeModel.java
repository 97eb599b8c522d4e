/*
 * Immutable ModelIntent value that pairs a modelId with a category; equality, hashing and the text
 * form are all built from both fields.
 */
package unnamed;

public final class InitializeModel implements ModelIntent {
    public final String modelId;
    public final String category;

    public InitializeModel(String modelId, String category) {
        // getClass() throws NullPointerException on a null argument, so neither final field can
        // hold null.
        modelId.getClass();
        category.getClass();
        this.modelId = modelId;
        this.category = category;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitializeModel)) {
            return false;
        }
        InitializeModel other2 = (InitializeModel) other;
        if (!Objects2.equal(this.modelId, other2.modelId)) {
            return false;
        }
        return Objects2.equal(this.category, other2.category);
    }

    public final int hashCode() {
        // Weights modelId by 31 and adds category, over the same two fields that equals compares.
        return this.category.hashCode() + (this.modelId.hashCode() * 31);
    }

    public final String toString() {
        return BuilderHelper.build("Initialize(modelId=", this.modelId, ", category=", this.category, ")");
    }
}
