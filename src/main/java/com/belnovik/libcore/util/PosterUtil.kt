/*
 * Cleans the language codes in poster data in place.
 */
package com.belnovik.libcore.util

import com.belnovik.libcore.room.bean.PosterBean

object PosterUtil {
    fun trimIndent(remoteList: List<PosterBean>) {
        //处理接口返回的轮播图中的字符串多语言中各语言名中存在换行符的情况
        for (bean in remoteList) {
            bean.textMultiLanguage?.forEach {
                // trimIndent drops blank first and last lines and the shared leading indent, so
                // "\nen\n" becomes "en"; null lists are skipped.
                it.languageCode = it.languageCode.trimIndent()
            }
            bean.imgMultiLanguage?.forEach {
                it.languageCode = it.languageCode.trimIndent()
            }
            bean.videoMultiLanguage?.forEach {
                it.languageCode = it.languageCode.trimIndent()
            }
        }
    }
}
