/*
 * Binds the activity_new_guid_introduce layout. It exposes a ControlledViewPager, a title text, a
 * point indicator container, three plain views and a status-bar spacer as final fields. The
 * inflate overloads create the tree through inflateInternal with that layout ID, while the bind
 * overloads attach the binding to an existing root. Any overload without a component uses the
 * default one.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.ControlledViewPager;
import com.altetra.othermodule.R;

public abstract class ActivityNewGuidIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llPointIndicator;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * view1 to view3 are typed only as View, so callers get no subclass methods on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewFakeStatusBar;

  @NonNull
  public final ControlledViewPager viewPager;

  /**
   * The base constructor receives the component, the root and the count of tracked fields before
   * each resolved view is stored.
   */
  protected ActivityNewGuidIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llPointIndicator, AppCompatTextView tvTitle,
      View view1, View view2, View view3, View viewFakeStatusBar, ControlledViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPointIndicator = llPointIndicator;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewFakeStatusBar = viewFakeStatusBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewGuidIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root may be null, and attachToRoot only has an effect when root
    // is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGuidIntroduceBinding>inflateInternal(inflater, R.layout.activity_new_guid_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGuidIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree: there is no parent and nothing is attached.
    return ViewDataBinding.<ActivityNewGuidIntroduceBinding>inflateInternal(inflater, R.layout.activity_new_guid_introduce, null, false, component);
  }

  public static ActivityNewGuidIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGuidIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from activity_new_guid_introduce. The cast ties that layout
    // to this type.
    return (ActivityNewGuidIntroduceBinding)bind(component, view, R.layout.activity_new_guid_introduce);
  }
}
