/*
 * Gives typed access to ten views of the dialog_become_premium layout: six AppCompatTextViews, two
 * ConstraintLayouts, a CardView and a LinearLayout. The protected constructor takes those views
 * after the three ViewDataBinding arguments and stores each in a final field, so the set of views
 * is fixed for the binding's lifetime. Instances are created by inflating the layout or by binding
 * to an existing view. Every overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and then delegates to a deprecated one.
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

public abstract class DialogBecomePremiumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final AppCompatTextView actvConfirm;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout backgroundLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Several parameters share a type, six AppCompatTextViews and two ConstraintLayouts. Changing
   * the parameter order would still compile but would assign views to the wrong fields.
   */
  protected DialogBecomePremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvCancel, AppCompatTextView actvConfirm, AppCompatTextView actvContent,
      AppCompatTextView actvTitle,
      androidx.constraintlayout.widget.ConstraintLayout backgroundLayout,
      AppCompatTextView cancelButton, AppCompatTextView confirmButton,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout, CardView cvRoot,
      LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvCancel = actvCancel;
    this.actvConfirm = actvConfirm;
    this.actvContent = actvContent;
    this.actvTitle = actvTitle;
    this.backgroundLayout = backgroundLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.cvRoot = cvRoot;
    this.llContent = llContent;
  }

  @NonNull
  public static DialogBecomePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBecomePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The nullable root and component are passed through unchanged. A null root with attachToRoot
    // true has nothing to attach to, so the view is returned unattached.
    return ViewDataBinding.<DialogBecomePremiumBinding>inflateInternal(inflater, R.layout.dialog_become_premium, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBecomePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBecomePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBecomePremiumBinding>inflateInternal(inflater, R.layout.dialog_become_premium, null, false, component);
  }

  public static DialogBecomePremiumBinding bind(@NonNull View view) {
    // This binds over a view that already exists rather than creating one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBecomePremiumBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBecomePremiumBinding)bind(component, view, R.layout.dialog_become_premium);
  }
}
