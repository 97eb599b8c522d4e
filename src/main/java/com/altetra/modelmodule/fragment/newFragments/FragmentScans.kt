/*
 * Shows the user's scan models as a single-column list fed by ModelHomeModelLibraryViewModel, with
 * an All / Likes filter held in the global ModelContent.libraryAllLikes flag. Filter taps, pull
 * refresh, load-more and event-bus notices all go through fetchData, which picks the matching
 * view-model pull. The view model answers through two sets of LiveData events, one per filter, and
 * both sets land in the same onRefreshed, onLoadedMore and end handlers. Pull refresh and
 * load-more switch each other off while running and are switched back on by those end handlers.
 * The host drives multi-select through MultipleChoiceFragment and gets counts back via
 * selectionListener, while small helper classes handle item saving, toasts, error logging and the
 * delayed scroll-to-top.
 */
package com.altetra.modelmodule.fragment.newFragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.base.adapter.ModelListAdapter
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.dbcenter.quick.QuickModelSerializeNameOperator
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.helper.intf.MultipleChoiceFragment
import com.belnovik.libcore.ext.saveToPublic
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.room.old.operator.QuickModelCroppedSerializeOperator
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.belnovik.libcore.widget.dialog.ModelOperatorDialog
import com.altetra.modelmodule.databinding.FragmentHomeDevListNewBinding
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.vm.ModelHomeModelLibraryViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.intf.LayoutInfo
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.belnovik.libcore.widget.dialog.ModelUploadDialog

/**
 * "Scans" tab of the model home: the user's mesh models in pages of 14, with the All / Likes
 * filter, pull refresh, load more and multi-select delete. Shares its layout with Fragment3dgs.
 */
class FragmentScans : KiriBaseMvvmFragment<ModelHomeModelLibraryViewModel, FragmentHomeDevListNewBinding>(),
    IPageChangedEvent, MultipleChoiceFragment {

    private val adapter by lazy { ModelListAdapter() }

    /** Set by the refresh button; the list scrolls back to the top once the first page is in. */
    var isRefreshing = false

    /** Multi-select callbacks to the host. */
    var selectionListener: CountChangeListener? = null

    internal val mainScope = CoroutineScope(Dispatchers.Main)

    /** The upgrade popup that upgradeVipCoroutine2 shows; a new one replaces the last. */
    internal var uploadModelHelper: ModelUploadDialog? = null

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        com.altetra.modelmodule.R.layout.fragment_home_dev_list_new

    override fun initRootStatusLayout() = mBinding.clRoot

    override fun getListAdapter(): CountBaseQuickAdapter<out Any, out BaseViewHolder> = adapter

    override fun getRecyclerView(): RecyclerView = mBinding.rvData

    override fun initViewAfterSetLayout() {
        // Span count 1 together with SingleSpanSizeLookup makes the grid behave as a one-column
        // list.
        mBinding.rvData.layoutManager = GridLayoutManager(context, 1).apply { spanSizeLookup = SingleSpanSizeLookup() }
        mBinding.rvData.adapter = adapter
        // The refresh button reloads page one and swaps the load button for the animation, and
        // ScrollToTopTask restores both after a fixed delay. It runs in the view lifecycle scope,
        // so it stops if the view is destroyed during the wait.
        mBinding.rvRefreshLy.setOnClickListener {
            isRefreshing = true
            mBinding.rvLoadBtn.gone()
            mBinding.rvLoadingAnim.visible()
            mBinding.rvLoadingAnim.playAnimation()
            fetchData(true)
            viewLifecycleOwner.lifecycleScope.launch { ScrollToTopTask(this, this@FragmentScans).run() }
        }
        mBinding.rvRefresh.setOnRefreshListener {
            // Load-more stays off while a pull refresh runs and comes back in onRefreshEnd, so the
            // two requests never overlap.
            adapter.loadMoreModule.isEnableLoadMore = false
            fetchData(true)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The mirror rule: pull refresh is off during load-more and comes back in
            // onLoadMoreEnd or onLoadMoreFinished.
            mBinding.rvRefresh.setEnableRefresh(false)
            fetchData(false)
        }
        adapter.dataItemClickedListener = object : ModelListAdapter.DataItemClickedListener {
            override fun clicked(position: Int, data: ModelTaskInfo) {
                // Taps are dropped within 500 ms of
                // LoadingDialogController.lastFilletScaleChangeTime. For example, a tap 300 ms
                // after that time does nothing.
                if (System.currentTimeMillis() - LoadingDialogController.lastFilletScaleChangeTime < 500) return
                onItemClick(data)
            }

            override fun onLongClick(pressedIndex: Int) {
                // A long press only reports the index to the host. The host is expected to call
                // changeToSelectedMode.
                selectionListener?.onModeSelected(pressedIndex)
            }
        }
        adapter.dataItemSelectedCountChangedListener = object : ModelListAdapter.DataItemSelectedCountChangedListener {
            override fun changed(selectedCount: Int) {
                selectionListener?.onCountChanged(selectedCount)
            }
        }
        adapter.dataItemOperateListener = object : ModelListAdapter.DataItemOperateListener {
            override fun operate(position: Int, dataItem: ModelTaskInfo) {
                ModelOperatorDialog(
                    mContext, dataItem,
                    actionEdit = { RouterModuleModel.naviToModeEditActivity(mContext, dataItem) },
                    actionReUpload = {
                        RouterModuleModel.naviToModeUploadActivity(mContext, it.localSaveFolder, isSourceTakeShoot = false)
                    },
                    actionSaveToPhotos = { savePhotos(it) },
                    itemPosition = position
                ).show()
            }
        }
        // Leaves the list out of multi-select, with refresh and load-more enabled as the current
        // filter's hasMore flag allows.
        changeToNormalMode()
    }

    /** Status 0 processing, 1 failed, 2 ready (opens the web preview), 3 queued. */
    private fun onItemClick(data: ModelTaskInfo) {
        // Any other status value matches no branch and the tap does nothing. Statuses 0 and 3 show
        // the same processing tip.
        when (data.status) {
            0, 3 -> CommonTipsDialog(mContext).show(
                R.mipmap.tips_blue_icon,
                R.mipmap.tips_blue_bg,
                mContext.getString(R.string.item_model_list_status_processing),
                mContext.getString(R.string.model_item_processing_hint)
            )
            1 -> CommonTipsDialog(mContext).show(
                R.mipmap.tips_red_icon,
                R.mipmap.tips_red_bg,
                mContext.getString(R.string.common_process_failed),
                mContext.getString(R.string.processing_failed_des)
            )
            // Fetches fresh info for the item first and then opens the preview. Its URL is
            // GltfConstant.URL formatted with the returned serialize.
            2 -> mViewModel.getSingleModelInfo(data.serialize) {
                RouterModuleModel.naviToModePreviewGltfActivity(
                    mContext, it.serialize, String.format(GltfConstant.URL, it.serialize),
                    it.calculateName, it.createTime, it, false
                )
            }
        }
    }

    /** Saves the scan's photos (not gravity.json or cover.jpg) to the gallery. */
    private fun savePhotos(entity: LocalPhotoParamsEntity) {
        SensorsHelper.eventSavePhotosClick()
        showProgressDialog()
        // listFiles gives null when the folder is missing or unreadable. photos is then null and
        // the failure toast is shown.
        val files = File(entity.localSaveFolder).listFiles()?.sorted()
        val photos = files?.filter { it.name != "gravity.json" && it.name != "cover.jpg" }
        var saved = 0
        // saved counts the files whose saveToPublic callback has run by the time of the check
        // below.
        photos?.forEach { it.saveToPublic(mContext) { saved++ } }
        // Success needs the counter to equal the photo count. For example, a folder holding
        // cover.jpg, gravity.json and 3 images needs saved == 3, and anything less shows the
        // failure toast.
        if (photos != null && saved == photos.size) SaveSuccessToastOperate6(this).run()
        else SaveFailedToastOperate6(this).run()
    }

    override fun initDataAfterSetLayout() {
        mBinding.btnAllLike.setOnClickListener {
            // The flag is global in ModelContent, so it also decides which hasMore flag
            // changeToNormalMode and deleteData read. The active button gets alpha 1.0 and the
            // other gets 0.4.
            ModelContent.libraryAllLikes = false
            it.alpha = 1.0f
            mBinding.btnLike.alpha = 0.4f
            fetchData(true)
        }
        mBinding.btnLike.setOnClickListener {
            ModelContent.libraryAllLikes = true
            it.alpha = 1.0f
            mBinding.btnAllLike.alpha = 0.4f
            fetchData(true)
        }
        // The first page loads under whatever filter the global flag already holds.
        fetchData(true)
    }

    /** Pulls the all list or the liked list, as the filter stands. */
    fun fetchData(isRefresh: Boolean) {
        if (ModelContent.libraryAllLikes) mViewModel.pullTaskListLikes(isRefresh) else mViewModel.pullTaskList(isRefresh)
    }

    override fun initObservable() {
        super.initObservable()
        // Any of these events reloads page one, whatever Boolean value is posted.
        listOf(
            "EVENT_MODEL_CROP_CONFIRMED_CLOSE_PREVIEW", "EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",
            "EVENT_UPLOADED_SUCCESS_EVENT", "EVENT_UPLOADED_DELETE_EVENT", "EVENT_MODEL_OPERATE_UPDATE_EVENT",
            "EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT"
        ).forEach { key -> LiveEventBus.get(key, Boolean::class.java).observe(this) { fetchData(true) } }
        // The posted Int is used as an adapter position. Removing the last item triggers a fresh
        // first-page load, which shows the empty state if nothing comes back.
        LiveEventBus.get("EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java).observe(this) {
            adapter.removeAt(it)
            if (adapter.data.isEmpty()) fetchData(true)
        }
        // Both filters feed the same adapter, so only the filter that was last fetched should be
        // posting.
        mViewModel.dataLoadedRefreshEvent.observeInFragment(this) { onRefreshed(it!!) }
        mViewModel.dataLoadedRefreshEventLikes.observeInFragment(this) { onRefreshed(it!!) }
        mViewModel.dataLoadedMoreEvent.observeInFragment(this) { onLoadedMore(it!!, mViewModel.hasMoreData) }
        mViewModel.dataLoadedMoreEventLikes.observeInFragment(this) { onLoadedMore(it!!, mViewModel.hasMoreDataLikes) }
        mViewModel.refreshEndEvent.observeInFragment(this) { onRefreshEnd() }
        mViewModel.refreshEndEventLikes.observeInFragment(this) { onRefreshEnd() }
        mViewModel.loadMoreEndEvent.observeInFragment(this) { onLoadMoreEnd() }
        mViewModel.loadMoreEndEventLikes.observeInFragment(this) { onLoadMoreEnd() }
        mViewModel.loadMoreFinishedEvent.observeInFragment(this) { onLoadMoreFinished() }
        mViewModel.loadMoreFinishedEventLikes.observeInFragment(this) { onLoadMoreFinished() }
        // Each filter's total has its own text view.
        mViewModel.totalEvent.observeInFragment(this) { mBinding.tvTotal.text = it.toString() }
        mViewModel.totalEventLikes.observeInFragment(this) { mBinding.tvTotalLikes.text = it.toString() }
    }

    private fun onRefreshed(list: List<ModelTaskInfo>) {
        if (list.isEmpty()) changeStatusViewToEmpty(LayoutInfo()) else changeStatusViewToNormal()
        adapter.setNewInstance(list.toMutableList())
        // A first page shorter than the page size of 14 means no more pages. For example, 9 items
        // closes load-more at once.
        if (list.size < 14) onLoadMoreFinished()
        // Runs in the fragment's lifecycle scope rather than the view's.
        lifecycleScope.launch { DataLoadedRefreshTask(list).run() }
        // Posts true to EVENT_MULTIPLE_SELECT_LIB after every first-page load.
        LiveEventBus.get("EVENT_MULTIPLE_SELECT_LIB", Boolean::class.java).post(true)
    }

    private fun onLoadedMore(list: List<ModelTaskInfo>, hasMore: Boolean) {
        changeStatusViewToNormal()
        adapter.addData(list)
        // Whether more pages exist comes from the view model's per-filter flag, not from the page
        // size.
        if (!hasMore) onLoadMoreFinished()
        DataLoadMoreTask(list).run()
    }

    private fun onRefreshEnd() {
        // Undoes the load-more switch-off made when the pull refresh started.
        adapter.loadMoreModule.isEnableLoadMore = true
        mBinding.rvRefresh.finishRefresh()
    }

    private fun onLoadMoreEnd() {
        mBinding.rvRefresh.setEnableRefresh(true)
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * Closes load-more for good until changeToNormalMode or a refresh re-enables it, and frees
     * pull refresh.
     */
    private fun onLoadMoreFinished() {
        mBinding.rvRefresh.setEnableRefresh(true)
        adapter.loadMoreModule.loadMoreEnd(true)
        adapter.loadMoreModule.isEnableLoadMore = false
    }

    override fun retryWhenStatusError() {
        changeStatusViewToLoading()
        fetchData(true)
    }

    fun hideRefreshLayout() {
        mBinding.rvRefreshLy.gone()
    }

    override fun changePage() {
        ModelContent.fragment = ModelContent.fragment_lib
        // Publishes this tab's state to the ModelContent globals, and marks the list as at the top
        // when it is empty.
        ModelContent.dataSize = adapter.data.size
        if (adapter.data.isEmpty()) ModelContent.recyclerTop = true
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModelListPage)
    }

    override fun changeSmallAndBig(proportion: Int) {
        // Only proportion 1 sets open to true. Every other value clears it.
        ModelContent.open = proportion == 1
    }

    override fun changeToNormalMode() {
        mBinding.rvRefresh.setEnableRefresh(true)
        mBinding.rvRefreshLy.visible()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.unselectAllData()
        adapter.exitMultiSelectMode()
        // Load-more is re-enabled above and then switched off again when the active filter reports
        // no more data.
        if (!(if (ModelContent.libraryAllLikes) mViewModel.hasMoreDataLikes else mViewModel.hasMoreData)) adapter.loadMoreModule.isEnableLoadMore = false
    }

    override fun changeToSelectedMode(position: Int) {
        // Multi-select is refused while a load-more or a pull refresh is still running.
        if (adapter.loadMoreModule.isLoading || mBinding.rvRefresh.isRefreshing) return
        mBinding.rvRefreshLy.gone()
        mBinding.rvRefresh.setEnableRefresh(false)
        adapter.loadMoreModule.isEnableLoadMore = false
        adapter.changeToMultiSelectMode(position)
        // Reports the starting count right away, so the host shows the item picked by the long
        // press.
        selectionListener?.onCountChanged(adapter.currentSelectedCount)
    }

    override fun deleteData() {
        CommonHintDialog(mContext).show(
            title = mContext.getString(R.string.dialog_delete_confirm_title),
            cancelText = mContext.getString(R.string.cancel),
            confirmText = mContext.getString(R.string.ok)
        ) {
            // The whole library is deleted only under the All filter, with no pages left and every
            // loaded item selected. For example, 10 loaded, hasMoreData false and 10 selected
            // calls deleteAllModel. Under Likes, or with fewer selected, only the selected items
            // go.
            if (!ModelContent.libraryAllLikes && !mViewModel.hasMoreData && adapter.currentSelectedCount == adapter.data.size) {
                mViewModel.deleteAllModel { fetchData(true) }
            } else {
                mViewModel.prepareDeleteModels(adapter.getSelectedItems()) { fetchData(true) }
            }
        }
    }

    override fun selectAllData() {
        adapter.selectAllData()
    }

    override fun unselectAllData() {
        adapter.unselectAllData()
    }
}

/**
 * Shows the network-unavailable string as a long toast.
 */
fun FragmentScans.network_unavailable() {
    ToastUtils.showLong(R.string.network_unavailable)
}

internal class ErrorDealProcessor(
    private val callback: () -> Unit,
    private val scans: FragmentScans
) :
    InnerExceptionDealProcessor {

    /**
     * The returned handler runs the callback first, then prints and logs the throwable, and
     * returns true for every throwable.
     */
    override fun onErrorAll(): (Throwable) -> Boolean {
        return { e1 ->
            // 对其他异常的处理
            callback.invoke()
            e1.printStackTrace()
            Log.i(scans.TAG, "getErrorCode: onErrorAll 获取到的异常:${e1.message}")
            true
        }
    }
}

internal class DataLoadedRefreshTask(private val list: List<ModelTaskInfo>) {
    suspend fun run() {
        // Every loaded page is passed to QuickModelSerializeNameOperator.fastSave, and
        // DataLoadMoreTask does the same.
        QuickModelSerializeNameOperator.fastSave(list)
        list.forEach {
            // Only items whose calculateName contains "to Mesh" are checked.
            if (it.calculateName.contains("to Mesh")) {
                LoadingDialogController.run {
                    // showing is cleared on the first match, so croppedNew runs for at most one
                    // item per run unless something else sets showing again.
                    if (showing) {
                        showing = false
                        QuickModelCroppedSerializeOperator.getInstance().croppedNew(it.serialize)
                    }
                }
            }
        }

    }
}

internal class DataLoadMoreTask(private val list: List<ModelTaskInfo>) {
    fun run() {
        QuickModelSerializeNameOperator.fastSave(list)
    }
}

/**
 * 每个条目只占一列
 */
internal class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * Every item takes one span, and with span count 1 that makes one full-width row per item.
     */
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}

internal class SaveSuccessToastOperate6(private val scans: FragmentScans) {
    fun run() {
        scans.dismissProgressDialog()
        ToastUtils.showLong(R.string.common_saved_to_local)
    }
}

internal class SaveFailedToastOperate6(private val scans: FragmentScans) {
    fun run() {
        scans.dismissProgressDialog()
        ToastUtils.showLong("Save Failed")
    }
}

internal class ScrollToTopTask(private val scope: CoroutineScope, private val scans: FragmentScans) {
    suspend fun run() {
        // The animation keeps playing for 2000 ms whether or not the data has arrived.
        delay(2000)
        scans.mBinding.rvLoadingAnim.cancelAnimation()
        // Any exception from the scroll is swallowed, so the load button and isRefreshing are
        // still restored.
        runCatching {
            scans.mBinding.rvData.layoutManager?.scrollToPosition(0)
        }
        scans.mBinding.rvLoadingAnim.gone()
        scans.mBinding.rvLoadBtn.visible()
        // The flag is cleared only here, after the delay.
        scans.isRefreshing = false
    }
}

/**
 * Closes the progress dialog and shows the saved-to-local toast.
 */
internal class SaveSuccessToastOperate7(private val scans: FragmentScans) {
    fun run() {
        scans.dismissProgressDialog()
        ToastUtils.showLong(R.string.common_saved_to_local)
    }
}

/**
 * Closes the progress dialog and shows a fixed "Save Failed" toast.
 */
internal class SaveFailedToastOperate7(private val scans: FragmentScans) {
    fun run() {
        scans.dismissProgressDialog()
        ToastUtils.showLong("Save Failed")
    }
}
