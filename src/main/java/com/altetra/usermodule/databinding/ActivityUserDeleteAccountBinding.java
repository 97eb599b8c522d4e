/*
 * Holds typed references to the four id-carrying views of the delete-account layout: two
 * MultiActionTextView instances (one named with its full type name, but the same class) and two
 * FrameLayout containers. Static factories either inflate R.layout.activity_user_delete_account or
 * wrap a tree already inflated from it, and both paths end in ViewDataBinding, which builds the
 * concrete subclass. That subclass passes the views in through the protected constructor, and the
 * final fields keep them for the binding's life.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

import top.quanotra.mkbaselib.view.textview.MultiActionTextView;

public abstract class ActivityUserDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final MultiActionTextView actvIntroduceUserDeleted;

  @NonNull
  public final FrameLayout deleteButtonContainer;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final top.quanotra.mkbaselib.view.textview.MultiActionTextView tvDeleteAccountHint;

  /**
   * The two FrameLayout arguments share a type, so passing deleteButtonContainer and flToolbar in
   * swapped order would compile but put the wrong container in each field.
   */
  protected ActivityUserDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiActionTextView actvIntroduceUserDeleted,
      FrameLayout deleteButtonContainer, FrameLayout flToolbar,
      top.quanotra.mkbaselib.view.textview.MultiActionTextView tvDeleteAccountHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvIntroduceUserDeleted = actvIntroduceUserDeleted;
    this.deleteButtonContainer = deleteButtonContainer;
    this.flToolbar = flToolbar;
    this.tvDeleteAccountHint = tvDeleteAccountHint;
  }

  @NonNull
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the caller adds the root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_user_delete_account, null, false, component);
  }

  @NonNull
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_user_delete_account, root, attachToRoot, component);
  }

  public static ActivityUserDeleteAccountBinding bind(@NonNull View view) {
    // Expects the root of an already inflated delete-account layout and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of any other
    // class for this view.
    return (ActivityUserDeleteAccountBinding)bind(component, view, R.layout.activity_user_delete_account);
  }
}
