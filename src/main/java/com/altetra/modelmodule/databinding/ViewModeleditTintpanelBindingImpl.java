/*
 * Builds the concrete binding for view_modeledit_tintpanel. It gives each view with a known id a
 * fixed slot and hands the resulting views to the parent constructor in the parent's parameter
 * order. The static table sViewsWithIds assigns ids to slots 1 to 85. mapBindings walks the
 * inflated tree to fill an 86-slot array, and the private constructor casts each slot to its field
 * type. The layout has no bound variables and no observed fields, so the rebinding cycle only
 * tracks a dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. No view is ever written by binding.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

/**
 * All view references live in the parent's fields. Only the root ConstraintLayout is kept in this
 * class.
 */
public class ViewModeleditTintpanelBindingImpl extends ViewModeleditTintpanelBinding {

  /**
   * Null because the layout includes no other binding layouts, so mapBindings has no included
   * bindings to build.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each key is a view id from R.id, and each value is that view's slot in the bindings array.
   * Slot 0 is not listed because it holds the root, which is stored in mboundView0.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The slots 1 to 85 here and the casts in the private constructor must agree slot for slot.
    // Adding a view needs slot 86, an array size of 87 in the public constructor, a new cast and a
    // new parent parameter.
    sViewsWithIds = new android.util.SparseIntArray();
    // The bottom layout and its three text views take the first slots: edit_bottom_ly gets 1,
    // cancel 2, reset 3 and done 4.
    sViewsWithIds.put(R.id.edit_bottom_ly, 1);
    sViewsWithIds.put(R.id.edit_cancel, 2);
    sViewsWithIds.put(R.id.edit_reset, 3);
    sViewsWithIds.put(R.id.edit_done, 4);
    // Each edit control takes four consecutive slots: its seek bar layout, its left text, its
    // right text and then the bar itself. For example, threshold takes slots 5 to 8. Temperature
    // and tint share the white layout at slot 25 and take slots 26 to 31 after it.
    sViewsWithIds.put(R.id.edit_threshold_seekbar_ly, 5);
    sViewsWithIds.put(R.id.edit_threshold_text_left, 6);
    sViewsWithIds.put(R.id.edit_threshold_text_right, 7);
    sViewsWithIds.put(R.id.edit_threshold_seekbar, 8);
    sViewsWithIds.put(R.id.edit_brightness_seekbar_ly, 9);
    sViewsWithIds.put(R.id.edit_brightness_text_left, 10);
    sViewsWithIds.put(R.id.edit_brightness_text_right, 11);
    sViewsWithIds.put(R.id.edit_brightness_seekbar, 12);
    sViewsWithIds.put(R.id.edit_contrast_seekbar_ly, 13);
    sViewsWithIds.put(R.id.edit_contrast_text_left, 14);
    sViewsWithIds.put(R.id.edit_contrast_text_right, 15);
    sViewsWithIds.put(R.id.edit_contrast_seekbar, 16);
    sViewsWithIds.put(R.id.edit_saturation_seekbar_ly, 17);
    sViewsWithIds.put(R.id.edit_saturation_text_left, 18);
    sViewsWithIds.put(R.id.edit_saturation_text_right, 19);
    sViewsWithIds.put(R.id.edit_saturation_seekbar, 20);
    sViewsWithIds.put(R.id.edit_gamma_seekbar_ly, 21);
    sViewsWithIds.put(R.id.edit_gamma_text_left, 22);
    sViewsWithIds.put(R.id.edit_gamma_text_right, 23);
    sViewsWithIds.put(R.id.edit_gamma_seekbar, 24);
    sViewsWithIds.put(R.id.edit_white_seekbar_ly, 25);
    sViewsWithIds.put(R.id.edit_temp_text_left, 26);
    sViewsWithIds.put(R.id.edit_temp_text_right, 27);
    sViewsWithIds.put(R.id.edit_temp_seekbar, 28);
    sViewsWithIds.put(R.id.edit_tint_text_left, 29);
    sViewsWithIds.put(R.id.edit_tint_text_right, 30);
    sViewsWithIds.put(R.id.edit_tint_seekbar, 31);
    sViewsWithIds.put(R.id.edit_sharpness_seekbar_ly, 32);
    sViewsWithIds.put(R.id.edit_sharpness_text_left, 33);
    sViewsWithIds.put(R.id.edit_sharpness_text_right, 34);
    sViewsWithIds.put(R.id.edit_sharpness_seekbar, 35);
    // From here each edit icon row takes three slots: layout, image and text. Autotune is the
    // exception, with a Lottie view at slot 37 in place of an image.
    sViewsWithIds.put(R.id.edit_autotune_icon_ly, 36);
    sViewsWithIds.put(R.id.edit_autotune_lottie, 37);
    sViewsWithIds.put(R.id.edit_autotune_text, 38);
    sViewsWithIds.put(R.id.edit_threshold_icon_ly, 39);
    sViewsWithIds.put(R.id.edit_threshold_icon, 40);
    sViewsWithIds.put(R.id.edit_threshold_icon_text, 41);
    sViewsWithIds.put(R.id.edit_brightness_icon_ly, 42);
    sViewsWithIds.put(R.id.edit_brightness_icon, 43);
    sViewsWithIds.put(R.id.edit_brightness_icon_text, 44);
    sViewsWithIds.put(R.id.edit_contrast_icon_ly, 45);
    sViewsWithIds.put(R.id.edit_contrast_icon, 46);
    sViewsWithIds.put(R.id.edit_contrast_icon_text, 47);
    sViewsWithIds.put(R.id.edit_saturation_icon_ly, 48);
    sViewsWithIds.put(R.id.edit_saturation_icon, 49);
    sViewsWithIds.put(R.id.edit_saturation_icon_text, 50);
    sViewsWithIds.put(R.id.edit_gama_icon_ly, 51);
    sViewsWithIds.put(R.id.edit_gama_icon, 52);
    sViewsWithIds.put(R.id.edit_gama_icon_text, 53);
    sViewsWithIds.put(R.id.edit_white_icon_ly, 54);
    sViewsWithIds.put(R.id.edit_white_icon, 55);
    // The id aedit_white_icon_text is kept as it stands. It fills slot 56, which the constructor
    // casts into the parent's aeditWhiteIconText field.
    sViewsWithIds.put(R.id.aedit_white_icon_text, 56);
    sViewsWithIds.put(R.id.edit_sharpness_icon_ly, 57);
    sViewsWithIds.put(R.id.edit_sharpness_icon, 58);
    sViewsWithIds.put(R.id.edit_sharpness_icon_text, 59);
    // Slots 60 to 85 hold the second group, listed in alphabetical order of id from
    // autotune_animation to white_balance_tab.
    sViewsWithIds.put(R.id.autotune_animation, 60);
    sViewsWithIds.put(R.id.autotune_button, 61);
    sViewsWithIds.put(R.id.brightness_seek_bar, 62);
    sViewsWithIds.put(R.id.brightness_tab, 63);
    sViewsWithIds.put(R.id.brightness_value, 64);
    sViewsWithIds.put(R.id.contrast_seek_bar, 65);
    sViewsWithIds.put(R.id.contrast_tab, 66);
    sViewsWithIds.put(R.id.contrast_value, 67);
    sViewsWithIds.put(R.id.gamma_seek_bar, 68);
    sViewsWithIds.put(R.id.gamma_tab, 69);
    sViewsWithIds.put(R.id.gamma_value, 70);
    sViewsWithIds.put(R.id.lower_value, 71);
    sViewsWithIds.put(R.id.saturation_seek_bar, 72);
    sViewsWithIds.put(R.id.saturation_tab, 73);
    sViewsWithIds.put(R.id.saturation_value, 74);
    sViewsWithIds.put(R.id.sharpening_seek_bar, 75);
    sViewsWithIds.put(R.id.sharpening_tab, 76);
    sViewsWithIds.put(R.id.sharpening_value, 77);
    sViewsWithIds.put(R.id.temperature_seek_bar, 78);
    sViewsWithIds.put(R.id.temperature_value, 79);
    sViewsWithIds.put(R.id.threshold_range_bar, 80);
    sViewsWithIds.put(R.id.threshold_tab, 81);
    sViewsWithIds.put(R.id.tint_seek_bar, 82);
    sViewsWithIds.put(R.id.tint_value, 83);
    sViewsWithIds.put(R.id.upper_value, 84);
    sViewsWithIds.put(R.id.white_balance_tab, 85);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings is asked for 86 slots, one for the root plus one for each of the 85 ids, and it
   * fills the slots of the views it finds in the tree. Any slot it does not fill stays null,
   * because that is the default for a new array.
   */
  public ViewModeleditTintpanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
  }
  /**
   * Each argument below is a cast of one slot, in the parent's parameter order. For example, the
   * first argument, aeditWhiteIconText, reads slot 56, and the fifth, editBottomLy, reads slot 1.
   * A view whose class does not match its cast throws ClassCastException here.
   */
  private ViewModeleditTintpanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count. No fields are observed, which is why onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
        , (com.airbnb.lottie.LottieAnimationView) bindings[37]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[45]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[51]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[57]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (android.widget.SeekBar) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
        , (com.jaygoo.widget.RangeSeekBar) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.SeekBar) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[54]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (com.airbnb.lottie.LottieAnimationView) bindings[60]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[61]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[62]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[63]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[65]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[66]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[68]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[69]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[72]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[73]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
        , (com.belnovik.libcore.widget.RotationSeekBar) bindings[75]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[76]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
        , (android.widget.SeekBar) bindings[78]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
        , (com.jaygoo.widget.RangeSeekBar) bindings[80]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[81]
        , (android.widget.SeekBar) bindings[82]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[83]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[85]
        );
    // Slot 0 is the root of the inflated layout, typed as a ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag after mapBindings has finished reading the tree.
    this.mboundView0.setTag(null);
    // Stores this binding on the root under a keyed tag, so DataBindingUtil.getBinding can later
    // find it from the root view.
    setRootTag(root);
    // Called last, so the dirty flag is set and a rebind is requested only after every field holds
    // its view.
    invalidateAll();
  }

  /**
   * The value 1 is the single dirty bit this binding uses. Any nonzero value makes
   * hasPendingBindings return true.
   */
  @Override
  public void invalidateAll() {
    // The flag is written under the object's lock because executeBindings reads and clears it
    // under the same lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Runs outside the lock. requestRebind schedules a pass that ends in executeBindings rather
    // than binding at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings, because the flag starts
      // with all bits set and invalidateAll sets it to 1. It returns false after a clear, until
      // the next invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables, so every id and value is ignored and nothing is stored. The
   * method still returns true for every call.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change notification can mark this binding dirty.
    return false;
  }

  /**
   * Runs when a scheduled rebind fires or when a caller executes pending bindings. There is no
   * view to update, so its only effect is that the dirty flag is taken and reset.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flag under one lock stops an invalidateAll from slipping in between
    // the two steps.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
