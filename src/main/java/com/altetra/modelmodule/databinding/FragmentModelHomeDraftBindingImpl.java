/*
 * Concrete binding for the layout behind FragmentModelHomeDraftBinding. It resolves seven views by
 * id into an eight-slot array with the root ConstraintLayout at slot 0, then casts them into the
 * parent constructor. The views include a RecyclerView, two SmartRefreshLayouts, and a loading row
 * with a Lottie animation and a load button. The instance lock guards a dirty-flag long:
 * invalidateAll sets it during construction and executeBindings clears it without changing any
 * view.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class FragmentModelHomeDraftBindingImpl extends FragmentModelHomeDraftBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // cl_root is slot 1 and is distinct from the root at slot 0.
    sViewsWithIds.put(R.id.cl_root, 1);
    // There are two refresh layouts: smart_refresh_layout at slot 2 and refresh_layout at slot 7.
    // Both are cast to SmartRefreshLayout, so neither id may point to another type.
    sViewsWithIds.put(R.id.smart_refresh_layout, 2);
    sViewsWithIds.put(R.id.rv_data, 3);
    sViewsWithIds.put(R.id.rv_refresh_ly, 4);
    sViewsWithIds.put(R.id.rv_load_btn, 5);
    sViewsWithIds.put(R.id.rv_loading_anim, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentModelHomeDraftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentModelHomeDraftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's order takes the slots as 1, 3, 2, 4, 5, 6, 7. The ConstraintLayout comes first,
    // the RecyclerView second and smart_refresh_layout third; refresh_layout is passed last.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the mapping tag from the root before setRootTag links this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Placed after every field is set so the scheduled rebind sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns only bit 0, the one flag used after construction.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any flag is set; this includes the all-ones value before the constructor's
        // invalidateAll.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Read and reset happen together under the lock, so an invalidateAll arriving mid-pass
        // stays pending for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
