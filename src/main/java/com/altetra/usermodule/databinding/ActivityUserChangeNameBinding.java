/*
 * Binds five views of the activity_user_change_name layout to public final fields. They are a
 * ConstraintLayout, an AppCompatEditText, a FrameLayout, an AppCompatImageView and an
 * AppCompatTextView. Each short factory fills in DataBindingUtil's default component and delegates
 * to its deprecated counterpart, which calls ViewDataBinding with this layout id.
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

public abstract class ActivityUserChangeNameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEditUsername;

  /**
   * The only editable view among the five bound here.
   */
  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatTextView tvSave;

  protected ActivityUserChangeNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEditUsername, AppCompatEditText etUsername,
      FrameLayout flToolbar, AppCompatImageView ivClear, AppCompatTextView tvSave) {
    // No lookup happens here; the subclass resolves each view and passes it in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clEditUsername = clEditUsername;
    this.etUsername = etUsername;
    this.flToolbar = flToolbar;
    this.ivClear = ivClear;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityUserChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root supplies the layout params and, when attachToRoot is true, also becomes the
    // parent.
    return ViewDataBinding.<ActivityUserChangeNameBinding>inflateInternal(inflater, R.layout.activity_user_change_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityUserChangeNameBinding>inflateInternal(inflater, R.layout.activity_user_change_name, null, false, component);
  }

  public static ActivityUserChangeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ActivityUserChangeNameBinding)bind(component, view, R.layout.activity_user_change_name);
  }
}
