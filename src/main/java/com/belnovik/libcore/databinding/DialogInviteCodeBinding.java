/*
 * Exposes the views of dialog_invite_code as final fields: two close image views, four text views,
 * a CardView and a LinearLayout. A concrete subclass supplies them once through the protected
 * constructor. The static inflate methods inflate the layout, and bind attaches to an existing
 * tree. Each component-free overload passes DataBindingUtil.getDefaultComponent() to a deprecated
 * overload that takes the component, which then calls ViewDataBinding with
 * R.layout.dialog_invite_code.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class DialogInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvCopyCode;

  @NonNull
  public final AppCompatTextView actvInviteCode;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnCopy;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvInviteCode;

  /**
   * acivClose and btnClose share a type, as do the four text views, so the argument order must
   * follow the parameter list exactly; nothing is checked at run time.
   */
  protected DialogInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivClose, AppCompatTextView actvCopyCode,
      AppCompatTextView actvInviteCode, AppCompatImageView btnClose, AppCompatTextView btnCopy,
      CardView cvRoot, LinearLayout llContent, AppCompatTextView tvInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.actvCopyCode = actvCopyCode;
    this.actvInviteCode = actvInviteCode;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.cvRoot = cvRoot;
    this.llContent = llContent;
    this.tvInviteCode = tvInviteCode;
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the new tree to root; false leaves it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against a container.
    return ViewDataBinding.<DialogInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_invite_code, null, false, component);
  }

  public static DialogInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the returned object is cast to this type.
    return (DialogInviteCodeBinding)bind(component, view, R.layout.dialog_invite_code);
  }
}
