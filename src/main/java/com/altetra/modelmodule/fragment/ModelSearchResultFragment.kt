/*
 * Shows model search results in a two-column grid, fed by ModelSearchResultViewModel.
 * setSearchResult clears the list, stores the query on the view model and starts a fresh query.
 * The view model's refresh and load-more events then replace or append adapter data, switch the
 * status views, and coordinate pull-to-refresh with paging so that only one runs at a time.
 * Tapping an item acts on its status code. The operate dialog offers edit, re-upload and
 * save-to-photos, and sends guest users to registration instead. A bus delete event removes one
 * item and re-queries once the list is empty.
 */
package com.altetra.modelmodule.fragment

import android.annotation.SuppressLint
import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.belnovik.libcore.widget.dialog.ModelOperatorDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.vm.ModelSearchResultViewModel
import com.ruffian.library.widget.RTextView
import com.altetra.modelmodule.databinding.FragmentModelSearchResultBinding
import java.io.File
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration
import com.belnovik.libcore.base.adapter.ModelListAdapter
import com.altetra.modelmodule.dialog.ModelQueueProgressDialog
import top.quanotra.mkbaselib.ext.view.visible
import com.belnovik.libcore.ext.saveToPublic

/**
 * Instances are normally obtained from create(); the public no-argument constructor lets the
 * system recreate the fragment.
 */
class ModelSearchResultFragment constructor() :
    KiriBaseMvvmFragment<ModelSearchResultViewModel, FragmentModelSearchResultBinding>() {

    companion object {
        fun create(): ModelSearchResultFragment {
            return ModelSearchResultFragment()
        }
    }

    override val isUseLazyLoad: Boolean get() {
        return false
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_model_search_result
    }

    override fun initDataAfterSetLayout() {}

    /**
     * Inflated in initViewAfterSetLayout; showEmptyView attaches emptyBigView to clRoot under the
     * tag "Empty".
     */
    private var emptyBigView: View? = null
    private var emptySmallView: View? = null

    private var netErrorView: View? = null

    /**
     * Created on first access; the observers, click listeners and load-more listener all share
     * this one instance.
     */
    private val adapter: ModelListAdapter by lazy {
        ModelListAdapter()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initObservable() {
        super.initObservable()

        // The payload is the adapter index to remove, with -1 meaning nothing to remove.
        // EVENT_UPLOADED_DELETE_EVENT is posted either way. If the adapter ends up empty, a
        // refresh query runs so the empty view can appear.
        LiveEventBus.get("EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java)
            .observe(this, {
                LiveEventBus.get("EVENT_UPLOADED_DELETE_EVENT", Boolean::class.java)
                    .post(true)
                if (it != -1) {
                    adapter.removeAt(it)
                }
                if (adapter.data.isEmpty()) {
                    mViewModel.queryList(true)
                }
            })

        // Load-more pages are appended after the existing items and never replace them.
        mViewModel.dataLoadedMoreEvent.observeInFragment(this, {
            Log.d(TAG, "initObservable: 收到数据啦")
            changeStatusViewToNormal()
            adapter.addData(it)
        })

        // The refresh result always replaces the adapter data; an empty list also shows the empty
        // overlay. The cast assumes the view model emits a list that is mutable at runtime.
        mViewModel.dataLoadedRefreshEvent.observeInFragment(this, {
            if (it.isEmpty()) {
                showEmptyView()
            } else {
                changeStatusViewToNormal()
            }
            adapter.setNewInstance(it as MutableList<ModelTaskInfo>)
        })

        // Disables paging after the last page; refreshEndEvent turns it back on.
        mViewModel.loadMoreFinishedEvent.observeInFragment(this, {
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        })

        // Re-enables pull-to-refresh, which the load-more listener turned off when paging started.
        mViewModel.loadMoreEndEvent.observeInFragment(this, {
            adapter.loadMoreModule.loadMoreComplete()
            mBinding.smartFreshLayout.setEnableRefresh(true)
        })

        mViewModel.refreshEndEvent.observeInFragment(this, {
            adapter.loadMoreModule.isEnableLoadMore = true
            mBinding.smartFreshLayout.finishRefresh()
        })
    }

    /**
     * Each call removes the previously attached "Empty" view before adding emptyBigView again.
     * Without that, the same instance would be added while it still has a parent, and Android
     * throws in that case.
     */
    private fun showEmptyView() {
        changeStatusViewToEmpty()
        try {
            // When no tagged view exists, findViewWithTag returns null. Assigning null to the
            // non-null child throws, and the catch swallows it.
            val child: View = mBinding.clRoot.findViewWithTag("Empty")
            mBinding.clRoot.removeView(child)
        } catch (throwable: Throwable) {
            // ignore
        }
        emptyBigView?.tag = "Empty"
        // The overlay fills clRoot, is constrained to all four parent edges, and is pushed down by
        // a 120dp top margin.
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = SizeUtils.dp2px(120f)
        }
        // Consumes every touch so that gestures do not reach the list beneath the overlay.
        emptyBigView?.setOnTouchListener { _, event ->
            return@setOnTouchListener true
        }
        try {
            val emptyContainer = emptyBigView?.findViewById<ConstraintLayout>(R.id.fragment_empty_big)
            emptyContainer?.visible()
            // The button only posts SHOW_CREATE_DIALOG_AND_ROTATION; whatever handles that event
            // does the rest.
            emptyContainer?.findViewById<RTextView>(R.id.big_empty_btn)?.setOnClickListener {
                LiveEventBus.get("SHOW_CREATE_DIALOG_AND_ROTATION", Boolean::class.java).post(true)
            }
        } catch (throwable: Throwable) {
        }

        emptySmallView?.tag = "Empty"
        val smallParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        emptySmallView?.setOnTouchListener { _, event ->
            return@setOnTouchListener true
        }
        mBinding.clRoot.addView(emptyBigView, params)
    }

    /**
     * Returns to the loading state and queries again from the first page.
     */
    override fun retryWhenStatusError() {
        changeStatusViewToLoading()
        mViewModel.queryList(true)
    }


    //******************************** View Method  ********************************
    override fun initRootStatusLayout(): View {
        // The base class's loading, empty and error status views are attached to clRoot.
        return mBinding.clRoot
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initViewAfterSetLayout() {
        emptyBigView = layoutInflater.inflate(R.layout.fragment_empty_nodata_big, null, false)
        emptySmallView = layoutInflater.inflate(R.layout.fragment_empty_small, null, false)
        netErrorView = layoutInflater.inflate(R.layout.fragments_neterror, null, false)

        mBinding.rvData.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvData.adapter = adapter
        mBinding.rvData.addItemDecoration(
            GridSpacingItemDecoration(
                SizeUtils.dp2px(8f),
                SizeUtils.dp2px(20f)
            )
        )

        adapter.dataItemClickedListener = object : ModelListAdapter.DataItemClickedListener {
            override fun onLongClick(pressedIndex: Int) {
            }

            @SuppressLint("StringFormatInvalid")
            override fun clicked(position: Int, data: ModelTaskInfo) {
                // Status 0 shows a processing tip and 1 shows a failure tip. Status 2 fetches full
                // model info and opens the glTF preview. Status 3 opens the queue-progress dialog.
                // Any other value does nothing.
                when (data.status) {
                    0 -> {
                        CommonTipsDialog(mContext).show(
                            com.belnovik.libcore.R.mipmap.tips_blue_icon,
                            com.belnovik.libcore.R.mipmap.tips_blue_bg,
                            mContext.getString(com.belnovik.libcore.R.string.item_model_list_status_processing),
                            mContext.getString(com.belnovik.libcore.R.string.model_item_processing_hint)
                        )
                    }
                    1 -> {
                        CommonTipsDialog(mContext).show(
                            com.belnovik.libcore.R.mipmap.tips_red_icon,
                            com.belnovik.libcore.R.mipmap.tips_red_bg,
                            mContext.getString(com.belnovik.libcore.R.string.common_process_failed),
                            mContext.getString(com.belnovik.libcore.R.string.processing_failed_des)
                        )
                    }
                    2 -> {
                        // The preview uses the fetched model `it`, not the tapped list item. Its
                        // serialize value is formatted into GltfConstant.URL.
                        mViewModel.getSingleModelInfo(data.serialize) {
                            RouterModuleModel.naviToModePreviewGltfActivity(
                                requireContext(),
                                it.serialize,
                                String.format(GltfConstant.URL, it.serialize),
                                it.calculateName,
                                it.createTime,
                                it,
                                false
                            )
                        }
                    }
                    3 -> {
                        ModelQueueProgressDialog(mContext, data.serialize) { }.show()
                    }
                }
            }
        }

        adapter.dataItemOperateListener = object : ModelListAdapter.DataItemOperateListener {
            override fun operate(position: Int, dataItem: ModelTaskInfo) {
                ModelOperatorDialog(
                    mContext, dataItem,
                    actionEdit = {
                        RouterModuleModel.naviToModeEditActivity(requireContext(), dataItem)
                    },
                    actionReUpload = {
                        if (UserInfoHelper.isGuestUser()) {
                            RouterModuleUser.naviToUserRegisterActivity(
                                mContext,
                                GuestUserRegisterSourcePage.ReProcess.name
                            )
                        } else {
                            // The progress dialog is dismissed only inside the re-upload
                            // completion callback, after the folder is registered and the upload
                            // screen is opened.
                            showProgressDialog()
                            ModelDealHelperNew.startModelReUpload(
                                UserInfoHelper.getUserInfo().email,
                                it
                            ) {
                                ModelDealHelperNew.registerReprocessedInfo(it.localSaveFolder.toString())
                                RouterModuleModel.naviToModeUploadActivity(
                                    requireContext(),
                                    it.localSaveFolder,
                                    isSourceTakeShoot = false
                                )
                                dismissProgressDialog()
                            }
                        }
                    },
                    actionSaveToPhotos = {
                        if (UserInfoHelper.isGuestUser()) {
                            RouterModuleUser.naviToUserRegisterActivity(
                                mContext,
                                GuestUserRegisterSourcePage.SaveToPhotos.name
                            )
                        } else {
                            showProgressDialog()
                            // The progress dialog is dismissed as soon as saveToLocal returns,
                            // whether or not every file's save callback has run by then.
                            saveToLocal(it)
                            dismissProgressDialog()
                        }
                    },
                    itemPosition = position
                ).show()
            }
        }
        //上拉加载
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Refresh stays off while a page loads; loadMoreEndEvent turns it back on.
            mBinding.smartFreshLayout.setEnableRefresh(false)
            mViewModel.queryList(false)
        }
    }

    /**
     * searchText must be set before queryList(true) so that the refresh uses the new query. The
     * list is cleared first so old results do not show while loading.
     */
    fun setSearchResult(result: String) {
        adapter.setNewInstance(arrayListOf())
        changeStatusViewToLoading()
        mViewModel.searchText = result
        mViewModel.queryList(true)
    }

    private fun saveToLocal(entity: LocalPhotoParamsEntity) {
        SensorsHelper.eventSavePhotosClick()
        // listFiles returns null for a missing folder. Files are sorted by path.
        val files = File(entity.localSaveFolder).listFiles()?.sorted()
        // A missing folder gives size -1 and count 0, so no toast is shown. An empty folder gives
        // 0 == 0, so the toast is shown.
        val size = files?.size ?: -1
        var count = 0
        files?.forEach {
            it.saveToPublic(requireContext()) {
                count++
            }
        }
        if (count == size) {
            ToastUtils.showLong(com.belnovik.libcore.R.string.common_saved_to_local)
        }
    }

    override fun onRestart() {

    }

    /**
     * Reapplies the dark status-bar font on every resume, since another screen may have changed
     * it.
     */
    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

}
