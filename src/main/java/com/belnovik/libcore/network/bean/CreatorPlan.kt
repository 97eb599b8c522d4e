/*
 * Holds one creator plan record as a Serializable, with nested per-language text, video and image
 * lists that pair a code with remarks. All properties are nullable and start as null; outside code
 * may read each one but can assign only type and textMultiLanguage.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CreatorPlan : Serializable{
    var activityPath: String? = null
        private set
    var createTime: String? = null
        private set
    var id: Int? = null
        private set
    var remarks: String? = null
        private set
    var name: String? = null
        private set
    var sum: Long? = null
        private set
    var isDel: Long? = null
        private set
    var isNew: Boolean? = null
        private set
    var isClick: Boolean? = null
        private set
    var updateTime: String? = null
        private set
    var imgPath: String? = null
        private set
    var type:String? =null
    var isUp: Boolean? = null
        private set
    var textMultiLanguage: List<TextMultiLanguage>? = null
    var videoMultiLanguage: List<VideoMultiLanguage>? = null
        private set
    var imgMultiLanguage: List<ImgMultiLanguage>? = null
        private set

    /**
     * Unlike the video and image entries, both fields here are non-null without defaults, so each
     * instance needs a code and remarks.
     */
    @Keep
    data class TextMultiLanguage(
        val code: String,
        val remarks: String,
    ) : Serializable

    @Keep
    data class VideoMultiLanguage(
        val code: String? = null,
        val remarks: String? = null,
    ) : Serializable

    @Keep
    data class ImgMultiLanguage(
        val code: String? = null,
        val remarks: String? = null,
    ) : Serializable
}
