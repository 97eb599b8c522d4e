/*
 * Declares the view references of the scroll-icons layout and the static entry points that inflate
 * or bind that layout to produce them. Each public final field holds one widget, set once in the
 * constructor from the arguments a concrete subclass passes in. The fields come in groups of
 * container, icon and label for brightness, contrast, gamma, saturation, sharpness, threshold and
 * white, while the autotune group uses a Lottie view in place of an image. Every factory method
 * ends in inflateInternal or bind with R.layout.view_modeledit_srocll_icons, so the returned
 * object always matches that layout. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class ViewModeleditSrocllIconsBinding extends ViewDataBinding {

  @Nullable
  public final androidx.appcompat.widget.AppCompatTextView aeditWhiteIconText;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat editAutotuneIconLy;
  /**
   * The autotune group's animated view, a Lottie view where the other groups use an
   * AppCompatImageView.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView editAutotuneLottie;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editAutotuneText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editBrightnessIcon;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat editBrightnessIconLy;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editBrightnessIconText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editContrastIcon;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat editContrastIconLy;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editContrastIconText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editGamaIcon;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat editGamaIconLy;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editGamaIconText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editSaturationIcon;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat editSaturationIconLy;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editSaturationIconText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editSharpnessIcon;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat editSharpnessIconLy;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editSharpnessIconText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editThresholdIcon;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat editThresholdIconLy;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editThresholdIconText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editWhiteIcon;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat editWhiteIconLy;

  /**
   * Takes one argument per field in alphabetical field order, and a subclass must pass views in
   * exactly this order. Views of the same type from different groups, such as two icons, would
   * still compile if swapped and end up in the wrong fields.
   */
  protected ViewModeleditSrocllIconsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView aeditWhiteIconText
        , androidx.appcompat.widget.LinearLayoutCompat editAutotuneIconLy
        , com.airbnb.lottie.LottieAnimationView editAutotuneLottie
        , androidx.appcompat.widget.AppCompatTextView editAutotuneText
        , androidx.appcompat.widget.AppCompatImageView editBrightnessIcon
        , androidx.appcompat.widget.LinearLayoutCompat editBrightnessIconLy
        , androidx.appcompat.widget.AppCompatTextView editBrightnessIconText
        , androidx.appcompat.widget.AppCompatImageView editContrastIcon
        , androidx.appcompat.widget.LinearLayoutCompat editContrastIconLy
        , androidx.appcompat.widget.AppCompatTextView editContrastIconText
        , androidx.appcompat.widget.AppCompatImageView editGamaIcon
        , androidx.appcompat.widget.LinearLayoutCompat editGamaIconLy
        , androidx.appcompat.widget.AppCompatTextView editGamaIconText
        , androidx.appcompat.widget.AppCompatImageView editSaturationIcon
        , androidx.appcompat.widget.LinearLayoutCompat editSaturationIconLy
        , androidx.appcompat.widget.AppCompatTextView editSaturationIconText
        , androidx.appcompat.widget.AppCompatImageView editSharpnessIcon
        , androidx.appcompat.widget.LinearLayoutCompat editSharpnessIconLy
        , androidx.appcompat.widget.AppCompatTextView editSharpnessIconText
        , androidx.appcompat.widget.AppCompatImageView editThresholdIcon
        , androidx.appcompat.widget.LinearLayoutCompat editThresholdIconLy
        , androidx.appcompat.widget.AppCompatTextView editThresholdIconText
        , androidx.appcompat.widget.AppCompatImageView editWhiteIcon
        , androidx.appcompat.widget.LinearLayoutCompat editWhiteIconLy
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so these assignments are the only place each view reference is
        // set, and subclasses cannot reassign them.
        this.aeditWhiteIconText = aeditWhiteIconText;
        this.editAutotuneIconLy = editAutotuneIconLy;
        this.editAutotuneLottie = editAutotuneLottie;
        this.editAutotuneText = editAutotuneText;
        this.editBrightnessIcon = editBrightnessIcon;
        this.editBrightnessIconLy = editBrightnessIconLy;
        this.editBrightnessIconText = editBrightnessIconText;
        this.editContrastIcon = editContrastIcon;
        this.editContrastIconLy = editContrastIconLy;
        this.editContrastIconText = editContrastIconText;
        this.editGamaIcon = editGamaIcon;
        this.editGamaIconLy = editGamaIconLy;
        this.editGamaIconText = editGamaIconText;
        this.editSaturationIcon = editSaturationIcon;
        this.editSaturationIconLy = editSaturationIconLy;
        this.editSaturationIconText = editSaturationIconText;
        this.editSharpnessIcon = editSharpnessIcon;
        this.editSharpnessIconLy = editSharpnessIconLy;
        this.editSharpnessIconText = editSharpnessIconText;
        this.editThresholdIcon = editThresholdIcon;
        this.editThresholdIconLy = editThresholdIconLy;
        this.editThresholdIconText = editThresholdIconText;
        this.editWhiteIcon = editWhiteIcon;
        this.editWhiteIconLy = editWhiteIconLy;
    }

    /**
     * Inflates into root using the default component; with attachToRoot true, the new hierarchy is
     * also added to root.
     */
    @NonNull
    public static ViewModeleditSrocllIconsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Resolves the layout through inflateInternal and casts the result; the given component is
     * handed to the binding instead of the default.
     */
    @NonNull
    @Deprecated
    public static ViewModeleditSrocllIconsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewModeleditSrocllIconsBinding)inflateInternal(inflater, R.layout.view_modeledit_srocll_icons, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
     * tree itself.
     */
    @NonNull
    public static ViewModeleditSrocllIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewModeleditSrocllIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewModeleditSrocllIconsBinding)inflateInternal(inflater, R.layout.view_modeledit_srocll_icons, null, false, component);
    }
    /**
     * Builds a binding over a view already inflated from this layout, using the default component.
     */
    public static ViewModeleditSrocllIconsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewModeleditSrocllIconsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding created for this layout ID is this class or a subclass
        // of it.
        return (ViewModeleditSrocllIconsBinding)bind(component, view, R.layout.view_modeledit_srocll_icons);
    }
}
