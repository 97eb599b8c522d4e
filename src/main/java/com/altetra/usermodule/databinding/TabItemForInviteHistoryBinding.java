/*
 * Gives typed access to the views of the tab_item_for_invite_history layout, a title text view and
 * an indicator view, through the data binding runtime. Each inflate or bind overload without a
 * component passes the default binding component to its deprecated counterpart, and those
 * counterparts do the work with this layout's id.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class TabItemForInviteHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final View viewIndicator;

  /**
   * Both view fields are final and set only here, so a binding's view references never change
   * after construction.
   */
  protected TabItemForInviteHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvTitle, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvTitle = actvTitle;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static TabItemForInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabItemForInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are passed through, so the inflated layout is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<TabItemForInviteHistoryBinding>inflateInternal(inflater, R.layout.tab_item_for_invite_history, root, attachToRoot, component);
  }

  @NonNull
  public static TabItemForInviteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabItemForInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and false means no parent supplies layout params and nothing is
    // attached.
    return ViewDataBinding.<TabItemForInviteHistoryBinding>inflateInternal(inflater, R.layout.tab_item_for_invite_history, null, false, component);
  }

  public static TabItemForInviteHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabItemForInviteHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given view's hierarchy was inflated from this same layout.
    return (TabItemForInviteHistoryBinding)bind(component, view, R.layout.tab_item_for_invite_history);
  }
}
