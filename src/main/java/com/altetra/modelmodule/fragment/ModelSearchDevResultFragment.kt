/*
 * Shows task search results in a list. The host calls searchResult with a query, which clears the
 * list, shows the loading state and asks HomeDevListViewModel.pullTaskList for results; its
 * callbacks fill the adapter and post empty or normal state events. A delete event on LiveEventBus
 * repeats the last query, and dataLoadedMoreEvent appends further rows. Tapping an item branches
 * on its status to navigate, open a queue-progress dialog that reloads, or show a hint dialog.
 */
package com.altetra.modelmodule.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.base.adapter.NerfListAdapter
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.NerfInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.DialogNerfEditNameAndLabel
import com.belnovik.libcore.widget.dialog.NerfOperatorDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.FragmentDraftSearchResultBinding
import com.altetra.modelmodule.dialog.NerfQueueProgressDialog
import com.altetra.modelmodule.vm.HomeDevListViewModel

import top.quanotra.mkbaselib.utils.MKDarkModeUtils

/**
 * The constructor is public so the fragment manager can recreate it; code creates instances through getInstance.
 */
class ModelSearchDevResultFragment constructor() : KiriBaseMvvmFragment<HomeDevListViewModel, FragmentDraftSearchResultBinding>() {

    companion object {
        fun getInstance(): ModelSearchDevResultFragment {
            val fragment = ModelSearchDevResultFragment()
            return fragment
        }

    }

    /**
     * 列表适配器
     */
    val adapter by lazy {
        NerfListAdapter()
    }

    /**
     * Returns useLazyLoad, which starts false and is not reassigned in this class, so lazy loading
     * stays off.
     */
    override val isUseLazyLoad get() = useLazyLoad
    private var useLazyLoad = false

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_draft_search_result
    }
    override fun onRestart() {

    }

    override fun initRootStatusLayout(): View {
        return mBinding.root
    }
    override fun initObservable() {
        super.initObservable()
        // The Int payload is ignored; any delete event reruns the search using the current
        // inputStr, so the list matches the last query.
        LiveEventBus
            .get("EVENT_DEV_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java)
            .observe(this){
                Log.i(TAG, "initObservable: devuser收到更新的消息")
                // The list is emptied before the request so stale rows, including a deleted one,
                // are not shown while loading.
                adapter.setNewInstance(arrayListOf())
                changeStatusViewToLoading()
                mViewModel.pullTaskList(
                    {
                        mViewModel.defaultEvent.changeViewToEmptyEvent.postValue(true)
                    },
                    { netData: PageData<NerfInfo> ->
                        adapter.setNewInstance(netData.records as MutableList<NerfInfo>)
                        // An empty result switches to the empty view; otherwise to the normal
                        // view.
                        if (netData.records.isEmpty()) {
                            mViewModel.defaultEvent.changeViewToEmptyEvent.postValue(true)
                        } else {
                            mViewModel.defaultEvent.changeViewToNormalEvent.postValue(true)
                        }
                    },
                    inputStr,
                    2
                )
            }
        // Appends a further page to the rows already shown, and does not replace them; the !!
        // throws if a null list is posted.
        mViewModel.dataLoadedMoreEvent.observeInFragment(this) { netData: List<NerfInfo>? ->
            // 转换View
            changeStatusViewToNormal()
            mViewModel.defaultEvent.changeViewToNormalEvent.postValue(true)
            adapter.addData(netData!!)
        }
        // The operate action opens NerfOperatorDialog for the item, and its callback opens the
        // name-and-label editor for that same item.
        adapter.setDataItemOperateListener(object : NerfListAdapter.DataItemOperateListener{
            override fun operate(position: Int, dataItem: NerfInfo) {
                NerfOperatorDialog(mContext, dataItem, {
                    DialogNerfEditNameAndLabel(requireActivity(), dataItem).show()
                }, position).show()
            }
        })
    }

    /**
     * Starts empty until searchResult runs; the delete observer reads this field when the event
     * fires, not when it was registered.
     */
    private var inputStr:String = ""
    fun searchResult(inputStr:String) {
        this.inputStr = inputStr
        // Clears the rows and shows loading before the request, the same sequence as the delete
        // observer.
        adapter.setNewInstance(arrayListOf())
        changeStatusViewToLoading()
        mViewModel.pullTaskList(
            {
                mViewModel.defaultEvent.changeViewToEmptyEvent.postValue(true)
            },
            { netData: PageData<NerfInfo> ->
                mViewModel.defaultEvent.changeViewToNormalEvent.postValue(true)
                adapter.setNewInstance(netData.records as MutableList<NerfInfo>)
            },
            inputStr,
            2
        )
    }

    override fun initDataAfterSetLayout() {

    }

    override fun initViewAfterSetLayout() {
        mBinding.draftRvData.layoutManager = LinearLayoutManager(context)
        mBinding.draftRvData.adapter = adapter
        adapter.setDataItemClickedListener(object : NerfListAdapter.DataItemClickedListener{
            override fun clicked(position: Int, data: NerfInfo) {
                performClickModel(position, data)
            }

            override fun onLongClick(pressedIndex: Int) {

            }
        })
    }

    /**
     * Status 2 navigates to the export result screen and status 3 opens the queue-progress dialog;
     * every other status gets a hint dialog.
     */
    private fun performClickModel(position:Int, data: NerfInfo) {
        if(data.status == 2) {
            RouterModuleModel.naviToDevNerfExportResultActivity(requireContext(), data.taskId, data.name)
        } else if(data.status == 3) {
            NerfQueueProgressDialog(mContext, data.taskId,{
                // 刷新数据
                loadDataFromServer(true)
            }).show()

        } else {
            // Statuses 0, 1 and 4 get a hint string; any other status falls through to an empty
            // message.
            val content:String = when(data.status) {
                // 处理中
                0 -> {
                    getString(R.string.model_item_processing_hint)
                }
                // 任务提交失败  任务处理失败
                1,4 -> {
                    getString(R.string.model_item_failed_hint)
                }
                else -> ""
            }
            CommonHintDialog(mContext).show(
                content = content,
                confirmText = mContext.getString(R.string.ok),
                actionConfirm = {

                }
            )
        }
    }

    /**
     * Uses the pullTaskList overload that takes a refresh flag and does not pass inputStr.
     */
    private fun loadDataFromServer(isRefreshData:Boolean) {
        // 加载数据
        mViewModel.pullTaskList(isRefreshData, 2)
    }

    override fun retryWhenStatusError() {

    }

    override fun initImmersionBar() {
        // Dark status-bar icons are used only when the app is not in dark mode.
        ImmersionBar.with(this)
            .statusBarDarkFont(!MKDarkModeUtils.isDarkMode(mContext))
            .init()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so the status bar follows the current mode after returning to
        // this fragment.
        initImmersionBar()
    }
}
