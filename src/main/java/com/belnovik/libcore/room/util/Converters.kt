/*
 * Room type converters that store each multi-language list of PosterBean as a JSON string and
 * parse it back, using one shared Gson instance. Each of the three list types has a matching pair
 * of methods, one to JSON and one from JSON.
 */
package com.belnovik.libcore.room.util

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnovik.libcore.room.bean.PosterBean

class Converters {
    /**
     * One Gson instance is reused by every converter method in this class.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromTextMultiLanguageList(value: List<PosterBean.TextMultiLanguage>?): String? {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toTextMultiLanguageList(value: String?): List<PosterBean.TextMultiLanguage>? {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds TextMultiLanguage objects rather than plain maps; the other two readers do the
        // same.
        val type = object : TypeToken<List<PosterBean.TextMultiLanguage>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromImgMultiLanguageList(value: List<PosterBean.ImgMultiLanguage>?): String? {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toImgMultiLanguageList(value: String?): List<PosterBean.ImgMultiLanguage>? {
        val type = object : TypeToken<List<PosterBean.ImgMultiLanguage>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromVideoMultiLanguageList(value: List<PosterBean.VideoMultiLanguage>?): String? {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toVideoMultiLanguageList(value: String?): List<PosterBean.VideoMultiLanguage>? {
        val type = object : TypeToken<List<PosterBean.VideoMultiLanguage>>() {}.type
        return gson.fromJson(value, type)
    }
}
