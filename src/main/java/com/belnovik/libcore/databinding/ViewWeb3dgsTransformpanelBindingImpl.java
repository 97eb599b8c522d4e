/*
 * Binds the transform panel and connects the three included sub-layouts as child bindings.
 * mapBindings fills eighteen slots: 0 is the root, 1 to 11 and 15 to 17 are plain views from
 * sViewsWithIds, and 12 to 14 hold the bindings the library creates for the includes. After
 * construction, invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner also pass
 * on to the three children, so the panel and its includes rebind together.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Binding with no variables; it only holds the views.
 */
public class ViewWeb3dgsTransformpanelBindingImpl extends ViewWeb3dgsTransformpanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 18 to match the binding array. setIncludes(0, ...) places the three layouts inside the
    // root view at index 0 and puts their bindings in slots 12, 13 and 14, in the same order as
    // the layout names and ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0,
        new String[] {"view_web3dgs_transform_position", "view_web3dgs_transform_rotation", "view_web3dgs_transform_scale"},
        new int[] {12, 13, 14},
        new int[] {R.layout.view_web3dgs_transform_position, R.layout.view_web3dgs_transform_rotation, R.layout.view_web3dgs_transform_scale});
    // Slots 12 to 14 are left out here because the includes use them; reset_button picks up at 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.position_tab, 3);
    sViewsWithIds.put(R.id.position_icon, 4);
    sViewsWithIds.put(R.id.position_text, 5);
    sViewsWithIds.put(R.id.rotation_tab, 6);
    sViewsWithIds.put(R.id.rotation_icon, 7);
    sViewsWithIds.put(R.id.rotation_text, 8);
    sViewsWithIds.put(R.id.scale_tab, 9);
    sViewsWithIds.put(R.id.scale_icon, 10);
    sViewsWithIds.put(R.id.scale_text, 11);
    sViewsWithIds.put(R.id.reset_button, 15);
    sViewsWithIds.put(R.id.done_button, 16);
    sViewsWithIds.put(R.id.cancel_button, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewWeb3dgsTransformpanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ViewWeb3dgsTransformpanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 12 to 14 are cast to the child binding types. If the include order above and these
    // casts disagree, construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.belnovik.libcore.databinding.ViewWeb3dgsTransformPositionBinding) bindings[12]
        , (com.ruffian.library.widget.RFrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.belnovik.libcore.databinding.ViewWeb3dgsTransformRotationBinding) bindings[13]
        , (com.ruffian.library.widget.RFrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (com.belnovik.libcore.databinding.ViewWeb3dgsTransformScaleBinding) bindings[14]
        , (com.ruffian.library.widget.RFrameLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers each child with this binding as its container. This must come after super(),
    // because that is where these fields are set.
    setContainedBinding(this.positionPanel);
    setContainedBinding(this.rotationPanel);
    setContainedBinding(this.scalePanel);
    setRootTag(root);
    // Runs last, after registration, because it also reaches into the children.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Marks each child dirty as well, so a full invalidation of the panel also rebinds the
    // included layouts.
    positionPanel.invalidateAll();
    rotationPanel.invalidateAll();
    scalePanel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The panel counts as pending if any child is, even when its own flag is zero; the checks stop
    // at the first true.
    if (positionPanel.hasPendingBindings()) {
        return true;
    }
    if (rotationPanel.hasPendingBindings()) {
        return true;
    }
    if (scalePanel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to each child, so the four bindings share one lifecycle.
    positionPanel.setLifecycleOwner(lifecycleOwner);
    rotationPanel.setLifecycleOwner(lifecycleOwner);
    scalePanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing.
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
    // Runs the children's bindings inside this pass, after the panel's own flag has been cleared.
    executeBindingsOn(positionPanel);
    executeBindingsOn(rotationPanel);
    executeBindingsOn(scalePanel);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
