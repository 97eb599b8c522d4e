package com.belnovik.libcore.base.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 毫秒时间戳按 pattern 和指定语言格式化
 */
fun Long.createTimeByLocale(pattern: String, locale: Locale): String = SimpleDateFormat(pattern, locale).format(Date(this))

/**
 * 毫秒时间戳按 pattern 和系统语言格式化
 */
fun Long.createTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = createTimeByLocale(pattern, Locale.getDefault())
