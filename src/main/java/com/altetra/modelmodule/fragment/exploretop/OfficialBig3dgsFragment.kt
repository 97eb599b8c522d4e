/*
 * Shows official 3DGS models in a two-column grid, fetched from the view model in pages of 14,
 * with pull-to-refresh and load-more. On refresh, the new list is compared with a per-user cached
 * list and a shared cached list stored in SafeSPUtils, and the result is posted on LiveEventBus as
 * the new-tag flag. The first five items get the new mark, and trailing items get the leaving-soon
 * mark. Clicks are saved to ClickRecordStore on an IO coroutine, then updateClickedData reloads
 * the clicked map into the adapter and redraws the rows. updateList swaps in a fresh adapter, so
 * it calls bindListeners each time to reattach the refresh, click and load-more handlers.
 */
package com.altetra.modelmodule.fragment.exploretop

import com.altetra.modelmodule.adapter.OfficialModelAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.altetra.modelmodule.databinding.FragmentOfficialModel3dgsBigBinding as OfficialModel3dgsBigBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.room.old.entity.ClickOfficialModelParamEntity
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.ModelHomeModelBigViewModel
import java.util.stream.Collectors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.altetra.modelmodule.repository.ClickRecordStore
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.util.SafeSPUtils

@Route(path = "/moduleModel/moduleModelFragment/ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_BIG_3DGS_FRAGMENT")
class OfficialBig3dgsFragment : KiriBaseMvvmFragment<ModelHomeModelBigViewModel, OfficialModel3dgsBigBinding>(),
    IPageChangedEvent {

    /**
     * Reassigned by updateList, so handlers bound to an earlier instance stop applying to the
     * displayed list.
     */
    private var adapter = OfficialModelAdapter()
    /**
     * Page index passed to the view model with every request.
     */
    private var page = 1
    var displayMode = 1
    /**
     * These scopes are not tied to the view lifecycle and run until onDestroy cancels them; IO
     * work posts adapter load-more changes back through mainScope.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Set by loadData; the refresh observer runs the cache comparison only while this is true,
     * then clears it.
     */
    private var isRefreshing = true

    override fun initObservable() {
        super.initObservable()
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.OfficialThreeDGSModelListPage)
        mBinding.backView.setOnClickListener { finish() }
        // Appends a loaded page; when the view model reports no more data, it closes load-more and
        // flags the tail items.
        mViewModel.t3dgsDataLoadedMoreEvent.observeInFragment(this) { listTmp ->
            changeStatusViewToNormal()
            Log.i(
                TAG,
                "initObservable: jdoe,hasMore:${!mViewModel.t3dgsHasMoreData}, size:${adapter.data.size}, 获取到的数据:${
                    GsonUtils.toJson(
                        listTmp
                    )
                }"
            )
            adapter.addData(listTmp)
            if (!mViewModel.t3dgsHasMoreData) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.loadMoreEnd(true)
                adapter.loadMoreModule.isEnableLoadMore = false

                // Marks the last five items leaving soon, and only when there are at least five;
                // with 23 items, indices 18 to 22 are flagged and each is redrawn.
                adapter.data.forEachIndexed { index, t ->
                    val numPage = 5
                    if (adapter.data.size >= numPage) {
                        if (index >= adapter.data.size - numPage) {
                            t.apply {
                                isLeaveSoon = true
                            }
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        // Handles a first page or a pull-to-refresh result, which replaces the whole list.
        mViewModel.t3dgsDataLoadedRefreshEvent.observeInFragment(this) { listTmp ->
            if (isRefreshing) { // 判断是否是下拉刷新
                val cacheListJson =
                    SafeSPUtils.getString(
                        "CacheOfficialModel${UserInfoHelper.getUserInfo().email}",
                        "[]"
                    )
                val cacheListJsonOfOfficial =
                    SafeSPUtils.getString("CacheOfficialModel", "[]")
                val cacheList: MutableList<OfficialRecommendModelInfo> =
                    Gson().fromJson(
                        cacheListJson,
                        UserModelListTypeToken().type
                    )
                val cacheListOfOfficial: MutableList<OfficialRecommendModelInfo> =
                    Gson().fromJson(
                        cacheListJsonOfOfficial,
                        OfficialModelListTypeToken().type
                    )
                // Each check is true only when its cache is non-empty and every cached item is
                // found in the new list by equals; an empty cache counts as changed, so the flag
                // posted is true.
                val isUserListRefresh = cacheList.isNotEmpty() && cacheList.all { listTmp.contains(it) }
                val isOfficialListRefresh = cacheListOfOfficial.isNotEmpty() && cacheListOfOfficial.all { listTmp.contains(it) }
                if (isUserListRefresh && isOfficialListRefresh) {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
                } else {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(true)
                }

                // Only the per-user cache is overwritten here; the shared key is updated only in
                // changePage.
                SafeSPUtils.putValue(
                    "CacheOfficialModel${UserInfoHelper.getUserInfo().email}",
                    Gson().toJson(listTmp)
                )
                isRefreshing = false
            }

            if (listTmp.isEmpty()) {
                changeStatusViewToEmpty()
            } else {
                changeStatusViewToNormal()
                // 将前5项设置标签#new
                listTmp.forEachIndexed { index, t ->
                    val numPage = 5
                    if (index <= numPage - 1) {
                        t.apply {
                            isNew = true
                        }
                    }
                }
            }

            Log.i(TAG, "jdoe 上次的数量:${adapter.data.size},新的数量:${listTmp.size}")
            // updateList below replaces this adapter, so setNewInstance only affects the instance
            // that is about to be discarded.
            adapter.setNewInstance(listTmp as MutableList<OfficialRecommendModelInfo>?)

            // 刷新点击数据逻辑
            updateList(listTmp)

            // A list shorter than the page size of 14 means there is no further page, so load-more
            // is closed; the adapter calls are made on mainScope.
            ioScope.launch {
                if (listTmp.size < 14) {
                    mainScope.launch {
                        adapter.loadMoreModule.loadMoreComplete()
                        adapter.loadMoreModule.loadMoreEnd(true)
                        adapter.loadMoreModule.isEnableLoadMore = false
                    }
                }
            }
        }
        // Load-more is turned off while a pull-to-refresh runs, and is turned back on here when
        // the refresh ends.
        mViewModel.t3dgsRefreshEndEvent.observeInFragment(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            mBinding.refreshLayout.finishRefresh()
        }

        mViewModel.t3dgsLoadMoreEndEvent.observeInFragment(this) {
            mBinding.refreshLayout.setEnableLoadMore(true)
            adapter.loadMoreModule.loadMoreComplete()
        }

        // The final page was reached, so load-more is closed for good until the next refresh
        // enables it again.
        mViewModel.t3dgsLoadMoreFinishedEvent.observeInFragment(this) {
            mBinding.refreshLayout.setEnableLoadMore(true)
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        }

        // Loads the saved click state once at setup so clicked marks show on the first list.
        updateClickedData()
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_officialmodel_3dgs_big
    }

    override fun initViewAfterSetLayout() {
        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        mBinding.recyclerView.layoutManager = gridLayoutManager
    }

    override fun initDataAfterSetLayout() {
        loadData(true)
    }

    override fun initRootStatusLayout(): View {
        return mBinding.clRoot
    }

    override fun changeSmallAndBig(mode: Int) {

    }

    /**
     * Copies the per-user cache into the shared key, so the next refresh compares against it, and
     * posts false to clear the new tag.
     */
    override fun changePage() {
        SafeSPUtils.putValue(
            "CacheOfficialModel",
            SafeSPUtils.getString("CacheOfficialModel${UserInfoHelper.getUserInfo().email}", "[]")
        )
        LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
    }

    override fun initImmersionBar() {

    }

    /**
     * Requests 14 items per page; the error callback shows the error view. On refresh, the success
     * callback also calls updateList, the same as the refresh observer does.
     */
    private fun loadData(isRefresh: Boolean) {
        isRefreshing = isRefresh
        mViewModel.getOfficialPageList3dgs(14, page, 2, isRefreshing, {
            changeStatusViewToError()
        }) { it ->
            changeStatusViewToNormal()
            if (isRefreshing) {
                updateList(it)
            }
        }
    }

    /**
     * 更新列表数据
     */
    fun updateList(it: List<OfficialRecommendModelInfo>) {
        Log.i(TAG, "updateT3dgs: jdoe-更新3dgs数量:${it.size},数据:${GsonUtils.toJson(it)}")
        // Indices 0 to 4 are marked new, for any list length.
        it.forEachIndexed { index, officialRecommendModelInfo ->
            val newNum = 5
            if (index <= newNum - 1) {
                officialRecommendModelInfo.isNew = true
            }
        }

        // Only for a short, non-empty list: an index is flagged when it is at least 5 and greater
        // than size minus 5. With size 10, indices 6 to 9 are flagged; with size 6, only index 5;
        // with size 4, none; with 14 or more, this block is skipped.
        if (it.isNotEmpty() && it.size < 14) {
            it.forEachIndexed { index, officialRecommendModelInfo ->
                val newNum = 5
                if (index >= newNum) {
                    if (index > (it.size - newNum)) {
                        officialRecommendModelInfo.isLeaveSoon = true
                    }
                }
            }
        }

        // A new adapter instance starts with a fresh load-more state, so the clicked map is
        // reapplied and the listeners are rebound below.
        val adapterTmp = OfficialModelAdapter()
        adapterTmp.setList(it)
        adapter = adapterTmp
        mBinding.recyclerView.adapter = adapter
        updateClickedData()

        bindListeners()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateClickedData() {
        // Reads the saved clicks on IO, waits 300 ms, then builds a clickedId to clicked map;
        // Collectors.toMap throws IllegalStateException if two records share a clickedId.
        ioScope.launch {
            val clickedModels = ClickRecordStore.getInstance().getClicked() // 直接从仓库读结果
            delay(300)
            ModelContent.clickedMap = clickedModels.stream().collect(
                Collectors.toMap(ClickOfficialModelParamEntity::clickedId, ClickOfficialModelParamEntity::clicked)
            )
            adapter.setClickedMap(ModelContent.clickedMap)
            // Redraws each row on the main thread so the new clicked state shows.
            mainScope.launch {
                for (index in adapter.data.indices) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Redraws every row when returning to this screen.
        adapter.notifyDataSetChanged()
    }

    fun bindListeners() {
        // Must run after each adapter swap, because all the handlers below are attached to the
        // current adapter instance.
        adapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()

        // Disables adapter load-more during the refresh; the refresh-end event turns it back on.
        mBinding.refreshLayout.setOnRefreshListener {
            isRefreshing = true
            adapter.loadMoreModule.isEnableLoadMore = false
            loadData(true)
        }

        adapter.setOnItemClickListener(object : OfficialModelAdapter.OnItemClick {
            override fun onItemClick(itemData: OfficialRecommendModelInfo) {
                SensorsHelper.officialModelClick(
                    itemData.id.toString(), itemData.name
                )

                // The save runs inside runCatching, so a failure does not stop the 500 ms wait and
                // the clicked-map reload that follow.
                ioScope.launch {
                    runCatching {
                        val currentTimeMillis = System.currentTimeMillis()
                        val clickedId = itemData.id
                        Log.i("jdoe", "点击:${currentTimeMillis},clickedId:${clickedId}")
                        val clickModelParamEntity =
                            ClickOfficialModelParamEntity(currentTimeMillis, clickedId, true, currentTimeMillis)
                        ClickRecordStore.getInstance().saveClick(clickedId, clickModelParamEntity)
                    }

                    delay(500)
                    updateClickedData()
                }
                // Any click clears the new tag.
                LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)

                // The model id is placed in the share page query, and the flags hide the button
                // and the name.
                val url =
                    "https://www.scanapp.example/share/3dgs?id=${itemData.id}&show_btn=0&show_name=0"
                Log.i(TAG, "clicked: 跳转的链接url:$url")
                RouterModuleModel.naviToWebView3dgsActivity(
                    ActivityUtils.getTopActivity(),
                    "${itemData.id}",
                    url,
                    itemData.name,
                    itemData.createTime,
                    true
                )
            }
        })
        // Turns off the refresh layout's own load-more while a page loads; the load-more end and
        // finished events turn it back on.
        adapter.loadMoreModule.setOnLoadMoreListener {
            mBinding.refreshLayout.setEnableLoadMore(false)
            loadData(false)
        }
    }

    /**
     * Cancels both scopes so pending IO and UI work does not touch the views after destroy.
     */
    override fun onDestroy() {
        ioScope.cancel()
        mainScope.cancel()
        super.onDestroy()
    }

    override fun onRestart() {

    }

    /**
     * Shows the loading view and starts over from a refresh.
     */
    override fun retryWhenStatusError() {
        changeStatusViewToLoading()
        loadData(true)
    }

    /**
     * Type token that lets Gson read the cached JSON arrays as lists of
     * OfficialRecommendModelInfo.
     */
    class UserModelListTypeToken : TypeToken<List<OfficialRecommendModelInfo>>()

    class OfficialModelListTypeToken : TypeToken<List<OfficialRecommendModelInfo>>()
}
