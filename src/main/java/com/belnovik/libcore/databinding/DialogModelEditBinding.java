/*
 * Binds the fourteen views of dialog_model_edit as final fields, including an AppCompatEditText, a
 * LottieAnimationView, a TagFlowLayout from the zhy flow layout library and several containers. A
 * concrete subclass, such as DialogModelEditBindingImpl, supplies them once through the protected
 * constructor. The inflate overloads build a new tree from the layout, and bind wraps an existing
 * one. The versions without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated versions, which hand R.layout.dialog_model_edit to ViewDataBinding.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belnovik.libcore.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class DialogModelEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetModelName;

  @NonNull
  public final AppCompatImageView acivClearInput;

  /**
   * Written with the full name android.widget.LinearLayout, which is a different class from the
   * LinearLayoutCompat imported for cvModelNameAndLabel.
   */
  @NonNull
  public final android.widget.LinearLayout actionContainer;

  @NonNull
  public final AppCompatTextView actvRefresh;

  @NonNull
  public final AppCompatImageView clearNameButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat cvModelNameAndLabel;

  @NonNull
  public final CardView cvRootView;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ConstraintLayout rlEtActionModelName;

  @NonNull
  public final RelativeLayout rlModelLabelLoadingStatus;

  @NonNull
  public final RelativeLayout rlModelLabelRefreshStatus;

  @NonNull
  public final TagFlowLayout tflModelLabelShow;

  /**
   * Fourteen views arrive in a fixed order, and DialogModelEditBindingImpl fills them from its
   * slot array. Arguments of one type, such as the two adjacent RelativeLayouts or acivClearInput
   * and clearNameButton, would compile if swapped but bind the wrong views.
   */
  protected DialogModelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText acetModelName, AppCompatImageView acivClearInput,
      android.widget.LinearLayout actionContainer, AppCompatTextView actvRefresh,
      AppCompatImageView clearNameButton, ConstraintLayout contentLayout,
      LinearLayoutCompat cvModelNameAndLabel, CardView cvRootView, FrameLayout flBottomView,
      LottieAnimationView lottieLoading, ConstraintLayout rlEtActionModelName,
      RelativeLayout rlModelLabelLoadingStatus, RelativeLayout rlModelLabelRefreshStatus,
      TagFlowLayout tflModelLabelShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acetModelName = acetModelName;
    this.acivClearInput = acivClearInput;
    this.actionContainer = actionContainer;
    this.actvRefresh = actvRefresh;
    this.clearNameButton = clearNameButton;
    this.contentLayout = contentLayout;
    this.cvModelNameAndLabel = cvModelNameAndLabel;
    this.cvRootView = cvRootView;
    this.flBottomView = flBottomView;
    this.lottieLoading = lottieLoading;
    this.rlEtActionModelName = rlEtActionModelName;
    this.rlModelLabelLoadingStatus = rlModelLabelLoadingStatus;
    this.rlModelLabelRefreshStatus = rlModelLabelRefreshStatus;
    this.tflModelLabelShow = tflModelLabelShow;
  }

  @NonNull
  public static DialogModelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModelEditBinding>inflateInternal(inflater, R.layout.dialog_model_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached.
    return ViewDataBinding.<DialogModelEditBinding>inflateInternal(inflater, R.layout.dialog_model_edit, null, false, component);
  }

  public static DialogModelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModelEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding class, and the result is cast to this type.
    return (DialogModelEditBinding)bind(component, view, R.layout.dialog_model_edit);
  }
}
