/*
 * Shows search results for tasks of type 2 in a two-column grid and reacts to taps on each result.
 * search() stores the keyword, clears the list and shows loading, then asks the view model for
 * tasks; the result arrives in onSearchLoaded or onSearchFailed. A delete event on LiveEventBus
 * repeats the same request with the stored keyword, and that result goes to onTaskListLoaded or
 * onPullFailed. An empty result adds a full-size overlay that blocks touches over the content
 * area. Tapping an item chooses a dialog or screen from its status and property, and the operate
 * button opens an operator dialog.
 */
package com.altetra.modelmodule.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.NerfInfo
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.belnovik.libcore.widget.dialog.DialogNerfEditNameAndLabel
import com.belnovik.libcore.widget.dialog.T3DGSOperatorDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.HomeDevListViewModel
import com.ruffian.library.widget.RTextView
import com.altetra.modelmodule.databinding.FragmentDraftSearchResultBinding
import com.altetra.modelmodule.dialog.NerfQueueProgressDialog
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration
import com.belnovik.libcore.base.adapter.NerfListAdapter
import top.quanotra.mkbaselib.ext.view.visible

/**
 * Instances are normally created through newInstance().
 */
class ModelSearch3DGSResultFragment constructor() :
    KiriBaseMvvmFragment<HomeDevListViewModel, FragmentDraftSearchResultBinding>() {
    /**
     * Last keyword given to search(). The delete-event refresh reads it, so the reloaded list
     * keeps the current filter. It is empty until search() runs.
     */
    private var searchKeyword = ""

    /**
     * Returned by isUseLazyLoad. Nothing in this class assigns it, so it stays false.
     */
    private var useLazyLoad: Boolean = false
    /**
     * Task type passed to every pullTaskList call in this class.
     */
    val taskType = 2

    /**
     * Built on first use. The same instance backs the RecyclerView and every list update below.
     */
    val adapter: NerfListAdapter by lazy { createAdapter()  }
    /**
     * Inflated in initViewAfterSetLayout without a parent, so showEmptyView can attach it later
     * with its own LayoutParams.
     */
    private var emptyBigView: View? = null
    private var emptySmallView: View? = null
    private var errorView: View? = null
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_draft_search_result
    }


    override fun initRootStatusLayout(): View = mBinding.root

    override fun initImmersionBar() {
    }

    /**
     * Inflates the empty and error views before they are needed. It then sets up a grid with 2
     * spans, with 8dp and 20dp spacing converted to pixels.
     */
    override fun initViewAfterSetLayout() {
        emptyBigView =
            layoutInflater.inflate(R.layout.fragment_empty_nodata_big, null, false)
        emptySmallView =
            layoutInflater.inflate(R.layout.fragment_empty_small, null, false)
        errorView = layoutInflater.inflate(R.layout.fragments_neterror, null, false)

        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                SizeUtils.dp2px(8f),
                SizeUtils.dp2px(20f)
            )
        )
        // A tap goes to handleItemClick. A long press does nothing.
        adapter.setDataItemClickedListener(object :
            NerfListAdapter.DataItemClickedListener {
            override fun clicked(position: Int, data: NerfInfo) {
                handleItemClick(position, data)
            }

            override fun onLongClick(pressedIndex: Int) {

            }
        })
    }

    override val isUseLazyLoad: Boolean get() {
        return useLazyLoad
    }

    override fun initDataAfterSetLayout() {
    }


    override fun onRestart() {

    }


    override fun onResume() {
        super.onResume()
    }

    override fun initObservable() {
        super.initObservable()
        // Any post on this key clears the list, shows loading and pulls again with searchKeyword
        // and taskType. The Int payload is not read.
        LiveEventBus.get("EVENT_DEV_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java)
            .observe(this) {
                Log.i(TAG, "initObservable: trace收到更新的消息")
                adapter.setNewInstance(mutableListOf<NerfInfo>())
                changeStatusViewToLoading()
                mViewModel.pullTaskList(
                    ::onPullFailed,
                    ::onTaskListLoaded,
                    searchKeyword,
                    taskType
                )
            }
        // Load-more pages are appended to the current data, not swapped in.
        mViewModel.dataLoadedMoreEvent.observeInFragment(this) { data ->
            changeStatusViewToNormal()
            mViewModel.defaultEvent.changeViewToNormalEvent.postValue(true)
            adapter.addData(data)
        }
        // The operator dialog gets two callbacks. The first edits the name and label; the second
        // opens the properties screen with taskId and coverPath.
        adapter.setDataItemOperateListener(object : NerfListAdapter.DataItemOperateListener {
            override fun operate(position: Int, dataItem: NerfInfo) {
                T3DGSOperatorDialog(
                    mContext,
                    dataItem,
                    {
                        showEditNameDialog(dataItem)
                    }, {
                        navigateToProperties(dataItem)
                    },
                    position
                ).show()
            }

            private fun showEditNameDialog(info: NerfInfo) {
                DialogNerfEditNameAndLabel(
                    requireActivity(),
                    info
                ).show()
            }

            private fun navigateToProperties(info: NerfInfo) {
                RouterModuleModel.naviToModel3DGSOrNerfPropertiesActivity(
                    mContext,
                    info.taskId,
                    info.coverPath
                )
            }
        })
    }


    override fun retryWhenStatusError() {
    }

    /**
     * Uses the view-model overload that takes a refresh flag and has no result callbacks. It is
     * passed as the close action of the queue progress dialog.
     */
    private fun pullTasks(refresh: Boolean) {
        mViewModel.pullTaskList(refresh, taskType)
    }

    /**
     * Chooses by status: 0 shows a blue processing tip, 1 a red failure tip, 2 opens the result, 3
     * the queue progress dialog. Any other status does nothing.
     */
    private fun handleItemClick(position: Int, info: NerfInfo) {
        when (info.status) {
            0 -> {
                CommonTipsDialog(mContext).run {
                    show(
                        com.belnovik.libcore.R.mipmap.tips_blue_icon,
                        com.belnovik.libcore.R.mipmap.tips_blue_bg,
                        mContext.getString(com.belnovik.libcore.R.string.item_model_list_status_processing),
                        mContext.getString(com.belnovik.libcore.R.string.model_item_processing_hint)
                    )
                }
            }

            1 -> {
                //重建失败
                CommonTipsDialog(mContext).run {
                    show(
                        com.belnovik.libcore.R.mipmap.tips_red_icon,
                        com.belnovik.libcore.R.mipmap.tips_red_bg,
                        mContext.getString(com.belnovik.libcore.R.string.common_process_failed),
                        mContext.getString(
                            com.belnovik.libcore.R.string.processing_failed_des
                        )
                    )
                }
            }

            2 -> {
                // For a finished task, property 1 opens the export-result screen. Property 2 opens
                // a web viewer whose URL carries taskId and flags set to 0, along with the whole
                // NerfInfo as Gson JSON. Other values do nothing.
                when (info.property) {
                    1 -> {
                        //nerf
                        RouterModuleModel.naviToDevNerfExportResultActivity(
                            ActivityUtils.getTopActivity(),
                            info.taskId,
                            info.name
                        )
                    }

                    2 -> {
                        //3dgs
                        val url =
                            "https://www.share-host.example/share/3dgs?taskId=${info.taskId}&show_btn=0&show_name=0"
                        Log.i(TAG, "trace 跳转到url:$url")
                        RouterModuleModel.naviToWebView3dgsActivity(
                            ActivityUtils.getTopActivity(),
                            info.taskId,
                            url,
                            Gson().toJson(info),
                            info.name
                        )
                    }
                }
            }

            3 -> {
                NerfQueueProgressDialog(mContext, info.taskId) {
                    pullTasks(true)
                }.show()
            }
        }
    }


    /**
     * The keyword is stored before the request so that a later delete refresh uses it. Clearing
     * the adapter first keeps old results off screen while loading.
     */
    fun search(inputStr: String) {
        searchKeyword = inputStr
        adapter.setNewInstance(mutableListOf<NerfInfo>())
        changeStatusViewToLoading()
        mViewModel.pullTaskList(::onSearchFailed, ::onSearchLoaded, inputStr, taskType)
    }

    /**
     * A failed search shows the empty state through the default event; the error view is not used
     * here.
     */
    private fun onSearchFailed() {
        mViewModel.defaultEvent.changeViewToEmptyEvent.postValue(true)
    }

    /**
     * An empty records list shows the overlay. Otherwise the normal state is posted and the
     * records replace the adapter data.
     */
    private fun onSearchLoaded(it: PageData<NerfInfo>) {
        if (it.records.isEmpty()) {
            showEmptyView()
        } else {
            mViewModel.defaultEvent.changeViewToNormalEvent.postValue(true)
            adapter.setNewInstance(it.records as MutableList<NerfInfo>)
        }
    }

    /**
     * A view tagged "Empty" that an earlier call added is removed first, so repeated empty results
     * don't stack overlays. The removal sits in runCatching, so a failure there does not stop the
     * new overlay being added.
     */
    private fun showEmptyView() {
        changeStatusViewToEmpty()
        runCatching {
            val remove = mBinding.contentLayout.findViewWithTag<View>("Empty")
            mBinding.contentLayout.removeView(remove)
        }
        emptyBigView?.tag = "Empty"
        val layoutParam =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        layoutParam.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        // With both sides tied to the parent and a 120dp top margin, the overlay fills the area
        // below that margin.
        layoutParam.topMargin = SizeUtils.dp2px(120f)
        // Returning true consumes every touch, so taps never reach the list underneath.
        emptyBigView?.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        // Lookups are wrapped so a layout without these ids skips the button setup instead of
        // throwing.
        runCatching {
            val root = emptyBigView?.findViewById<ConstraintLayout>(R.id.fragment_empty_big)
            root?.visible()
            val emptyBtn = root?.findViewById<RTextView>(R.id.big_empty_btn)
            emptyBtn?.setOnClickListener {
                // The button only posts an event. Home observes
                // SHOW_CREATE_DIALOG_AND_ROTATION and opens the create chooser over this screen.
                LiveEventBus.get("SHOW_CREATE_DIALOG_AND_ROTATION", Boolean::class.java)
                    .post(true)
            }
        }

        emptySmallView?.tag = "Empty"
        ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        emptySmallView?.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
        mBinding.contentLayout.addView(emptyBigView, layoutParam)
    }

    /**
     * A failed pull after a delete shows the empty state, the same as a failed search.
     */
    private fun onPullFailed() {
        mViewModel.defaultEvent.changeViewToEmptyEvent.postValue(true)
    }

    /**
     * The adapter is replaced before the check, so an empty result clears the old items, posts the
     * empty event and then adds the overlay.
     */
    private fun onTaskListLoaded(it: PageData<NerfInfo>) {
        adapter.setNewInstance(it.records as MutableList<NerfInfo>)
        if (it.records.isEmpty()) {
            mViewModel.defaultEvent.changeViewToEmptyEvent.postValue(true)
            showEmptyView()
        } else {
            mViewModel.defaultEvent.changeViewToNormalEvent.postValue(true)
        }
    }

    companion object {
        /**
         * Calls the no-argument constructor directly; no arguments are put in a Bundle.
         */
        fun newInstance(): ModelSearch3DGSResultFragment {
            return ModelSearch3DGSResultFragment()
        }

        /**
         * Returns a new adapter on each call. The lazy property calls it once per fragment.
         */
        private fun createAdapter(): NerfListAdapter = NerfListAdapter()


    }
}
