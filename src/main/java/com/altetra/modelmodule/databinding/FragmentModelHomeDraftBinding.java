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

import com.altetra.modelmodule.R;
import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentModelHomeDraftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvData;

  /**
   * smartRefreshLayout and refreshLayout share a type, so the constructor argument order alone
   * decides which widget lands in each field.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayoutCompat rvRefreshLy;

  @NonNull
  public final AppCompatTextView rvLoadBtn;

  @NonNull
  public final LottieAnimationView rvLoadingAnim;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive already looked up and are stored as they are. The count of observed local fields
   * is passed straight to ViewDataBinding.
   */
  protected FragmentModelHomeDraftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, RecyclerView rvData,
      SmartRefreshLayout smartRefreshLayout, LinearLayoutCompat rvRefreshLy,
      AppCompatTextView rvLoadBtn, LottieAnimationView rvLoadingAnim,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvData = rvData;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvRefreshLy = rvRefreshLy;
    this.rvLoadBtn = rvLoadBtn;
    this.rvLoadingAnim = rvLoadingAnim;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentModelHomeDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelHomeDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, a non-null root receives the inflated view as a
    // child.
    return ViewDataBinding.<FragmentModelHomeDraftBinding>inflateInternal(inflater, R.layout.fragment_model_home_draft, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelHomeDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelHomeDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentModelHomeDraftBinding>inflateInternal(inflater, R.layout.fragment_model_home_draft, null, false, component);
  }

  public static FragmentModelHomeDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelHomeDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view rather than inflating one; that view must come from the
    // fragment_model_home_draft layout.
    return (FragmentModelHomeDraftBinding)bind(component, view, R.layout.fragment_model_home_draft);
  }
}
