/*
 * Exposes the fifteen id-bearing views of the view_gltf_measure_layout layout as non-null fields:
 * linear layouts, one constraint layout, one image view and text views. The subclass passes the
 * views in through the protected constructor, which stores them and does nothing else. Instances
 * come from inflate, which builds the view tree from the layout, or from bind, which wraps a tree
 * already built from it. The overloads without a component add DataBindingUtil's default component
 * and forward to the deprecated variants, and only those variants call the library.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class ViewGltfMeasureLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout measureActionsRow;

  @NonNull
  public final AppCompatImageView measureClose;

  @NonNull
  public final LinearLayout measureCompactContent;

  @NonNull
  public final AppCompatTextView measureCompactHint;

  @NonNull
  public final AppCompatTextView measureCurrentColon;

  @NonNull
  public final AppCompatTextView measureCurrentLabel;

  @NonNull
  public final LinearLayout measureCurrentRow;

  @NonNull
  public final AppCompatTextView measureCurrentValue;

  /**
   * Delete, rescale and unit change are text views; setting a click listener on one is what makes
   * it respond to taps.
   */
  @NonNull
  public final AppCompatTextView measureDelete;

  /**
   * Changing this view's container type in the layout means changing this field type and the cast
   * in the subclass together. Otherwise that cast fails when the binding is built.
   */
  @NonNull
  public final ConstraintLayout measureExpandedContent;

  @NonNull
  public final LinearLayout measureNoteContainer;

  @NonNull
  public final LinearLayout measurePanel;

  @NonNull
  public final AppCompatTextView measureRescale;

  @NonNull
  public final AppCompatTextView measureUnitChange;

  @NonNull
  public final AppCompatTextView measureValueTxt;

  /**
   * Arguments arrive in alphabetical field order, from measureActionsRow first to measureValueTxt
   * last. Shifting one position puts a view in the wrong field, or fails on the cast if the types
   * differ.
   */
  protected ViewGltfMeasureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout measureActionsRow,
      AppCompatImageView measureClose,
      LinearLayout measureCompactContent,
      AppCompatTextView measureCompactHint,
      AppCompatTextView measureCurrentColon,
      AppCompatTextView measureCurrentLabel,
      LinearLayout measureCurrentRow,
      AppCompatTextView measureCurrentValue,
      AppCompatTextView measureDelete,
      ConstraintLayout measureExpandedContent,
      LinearLayout measureNoteContainer,
      LinearLayout measurePanel,
      AppCompatTextView measureRescale,
      AppCompatTextView measureUnitChange,
      AppCompatTextView measureValueTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measureActionsRow = measureActionsRow;
    this.measureClose = measureClose;
    this.measureCompactContent = measureCompactContent;
    this.measureCompactHint = measureCompactHint;
    this.measureCurrentColon = measureCurrentColon;
    this.measureCurrentLabel = measureCurrentLabel;
    this.measureCurrentRow = measureCurrentRow;
    this.measureCurrentValue = measureCurrentValue;
    this.measureDelete = measureDelete;
    this.measureExpandedContent = measureExpandedContent;
    this.measureNoteContainer = measureNoteContainer;
    this.measurePanel = measurePanel;
    this.measureRescale = measureRescale;
    this.measureUnitChange = measureUnitChange;
    this.measureValueTxt = measureValueTxt;
  }

  /**
   * root supplies the top view's layout parameters; with attachToRoot true, the tree is also added
   * to root.
   */
  @NonNull
  public static ViewGltfMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGltfMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfMeasureLayoutBinding>inflateInternal(inflater, R.layout.view_gltf_measure_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the top view to a container
   * itself.
   */
  @NonNull
  public static ViewGltfMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGltfMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfMeasureLayoutBinding>inflateInternal(inflater, R.layout.view_gltf_measure_layout, null, false, component);
  }

  /**
   * For a view already inflated from view_gltf_measure_layout; it must be that layout's top view.
   */
  public static ViewGltfMeasureLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGltfMeasureLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGltfMeasureLayoutBinding)bind(component, view, R.layout.view_gltf_measure_layout);
  }
}
