/*
 * Category action carrying one category key, and equality, hashing and toString depend only on
 * that key.
 */
package unnamed;

public final class Initialize implements CategoryAction {

  public final String categoryKey;

  public Initialize(String categoryKey) {
    // getClass() throws NullPointerException on a null key, so the field is never null and
    // hashCode can call it directly.
    categoryKey.getClass();

    this.categoryKey = categoryKey;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof Initialize)) return false;

    Initialize that = (Initialize) other;

    if (!Objects2.areEqual(categoryKey, that.categoryKey)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    return categoryKey.hashCode();
  }

  @Override
  public final String toString() {
    return ComposerErrors.concat("Initialize(categoryKey=", categoryKey, ")");
  }
}
