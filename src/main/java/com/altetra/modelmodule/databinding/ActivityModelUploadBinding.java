/*
 * Declares typed handles for the model upload layout and the static entry points that create a
 * binding or attach one to existing views. Each handle is a public final field, set once by the
 * protected constructor, which a concrete subclass calls with views found in the inflated
 * hierarchy. The inflate overloads turn R.layout.activity_model_upload into a view tree plus
 * binding through ViewDataBinding.inflateInternal, while bind wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.altetra.modelmodule.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityModelUploadBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText acetModelName;
    @NonNull
    public final AppCompatImageView acivClearInput;
    @NonNull
    public final AppCompatImageView acivSaveDraftIcon;
    @NonNull
    public final AppCompatTextView actvFileFormatRefresh;
    @NonNull
    public final AppCompatTextView actvImageCounts;
    /**
     * The quality text views are declared high, low, medium, and the constructor takes them in
     * that order. Because all three share a type, a subclass must match that order by hand.
     */
    @NonNull
    public final AppCompatTextView actvModelQualityHigh;
    @NonNull
    public final AppCompatTextView actvModelQualityLow;
    @NonNull
    public final AppCompatTextView actvModelQualityMedium;
    /**
     * The texture quality views follow the same high, low, medium order as the model quality views
     * above.
     */
    @NonNull
    public final AppCompatTextView actvModelTextureQualityHigh;
    @NonNull
    public final AppCompatTextView actvModelTextureQualityLow;
    @NonNull
    public final AppCompatTextView actvModelTextureQualityMedium;
    @NonNull
    public final AppCompatTextView actvRefresh;
    @NonNull
    public final AppCompatTextView actvSaveDraftText;
    @NonNull
    public final AppCompatTextView actvUploadSize;
    @NonNull
    public final ConstraintLayout clBottomView;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final FrameLayout flAiObjectMasking;
    @NonNull
    public final FrameLayout flBottomView;
    @NonNull
    public final FrameLayout flOptionVisibility;
    @NonNull
    public final FrameLayout flStoreForReprocess;
    @NonNull
    public final FrameLayout flToolbar;
    @NonNull
    public final LinearLayoutCompat llActionImageAll;
    @NonNull
    public final LinearLayoutCompat llModelNameAndLabel;
    @NonNull
    public final LinearLayoutCompat llSaveDraft;
    @NonNull
    public final LinearLayoutCompat llUploadImagePreview;
    @NonNull
    public final LottieAnimationView lottieFileFormatLoading;
    @NonNull
    public final LottieAnimationView lottieLabelLoading;
    /**
     * This field is typed ConstraintLayout, unlike the RelativeLayout status containers that
     * follow, so code using it must treat it as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rlEtActionModelName;
    /**
     * The file format and label sections each have a loading container and a refresh container,
     * typed RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlModelFileFormatLoadingStatus;
    @NonNull
    public final RelativeLayout rlModelFileFormatRefreshStatus;
    @NonNull
    public final RelativeLayout rlModelLabelLoadingStatus;
    @NonNull
    public final RelativeLayout rlModelLabelRefreshStatus;
    @NonNull
    public final RecyclerView rvDataFileFormat;
    @NonNull
    public final RecyclerView rvImagePreview;
    @NonNull
    public final TagFlowLayout tflModelLabelShow;
    @NonNull
    public final View viewIndicatorForUploadPreviewImage;
    @NonNull
    public final View viewIndicatorOptionObjectMasking;
    /**
     * Each parameter is stored in the field of the same name, without checks. Many parameters
     * share a type, so swapping two, such as actvModelQualityLow and actvModelQualityMedium, still
     * compiles but leaves both fields pointing at the wrong views. _localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ActivityModelUploadBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatEditText acetModelName, AppCompatImageView acivClearInput,
        AppCompatImageView acivSaveDraftIcon, AppCompatTextView actvFileFormatRefresh,
        AppCompatTextView actvImageCounts, AppCompatTextView actvModelQualityHigh,
        AppCompatTextView actvModelQualityLow, AppCompatTextView actvModelQualityMedium,
        AppCompatTextView actvModelTextureQualityHigh, AppCompatTextView actvModelTextureQualityLow,
        AppCompatTextView actvModelTextureQualityMedium, AppCompatTextView actvRefresh,
        AppCompatTextView actvSaveDraftText, AppCompatTextView actvUploadSize,
        ConstraintLayout clBottomView, ConstraintLayout clContent, FrameLayout flAiObjectMasking,
        FrameLayout flBottomView, FrameLayout flOptionVisibility, FrameLayout flStoreForReprocess,
        FrameLayout flToolbar, LinearLayoutCompat llActionImageAll,
        LinearLayoutCompat llModelNameAndLabel, LinearLayoutCompat llSaveDraft,
        LinearLayoutCompat llUploadImagePreview, LottieAnimationView lottieFileFormatLoading,
        LottieAnimationView lottieLabelLoading, ConstraintLayout rlEtActionModelName,
        RelativeLayout rlModelFileFormatLoadingStatus,
        RelativeLayout rlModelFileFormatRefreshStatus,
        RelativeLayout rlModelLabelLoadingStatus, RelativeLayout rlModelLabelRefreshStatus,
        RecyclerView rvDataFileFormat, RecyclerView rvImagePreview,
        TagFlowLayout tflModelLabelShow, View viewIndicatorForUploadPreviewImage,
        View viewIndicatorOptionObjectMasking) {
        super(_bindingComponent, _root, _localFieldCount);
        // All fields are final, so each is set exactly once here and no caller can later replace a
        // view reference.
        this.acetModelName = acetModelName;
        this.acivClearInput = acivClearInput;
        this.acivSaveDraftIcon = acivSaveDraftIcon;
        this.actvFileFormatRefresh = actvFileFormatRefresh;
        this.actvImageCounts = actvImageCounts;
        this.actvModelQualityHigh = actvModelQualityHigh;
        this.actvModelQualityLow = actvModelQualityLow;
        this.actvModelQualityMedium = actvModelQualityMedium;
        this.actvModelTextureQualityHigh = actvModelTextureQualityHigh;
        this.actvModelTextureQualityLow = actvModelTextureQualityLow;
        this.actvModelTextureQualityMedium = actvModelTextureQualityMedium;
        this.actvRefresh = actvRefresh;
        this.actvSaveDraftText = actvSaveDraftText;
        this.actvUploadSize = actvUploadSize;
        this.clBottomView = clBottomView;
        this.clContent = clContent;
        this.flAiObjectMasking = flAiObjectMasking;
        this.flBottomView = flBottomView;
        this.flOptionVisibility = flOptionVisibility;
        this.flStoreForReprocess = flStoreForReprocess;
        this.flToolbar = flToolbar;
        this.llActionImageAll = llActionImageAll;
        this.llModelNameAndLabel = llModelNameAndLabel;
        this.llSaveDraft = llSaveDraft;
        this.llUploadImagePreview = llUploadImagePreview;
        this.lottieFileFormatLoading = lottieFileFormatLoading;
        this.lottieLabelLoading = lottieLabelLoading;
        this.rlEtActionModelName = rlEtActionModelName;
        this.rlModelFileFormatLoadingStatus = rlModelFileFormatLoadingStatus;
        this.rlModelFileFormatRefreshStatus = rlModelFileFormatRefreshStatus;
        this.rlModelLabelLoadingStatus = rlModelLabelLoadingStatus;
        this.rlModelLabelRefreshStatus = rlModelLabelRefreshStatus;
        this.rvDataFileFormat = rvDataFileFormat;
        this.rvImagePreview = rvImagePreview;
        this.tflModelLabelShow = tflModelLabelShow;
        this.viewIndicatorForUploadPreviewImage = viewIndicatorForUploadPreviewImage;
        this.viewIndicatorOptionObjectMasking = viewIndicatorOptionObjectMasking;
    }

    /**
     * Inflates under the given parent with the default component. With attachToRoot false, the
     * parent only supplies layout params and the caller adds the root view itself.
     */
    @NonNull
    public static ActivityModelUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModelUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_model_upload and returns the binding made for
        // that layout, typed by the explicit type argument.
        return ViewDataBinding.<ActivityModelUploadBinding>inflateInternal(inflater, R.layout.activity_model_upload, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModelUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component. The root's
        // layout_ attributes then have no parent to be resolved against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModelUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the root view, available
        // from getRoot, to a container.
        return ViewDataBinding.<ActivityModelUploadBinding>inflateInternal(inflater, R.layout.activity_model_upload, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityModelUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModelUploadBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited ViewDataBinding.bind resolves a binding for this layout id, and the cast
        // narrows that result to this type.
        return (ActivityModelUploadBinding)bind(component, view, R.layout.activity_model_upload);
    }
}
