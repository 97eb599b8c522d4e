/*
 * Holds the views of a layout with a root LinearLayout and eight children, binding no data.
 * mapBindings fills nine slots from the id map; the private constructor sends slots 1 to 8 to the
 * parent in its parameter order and keeps slot 0 as the root. Dirty flags start as all ones,
 * invalidateAll sets only bit 0, and executeBindings clears them without touching a view.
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
public class ViewBottomOperateNewBindingImpl extends ViewBottomOperateNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // select_all_layout and the three ids after it take slots 1 to 4, delete_layout and the three
    // after it take 5 to 8, and slot 0 is the root.
    sViewsWithIds.put(R.id.select_all_layout, 1);
    sViewsWithIds.put(R.id.iv_select_all, 2);
    sViewsWithIds.put(R.id.tv_select_all, 3);
    sViewsWithIds.put(R.id.tv_selected_count, 4);
    sViewsWithIds.put(R.id.delete_layout, 5);
    sViewsWithIds.put(R.id.delete_button, 6);
    sViewsWithIds.put(R.id.iv_delete, 7);
    sViewsWithIds.put(R.id.tv_delete, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewBottomOperateNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViewBottomOperateNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the parent's parameters: deleteButton gets slot 6, deleteLayout
    // 5, ivDelete 7, ivSelectAll 2, then slots 1, 8, 3 and 4.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // The root here is a LinearLayout, and this cast must match the layout's top view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
