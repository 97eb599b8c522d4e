/*
 * Quiz item that shows a single image resource, tagged with the IMG type code.
 */
package com.altetra.usermodule.config

data class PictureQuizQuestionItem(
    val imgRes: Int,
    override val detail: String,
    override val correct: Boolean,
    override val answer: String
) : QuizQuestionItem(detail, correct, answer, QuizQuestionConfig.IMG)
