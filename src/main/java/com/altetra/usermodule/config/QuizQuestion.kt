/*
 * Pairs a title with the ordered quiz items that belong to it.
 */
package com.altetra.usermodule.config

data class QuizQuestion(
    val title: String,
    val questions: List<QuizQuestionItem>
)
