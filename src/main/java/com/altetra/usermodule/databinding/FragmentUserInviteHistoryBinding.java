/*
 * Binds the invite history fragment layout, exposing its RecyclerView and a SmartRefreshLayout for
 * the fragment to fill and refresh. Static factories either inflate
 * R.layout.fragment_user_invite_history or bind an existing view of it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the @Deprecated overloads, which call
 * the library.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.usermodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUserInviteHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout smartFreshLayout;

  protected FragmentUserInviteHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvData, SmartRefreshLayout smartFreshLayout) {
    // _localFieldCount goes to the base class unchanged; this class tracks no observable fields
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.smartFreshLayout = smartFreshLayout;
  }

  @NonNull
  public static FragmentUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding rather than the view; the inflated root is reachable through the
    // inherited getRoot.
    return ViewDataBinding.<FragmentUserInviteHistoryBinding>inflateInternal(inflater, R.layout.fragment_user_invite_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentUserInviteHistoryBinding>inflateInternal(inflater, R.layout.fragment_user_invite_history, null, false, component);
  }

  public static FragmentUserInviteHistoryBinding bind(@NonNull View view) {
    // Uses the default component, then takes the same path as the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInviteHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserInviteHistoryBinding)bind(component, view, R.layout.fragment_user_invite_history);
  }
}
