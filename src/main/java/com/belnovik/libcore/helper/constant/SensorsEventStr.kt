/*
 * Holds one const string, inlined wherever it is referenced at compile time.
 */
package com.belnovik.libcore.helper.constant

object SensorsEventStr {
    //欢迎问卷
    const val WelcomeSurvey = "WelcomeSurvey"
}
