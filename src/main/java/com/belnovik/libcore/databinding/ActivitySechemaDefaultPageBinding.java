/*
 * Wraps the activity_sechema_default_page layout and exposes three of its views as final fields: a
 * text view, an image view and a FrameLayout. The protected constructor sets each field once.
 * Creation goes through inflate, which builds a new view tree from the layout, or through bind,
 * which attaches to a tree that already exists. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class ActivitySechemaDefaultPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvUpdateNow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout flToolbar;

  protected ActivitySechemaDefaultPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvUpdateNow,
      androidx.appcompat.widget.AppCompatImageView btnBack, FrameLayout flToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvUpdateNow = actvUpdateNow;
    this.btnBack = btnBack;
    this.flToolbar = flToolbar;
  }

  @NonNull
  public static ActivitySechemaDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySechemaDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySechemaDefaultPageBinding>inflateInternal(inflater, R.layout.activity_sechema_default_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySechemaDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySechemaDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySechemaDefaultPageBinding>inflateInternal(inflater, R.layout.activity_sechema_default_page, null, false, component);
  }

  public static ActivitySechemaDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySechemaDefaultPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike inflate, this creates no new views. The binding is made over the view passed in,
    // using the same layout id as the inflate overloads.
    return (ActivitySechemaDefaultPageBinding)bind(component, view, R.layout.activity_sechema_default_page);
  }
}
