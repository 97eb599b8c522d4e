/*
 * Receives item-updated and item-selected notifications, each together with its menu.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    void onItemUpdated(ActionMenu menu, ActionMenuEntry item);

    void onMenuItemSelected(ActionMenu menu, MenuItem item);
}
