/*
 * Binds the views of the blackfriday 2025 layout to the fields of its superclass, with no data
 * variables to apply. The public constructor has the library walk the inflated tree into a 17-slot
 * array using the id table from the static block. The private constructor then casts those slots
 * into the superclass fields. A single dirty flag, read and written under the instance lock,
 * records whether a rebind is pending, and executeBindings only clears it.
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
public class LayoutBlackfriday2025BindingImpl extends LayoutBlackfriday2025Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, leaving slot 0 for the root, so the ids
    // take slots 1 to 16; close_btn, for example, lands in bindings[5].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blackfriday_videoview_bg, 1);
    sViewsWithIds.put(R.id.imageview, 2);
    sViewsWithIds.put(R.id.status_bar_view, 3);
    sViewsWithIds.put(R.id.content_ly, 4);
    sViewsWithIds.put(R.id.close_btn, 5);
    sViewsWithIds.put(R.id.title_tv, 6);
    sViewsWithIds.put(R.id.learn_more_tv, 7);
    sViewsWithIds.put(R.id.blackfriday2023_origin_ly, 8);
    sViewsWithIds.put(R.id.origin_price_tv, 9);
    sViewsWithIds.put(R.id.blackfriday2023_txt_ly, 10);
    sViewsWithIds.put(R.id.currency_tv, 11);
    sViewsWithIds.put(R.id.price_tv, 12);
    sViewsWithIds.put(R.id.buy_btn, 13);
    sViewsWithIds.put(R.id.user_discount_load_btn, 14);
    sViewsWithIds.put(R.id.user_discount_loading_anim, 15);
    sViewsWithIds.put(R.id.navigation_bar_view, 16);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutBlackfriday2025BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots are the root plus the 16 ids above, so every slot number in the table must stay
    // below 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private LayoutBlackfriday2025BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, and 0 means no observable
    // fields are tracked. A cast throws ClassCastException if the layout gives that view another
    // type.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.VideoView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag on the root so it no longer looks like an unbound layout, then setRootTag
    // records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings. The flag is set before this call so the scheduled pass sees it.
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
    // No variables exist, so nothing is stored, and the result is true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, no change can ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is applied to the views. Clearing the flag ends the pending state that
        // hasPendingBindings reports.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
