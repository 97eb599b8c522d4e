/*
 * Groups a string's characters in threes from the right with commas, so "1234567" becomes
 * "1,234,567", and an empty string stays empty.
 */
package com.altetra.modelmodule.util

object NumberUtil {
    fun formatNumberWithCommas(numberString: String): String {
        val stringBuilder = StringBuilder()
        var counter = 0

        for (i in numberString.length - 1 downTo 0) {
            stringBuilder.append(numberString[i])
            counter++
            if (counter % 3 == 0 && i != 0) {
                stringBuilder.append(',')
            }
        }

        return stringBuilder.reverse().toString()
    }
}
