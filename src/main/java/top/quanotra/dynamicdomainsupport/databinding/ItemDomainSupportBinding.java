/*
 * Gives typed access to the two AppCompatTextViews and the CheckBox of the item_domain_support
 * layout. Inflate overloads create a fresh view tree from it, and bind wraps one already inflated.
 * The versions without a component use DataBindingUtil's default component.
 */
package top.quanotra.dynamicdomainsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.quanotra.dynamicdomainsupport.R;

public abstract class ItemDomainSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvDomainDetails;

  @NonNull
  public final AppCompatTextView actvDomainName;

  @NonNull
  public final CheckBox cbUsing;

  /**
   * Parameters follow alphabetical field order and must match the views found for those ids.
   */
  protected ItemDomainSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvDomainDetails, AppCompatTextView actvDomainName, CheckBox cbUsing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvDomainDetails = actvDomainDetails;
    this.actvDomainName = actvDomainName;
    this.cbUsing = cbUsing;
  }

  /**
   * Inside a RecyclerView adapter, pass the parent with attachToRoot false, because the
   * RecyclerView attaches each item view itself.
   */
  @NonNull
  public static ItemDomainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDomainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDomainSupportBinding>inflateInternal(inflater, R.layout.item_domain_support, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDomainSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDomainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null here, so layout attributes on the item's root tag are not resolved against a
    // parent.
    return ViewDataBinding.<ItemDomainSupportBinding>inflateInternal(inflater, R.layout.item_domain_support, null, false, component);
  }

  /**
   * Returns the binding for an existing item view, for example one already held by a ViewHolder.
   */
  public static ItemDomainSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDomainSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_domain_support.
    return (ItemDomainSupportBinding)bind(component, view, R.layout.item_domain_support);
  }
}
