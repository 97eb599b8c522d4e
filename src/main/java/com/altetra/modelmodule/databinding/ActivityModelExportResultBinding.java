/*
 * Holds typed references to the views of the activity_model_export_result layout and offers static
 * factories that inflate that layout or wrap a tree already inflated from it. The overloads that
 * take no component forward to their siblings, passing DataBindingUtil.getDefaultComponent().
 * Those siblings give R.layout.activity_model_export_result to ViewDataBinding, which builds the
 * concrete binding. There are twenty final view fields, set once in the constructor, and callers
 * read them directly.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class ActivityModelExportResultBinding extends ViewDataBinding {
  /**
   * The only editable field: an AppCompatEditText, so typed text is read back through its getText.
   */
  @NonNull
  public final AppCompatEditText acetUserEmail;

  /**
   * acivClearInput and clearEmailButton are separate fields that are both AppCompatImageView; each
   * is given its own constructor argument.
   */
  @NonNull
  public final AppCompatImageView acivClearInput;

  @NonNull
  public final AppCompatImageView acivPayResult;

  @NonNull
  public final AppCompatTextView actvLoginFailedHint;

  @NonNull
  public final AppCompatTextView actvMoreExportOptions;

  @NonNull
  public final AppCompatTextView actvPayStatusText;

  @NonNull
  public final AppCompatTextView actvResultPaySuccessAmount;

  @NonNull
  public final AppCompatTextView actvSend;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ConstraintLayout rlInputEmail;

  /**
   * Typed as plain View, so only the base View API is available on it.
   */
  @NonNull
  public final View viewFakeHeight;

  @NonNull
  public final AppCompatImageView ivResultIcon;

  /**
   * A LinearLayoutCompat, unlike the other containers here, which are ConstraintLayout or
   * FrameLayout.
   */
  @NonNull
  public final LinearLayoutCompat freeExportHeader;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView payPriceText;

  @NonNull
  public final AppCompatImageView clearEmailButton;

  @NonNull
  public final AppCompatTextView sendButton;

  @NonNull
  public final AppCompatTextView otherExportOption;

  @NonNull
  public final ConstraintLayout emailInputBox;

  @NonNull
  public final AppCompatTextView emailErrorHint;

  /**
   * Twenty view parameters follow the three base arguments, and each is stored in the field of the
   * same name, so a subclass must pass the views in this exact order.
   */
  protected ActivityModelExportResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText acetUserEmail, AppCompatImageView acivClearInput,
      AppCompatImageView acivPayResult, AppCompatTextView actvLoginFailedHint,
      AppCompatTextView actvMoreExportOptions, AppCompatTextView actvPayStatusText,
      AppCompatTextView actvResultPaySuccessAmount, AppCompatTextView actvSend,
      FrameLayout flToolbar, ConstraintLayout rlInputEmail, View viewFakeHeight,
      AppCompatImageView ivResultIcon, LinearLayoutCompat freeExportHeader,
      AppCompatTextView tvResultTitle, AppCompatTextView payPriceText,
      AppCompatImageView clearEmailButton, AppCompatTextView sendButton,
      AppCompatTextView otherExportOption, ConstraintLayout emailInputBox,
      AppCompatTextView emailErrorHint) {
    // The component, root and observed field count go to the base class first; the view fields are
    // assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetUserEmail = acetUserEmail;
    this.acivClearInput = acivClearInput;
    this.acivPayResult = acivPayResult;
    this.actvLoginFailedHint = actvLoginFailedHint;
    this.actvMoreExportOptions = actvMoreExportOptions;
    this.actvPayStatusText = actvPayStatusText;
    this.actvResultPaySuccessAmount = actvResultPaySuccessAmount;
    this.actvSend = actvSend;
    this.flToolbar = flToolbar;
    this.rlInputEmail = rlInputEmail;
    this.viewFakeHeight = viewFakeHeight;
    this.ivResultIcon = ivResultIcon;
    this.freeExportHeader = freeExportHeader;
    this.tvResultTitle = tvResultTitle;
    this.payPriceText = payPriceText;
    this.clearEmailButton = clearEmailButton;
    this.sendButton = sendButton;
    this.otherExportOption = otherExportOption;
    this.emailInputBox = emailInputBox;
    this.emailErrorHint = emailErrorHint;
  }

  @NonNull
  public static ActivityModelExportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; attachToRoot decides whether the tree joins root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelExportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates activity_model_export_result, whatever root is given.
    return ViewDataBinding.<ActivityModelExportResultBinding>inflateInternal(inflater, R.layout.activity_model_export_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelExportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelExportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a detached tree without parent layout parameters.
    return ViewDataBinding.<ActivityModelExportResultBinding>inflateInternal(inflater, R.layout.activity_model_export_result, null, false, component);
  }

  public static ActivityModelExportResultBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_model_export_result instead of inflating it
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelExportResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id; the cast holds only when the view came from
    // activity_model_export_result.
    return (ActivityModelExportResultBinding)bind(component, view, R.layout.activity_model_export_result);
  }
}
