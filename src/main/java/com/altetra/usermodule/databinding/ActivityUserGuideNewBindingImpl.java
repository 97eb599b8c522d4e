/*
 * Creates the concrete binding for the newer user-guide layout. Its root has an id and is exposed
 * as llRoot, so there is no private root field. mapBindings fills seven slots, and the private
 * constructor casts them into the parent's fields in the parent's parameter order. The dirty flag
 * is the only state, and a rebind just clears it.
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
public class ActivityUserGuideNewBindingImpl extends ActivityUserGuideNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots run from video_view 1 to nav_bar_placeholder 6, and these numbers must match the
    // casts in the private constructor.
    sViewsWithIds.put(R.id.video_view, 1);
    sViewsWithIds.put(R.id.imageview, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.point_container, 4);
    sViewsWithIds.put(R.id.welcome_one_next, 5);
    sViewsWithIds.put(R.id.nav_bar_placeholder, 6);
  }

  public ActivityUserGuideNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 7 is the root in slot 0 plus six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityUserGuideNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots appear out of order because the arguments follow the parent's alphabetical
    // parameters; for example, imageview is first and takes slot 2, and llRoot is second and takes
    // slot 0, the root.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (xyz.doikki.videoplayer.player.VideoView) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // The root is reached through llRoot, so its layout tag is cleared on that field before
    // setRootTag stores this binding.
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty so the scheduled rebind has work pending.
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
    // Nothing is observed, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions, so the pass only clears the flag.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
