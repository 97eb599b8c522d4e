/*
 * Concrete binding for item_discord_banner_text_img. It collects the layout's views into a
 * five-slot array, hands them to the abstract superclass in constructor-argument order, and keeps
 * one dirty-flag word for rebinding. The layout tracks no observed fields, and executeBindings
 * only clears the flags without updating any view.
 */
package com.altetra.othermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public class ItemDiscordBannerTextImgBindingImpl extends ItemDiscordBannerTextImgBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0, which none of these ids takes, is
   * cast to discordBannerRoot2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.discord_banner_radiusCardView, 1);
    sViewsWithIds.put(R.id.discord_img, 2);
    sViewsWithIds.put(R.id.discord_voice, 3);
    sViewsWithIds.put(R.id.discord_textview, 4);
  }

  public ItemDiscordBannerTextImgBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 is one slot for each of the four mapped ids plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemDiscordBannerTextImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.altetra.othermodule.widget.RadiusCardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.altetra.othermodule.widget.DiscordTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    // Clears this view's tag after mapping, and setRootTag then marks root with this binding.
    this.discordBannerRoot2.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it
        // to 0.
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
    // Returns false because _localFieldCount is 0, so no observed field ever reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  /**
   * The field starts with all bits set; the constructor's invalidateAll replaces that with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
