/*
 * Holds typed references to the views of the activity_language_settings layout: a toolbar with a
 * back icon, two RecyclerViews, a cancel text, two button frames and a status-bar spacer view.
 * Every factory uses the same layout ID. It either inflates a new tree through
 * ViewDataBinding.inflateInternal or binds an existing root view. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.othermodule.R;

public abstract class ActivityLanguageSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final FrameLayout flButtonView;

  @NonNull
  public final FrameLayout flChangeButton;

  /**
   * This field is typed as ConstraintLayout despite its fl prefix, so code that expects a
   * FrameLayout here will not compile.
   */
  @NonNull
  public final ConstraintLayout flToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final View viewFakeStatusBar;

  /**
   * Views arrive already resolved from the inflated tree. Each is stored in a final field, so the
   * references stay fixed for the life of the binding.
   */
  protected ActivityLanguageSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvCancel, FrameLayout flButtonView,
      FrameLayout flChangeButton, ConstraintLayout flToolbar,
      androidx.appcompat.widget.AppCompatImageView ivBack, RecyclerView rvData,
      RecyclerView rvLanguage, View viewFakeStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvCancel = actvCancel;
    this.flButtonView = flButtonView;
    this.flChangeButton = flChangeButton;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.rvLanguage = rvLanguage;
    this.viewFakeStatusBar = viewFakeStatusBar;
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new tree is added to root
    // straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageSettingsBinding>inflateInternal(inflater, R.layout.activity_language_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree has no parent and is not attached, so the caller places getRoot() where it belongs.
    return ViewDataBinding.<ActivityLanguageSettingsBinding>inflateInternal(inflater, R.layout.activity_language_settings, null, false, component);
  }

  public static ActivityLanguageSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind. The view passed in must come from
    // activity_language_settings.
    return (ActivityLanguageSettingsBinding)bind(component, view, R.layout.activity_language_settings);
  }
}
