/*
 * Gives typed access to the views of R.layout.dialog_version_upload: text views including btnLater
 * and btnUpdateNow, a bottom image and a MyScrollView. Inflate factories create the tree and bind
 * factories wrap an existing one. Every short overload supplies
 * DataBindingUtil.getDefaultComponent() and defers to a deprecated overload that passes the layout
 * id to ViewDataBinding. The protected constructor stores the views a subclass found in the tree,
 * and the final fields are only read afterwards.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import com.belnovik.libcore.widget.MyScrollView;

public abstract class DialogVersionUploadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivBgBottom;

  @NonNull
  public final AppCompatTextView actvHintUpdateLog;

  @NonNull
  public final AppCompatTextView actvMaybeLater;

  @NonNull
  public final AppCompatTextView actvUpdateNow;

  @NonNull
  public final AppCompatTextView actvVersionLog;

  @NonNull
  public final AppCompatTextView actvVersionName;

  @NonNull
  public final AppCompatTextView btnLater;

  @NonNull
  public final AppCompatTextView btnUpdateNow;

  /**
   * Typed as MyScrollView rather than a platform ScrollView, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final MyScrollView myScrollView;

  @NonNull
  public final AppCompatTextView tvUpdateContent;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * Eleven views in alphabetical field order, stored unchanged; _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected DialogVersionUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivBgBottom, AppCompatTextView actvHintUpdateLog,
      AppCompatTextView actvMaybeLater, AppCompatTextView actvUpdateNow,
      AppCompatTextView actvVersionLog, AppCompatTextView actvVersionName,
      AppCompatTextView btnLater, AppCompatTextView btnUpdateNow, MyScrollView myScrollView,
      AppCompatTextView tvUpdateContent, AppCompatTextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivBgBottom = acivBgBottom;
    this.actvHintUpdateLog = actvHintUpdateLog;
    this.actvMaybeLater = actvMaybeLater;
    this.actvUpdateNow = actvUpdateNow;
    this.actvVersionLog = actvVersionLog;
    this.actvVersionName = actvVersionName;
    this.btnLater = btnLater;
    this.btnUpdateNow = btnUpdateNow;
    this.myScrollView = myScrollView;
    this.tvUpdateContent = tvUpdateContent;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static DialogVersionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed through as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root; on its own, root only provides layout
    // params.
    return ViewDataBinding.<DialogVersionUploadBinding>inflateInternal(inflater, R.layout.dialog_version_upload, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVersionUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller places getRoot() itself.
    return ViewDataBinding.<DialogVersionUploadBinding>inflateInternal(inflater, R.layout.dialog_version_upload, null, false, component);
  }

  public static DialogVersionUploadBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns ViewDataBinding, which is why the result is cast.
    return (DialogVersionUploadBinding)bind(component, view, R.layout.dialog_version_upload);
  }
}
