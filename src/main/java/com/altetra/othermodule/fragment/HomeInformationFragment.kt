/*
 * Shows a poster carousel and, below it, a pager with one child page per multimedia item, plus a
 * dot indicator that tracks the selected page. initViewAfterSetLayout wires the indicator and a
 * card-tap observer, then initDataAfterSetLayout loads both lists. A failed multimedia load shows
 * the error status, and a retry returns to loading and asks again. Taps arrive through the static
 * multiMediaBean of HomeInfomationViewModel, which this fragment consumes and passes to
 * multimediaClick.
 */
package com.altetra.othermodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.MultiMediaType
import com.belnovik.libcore.room.bean.PosterBean
import com.altetra.othermodule.R
import com.altetra.othermodule.adapter.DiscordBannerAdapter
import com.altetra.othermodule.databinding.FragmentHomeInformationBinding
import com.altetra.othermodule.fragment.child.homeinformation.PictureFragment
import com.altetra.othermodule.fragment.child.homeinformation.QuestionnaireFragment
import com.altetra.othermodule.fragment.child.homeinformation.SpecialVideoFragment
import com.altetra.othermodule.fragment.child.homeinformation.VideoFragment
import com.altetra.othermodule.vm.HomeInfomationViewModel
import com.altetra.othermodule.widget.BlackPointView
import top.quanotra.mkbaselib.base.adapter.ViewPagerFragmentStatePagerAdapter

/**
 * 首页资讯：Discord 海报轮播，下方按多媒体类型翻页（图片、视频、互动视频、问卷）
 */
class HomeInformationFragment : KiriBaseMvvmFragment<HomeInfomationViewModel, FragmentHomeInformationBinding>() {

    private val blackPoint by lazy { BlackPointView(mContext) } //页码小圆点

    override fun initContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home_information
    }

    override fun initViewAfterSetLayout() {
        mBinding.flPointIndicator.addView(blackPoint)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Passes the zero-based page index, so selecting the third page sends 2.
                blackPoint.changePoint(position)
            }
        })
        // A tapped card is counted on the server; the questionnaire card opens the questionnaire. The
        // shared value is cleared once handled, so a later page does not take the same tap again.
        HomeInfomationViewModel.multiMediaBean.observe(viewLifecycleOwner) { bean ->
            bean ?: return@observe
            // The null posted here comes back to this same observer and stops at the null check
            // above, so each tap is handled once.
            HomeInfomationViewModel.multiMediaBean.value = null
            mViewModel.multimediaClick({}, {}, bean.id.toString())
            if (bean.type == MultiMediaType.Questionnaire.value) RouterModuleOther.naviToQuestionActivity(mContext, TutorialSource.StartApp.value)
        }
    }

    override fun initDataAfterSetLayout() {
        // Only the trailing callback acts: it receives the poster list and builds the carousel
        // adapter with the view model, while the multimedia load below starts without waiting.
        mViewModel.fetchDiscordBannerPlan({}) {
            mBinding.discordBanner.setAdapter(DiscordBannerAdapter<PosterBean>(it, mViewModel))
        }
        loadMultiMedia()
    }

    override fun retryWhenStatusError() {
        changeStatusViewToLoading()
        loadMultiMedia()
    }

    private fun loadMultiMedia() {
        mViewModel.getMultiMedia({ changeStatusViewToError() }) { showMultiMedia(it) }
    }

    /**
     * 每条多媒体按类型生成一个子页面，未知类型跳过
     */
    private fun showMultiMedia(data: ArrayList<MultiMediaBean>) {
        val fragments = data.mapNotNull<MultiMediaBean, Fragment> {
            when (it.type) {
                MultiMediaType.Image.value -> PictureFragment().bindBean(it)
                MultiMediaType.Video.value -> VideoFragment().setUrl(it)
                MultiMediaType.InteractiveVideo.value -> SpecialVideoFragment().bindBean(it)
                MultiMediaType.Questionnaire.value -> QuestionnaireFragment().bindBean(it)
                else -> null
            }
        }
        // If no item has a known type, for example an empty list or one holding only unknown
        // types, the empty status is shown and the pager and dots are left as they were.
        if (fragments.isEmpty()) return changeStatusViewToEmpty()
        changeStatusViewToNormal()
        // This passes the last index, not the count, so three pages pass 2. Dot 0 is then selected
        // to match the pager's first page.
        blackPoint.start(fragments.size - 1)
        blackPoint.changePoint(0)
        // Every page gets an empty title. A new adapter is set on each successful load, replacing
        // the pages of any earlier one.
        mBinding.viewPager.adapter = ViewPagerFragmentStatePagerAdapter(childFragmentManager, fragments, fragments.map { "" })
    }
}
