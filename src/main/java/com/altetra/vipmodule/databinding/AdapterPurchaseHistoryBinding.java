/*
 * Wraps the adapter_purchase_history layout in a typed binding with one final field per view that
 * has an id. These are a top indicator image, the ConstraintLayout root, and five text views for
 * creation time, notes, order number, status and type. Callers obtain an instance through the
 * static inflate or bind methods. The binding carries no variables, so callers then write to these
 * fields directly. The subclass maps the views out of the tree and passes them to the protected
 * constructor.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

/**
 * Typed holder for R.layout.adapter_purchase_history, one field per view with an id.
 */
public abstract class AdapterPurchaseHistoryBinding extends ViewDataBinding {
  /**
   * Image view looked up by R.id.iv_top_indicator.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTopIndicator;

  /**
   * The layout root, taken from slot 0 of the mapped array, typed as ConstraintLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Text view from R.id.tv_create_time.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCreateTime;

  /**
   * Text view from R.id.tv_order_notes.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOrderNotes;

  /**
   * Text view from R.id.tv_order_number.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOrderNumber;

  /**
   * Text view from R.id.tv_order_status.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOrderStatus;

  /**
   * Text view from R.id.tv_order_type.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOrderType;

  /**
   * Parameters follow alphabetical field order, not slot order, so the subclass passes slots 1, 0,
   * 2, 6, 5, 3, 4.
   */
  protected AdapterPurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivTopIndicator,
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      androidx.appcompat.widget.AppCompatTextView tvCreateTime,
      androidx.appcompat.widget.AppCompatTextView tvOrderNotes,
      androidx.appcompat.widget.AppCompatTextView tvOrderNumber,
      androidx.appcompat.widget.AppCompatTextView tvOrderStatus,
      androidx.appcompat.widget.AppCompatTextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopIndicator = ivTopIndicator;
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderNotes = tvOrderNotes;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static AdapterPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. Otherwise root just supplies layout params.
    return ViewDataBinding.<AdapterPurchaseHistoryBinding>inflateInternal(inflater, R.layout.adapter_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<AdapterPurchaseHistoryBinding>inflateInternal(inflater, R.layout.adapter_purchase_history, null, false, component);
  }

  public static AdapterPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree, and the cast assumes the view is this layout's root.
    return (AdapterPurchaseHistoryBinding)bind(component, view, R.layout.adapter_purchase_history);
  }
}
