/*
 * Concrete binding for fragment_explore_img_item: it maps the inflated tree into an array of slots
 * and hands typed views to the parent class. A static table assigns each view id a slot, and
 * mapBindings fills a five-slot array with the root FrameLayout in slot 0. The private constructor
 * then casts each slot to its view type. A single long of dirty flags, guarded by the instance
 * lock, records whether a rebind is pending: invalidateAll sets it, and executeBindings clears it
 * without writing to any view.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class FragmentExploreImgItemBindingImpl extends FragmentExploreImgItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are mapped, so every slot is filled from the id table or from the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array that mapBindings returns. For example, iv_poster lands in slot
    // 1, so the constructor casts bindings[1] to AppCompatImageView.
    sViewsWithIds.put(R.id.iv_poster, 1);
    sViewsWithIds.put(R.id.explore_top_tag, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_creator, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentExploreImgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at index 0 plus the four ids in sViewsWithIds, numbered 1 to 4. A
    // larger id table would need this count raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentExploreImgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to match the parent's parameter order: exploreTopTag is
    // bindings[2], ivPoster is bindings[1], tvCreator is bindings[4] and tvName is bindings[3].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the plain tag that marked this root during mapping; setRootTag then attaches this
    // binding to the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once every field is set, so the first scheduled rebind sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with bit 0, the only flag any method here assigns; requestRebind
        // then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, including the all-ones starting value, counts as pending; this turns
        // false only after executeBindings zeroes the flags.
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
        // Reading and zeroing under the same lock means an invalidateAll on another thread is
        // either consumed here or left set for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
