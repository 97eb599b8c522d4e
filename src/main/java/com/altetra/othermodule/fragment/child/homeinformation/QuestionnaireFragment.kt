/*
 * Shows one questionnaire item as either a still image or a looping video, chosen by the bean's
 * coverType, and covers it with a tap area. bindBean stores the bean and resolves only the URL
 * that matches the cover type, picking a per-language entry over the default name; initView then
 * shows the matching view and starts loading. Taps are debounced and publish the bean through
 * HomeInfomationViewModel plus an analytics event. The video player follows the fragment
 * lifecycle, pausing, resuming and being released in step with it, and the bean survives
 * recreation through the instance-state Bundle.
 */
package com.altetra.othermodule.fragment.child.homeinformation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belnovik.libcore.base.KiriBaseLazyBindingFragment
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.getMultiMediaBean
import com.belnovik.libcore.network.bean.putMultiMediaBean
import com.belnovik.libcore.network.bean.MultiMediaCoverType
import com.altetra.othermodule.R
import com.altetra.othermodule.vm.HomeInfomationViewModel
import com.altetra.othermodule.databinding.FragmentChildInformationQuestionnaireBinding
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ClickUtils
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory

/**
 * @project kiri
 * Describe: 子界面，问卷子界面，每个视频一个界面
 */
class QuestionnaireFragment : KiriBaseLazyBindingFragment<FragmentChildInformationQuestionnaireBinding>() {
    /**
     * Never changed, so enableMultiLayoutStatus stays false.
     */
    private var multiLayoutEnabled = false
    lateinit var bean: MultiMediaBean
    /**
     * Filled only when coverType is Image; stays "" otherwise.
     */
    private var imageUrl = ""
    /**
     * Filled only when coverType is Video; stays "" otherwise.
     */
    private var videoUrl = ""

    override val enableMultiLayoutStatus: Boolean get() = multiLayoutEnabled

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_child_information_questionnaire

    /**
     * A coverType that is neither Image nor Video leaves both views as the layout defines them and
     * loads nothing.
     */
    override fun initView() {
        if (bean.coverType==MultiMediaCoverType.Image.value){
            mBinding.video.visibility=View.GONE
            mBinding.iv.visibility=View.VISIBLE
            Glide.with(this)
                .load(imageUrl)
                .into(mBinding.iv)
        }else if (bean.coverType==MultiMediaCoverType.Video.value){
            mBinding.video.visibility=View.VISIBLE
            mBinding.iv.visibility=View.GONE
            // Source, factory and looping are all set before start so playback begins with that
            // configuration.
            mBinding.video.setUrl(videoUrl)
            mBinding.video.setPlayerFactory(AndroidMediaPlayerFactory.create())
            mBinding.video.setLooping(true)
            mBinding.video.start()
        }
        // Taps within 1000 ms of an accepted tap are ignored, so one quick double tap posts the
        // bean only once.
        ClickUtils.applySingleDebouncing(mBinding.clickView, 1000) {
            HomeInfomationViewModel.multiMediaBean.postValue(bean)
            bean.name?.let { SensorsHelper.eventInfoPageBannerItemClick(it) }
        }
    }

    override fun initData() {

    }

    /**
     * 绑定数据以及绑定播放对应地址以及道具图
     */
    fun bindBean(bean: MultiMediaBean): QuestionnaireFragment {
        this.bean = bean
        var language =MKMultiLanguageHelper.instance.languageLocale.language
        if (bean.coverType==MultiMediaCoverType.Image.value){
            if (bean.imgName!=null&&bean.imgName!!.isNotEmpty())
                imageUrl =bean.imgName.toString()
            // The last entry matching the current language with non-empty remarks overrides
            // imgName; with no match the default name is kept.
            if (bean.imgMultiLanguage!=null){
                for(item in bean.imgMultiLanguage!!){
                    if (TextUtils.equals(language,item.languageCode)){
                        if (item.remarks.isNotEmpty())
                            imageUrl =item.remarks.toString()
                    }
                }
            }
        }


        if (bean.coverType==MultiMediaCoverType.Video.value){
            // A null videoName becomes "" rather than the text "null"; a language entry may still
            // replace it below.
            videoUrl = bean.videoName ?: "" // 使用默认语言
            if (bean.videoMultiLanguage!=null){
                for(item in bean.videoMultiLanguage!!){
                    if (TextUtils.equals(language,item.languageCode)){
                        if (item.remarks.isNotEmpty())
                            videoUrl =item.remarks.toString()
                    }
                }
            }
        }


        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores and re-resolves URLs only when the fragment was recreated without a bean.
        if (!::bean.isInitialized) savedInstanceState.getMultiMediaBean()?.let { bindBean(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only if bindBean ran.
        if (::bean.isInitialized) outState.putMultiMediaBean(bean)
    }


    override fun onPause() {
        super.onPause()
        // Called for image covers too, where the video view is hidden and was never started.
        mBinding.video.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.video.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player once the fragment is destroyed; pause and resume are not called
        // after this.
        mBinding.video.release()
    }
}
