/*
 * Shows one banner image for the info page and handles taps on it by routing according to the
 * bound MultiMediaBean's type. bindBean must run before the view is initialized, because it stores
 * the bean and resolves imageUrl, which initView then loads with Glide. A tap publishes the bean
 * through HomeInfomationViewModel, records an analytics event, and then either opens the video
 * player route with localized image and video URLs or hands the bean's jumpPath to
 * PushRouterHelper. The bean is saved to and restored from the instance-state Bundle so a
 * recreated fragment can bind itself again.
 */
package com.altetra.othermodule.fragment.child.homeinformation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.belnovik.libcore.base.KiriBaseLazyBindingFragment
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.getMultiMediaBean
import com.belnovik.libcore.network.bean.putMultiMediaBean
import com.belnovik.libcore.network.bean.MultiMediaType
import com.altetra.othermodule.R
import com.altetra.othermodule.vm.HomeInfomationViewModel
import com.altetra.othermodule.databinding.FragmentChildInformationPicBinding
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils

/**
 * @project kiri
 */
class PictureFragment : KiriBaseLazyBindingFragment<FragmentChildInformationPicBinding>() {

    /**
     * Only ever set here, so enableMultiLayoutStatus always reports false for this fragment.
     */
    private var multiLayoutEnabled = false
    private var imageUrl = ""
    /**
     * Set only by bindBean; the click handler reads it, so a tap before binding would hit an
     * uninitialized lateinit.
     */
    lateinit var bean: MultiMediaBean

    override val enableMultiLayoutStatus: Boolean get() = multiLayoutEnabled

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_child_information_pic
    }

    /**
     * imageUrl is already localized by bindBean at this point; the custom target hands the
     * drawable to the ImageView itself.
     */
    override fun initView() {
        Log.i(TAG,"initView: 图片地址"+imageUrl)
        Glide.with(this)
            .load(imageUrl)
            .into(object : ImageViewTarget<Drawable>(mBinding.imageView) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    // Skips applying the drawable once the fragment is detached, since the load
                    // can finish after the fragment is removed.
                    if (isAdded&&imageUrl!=null){
                        mBinding.imageView.setImageDrawable(resource)
                    }
                }

                // the drawable is applied in onResourceReady
                override fun setResource(resource: Drawable?) {
                }
            })
        mBinding.imageView.setOnClickListener {
            handleBannerClick()
        }
    }

    /**
     * Order is publish, track, then route; video and image types each take their own branch, and
     * any other type only publishes and tracks.
     */
    private fun handleBannerClick() {
        Log.i(TAG, "initView: jdoe-homeTop 点击事件: " + GsonUtils.toJson(bean))
        HomeInfomationViewModel.multiMediaBean.postValue(bean)
        if (!TextUtils.isEmpty(bean.name))
            SensorsHelper.eventInfoPageBannerItemClick(bean.name!!)
        if (bean.type == MultiMediaType.Video.value) {
            // Locale language code such as "en", compared with each entry's languageCode.
            var language =MKMultiLanguageHelper.instance.languageLocale.language

            var imgurl = ""
            var videoUrl =""
            if (bean.imgName!=null&&bean.imgName!!.isNotEmpty()){
                imgurl =bean.imgName.toString()
            }
            // a remark for the current language overrides the default url
            if (bean.imgMultiLanguage!=null){
                // No break, so the last matching entry with non-empty remarks wins: imgName
                // "a.png", entries [en:"b.png", en:"c.png"] and language "en" give "c.png".
                for(item in bean.imgMultiLanguage!!){
                    if (TextUtils.equals(language,item.languageCode)){
                        if (item.remarks.isNotEmpty())
                            imgurl =item.remarks.toString()
                    }
                }
            }

            if (bean.videoName!=null&&bean.videoName!!.isNotEmpty()){
                videoUrl=bean.videoName.toString()
            }
            if (bean.videoMultiLanguage!=null){
                for(item in bean.videoMultiLanguage!!){
                    if (TextUtils.equals(language,item.languageCode)){
                        if (item.remarks.isNotEmpty())
                            videoUrl =item.remarks.toString()
                    }
                }
            }
            Log.i(TAG,"onClick: jdoe 最终传递的imgurl:$imgurl,videoUrl:$videoUrl,视频检查:${bean.videoName!=null&&bean.videoName!!.isNotEmpty()}")
            // Writes the localized URLs back into the shared bean so the JSON passed to the player
            // carries them; later taps start from these values.
            bean.videoName=videoUrl
            bean.imgName =imgurl
            ARouter.getInstance()
                .build("/moduleOther/moduleOther/ROUTER_PATH_MODULE_MODEL_MODEL_VIDEOPLAYER_ACTIVITY")
                .withString("KEY_HOMEINFOMATION_VIDEO_PATH", bean.videoName.toString())
                .withString("BEAN", GsonUtils.toJson(bean))
                .navigation(requireActivity())
            Log.i(TAG,"onClick jdoe: 执行完跳转--")
        } else if (bean.type == MultiMediaType.Image.value) {
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val jumpPath = bean.jumpPath
                val url: String = jumpPath.toString()
                // A name of "Spring" gives "InfoArea-Spring"; a null name is formatted as
                // "InfoArea-null".
                val trackKey = String.format("InfoArea-%s", bean.name)
                PushRouterHelper.localProcess(topActivity, url, trackKey)
            }
        }
    }

    override fun initData() {

    }

    /**
     * Returns this so it can be chained right after construction; the same lookup is repeated in
     * handleBannerClick for the image URL.
     */
    fun bindBean(bean: MultiMediaBean): PictureFragment {
        imageUrl = bean.imgName.toString() // 使用默认语言
        this.bean = bean
        var language =MKMultiLanguageHelper.instance.languageLocale.language
        if (bean.imgName!=null&&bean.imgName!!.isNotEmpty()){
            imageUrl =bean.imgName.toString()
        }
        if (bean.imgMultiLanguage!=null){
            for(item in bean.imgMultiLanguage!!){
                if (TextUtils.equals(language,item.languageCode)){
                    if (item.remarks.isNotEmpty())
                        imageUrl =item.remarks.toString()
                }
            }
        }

        return this
    }

    /**
     * After recreation the fragment comes back with no bean, so it is rebuilt from the saved
     * Bundle, and the URL is resolved again with the current language.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::bean.isInitialized) savedInstanceState.getMultiMediaBean()?.let { bindBean(it) }
    }

    /**
     * Guarded because a fragment that was never bound has no bean to save.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::bean.isInitialized) outState.putMultiMediaBean(bean)
    }
}
