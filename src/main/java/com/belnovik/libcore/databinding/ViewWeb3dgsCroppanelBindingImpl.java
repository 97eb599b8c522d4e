/*
 * Builds the crop panel binding from an inflated root and keeps three included sub-layout bindings
 * in step with it. mapBindings fills 13 slots: the root at 0, the RTextView buttons at 1 to 3, the
 * included sphere, plane and brush bindings at 4 to 6, and the other views at 7 to 12.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings are each forwarded to
 * the three children. As a result, the panel counts as having pending work while any child does.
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
public class ViewWeb3dgsCroppanelBindingImpl extends ViewWeb3dgsCroppanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The includes table is sized to the same 13 slots. setIncludes(0, ...) places the three
    // includes inside the view at slot 0 and pairs each layout tag with its slot and layout id. So
    // slot 4 receives a binding for view_web3dgs_crop_sphere rather than a plain view.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"view_web3dgs_crop_sphere", "view_web3dgs_crop_plane", "view_web3dgs_crop_brush"},
        new int[] {4, 5, 6},
        new int[] {R.layout.view_web3dgs_crop_sphere, R.layout.view_web3dgs_crop_plane, R.layout.view_web3dgs_crop_brush});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sphere_btn, 1);
    sViewsWithIds.put(R.id.plane_btn, 2);
    sViewsWithIds.put(R.id.brush_btn, 3);
    sViewsWithIds.put(R.id.layout2btns_ly, 7);
    sViewsWithIds.put(R.id.crop_invert_btn, 8);
    sViewsWithIds.put(R.id.crop_delete_btn, 9);
    sViewsWithIds.put(R.id.reset_btn, 10);
    sViewsWithIds.put(R.id.done_btn, 11);
    // Slots 7 to 12 follow after the includes. For instance, cancel_btn in slot 12 is cast into
    // cancelBtn.
    sViewsWithIds.put(R.id.cancel_btn, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewWeb3dgsCroppanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ViewWeb3dgsCroppanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RTextView) bindings[3]
        , (com.belnovik.libcore.databinding.ViewWeb3dgsCropBrushBinding) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[7]
        , (com.ruffian.library.widget.RTextView) bindings[2]
        , (com.belnovik.libcore.databinding.ViewWeb3dgsCropPlaneBinding) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (com.ruffian.library.widget.RTextView) bindings[1]
        , (com.belnovik.libcore.databinding.ViewWeb3dgsCropSphereBinding) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers each included binding as contained in this one, so a child's rebind request is
    // routed through the panel.
    setContainedBinding(this.sphereLayout);
    setContainedBinding(this.planeLayout);
    setContainedBinding(this.brushLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    sphereLayout.invalidateAll();
    planeLayout.invalidateAll();
    brushLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked after the panel's own flag, in sphere, plane, brush order, and the
    // first one with pending work decides the result.
    if (sphereLayout.hasPendingBindings()) {
        return true;
    }
    if (planeLayout.hasPendingBindings()) {
        return true;
    }
    if (brushLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the children observe data against the same lifecycle as the panel.
    sphereLayout.setLifecycleOwner(lifecycleOwner);
    planeLayout.setLifecycleOwner(lifecycleOwner);
    brushLayout.setLifecycleOwner(lifecycleOwner);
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
    // The panel's flag is cleared first. Then each child's bindings run at once instead of waiting
    // for a separate scheduled pass.
    executeBindingsOn(sphereLayout);
    executeBindingsOn(planeLayout);
    executeBindingsOn(brushLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
