/*
 * Shows the invite history as three tabs, for all, completed and pending invites, each backed by a
 * UserInviteHistoryFragment for one InviteFriendsHistoryType inside a ViewPager. titleList and
 * fragments are filled in the same order, so index i of each must describe the same page, because
 * the adapter and the tabs pair them by position. After setupWithViewPager creates the tabs, each
 * one gets a custom view holding its title and an indicator. A selection listener then toggles
 * that indicator as tabs are selected and unselected.
 */
package com.altetra.usermodule.ui

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import top.quanotra.mkbaselib.base.adapter.ViewPagerFragmentStatePagerAdapter
import com.belnovik.libcore.network.InviteFriendsHistoryType
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserInviteHistoryBinding
import com.altetra.usermodule.databinding.TabItemForInviteHistoryBinding
import com.altetra.usermodule.fragment.UserInviteHistoryFragment

class UserInviteHistoryActivity :
    KiriBaseBindingCompactActivity<ActivityUserInviteHistoryBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    private val titleList = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    @LayoutRes
    override val layoutResourceId = R.layout.activity_user_invite_history

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, getString(R.string.invite_friends_history_title))
    }

    /**
     * Binds to the tab's existing custom view and only toggles the indicator. It returns early
     * when the view carries no TabItemForInviteHistoryBinding.
     */
    private fun setTabIcon(customView: View, select: Boolean, position: Int) {
        val itemBinding = DataBindingUtil.bind<TabItemForInviteHistoryBinding>(customView)
            ?: return
        kotlin.runCatching {
            itemBinding.viewIndicator.visibility = if (select) View.VISIBLE else View.GONE
        }
    }

    /**
     * Inflates the tab view without a parent so that TabLayout can attach it. If position is
     * outside titleList, runCatching swallows the error and both the title and the indicator are
     * left unset.
     */
    private fun addTabIcon(select: Boolean, position: Int): View {
        val itemBinding =
            DataBindingUtil.inflate<TabItemForInviteHistoryBinding>(
                LayoutInflater.from(mContext),
                R.layout.tab_item_for_invite_history,
                null,
                false
            )
        kotlin.runCatching {
            itemBinding.actvTitle.text = titleList[position]
            itemBinding.viewIndicator.visibility = if (select) View.VISIBLE else View.GONE
        }

        return itemBinding.root
    }

    override fun initDataAfterInflateLayout() {
    }

    override fun initViewAfterInflateLayout() {
        titleList.add(getString(R.string.common_invite))
        titleList.add(getString(R.string.common_completed))
        titleList.add(getString(R.string.m_user_g_invite_history_title_pending))

        fragments.add(UserInviteHistoryFragment.getInstance(InviteFriendsHistoryType.ALL))
        fragments.add(UserInviteHistoryFragment.getInstance(InviteFriendsHistoryType.SuccessInvited))
        fragments.add(UserInviteHistoryFragment.getInstance(InviteFriendsHistoryType.InvitedButNotLogIn))

        mBinding.viewPager.adapter =
            ViewPagerFragmentStatePagerAdapter(supportFragmentManager, fragments, titleList)

        // With three fragments the limit is 3, so every page stays alive and switching tabs does
        // not recreate its fragment.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.tabLayout.visibility = View.VISIBLE
        // setupWithViewPager builds the tabs from the adapter, which is why the custom views can
        // only be set after this call.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        for (i in titleList.indices) {
            val tabAt = mBinding.tabLayout.getTabAt(i)
            // Only index 0 starts with a visible indicator, matching the pager's first page.
            tabAt?.customView = addTabIcon(i == 0, i)
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView: View = tab.customView ?: return
                setTabIcon(customView, true, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView: View = tab.customView ?: return
                setTabIcon(customView, false, tab.position)
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
