/*
 * Keeps two global mutable lists of questionnaire requests for shared use.
 */
package com.altetra.othermodule.util

import com.altetra.othermodule.bean.QuestionReq

object QuestionConstant {

    //问卷提交答案
    var requestList = mutableListOf<QuestionReq>()

    var requestListTmp = mutableListOf<QuestionReq>()
}
