/*
 * Typed binding for the fragment_home_information layout. It holds seven view references of mixed
 * types, among them a ViewPager and a com.youth.banner Banner, and the constructor stores each
 * once in a final field. Inflate overloads pass this layout id to ViewDataBinding.inflateInternal,
 * and bind overloads pass it to the static ViewDataBinding.bind. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.altetra.othermodule.R;
import com.youth.banner.Banner;

public abstract class FragmentHomeInformationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivDiscordIcon;

  @NonNull
  public final ConstraintLayout cvDiscord;

  /**
   * Banner is a view type from the com.youth.banner library; this class only holds the reference.
   */
  @NonNull
  public final Banner discordBanner;

  @NonNull
  public final FrameLayout flPointIndicator;

  @NonNull
  public final AppCompatImageView videoLeft;

  @NonNull
  public final AppCompatImageView videoRight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments after _localFieldCount are assigned in order to the fields below. Swapping two
   * arguments of the same type, such as videoLeft and videoRight, still compiles but binds each
   * field to the other view.
   */
  protected FragmentHomeInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivDiscordIcon, ConstraintLayout cvDiscord,
      Banner discordBanner, FrameLayout flPointIndicator, AppCompatImageView videoLeft,
      AppCompatImageView videoRight, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivDiscordIcon = acivDiscordIcon;
    this.cvDiscord = cvDiscord;
    this.discordBanner = discordBanner;
    this.flPointIndicator = flPointIndicator;
    this.videoLeft = videoLeft;
    this.videoRight = videoRight;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, which must then not be null.
    return ViewDataBinding.<FragmentHomeInformationBinding>inflateInternal(inflater, R.layout.fragment_home_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeInformationBinding>inflateInternal(inflater, R.layout.fragment_home_information, null, false, component);
  }

  public static FragmentHomeInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be this layout's root; the returned ViewDataBinding is cast to this type.
    return (FragmentHomeInformationBinding)bind(component, view, R.layout.fragment_home_information);
  }
}
