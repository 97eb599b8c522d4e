/*
 * Immutable pair of a string key and a title resource id. equals and hashCode both use both
 * fields, so equal instances hash alike. key must be non-null, because equals and hashCode call
 * methods on it.
 */
package unnamed;

public final class ModelCategoryTabUiState {

    public final int titleResId;

    public final String key;

    public ModelCategoryTabUiState(String key, int titleResId) {
        this.key = key;
        this.titleResId = titleResId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModelCategoryTabUiState)) return false;
        ModelCategoryTabUiState that = (ModelCategoryTabUiState) o;
        return key.equals(that.key) && titleResId == that.titleResId;
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + titleResId;
        return result;
    }

    @Override
    public String toString() {
        return "ModelCategoryTabUiState(key=" + key + ", titleResId=" + titleResId + ')';
    }
}
