/*
 * Holds references to eleven views of the dialog_common_get_vip layout. They include AppCompat
 * text and image views, two RTextView instances, a VideoView from the xyz.doikki.videoplayer
 * package, a CardView and a plain View. Each is assigned once in the protected constructor and
 * exposed as a final field, so callers reach views such as the VideoView directly instead of
 * looking them up. The short inflate and bind overloads fetch
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads that take a
 * component, which both use the same layout id.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import com.ruffian.library.widget.RTextView;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class DialogCommonGetVipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final AppCompatTextView desText;

  @NonNull
  public final RTextView gotovip;

  @NonNull
  public final RTextView ok;

  @NonNull
  public final VideoView queueVipVideo;

  @NonNull
  public final AppCompatImageView queueVipVideoImg;

  @NonNull
  public final View rectangle4;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView txt;

  /**
   * Five of the view parameters are AppCompatTextViews and two are RTextViews, so reordering them
   * here would compile yet bind views to the wrong fields.
   */
  protected DialogCommonGetVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView confirm, CardView cvRoot,
      AppCompatTextView desText, RTextView gotovip, RTextView ok, VideoView queueVipVideo,
      AppCompatImageView queueVipVideoImg, View rectangle4, AppCompatTextView titleText,
      AppCompatTextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.cvRoot = cvRoot;
    this.desText = desText;
    this.gotovip = gotovip;
    this.ok = ok;
    this.queueVipVideo = queueVipVideo;
    this.queueVipVideoImg = queueVipVideoImg;
    this.rectangle4 = rectangle4;
    this.titleText = titleText;
    this.txt = txt;
  }

  @NonNull
  public static DialogCommonGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating creates the VideoView along with the other views. This class only holds the
    // reference and does not start or configure playback.
    return ViewDataBinding.<DialogCommonGetVipBinding>inflateInternal(inflater, R.layout.dialog_common_get_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonGetVipBinding>inflateInternal(inflater, R.layout.dialog_common_get_vip, null, false, component);
  }

  public static DialogCommonGetVipBinding bind(@NonNull View view) {
    // This forwards with the default component, and the deprecated two-argument form does the cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonGetVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonGetVipBinding)bind(component, view, R.layout.dialog_common_get_vip);
  }
}
