package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentModelHomeModelFavorityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvFavorite;

  @NonNull
  public final AppCompatTextView actvFavorite1;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as LinearLayoutCompat, so only LinearLayoutCompat members are available through this
   * field.
   */
  @NonNull
  public final LinearLayoutCompat clFavorite;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout smartFreshLayout;

  @NonNull
  public final View viewStatusBar;

  /**
   * Parameter order must match what FragmentModelHomeModelFavorityBindingImpl passes. The two
   * AppCompatTextView views come first, then content, favorite row, root, banner, list, refresh
   * layout and status bar. Swapping the two text views would still compile.
   */
  protected FragmentModelHomeModelFavorityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvFavorite, AppCompatTextView actvFavorite1,
      ConstraintLayout clContent, LinearLayoutCompat clFavorite, ConstraintLayout clRoot,
      FrameLayout flBanner, RecyclerView rvData, SmartRefreshLayout smartFreshLayout,
      View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvFavorite = actvFavorite;
    this.actvFavorite1 = actvFavorite1;
    this.clContent = clContent;
    this.clFavorite = clFavorite;
    this.clRoot = clRoot;
    this.flBanner = flBanner;
    this.rvData = rvData;
    this.smartFreshLayout = smartFreshLayout;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static FragmentModelHomeModelFavorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelHomeModelFavorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModelHomeModelFavorityBinding>inflateInternal(inflater, R.layout.fragment_model_home_model_favority, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelHomeModelFavorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelHomeModelFavorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and is not attached anywhere.
    return ViewDataBinding.<FragmentModelHomeModelFavorityBinding>inflateInternal(inflater, R.layout.fragment_model_home_model_favority, null, false, component);
  }

  public static FragmentModelHomeModelFavorityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelHomeModelFavorityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on an existing view hierarchy. The view passed in must have been inflated from
    // fragment_model_home_model_favority.
    return (FragmentModelHomeModelFavorityBinding)bind(component, view, R.layout.fragment_model_home_model_favority);
  }
}
