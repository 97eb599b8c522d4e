/*
 * Concrete binding for the camera panel layout. A static table gives each view id a slot, the
 * public constructor has the library walk the inflated tree and fill a 46-slot array from that
 * table, and the private constructor casts each slot into the matching typed field. The layout
 * declares no variables or observable fields, so setVariable stores nothing, onFieldChange never
 * asks for a rebind and executeBindings only clears the dirty flags. The dirty flag word is
 * guarded by this object's monitor. It starts as all ones, becomes 1 when the constructor calls
 * invalidateAll, and drops to 0 once the scheduled rebind runs.
 */
package com.belnovik.libcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Instances normally come from the parent class's inflate and bind factories once the library has
 * matched the layout id.
 */
public class ViewModelTakeShootVipPanelBindingImpl extends ViewModelTakeShootVipPanelBinding  {

    /**
     * With sIncludes null, mapBindings handles no nested include bindings and finds every view
     * only through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1 and the highest slot is 45.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.ll_action_part_a maps to slot 1, and the private constructor passes
        // bindings[1] as the llActionPartA argument, so renumbering a slot here means changing the
        // matching cast index there.
        sViewsWithIds.put(R.id.ll_action_part_a, 1);
        sViewsWithIds.put(R.id.ll_a_m_mode_bg, 2);
        sViewsWithIds.put(R.id.actv_a_m_mode_a, 3);
        sViewsWithIds.put(R.id.actv_a_m_mode_m, 4);
        sViewsWithIds.put(R.id.aciv_mode_m_exposure, 5);
        sViewsWithIds.put(R.id.actv_mode_m_exposure, 6);
        sViewsWithIds.put(R.id.aciv_mode_m_iso, 7);
        sViewsWithIds.put(R.id.actv_mode_m_iso, 8);
        sViewsWithIds.put(R.id.aciv_mode_m_shutter, 9);
        sViewsWithIds.put(R.id.actv_mode_m_shutter, 10);
        sViewsWithIds.put(R.id.view_present_mode_space_indicator, 11);
        sViewsWithIds.put(R.id.cl_adjust_properties_part_b, 12);
        sViewsWithIds.put(R.id.cl_adjust_properties_exposure, 13);
        sViewsWithIds.put(R.id.cv_adjust_properties_exposure, 14);
        sViewsWithIds.put(R.id.vr_adjust_properties_exposure, 15);
        sViewsWithIds.put(R.id.cl_adjust_properties_iso, 16);
        sViewsWithIds.put(R.id.cv_adjust_properties_iso, 17);
        sViewsWithIds.put(R.id.vr_adjust_properties_iso, 18);
        sViewsWithIds.put(R.id.cl_adjust_properties_shutter, 19);
        sViewsWithIds.put(R.id.cv_adjust_properties_shutter, 20);
        sViewsWithIds.put(R.id.vr_adjust_properties_shutter, 21);
        sViewsWithIds.put(R.id.aciv_camera_reset, 22);
        sViewsWithIds.put(R.id.btn_reset, 23);
        sViewsWithIds.put(R.id.frame_camera_auto, 24);
        sViewsWithIds.put(R.id.indicator_ev, 25);
        sViewsWithIds.put(R.id.indicator_iso, 26);
        sViewsWithIds.put(R.id.indicator_shutter, 27);
        sViewsWithIds.put(R.id.iv_camera_auto, 28);
        sViewsWithIds.put(R.id.iv_ev, 29);
        sViewsWithIds.put(R.id.iv_iso, 30);
        sViewsWithIds.put(R.id.iv_shutter, 31);
        sViewsWithIds.put(R.id.layout_ev_rule, 32);
        sViewsWithIds.put(R.id.layout_iso_rule, 33);
        sViewsWithIds.put(R.id.layout_manual_params, 34);
        sViewsWithIds.put(R.id.layout_panel_content, 35);
        sViewsWithIds.put(R.id.layout_shutter_rule, 36);
        sViewsWithIds.put(R.id.layout_touch_intercept, 37);
        sViewsWithIds.put(R.id.rule_ev, 38);
        sViewsWithIds.put(R.id.rule_iso, 39);
        sViewsWithIds.put(R.id.rule_shutter, 40);
        sViewsWithIds.put(R.id.tv_a_mode, 41);
        sViewsWithIds.put(R.id.tv_ev_value, 42);
        sViewsWithIds.put(R.id.tv_iso_value, 43);
        sViewsWithIds.put(R.id.tv_m_mode, 44);
        sViewsWithIds.put(R.id.tv_shutter_value, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * root must be the top view of this layout, because mapBindings reads ids from its tree and
     * puts that top view in slot 0.
     */
    public ViewModelTakeShootVipPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 46 covers the root plus 45 ids. It must stay one above the highest slot in
        // sViewsWithIds, or slot 45 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ViewModelTakeShootVipPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: acivCameraReset comes first
        // but is read from slot 22, and llActionPartA comes much later but is read from slot 1. A
        // view whose class differs from its cast throws ClassCastException here. The 0 after root
        // means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.belnovik.libcore.widget.camera.CircleViewIndicatorText) bindings[14]
            , (com.belnovik.libcore.widget.camera.CircleViewIndicatorText) bindings[17]
            , (com.belnovik.libcore.widget.camera.CircleViewIndicatorText) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (com.belnovik.libcore.widget.camera.CircleViewIndicatorText) bindings[25]
            , (com.belnovik.libcore.widget.camera.CircleViewIndicatorText) bindings[26]
            , (com.belnovik.libcore.widget.camera.CircleViewIndicatorText) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (View) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.belnovik.libcore.widget.camera.VerticalRulerBigger) bindings[38]
            , (com.belnovik.libcore.widget.camera.VerticalRulerSmaller) bindings[39]
            , (com.belnovik.libcore.widget.camera.VerticalRulerSmaller) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (View) bindings[11]
            , (com.belnovik.libcore.widget.camera.VerticalRulerBigger) bindings[15]
            , (com.belnovik.libcore.widget.camera.VerticalRulerSmaller) bindings[18]
            , (com.belnovik.libcore.widget.camera.VerticalRulerSmaller) bindings[21]
            );
        // Slot 0 holds the layout's root ConstraintLayout, which has no entry in sViewsWithIds;
        // its plain tag is set to null once mapBindings has read the tree.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Called last so that the rebind it schedules finds every field set; it also replaces the
        // all-ones starting flags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this matches hasPendingBindings and executeBindings, so an invalidate racing
        // with a rebind on another thread cannot lose the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so
        // hasPendingBindings reports true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value held before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable is watched and this never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means an invalidateAll that lands after this
        // block sets the flag again and schedules another pass; with no binding expressions,
        // nothing else runs after the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
