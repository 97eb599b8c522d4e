/*
 * Binds a ConstraintLayout root holding three LinearLayouts and two countdown text views, with no
 * data variables. mapBindings places the root at slot 0 and each listed id at its number. The
 * private constructor passes slots to the parent in field order, clears the root's tag and
 * invalidates. mDirtyFlags, under the instance lock, is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.altetra.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

/**
 * Binding with no variables; it only holds the views.
 */
public class MeVipIconLyBindingImpl extends MeVipIconLyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers decide which view each parent field receives. For example, me_vip_year_ly
    // at 1 reaches meVipYearLy through the third constructor argument, bindings[1].
    sViewsWithIds.put(R.id.me_vip_year_ly, 1);
    sViewsWithIds.put(R.id.me_vip_month_ly, 2);
    sViewsWithIds.put(R.id.me_vip_base_ly, 3);
    sViewsWithIds.put(R.id.tv_vip_countdown, 4);
    sViewsWithIds.put(R.id.tv_vip_countdown_label, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MeVipIconLyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MeVipIconLyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast order follows the parent's parameter list, not the slot numbers, which is why
    // bindings[3] comes first.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after setRootTag so the scheduled rebind finds the binding attached to its root.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
