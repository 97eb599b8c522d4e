/*
 * Common base for quiz items, where type records which subclass built it.
 */
package com.altetra.usermodule.config

open class QuizQuestionItem(
    open val detail: String,
    open val correct: Boolean,
    open val answer: String,
    val type: Int
)
