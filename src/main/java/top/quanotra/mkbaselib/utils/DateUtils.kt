/*
 * Holds SimpleDateFormat patterns from date-only to millisecond precision, each in colon, dash or
 * Chinese-unit spelling, and formats the current moment with one of them in the device's default
 * locale.
 */
package top.quanotra.mkbaselib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    const val DATETIME_NORMAL: String = "yyyy:MM:dd_HH:mm:ss"
    const val DATETIME_DASH: String = "yyyy-MM-dd_HH-mm-ss"
    const val DATETIME_CH: String = "yyyy年MM月dd日HH时mm分ss秒"

    const val DATETIME_NO_SECONDS_NORMAL: String = "yyyy:MM:dd_HH:mm"
    const val DATETIME_NO_SECONDS_DASH: String = "yyyy-MM-dd_HH-mm"
    const val DATETIME_NO_SECONDS_CH: String = "yyyy年MM月dd日HH时mm分"

    const val DATETIME_HOUR_NORMAL: String = "yyyy:MM:dd_HH"
    const val DATETIME_HOUR_DASH: String = "yyyy-MM-dd_HH"
    const val DATETIME_HOUR_CH: String = "yyyy年MM月dd日HH时"

    const val DATE_NORMAL: String = "yyyy:MM:dd"
    const val DATE_DASH: String = "yyyy-MM-dd"
    const val DATE_CH: String = "yyyy年MM月dd日"

    const val FULLDATETIME_NORMAL: String = "yyyy:MM:dd_HH:mm:ss:SSS"
    const val FULLDATETIME_DASH: String = "yyyy-MM-dd_HH-mm-ss-SSS"
    const val FULLDATETIME_CH: String = "yyyy年MM月dd日HH时mm分ss秒SSS毫秒"
    const val FULLDATETIME_BASIC: String = "yyyyMMddHHmmssSSS"

    /**
     * With no pattern, the result is colon-separated date and time to the second, with an
     * underscore between date and time.
     */
    fun getDateTime(): String = getDateTime(DATETIME_NORMAL)

    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance is shared; an invalid
     * pattern makes the constructor throw IllegalArgumentException.
     */
    fun getDateTime(pattern: String): String =
            SimpleDateFormat(pattern, Locale.getDefault())
                    .format(Date())
}
