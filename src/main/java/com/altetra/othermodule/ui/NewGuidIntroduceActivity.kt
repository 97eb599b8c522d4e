/*
 * Shows a three-page swipeable tutorial whose pages and title depend on a source string taken from
 * the launching intent. Every page fragment gets that same source, and the pager's page changes
 * redraw three indicator dots. Pressing back does nothing on this screen.
 */
package com.altetra.othermodule.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.TutorialSource
import top.quanotra.mkbaselib.base.adapter.ViewPagerFragmentStatePagerAdapter
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ActivityNewGuidIntroduceBinding
import com.altetra.othermodule.fragment.GuidIntroduce1Fragment
import com.altetra.othermodule.fragment.GuidIntroduce2Fragment
import com.altetra.othermodule.fragment.GuidIntroduce3Fragment

class NewGuidIntroduceActivity : KiriBaseBindingCompactActivity<ActivityNewGuidIntroduceBinding>() {
    override val enableMultiLayoutStatus = false

    override val layoutResourceId = R.layout.activity_new_guid_introduce

    override fun initToolbar() {
        initImmersionBar(mBinding.viewFakeStatusBar)
    }

    /**
     * If the intent has no such extra, the start-app source is used, so both title branches below
     * can still match.
     */
    private val source by lazy {
        intent.getStringExtra("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }
    private val fragment1 by lazy { GuidIntroduce1Fragment.getInstance(source) }
    private val fragment2 by lazy { GuidIntroduce2Fragment.getInstance(source) }
    private val fragment3 by lazy { GuidIntroduce3Fragment.getInstance(source) }
    /**
     * The list order is the page order, and it must match the dot order in pointView.
     */
    private val fragments by lazy {
        arrayListOf<Fragment>().apply {
            add(fragment1)
            add(fragment2)
            add(fragment3)
        }
    }
    private val pointView by lazy {
        mutableListOf<View>(
            mBinding.view1,
            mBinding.view2,
            mBinding.view3
        )
    }

    override fun initDataAfterInflateLayout() {
    }

    override fun initViewAfterInflateLayout() {
        mBinding.viewPager.setScrollEnabled(true)
        // One empty title is made per fragment, so the title list is always the same size as the
        // page list.
        mBinding.viewPager.adapter = ViewPagerFragmentStatePagerAdapter(supportFragmentManager, fragments, fragments.map { "" })
        // With the limit equal to the page count (3), every page stays alive instead of being
        // rebuilt after it is swiped away.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                changePointToCurrent(position)
            }
        })
        // There is no else branch, so any other source keeps the title set in the layout.
        when (source) {
            TutorialSource.StartApp.value -> {
                mBinding.tvTitle.text = getString(R.string.m_other_g_welcome)
            }
            TutorialSource.ModelFailed.value -> {
                mBinding.tvTitle.text = getString(R.string.tutorial_welcome_title)
            }
        }
    }

    /**
     * Each dot's list position is compared with the page index. For example, index 1 selects view2
     * and resets view1 and view3. An index outside 0..2 resets all three dots.
     */
    private fun changePointToCurrent(index: Int) {
        pointView.forEach { view ->
            if (pointView.indexOf(view) == index) {
                view.setBackgroundResource(R.drawable.style_point_guid_selected)
            } else {
                view.setBackgroundResource(R.drawable.style_point_guid_normal)
            }
        }
    }

    /**
     * super is not called, so the back press is dropped.
     */
    override fun onBackPressed() {
    }
}
