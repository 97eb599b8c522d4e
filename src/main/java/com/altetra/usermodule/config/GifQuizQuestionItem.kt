/*
 * Quiz item that holds a cover resource and an animated image resource, tagged with the GIF type
 * code.
 */
package com.altetra.usermodule.config

data class GifQuizQuestionItem(
    val coverRes: Int,
    val gifRes: Int,
    override val detail: String,
    override val correct: Boolean,
    override val answer: String
) : QuizQuestionItem(detail, correct, answer, QuizQuestionConfig.GIF)
