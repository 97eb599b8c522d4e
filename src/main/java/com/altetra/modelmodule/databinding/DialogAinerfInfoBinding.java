/*
 * Exposes the views of the dialog_ainerf_info layout as typed, non-null fields that are filled
 * once by a subclass constructor. The inflate overloads that take no component fill in
 * DataBindingUtil's default component and pass it on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id. bind wraps an existing root view the same
 * way, casting whatever the library returns for this id.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds ten view references and no mutable state; the two title views and the two context views
 * are separate widgets, told apart only by field name.
 */
public abstract class DialogAinerfInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ainerfInfoBg;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat ainerfInfoLy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView context;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView context2;

  @NonNull
  public final com.ruffian.library.widget.RTextView freetrial;

  @NonNull
  public final androidx.cardview.widget.CardView mModelGCardview;

  @NonNull
  public final com.ruffian.library.widget.RTextView ok;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title2;

  /**
   * The subclass feeds views in this exact parameter order; because six parameters share
   * AppCompatTextView, swapping any two of them still compiles but misbinds the views.
   */
  protected DialogAinerfInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ainerfInfoBg, LinearLayoutCompat ainerfInfoLy, AppCompatTextView cancel,
      AppCompatTextView context, AppCompatTextView context2, RTextView freetrial,
      CardView mModelGCardview, RTextView ok, AppCompatTextView title, AppCompatTextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ainerfInfoBg = ainerfInfoBg;
    this.ainerfInfoLy = ainerfInfoLy;
    this.cancel = cancel;
    this.context = context;
    this.context2 = context2;
    this.freetrial = freetrial;
    this.mModelGCardview = mModelGCardview;
    this.ok = ok;
    this.title = title;
    this.title2 = title2;
  }

  @NonNull
  public static DialogAinerfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static DialogAinerfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view tree is added to root, but the method still returns this
    // binding rather than root.
    return ViewDataBinding.<DialogAinerfInfoBinding>inflateInternal(inflater, R.layout.dialog_ainerf_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAinerfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add binding.getRoot()
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static DialogAinerfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's layout params are not applied until the view is placed
    // into a container.
    return ViewDataBinding.<DialogAinerfInfoBinding>inflateInternal(inflater, R.layout.dialog_ainerf_info, null, false, component);
  }

  public static DialogAinerfInfoBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_ainerf_info layout for the cast below to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static DialogAinerfInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from this layout id; the cast assumes it is a
    // DialogAinerfInfoBinding.
    return (DialogAinerfInfoBinding)bind(component, view, R.layout.dialog_ainerf_info);
  }
}
