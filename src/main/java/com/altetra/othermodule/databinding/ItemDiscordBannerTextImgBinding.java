/*
 * Typed binding for the item_discord_banner_text_img layout, with five view fields that the
 * constructor stores once each, including the module's own RadiusCardView and DiscordTextView
 * widgets. Inflation goes through ViewDataBinding.inflateInternal, and binding existing views goes
 * through the static ViewDataBinding.bind, both keyed by this layout id.
 * DataBindingUtil.getDefaultComponent() is used when no component is supplied. The class is
 * abstract; ItemDiscordBannerTextImgBindingImpl extends it and supplies the view instances and the
 * rebinding logic.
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
import com.altetra.othermodule.widget.DiscordTextView;
import com.altetra.othermodule.widget.RadiusCardView;

public abstract class ItemDiscordBannerTextImgBinding extends ViewDataBinding {
  /**
   * These fields are final, so each one names a single view for the lifetime of the binding.
   */
  @NonNull
  public final RadiusCardView discordBannerRadiusCardView;

  @NonNull
  public final ConstraintLayout discordBannerRoot2;

  @NonNull
  public final AppCompatImageView discordImg;

  @NonNull
  public final DiscordTextView discordTextview;

  @NonNull
  public final AppCompatImageView discordVoice;

  /**
   * discordImg and discordVoice are both AppCompatImageView, so swapping those two arguments
   * compiles yet wires each field to the other view; ItemDiscordBannerTextImgBindingImpl passes
   * bindings[2] and bindings[3] for them.
   */
  protected ItemDiscordBannerTextImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusCardView discordBannerRadiusCardView,
      ConstraintLayout discordBannerRoot2, AppCompatImageView discordImg,
      DiscordTextView discordTextview, AppCompatImageView discordVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discordBannerRadiusCardView = discordBannerRadiusCardView;
    this.discordBannerRoot2 = discordBannerRoot2;
    this.discordImg = discordImg;
    this.discordTextview = discordTextview;
    this.discordVoice = discordVoice;
  }

  @NonNull
  public static ItemDiscordBannerTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscordBannerTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscordBannerTextImgBinding>inflateInternal(inflater, R.layout.item_discord_banner_text_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscordBannerTextImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscordBannerTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscordBannerTextImgBinding>inflateInternal(inflater, R.layout.item_discord_banner_text_img, null, false, component);
  }

  public static ItemDiscordBannerTextImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscordBannerTextImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an item_discord_banner_text_img view; the general result is cast down to
    // this type.
    return (ItemDiscordBannerTextImgBinding)bind(component, view, R.layout.item_discord_banner_text_img);
  }
}
