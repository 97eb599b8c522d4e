/*
 * Holds one questionnaire answer option with its code, text, translations and selection flag, and
 * exposes its type field as the list adapter's item type.
 */
package com.belnovik.libcore.network.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class QuestionnaireOptions : MultiItemEntity {

    /**
     * 选项code
     */
    var descriptionCode: String? = null

    /**
     * 选项描述
     */
    var description: String? = null

    var descriptionMultiLanguage: List<DescriptionMultiLanguage>? = null

    /**
     * 是否选中
     */
    var isSelect = false

    var type = 0

    var questionnaireOptionId = -1

    var questionType = -1

    /**
     * The adapter reads type here to pick the row layout, so it stays 0 unless set.
     */
    override fun getItemType() = type
}
