/*
 * Layout listener that keeps a popup in step with its anchor after global layout, with kind
 * choosing the target type: 0 a spinner, 1 a dropdown, 2 a cascading menu, any other value a
 * standard popup. Kinds other than 0 reshow the popup while the anchor is usable and dismiss it
 * otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
	public final byte kind;
	public final Object target;

	public GlobalLayoutDispatcher(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onGlobalLayout() {
		switch (this.kind) {
			case 0 : {
				// Runs once: shows the spinner popup if it is not already showing, then
				// unregisters itself from the spinner's observer.
				DropdownSpinner spinner = (DropdownSpinner) this.target;
				if (!spinner.getInternalPopup().isShowing()) {
					spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
				}
				ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
				if (viewTreeObserver != null) {
					viewTreeObserver.removeOnGlobalLayoutListener(this);
				}

				return;
			}
			case 1 : {
				DropdownPopup dropdown = (DropdownPopup) this.target;
				View v = dropdown.anchor;
				// Recomputing the width before showing keeps the dropdown sized to the anchor's
				// current visible rect; a detached or fully hidden anchor dismisses it instead.
				if (v.isAttachedToWindow() && v.getGlobalVisibleRect(dropdown.visibleRect)) {
					dropdown.computeContentWidth();
					dropdown.show();
					return;
				} else {
					dropdown.dismiss();
					return;
				}
			}
			case 2 : {
				CascadingPopup cascade = (CascadingPopup) this.target;
				ArrayList arrayList = cascade.shownMenus;
				// A hidden cascade, an empty menu list or a modal first window leaves everything
				// as is; otherwise every shown menu is reshown, or all are dismissed if the anchor
				// is gone.
				if (!cascade.isShowing() || arrayList.size() <= 0 || ((MenuInfo) arrayList.get(0)).window.modal) {
					return;
				} else {
					View view = cascade.shownAnchor;
					if (view != null && view.isShown()) {
						int size = arrayList.size();
						for (int i = 0; i < size; i++) {
							((MenuInfo) arrayList.get(i)).window.show();
						}
						return;
					} else {
						cascade.dismiss();
						return;
					}
				}
			}
			default : {
				StandardPopup standard = (StandardPopup) this.target;
				ListPopup popup = standard.popup;
				// Same rule as the cascade, applied to the single popup.
				if (!standard.isShowing() || popup.modal) {
					return;
				} else {
					View view2 = standard.anchorView;
					if (view2 != null && view2.isShown()) {
						popup.show();
						return;
					} else {
						standard.dismiss();
						return;
					}
				}
			}
		}
	}
}
