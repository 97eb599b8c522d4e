/*
 * Quiz item that points at a video resource, tagged with the VIDEO type code.
 */
package com.altetra.usermodule.config

data class VideoQuizQuestionItem(
    val videoRes: Int,
    override val detail: String,
    override val correct: Boolean,
    override val answer: String
) : QuizQuestionItem(detail, correct, answer, QuizQuestionConfig.VIDEO)
