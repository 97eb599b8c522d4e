/*
 * Holds typed references to the views of the sort dialog layout and provides static factories that
 * either inflate R.layout.dialog_model_sort or attach to a view already inflated from it. The
 * views are three sort-field rows (time, size, name), each a ConstraintLayout with a text and an
 * icon, plus ascending and descending containers, a confirm text and a bottom view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id, and what comes back is
 * a concrete subclass such as DialogModelSortBindingImpl. Every field is final and set once in the
 * constructor, so the references stay fixed for the life of the binding.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class DialogModelSortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivSortFieldName;

  @NonNull
  public final AppCompatImageView acivSortFieldSize;

  @NonNull
  public final AppCompatImageView acivSortFieldTime;

  @NonNull
  public final AppCompatTextView actvConfirm;

  @NonNull
  public final AppCompatTextView actvSortFieldName;

  @NonNull
  public final AppCompatTextView actvSortFieldSize;

  @NonNull
  public final AppCompatTextView actvSortFieldTime;

  /**
   * The layout root; the subclass fills it from slot 0 of the mapped view array, which is the root
   * view itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSortFieldName;

  @NonNull
  public final ConstraintLayout clSortFieldSize;

  @NonNull
  public final ConstraintLayout clSortFieldTime;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llSortAscent;

  @NonNull
  public final LinearLayoutCompat llSortDescent;

  @NonNull
  public final View viewBottomFakeView;

  /**
   * Receives views already found in the inflated tree and passes the component, root and count of
   * observed local fields up to ViewDataBinding. Several parameters share a type, so a subclass
   * that swaps two of them still compiles but wires the wrong view to a field.
   */
  protected DialogModelSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivSortFieldName, AppCompatImageView acivSortFieldSize,
      AppCompatImageView acivSortFieldTime, AppCompatTextView actvConfirm,
      AppCompatTextView actvSortFieldName, AppCompatTextView actvSortFieldSize,
      AppCompatTextView actvSortFieldTime, ConstraintLayout clRoot,
      ConstraintLayout clSortFieldName, ConstraintLayout clSortFieldSize,
      ConstraintLayout clSortFieldTime, CardView cvRoot, LinearLayout llContent,
      LinearLayoutCompat llSortAscent, LinearLayoutCompat llSortDescent, View viewBottomFakeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivSortFieldName = acivSortFieldName;
    this.acivSortFieldSize = acivSortFieldSize;
    this.acivSortFieldTime = acivSortFieldTime;
    this.actvConfirm = actvConfirm;
    this.actvSortFieldName = actvSortFieldName;
    this.actvSortFieldSize = actvSortFieldSize;
    this.actvSortFieldTime = actvSortFieldTime;
    this.clRoot = clRoot;
    this.clSortFieldName = clSortFieldName;
    this.clSortFieldSize = clSortFieldSize;
    this.clSortFieldTime = clSortFieldTime;
    this.cvRoot = cvRoot;
    this.llContent = llContent;
    this.llSortAscent = llSortAscent;
    this.llSortDescent = llSortDescent;
    this.viewBottomFakeView = viewBottomFakeView;
  }

  /**
   * Uses the default component held by DataBindingUtil. Even when attachToRoot is false, a
   * non-null root still supplies layout params for the inflated root view.
   */
  @NonNull
  public static DialogModelSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, and the layout id fixes which XML tree this binding wraps.
    return ViewDataBinding.<DialogModelSortBinding>inflateInternal(inflater, R.layout.dialog_model_sort, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params until it is added to a
   * container.
   */
  @NonNull
  public static DialogModelSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, the same result as the three-argument overload
    // called with those values.
    return ViewDataBinding.<DialogModelSortBinding>inflateInternal(inflater, R.layout.dialog_model_sort, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_model_sort instead of inflating a new tree.
   */
  public static DialogModelSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModelSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id given here is dialog_model_sort.
    return (DialogModelSortBinding)bind(component, view, R.layout.dialog_model_sort);
  }
}
