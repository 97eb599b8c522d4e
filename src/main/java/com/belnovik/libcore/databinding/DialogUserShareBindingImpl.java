/*
 * Fills the DialogUserShareBinding fields for a layout with no variables, so it only locates views
 * and tracks a pending rebind. mapBindings walks root with the id table from the static block and
 * fills a seven-slot array. The private constructor passes slots 1 to 6 to the parent: five as
 * ShareViewNewer and the last as a plain View. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import com.belnovik.libcore.widget.ShareViewNewer;

/**
 * Binding with no variables; it only holds the views.
 */
public class DialogUserShareBindingImpl extends DialogUserShareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Six ids take slots 1 to 6 after the root's slot 0, which is why mapBindings is asked for 7
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_share_copy, 1);
    sViewsWithIds.put(R.id.cl_share_facebook, 2);
    sViewsWithIds.put(R.id.cl_share_instagram, 3);
    sViewsWithIds.put(R.id.cl_share_twitter, 4);
    sViewsWithIds.put(R.id.cl_share_whatsapp, 5);
    sViewsWithIds.put(R.id.view_bottom_fake_view, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogUserShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogUserShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Table order and parameter order agree here, so the slots go in sequence. If the layout put
    // some other view type at slots 1 to 5, the ShareViewNewer casts would throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (ShareViewNewer) bindings[1]
        , (ShareViewNewer) bindings[2]
        , (ShareViewNewer) bindings[3]
        , (ShareViewNewer) bindings[4]
        , (ShareViewNewer) bindings[5]
        , (View) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Associates root with this binding after its tag has been cleared on the line above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever set; hasPendingBindings treats any nonzero value as pending work.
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
