/*
 * Gives named, typed access to the nineteen views of the dialog_quad_settings layout. These are a
 * ConstraintLayout root, another ConstraintLayout, an AppCompatEditText, four image views, two
 * LinearLayoutCompat containers, two seek bars, four text views, two VideoView players, a CardView
 * and a plain View. The fields are final and are set once by the protected constructor, which
 * DialogQuadSettingsBindingImpl calls after looking each view up by id. Callers get an instance
 * through inflate, which creates the views from R.layout.dialog_quad_settings, or through bind,
 * which attaches to a view already inflated from it.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class DialogQuadSettingsBinding extends ViewDataBinding {
  /**
   * clRoot is the layout's root element. DialogQuadSettingsBindingImpl fills it from slot 0 of its
   * bindings array, which is the root view passed in.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final VideoView curveRatioVideoPlayer;

  @NonNull
  public final AppCompatEditText etUserEmail;

  @NonNull
  public final AppCompatImageView ivClearInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDeveloperModeState;

  @NonNull
  public final AppCompatImageView ivQuadSettingArrow;

  @NonNull
  public final LinearLayoutCompat llQuadMeshSettings;

  @NonNull
  public final LinearLayoutCompat llQuadMeshSettingsTitle;

  @NonNull
  public final VideoView quadCountVideoPlayer;

  @NonNull
  public final ConstraintLayout rlInputEmail;

  @NonNull
  public final AppCompatSeekBar sbCurveRation;

  @NonNull
  public final AppCompatSeekBar sbQuadCount;

  @NonNull
  public final AppCompatTextView tvCurveRation;

  @NonNull
  public final AppCompatTextView tvEmailFailedHint;

  @NonNull
  public final AppCompatTextView tvQuadCount;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final CardView videoArea;

  /**
   * viewBottomFakeView is typed as a plain View, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View viewBottomFakeView;

  /**
   * Nineteen view parameters arrive in alphabetical field order, not layout order.
   * DialogQuadSettingsBindingImpl fills each one from its bindings slot; for example,
   * curveRatioVideoPlayer comes from slot 18 and etUserEmail from slot 3. Four parameters are
   * AppCompatTextView and four are AppCompatImageView, so a swapped argument would compile and
   * silently cross two fields.
   */
  protected DialogQuadSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, VideoView curveRatioVideoPlayer, AppCompatEditText etUserEmail,
      AppCompatImageView ivClearInput, AppCompatImageView ivClose,
      AppCompatImageView ivDeveloperModeState, AppCompatImageView ivQuadSettingArrow,
      LinearLayoutCompat llQuadMeshSettings, LinearLayoutCompat llQuadMeshSettingsTitle,
      VideoView quadCountVideoPlayer, ConstraintLayout rlInputEmail, AppCompatSeekBar sbCurveRation,
      AppCompatSeekBar sbQuadCount, AppCompatTextView tvCurveRation,
      AppCompatTextView tvEmailFailedHint, AppCompatTextView tvQuadCount, AppCompatTextView tvSend,
      CardView videoArea, View viewBottomFakeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.curveRatioVideoPlayer = curveRatioVideoPlayer;
    this.etUserEmail = etUserEmail;
    this.ivClearInput = ivClearInput;
    this.ivClose = ivClose;
    this.ivDeveloperModeState = ivDeveloperModeState;
    this.ivQuadSettingArrow = ivQuadSettingArrow;
    this.llQuadMeshSettings = llQuadMeshSettings;
    this.llQuadMeshSettingsTitle = llQuadMeshSettingsTitle;
    this.quadCountVideoPlayer = quadCountVideoPlayer;
    this.rlInputEmail = rlInputEmail;
    this.sbCurveRation = sbCurveRation;
    this.sbQuadCount = sbQuadCount;
    this.tvCurveRation = tvCurveRation;
    this.tvEmailFailedHint = tvEmailFailedHint;
    this.tvQuadCount = tvQuadCount;
    this.tvSend = tvSend;
    this.videoArea = videoArea;
    this.viewBottomFakeView = viewBottomFakeView;
  }

  @NonNull
  public static DialogQuadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuadSettingsBinding>inflateInternal(inflater, R.layout.dialog_quad_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view where
    // it is needed.
    return ViewDataBinding.<DialogQuadSettingsBinding>inflateInternal(inflater, R.layout.dialog_quad_settings, null, false, component);
  }

  public static DialogQuadSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuadSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Without a component, bind falls back to DataBindingUtil's default component through the
    // overload above.
    return (DialogQuadSettingsBinding)bind(component, view, R.layout.dialog_quad_settings);
  }
}
