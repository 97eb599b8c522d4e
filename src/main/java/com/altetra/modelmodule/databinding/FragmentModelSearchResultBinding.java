/*
 * Binds the fragment_model_search_result layout, exposing its root ConstraintLayout, a
 * RecyclerView and the SmartRefreshLayout wrapping it as final fields. The static inflate
 * factories create the layout from scratch through ViewDataBinding.inflateInternal. The bind
 * factories instead attach to a view hierarchy already inflated from the same layout. Overloads
 * without a component argument substitute DataBindingUtil's default component.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentModelSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout smartFreshLayout;

  /**
   * Stores the views in the order given. There is no null check, so the caller must pass views
   * actually found in the layout.
   */
  protected FragmentModelSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, RecyclerView rvData,
      SmartRefreshLayout smartFreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvData = rvData;
    this.smartFreshLayout = smartFreshLayout;
  }

  @NonNull
  public static FragmentModelSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root as a
    // child.
    return ViewDataBinding.<FragmentModelSearchResultBinding>inflateInternal(inflater, R.layout.fragment_model_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentModelSearchResultBinding>inflateInternal(inflater, R.layout.fragment_model_search_result, null, false, component);
  }

  public static FragmentModelSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works from an existing view, which must have been inflated from
    // fragment_model_search_result.
    return (FragmentModelSearchResultBinding)bind(component, view, R.layout.fragment_model_search_result);
  }
}
