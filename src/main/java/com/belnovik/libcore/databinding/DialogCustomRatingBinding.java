/*
 * Binds the views of dialog_custom_rating: one image view and five text views, kept as final
 * fields that a concrete subclass sets through the protected constructor. Callers obtain an
 * instance either by inflating the layout or by binding an already inflated tree. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones that accept it.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class DialogCustomRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView writeAReviewButton;

  @NonNull
  public final AppCompatTextView writeReviewButton;

  /**
   * Every view argument but titleIcon is an AppCompatTextView, so the compiler cannot catch a
   * subclass passing them in the wrong order. For example, a swap of writeAReviewButton and
   * writeReviewButton would go unnoticed.
   */
  protected DialogCustomRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelButton, AppCompatImageView titleIcon, AppCompatTextView tvContent,
      AppCompatTextView tvTitle, AppCompatTextView writeAReviewButton,
      AppCompatTextView writeReviewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.titleIcon = titleIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.writeAReviewButton = writeAReviewButton;
    this.writeReviewButton = writeReviewButton;
  }

  @NonNull
  public static DialogCustomRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with R.layout.dialog_custom_rating; a null root
    // is allowed.
    return ViewDataBinding.<DialogCustomRatingBinding>inflateInternal(inflater, R.layout.dialog_custom_rating, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null here and attachToRoot is false.
    return ViewDataBinding.<DialogCustomRatingBinding>inflateInternal(inflater, R.layout.dialog_custom_rating, null, false, component);
  }

  public static DialogCustomRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for R.layout.dialog_custom_rating over the given view and casts it to
    // this type.
    return (DialogCustomRatingBinding)bind(component, view, R.layout.dialog_custom_rating);
  }
}
