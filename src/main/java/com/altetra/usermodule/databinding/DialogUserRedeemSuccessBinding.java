/*
 * Wraps the redeem success dialog, exposing its confirm text and two texts for premium day
 * information and expiry. It creates the wrapper either by inflating
 * R.layout.dialog_user_redeem_success or by binding to a view already inflated from it. Each
 * factory without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards
 * to its @Deprecated counterpart, which does the actual work.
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

public abstract class DialogUserRedeemSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionOk;

  @NonNull
  public final AppCompatTextView actvPremiumDayInfo;

  @NonNull
  public final AppCompatTextView actvPremiumExpireOn;

  protected DialogUserRedeemSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvActionOk, AppCompatTextView actvPremiumDayInfo,
      AppCompatTextView actvPremiumExpireOn) {
    // The fields are final and assigned after super returns, so each instance keeps the exact
    // views its caller passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionOk = actvActionOk;
    this.actvPremiumDayInfo = actvPremiumDayInfo;
    this.actvPremiumExpireOn = actvPremiumExpireOn;
  }

  @NonNull
  public static DialogUserRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserRedeemSuccessBinding>inflateInternal(inflater, R.layout.dialog_user_redeem_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, reached through the two-argument
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserRedeemSuccessBinding>inflateInternal(inflater, R.layout.dialog_user_redeem_success, null, false, component);
  }

  public static DialogUserRedeemSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserRedeemSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates the lookup to the inherited bind, keyed by the layout id, then narrows the result
    // to this type.
    return (DialogUserRedeemSuccessBinding)bind(component, view, R.layout.dialog_user_redeem_success);
  }
}
