/*
 * Shows the user's model tasks as a paged list and turns taps, long presses and bus events into
 * dialogs, screen changes and reloads. Every load goes through the view model's pullTaskList, and
 * the results come back through its refresh and load-more events. The observers in initObservable
 * apply those events to the adapter and to the pull-to-refresh layout. Pull-to-refresh and
 * load-more are kept apart by switching one off while the other runs, and multi-select mode
 * switches both off until normal mode returns. A tap branches on the item's status and type codes,
 * and only status 2 leads to the preview screen, after the model's full info is fetched.
 */
package com.altetra.modelmodule.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.base.adapter.ModelListAdapter
import com.belnovik.libcore.bean.push.CalculateVO
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.dbcenter.quick.QuickModelSerializeNameOperator
import com.belnovik.libcore.helper.CheckVersionUpdateHelper
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.helper.intf.MultipleChoiceFragment
import com.belnovik.libcore.network.bean.CheckUpdateResult
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.util.KiriActivityUtil
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonQueueVideoDialog
import com.belnovik.libcore.widget.dialog.ModelOperatorDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.FragmentModelHomeModelLibraryBinding
import com.altetra.modelmodule.dialog.ModelQueueProgressDialog
import com.altetra.modelmodule.vm.ModelHomeModelLibraryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.quanotra.mkbaselib.base.intf.LayoutInfo

class ModelHomeModelLibraryFragment : KiriBaseMvvmFragment<ModelHomeModelLibraryViewModel, FragmentModelHomeModelLibraryBinding>(), IPageChangedEvent, MultipleChoiceFragment {
    /**
     * The one adapter holds the list rows, the multi-select state and the load-more module;
     * getListAdapter exposes this same instance to the host.
     */
    private val adapter by lazy {
        ModelListAdapter()
    }

    /**
     * Set by the host screen; it receives selection-count changes and long-press edit requests,
     * and when it is null those notifications are dropped.
     */
    var modelOperateListener: OnModelOperateListener? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_model_home_model_library

    override fun getListAdapter(): CountBaseQuickAdapter<out Any, out BaseViewHolder> = adapter

    /**
     * Branches on status first, then type. Status 0 and 3 both mean "in progress": type 1 is
     * server processing, and any other type is a copy, which shows the same copying hint. Status 1
     * is failure, status 2 opens the preview, and any other status does nothing. For example,
     * status 3 with type 2 gives the copying dialog, while status 3 with type 1 gives a queue
     * dialog whose kind depends on VIP state.
     */
    private fun performClickModel(pressedIndex: Int, data: ModelTaskInfo) {
        Log.i(TAG, "operate: devtag 单个item的点击事件参数:${JSON.toJSON(data)}")
        when (data.status) {
            0 -> {
                // Only type 1 counts as processing, so every other type value takes the copy
                // branch.
                if (data.type == 1) {
                    // 正在处理
                    val dialog = CommonHintDialog(mContext)
                    dialog.show(
                        content = getString(R.string.model_item_processing_hint),
                        confirmText = mContext.getString(R.string.ok),
                        actionConfirm = {}
                    )
                } else {
                    // 正在拷贝
                    val dialog = CommonHintDialog(mContext)
                    dialog.show(
                        title = getString(R.string.m_model_g_model_copping_dialog_title),
                        content = getString(R.string.m_model_g_model_copping_dialog_content),
                        confirmText = mContext.getString(R.string.ok),
                        actionConfirm = {}
                    )
                }
            }
            1 -> {
                // 处理失败 -> 开启新的页面
                if (data.type == 1) {
                    // The cancel button is reused to open the failure tutorial, and confirm only
                    // closes the dialog.
                    val dialog = CommonHintDialog(mContext)
                    dialog.show(
                        title = mContext.getString(R.string.model_processed_failed_msg),
                        confirmText = mContext.getString(R.string.ok),
                        cancelText = mContext.getString(R.string.feature_item_tutorial),
                        actionCancel = {
                            RouterModuleOther.naviToGuidActivity(
                                mContext,
                                TutorialSource.ModelFailed.value
                            )
                        },
                        actionConfirm = {}
                    )
                } else {
                    // 拷贝失败
                    val dialogTitle = getString(R.string.m_model_g_model_copped_failed_dialog_title)
                    val dialogContent =
                        getString(R.string.m_model_g_model_copped_failed_dialog_content)
                    val dialog = CommonHintDialog(mContext)
                    dialog.show(
                        title = dialogTitle,
                        content = dialogContent,
                        confirmText = mContext.getString(R.string.ok),
                        actionConfirm = {}
                    )
                }
            }
            2 -> {
                // 跳转预览界面
                prepareJumpToModelPreviewPage(
                    false,
                    data.serialize,
                    data.calculateId,
                    pressedIndex
                )
            }
            3 -> {
                if (data.type == 1) {
                    // 排队中
                    if (UserInfoHelper.userInfo.isVip) {
                        ModelQueueProgressDialog(
                            mContext,
                            data.serialize,
                            {}
                        ).show()
                    } else {
                        // requireActivity throws if the fragment is detached by the time confirm
                        // is pressed.
                        val onConfirm: () -> Unit = {
                            Log.i(TAG, "performClickModel: 点击确定")
                            val activity = requireActivity()
                            RouterModuleVip.naviToUpgradePremiumActivity(
                                activity as Context,
                                "ModelQueuing"
                            )
                        }
                        CommonQueueVideoDialog(mContext, data.serialize, onConfirm).show(
                            title = "",
                            isGetVIP = true,
                            cancelText = getString(R.string.common_get_pro),
                            confirmText = getString(R.string.ok)
                        )
                    }
                } else {
                    // 拷贝中
                    val dialog = CommonHintDialog(mContext)
                    dialog.show(
                        title = getString(R.string.m_model_g_model_copping_dialog_title),
                        content = getString(R.string.m_model_g_model_copping_dialog_content),
                        confirmText = mContext.getString(R.string.ok),
                        actionConfirm = {}
                    )
                }
            }
        }
    }

    /**
     * 准备跳转至对应的预览界面
     * 先获取单个模型的信息,再跳转
     */
    private fun prepareJumpToModelPreviewPage(
        isFromNotification: Boolean,
        serialize: String,
        calculateId: Int,
        pressPosition: Int
    ) {
        // Shown before either branch; each branch's callback dismisses it before navigating or
        // before handing an update result to the bus.
        showProgressDialog()

        // 是否来源于推送
        if (!isFromNotification) {
            // Fetches the full model info by its serialize key. The preview opens on the current
            // top activity, not this fragment's host, and nothing opens if there is none.
            mViewModel.getSingleModelInfo(
                serialize,
                { info ->
                    dismissProgressDialog()
                    val activity = KiriActivityUtil.topActivity
                    activity?.let { act ->
                        Log.i(
                            TAG,
                            "prepareJumpToModelPreviewPage: devtag当前的tagid:${info.tagId},tagName:${info.tagName}"
                        )
                        // Copies the flat tagId and tagName into the nested tag object so both
                        // forms carry the same values for the preview screen.
                        info.tag.id = info.tagId
                        info.tag.tagName = info.tagName
                        info.tagId = info.tag.id
                        info.tagName = info.tag.tagName
                        // The list item's calculateId overrides the one in the fetched info.
                        info.calculateId = calculateId
                        // 打开详情预览界面
                        RouterModuleModel.naviToModePreviewActivity(act as Context, 0, info, pressPosition)
                    }
                }
            )
        } else {
            // 从推送开启的话,需要先检测是否需要更新
            CheckVersionUpdateHelper().startCheckDisplay(
                hasNoVersion = {
                    mViewModel.getSingleModelInfo(serialize, { info ->
                        dismissProgressDialog()
                        // From a push, the version check runs first. Only when no update is
                        // pending is the info fetched and the preview opened, with calculateId set
                        // but no tag copying. Otherwise the update result is posted to the bus and
                        // no preview opens.
                        KiriActivityUtil.topActivity?.let { act ->
                            info.calculateId = calculateId
                            RouterModuleModel.naviToModePreviewActivity(act as Context, 0, info, pressPosition)
                        }
                    })
                },
                showDialog = {
                    dismissProgressDialog()
                    LiveEventBus
                        .get("EVENT_SHOW_VERSION_DIALOG", CheckUpdateResult::class.java)
                        .post(it)
                }
            )
        }
    }

    /**
     * Turns refresh and load-more back on and clears the selection, then turns load-more off again
     * if the view model has no further pages. A list that has already reached its end therefore
     * never asks for another page.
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
        // Selection mode is refused while a page load or refresh is running, so a selection is
        // never made on rows about to be replaced.
        if (adapter.loadMoreModule.isLoading || mBinding.smartFreshLayout.isRefreshing)
            return
        // Both loading paths stay off while selecting, so the selected rows keep their indices
        // until changeToNormalMode.
        mBinding.smartFreshLayout.setEnableRefresh(false)
        adapter.loadMoreModule.isEnableLoadMore = false
        adapter.changeToMultiSelectMode(pressedIndex)
        modelOperateListener?.onItemSelectListChanged(adapter.currentSelectedCount)
    }

    private fun loadDataFromServer(isRefreshData: Boolean) {
        // true asks for the first page and false for the next one. The list changes only when the
        // view model's refresh or load-more events fire, and those are handled in initObservable.
        mViewModel.pullTaskList(isRefreshData)
    }

    /**
     * 点击重试
     */
    override fun retryWhenStatusError() {
        // Puts the status view into loading before the request, so the error view is replaced at
        // once.
        changeStatusViewToLoading()
        loadDataFromServer(true)
    }

    override fun initRootStatusLayout(): View {
        return mBinding.clRoot
    }

    override fun initObservable() {
        // Every observer here is bound to this fragment's lifecycle via observe(this), so events
        // that arrive while the fragment is inactive are not handled then.
        super.initObservable()
        // 拷贝完成而且确认数据后,需要刷新列表
        LiveEventBus.get("EVENT_MODEL_CROP_CONFIRMED_CLOSE_PREVIEW", Boolean::class.java)
            .observe(this) {
            changeStatusViewToLoading()
            loadDataFromServer(true)
        }

        // 收到模型推送后,列表状态可能改变,需要直接刷新视图数据
        LiveEventBus
            .get(
                "EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",
                Boolean::class.java
            )
            .observe(this) {
                changeStatusViewToLoading()
                loadDataFromServer(true)
            }

        // 单个item的删除
        LiveEventBus
            .get("EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java)
            .observe(this) {
                // The posted value is an adapter index and must be within the current data.
                // Removing the last row triggers a first-page reload, so the empty state comes
                // from the server.
                adapter.removeAt(it)
                if (adapter.data.isEmpty()) {
                    loadDataFromServer(true)
                }
            }

        // Appends one page to the list. When the view model reports no more pages, load-more is
        // ended and disabled. Each page is also passed to fastSave.
        mViewModel.dataLoadedMoreEvent.observeInFragment(this) {
            changeStatusViewToNormal()
            adapter.addData(it)
            if (!mViewModel.hasMoreData) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.loadMoreEnd(true)
                adapter.loadMoreModule.isEnableLoadMore = false
            }
            QuickModelSerializeNameOperator.fastSave(it)
        }

        mViewModel.dataLoadedRefreshEvent.observeInFragment(this) {
            // An empty first page switches to the empty status layout, but the adapter is still
            // given the empty list so old rows are cleared.
            if (it.isEmpty()) {
                changeStatusViewToEmpty(LayoutInfo())
            } else {
                changeStatusViewToNormal()
            }
            adapter.setNewInstance(it as MutableList<ModelTaskInfo>)
            // A first page shorter than 10 items is treated as the last page: for 7 items
            // load-more ends and is disabled, while for exactly 10 it stays enabled.
            if (it.size < 10) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.loadMoreEnd(true)
                // 不够一页时,直接取消加载更多功能
                adapter.loadMoreModule.isEnableLoadMore = false
            }
            QuickModelSerializeNameOperator.fastSave(it)
        }

        // Undoes the load-more switch-off made by the refresh listener and stops the refresh
        // spinner.
        mViewModel.refreshEndEvent.observeInFragment(this) {
            // 刷新数据加载结束
            adapter.loadMoreModule.isEnableLoadMore = true
            mBinding.smartFreshLayout.finishRefresh()
        }

        // A page loaded and more may follow: refresh, which was disabled when load-more started,
        // is turned back on and the footer returns to idle.
        mViewModel.loadMoreEndEvent.observeInFragment(this) {
            // 更多数据加载结束
            mBinding.smartFreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.loadMoreComplete()
        }

        // The view model found no further pages: refresh comes back, the footer shows its end
        // state, and load-more is disabled.
        mViewModel.loadMoreFinishedEvent.observeInFragment(this) {
            // 更多数据加载结束
            mBinding.smartFreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        }

        // 上传成功后刷新列表
        LiveEventBus
            .get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
            .observe(this) {
                // Upload, delete, update and NeRF-upload events reload the first page without
                // switching the status view to loading. The crop-confirm and push observers above
                // do switch it.
                loadDataFromServer(true)
            }

        LiveEventBus
            .get("EVENT_UPLOADED_DELETE_EVENT", Boolean::class.java)
            .observe(this) {
                loadDataFromServer(true)
            }

        LiveEventBus
            .get("EVENT_MODEL_OPERATE_UPDATE_EVENT", Boolean::class.java)
            .observe(this) {
                loadDataFromServer(true)
            }

        LiveEventBus
            .get("EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
            .observe(this) {
                loadDataFromServer(true)
            }

    }

    /**
     * Asks for confirmation before deleting; both paths reload the first page afterwards.
     */
    override fun deleteData() {
        val dialog = CommonHintDialog(mContext)
        dialog.show(
            title = mContext.getString(R.string.dialog_delete_confirm_title),
            confirmText = mContext.getString(R.string.ok),
            cancelText = mContext.getString(R.string.cancel),
            actionConfirm = {
                if (adapter.currentSelectedCount == adapter.data.size && !mViewModel.hasMoreData) {
                    // 全选,走全部删除的接口
                    mViewModel.deleteAllModel({ loadDataFromServer(true) })
                } else {
                    // 不是全选的话删除选中的项
                    mViewModel.prepareDeleteModels(adapter.getSelectedItems(), { loadDataFromServer(true) })
                }
            }
        )
    }

    override fun getRecyclerView(): RecyclerView = mBinding.rvData

    /**
     * Nothing to change here; the list keeps a single card size whatever proportion is passed.
     */
    override fun changeSmallAndBig(proportion: Int) {
        // The model list has one card size.
    }

    override fun changePage() {
        // Reports a page view for the model list each time this page becomes the current one.
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModelListPage)
    }

    fun dealNotificationDataInfo(isFromNotification: Boolean, it: CalculateVO) {
        Log.d(TAG, "dealNotificationDataInfo: 收到模型处理的数据 -> $it")
        // Acts only when the push names a user (not -1), someone is logged in, and the ids match,
        // so a push meant for another account is ignored.
        if (it.userId != -1L && !UserInfoHelper.userInfo.isEmpty() && UserInfoHelper.userInfo.id == it.userId) {
            // Only status 2 opens the preview. The position is -1 because no list row was tapped.
            if (it.status == 2) {
                // 可预览状态才去跳转
                prepareJumpToModelPreviewPage(
                    isFromNotification,
                    it.serialize,
                    it.calculateId,
                    -1
                )
            }
        }
    }

    override fun initViewAfterSetLayout() {
        // The layout manager and adapter must be set before the listeners below, which drive
        // loading through this adapter's load-more module.
        mBinding.rvData.layoutManager = LinearLayoutManager(getContext())
        mBinding.rvData.adapter = adapter

        // 刷新监听
        mBinding.smartFreshLayout.setOnRefreshListener {
            // Load-more is switched off for the length of the refresh; refreshEndEvent switches it
            // back on.
            adapter.loadMoreModule.isEnableLoadMore = false
            loadDataFromServer(true)
        }

        // A tap is routed to performClickModel. A long press goes to the host's actionEdit and is
        // dropped when no listener is set.
        adapter.dataItemClickedListener = object : ModelListAdapter.DataItemClickedListener {
            override fun clicked(pressedIndex: Int, data: ModelTaskInfo) {
                performClickModel(pressedIndex, data)
            }

            override fun onLongClick(pressedIndex: Int) {
                modelOperateListener?.actionEdit(pressedIndex)
            }
        }
        adapter.dataItemSelectedCountChangedListener = object : ModelListAdapter.DataItemSelectedCountChangedListener{
            override fun changed(selectedCount: Int) {
                modelOperateListener?.onItemSelectListChanged(selectedCount)
            }
        }
        adapter.dataItemOperateListener = object : ModelListAdapter.DataItemOperateListener{
            override fun operate(pressedIndex: Int, dataItem: ModelTaskInfo) {
                // Each action in the operator dialog ends by reloading the first page, so the row
                // reflects the change made there.
                ModelOperatorDialog(
                    mContext,
                    dataItem,
                    actionEdit = {
                        Log.i(TAG, "operate: ${JSON.toJSON(dataItem)}")
                        loadDataFromServer(true)
                    },
                    actionReUpload = { loadDataFromServer(true) },
                    actionSaveToPhotos = { loadDataFromServer(true) },
                    itemPosition = pressedIndex
                ).show()
            }
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            // Refresh is switched off while a page loads; loadMoreEndEvent or
            // loadMoreFinishedEvent switches it back on.
            mBinding.smartFreshLayout.setEnableRefresh(false)
            loadDataFromServer(false)
        }

        // Sets the starting state: normal mode, with load-more left on only if the view model
        // reports more data.
        changeToNormalMode()
    }

    /**
     * 保存照片
     */
    fun savePhotos(localDataInfo: LocalPhotoParams) {
        // The dialog is shown through post, and its dismissal is switched back to the main
        // dispatcher after the IO block. Both steps are tied to lifecycleScope, so the coroutine
        // is cancelled when the fragment is destroyed.
        post { showProgressDialog() }
        SensorsHelper.eventSavePhotosClick()
        lifecycleScope.launch(Dispatchers.IO) {
            Log.i(TAG, "savePhotos: $localDataInfo")
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    override fun initDataAfterSetLayout() {
        // The first load is a refresh, so the adapter starts from a fresh list and the 10-item
        // rule decides load-more.
        loadDataFromServer(true)
    }

    override fun onRestart() {

    }

    override fun selectAllData() {
        // Selection state lives only in the adapter; the host learns new counts through the
        // count-changed listener set up in initViewAfterSetLayout.
        adapter.selectAllData()
    }

    override fun unselectAllData() {
        adapter.unselectAllData()
    }
}
