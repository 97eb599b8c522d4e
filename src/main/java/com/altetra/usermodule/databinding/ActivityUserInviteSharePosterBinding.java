/*
 * Abstract binding for the activity_user_invite_share_poster layout. It exposes an
 * AppCompatImageView inside a CardView, five LinearLayoutCompat fields and a FrameLayout as public
 * final fields. A subclass finds the views and hands them to the protected constructor, which
 * stores them as given. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Each short
 * overload only fills in DataBindingUtil.getDefaultComponent().
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityUserInviteSharePosterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivPoster;

  /**
   * All five cl fields are typed LinearLayoutCompat, so code must treat them as linear layouts.
   */
  @NonNull
  public final LinearLayoutCompat clShareFacebook;

  @NonNull
  public final LinearLayoutCompat clShareInstagram;

  @NonNull
  public final LinearLayoutCompat clShareSave;

  @NonNull
  public final LinearLayoutCompat clShareTwitter;

  @NonNull
  public final LinearLayoutCompat clShareWhatsapp;

  @NonNull
  public final CardView cvPoster;

  @NonNull
  public final FrameLayout flToolbar;

  protected ActivityUserInviteSharePosterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivPoster, LinearLayoutCompat clShareFacebook,
      LinearLayoutCompat clShareInstagram, LinearLayoutCompat clShareSave,
      LinearLayoutCompat clShareTwitter, LinearLayoutCompat clShareWhatsapp, CardView cvPoster,
      FrameLayout flToolbar) {
    // _localFieldCount is the number of observable fields the binding tracks, and it is passed on
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivPoster = acivPoster;
    this.clShareFacebook = clShareFacebook;
    this.clShareInstagram = clShareInstagram;
    this.clShareSave = clShareSave;
    this.clShareTwitter = clShareTwitter;
    this.clShareWhatsapp = clShareWhatsapp;
    this.cvPoster = cvPoster;
    this.flToolbar = flToolbar;
  }

  @NonNull
  public static ActivityUserInviteSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInviteSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to inflateInternal. With attachToRoot false, the result is not added to
    // root, although root still supplies layout parameters.
    return ViewDataBinding.<ActivityUserInviteSharePosterBinding>inflateInternal(inflater, R.layout.activity_user_invite_share_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInviteSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInviteSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root view comes back detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityUserInviteSharePosterBinding>inflateInternal(inflater, R.layout.activity_user_invite_share_poster, null, false, component);
  }

  public static ActivityUserInviteSharePosterBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInviteSharePosterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding, and the cast narrows it to this type, so view should be the
    // root of this layout.
    return (ActivityUserInviteSharePosterBinding)bind(component, view, R.layout.activity_user_invite_share_poster);
  }
}
