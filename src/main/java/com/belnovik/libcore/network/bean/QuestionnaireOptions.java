/*
 * Models one answer option with a description, descriptionCode and descriptionMultiLanguage list,
 * questionType and questionnaireOptionId values, and an isSelect flag. isSelect is mutable state
 * that callers change through setSelect.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Implements MultiItemEntity; getItemType reports the type field, so type decides the item kind as well as
 * being a plain property.
 */
@Keep
public final class QuestionnaireOptions implements MultiItemEntity {
    @Nullable
    private String description;
    @Nullable
    private String descriptionCode;
    @Nullable
    private List<DescriptionMultiLanguage> descriptionMultiLanguage;
    private boolean isSelect;
    /**
     * Both ids start at -1, so an option that is built in code or parsed without these keys
     * reports -1 instead of 0.
     */
    private int questionType = -1;
    private int questionnaireOptionId = -1;
    private int type;

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getDescriptionCode() {
        return this.descriptionCode;
    }

    @Nullable
    public final List<DescriptionMultiLanguage> getDescriptionMultiLanguage() {
        return this.descriptionMultiLanguage;
    }


    /**
     * type defaults to 0, so an option whose type was never set reports item type 0.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public final int getQuestionType() {
        return this.questionType;
    }

    public final int getQuestionnaireOptionId() {
        return this.questionnaireOptionId;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setDescriptionCode(@Nullable String descriptionCode) {
        this.descriptionCode = descriptionCode;
    }

    public final void setDescriptionMultiLanguage(@Nullable List<DescriptionMultiLanguage> descriptionMultiLanguage) {
        this.descriptionMultiLanguage = descriptionMultiLanguage;
    }

    public final void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public final void setQuestionnaireOptionId(int questionnaireOptionId) {
        this.questionnaireOptionId = questionnaireOptionId;
    }

    /**
     * Changes only this option's flag and clears no other option's isSelect, so keeping a question
     * to one choice is left to the caller.
     */
    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
