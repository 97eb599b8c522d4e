/*
 * Exposes the views of the fragment_home_dev_list layout as typed final fields: a ConstraintLayout
 * root, a RecyclerView and a SmartRefreshLayout. Static factories either inflate that layout or
 * attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in the
 * inherited bind helper. The data binding library, not this class, picks the concrete subclass
 * that is returned.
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

public abstract class FragmentHomeDevListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout smartFreshLayout;

  /**
   * Subclasses must pass the views in this order. They are assigned without null checks, so the
   * non-null annotations hold only if the caller found each view in the layout.
   */
  protected FragmentHomeDevListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RecyclerView rvData, SmartRefreshLayout smartFreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvData = rvData;
    this.smartFreshLayout = smartFreshLayout;
  }

  @NonNull
  public static FragmentHomeDevListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not hold one and can avoid the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDevListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDevListBinding>inflateInternal(inflater, R.layout.fragment_home_dev_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeDevListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDevListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDevListBinding>inflateInternal(inflater, R.layout.fragment_home_dev_list, null, false, component);
  }

  public static FragmentHomeDevListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDevListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeDevListBinding)bind(component, view, R.layout.fragment_home_dev_list);
  }
}
