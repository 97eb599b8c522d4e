/*
 * Typed view holder for R.layout.fragment_child_information_pic: it exposes three
 * AppCompatImageViews, a ConstraintLayout and a project RadiusCardView. Its static factories
 * either inflate that layout or attach to a view already inflated from it. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones, which take the
 * component explicitly. Each field is final and assigned once, so it is valid for as long as the
 * binding is held.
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
import com.altetra.othermodule.widget.RadiusCardView;

public abstract class FragmentChildInformationPicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivPic;

  @NonNull
  public final ConstraintLayout constantPic;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RadiusCardView mOtherGRadiuscardview;

  @NonNull
  public final AppCompatImageView playPic;

  /**
   * Called by the concrete subclass with views taken from the mapped array. The three
   * AppCompatImageView parameters share a type, so their order alone decides which view lands in
   * acivPic, imageView and playPic.
   */
  protected FragmentChildInformationPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivPic, ConstraintLayout constantPic,
      AppCompatImageView imageView, RadiusCardView mOtherGRadiuscardview,
      AppCompatImageView playPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivPic = acivPic;
    this.constantPic = constantPic;
    this.imageView = imageView;
    this.mOtherGRadiuscardview = mOtherGRadiuscardview;
    this.playPic = playPic;
  }

  /**
   * With a non-null root, the inflated root view takes its layout params from that container even
   * if it is not attached.
   */
  @NonNull
  public static FragmentChildInformationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildInformationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call, and the layout id decides which tree is built.
    return ViewDataBinding.<FragmentChildInformationPicBinding>inflateInternal(inflater, R.layout.fragment_child_information_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildInformationPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view has no layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildInformationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChildInformationPicBinding>inflateInternal(inflater, R.layout.fragment_child_information_pic, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_child_information_pic and does not inflate
   * anything new.
   */
  public static FragmentChildInformationPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildInformationPicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on passing this layout's id; a view from another layout would not give this
    // type.
    return (FragmentChildInformationPicBinding)bind(component, view, R.layout.fragment_child_information_pic);
  }
}
