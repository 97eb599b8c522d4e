/*
 * Immutable event holding a model's category, id and title, with value equality over all three
 * fields.
 */
package unnamed;

public final class RenamedModel implements ModelEvent {
  public final ModelCategory category;
  public final String modelId;
  public final String title;

  public RenamedModel(ModelCategory category, String modelId, String title) {
    this.category = category;
    this.modelId = modelId;
    this.title = title;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof RenamedModel)) {
      return false;
    }

    RenamedModel that = (RenamedModel) o;

    // category is compared by reference, so two events match only when they share the same
    // category instance. modelId goes through Objects2.areEqual and title through equals.
    return category == that.category
        && Objects2.areEqual(modelId, that.modelId)
        && title.equals(that.title);
  }

  @Override
  public int hashCode() {
    // Folds the three field hashes in the same order as equals, using the multiply-by-31 step.
    int result = category.hashCode();
    result = 31 * result + modelId.hashCode();
    result = 31 * result + title.hashCode();

    return result;
  }

  @Override
  public String toString() {
    // The printed label is ModelRenamed, not the class name.
    return "ModelRenamed("
        + "category="
        + category
        + ", "
        + "modelId="
        + modelId
        + ", "
        + "title="
        + title
        + ")";
  }
}
