/*
 * Concrete binding for common_dialog_upgrade_vip_act. mapBindings gathers the root LinearLayout
 * and five views with ids into a six-slot array. The constructor passes the views to
 * CommonDialogUpgradeVipActBinding in slot order and keeps the root itself. invalidateAll sets one
 * dirty bit and requests a rebind. executeBindings only clears that bit, because the layout has no
 * variables to apply.
 */
package com.jalsalix.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsalix.commonui.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no variables; it only holds the views.
 */
public class CommonDialogUpgradeVipActBindingImpl extends CommonDialogUpgradeVipActBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its array slot. Slot 0 belongs to the root, so the ids take slots 1 to
    // 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_cards, 1);
    sViewsWithIds.put(R.id.tv_buy, 2);
    sViewsWithIds.put(R.id.tv_close, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
    // tv_title takes slot 5, the highest slot, so the array below needs six entries.
    sViewsWithIds.put(R.id.tv_title, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CommonDialogUpgradeVipActBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CommonDialogUpgradeVipActBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot its id was given. For example, tv_close is in slot 3 and becomes
    // tvClose. If the table and this order disagree, the views would be passed to the wrong
    // fields.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to 0x1 and requests a rebind, so pending work is reported
    // until executeBindings runs.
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
      // No variables exist, so every id is reported as set.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Zeroing under the lock keeps this reset and the write in invalidateAll from overlapping.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
