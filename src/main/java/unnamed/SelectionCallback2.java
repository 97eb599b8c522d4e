/*
 * Callback that handles a selected item and reports whether selection is allowed.
 */
package unnamed;

public interface SelectionCallback2 {
    public boolean onSelect(SelectionItem item);
    
    public boolean isSelectable();
}
