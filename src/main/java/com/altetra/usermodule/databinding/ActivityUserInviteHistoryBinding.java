/*
 * Abstract binding for the activity_user_invite_history layout, holding a FrameLayout, a TabLayout
 * and a ViewPager as non-null final fields that the protected constructor sets once. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that is already inflated. The shorter overload of each pair only adds
 * DataBindingUtil.getDefaultComponent().
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.altetra.usermodule.R;

public abstract class ActivityUserInviteHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityUserInviteHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flToolbar, TabLayout tabLayout, ViewPager viewPager) {
    // A subclass passes in the views it found, and this class only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When root is null, no parent
    // supplies layout parameters.
    return ViewDataBinding.<ActivityUserInviteHistoryBinding>inflateInternal(inflater, R.layout.activity_user_invite_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityUserInviteHistoryBinding>inflateInternal(inflater, R.layout.activity_user_invite_history, null, false, component);
  }

  public static ActivityUserInviteHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInviteHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against this layout id and narrows the result to this type.
    return (ActivityUserInviteHistoryBinding)bind(component, view, R.layout.activity_user_invite_history);
  }
}
