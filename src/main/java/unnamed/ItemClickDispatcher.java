/*
 * Forwards list item clicks to one of two popup owners, chosen by kind. Kind 0 selects the
 * position on the spinner, replays the click to the spinner's own listener and dismisses the
 * popup. Other kinds push the chosen item into a DropdownTextField, relay the click to its
 * listener and dismiss its list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final byte kind;
    public final Object target;

    public ItemClickDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                SpinnerPopup popup = (SpinnerPopup) this.target;
                AdapterView spinner = popup.spinner;
                spinner.setSelection(position);
                if (spinner.getOnItemClickListener() != null) {
                    // The click is replayed only when a listener exists, with the id taken from
                    // the popup's adapter.
                    spinner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                return;
            default:
                DropdownTextField field = (DropdownTextField) this.target;
                // A negative position means no row was given, so the item is the list's current
                // selection while the window shows, or null otherwise.
                field.selectItem(position < 0 ? !field.popup.window.isShowing() ? null : field.popup.listView.getSelectedItem() : field.getAdapter().getItem(position));
                PopupList list = field.popup;
                AdapterView.OnItemClickListener onItemClickListener = field.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // A missing view or position is filled from the list's selection; with the
                    // window hidden they fall back to null, -1 and Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        view = !list.window.isShowing() ? null : list.listView.getSelectedView();
                        position = !list.window.isShowing() ? -1 : list.listView.getSelectedItemPosition();
                        id = !list.window.isShowing() ? Long.MIN_VALUE : list.listView.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(list.listView, view, position, id);
                }
                list.dismiss();
                return;
        }
    }
}
