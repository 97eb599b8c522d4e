/*
 * Holds four views of a quiz question item layout: an image view, a text view, a ConstraintLayout
 * and a CardView. The static inflate overloads create the tree from
 * R.layout.item_user_quiz_question_gif_content, and the bind overloads wrap an existing view. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants, which do the work.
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

public abstract class ItemUserQuizQuestionGifContentBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView acivGifPreview;

    public final androidx.appcompat.widget.AppCompatTextView actvDescription;

    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public final androidx.cardview.widget.CardView cvGif;

    protected ItemUserQuizQuestionGifContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView acivGifPreview
            , androidx.appcompat.widget.AppCompatTextView actvDescription
            , androidx.constraintlayout.widget.ConstraintLayout clRoot
            , androidx.cardview.widget.CardView cvGif
    ) {
        // The base class is set up first. The views are then stored once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.acivGifPreview = acivGifPreview;
        this.actvDescription = actvDescription;
        this.clRoot = clRoot;
        this.cvGif = cvGif;
    }

    public static ItemUserQuizQuestionGifContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. With false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserQuizQuestionGifContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and creates the matching binding class for
        // R.layout.item_user_quiz_question_gif_content.
        return ViewDataBinding.<ItemUserQuizQuestionGifContentBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_gif_content, root, attachToRoot, component);
    }

    public static ItemUserQuizQuestionGifContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserQuizQuestionGifContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's XML layout parameters are not applied and the view is
        // returned detached.
        return ViewDataBinding.<ItemUserQuizQuestionGifContentBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_gif_content, null, false, component);
    }

    public static ItemUserQuizQuestionGifContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserQuizQuestionGifContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_user_quiz_question_gif_content.
        return (ItemUserQuizQuestionGifContentBinding) bind(component, view, R.layout.item_user_quiz_question_gif_content);
    }
}
