/*
 * Exposes the views of the layout_recordvideo layout as typed, final fields: image views, text
 * views, FrameLayouts, a LinearLayout and a ProgressBar. Instances come from the static inflate
 * and bind methods. These delegate to ViewDataBinding and DataBindingUtil, which build a concrete
 * subclass that passes each view to the protected constructor in parameter order. The deprecated
 * overloads accept an explicit binding component, and the others supply DataBindingUtil's default
 * one.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class LayoutRecordVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnStartRecord;

  /**
   * btnStopRecord is a FrameLayout rather than an image view, so image methods need the child
   * view, not this field.
   */
  @NonNull
  public final FrameLayout btnStopRecord;

  @NonNull
  public final AppCompatImageView icRecordInfo;

  @NonNull
  public final AppCompatImageView recordIndicator;

  @NonNull
  public final AppCompatTextView recordInfoTipsTxt;

  @NonNull
  public final LinearLayout recordIntroLy;

  /**
   * recordIntroLyBg is a FrameLayout and recordIntroLy a LinearLayout; they are separate views
   * with separate ids.
   */
  @NonNull
  public final FrameLayout recordIntroLyBg;

  @NonNull
  public final ProgressBar recordProgress;

  @NonNull
  public final AppCompatTextView recordTimeTxt;

  /**
   * acivClose, btnDelete, btnStartRecord, icRecordInfo and recordIndicator are all
   * AppCompatImageView, and the two text views share a type too. A subclass must keep this exact
   * order, since a swap would compile yet bind the wrong view.
   */
  protected LayoutRecordVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivClose,
      AppCompatImageView btnDelete,
      AppCompatImageView btnStartRecord,
      FrameLayout btnStopRecord,
      AppCompatImageView icRecordInfo,
      AppCompatImageView recordIndicator,
      AppCompatTextView recordInfoTipsTxt,
      LinearLayout recordIntroLy,
      FrameLayout recordIntroLyBg,
      ProgressBar recordProgress,
      AppCompatTextView recordTimeTxt) {
    // The superclass records the component, root and observed field count before the view fields
    // are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.btnDelete = btnDelete;
    this.btnStartRecord = btnStartRecord;
    this.btnStopRecord = btnStopRecord;
    this.icRecordInfo = icRecordInfo;
    this.recordIndicator = recordIndicator;
    this.recordInfoTipsTxt = recordInfoTipsTxt;
    this.recordIntroLy = recordIntroLy;
    this.recordIntroLyBg = recordIntroLyBg;
    this.recordProgress = recordProgress;
    this.recordTimeTxt = recordTimeTxt;
  }

  /**
   * If attachToRoot is true the view is added to root. If false, root only provides layout
   * parameters.
   */
  @NonNull
  public static LayoutRecordVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecordVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The resource is R.layout.layout_recordvideo, whose name differs from this class name.
    // Renaming the layout resource means changing every reference to it here.
    return ViewDataBinding.<LayoutRecordVideoBinding>inflateInternal(inflater, R.layout.layout_recordvideo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is detached and has no parent layout parameters until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecordVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecordVideoBinding>inflateInternal(inflater, R.layout.layout_recordvideo, null, false, component);
  }

  /**
   * Binds a view hierarchy already inflated from layout_recordvideo instead of inflating a new
   * one.
   */
  public static LayoutRecordVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecordVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil uses the layout id to choose the binding. The cast narrows the base
    // ViewDataBinding it returns.
    return (LayoutRecordVideoBinding)bind(component, view, R.layout.layout_recordvideo);
  }
}
