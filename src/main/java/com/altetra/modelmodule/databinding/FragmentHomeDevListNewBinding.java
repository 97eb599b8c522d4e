/*
 * Gives typed access to ten views of the fragment_home_dev_list_new layout, including the root
 * ConstraintLayout itself. The others are a RecyclerView inside a SmartRefreshLayout, a loading
 * area with a Lottie animation and a load button, and four text views for like actions and totals.
 * Callers obtain an instance through inflate, which inflates the layout, or bind, which wraps an
 * existing view. The overloads that take no component add DataBindingUtil's default component and
 * delegate to deprecated overloads that call ViewDataBinding with the fragment_home_dev_list_new
 * id. All fields are final and set once in the protected constructor.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.altetra.modelmodule.R;

public abstract class FragmentHomeDevListNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAllLike;

  @NonNull
  public final AppCompatTextView btnLike;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView rvLoadBtn;

  @NonNull
  public final LottieAnimationView rvLoadingAnim;

  @NonNull
  public final SmartRefreshLayout rvRefresh;

  @NonNull
  public final LinearLayoutCompat rvRefreshLy;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalLikes;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass each view
   * in exactly this position. clRoot may be the root view itself; nothing here requires it to
   * differ from _root.
   */
  protected FragmentHomeDevListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAllLike,
      AppCompatTextView btnLike,
      ConstraintLayout clRoot,
      RecyclerView rvData,
      AppCompatTextView rvLoadBtn,
      LottieAnimationView rvLoadingAnim,
      SmartRefreshLayout rvRefresh,
      LinearLayoutCompat rvRefreshLy,
      AppCompatTextView tvTotal,
      AppCompatTextView tvTotalLikes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllLike = btnAllLike;
    this.btnLike = btnLike;
    this.clRoot = clRoot;
    this.rvData = rvData;
    this.rvLoadBtn = rvLoadBtn;
    this.rvLoadingAnim = rvLoadingAnim;
    this.rvRefresh = rvRefresh;
    this.rvRefreshLy = rvRefreshLy;
    this.tvTotal = tvTotal;
    this.tvTotalLikes = tvTotalLikes;
  }

  @NonNull
  public static FragmentHomeDevListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component. With attachToRoot true and a non-null root, the inflated layout
    // becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDevListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home_dev_list_new with the given parent settings and
    // returns its binding.
    return ViewDataBinding.<FragmentHomeDevListNewBinding>inflateInternal(inflater, R.layout.fragment_home_dev_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeDevListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDevListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDevListNewBinding>inflateInternal(inflater, R.layout.fragment_home_dev_list_new, null, false, component);
  }

  public static FragmentHomeDevListNewBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from fragment_home_dev_list_new; the default component is
    // added before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDevListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup confirm the view belongs to fragment_home_dev_list_new before
    // the cast.
    return (FragmentHomeDevListNewBinding)bind(component, view, R.layout.fragment_home_dev_list_new);
  }
}
