/*
 * Concrete binding for fragment_home_dev_list_new. It maps the view tree into ten slots and feeds
 * them to the parent's typed fields. Unlike sibling bindings, it keeps no separate root field: the
 * root ConstraintLayout in slot 0 is passed straight through as clRoot. A dirty-flag long guarded
 * by the instance lock records pending work; invalidateAll sets it during construction and
 * executeBindings clears it without writing to the views.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class FragmentHomeDevListNewBindingImpl extends FragmentHomeDevListNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids get slots 1 to 9, leaving slot 0 for the root, which has no entry here.
    sViewsWithIds.put(R.id.btn_all_like, 1);
    sViewsWithIds.put(R.id.tv_total, 2);
    sViewsWithIds.put(R.id.btn_like, 3);
    sViewsWithIds.put(R.id.tv_total_likes, 4);
    sViewsWithIds.put(R.id.rv_refresh, 5);
    sViewsWithIds.put(R.id.rv_data, 6);
    sViewsWithIds.put(R.id.rv_refresh_ly, 7);
    sViewsWithIds.put(R.id.rv_loading_anim, 8);
    sViewsWithIds.put(R.id.rv_load_btn, 9);
  }

  public FragmentHomeDevListNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 plus the nine ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentHomeDevListNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's field order: for example, btnAllLike is bindings[1], clRoot
    // is bindings[0], rvData is bindings[6] and tvTotalLikes is bindings[4].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[8]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // clRoot is the root from slot 0, so this clears the root's mapping tag; setRootTag then links
    // this binding to it.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Comes after every field is assigned, so the rebind it schedules sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier value with bit 0, the single flag in use.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero flags mean a rebind is still owed; the flags read zero only after
        // executeBindings has run.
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
        // Reading and zeroing share one lock, so a concurrent invalidateAll is either consumed now
        // or survives to the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
