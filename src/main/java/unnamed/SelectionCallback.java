/*
 * Callback contract notified when a selection is cleared, changed or confirmed.
 */
package unnamed;

public interface SelectionCallback {
    void onSelectionCleared();
    void onSelectionChanged();
    void onSelectionConfirmed();
}
