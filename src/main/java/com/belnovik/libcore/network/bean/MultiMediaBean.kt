package com.belnovik.libcore.network.bean

import android.os.Bundle
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils

@Keep
 class MultiMediaBean {
    var id =0
    var name :String? = null
    var type = 0
    var sort = 0
    var isUp = false
    var sum = 0
    var jumpPath :String? = null
    var imgName :String? = null
    var videoName :String? = null
    var backgroundName :String? = null
    var isNew = false
    /**
     * Holds the Int code of MultiMediaCoverType (1 image, 2 video), not the object. The default is
     * image.
     */
    var coverType = MultiMediaCoverType.Image.value

   /**
    * 名称多语言
    */
    var imgMultiLanguage: List<ImgMultiLanguage>? = null

    /**
     * 名称多语言
     */
    var textMultiLanguage :List<TextMultiLanguage>?= null

    /**
     * 名称多语言
     */
    var videoMultiLanguage :List<VideoMultiLanguage>? = null

    /**
     * 作者
     */
    var creator :String = ""

    /**
     * 标签
     */
    var tag :String = ""

    /**
     * 发现页链接
     */
    var explorePath :String = ""

    /**
     * Uses the same 1/2 codes as coverType.
     */
    var exploreType = MultiMediaCoverType.Image.value

    /**
     * Each entry pairs a languageCode with its remarks text.
     */
    @Keep
    class ImgMultiLanguage{
        var languageCode :String = ""
        var remarks :String = ""
    }

    @Keep
    class VideoMultiLanguage{
        var languageCode :String = ""
        var remarks :String = ""
    }

    @Keep
    class TextMultiLanguage{
        var languageCode :String = ""
        var remarks :String = ""
    }

}

/**
 * Keeps a content page's bean in its saved state. The pages get the bean only through bindBean, so
 * a page the system recreates reads it back with getMultiMediaBean.
 */
fun Bundle.putMultiMediaBean(bean: MultiMediaBean) = putString(KEY_SAVED_MULTI_MEDIA_BEAN, GsonUtils.toJson(bean))

/** The bean kept with putMultiMediaBean, or null when there is none. */
fun Bundle?.getMultiMediaBean(): MultiMediaBean? =
    this?.getString(KEY_SAVED_MULTI_MEDIA_BEAN)?.let { GsonUtils.fromJson(it, MultiMediaBean::class.java) }

private const val KEY_SAVED_MULTI_MEDIA_BEAN = "KEY_SAVED_MULTI_MEDIA_BEAN"
