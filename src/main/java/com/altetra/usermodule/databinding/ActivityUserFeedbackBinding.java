/*
 * Holds typed references to the twelve id-carrying views of the feedback layout: a content editor
 * with word-count labels, an email input with a clear icon and error labels, the containers around
 * them, and the toolbar and button frames. Static factories either inflate
 * R.layout.activity_user_feedback or wrap a tree already inflated from it, and both paths end in
 * ViewDataBinding, which builds the concrete subclass. That subclass passes the views in through
 * the protected constructor, and the final fields keep them for the binding's life.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityUserFeedbackBinding extends ViewDataBinding {
  /**
   * The two AppCompatEditText fields share a type, so only the field name tells the feedback text
   * input from the email input.
   */
  @NonNull
  public final AppCompatEditText acetFeedbackContent;

  @NonNull
  public final AppCompatEditText acetInputRegisterEmail;

  @NonNull
  public final AppCompatImageView acivClearRegisterEmailInput;

  /**
   * Two pairs of text views share a type and a role by name: actvFeedbackInputWordCount and
   * tvWordCount, and actvRegisterEmailErrorInfo and tvEmailError; each field points at its own
   * view.
   */
  @NonNull
  public final AppCompatTextView actvFeedbackInputWordCount;

  @NonNull
  public final AppCompatTextView actvRegisterEmailErrorInfo;

  @NonNull
  public final ConstraintLayout clInputRegisterEmail;

  @NonNull
  public final ConstraintLayout emailInputContainer;

  /**
   * Three FrameLayout fields follow; a subclass must pass flButtonView, flToolbar and
   * submitButtonContainer in that order, since a swap would still compile.
   */
  @NonNull
  public final FrameLayout flButtonView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final FrameLayout submitButtonContainer;

  @NonNull
  public final AppCompatTextView tvEmailError;

  @NonNull
  public final AppCompatTextView tvWordCount;

  /**
   * The twelve view arguments match the field order above, and the fields are set once here.
   */
  protected ActivityUserFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText acetFeedbackContent, AppCompatEditText acetInputRegisterEmail,
      AppCompatImageView acivClearRegisterEmailInput, AppCompatTextView actvFeedbackInputWordCount,
      AppCompatTextView actvRegisterEmailErrorInfo, ConstraintLayout clInputRegisterEmail,
      ConstraintLayout emailInputContainer, FrameLayout flButtonView, FrameLayout flToolbar,
      FrameLayout submitButtonContainer, AppCompatTextView tvEmailError,
      AppCompatTextView tvWordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acetFeedbackContent = acetFeedbackContent;
    this.acetInputRegisterEmail = acetInputRegisterEmail;
    this.acivClearRegisterEmailInput = acivClearRegisterEmailInput;
    this.actvFeedbackInputWordCount = actvFeedbackInputWordCount;
    this.actvRegisterEmailErrorInfo = actvRegisterEmailErrorInfo;
    this.clInputRegisterEmail = clInputRegisterEmail;
    this.emailInputContainer = emailInputContainer;
    this.flButtonView = flButtonView;
    this.flToolbar = flToolbar;
    this.submitButtonContainer = submitButtonContainer;
    this.tvEmailError = tvEmailError;
    this.tvWordCount = tvWordCount;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the caller adds the root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, null, false, component);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, root, attachToRoot, component);
  }

  public static ActivityUserFeedbackBinding bind(@NonNull View view) {
    // Expects the root of an already inflated feedback layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of any other
    // class for this view.
    return (ActivityUserFeedbackBinding)bind(component, view, R.layout.activity_user_feedback);
  }
}
