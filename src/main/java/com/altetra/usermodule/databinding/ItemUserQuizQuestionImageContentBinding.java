/*
 * Holds the views of the image variant of the quiz question item: an image view, a text view, a
 * ConstraintLayout and a CardView. It has the same shape as the GIF content binding but is tied to
 * its own layout. The inflate overloads build a tree from
 * R.layout.item_user_quiz_question_image_content, and the bind overloads wrap an existing one,
 * with DataBindingUtil's default component filled in when none is given.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ItemUserQuizQuestionImageContentBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView acivImagePreview;

    public final androidx.appcompat.widget.AppCompatTextView actvDescription;

    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * The card field keeps the name cvGif here too, so code written against either quiz binding
     * uses the same field name for the card.
     */
    public final androidx.cardview.widget.CardView cvGif;

    protected ItemUserQuizQuestionImageContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView acivImagePreview
            , androidx.appcompat.widget.AppCompatTextView actvDescription
            , androidx.constraintlayout.widget.ConstraintLayout clRoot
            , androidx.cardview.widget.CardView cvGif
    ) {
        // The base class is set up first. The four views are then stored once and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.acivImagePreview = acivImagePreview;
        this.actvDescription = actvDescription;
        this.clRoot = clRoot;
        this.cvGif = cvGif;
    }

    public static ItemUserQuizQuestionImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserQuizQuestionImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUserQuizQuestionImageContentBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_image_content, root, attachToRoot, component);
    }

    public static ItemUserQuizQuestionImageContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserQuizQuestionImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is created detached and its XML layout parameters are dropped.
        return ViewDataBinding.<ItemUserQuizQuestionImageContentBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_image_content, null, false, component);
    }

    public static ItemUserQuizQuestionImageContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserQuizQuestionImageContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_user_quiz_question_image_content. A
        // view from the GIF layout needs the other binding class.
        return (ItemUserQuizQuestionImageContentBinding) bind(component, view, R.layout.item_user_quiz_question_image_content);
    }
}
