/*
 * Exposes the views of the activity_dynamic_domain_support layout as typed final fields: four
 * AppCompatTextViews, a ConstraintLayout, two LinearLayoutCompat containers and a RecyclerView.
 * Callers can reach these views without looking them up by id. Static inflate overloads build a
 * new view tree from the layout, and bind wraps an existing one. The overloads without a component
 * fetch DataBindingUtil's default component and pass it on. The concrete subclass supplied by the
 * library then fills every field once, through the protected constructor.
 */
package top.quanotra.dynamicdomainsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.quanotra.dynamicdomainsupport.R;

public abstract class ActivityDynamicDomainSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionCancel;

  @NonNull
  public final AppCompatTextView actvActionGo;

  @NonNull
  public final AppCompatTextView actvHintText;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayoutCompat llBottomAction;

  @NonNull
  public final LinearLayoutCompat llHint;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Parameters follow alphabetical field order, and each must be the view found for its matching
   * id in this layout.
   */
  protected ActivityDynamicDomainSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvActionCancel, AppCompatTextView actvActionGo,
      AppCompatTextView actvHintText, AppCompatTextView actvName, ConstraintLayout clTop,
      LinearLayoutCompat llBottomAction, LinearLayoutCompat llHint, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionCancel = actvActionCancel;
    this.actvActionGo = actvActionGo;
    this.actvHintText = actvHintText;
    this.actvName = actvName;
    this.clTop = clTop;
    this.llBottomAction = llBottomAction;
    this.llHint = llHint;
    this.rvData = rvData;
  }

  /**
   * If root is non-null and attachToRoot is false, root still supplies the layout parameters for
   * the new root view.
   */
  @NonNull
  public static ActivityDynamicDomainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDomainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding built for the new root view. A null component
    // is accepted.
    return ViewDataBinding.<ActivityDynamicDomainSupportBinding>inflateInternal(inflater, R.layout.activity_dynamic_domain_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDomainSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits handing the root view to setContentView afterward.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDomainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDomainSupportBinding>inflateInternal(inflater, R.layout.activity_dynamic_domain_support, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout. Nothing new is inflated.
   */
  public static ActivityDynamicDomainSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDomainSupportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_dynamic_domain_support.
    return (ActivityDynamicDomainSupportBinding)bind(component, view, R.layout.activity_dynamic_domain_support);
  }
}
