/*
 * Scroll listener for a dropdown list that, once touch scrolling starts, runs the host's pending
 * update at once.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class DropdownScrollListener implements AbsListView.OnScrollListener {
    public final DropdownHost dropdown;

    public DropdownScrollListener(DropdownHost dropdown) {
        this.dropdown = dropdown;
    }

    public void onScrollStateChanged(AbsListView view, int state) {
        PendingUpdate pendingUpdate = dropdown.pendingUpdate;
        PopupWindow popup = this.dropdown.popup;
        // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL and mode 2 is
        // PopupWindow.INPUT_METHOD_NOT_NEEDED; a popup without a content view is skipped.
        if (state == 1 && popup.getInputMethodMode() != 2 && popup.getContentView() != null) {
            // Removing the posted callback first keeps the update from running a second time.
            dropdown.anchorView.removeCallbacks(pendingUpdate);
            pendingUpdate.run();
        }

    }

    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
