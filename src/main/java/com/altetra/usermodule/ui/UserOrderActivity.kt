/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. The view model
 * fetches the pages and reports back through five events. Those events decide whether rows are
 * appended or replaced, which status view shows, and when each gesture is re-enabled. Each row can
 * start a model export; the view model performs it and its result opens the export-result screen.
 */
package com.altetra.usermodule.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.altetra.usermodule.R
import com.altetra.usermodule.adapter.UserOrderAdapter
import com.altetra.usermodule.vm.UserOrderViewModel
import com.belnovik.libcore.network.bean.OrderListInfo
import com.altetra.usermodule.databinding.ActivityUserOrderBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ORDER_ACTIVITY")
class UserOrderActivity : KiriBaseMvvmActivity<UserOrderViewModel, ActivityUserOrderBinding>() {

    override val layoutResourceId: Int = R.layout.activity_user_order

    override fun initDataAfterPrepareLayoutView() {}

    override fun initToolbar() {
        initToolbar3(
            mBinding.flToolbar,
            getString(com.belnovik.libcore.R.string.my_order_title),
        )
    }

    /**
     * Loading, empty and error status views cover only flContent, so the toolbar stays usable.
     */
    override fun initRootStatusLayout(): View {
        return mBinding.flContent
    }

    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): UserOrderAdapter {
        // Each row's export action calls back into exportModel with that row's serialize value.
        return UserOrderAdapter(::exportModel)
    }

    /**
     * The same serialize value goes to the view model and on to the result screen, paired with the
     * data string the view model returns.
     */
    private fun exportModel(serialize: String) {
        mViewModel.exportModelByPurchase(serialize) { data: String ->
            navigateToExportResult(serialize, data)
        }
    }

    private fun navigateToExportResult(serialize: String, data: String) {
        RouterModuleModel.naviToModelExportResultActivity(
            this, data, 103, serialize
        )
    }

    override fun initViewAfterPrepareLayoutView() {
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModelOrderPage)
        mBinding.rvOrder.run {
            layoutManager = LinearLayoutManager(this@UserOrderActivity)
            adapter = this@UserOrderActivity.adapter
            // Uses a one-column grid decoration purely for 20dp spacing between order cards.
            addItemDecoration(GridSpacingItemDecoration(1, SizeUtils.dp2px(20f), false))
        }

        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        adapter.loadMoreModule.setOnLoadMoreListener(::onLoadMore)
        // The first load is a refresh, so it shows the loading status view and replaces the list.
        loadData(isRefresh = true)
    }

    /**
     * Retrying after an error restarts from the first page, not from where paging stopped.
     */
    override fun retryWhenStatusError() {
        changeStatusViewToLoading()
        loadData(isRefresh = true)
    }

    /**
     * Refresh turns load-more off first and onRefreshEnd turns it on. Load-more does the same with
     * refresh. Keep each pair together when changing either path.
     */
    private fun onRefresh(it: RefreshLayout) {
        adapter.loadMoreModule.isEnableLoadMore = false
        loadData(isRefresh = true)
    }

    private fun onLoadMore() {
        mBinding.refreshLayout.setEnableRefresh(false)
        loadData(isRefresh = false)
    }

    override fun registerEvent() {
        mViewModel.dataLoadedMoreEvent.observeInActivity(this) {
            onMoreDataLoaded(it)
        }
        mViewModel.dataLoadedRefreshEvent.observeInActivity(this) {
            onRefreshDataLoaded(it)
        }
        mViewModel.refreshEndEvent.observeInActivity(this) {
            onRefreshEnd(it)
        }
        mViewModel.loadMoreEndEvent.observeInActivity(this) {
            onLoadMoreEnd(it)
        }
        mViewModel.loadMoreFinishedEvent.observeInActivity(this) {
            onLoadMoreFinished(it)
        }
    }

    /**
     * Rows are appended, not replaced. Once the view model reports no more data, load-more is
     * completed, ended and switched off.
     */
    private fun onMoreDataLoaded(list: List<OrderListInfo>) {
        changeStatusViewToNormal()
        adapter.addData(list)
        if (!mViewModel.hasMoreData) {
            adapter.run {
                loadMoreModule.loadMoreComplete()
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    private fun onRefreshDataLoaded(list: List<OrderListInfo>) {
        // The list is still passed to the adapter when empty, so stale rows from an earlier page
        // are cleared.
        if (list.isEmpty()) {
            changeStatusViewToEmpty()
        } else {
            changeStatusViewToNormal()
        }
        adapter.setNewInstance(list as MutableList<OrderListInfo>)
        // A first page shorter than 14 items means there is nothing more to load
        if (list.size < 14) {
            adapter.run {
                loadMoreModule.loadMoreComplete()
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    private fun onRefreshEnd(b: Boolean?) {
        // Turns load-more back on, pairing with the disable in onRefresh.
        adapter.loadMoreModule.isEnableLoadMore = true
        mBinding.refreshLayout.finishRefresh()
    }

    private fun onLoadMoreEnd(b: Boolean?) {
        // Restores refresh, which onLoadMore turned off, and hides the load-more footer for the
        // next page.
        mBinding.refreshLayout.setEnableRefresh(true)
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * The server reported the final page, so refresh comes back while load-more stays off until
     * the next refresh.
     */
    private fun onLoadMoreFinished(b: Boolean?) {
        mBinding.refreshLayout.setEnableRefresh(true)
        adapter.loadMoreModule.loadMoreEnd(true)
        adapter.loadMoreModule.isEnableLoadMore = false
    }

    private fun loadData(isRefresh: Boolean) {
        // Switches the status view to loading for refresh only; load-more keeps the list shown.
        if (isRefresh) {
            changeStatusViewToLoading()
        }
        // isRefresh tells the view model whether to restart paging or fetch the next page.
        mViewModel.queryList(isRefresh)
    }

}
