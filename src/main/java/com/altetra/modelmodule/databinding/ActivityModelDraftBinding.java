/*
 * Holds typed references to the views of the activity_model_draft layout, among them a
 * RecyclerView and a SmartRefreshLayout, and offers static factories that inflate the layout or
 * wrap a view already inflated from it. Each factory hands R.layout.activity_model_draft to the
 * ViewDataBinding machinery, which returns a subclass that fills these final fields through the
 * protected constructor. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Cannot be built directly; a subclass that has found each view supplies the references.
 */
public abstract class ActivityModelDraftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivBackBlack;

  @NonNull
  public final AppCompatImageView acivMoreAction;

  /**
   * actvActionDoneQuitMultiSelectMode and actvSelectedHint share a type, as do clContent and
   * clTop, so swapping either pair's constructor arguments would compile but bind the wrong view.
   */
  @NonNull
  public final AppCompatTextView actvActionDoneQuitMultiSelectMode;

  @NonNull
  public final AppCompatTextView actvSelectedHint;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Views are passed by position, and _localFieldCount gives the number of observable local fields
   * the superclass should track.
   */
  protected ActivityModelDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivBackBlack, AppCompatImageView acivMoreAction,
      AppCompatTextView actvActionDoneQuitMultiSelectMode, AppCompatTextView actvSelectedHint,
      ConstraintLayout clContent, ConstraintLayout clTop, FrameLayout flBottomView,
      RecyclerView rvData, SmartRefreshLayout smartRefreshLayout) {
    // The superclass is set up before any field, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivBackBlack = acivBackBlack;
    this.acivMoreAction = acivMoreAction;
    this.actvActionDoneQuitMultiSelectMode = actvActionDoneQuitMultiSelectMode;
    this.actvSelectedHint = actvSelectedHint;
    this.clContent = clContent;
    this.clTop = clTop;
    this.flBottomView = flBottomView;
    this.rvData = rvData;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityModelDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityModelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ActivityModelDraftBinding>inflateInternal(inflater, R.layout.activity_model_draft, null, false, component);
  }

  /**
   * A known parent lets the root's layout parameters be built from it; attachToRoot true also adds
   * the root to that parent.
   */
  @NonNull
  public static ActivityModelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityModelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelDraftBinding>inflateInternal(inflater, R.layout.activity_model_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelDraftBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_model_draft without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityModelDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast to
    // ActivityModelDraftBinding matches it.
    return (ActivityModelDraftBinding)bind(component, view, R.layout.activity_model_draft);
  }
}
