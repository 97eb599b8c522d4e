/*
 * Gives typed, non-null access to the views of the dialog_ai_nerf_upload_progress_tips layout,
 * made either by inflating that layout or by wrapping a view that was already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this one layout id, and both bind
 * overloads end in ViewDataBinding's bind with the same id, so the data binding library picks the
 * concrete subclass that is returned. Callers read the view fields right after creation; the class
 * keeps no other state.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;
import com.ruffian.library.widget.RTextView;

import top.quanotra.mkbaselib.widget.banner.MKBanner;

/**
 * Abstract so that a subclass supplies the views; callers get instances only through inflate or
 * bind and reach views through the public final fields.
 */
public abstract class DialogAiNerfUploadProgressTipsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView defaultImg;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat dialogProgressTextLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dialogUploadProgressText;

  @NonNull
  public final top.quanotra.mkbaselib.widget.banner.MKBanner discordBanner;

  @NonNull
  public final com.ruffian.library.widget.RTextView gotovip;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final com.ruffian.library.widget.RTextView ok;

  @NonNull
  public final android.widget.SeekBar progressProcess;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView uploadProgressBottomText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout uploadProgressDefaultRoot;

  /**
   * Stores each view exactly as given. The subclass passes them in this parameter order, so a
   * reordered parameter of a different type stops compiling, while swapping the two
   * AppCompatTextView or the two RTextView parameters would quietly bind the wrong views.
   */
  protected DialogAiNerfUploadProgressTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView defaultImg,
      LinearLayoutCompat dialogProgressTextLayout, AppCompatTextView dialogUploadProgressText,
      MKBanner discordBanner, RTextView gotovip, View line, RTextView ok, SeekBar progressProcess,
      AppCompatTextView uploadProgressBottomText,
      ConstraintLayout uploadProgressDefaultRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultImg = defaultImg;
    this.dialogProgressTextLayout = dialogProgressTextLayout;
    this.dialogUploadProgressText = dialogUploadProgressText;
    this.discordBanner = discordBanner;
    this.gotovip = gotovip;
    this.line = line;
    this.ok = ok;
    this.progressProcess = progressProcess;
    this.uploadProgressBottomText = uploadProgressBottomText;
    this.uploadProgressDefaultRoot = uploadProgressDefaultRoot;
  }

  @NonNull
  public static DialogAiNerfUploadProgressTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static DialogAiNerfUploadProgressTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, yet the return value is still
    // this layout's binding, not root.
    return ViewDataBinding.<DialogAiNerfUploadProgressTipsBinding>inflateInternal(inflater, R.layout.dialog_ai_nerf_upload_progress_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiNerfUploadProgressTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static DialogAiNerfUploadProgressTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogAiNerfUploadProgressTipsBinding>inflateInternal(inflater, R.layout.dialog_ai_nerf_upload_progress_tips, null, false, component);
  }

  public static DialogAiNerfUploadProgressTipsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_ai_nerf_upload_progress_tips layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static DialogAiNerfUploadProgressTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id.
    return (DialogAiNerfUploadProgressTipsBinding)bind(component, view, R.layout.dialog_ai_nerf_upload_progress_tips);
  }
}
