/*
 * Exposes the views of the activity_app_settings layout as typed final fields, so callers reach
 * the account, language, storage, cache, measure-unit and developer-mode rows without looking up
 * IDs. All four inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_app_settings, and the two bind overloads wrap a view that already holds that
 * layout. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The
 * class is abstract, so a concrete subclass finds the inflated views and hands them to the
 * protected constructor.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class ActivityAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAccountSettings;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLanguageSetting;

  @NonNull
  public final ConstraintLayout clStorage;

  @NonNull
  public final ConstraintLayout developerModeArea;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivDeveloperModeState;

  @NonNull
  public final ConstraintLayout layoutAccountSettings;

  @NonNull
  public final ConstraintLayout layoutCache;

  @NonNull
  public final android.widget.LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutLanguage;

  @NonNull
  public final ConstraintLayout layoutMeasureUnits;

  @NonNull
  public final LinearLayoutCompat llContentRoot;

  /**
   * Each view arrives already found in the inflated tree and is stored once in its final field.
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * arguments must come in this exact order, because each one is assigned by position.
   */
  protected ActivityAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccountSettings, ConstraintLayout clContent,
      ConstraintLayout clLanguageSetting, ConstraintLayout clStorage,
      ConstraintLayout developerModeArea, FrameLayout flToolbar,
      AppCompatImageView ivDeveloperModeState, ConstraintLayout layoutAccountSettings,
      ConstraintLayout layoutCache, android.widget.LinearLayout layoutContent,
      ConstraintLayout layoutLanguage, ConstraintLayout layoutMeasureUnits,
      LinearLayoutCompat llContentRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountSettings = clAccountSettings;
    this.clContent = clContent;
    this.clLanguageSetting = clLanguageSetting;
    this.clStorage = clStorage;
    this.developerModeArea = developerModeArea;
    this.flToolbar = flToolbar;
    this.ivDeveloperModeState = ivDeveloperModeState;
    this.layoutAccountSettings = layoutAccountSettings;
    this.layoutCache = layoutCache;
    this.layoutContent = layoutContent;
    this.layoutLanguage = layoutLanguage;
    this.layoutMeasureUnits = layoutMeasureUnits;
    this.llContentRoot = llContentRoot;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. If attachToRoot is true, the new tree is added to root;
    // if it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged as the binding component of the returned binding.
    return ViewDataBinding.<ActivityAppSettingsBinding>inflateInternal(inflater, R.layout.activity_app_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so no parent-dependent layout
    // parameters apply. The caller must add the root view to a container itself.
    return ViewDataBinding.<ActivityAppSettingsBinding>inflateInternal(inflater, R.layout.activity_app_settings, null, false, component);
  }

  public static ActivityAppSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_app_settings layout, because the cast relies on
    // that layout ID matching this binding type.
    return (ActivityAppSettingsBinding)bind(component, view, R.layout.activity_app_settings);
  }
}
