/*
 * Binds the common tab layout, which has no variables. The root is a ConstraintLayout, and the
 * parent binding receives a LinearLayout (ll_top) and a TabLayout (tab_layout). The id map gives
 * each id a slot in the array that mapBindings fills, and the private constructor casts those
 * slots, tags the root and invalidates. The single dirty bit that invalidateAll sets is cleared by
 * executeBindings, which binds nothing.
 */
package top.quanotra.mkbaselib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding with no variables; it only holds the views.
 */
public class MkBaseLibViewCommonTabTablayoutDefaultBindingImpl extends MkBaseLibViewCommonTabTablayoutDefaultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor: ll_top lands in
    // bindings[1] as a LinearLayout and tab_layout in bindings[2] as a TabLayout, while slot 0
    // stays the root.
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MkBaseLibViewCommonTabTablayoutDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 3 covers root slot 0 plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MkBaseLibViewCommonTabTablayoutDefaultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TabLayout) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding has, so the value is either 1 (pending) or 0 (bound).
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
