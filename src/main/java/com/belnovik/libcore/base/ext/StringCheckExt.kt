/*
 * Strips whitespace from typed input and checks emails, passwords and invitation codes. For
 * example, "abc12345" passes validPassword and "abcdefgh" fails because it has no digit.
 */
package com.belnovik.libcore.base.ext

import com.blankj.utilcode.util.RegexUtils

/**
 * 去掉所有空白字符（输入框里的邮箱、验证码、兑换码等）
 */
fun String.trimEmptyWord(): String = replace("\\s".toRegex(), "")

fun String.isEmail(): Boolean = RegexUtils.isEmail(this)

/**
 * 密码 8 到 20 位，且同时含有字母和数字
 */
fun String.validPassword(): Boolean = matches("^(?=.*[A-Za-z])(?=.*\\d).{8,20}$".toRegex())

/**
 * 邀请码只能由字母和数字组成
 */
fun String.validInvitationCode(): Boolean = matches("^[A-Za-z0-9]+$".toRegex())
