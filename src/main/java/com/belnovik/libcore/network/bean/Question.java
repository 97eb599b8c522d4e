/*
 * Models one questionnaire question: an id, a type code, a title and titleCode, a
 * titleMultiLanguage list and a list of QuestionnaireOptions. The getters return the stored list
 * objects themselves, so edits a caller makes through them change this question. withId sets the
 * id and returns the same instance so setup calls can be chained.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class Question {
    private int id;
    @Nullable
    private List<QuestionnaireOptions> questionnaireOptions;
    @Nullable
    private String title;
    @Nullable
    private String titleCode;
    @Nullable
    private List<TitleMultiLanguage> titleMultiLanguage;
    private int type;

    public final int getId() {
        return id;
    }

    @Nullable
    public final List<QuestionnaireOptions> getQuestionnaireOptions() {
        return questionnaireOptions;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getTitleCode() {
        return titleCode;
    }

    @Nullable
    public final List<TitleMultiLanguage> getTitleMultiLanguage() {
        return titleMultiLanguage;
    }

    public final int getType() {
        return type;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setQuestionnaireOptions(@Nullable List<QuestionnaireOptions> questionnaireOptions) {
        this.questionnaireOptions = questionnaireOptions;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTitleCode(@Nullable String titleCode) {
        this.titleCode = titleCode;
    }

    public final void setTitleMultiLanguage(@Nullable List<TitleMultiLanguage> titleMultiLanguage) {
        this.titleMultiLanguage = titleMultiLanguage;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Changes this object instead of copying it. For example, q.withId(5) sets q's id to 5 and
     * returns q, so every existing reference to q sees the new id.
     */
    @NonNull
    public final Question withId(int id) {
        setId(id);
        return this;
    }
}
