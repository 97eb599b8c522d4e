/*
 * Shows official mesh models in a two-column grid with pull-to-refresh and paged load-more, driven
 * by events from ModelHomeModelBigViewModel. A request goes out through requestMeshList, and the
 * observers in initObservable turn the view model's refresh, load-more and end events into adapter
 * contents, isNew and isLeaveSoon flags, and refresh or load-more enable states. On a first-page
 * result, the list is compared with cached lists in SafeSPUtils to decide whether the new-tag
 * event carries true or false. Click records from ClickRecordStore are reloaded on an IO coroutine
 * and pushed into the adapter so clicked items are redrawn.
 */
package com.altetra.modelmodule.fragment.exploretop

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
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
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.vm.ModelHomeModelBigViewModel
import com.altetra.modelmodule.databinding.FragmentOfficialModelMeshBigBinding as FragmentOfficialMeshBigBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.altetra.modelmodule.adapter.OfficialBigMeshAdapter
import com.altetra.modelmodule.repository.ClickRecordStore
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration
import java.util.stream.Collectors
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.util.SafeSPUtils

/**
 * Registered with ARouter under this path; the host calls changePage and changeSmallAndBig on it
 * through IPageChangedEvent.
 */
@Route(path = "/moduleModel/moduleModelFragment/ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_BIG_MESH_FRAGMENT")
class OfficialBigMeshFragment : KiriBaseMvvmFragment<ModelHomeModelBigViewModel, FragmentOfficialMeshBigBinding>(),
    IPageChangedEvent {

    /**
     * Page index passed to getOfficialPageListMesh with every request.
     */
    private var pageNumber = 1
    /**
     * updateMesh replaces this with a fresh adapter on each call, so listeners and click states
     * have to be applied again to the new instance.
     */
    private var adapter = OfficialBigMeshAdapter()

    var currentPage = 1

    /**
     * Both scopes belong to this fragment and are cancelled in onDestroy; click records are read
     * and written in ioScope, and adapter notifications are posted back through mainScope.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set by each request; the refresh observer runs the cache comparison only while it is true
     * and then clears it, and onRequestSuccess rebuilds the list only while it is still set.
     */
    private var isFirstPage = true

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_officialmodel_mesh_big
    }

    override fun initDataAfterSetLayout() {
        // The first load counts as a refresh, so the cache comparison and isNew marking run for
        // it.
        requestMeshList(true)
    }

    private fun onRequestSuccess(data: List<OfficialRecommendModelInfo>) {
        changeStatusViewToNormal()
        if (isFirstPage) updateMesh(data)
    }

    private fun onRequestError() {
        changeStatusViewToError()
    }

    private fun requestMeshList(isRefresh: Boolean) {
        isFirstPage = isRefresh
        // Asks for 14 items per page, and the 14 is also the threshold that the refresh observer
        // and updateMesh use to decide there is no further page. A failure shows the error status
        // view, from which retryWhenStatusError starts a new refresh.
        mViewModel.getOfficialPageListMesh(14, pageNumber, 1, isFirstPage, {
            onRequestError()
        },{
            onRequestSuccess(it)
        })
    }


    override fun initImmersionBar() {}
    @SuppressLint("NotifyDataSetChanged")
    override fun initObservable() {
        super.initObservable()
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.OfficialMeshModelListPage)
        mBinding.backView.setOnClickListener {

            finish()
        }

        mViewModel.meshDataLoadedMoreEvent.observeInFragment(this) {
            changeStatusViewToNormal()
            adapter.addData(it)
            Log.i(TAG, "initObservable: jdoe 获取到的数据 hasMore:${!mViewModel.meshHasMoreData},size:${adapter.data.size},data:${GsonUtils.toJson(it)}")
            // With no further pages, load-more is switched off and the last five items of the
            // whole list get isLeaveSoon: with 20 items, indices 15 to 19 are marked, and with
            // fewer than 5 items nothing is.
            if (!mViewModel.meshHasMoreData) {
                adapter.loadMoreModule.loadMoreComplete()

                adapter.loadMoreModule.enableLoadMoreEndClick = true
                adapter.loadMoreModule.isEnableLoadMore = false

                // 标记最后5个
                adapter.data.forEachIndexed { index, model ->
                    if (adapter.data.size >= 5 && index >= adapter.data.size - 5) {
                        model.isLeaveSoon = true
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }

        mViewModel.meshDataLoadedRefreshEvent.observeInFragment(this) {
            Log.i(TAG, "initObservable: jdoe-收到数据${isFirstPage}:${GsonUtils.toJson(it)}")
            if (isFirstPage) {
                // The email-keyed cache holds the last first page seen by this user, and the plain
                // key holds the copy that changePage saves when the page is left.
                val recomment_oldList = SafeSPUtils.getString("CacheOfficialModel${UserInfoHelper.userInfo.email}", "[]")
                val my_oldList = SafeSPUtils.getString("CacheOfficialModel", "[]")
                val recomment_oldListJson: List<OfficialRecommendModelInfo> = Gson().fromJson(
                    recomment_oldList, object : TypeToken<List<OfficialRecommendModelInfo>>() {}.type
                )

                val my_oldListJson: List<OfficialRecommendModelInfo> = Gson().fromJson(
                    my_oldList, object : TypeToken<List<OfficialRecommendModelInfo>>() {}.type
                )
                // A cache matches only when it is non-empty and every cached model is found in the
                // new list by equals; extra models in the new list do not break the match.
                val recommentDataExist = recomment_oldListJson.isNotEmpty() && recomment_oldListJson.all { old -> old in it }

                val myDataExist = my_oldListJson.isNotEmpty() && my_oldListJson.all { old -> old in it }
                // The new-tag event is false only when both caches match; an empty cache, as on
                // first use, makes it true.
                if (recommentDataExist && myDataExist) {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
                } else {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(true)
                }

                // The email-keyed cache always becomes the latest first page, so the next refresh
                // compares against it.
                SafeSPUtils.putValue("CacheOfficialModel${UserInfoHelper.userInfo.email}", Gson().toJson(it))
                isFirstPage = false
            }

            if (it.isEmpty()) {
                changeStatusViewToEmpty()
            } else {
                changeStatusViewToNormal()

                // 标记前5个
                it.forEachIndexed { index, model ->
                    if (index <= 4) model.isNew = true
                }
            }


            Log.i(TAG, "jdoe 上次的数量:${adapter.data.size},新的数量:${it.size}")
            // The same list goes into this adapter and then into updateMesh, which installs a new
            // adapter over it, so the load-more settings below land on the adapter that updateMesh
            // installed.
            adapter.setNewInstance(it as MutableList<OfficialRecommendModelInfo>)

            updateMesh(it)
            // Fewer than 14 items means the first page is also the last, so load-more is disabled
            // at once.
            if (it.size < 14) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.enableLoadMoreEndClick = true
                adapter.loadMoreModule.isEnableLoadMore = false
            }
        }

        // A refresh has ended, so load-more, which onRefresh turned off, is allowed again.
        mViewModel.meshRefreshEndEvent.observeInFragment(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            mBinding.refreshLayout.finishRefresh()
        }

        // Unlocks the pull-to-refresh that onLoadMore locked.
        mViewModel.meshLoadMoreEndEvent.observeInFragment(this) {
            mBinding.refreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.loadMoreComplete()
        }

        // No more pages: unlocks refresh and disables further load-more.
        mViewModel.meshLoadMoreFinishedEvent.observeInFragment(this) {
            mBinding.refreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.enableLoadMoreEndClick = true
            adapter.loadMoreModule.isEnableLoadMore = false
        }


        // Loads the stored click states once, when the observers are set up.
        updateClickedData()
    }


    override fun initRootStatusLayout(): View {
        return mBinding.clRoot
    }

    private fun updateMesh(list: List<OfficialRecommendModelInfo>) {

        Log.i(TAG, "updateMesh:jdoe-更新mesh数量:${list.size},数据:${GsonUtils.toJson(list)}")

        // Marks indexes 0 to 4 as new; the refresh observer sets the same flag, so either path
        // yields it.
        list.forEachIndexed { index, model ->
            if (index <= 4) model.isNew = true
        }


        // 标记最后5个
        if (list.isNotEmpty() && list.size < 14) {
            list.forEachIndexed { index, model ->
                if (index >= 5 && index >= list.size - 5) {
                    model.isLeaveSoon = true
                }
            }
        }

        val recycler = mBinding.recyclerView
        // A new layout manager and adapter are installed on every call, while the item decoration
        // added in initViewAfterSetLayout stays on the RecyclerView.
        recycler.layoutManager = GridLayoutManager(mContext, 2)
        val meshAdapter = OfficialBigMeshAdapter()

        meshAdapter.setList(list)
        adapter = meshAdapter
        recycler.adapter = meshAdapter

        // The new adapter starts without click states or listeners, so both are applied again.
        updateClickedData()

        bindListeners()
    }

    /**
     * 绑定适配器/下拉刷新与点击事件
     */
    private fun bindListeners() {
        adapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()
        mBinding.refreshLayout.setOnRefreshListener { onRefresh() }
        adapter.setOnItemClickListener(object : OfficialBigMeshAdapter.OnItemClickListener {
            @SuppressLint("WrongConstant")
            override fun onItemClick(itemData: OfficialRecommendModelInfo) {
                SensorsHelper.officialModelClick(itemData.id.toString(), itemData.name)
                // The click record is written on IO, and runCatching swallows a failed save; after
                // a 500 ms wait, the reload applies the new state to the adapter.
                ioScope.launch {
                    runCatching {
                        val clickTime = System.currentTimeMillis()
                        val clickedId = itemData.id
                        Log.i("jdoe", "点击:$clickTime,clickedId:$clickedId")
                        val clickOfficialModelParamEntity = ClickOfficialModelParamEntity(
                            clickTime,
                            clickedId,
                            true,
                            clickTime
                        )
                        ClickRecordStore.getInstance().saveClick(
                            clickedId,
                            clickOfficialModelParamEntity
                        )
                    }
                    kotlinx.coroutines.delay(500)
                    updateClickedData()
                }
                // Clears the new tag at once, whether or not the save succeeds.
                LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
                // Opens the glTF preview, building the model URL by formatting GltfConstant.URL
                // with the id.
                RouterModuleModel.naviToModePreviewGltfActivity(
                    mContext,
                    itemData.id.toString(),
                    String.format(GltfConstant.URL, itemData.id),
                    itemData.name,
                    itemData.createTime,
                    null,
                    true
                )
            }

        })

        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        isFirstPage = true
        // Load-more stays off during the refresh until meshRefreshEndEvent turns it back on.
        adapter.loadMoreModule.isEnableLoadMore = false
        requestMeshList(true)
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        // Pull-to-refresh stays locked during a load-more until the load-more end events unlock
        // it.
        mBinding.refreshLayout.setEnableRefresh(false)
        requestMeshList(false)
    }


    override fun changePage() {
        // Copies the email-keyed cache into the plain key, so on the next refresh both caches hold
        // the same list and the tag turns true only if some of those models are missing from the
        // fresh list.
        SafeSPUtils.putValue("CacheOfficialModel", SafeSPUtils.getString("CacheOfficialModel${UserInfoHelper.userInfo.email}", "[]"))
        LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
    }
    override fun changeSmallAndBig(type: Int) {

    }
    /** 回显点击状态到 adapter */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateClickedData() {
        // Reads all click records on IO, waits 300 ms, then maps each clickedId to whether clicked
        // is true. Collectors.toMap expects one record per clickedId and throws on a duplicate
        // key. The map is also stored in ModelContent.clickedMap, and every row is redrawn on the
        // main thread.
        ioScope.launch {
            val list = ClickRecordStore.getInstance().getClicked()
            kotlinx.coroutines.delay(300)
            val clickStates = list.stream().collect(
                Collectors.toMap(
                    { entity: ClickOfficialModelParamEntity -> entity.clickedId },
                    { entity: ClickOfficialModelParamEntity -> entity.clicked == true }
                )
            )
            ModelContent.clickedMap = clickStates

            adapter.setClickedMap(ModelContent.clickedMap)
            mainScope.launch {
                for (i in adapter.data.indices) {
                    adapter.notifyItemChanged(i)
                }
            }


        }
    }

    override fun initViewAfterSetLayout() {
        // Two columns with 8 dp item spacing; updateMesh later swaps the layout manager but keeps
        // this decoration.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(2, SizeUtils.dp2px(8f), false)
        )

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Redraws every row on return, for example from the preview a click opened, so changed
        // click states show.
        adapter.notifyDataSetChanged()
    }

    override fun onRestart() {

    }

    override fun onDestroy() {
        // Cancelling both scopes stops pending click saves and reloads.
        ioScope.cancel()
        mainScope.cancel()
        super.onDestroy()
    }

    override fun retryWhenStatusError() {
        // Shows loading and restarts from the first page as a refresh.
        changeStatusViewToLoading()
        requestMeshList(true)
    }
}
