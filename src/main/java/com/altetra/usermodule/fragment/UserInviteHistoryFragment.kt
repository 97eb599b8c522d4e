/*
 * Shows a paged list of invite history records for one invite status type, with pull-to-refresh
 * and load-more. The status type is read from the arguments that getInstance stores, and each load
 * asks the view model for either a refresh or the next page. Observers of the view model's events
 * update the adapter and switch the two gestures on and off. Starting a refresh disables
 * load-more, and starting load-more disables refresh. The matching end events turn the disabled
 * gesture back on, so only one kind of request runs at a time.
 */
package com.altetra.usermodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.network.InviteFriendsHistoryType
import com.belnovik.libcore.network.bean.InviteHistoryInfo
import com.altetra.usermodule.R
import com.altetra.usermodule.adapter.UserInviteHistoryAdapter
import com.altetra.usermodule.databinding.FragmentUserInviteHistoryBinding
import com.altetra.usermodule.vm.UserInviteHistoryViewModel

import top.quanotra.mkbaselib.utils.MKDarkModeUtils

/**
 * ========================================
 * 邀请记录fragment类
 * ========================================
 */
class UserInviteHistoryFragment :
    KiriBaseMvvmFragment<UserInviteHistoryViewModel, FragmentUserInviteHistoryBinding>() {
    /**
     * Read lazily on first use; requireArguments throws if the fragment was built without the
     * bundle from getInstance, and the cast fails if another type is stored under KEY.
     */
    private val statusType: InviteFriendsHistoryType by lazy { requireArguments().getSerializable(KEY) as InviteFriendsHistoryType }
    private val adapter: UserInviteHistoryAdapter by lazy { UserInviteHistoryAdapter() }

    /**
     * 设置当前使用的布局文件
     */
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_user_invite_history

    override fun initObservable() {
        super.initObservable()
        // Appends each following page; once the view model reports no more data, load-more is
        // ended and disabled so the list footer stops asking for pages.
        mViewModel.dataLoadedMoreEvent.observeInFragment(this) {
            changeStatusViewToNormal()
            adapter.addData(it)
            if (!mViewModel.hasMoreData) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.loadMoreEnd(true)
                adapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        // Replaces the whole list; the repository asks for 10 items per page, so a first page of,
        // for example, 7 items means nothing is left to load and load-more is shut off, while
        // exactly 10 keeps it enabled.
        mViewModel.dataLoadedRefreshEvent.observeInFragment(this) {
            if (it.isEmpty()) changeStatusViewToEmpty() else changeStatusViewToNormal()
            adapter.setNewInstance(it as MutableList<InviteHistoryInfo>)
            if (it.size < 10) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.loadMoreEnd(true)
                adapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        // Re-enables the load-more that the refresh listener disabled before the request.
        mViewModel.refreshEndEvent.observeInFragment(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            mBinding.smartFreshLayout.finishRefresh()
        }
        // Re-enables the refresh that the load-more listener disabled, and lets the adapter accept
        // the next load-more.
        mViewModel.loadMoreEndEvent.observeInFragment(this) {
            mBinding.smartFreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Reached when paging is exhausted: refresh comes back, but load-more stays ended and
        // disabled until a later refresh turns it on again.
        mViewModel.loadMoreFinishedEvent.observeInFragment(this) {
            mBinding.smartFreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        }
    }

    private fun loadDataFromServer(isRefresh: Boolean) {
        mViewModel.loadDataFromServer(statusType, isRefresh)
    }

    override fun onRestart() {}
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(!MKDarkModeUtils.isDarkMode(mContext))
            .init()
    }

    /**
     * The first load is sent as a refresh, so its result goes through the refresh observer and
     * sets the empty or normal state.
     */
    override fun initDataAfterSetLayout() {
        loadDataFromServer(true)
    }

    override fun initViewAfterSetLayout() {
        mBinding.rvData.run {
            layoutManager = LinearLayoutManager(this@UserInviteHistoryFragment.context)
            adapter = this@UserInviteHistoryFragment.adapter
        }
        // Disabling load-more here keeps a page request from overlapping the reload;
        // refreshEndEvent turns it back on.
        mBinding.smartFreshLayout.setOnRefreshListener {
            adapter.loadMoreModule.isEnableLoadMore = false
            loadDataFromServer(true)
        }
        // Disabling refresh here keeps a reload from replacing the list while a page is being
        // appended; loadMoreEndEvent and loadMoreFinishedEvent turn it back on.
        adapter.loadMoreModule.setOnLoadMoreListener {
            mBinding.smartFreshLayout.setEnableRefresh(false)
            loadDataFromServer(false)
        }
    }

    companion object {
        private const val KEY = "Data"

        /**
         * 获取fragment实例化对象
         * @return UserInviteHistoryFragment
         */
        fun getInstance(statusType: InviteFriendsHistoryType): UserInviteHistoryFragment {
            // Use this to build the fragment; the no-argument constructor is kept for the fragment
            // manager. It always stores statusType under KEY, where statusType reads it back.
            val fragment = UserInviteHistoryFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY, statusType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
