/*
 * Carries a questionnaire option id, description and config id.
 */
package com.altetra.othermodule.bean

data class QuestionReq(
    var questionnaireOptionId: Int,
    var description: String,
    var questionnaireConfigId: Int
)
