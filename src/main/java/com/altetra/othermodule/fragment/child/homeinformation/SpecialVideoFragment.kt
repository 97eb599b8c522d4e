/*
 * Plays a bundled looping clip as the home carousel's special item and opens
 * SpecialVideoDetailsActivity when it is tapped. The clip always comes from the app's assets, not
 * from the bean; the bean only supplies the localized caption and the data published on tap.
 * initData opens the asset descriptor and starts playback, the lifecycle callbacks pause and
 * resume it, and onDestroy releases the player before closing the descriptor.
 */
package com.altetra.othermodule.fragment.child.homeinformation

import android.content.res.AssetFileDescriptor
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnovik.libcore.base.KiriBaseLazyBindingFragment
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.altetra.othermodule.R
import com.altetra.othermodule.ui.SpecialVideoDetailsActivity
import com.altetra.othermodule.vm.HomeInfomationViewModel
import com.altetra.othermodule.databinding.FragmentChildInformationSpecialVideoBinding
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory

/**
 * @project kiri
 * Describe: 主界面的首页轮播子Fragment
 */
class SpecialVideoFragment : KiriBaseLazyBindingFragment<FragmentChildInformationSpecialVideoBinding>() {
    /**
     * Never changed, so enableMultiLayoutStatus stays false.
     */
    private var multiLayoutEnabled = false
    lateinit var bean: MultiMediaBean
    /**
     * Kept so the asset descriptor can be closed in onDestroy after the player that reads it is
     * released.
     */
    private var assetFd: AssetFileDescriptor? = null

    override val enableMultiLayoutStatus: Boolean get() = multiLayoutEnabled

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_child_information_special_video
    }

    override fun initView() {
        // Publishes the bean and tracks the tap before opening the details screen;
        // overridePendingTransition(0, 0) removes the switch animation.
        mBinding.videoView.setOnClickListener {
            HomeInfomationViewModel.multiMediaBean.postValue(bean)
            bean.name?.let { SensorsHelper.eventInfoPageBannerItemClick(it) }

            startActivity(SpecialVideoDetailsActivity::class.java)
            requireActivity().overridePendingTransition(0, 0)
        }
    }

    override fun initData() {
        // openFd throws IOException if the asset cannot be opened as a file descriptor, for
        // example when it is stored compressed.
        val fd = requireContext().assets.openFd("special_video.mp4")
        assetFd = fd
        mBinding.videoView.setAssetFileDescriptor(fd)
        mBinding.videoView.setPlayerFactory(AndroidMediaPlayerFactory.create())
        mBinding.videoView.setLooping(true)
        mBinding.videoView.start()
    }

    /**
     * Writes the caption straight into mBinding, so it needs the binding to exist when called;
     * with no matching entry the layout's own text stays, and the last matching entry with
     * non-empty remarks wins.
     */
    fun bindBean(bean: MultiMediaBean): SpecialVideoFragment {
        this.bean = bean
        var language =MKMultiLanguageHelper.instance.languageLocale.language
        if (bean.textMultiLanguage!=null){
            for(item in bean.textMultiLanguage!!){
                if (TextUtils.equals(language,item.languageCode)){
                    if (item.remarks.isNotEmpty())
                        mBinding.textView.text =item.remarks
                }
            }
        }

        return this
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoView.release()
        // Closed after release so the player stops reading the descriptor first.
        assetFd?.close()
        assetFd = null
    }

    /**
     * Only logs the visibility change; playback is not paused or resumed here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.i(TAG,"onHiddenChanged: 是否隐藏"+hidden)
    }
}
