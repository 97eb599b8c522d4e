/*
 * Exposes ten views of the dialog_common_note layout through final fields that the protected
 * constructor sets once: six AppCompatTextViews, three LinearLayouts and a CardView. A binding is
 * produced either by inflating the layout with an inflate overload or by wrapping an existing tree
 * with bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate, so one layout id serves all six static
 * methods.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class DialogCommonNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionConfirm;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHintContent;

  @NonNull
  public final LinearLayout llOperator;

  /**
   * Six text views of the same type and three LinearLayouts arrive by position. The parameter
   * order and the assignment order below have to match for each field to get the intended view.
   */
  protected DialogCommonNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvActionConfirm, AppCompatTextView actvContent,
      AppCompatTextView actvTitle, AppCompatTextView btnConfirm, CardView cvRoot,
      AppCompatTextView dialogContent, AppCompatTextView dialogTitle, LinearLayout llContent,
      LinearLayout llHintContent, LinearLayout llOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionConfirm = actvActionConfirm;
    this.actvContent = actvContent;
    this.actvTitle = actvTitle;
    this.btnConfirm = btnConfirm;
    this.cvRoot = cvRoot;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.llContent = llContent;
    this.llHintContent = llHintContent;
    this.llOperator = llOperator;
  }

  @NonNull
  public static DialogCommonNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is nullable and forwarded as is. The root view is attached to root only when
    // root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogCommonNoteBinding>inflateInternal(inflater, R.layout.dialog_common_note, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonNoteBinding>inflateInternal(inflater, R.layout.dialog_common_note, null, false, component);
  }

  public static DialogCommonNoteBinding bind(@NonNull View view) {
    // This forwards to the deprecated overload, which creates no views and binds over the one
    // passed in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast returns the binding as this type for callers of either bind overload.
    return (DialogCommonNoteBinding)bind(component, view, R.layout.dialog_common_note);
  }
}
