/*
 * Menu presenter that lets a Toolbar show one menu item's action view in place of its other
 * children. Expanding attaches the toolbar's h view and the item's action view, moves every other
 * child except a into the toolbar's E list, and marks the item expanded. Collapsing removes both
 * views and re-adds the stashed children. menu and expandedItem hold the current state;
 * initForMenu and updateMenuView collapse the expanded item when the menu changes or no longer
 * contains it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenterSpec {
    public MenuModel menu;
    public MenuItemModel expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        // The h view must be a direct child of the toolbar; a view can have only one parent, so it
        // is first detached from any other parent.
        ViewParent parent = toolbar.h.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.h);
            }

            toolbar.addView((View) toolbar.h);
        }

        View actionView = item.getActionView();
        toolbar.i = actionView;
        this.expandedItem = item;
        parent = actionView.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView((View) toolbar.i);
            }

            ToolbarLayoutParams params = Toolbar.h();
            // Keeps only the vertical gravity bits of toolbar.n (mask 112) and sets the horizontal
            // part to start (8388611); viewType 2 marks the views that survive the sweep below.
            params.gravity = toolbar.n & 112 | 8388611;
            params.viewType = 2;
            toolbar.i.setLayoutParams((ViewGroup.LayoutParams) params);
            toolbar.addView((View) toolbar.i);
        }

        int index = toolbar.getChildCount();

        // Children are visited from last to first, so removing one never shifts an index still to
        // be visited; with children A, B and C the stash becomes C, B, A.
        while (true) {
            --index;
            if (index < 0) {
                toolbar.requestLayout();
                item.actionViewExpanded = true;
                item.menu.onItemsChanged(false);
                View expandedView = toolbar.i;
                if (expandedView instanceof CollapsibleHost) {
                    ((CollapsibleViewWrapper) (CollapsibleHost) expandedView).wrapped.onActionViewExpanded();
                }

                toolbar.v();
                return true;
            }

            View child = toolbar.getChildAt(index);
            if (((ToolbarLayoutParams) child.getLayoutParams()).viewType != 2 && child != toolbar.a) {
                toolbar.removeViewAt(index);
                toolbar.E.add(child);
            }
        }
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        // The collapse callback runs while the action view is still attached, before the view is
        // removed.
        View expandedView = toolbar.i;
        if (expandedView instanceof CollapsibleHost) {
            ((CollapsibleViewWrapper) (CollapsibleHost) expandedView).wrapped.onActionViewCollapsed();
        }

        toolbar.removeView((View) toolbar.i);
        toolbar.removeView((View) toolbar.h);
        toolbar.i = null;
        ArrayList hiddenViews = toolbar.E;
        int index = hiddenViews.size();

        // Stashed children are re-added from the end of the list, so the stash C, B, A restores
        // the order A, B, C.
        while (true) {
            --index;
            if (index < 0) {
                hiddenViews.clear();
                this.expandedItem = null;
                toolbar.requestLayout();
                item.actionViewExpanded = false;
                item.menu.onItemsChanged(false);
                toolbar.v();
                return true;
            }

            toolbar.addView((View) hiddenViews.get(index));
        }
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
        // An item still expanded on the previous menu is collapsed through that menu before the
        // new menu is stored.
        MenuModel previous = this.menu;
        if (previous != null) {
            MenuItemModel item = this.expandedItem;
            if (item != null) {
                previous.collapseItemActionView(item);
            }
        }

        this.menu = menu;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        // The expanded item is collapsed when there is no menu or when no menu item is the same
        // object; finding it ends the check early.
        if (this.expandedItem != null) {
            MenuModel menu = this.menu;
            if (menu != null) {
                int count = menu.items.size();

                for (int index = 0; index < count; ++index) {
                    if (this.menu.getItem(index) == this.expandedItem) {
                        return;
                    }
                }
            }

            this.collapseItemActionView(this.expandedItem);
        }
    }
}
