/*
 * Holds typed references to the four views with ids in the premium feature info layout: a close
 * image, a GIF image, a content text and a player view from the doikki video library. The inflate
 * and bind overloads each reach the library with adapter_premium_feature_info. They pass the
 * default component when none is given.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

/**
 * Typed holder for R.layout.adapter_premium_feature_info, one field per view with an id.
 */
public abstract class AdapterPremiumFeatureInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivGif;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  /**
   * Typed as the doikki VideoView, so its player methods are available without a cast.
   */
  @NonNull
  public final xyz.doikki.videoplayer.player.VideoView vVideo;

  /**
   * The four views come in the fields' alphabetical order, and the implementation must pass its
   * slots in that same order.
   */
  protected AdapterPremiumFeatureInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      androidx.appcompat.widget.AppCompatImageView ivGif,
      androidx.appcompat.widget.AppCompatTextView tvContent,
      xyz.doikki.videoplayer.player.VideoView vVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivGif = ivGif;
    this.tvContent = tvContent;
    this.vVideo = vVideo;
  }

  @NonNull
  public static AdapterPremiumFeatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPremiumFeatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<AdapterPremiumFeatureInfoBinding>inflateInternal(inflater, R.layout.adapter_premium_feature_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPremiumFeatureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPremiumFeatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is returned unattached.
    return ViewDataBinding.<AdapterPremiumFeatureInfoBinding>inflateInternal(inflater, R.layout.adapter_premium_feature_info, null, false, component);
  }

  public static AdapterPremiumFeatureInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPremiumFeatureInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_premium_feature_info.
    return (AdapterPremiumFeatureInfoBinding)bind(component, view, R.layout.adapter_premium_feature_info);
  }
}
