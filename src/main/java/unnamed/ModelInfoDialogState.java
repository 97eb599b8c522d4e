/*
 * Immutable value describing one model for an info dialog, with field-by-field equality, a hash
 * over the same fields and a readable string form. Model id, category and title must be non-null;
 * the cover URL may be null.
 */
package unnamed;

public final class ModelInfoDialogState {
    public final long createTime;
    public final String modelId;
    public final ModelCategory category;
    public final String coverUrl;
    public final String title;

    public ModelInfoDialogState(final String modelId, final ModelCategory category, final String title, final String coverUrl, final long createTime) {
        // Each getClass call throws on null, so construction fails before any field is assigned.
        modelId.getClass();
        category.getClass();
        title.getClass();
        this.modelId = modelId;
        this.category = category;
        this.title = title;
        this.coverUrl = coverUrl;
        this.createTime = createTime;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ModelInfoDialogState)) {
            return false;
        } else {
            ModelInfoDialogState state = (ModelInfoDialogState)other;
            if (!Objects2.equal(this.modelId, state.modelId)) {
                return false;
            } else if (this.category != state.category) {
                return false;
            } else if (!Objects2.equal(this.title, state.title)) {
                return false;
            } else if (!Objects2.equal(this.coverUrl, state.coverUrl)) {
                return false;
            } else {
                return this.createTime == state.createTime;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares, multiplying by 31 between steps, so
        // states that are equal get the same hash.
        int hash = HashUtils.hashString((this.modelId.hashCode() * 31 + this.category.hashCode()) * 31, 31, this.title);
        String coverUrl = this.coverUrl;
        int coverHash;
        // A null cover URL adds 0 instead of calling hashCode on null.
        if (coverUrl == null) {
            coverHash = 0;
        } else {
            coverHash = coverUrl.hashCode();
        }

        // Long.hashCode folds the 64-bit time into an int before the final add.
        return (hash + coverHash) * 31 + Long.hashCode(this.createTime);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is ModelInfoDialogUiState, not the class name.
        builder.append("ModelInfoDialogUiState(modelId=");
        builder.append(this.modelId);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", title=");
        ModelInfoDialogStateHelper.appendFields(builder, this.title, ", coverUrl=", this.coverUrl, ", createTime=");
        return StringBuilderUtils.appendAndBuild(this.createTime, ")", builder);
    }
}
