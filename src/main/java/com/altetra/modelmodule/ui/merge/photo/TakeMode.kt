/*
 * Five capture modes, each carrying a fixed number from 1 to 5 in value.
 */
package com.altetra.modelmodule.ui.merge.photo

import java.io.Serializable

/**
 * 拍照页的拍摄方式；可放进 Bundle，value 为其数字编号。
 */
enum class TakeMode(val value: Int) : Serializable {
    Photo(1), Auto(2), Start(3), Timer(4), Countdown(5)
}
