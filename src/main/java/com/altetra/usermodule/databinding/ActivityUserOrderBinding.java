/*
 * Abstract binding for the activity_user_order layout. It holds a ConstraintLayout, a FrameLayout,
 * two SmartRefreshLayouts and two RecyclerViews as non-null final fields. A subclass finds these
 * views and passes them to the protected constructor, which stores them as given. Static inflate
 * overloads create the layout via ViewDataBinding.inflateInternal, and bind overloads wrap an
 * existing view; the short forms use DataBindingUtil.getDefaultComponent().
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.usermodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUserOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SmartRefreshLayout smartFreshLayout;

  /**
   * refreshLayout and smartFreshLayout are both SmartRefreshLayout, and rvData and rvOrder are
   * both RecyclerView. Arguments are matched by position, so the compiler cannot catch a swap
   * between them.
   */
  protected ActivityUserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout flContent, FrameLayout flToolbar, SmartRefreshLayout refreshLayout,
      RecyclerView rvData, RecyclerView rvOrder, SmartRefreshLayout smartFreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.flToolbar = flToolbar;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.rvOrder = rvOrder;
    this.smartFreshLayout = smartFreshLayout;
  }

  @NonNull
  public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_order. root and attachToRoot decide the parent and whether
    // the tree is attached to it.
    return ViewDataBinding.<ActivityUserOrderBinding>inflateInternal(inflater, R.layout.activity_user_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view where it needs it.
    return ViewDataBinding.<ActivityUserOrderBinding>inflateInternal(inflater, R.layout.activity_user_order, null, false, component);
  }

  public static ActivityUserOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the looked-up binding for view to this type; view should be this layout's root.
    return (ActivityUserOrderBinding)bind(component, view, R.layout.activity_user_order);
  }
}
