/*
 * Holds one typed, non-null reference to each of fifteen views of the
 * activity_user_account_settings layout: an image view, text views, constraint layouts, a frame
 * layout and a linear layout. Instances come only from the static inflate and bind methods, which
 * hand this layout id to ViewDataBinding. The constructor only stores the views it is given and
 * looks nothing up itself.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityUserAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivAvatar;

  @NonNull
  public final AppCompatTextView actvAccount;

  @NonNull
  public final AppCompatTextView actvUserInfoEmail;

  @NonNull
  public final AppCompatTextView actvUserInfoName;

  /**
   * Typed as a text view, so only TextView methods apply to it without a cast.
   */
  @NonNull
  public final AppCompatTextView btnLogout;

  @NonNull
  public final ConstraintLayout clActionChangeName;

  @NonNull
  public final ConstraintLayout clActionChangePassword;

  @NonNull
  public final ConstraintLayout clActionDeleteAccount;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final AppCompatTextView tvDisplayName;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tvVipExpiry;

  /**
   * The views arrive in field declaration order. Several share a type, so a swapped argument would
   * still compile and would put the wrong view in a field.
   */
  protected ActivityUserAccountSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivAvatar, AppCompatTextView actvAccount,
      AppCompatTextView actvUserInfoEmail, AppCompatTextView actvUserInfoName,
      AppCompatTextView btnLogout, ConstraintLayout clActionChangeName,
      ConstraintLayout clActionChangePassword, ConstraintLayout clActionDeleteAccount,
      ConstraintLayout clAvatar, FrameLayout flToolbar, LinearLayoutCompat llRoot,
      AppCompatTextView tvDisplayName, AppCompatTextView tvEmail, AppCompatTextView tvUsername,
      AppCompatTextView tvVipExpiry) {
    // _localFieldCount is passed on unchanged; it is the number of observable fields the binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivAvatar = acivAvatar;
    this.actvAccount = actvAccount;
    this.actvUserInfoEmail = actvUserInfoEmail;
    this.actvUserInfoName = actvUserInfoName;
    this.btnLogout = btnLogout;
    this.clActionChangeName = clActionChangeName;
    this.clActionChangePassword = clActionChangePassword;
    this.clActionDeleteAccount = clActionDeleteAccount;
    this.clAvatar = clAvatar;
    this.flToolbar = flToolbar;
    this.llRoot = llRoot;
    this.tvDisplayName = tvDisplayName;
    this.tvEmail = tvEmail;
    this.tvUsername = tvUsername;
    this.tvVipExpiry = tvVipExpiry;
  }

  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether to attach; only the component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_user_account_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityUserAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_user_account_settings, null, false, component);
  }

  public static ActivityUserAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAccountSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through ViewDataBinding with this layout id, then casts it to this
    // type.
    return (ActivityUserAccountSettingsBinding)bind(component, view, R.layout.activity_user_account_settings);
  }
}
