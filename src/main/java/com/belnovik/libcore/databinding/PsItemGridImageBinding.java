/*
 * Gives typed access to the five views of the ps_item_grid_image layout: a check button kept as a
 * plain View, an editor icon, the picture, a check label and a media tag label. The inflate
 * overloads create the layout, either under a parent or with none, and the bind overloads wrap a
 * view that already exists. All of them end in ViewDataBinding with R.layout.ps_item_grid_image
 * and cast the result. The two-argument and three-argument inflate overloads and the
 * single-argument bind overload use DataBindingUtil.getDefaultComponent().
 */
package com.belnovik.libcore.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class PsItemGridImageBinding extends ViewDataBinding {
    @NonNull
    public final View btnCheck;
    @NonNull
    public final ImageView ivEditor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPicture;
    @NonNull
    public final com.belnovik.libcore.imgchoose.widget.MediumBoldTextView tvCheck;
    @NonNull
    public final com.belnovik.libcore.imgchoose.widget.MediumBoldTextView tvMediaTag;

    /**
     * The views arrive in the same order as the fields are declared. _localFieldCount is forwarded
     * to ViewDataBinding unchanged.
     */
    protected PsItemGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View btnCheck
        , ImageView ivEditor
        , androidx.appcompat.widget.AppCompatImageView ivPicture
        , com.belnovik.libcore.imgchoose.widget.MediumBoldTextView tvCheck
        , com.belnovik.libcore.imgchoose.widget.MediumBoldTextView tvMediaTag
        ) {
        // The superclass must be set up before the view fields are filled in.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.ivEditor = ivEditor;
        this.ivPicture = ivPicture;
        this.tvCheck = tvCheck;
        this.tvMediaTag = tvMediaTag;
    }
    @NonNull
    public static PsItemGridImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on every call and is not cached here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PsItemGridImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only to supply layout params for the inflated
        // view.
        return (PsItemGridImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ps_item_grid_image, root, attachToRoot, component);
    }
    @NonNull
    public static PsItemGridImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // For inflation with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PsItemGridImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the new view is left without a parent.
        return (PsItemGridImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ps_item_grid_image, null, false, component);
    }
    @NonNull
    public static PsItemGridImageBinding bind(@NonNull android.view.View view) {
        // The view should come from ps_item_grid_image, because bind below matches against that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PsItemGridImageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type.
        return (PsItemGridImageBinding)bind(component, view, R.layout.ps_item_grid_image);
    }
}
