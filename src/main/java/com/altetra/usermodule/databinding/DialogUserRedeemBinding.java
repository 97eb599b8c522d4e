/*
 * Gives typed access to the redeem dialog's code input and its cancel and confirm texts, and
 * builds instances from R.layout.dialog_user_redeem. Public overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the matching @Deprecated overload. Each path
 * therefore funnels into one call: inflateInternal for new views, or the inherited bind for an
 * existing one.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class DialogUserRedeemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetRedeemCode;

  @NonNull
  public final AppCompatTextView actvActionCancel;

  @NonNull
  public final AppCompatTextView actvActionOk;

  protected DialogUserRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText acetRedeemCode, AppCompatTextView actvActionCancel,
      AppCompatTextView actvActionOk) {
    super(_bindingComponent, _root, _localFieldCount);
    // acetRedeemCode is an AppCompatEditText, unlike the two text views, so callers can read the
    // entered text from it.
    this.acetRedeemCode = acetRedeemCode;
    this.actvActionCancel = actvActionCancel;
    this.actvActionOk = actvActionOk;
  }

  @NonNull
  public static DialogUserRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogUserRedeemBinding>inflateInternal(inflater, R.layout.dialog_user_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserRedeemBinding>inflateInternal(inflater, R.layout.dialog_user_redeem, null, false, component);
  }

  public static DialogUserRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the inherited bind, looked up by the redeem dialog's layout id, to
    // this type.
    return (DialogUserRedeemBinding)bind(component, view, R.layout.dialog_user_redeem);
  }
}
