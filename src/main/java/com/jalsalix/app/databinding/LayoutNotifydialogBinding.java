/*
 * Exposes the views of R.layout.layout_notifydialog as final typed fields and provides the inflate
 * and bind factories that build them. Inflation goes through ViewDataBinding.inflateInternal with
 * this layout id, and binding an existing tree goes through the base bind helper. In both cases a
 * subclass constructor receives each view and assigns it exactly once. The overloads without a
 * component use DataBindingUtil's default one and forward to the longer forms.
 */
package com.jalsalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalix.app.R;
import com.ruffian.library.widget.RTextView;

@SuppressWarnings("unchecked")
public abstract class LayoutNotifydialogBinding extends androidx.databinding.ViewDataBinding {
  /**
   * These fields are final and non-null and point at views in the inflated tree, so changing text,
   * visibility or listeners through them changes the displayed layout directly.
   */
  @NonNull
  public final android.widget.FrameLayout nofityDialogImgLy;

  @NonNull
  public final com.ruffian.library.widget.RTextView notifydialogActionCancel;

  @NonNull
  public final com.ruffian.library.widget.RTextView notifydialogActionConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView notifydialogCloseDialog;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notifydialogContent;

  @NonNull
  public final android.widget.LinearLayout notifydialogContentLy;

  @NonNull
  public final android.widget.LinearLayout notifydialogOperator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notifydialogTitle;

  /**
   * Parameters must stay aligned with the subclass call that supplies them. The two RTextView
   * arguments share a type, so swapping them would compile but attach cancel and confirm to the
   * wrong views.
   */
  protected LayoutNotifydialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nofityDialogImgLy, RTextView notifydialogActionCancel,
      RTextView notifydialogActionConfirm, AppCompatImageView notifydialogCloseDialog,
      AppCompatTextView notifydialogContent, LinearLayout notifydialogContentLy,
      LinearLayout notifydialogOperator, AppCompatTextView notifydialogTitle) {
    // The base class receives the root, the component and the count of tracked observable fields
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nofityDialogImgLy = nofityDialogImgLy;
    this.notifydialogActionCancel = notifydialogActionCancel;
    this.notifydialogActionConfirm = notifydialogActionConfirm;
    this.notifydialogCloseDialog = notifydialogCloseDialog;
    this.notifydialogContent = notifydialogContent;
    this.notifydialogContentLy = notifydialogContentLy;
    this.notifydialogOperator = notifydialogOperator;
    this.notifydialogTitle = notifydialogTitle;
  }

  @NonNull
  public static LayoutNotifydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotifydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With false,
    // the tree only takes its LayoutParams from root.
    return ViewDataBinding.<LayoutNotifydialogBinding>inflateInternal(inflater, R.layout.layout_notifydialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotifydialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotifydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent, so the caller must place it, for example as a dialog's
    // content view.
    return ViewDataBinding.<LayoutNotifydialogBinding>inflateInternal(inflater, R.layout.layout_notifydialog, null, false, component);
  }

  public static LayoutNotifydialogBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotifydialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_notifydialog inflation for the lookup to return this
    // type; the cast narrows the base result.
    return (LayoutNotifydialogBinding)bind(component, view, R.layout.layout_notifydialog);
  }
}
