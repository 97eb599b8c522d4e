/*
 * Concrete binding for layout_notifydialog. mapBindings collects the root ConstraintLayout and
 * eight views with ids into a nine-slot array, and the constructor passes them to
 * LayoutNotifydialogBinding in slot order. The static id table fixes that order, so the slot of
 * each id must match the position of its cast in the super call. invalidateAll sets one bit and
 * requests a rebind. executeBindings clears that bit without touching any view.
 */
package com.jalsalix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsalix.app.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ruffian.library.widget.RTextView;

/**
 * Binding with no variables; it only holds the views.
 */
public class LayoutNotifydialogBindingImpl extends LayoutNotifydialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
    // root, so numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nofity_dialog_img_ly, 1);
    sViewsWithIds.put(R.id.notifydialog_action_cancel, 2);
    sViewsWithIds.put(R.id.notifydialog_action_confirm, 3);
    sViewsWithIds.put(R.id.notifydialog_close_dialog, 4);
    sViewsWithIds.put(R.id.notifydialog_content, 5);
    sViewsWithIds.put(R.id.notifydialog_content_ly, 6);
    sViewsWithIds.put(R.id.notifydialog_operator, 7);
    // notifydialog_title takes slot 8, the highest slot, which is why the array below is sized 9.
    sViewsWithIds.put(R.id.notifydialog_title, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutNotifydialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus the eight ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutNotifydialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow slot numbers. For example, notifydialog_action_cancel sits in slot 2 and
    // goes in as the first RTextView. Changing the table without changing these casts would give a
    // field the wrong view or fail the cast.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (RTextView) bindings[2]
        , (RTextView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping has used it to locate the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to 0x1 and requests a rebind, so the binding reports
    // pending work until executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // With no variables declared, any id is reported as handled.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The lock is shared with invalidateAll and hasPendingBindings, so a reader never sees a
        // half-finished reset.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
