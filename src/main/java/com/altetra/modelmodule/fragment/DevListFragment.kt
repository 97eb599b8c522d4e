/*
 * Shows a paged list of dev model tasks in a RecyclerView, with pull-to-refresh and load-more
 * driven by HomeDevListViewModel. loadDataFromServer asks the view model for a page. The view
 * model's refresh, load-more and end events are observed here, and they fill the adapter and
 * switch the refresh and load-more controls on or off. Multi-select mode turns both controls off
 * while items are picked, and deleteData removes the picked items through the view model.
 * LiveEventBus events sent from elsewhere trigger a full reload or remove a single row, and
 * selection counts go to modelOperateListener.
 */
package com.altetra.modelmodule.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.base.adapter.NerfListAdapter
import com.belnovik.libcore.bean.push.NerfVO
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.helper.intf.MultipleChoiceFragment
import com.belnovik.libcore.network.bean.NerfInfo
import com.belnovik.libcore.util.KiriActivityUtil
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.DialogNerfEditNameAndLabel
import com.belnovik.libcore.widget.dialog.NerfOperatorDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.FragmentHomeDevListBinding
import com.altetra.modelmodule.dialog.ModelQueueProgressDialogNew
import com.altetra.modelmodule.vm.HomeDevListViewModel
import top.quanotra.mkbaselib.base.intf.LayoutInfo

class DevListFragment : KiriBaseMvvmFragment<HomeDevListViewModel, FragmentHomeDevListBinding>(),
    IPageChangedEvent, MultipleChoiceFragment {

    /**
     * One adapter instance serves the RecyclerView, the selection logic and getListAdapter, so
     * selection state lives only here.
     */
    private val adapter by lazy { NerfListAdapter() }

    override fun getListAdapter(): CountBaseQuickAdapter<out Any, out BaseViewHolder> = adapter

    var modelOperateListener: OnModelOperateListener? = null

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home_dev_list
    }

    /**
     * Chooses the action by task status: 2 opens the export result screen and 3 opens the queue
     * progress dialog. 0 shows the processing hint and 1 or 4 show the failed hint. Any other
     * status shows the hint dialog with empty text.
     */
    private fun performClickModel(position: Int, data: NerfInfo) {
        if (data.status == 2) {
            RouterModuleModel.naviToDevNerfExportResultActivity(requireContext(), data.taskId, data.name)
        } else if (data.status == 3) {
            ModelQueueProgressDialogNew(mContext, data.taskId) {}.show()
        } else {
            val hintContent = when (data.status) {
                0 -> getString(R.string.model_item_processing_hint)
                1, 4 -> getString(R.string.model_item_failed_hint)
                else -> ""
            }
            CommonHintDialog(mContext)
                .show(
                    hintContent,
                    confirmText = mContext.getString(R.string.ok),
                    actionConfirm = {}
                )
        }
    }

    /**
     * Load-more is switched on and then switched off again when the view model reports no more
     * data. Returning to normal mode therefore brings load-more back only while further pages
     * exist.
     */
    override fun changeToNormalMode() {
        mBinding.smartFreshLayout.setEnableRefresh(true)
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.unselectAllData()
        adapter.exitMultiSelectMode()
        if (!mViewModel.hasMoreData) {
            adapter.loadMoreModule.isEnableLoadMore = false
        }
    }

    override fun changeToSelectedMode(pressedIndex: Int) {
        // Select mode is refused while a load-more or refresh is running, so the list cannot
        // change under a selection.
        if (adapter.loadMoreModule.isLoading || mBinding.smartFreshLayout.isRefreshing) return
        mBinding.smartFreshLayout.setEnableRefresh(false)
        adapter.loadMoreModule.isEnableLoadMore = false
        adapter.changeToMultiSelectMode(pressedIndex)
        modelOperateListener?.onItemSelectListChanged(adapter.currentSelectedCount)
    }

    private fun loadDataFromServer(isRefreshData: Boolean) {
        // Refresh paths pass true and only the load-more listener passes false.
        mViewModel.pullTaskList(isRefreshData, 2)
    }

    override fun retryWhenStatusError() {
        // The loading view is shown before the request, so a retry from the error view does not
        // keep showing the error.
        changeStatusViewToLoading()
        loadDataFromServer(true)
    }

    override fun initRootStatusLayout(): View = mBinding.clRoot

    override fun getRecyclerView(): RecyclerView = mBinding.rvData

    override fun changeSmallAndBig(proportion: Int) {
        // The dev list has one card size.
    }

    override fun initObservable() {
        super.initObservable()

        LiveEventBus.get("EVENT_DEV_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT", Boolean::class.java)
            .observe(this) {
                changeStatusViewToLoading()
                loadDataFromServer(true)
            }

        // Removes the row at the posted position. If that empties the list, a reload runs so the
        // empty state or remaining server data is shown.
        LiveEventBus.get("EVENT_DEV_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java)
            .observe(this) {
                adapter.removeAt(it)
                if (adapter.data.isEmpty()) {
                    loadDataFromServer(true)
                }
            }

        mViewModel.dataLoadedMoreEvent.observeInFragment(this) {
            changeStatusViewToNormal()
            adapter.addData(it)
            // When the appended page was the last one, load-more is ended and disabled so the
            // footer stops asking for pages.
            if (!mViewModel.hasMoreData) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.loadMoreEnd(true)
                adapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        mViewModel.dataLoadedRefreshEvent.observeInFragment(this) {
            if (it.isEmpty()) {
                changeStatusViewToEmpty(LayoutInfo())
            } else {
                changeStatusViewToNormal()
            }
            adapter.setNewInstance(it as MutableList<NerfInfo>)
            // A refresh that returns fewer than 10 items counts as the last page. For example, 7
            // items end and disable load-more, while exactly 10 leave it on until
            // loadMoreFinishedEvent arrives.
            if (it.size < 10) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.loadMoreEnd(true)
                adapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        // Turns load-more back on, since the refresh listener switched it off when the refresh
        // started.
        mViewModel.refreshEndEvent.observeInFragment(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            mBinding.smartFreshLayout.finishRefresh()
        }
        mViewModel.loadMoreEndEvent.observeInFragment(this) {
            // Pull-to-refresh was disabled when load-more began, and it is re-enabled here and in
            // loadMoreFinishedEvent.
            mBinding.smartFreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.loadMoreComplete()
        }
        mViewModel.loadMoreFinishedEvent.observeInFragment(this) {
            mBinding.smartFreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        }
        LiveEventBus.get("EVENT_DEV_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            loadDataFromServer(true)
        }
        LiveEventBus.get("EVENT_UPLOADED_DEV_DELETE_EVENT", Boolean::class.java).observe(this)  {
            loadDataFromServer(true)
        }
        LiveEventBus.get("EVENT_DEV_OPERATE_UPDATE_EVENT", Boolean::class.java).observe(this)  {
            loadDataFromServer(true)
        }
    }

    override fun deleteData() {
        CommonHintDialog(mContext)
            .show(
                mContext.getString(R.string.dialog_delete_confirm_title),
                cancelText = mContext.getString(R.string.cancel),
                confirmText = mContext.getString(R.string.ok),
                actionConfirm = {
                    if (adapter.currentSelectedCount == adapter.data.size && !mViewModel.hasMoreData) {
                        // Delete-all is used only when every loaded item is selected and the
                        // server has no further pages. For example, 8 loaded, 8 selected and
                        // hasMoreData false takes this path. If hasMoreData were true, unloaded
                        // items would exist, so only the selected ones are deleted.
                        mViewModel.deleteAllNerf {
                            // The completion callback is posted through mHandler before it touches
                            // the adapter and views.
                            mHandler.post {
                                adapter.deleteSelected(true)
                                // Going through select mode and then normal mode resets the
                                // selection and restores the refresh and load-more switches after
                                // everything is gone.
                                changeToSelectedMode()
                                changeToNormalMode()
                                changeStatusViewToEmpty(LayoutInfo())
                                // Reports the selection count left after the delete, so the
                                // listener can update its selection UI.
                                modelOperateListener?.onItemSelectListChanged(adapter.getSelectedItems().size)
                            }
                        }
                    } else {
                        // A partial delete sends only the selected items and keeps the list in
                        // select mode afterwards.
                        mViewModel.prepareDeleteNerf(adapter.getSelectedItems()) {
                            mHandler.post {
                                adapter.deleteSelected()
                                changeToSelectedMode()
                                modelOperateListener?.onItemSelectListChanged(adapter.getSelectedItems().size)
                            }
                        }
                    }
                }
            )
    }

    override fun changePage() {
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.DevListPage)
    }

    override fun onRestart() {

    }

    fun dealNotificationDataInfo(isFromNotification: Boolean, nerfInfo: NerfVO) {
        Log.d(TAG, "dealNotificationDataInfo: 收到模型处理的数据 -> $nerfInfo")
        // Notifications are ignored when their user id is -1, when no user is logged in, or when
        // they belong to another user. nerfInfo.userInfo must be non-null, because it is
        // dereferenced with !!.
        if (nerfInfo.userInfo!!.userId == -1L ||
            UserInfoHelper.userInfo.isEmpty() ||
            UserInfoHelper.userInfo.id != nerfInfo.userInfo!!.userId) {
            return
        }
        // Only a finished task (status 2) navigates, and it opens on the current top activity, so
        // nothing happens when there is none.
        if (nerfInfo.status == 2) {
            val topActivity = KiriActivityUtil.topActivity
            if (topActivity != null) {
                RouterModuleModel.naviToDevNerfExportResultActivity(topActivity, nerfInfo.taskId, nerfInfo.name)
            }
        }
    }

    override fun initViewAfterSetLayout() {
        mBinding.rvData.layoutManager = LinearLayoutManager(context)
        mBinding.rvData.adapter = adapter
        mBinding.smartFreshLayout.setOnRefreshListener {
            // Load-more is disabled during a pull refresh so the two requests never run at once.
            // refreshEndEvent turns it back on.
            adapter.loadMoreModule.isEnableLoadMore = false
            loadDataFromServer(true)
        }
        adapter.setDataItemClickedListener(object : NerfListAdapter.DataItemClickedListener {
            override fun clicked(position: Int, data: NerfInfo) {
                performClickModel(position, data)
            }

            override fun onLongClick(pressedIndex: Int) {
                // A long press is passed to the listener's actionEdit instead of entering select
                // mode directly.
                modelOperateListener?.actionEdit(pressedIndex)
            }
        })
        adapter.setDataItemSelectedCountChangedListener(object : NerfListAdapter.DataItemSelectedCountChangedListener {
            override fun changed(selectedCount: Int) {
                modelOperateListener?.onItemSelectListChanged(selectedCount)
            }
        })
        adapter.setDataItemOperateListener(object : NerfListAdapter.DataItemOperateListener {
            override fun operate(position: Int, dataItem: NerfInfo) {
                // The operator dialog gets a callback that opens the name and label editor for the
                // same item.
                NerfOperatorDialog(mContext, dataItem, {
                    DialogNerfEditNameAndLabel(requireActivity(), dataItem)
                        .show()
                }, position)
                    .show()
            }
        })
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Pull refresh is disabled while the next page loads, and the load-more end events
            // re-enable it.
            mBinding.smartFreshLayout.setEnableRefresh(false)
            loadDataFromServer(false)
        }
        // Applies the starting refresh and load-more switches before the first data load.
        changeToNormalMode()
    }

    override fun initDataAfterSetLayout() {
        loadDataFromServer(true)
    }

    override fun selectAllData() {
        adapter.selectAllData()
    }

    override fun unselectAllData() {
        adapter.unselectAllData()
    }
}
