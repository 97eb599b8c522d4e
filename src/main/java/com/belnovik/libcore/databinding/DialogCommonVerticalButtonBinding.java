/*
 * Gives typed access to the views of the dialog_common_vertical_button layout through final fields
 * that a concrete subclass fills once via the protected constructor. The inflate methods build a
 * new view tree from that layout and return its binding, while bind wraps a tree that already
 * exists. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * on to its deprecated twin. Every path ends in ViewDataBinding, which chooses the subclass from
 * the layout id.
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

/**
 * Abstract with a protected constructor, so instances come only from inflate, bind or a subclass.
 */
public abstract class DialogCommonVerticalButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final AppCompatTextView actvConfirm;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView titleView;

  protected DialogCommonVerticalButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvCancel, AppCompatTextView actvConfirm,
      AppCompatTextView actvTitle, AppCompatTextView cancelButton, AppCompatTextView confirmButton,
      androidx.constraintlayout.widget.ConstraintLayout contentContainer, CardView cvRoot,
      LinearLayout llContent, androidx.constraintlayout.widget.ConstraintLayout rootContainer,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvCancel = actvCancel;
    this.actvConfirm = actvConfirm;
    this.actvTitle = actvTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentContainer = contentContainer;
    this.cvRoot = cvRoot;
    this.llContent = llContent;
    this.rootContainer = rootContainer;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogCommonVerticalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only lends
    // layout params and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonVerticalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonVerticalButtonBinding>inflateInternal(inflater, R.layout.dialog_common_vertical_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonVerticalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonVerticalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the root view
    // starts detached and without parent layout params.
    return ViewDataBinding.<DialogCommonVerticalButtonBinding>inflateInternal(inflater, R.layout.dialog_common_vertical_button, null, false, component);
  }

  public static DialogCommonVerticalButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonVerticalButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id, not the view, decides which binding class is built; the result is then cast
    // to this type.
    return (DialogCommonVerticalButtonBinding)bind(component, view, R.layout.dialog_common_vertical_button);
  }
}
