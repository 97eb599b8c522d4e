/*
 * Value wrapper around a SparseBooleanArray of checked flags that delegates equality and hashing
 * to the array.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SelectionState2 {

    /**
     * Stored as given, so later changes to the array also change equality and hash.
     */
    public final SparseBooleanArray checked;

    public SelectionState2(SparseBooleanArray checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionState2)) {
            return false;
        }
        SelectionState2 other = (SelectionState2) obj;
        return this.checked.equals(other.checked);
    }

    @Override
    public final int hashCode() {
        return this.checked.hashCode();
    }
}
