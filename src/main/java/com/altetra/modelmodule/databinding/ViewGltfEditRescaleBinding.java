/*
 * Gives typed, non-null access to the fourteen views with ids in the view_gltf_edit_rescale
 * layout, so a caller can wire the rescale panel without looking views up. A subclass hands the
 * located views to the protected constructor, which only stores them. Callers get an instance from
 * inflate, which builds the view tree from the layout, or from bind, which wraps a tree already
 * inflated from it. Each overload without a component argument adds DataBindingUtil's default
 * component and forwards to its deprecated twin. Only those deprecated variants call into the
 * binding library.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class ViewGltfEditRescaleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatEditText etRescalePrimary;

  @NonNull
  public final AppCompatEditText etRescaleSecondary;

  @NonNull
  public final AppCompatEditText etRescaleSingle;

  @NonNull
  public final LinearLayout layoutRescaleDoubleInput;

  /**
   * Nothing in this class shows or hides the hint, expanded, single-input and double-input groups;
   * the code holding the binding does any switching between them.
   */
  @NonNull
  public final LinearLayout layoutRescaleExpandedState;

  @NonNull
  public final LinearLayout layoutRescaleHintState;

  @NonNull
  public final LinearLayout layoutRescaleSingleInput;

  @NonNull
  public final AppCompatTextView tvChangeUnit;

  @NonNull
  public final AppCompatTextView tvMeasureHint;

  @NonNull
  public final AppCompatTextView tvMeasureValue;

  @NonNull
  public final AppCompatTextView tvPrimaryUnit;

  @NonNull
  public final AppCompatTextView tvSecondaryUnit;

  @NonNull
  public final AppCompatTextView tvSingleUnit;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order. A subclass must
   * pass each view in its position, or a view of the same type silently lands in the wrong field.
   * _localFieldCount sizes the library's table of observed fields.
   */
  protected ViewGltfEditRescaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnApply,
      AppCompatEditText etRescalePrimary,
      AppCompatEditText etRescaleSecondary,
      AppCompatEditText etRescaleSingle,
      LinearLayout layoutRescaleDoubleInput,
      LinearLayout layoutRescaleExpandedState,
      LinearLayout layoutRescaleHintState,
      LinearLayout layoutRescaleSingleInput,
      AppCompatTextView tvChangeUnit,
      AppCompatTextView tvMeasureHint,
      AppCompatTextView tvMeasureValue,
      AppCompatTextView tvPrimaryUnit,
      AppCompatTextView tvSecondaryUnit,
      AppCompatTextView tvSingleUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.etRescalePrimary = etRescalePrimary;
    this.etRescaleSecondary = etRescaleSecondary;
    this.etRescaleSingle = etRescaleSingle;
    this.layoutRescaleDoubleInput = layoutRescaleDoubleInput;
    this.layoutRescaleExpandedState = layoutRescaleExpandedState;
    this.layoutRescaleHintState = layoutRescaleHintState;
    this.layoutRescaleSingleInput = layoutRescaleSingleInput;
    this.tvChangeUnit = tvChangeUnit;
    this.tvMeasureHint = tvMeasureHint;
    this.tvMeasureValue = tvMeasureValue;
    this.tvPrimaryUnit = tvPrimaryUnit;
    this.tvSecondaryUnit = tvSecondaryUnit;
    this.tvSingleUnit = tvSingleUnit;
  }

  @NonNull
  public static ViewGltfEditRescaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGltfEditRescaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfEditRescaleBinding>inflateInternal(inflater, R.layout.view_gltf_edit_rescale, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view gets no layout parameters from its layout_ attributes until it is
   * added to a container.
   */
  @NonNull
  public static ViewGltfEditRescaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGltfEditRescaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfEditRescaleBinding>inflateInternal(inflater, R.layout.view_gltf_edit_rescale, null, false, component);
  }

  public static ViewGltfEditRescaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGltfEditRescaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library call returns the common base type.
    return (ViewGltfEditRescaleBinding)bind(component, view, R.layout.view_gltf_edit_rescale);
  }
}
