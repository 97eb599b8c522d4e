/*
 * Holds the six views with ids in the adapter_cache_item layout: three AppCompatTextView fields,
 * two AppCompatImageView fields and a CardView. The layout's name suggests a list row. For a
 * RecyclerView row the usual call is inflate(inflater, parent, false), which gives the row the
 * parent's layout params without adding it, because the RecyclerView adds rows itself. bind wraps
 * a row view that was already inflated, and every path goes through ViewDataBinding.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class AdapterCacheItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivDetailsAction;

  @NonNull
  public final AppCompatImageView acivModelPreview;

  @NonNull
  public final AppCompatTextView actvCacheCreateTime;

  @NonNull
  public final AppCompatTextView actvCacheName;

  @NonNull
  public final AppCompatTextView actvCacheSize;

  @NonNull
  public final CardView cvModelPreviewOutLayout;

  /**
   * Fields are assigned in alphabetical order. _localFieldCount is passed through unchanged as the
   * number of observables the subclass watches.
   */
  protected AdapterCacheItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivDetailsAction, AppCompatImageView acivModelPreview,
      AppCompatTextView actvCacheCreateTime, AppCompatTextView actvCacheName,
      AppCompatTextView actvCacheSize, CardView cvModelPreviewOutLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivDetailsAction = acivDetailsAction;
    this.acivModelPreview = acivModelPreview;
    this.actvCacheCreateTime = actvCacheCreateTime;
    this.actvCacheName = actvCacheName;
    this.actvCacheSize = actvCacheSize;
    this.cvModelPreviewOutLayout = cvModelPreviewOutLayout;
  }

  @NonNull
  public static AdapterCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root immediately. A RecyclerView adapter must
    // pass false, or the row ends up with two parents once the RecyclerView adds it.
    return ViewDataBinding.<AdapterCacheItemBinding>inflateInternal(inflater, R.layout.adapter_cache_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCacheItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row's own root layout params are dropped, so width and height fall back
    // to the parent's defaults when it is added later.
    return ViewDataBinding.<AdapterCacheItemBinding>inflateInternal(inflater, R.layout.adapter_cache_item, null, false, component);
  }

  public static AdapterCacheItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCacheItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored on the view if it was bound before. That makes a second bind on a
    // recycled row cheap, and the cast holds only for adapter_cache_item views.
    return (AdapterCacheItemBinding)bind(component, view, R.layout.adapter_cache_item);
  }
}
