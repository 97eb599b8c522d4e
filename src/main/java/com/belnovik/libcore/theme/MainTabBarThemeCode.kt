/*
 * Integer codes stored under KEY_NOW_THEME that select the tab bar theme.
 */
package com.belnovik.libcore.theme

object MainTabBarThemeCode {
    const val Christmas2022 = 2 //圣诞主题
    const val Normal = 1
}
