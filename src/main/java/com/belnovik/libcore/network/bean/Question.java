package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import java.util.List;

import zj.l;
import zj.m;

@Keep
public final class Question {
    private int id;
    /**
     * Both lists may be null rather than empty, so callers must check before iterating.
     */
    @m
    private List<QuestionnaireOptions> questionnaireOptions;
    @m
    private String title;
    @m
    private String titleCode;
    @m
    private List<TitleMultiLanguage> titleMultiLanguage;
    private int type;

    public final int getId() {
        return id;
    }

    @m
    public final List<QuestionnaireOptions> getQuestionnaireOptions() {
        return questionnaireOptions;
    }

    @m
    public final String getTitle() {
        return title;
    }

    @m
    public final String getTitleCode() {
        return titleCode;
    }

    @m
    public final List<TitleMultiLanguage> getTitleMultiLanguage() {
        return titleMultiLanguage;
    }

    public final int getType() {
        return type;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setQuestionnaireOptions(@m List<QuestionnaireOptions> questionnaireOptions) {
        this.questionnaireOptions = questionnaireOptions;
    }

    public final void setTitle(@m String title) {
        this.title = title;
    }

    public final void setTitleCode(@m String titleCode) {
        this.titleCode = titleCode;
    }

    public final void setTitleMultiLanguage(@m List<TitleMultiLanguage> titleMultiLanguage) {
        this.titleMultiLanguage = titleMultiLanguage;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Changes this object and returns it for chaining. It does not return a copy, so every holder
     * of the reference sees the new id.
     */
    @l
    public final Question withId(int id) {
        setId(id);
        return this;
    }
}
