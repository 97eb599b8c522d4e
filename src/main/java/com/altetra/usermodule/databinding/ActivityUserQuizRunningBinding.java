/*
 * Keeps typed references to the views of the activity_user_quiz_running layout: the step count
 * text, the title text, the toolbar container, the root linear layout and the recycler list.
 * Callers get an instance in one of two ways. The static inflate methods build the layout from
 * scratch, and bind wraps a view tree already inflated from it. Both paths end in a
 * ViewDataBinding call keyed by that layout id.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.usermodule.R;

public abstract class ActivityUserQuizRunningBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvStepCount;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Each view argument is stored once in a final field, so these references stay fixed for the
   * life of the binding. The base constructor receives the root view and the count of observed
   * local fields.
   */
  protected ActivityUserQuizRunningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvStepCount, AppCompatTextView actvTitle, FrameLayout flToolbar,
      LinearLayoutCompat llRoot, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvStepCount = actvStepCount;
    this.actvTitle = actvTitle;
    this.flToolbar = flToolbar;
    this.llRoot = llRoot;
    this.rvData = rvData;
  }

  @NonNull
  public static ActivityUserQuizRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil so callers need not supply one.
    // With attachToRoot true the new view is added to root. With false, root, when given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserQuizRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which view tree is built and wrapped in this binding type.
    return ViewDataBinding.<ActivityUserQuizRunningBinding>inflateInternal(inflater, R.layout.activity_user_quiz_running, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserQuizRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserQuizRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserQuizRunningBinding>inflateInternal(inflater, R.layout.activity_user_quiz_running, null, false, component);
  }

  public static ActivityUserQuizRunningBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_user_quiz_running instead of building a new
    // tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserQuizRunningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUserQuizRunningBinding)bind(component, view, R.layout.activity_user_quiz_running);
  }
}
