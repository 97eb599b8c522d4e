/*
 * Shows the user's membership header above a paged purchase-history list that supports
 * pull-to-refresh and load-more. It opens a promo-code dialog on arrival when the intent asks for
 * one. Setup binds the cached user info, wires the list and its listeners, shows the loading
 * status and requests the first page from ProCenterViewModel. Results and paging state come back
 * through view-model events observed in registerEvent. A refresh and a load-more are kept from
 * overlapping: each disables the other, and the matching end event turns it back on.
 */
package com.altetra.vipmodule.ui

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.PurchaseHistoryItem
import com.belnovik.libcore.network.bean.RedeemBean
import com.altetra.usermodule.dialog.RedeemDialog
import com.belnovik.libcore.network.bean.UserInfo
import com.altetra.vipmodule.R
import com.altetra.vipmodule.adapter.AdapterPurchaseHistory
import com.altetra.vipmodule.vm.ProCenterViewModel
import com.altetra.vipmodule.databinding.ActivityProCenterBinding as ProCenterBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.invisible
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import com.belnovik.libcore.network.VIPType
import com.belnovik.libcore.base.ext.createTimeByLocale

@Route(path = "/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_PRO_CENTER_ACTIVITY")
class ProCenterActivity :
    KiriBaseMvvmActivity<ProCenterViewModel, ProCenterBinding>() {

    var page = 0

    /**
     * Created on first use, in initViewAfterPrepareLayoutView; its loadMoreModule holds the
     * load-more state that the paging methods below switch on and off.
     */
    val adapter: AdapterPurchaseHistory by lazy { AdapterPurchaseHistory() }

    /**
     * Null when the activity has no intent, so the check below compares with true instead of using
     * the value as a Boolean.
     */
    val openPromoCodeDialogFlag by lazy {
        this.intent?.getBooleanExtra("KEY_OPEN_PROMOCODE_DIALOG", false)
    }

    private val scope = CoroutineScope(Dispatchers.Default)

    override val layoutResourceId: Int = R.layout.activity_pro_center

    override fun initDataAfterPrepareLayoutView() {}

    // The status views stand in for the purchase list alone; the membership header stays.
    override fun initRootStatusLayout(): View = mBinding.srlContent.parent as View

    override fun initToolbar() {
        Log.i(
            TAG,
            "jdoe测试 当前模式${delegate.localNightMode},当前open:${openPromoCodeDialogFlag}"
        )
        // The page-view event runs only in dark mode; the promo-code dialog opens in either mode,
        // 350 ms after the page starts.
        val darkMode = MKDarkModeUtils.isDarkMode(mContext)
        // isDarkMode is called before localNightMode is forced to night further down.
        if (darkMode) {
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.MemberCenterPage)
        }
        if (openPromoCodeDialogFlag == true) {
            // lifecycleScope cancels the delay if the activity is destroyed first, so the dialog
            // is not shown on a finished activity.
            lifecycleScope.launch {
                delay(350)
                showRedeemDialog()
            }
        }
        // Set on this activity's delegate only; the app-wide default night mode is left as it is.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        ImmersionBar.with(this)
            .titleBar(mBinding.toolbar)
            .statusBarDarkFont(false)
            .init()
        mBinding.ivToolbarBack.setOnClickListener {
            onBackClick()
        }
        // Taps within 400 ms of the previous one are dropped.
        ClickUtils.applySingleDebouncing(mBinding.viewClickMask, 400L) {
            onEmptyClick()
        }
    }

    override fun initViewAfterPrepareLayoutView() {
        // Fills the header from cached info right away; a fresh copy can arrive later through
        // userInfoLoadEvent.
        bindUserInfo(UserInfoHelper.getUserInfo())

        mBinding.rvProCenter.layoutManager = LinearLayoutManager(this)
        mBinding.rvProCenter.adapter = adapter
        mBinding.rvProCenter.addItemDecoration(ItemSpacingDecoration())

        mBinding.srlContent.setOnRefreshListener {
            onRefresh()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        changeStatusViewToLoading()
        // true is passed for a first-page load, as in onRefresh and retryWhenStatusError;
        // onLoadMore passes false.
        mViewModel.queryList(true)
    }

    override fun registerEvent() {
        super.registerEvent()
        // A null user info is ignored, leaving the header as last bound.
        mViewModel.userInfoLoadEvent.observeInActivity(this) {
            onUserInfoLoaded(it)
        }
        observeViewModel()
    }

    /**
     * Refresh and load-more results arrive on separate events, and each operation has its own end
     * event.
     */
    private fun observeViewModel() {
        mViewModel.dataLoadedMoreEvent.observeInActivity(this) { data ->
            onDataLoadedMore(data)
        }

        mViewModel.dataLoadedRefreshEvent.observeInActivity(this) { data ->
            onDataRefreshed(data)
        }

        mViewModel.refreshEndEvent.observeInActivity(this) { hasMore ->
            onRefreshEnd(hasMore)
        }

        mViewModel.loadMoreEndEvent.observeInActivity(this) { hasMore ->
            onLoadMoreEnd(hasMore)
        }

        mViewModel.loadMoreFinishedEvent.observeInActivity(this) {
            onLoadMoreFinished(it)
        }
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onEmptyClick() {}

    /** The promo-code (redeem) dialog; a redeemed code reloads the membership and the purchase list. */
    private fun showRedeemDialog() {
        // lateinit lets the listener object refer to the dialog it is passed into; dialog is
        // assigned as soon as the constructor returns.
        lateinit var dialog: RedeemDialog
        dialog = RedeemDialog(this, object : RedeemDialog.OnActionListener {
            override fun success(redeemBean: RedeemBean) {
                dialog.cancel()
                mViewModel.autoLoadData()
                onRefresh()
            }

            override fun canceled() = dialog.cancel()

            // Every failure code gets the same generic promo-code error toast.
            override fun failed(code: Int) = ToastUtils.showShort(com.belnovik.libcore.R.string.promo_code_err)
        })
        dialog.show()
    }

    private fun onRefresh() {
        // Load-more is turned off here and back on in onRefreshEnd, once the refresh completes.
        adapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.queryList(true)
    }

    private fun onLoadMore() {
        // Refresh is turned off here and back on in onLoadMoreEnd and onLoadMoreFinished.
        mBinding.srlContent.setEnableRefresh(false)
        mViewModel.queryList(false)
    }

    /**
     * Appends a page; once hasMoreData is false, loadMoreEnd(true) ends paging with the no-more
     * footer hidden.
     */
    private fun onDataLoadedMore(data: List<PurchaseHistoryItem>) {
        changeStatusViewToNormal()
        adapter.addData(data)
        if (!mViewModel.hasMoreData) {
            adapter.loadMoreModule.loadMoreComplete()
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        }
    }

    /**
     * An empty result shows the empty status view in place of the list.
     */
    private fun onDataRefreshed(data: List<PurchaseHistoryItem>) {
        if (data.isEmpty()) {
            changeStatusViewToEmpty()
        } else {
            changeStatusViewToNormal()
        }
        adapter.resetPos()
        adapter.setNewInstance(data as MutableList<PurchaseHistoryItem>)
        // Replays the RecyclerView's layout animation for the new items.
        mBinding.rvProCenter.scheduleLayoutAnimation()
        // fewer items than a full page means there is nothing more to load
        if (data.size < 14) {
            // For example, 9 items take this branch and end paging; exactly 14 skip it, so
            // load-more stays on and the next page decides through hasMoreData.
            adapter.loadMoreModule.loadMoreComplete()
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        }
    }

    /**
     * Stops the refresh animation and re-enables load-more, which onRefresh turned off.
     */
    private fun onRefreshEnd(hasMore: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = true
        mBinding.srlContent.finishRefresh()
    }

    /**
     * Re-enables refresh and marks the current load-more done, so the next scroll to the end can
     * trigger another.
     */
    private fun onLoadMoreEnd(hasMore: Boolean) {
        mBinding.srlContent.setEnableRefresh(true)
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * No further pages: refresh is re-enabled, and load-more ends with its footer hidden and stays
     * off.
     */
    private fun onLoadMoreFinished(hasMore: Boolean) {
        mBinding.srlContent.setEnableRefresh(true)
        adapter.loadMoreModule.loadMoreEnd(true)
        adapter.loadMoreModule.isEnableLoadMore = false
    }

    /**
     * Tapping retry on the error status shows loading again and reloads the first page.
     */
    override fun retryWhenStatusError() {
        changeStatusViewToLoading()
        mViewModel.queryList(true)
    }

    private fun onUserInfoLoaded(userInfo: UserInfo?) {
        userInfo?.let {
            postShowUserInfo(it)
        }
    }

    private fun postShowUserInfo(userInfo: UserInfo) = post {
        bindUserInfo(userInfo)
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        // An empty username falls back to the email.
        mBinding.tvUserName.text =
            userInfo.username.ifEmpty { userInfo.email }
        // Members see the expiry as abbreviated month, two-digit day and four-digit year in the
        // app's language locale; others see the get-pro prompt.
        mBinding.tvUserStatus.text = if (userInfo.isVip) getString(
            com.belnovik.libcore.R.string.m_user_g_expires_on,
            userInfo.vipExpiryTime.createTimeByLocale("MMM dd, yyyy", MKMultiLanguageHelper.instance.languageLocale)
        ) else getString(com.belnovik.libcore.R.string.pro_center_get_pro_enjoy)
        mBinding.ivUserVip.setImageResource(
            if (userInfo.isVip) {
                // Only Yearly gets the annual icon; Monthly and any other type get the monthly
                // one.
                when (userInfo.vipType) {
                    VIPType.Yearly.value -> {
                        R.drawable.pro_center_annual_membership_icon
                    }

                    VIPType.Monthly.value -> {
                        R.drawable.pro_center_monthly_membership_icon
                    }

                    else -> {
                        R.drawable.pro_center_monthly_membership_icon
                    }
                }
            } else {
                R.drawable.pro_center_none_membership_icon
            }
        )
        // invisible keeps the label's space in the layout instead of removing it.
        if (userInfo.isVip) {
            mBinding.tvVipType.visible()
            // Same mapping as the icon: any type other than Yearly shows the monthly title.
            mBinding.tvVipType.text = when (userInfo.vipType) {
                VIPType.Yearly.value -> {
                    getString(com.belnovik.libcore.R.string.get_pro_annual_membership_title)
                }

                VIPType.Monthly.value -> {
                    getString(com.belnovik.libcore.R.string.get_pro_monthly_membership_title)
                }

                else -> {
                    getString(com.belnovik.libcore.R.string.get_pro_monthly_membership_title)
                }
            }
        } else {
            mBinding.tvVipType.invisible()
        }
    }

}
