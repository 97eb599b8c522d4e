/*
 * Shows one multimedia item as a poster image with its tag, creator and name, and routes the user
 * somewhere when the poster is tapped or when the host calls click(). The host must call bindBean
 * before the view is built, because initView reads both bean and the picUrl that bindBean
 * resolves. onSaveInstanceState stores the bean, and onCreate rebinds it after recreation, so
 * picUrl is worked out again. A tap goes to onItemClick, which picks a route link, a web page, a
 * video player or an image route, based on jumpPath first and then on type.
 */
package com.altetra.modelmodule.fragment.exploretop

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.belnovik.libcore.base.KiriBaseLazyBindingFragment
import com.belnovik.libcore.base.activity.CommonFullScreenWebUniversalActivity
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.getMultiMediaBean
import com.belnovik.libcore.network.bean.putMultiMediaBean
import com.belnovik.libcore.network.bean.MultiMediaType
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.FragmentExploreImgItemBinding
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils

class ExploreImgItemFragment : KiriBaseLazyBindingFragment<FragmentExploreImgItemBinding>(),
    PlayState {
    override val enableMultiLayoutStatus: Boolean
        get() = false
    /**
     * Reading this before bindBean or a restore has set it throws
     * UninitializedPropertyAccessException, so initView and onItemClick depend on that order.
     */
    lateinit var bean: MultiMediaBean
    /**
     * Stays empty when the bean has no imgName, explorePath or matching language remark, and Glide
     * is then asked to load an empty string.
     */
    private var picUrl:String=""
    /**
     * Page label that is sent with the analytics event in onItemClick.
     */
    private val pageName = "OfficeModelPage"
    /**
     * Later assignments overwrite earlier ones, so the precedence is language remark, then
     * explorePath, then imgName. For example, with imgName "a.png", explorePath "b.png" and an
     * "en" remark "c.png" on an English locale, picUrl becomes "c.png". The method returns this so
     * it can be chained at creation.
     */
    fun bindBean(bean: MultiMediaBean):ExploreImgItemFragment {
        if (bean.imgName?.isNotEmpty() == true) {
            picUrl="${bean.imgName}"
        }

        if (!TextUtils.isEmpty(bean.explorePath)) {
            picUrl=bean.explorePath
        }
        this.bean = bean
        val currentLang = MKMultiLanguageHelper.instance.getLanguageLocale().language
        if (!bean.explorePath.isNullOrEmpty()) {
            picUrl=bean.explorePath.toString()
        }

        // Every entry is checked, so if several entries match the current language, the last one
        // with a non-empty remark wins.
        bean.imgMultiLanguage?.forEach { miltiLanguage ->
            if (TextUtils.equals(currentLang, miltiLanguage.languageCode)) {
                if (!miltiLanguage.remarks.isNullOrEmpty()) {
                    picUrl=miltiLanguage.remarks.toString()
                }
            }
        }



        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check skips the restore when bindBean already ran before onCreate, so a freshly
        // bound bean is not replaced by saved state.
        if (!::bean.isInitialized) savedInstanceState.getMultiMediaBean()?.let { bindBean(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved for a fragment that was never bound.
        if (::bean.isInitialized) outState.putMultiMediaBean(bean)
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_explore_img_item
    }

    override fun initData() {
    }



    override fun initView() {
        Log.i("dev-新的官方模型页", "initView: 图片地址${picUrl}")
        Glide.with(this)
            .load(picUrl)
            .into(mBinding.ivPoster)

        // An empty tag hides the tag view rather than showing blank text.
        if (!TextUtils.isEmpty(bean.tag)) {
            mBinding.exploreTopTag.text=bean.tag
        }else {
            mBinding.exploreTopTag.gone()
        }

        mBinding.tvCreator.text=bean.creator



        mBinding.tvName.text = "${bean.name}"

        mBinding.ivPoster.setOnClickListener {
            onItemClick()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        runCatching {
        }

    }

    /**
     * PlayState hosts trigger the same navigation as a tap on the poster.
     */
    override fun click() {
        onItemClick()
    }


    fun resetState() {

    }


    override fun change(isCurrent: Boolean) {
        Log.i(TAG, "change: 当前页面变更:$isCurrent")
    }


    fun onItemClick() {
        Log.i(TAG, "initView: dev 点击事件: ${GsonUtils.toJson(bean)}")
        bean?.name?.let {
            SensorsHelper.eventInfoPageBannerItemClick(it, pageName)
        }
        val localPath = bean?.jumpPath
        if (localPath?.startsWith("route://") == true) {
            PushRouterHelper.localProcess(
                requireActivity(),
                "${bean.jumpPath}",
                String.format("OfficialArea-%s", bean.name)
            )

        } else if (!TextUtils.isEmpty(bean.jumpPath)) {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    CommonFullScreenWebUniversalActivity::class.java
                ).apply {
                    this.putExtra(
                        "KEY_H5LOADING_URL",
                        bean.jumpPath
                    )
                    this.putExtra("KEY_H5LOADING_TITLE", bean.name)
                })

        } else {
            /**
             * 视频类型单独处理，图片类型交由路由跳转
             * */
            bean.type?.let {



                //类型为视频
                if (it == MultiMediaType.Video.value) {
                    // Resolves the URLs with the same language precedence as bindBean, but
                    // explorePath is not considered here.
                    var imgUrl = ""
                    var videoUrl = ""

                    val currentLang =
                        MKMultiLanguageHelper.instance.getLanguageLocale().language
                    if (bean.imgName.isNullOrEmpty().not()) {
                        imgUrl =
                            "${bean.imgName}"
                    }


                    bean.imgMultiLanguage?.forEach { miltiLanguage ->
                        if (TextUtils.equals(currentLang, miltiLanguage.languageCode)) {
                            if (miltiLanguage.remarks.isNotEmpty()) {
                                imgUrl =
                                    miltiLanguage.remarks.toString()
                            }
                        }
                    }

                    if (bean.videoName.isNullOrEmpty().not()) {
                        videoUrl =
                            "${bean.videoName}"
                    }
                    bean.videoMultiLanguage?.forEach { miltiLanguage ->
                        if (TextUtils.equals(currentLang, miltiLanguage.languageCode)) {
                            if (miltiLanguage.remarks.isNotEmpty()) {
                                videoUrl =
                                    miltiLanguage.remarks.toString()
                            }
                        }
                    }
                    Log.i(
                        TAG,
                        "onClick: dev 最终传递的imgurl:${imgUrl},videoUrl:${videoUrl},视频检查:${bean.videoName?.isNotEmpty() == true}"
                    )

                    // Writes the resolved URLs back into the shared bean, so the JSON sent as
                    // "BEAN" carries them and later clicks start from these values.
                    bean.videoName = videoUrl
                    bean.imgName = imgUrl

                    ARouter.getInstance()
                        .build("/moduleOther/moduleOther/ROUTER_PATH_MODULE_MODEL_MODEL_VIDEOPLAYER_ACTIVITY")
                        .withString(
                            "KEY_HOMEINFOMATION_VIDEO_PATH",
                            "${bean.videoName}"
                        )
                        .withString(
                            "BEAN",
                            GsonUtils.toJson(bean)
                        )
                        .navigation(requireActivity())
                    Log.i(TAG, "onClick dev: 执行完跳转--")


                    //类型为图片
                } else if (it == MultiMediaType.Image.value) {
                    // Uses whichever activity is on top rather than this fragment's host, and does
                    // nothing when there is none.
                    val activity = ActivityUtils.getTopActivity() ?: return
                    PushRouterHelper.localProcess(
                        activity,
                        "${bean.jumpPath}",
                        String.format(
                            "InfoArea-%s",
                            bean.name
                        )
                    )
                }
            }
        }
    }
}
