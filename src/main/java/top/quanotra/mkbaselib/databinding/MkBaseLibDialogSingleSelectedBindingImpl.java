/*
 * Concrete binding for the single-selection dialog layout. The constructor gathers the root and
 * seven views with ids in one mapBindings pass, passes the seven to the parent class in slot
 * order, keeps the root ConstraintLayout privately and queues a first rebind. The binding declares
 * no variables and observes no fields, so each rebind only resets its dirty flags and views stay
 * as the layout and calling code leave them.
 */
package top.quanotra.mkbaselib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;

/**
 * The root has no id and so has no field in the parent class; it is kept here instead.
 */
public class MkBaseLibDialogSingleSelectedBindingImpl extends MkBaseLibDialogSingleSelectedBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each registered id maps to a slot in the bindings array: 1 to 7 for these views, with slot 0
    // always holding the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actv_cancel, 1);
    sViewsWithIds.put(R.id.cv_cancel, 2);
    sViewsWithIds.put(R.id.ll_data, 3);
    sViewsWithIds.put(R.id.rl_content, 4);
    sViewsWithIds.put(R.id.rl_empty, 5);
    sViewsWithIds.put(R.id.rl_root, 6);
    sViewsWithIds.put(R.id.rv_data, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MkBaseLibDialogSingleSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MkBaseLibDialogSingleSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 7 are passed in order: the cancel text, the card, the data list container, the
    // content and empty layouts, the inner root layout and the RecyclerView. Each cast must match
    // the layout.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the layout tag that identified this root during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit used here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means a rebind is still pending.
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
    // With no observed fields, every id reaches default and returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are taken and cleared atomically under the lock; the copy is not used further.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
