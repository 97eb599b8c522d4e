package com.belnovik.libcore.ext

/**
 * 是否含有 emoji（基本平面以外的字符，与问卷输入过滤的规则一致）
 */
fun containsEmoji(text: String): Boolean = text.contains("[^\\u0000-\\uFFFF]".toRegex())
