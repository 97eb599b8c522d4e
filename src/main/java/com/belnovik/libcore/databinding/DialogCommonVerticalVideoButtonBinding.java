/*
 * Holds typed references to the views of dialog_common_vertical_video_button, among them a
 * VideoView from the xyz.doikki player library, a Lottie animation view, a seek bar and two
 * RTextView widgets. The references are final and set once by the protected constructor of a
 * concrete subclass. The inflate overloads create the tree from the layout, and bind attaches to
 * an existing one. The short forms supply DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated forms, which call into ViewDataBinding with
 * R.layout.dialog_common_vertical_video_button.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belnovik.libcore.R;
import com.ruffian.library.widget.RTextView;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class DialogCommonVerticalVideoButtonBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final RTextView gotovip;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RTextView ok;

  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final VideoView queueVipVideo;

  @NonNull
  public final AppCompatImageView queueVipVideoImg;

  @NonNull
  public final TextView queuing;

  /**
   * Typed as a plain View, so only base View methods are reachable through this field.
   */
  @NonNull
  public final View rectangle4;

  @NonNull
  public final AppCompatTextView txt;

  /**
   * Argument order is fixed. gotovip and ok are both RTextView, so swapping them in a subclass
   * call compiles but wires each field to the other view.
   */
  protected DialogCommonVerticalVideoButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvRoot, RTextView gotovip, LottieAnimationView lottieLoading,
      RTextView ok, AppCompatSeekBar progress, VideoView queueVipVideo,
      AppCompatImageView queueVipVideoImg, TextView queuing, View rectangle4,
      AppCompatTextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRoot = cvRoot;
    this.gotovip = gotovip;
    this.lottieLoading = lottieLoading;
    this.ok = ok;
    this.progress = progress;
    this.queueVipVideo = queueVipVideo;
    this.queueVipVideoImg = queueVipVideoImg;
    this.queuing = queuing;
    this.rectangle4 = rectangle4;
    this.txt = txt;
  }

  @NonNull
  public static DialogCommonVerticalVideoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root at once; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonVerticalVideoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonVerticalVideoButtonBinding>inflateInternal(inflater, R.layout.dialog_common_vertical_video_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonVerticalVideoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonVerticalVideoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must place the returned root view into a
    // container.
    return ViewDataBinding.<DialogCommonVerticalVideoButtonBinding>inflateInternal(inflater, R.layout.dialog_common_vertical_video_button, null, false, component);
  }

  public static DialogCommonVerticalVideoButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonVerticalVideoButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by layout id and then cast to this type; the component argument may
    // be null.
    return (DialogCommonVerticalVideoButtonBinding)bind(component, view, R.layout.dialog_common_vertical_video_button);
  }
}
