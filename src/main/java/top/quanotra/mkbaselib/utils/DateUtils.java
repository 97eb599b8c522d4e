/*
 * Formats the current system time as text with SimpleDateFormat, using either the colon-separated
 * default or any pattern the caller passes, such as the constants here.
 */
package top.quanotra.mkbaselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private DateUtils() {
    }

    /**
     * The patterns come in colon, dash, Chinese-unit and no-separator styles; the dash forms
     * contain no colons, and FULLDATETIME_BASIC is purely digits.
     */
    public static final String DATETIME_NO_SECONDS_NORMAL = "yyyy:MM:dd_HH:mm";
    public static final String DATETIME_HOUR_NORMAL = "yyyy:MM:dd_HH";
    public static final String DATETIME_NORMAL = "yyyy:MM:dd_HH:mm:ss";
    public static final String FULLDATETIME_NORMAL = "yyyy:MM:dd_HH:mm:ss:SSS";
    public static final String DATETIME_NO_SECONDS_DASH = "yyyy-MM-dd_HH-mm";
    public static final String DATETIME_HOUR_DASH = "yyyy-MM-dd_HH";
    public static final String DATETIME_DASH = "yyyy-MM-dd_HH-mm-ss";
    public static final String FULLDATETIME_DASH = "yyyy-MM-dd_HH-mm-ss-SSS";
    public static final String DATETIME_NO_SECONDS_CH = "yyyy年MM月dd日HH时mm分";
    public static final String DATETIME_HOUR_CH = "yyyy年MM月dd日HH时";
    public static final String DATETIME_CH = "yyyy年MM月dd日HH时mm分ss秒";
    public static final String FULLDATETIME_CH = "yyyy年MM月dd日HH时mm分ss秒SSS毫秒";
    public static final String FULLDATETIME_BASIC = "yyyyMMddHHmmssSSS";
    public static final String DATE_NORMAL = "yyyy:MM:dd";
    public static final String DATE_DASH = "yyyy-MM-dd";
    public static final String DATE_CH = "yyyy年MM月dd日";

    /**
     * 默认格式 DATETIME_NORMAL
     *
     * @return the date time
     */
    public static String getDateTime() {
        // With the default pattern, a time of 9 h 5 min 3 s yields a time part of 09:05:03 after
        // the underscore.
        return getDateTime(DateUtils.DATETIME_NORMAL);
    }

    /**
     * Each call builds its own SimpleDateFormat, so no formatter is shared between threads; it
     * uses the default locale and time zone, and an invalid pattern makes the constructor throw.
     */
    public static String getDateTime(String pattern) {
        //创建SimpleDateFormat对象实例并定义好转换格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        //创建Date对象
        Date date = new Date(System.currentTimeMillis());

        //格式转换,转换为字符串
        String timeMillisecord = simpleDateFormat.format(date);

        return timeMillisecord;
    }
}
