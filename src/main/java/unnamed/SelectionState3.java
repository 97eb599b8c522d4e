/*
 * State source that also reports an enabled flag, an item list and a primary key.
 */
package unnamed;

import java.util.List;

public interface SelectionState3 extends StateSource {
    public boolean isEnabled();

    public List getItems();

    public AutoMigrationKey getPrimary();
}
