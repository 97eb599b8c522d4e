/*
 * Gives typed access to the views of the activity_user_quiz_welcome layout: the cancel and confirm
 * action texts, two hint texts and a top view. An instance comes either from an inflate overload,
 * which creates the tree, or from bind, which wraps an existing tree. Each overload delegates to a
 * ViewDataBinding call with R.layout.activity_user_quiz_welcome.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityUserQuizWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionCancel;

  @NonNull
  public final AppCompatTextView actvActionConfirm;

  @NonNull
  public final AppCompatTextView actvFirstHint;

  @NonNull
  public final AppCompatTextView actvNotFirstHint;

  @NonNull
  public final View viewTop;

  /**
   * Copies each view into its final field once, so the fields never change after construction. The
   * base class keeps the root view and the local field count.
   */
  protected ActivityUserQuizWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvActionCancel, AppCompatTextView actvActionConfirm,
      AppCompatTextView actvFirstHint, AppCompatTextView actvNotFirstHint, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionCancel = actvActionCancel;
    this.actvActionConfirm = actvActionConfirm;
    this.actvFirstHint = actvFirstHint;
    this.actvNotFirstHint = actvNotFirstHint;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityUserQuizWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload. When
    // attachToRoot is false, a non-null root only lends its layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserQuizWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserQuizWelcomeBinding>inflateInternal(inflater, R.layout.activity_user_quiz_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserQuizWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: root is null and attachToRoot is false, so the result is not added
    // to any parent until the caller does so.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserQuizWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserQuizWelcomeBinding>inflateInternal(inflater, R.layout.activity_user_quiz_welcome, null, false, component);
  }

  public static ActivityUserQuizWelcomeBinding bind(@NonNull View view) {
    // Wraps an existing view from the welcome layout rather than inflating, and looks up the
    // default component first.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserQuizWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUserQuizWelcomeBinding)bind(component, view, R.layout.activity_user_quiz_welcome);
  }
}
