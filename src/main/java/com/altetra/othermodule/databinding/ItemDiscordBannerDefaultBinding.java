/*
 * Typed binding for the item_discord_banner_default layout, exposing an image view and a
 * ConstraintLayout as final fields that the constructor sets. Inflate overloads send this layout
 * id to ViewDataBinding.inflateInternal, and bind overloads send it to the static
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is filled in when no component is
 * passed.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class ItemDiscordBannerDefaultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivDiscordIcon;

  @NonNull
  public final ConstraintLayout discordBannerDefaultRoot;

  /**
   * The two view parameters have different types, so passing them in the wrong order does not
   * compile.
   */
  protected ItemDiscordBannerDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivDiscordIcon,
      ConstraintLayout discordBannerDefaultRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivDiscordIcon = acivDiscordIcon;
    this.discordBannerDefaultRoot = discordBannerDefaultRoot;
  }

  @NonNull
  public static ItemDiscordBannerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscordBannerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false gives the inflated view that parent's layout
    // params without adding it as a child.
    return ViewDataBinding.<ItemDiscordBannerDefaultBinding>inflateInternal(inflater, R.layout.item_discord_banner_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscordBannerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscordBannerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscordBannerDefaultBinding>inflateInternal(inflater, R.layout.item_discord_banner_default, null, false, component);
  }

  public static ItemDiscordBannerDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscordBannerDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Use this on a view already inflated from item_discord_banner_default; the general binding is
    // cast to this type.
    return (ItemDiscordBannerDefaultBinding)bind(component, view, R.layout.item_discord_banner_default);
  }
}
