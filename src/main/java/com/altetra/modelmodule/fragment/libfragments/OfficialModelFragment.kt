/*
 * Shows two horizontal lists of official models, a mesh list and a 3dgs list, fed by
 * ModelHomeModelFavoriteViewModel events, above a ViewPager of explore media pages with a dot
 * indicator. initObservable schedules the adapter and observer setup onto the main thread, and
 * initDataAfterSetLayout calls refreshAll to request each list. initViewAfterSetLayout asks for
 * explore data, which reaches handleExplore and then updateViews. Refresh events compare each
 * fetched list with JSON caches in SafeSPUtils and post a Boolean on
 * "EVENT_REFRESH_OFFICIAL_NEW_TAG"; onResume and changePage copy the per-email caches into the
 * shared keys and post false. Two coroutine scopes carry UI work, and onDestroyView cancels their
 * children.
 */
package com.altetra.modelmodule.fragment.libfragments

import com.altetra.modelmodule.adapter.ModelAdapter
import com.gyf.immersionbar.ImmersionBar
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.MultiMediaType
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.room.bean.PosterBean
import com.altetra.modelmodule.R
import com.altetra.modelmodule.fragment.exploretop.ExploreImgItemFragment
import com.altetra.modelmodule.fragment.exploretop.ExploreVideoItemFragment
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.vm.ModelHomeModelFavoriteViewModel
import com.altetra.othermodule.fragment.child.homeinformation.QuestionnaireFragment
import com.altetra.othermodule.fragment.child.homeinformation.SpecialVideoFragment
import com.altetra.othermodule.widget.BlackPointView
import com.altetra.modelmodule.databinding.FragmentOfficialModelBinding as OfficialModelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import me.dkzwm.widget.srl.SmoothRefreshLayout
import top.quanotra.mkbaselib.base.adapter.ViewPagerFragmentStatePagerAdapter
import top.quanotra.mkbaselib.ext.view.invisible
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.util.SafeSPUtils

/**
 * @des 官方模型
 */
class OfficialModelFragment : KiriBaseMvvmFragment<ModelHomeModelFavoriteViewModel, OfficialModelBinding>()
    , IPageChangedEvent {

    /**
     * Set to true by onPause; onResume consumes it once, calling refreshMesh and clearing it, so
     * every resume after a pause redraws both lists.
     */
    var needRefresh = false

    /**
     * Created only while null, so updateViews builds the pager adapter on its first call and
     * reuses it on later calls.
     */
    private var pagerAdapter: ViewPagerFragmentStatePagerAdapter? = null

    /**
     * The scope itself is never cancelled; only its children are cancelled in onDestroyView, so
     * later launches still run.
     */
    internal val mainScope = CoroutineScope(Dispatchers.Main)

    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Two separate ModelAdapter instances keep the mesh and 3dgs data, click handling and
     * load-more state apart.
     */
    internal val meshAdapter by lazy { ModelAdapter() }//官方模型的adapter
    internal val t3dgsAdapter by lazy { ModelAdapter() } //所有3dgs的adapter
    private var fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Page number passed as the page argument by loadMesh.
     */
    private var meshPage = 1
    /**
     * Page number passed as the page argument by load3dgs.
     */
    private var t3dgsPage = 1

    /**
     * While true, the next mesh refresh event compares the fetched list with the caches and
     * rewrites the per-user cache, then sets this to false. It is also passed to
     * getOfficialPageListMesh. Pull-down refresh and refreshAll(true) set it to true; the
     * adapter's load-more listener sets it to false.
     */
    private var meshFirstLoad = true

    /**
     * The 3dgs counterpart of meshFirstLoad. refreshAll does not touch it, so it keeps its current
     * value there.
     */
    private var t3dgsFirstLoad = true

    /**
     * Added to pointContainer in initViewAfterSetLayout; updateViews calls start with the last
     * page index and changePoint on each page selection.
     */
    private val blackPoint by lazy { BlackPointView(mContext) } //黑色小圆点

    /**
     * 设置3dgs模型的adapter
     */
    private fun setup3dgsAdapter() {
        // Footer view that the adapter's load-more module shows at the end of the horizontal list.
        t3dgsAdapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()

        mBinding.rv3dgs.run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = t3dgsAdapter
        }

        //下拉刷新和上拉加载的监听
        mBinding.srl3dgs.run {
            // onLoadingMore calls load3dgs without changing t3dgsFirstLoad, so the cache
            // comparison keeps whatever state the flag already has.
            setOnRefreshListener(object : SmoothRefreshLayout.OnRefreshListener {
                override fun onLoadingMore() {
                    load3dgs()
                }

                override fun onRefreshing() {
                    // The flag is set to true again before reloading so a pull-down refresh
                    // repeats the cache comparison. Calling onLoadingMore() reloads without doing this.
                    t3dgsFirstLoad = true
                    // Load-more stays off until t3dgsRefreshEndEvent turns it back on, so the list
                    // footer cannot start a second load while the refresh is running.
                    t3dgsAdapter.loadMoreModule.isEnableLoadMore = false
                    load3dgs()
                }
            })
        }

        // A load-more page is appended to the current data. When the view model reports
        // t3dgsHasMoreData as false, the footer is completed, marked as ended and disabled, so no
        // further page is requested.
        mViewModel.t3dgsDataLoadedMoreEvent.observeInFragment(this, Observer {
            changeStatusViewToNormal()
            Log.i(TAG, "initObservable: jdoe 获取到的数据:${GsonUtils.toJson(it)}")
            t3dgsAdapter.addData(it)
            if (!mViewModel.t3dgsHasMoreData) {
                t3dgsAdapter.loadMoreModule.loadMoreComplete()
                t3dgsAdapter.loadMoreModule.loadMoreEnd(true)
                t3dgsAdapter.loadMoreModule.isEnableLoadMore = false
            }
            mainScope.launch {
                init3dgsSaveModels(it)
            }
        })
        //刷新数据的逻辑
        mViewModel.t3dgsDataLoadedRefreshEvent.observeInFragment(this, Observer { list ->
            if (t3dgsFirstLoad) {
                // Two caches are read: a per-user key made of the prefix plus the user's email,
                // and the shared key without the email. A missing value falls back to "[]", which
                // parses to an empty list.
                val cacheData3dgs: List<OfficialRecommendModelInfo> = Gson().fromJson(SafeSPUtils.getString("CacheOfficialModel3dgs" + UserInfoHelper.getUserInfo().email,"[]"), object : TypeToken<List<OfficialRecommendModelInfo>>() {}.type)
                val cacheData: List<OfficialRecommendModelInfo> = Gson().fromJson(SafeSPUtils.getString("CacheOfficialModel3dgs","[]"), object : TypeToken<List<OfficialRecommendModelInfo>>() {}.type)

                // Each check is false for an empty cache, so a first run with no cache posts true.
                // Otherwise every cached item must be found in the new list by equals. For
                // example, cache [A,B] and list [A,B,C] gives true; cache [A,D] gives false.
                val isCacheContainedInList3dgs = cacheData3dgs.isNotEmpty() && cacheData3dgs.all { it in list }
                val isCacheContainedInList = cacheData.isNotEmpty() && cacheData.all { it in list }

                // The result is false, clearing the tag, only when both caches are non-empty and
                // fully contained in the new list; any other result posts true.
                if (isCacheContainedInList && isCacheContainedInList3dgs) {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
                } else {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(true)
                }
                // Only the per-user cache is overwritten here. The shared key changes only when
                // onResume copies the per-user value into it.
                SafeSPUtils.putValue("CacheOfficialModel3dgs" + UserInfoHelper.getUserInfo().email,Gson().toJson(list))
                t3dgsFirstLoad = false
            }
            // An empty page switches the fragment's status view to empty.
            if (list.isEmpty()) {
                changeStatusViewToEmpty()
            } else {
                changeStatusViewToNormal()
                //自己添加newTag
                list.forEachIndexed { index, officialOurely ->
                    if (index <= 4) {
                        officialOurely.isFiveNew = true
                    }
                }
            }

            Log.i(TAG,"jdoe 上次的数量:${t3dgsAdapter.data.size},新的数量:${list.size}")
            t3dgsAdapter.setNewInstance(list as MutableList<OfficialRecommendModelInfo>)

            // updateT3dgs flags the same items again, adds isLeaveSoon for short lists and calls
            // setList, so the adapter ends up holding this same list.
            updateT3dgs(list)
            mainScope.launch {
                init3dgsSaveAndLoadMore(list, this@OfficialModelFragment)
            }
        })

        // Re-enables the load-more that onRefreshing disabled.
        mViewModel.t3dgsRefreshEndEvent.observeInFragment(this, Observer {
            t3dgsAdapter.loadMoreModule.isEnableLoadMore = true
        })
        // Ends the footer's loading state while keeping load-more available for the next page.
        mViewModel.t3dgsLoadMoreEndEvent.observeInFragment(this, Observer {
            t3dgsAdapter.loadMoreModule.loadMoreComplete()
        })
        // No further pages: the footer shows its end state and load-more stops.
        mViewModel.t3dgsLoadMoreFinishedEvent.observeInFragment(this, Observer {
            t3dgsAdapter.loadMoreModule.loadMoreEnd(true)
            t3dgsAdapter.loadMoreModule.isEnableLoadMore = false
        })

        t3dgsAdapter.setOnItemClickListener(object : ModelAdapter.ItemClickListener {
            // Records the click, posts false to clear the new tag, then opens a web view for the
            // item's id with the top activity as the context.
            override fun onItemClick(itemData: OfficialRecommendModelInfo) {
                SensorsHelper.officialModelClick(itemData.id.toString(), itemData.name)
                mainScope.launch {
                    init3dgsRecordClick(this@OfficialModelFragment, itemData)
                }
                LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
                val url = "https://www.app.example/share/3dgs?id=${itemData.id}&show_btn=0&show_name=0"
                Log.i(TAG, "clicked: 跳转的链接url:${url}")
                RouterModuleModel.naviToWebView3dgsActivity(ActivityUtils.getTopActivity(), itemData.id.toString(), url, itemData.name, itemData.createTime,true)
            }
        })


        // Paging through the footer sets the flag to false, so appended pages never trigger the
        // cache comparison or overwrite the cache.
        t3dgsAdapter.loadMoreModule.setOnLoadMoreListener {
            t3dgsFirstLoad = false
            load3dgs()
        }

    }


    /**
     * 设置网格模型adapter
     */
    private fun setupMeshAdapter() {
        // Footer view for the mesh list's load-more module, matching the 3dgs setup.
        meshAdapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()

        mBinding.rvMesh.run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = meshAdapter
        }

        //下拉刷新和上拉加载的监听
        mBinding.srlMesh.run {
            // Same refresh wiring as the 3dgs list; onLoadingMore reloads without changing
            // meshFirstLoad.
            setOnRefreshListener(object : SmoothRefreshLayout.OnRefreshListener {
                override fun onLoadingMore() {
                    loadMesh()
                }

                override fun onRefreshing() {
                    // The flag is set to true again before reloading so a pull-down refresh
                    // repeats the cache comparison. Calling onLoadingMore() reloads without doing this.
                    meshFirstLoad = true
                    // Load-more stays off until meshRefreshEndEvent re-enables it.
                    meshAdapter.loadMoreModule.isEnableLoadMore = false
                    loadMesh()
                }
            })
        }

        mViewModel.meshDataLoadedMoreEvent.observeInFragment(this, Observer {
            changeStatusViewToNormal()
            Log.i(TAG, "initObservable: jdoe 获取到的数据:${GsonUtils.toJson(it)}")
            meshAdapter.addData(it)

            // Once the last page has arrived, the last five items across all loaded data get
            // isLeaveSoon, but only when at least five items exist. For 23 items, indices 18 to 22
            // are flagged, and each flagged row is redrawn through notifyItemChanged.
            if (!mViewModel.meshHasMoreData) {
                meshAdapter.loadMoreModule.loadMoreComplete()
                meshAdapter.loadMoreModule.loadMoreEnd(true)
                meshAdapter.loadMoreModule.isEnableLoadMore = false
                //末尾的模型标记为即将下架
                meshAdapter.data.forEachIndexed { index, officialOurely ->
                    if (meshAdapter.data.size >= 5 && index >= meshAdapter.data.size - 5) {
                        officialOurely.isLeaveSoon = true
                        meshAdapter.notifyItemChanged(index)
                    }
                }

            }
            mainScope.launch {
                initMeshSaveModels(it)
            }
        })
        //刷新数据的逻辑
        mViewModel.meshDataLoadedRefreshEvent.observeInFragment(this, Observer { list ->
            if (meshFirstLoad) {
                // Same cache comparison as the 3dgs list but under the mesh prefix; the per-user
                // key again adds the user's email, and a missing value parses as an empty list.
                val cacheData3dgs: List<OfficialRecommendModelInfo> = Gson().fromJson(SafeSPUtils.getString("CacheOfficialModel" + UserInfoHelper.getUserInfo().email,"[]"), object : TypeToken<List<OfficialRecommendModelInfo>>() {}.type)
                val cacheData: List<OfficialRecommendModelInfo> = Gson().fromJson(SafeSPUtils.getString("CacheOfficialModel","[]"), object : TypeToken<List<OfficialRecommendModelInfo>>() {}.type)

                val isCacheContainedInList3dgs = cacheData3dgs.isNotEmpty() && cacheData3dgs.all { it in list }
                val isCacheContainedInList = cacheData.isNotEmpty() && cacheData.all { it in list }

                // The tag is cleared only when both caches are non-empty and every cached item
                // appears in the fetched list; anything else posts true.
                if (isCacheContainedInList && isCacheContainedInList3dgs) {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
                } else {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(true)
                }
                // Only the per-user mesh cache is rewritten here; changePage and onResume later
                // copy it into the shared key.
                SafeSPUtils.putValue("CacheOfficialModel" + UserInfoHelper.getUserInfo().email,Gson().toJson(list))
                meshFirstLoad = false
            }
            // An empty refresh page switches the status view to empty.
            if (list.isEmpty()) {
                changeStatusViewToEmpty()
            } else {
                changeStatusViewToNormal()
                //自己添加newTag
                list.forEachIndexed { index, officialOurely ->
                    if (index <= 4) {
                        officialOurely.isFiveNew = true
                    }
                }
            }

            Log.i(TAG,"jdoe 上次的数量:${meshAdapter.data.size},新的数量:${list.size}")
            meshAdapter.setNewInstance(list as MutableList<OfficialRecommendModelInfo>)
            mainScope.launch {
                initMeshSaveModelsAlt(list)
            }
            // 14 is the page size that loadMesh requests, so a shorter refresh page means nothing
            // follows. For example, 10 items end load-more at once, while 14 keep it open.
            if (list.size < 14) {
                meshAdapter.loadMoreModule.loadMoreComplete()
                meshAdapter.loadMoreModule.loadMoreEnd(true)
                meshAdapter.loadMoreModule.isEnableLoadMore = false
            }
        })

        // Re-enables the load-more that onRefreshing disabled.
        mViewModel.meshRefreshEndEvent.observeInFragment(this, Observer {
            meshAdapter.loadMoreModule.isEnableLoadMore = true
        })
        // Completes the current mesh load-more while keeping further pages possible.
        mViewModel.meshLoadMoreEndEvent.observeInFragment(this, Observer {
            meshAdapter.loadMoreModule.loadMoreComplete()
        })
        // The last mesh page has arrived, so the footer ends and load-more stops.
        mViewModel.meshLoadMoreFinishedEvent.observeInFragment(this, Observer {
            meshAdapter.loadMoreModule.loadMoreEnd(true)
            meshAdapter.loadMoreModule.isEnableLoadMore = false
        })

        meshAdapter.setOnItemClickListener(object : ModelAdapter.ItemClickListener {
            @SuppressLint("WrongConstant")
            override fun onItemClick(itemData: OfficialRecommendModelInfo) {
                mainScope.launch {
                    initMeshRecordClick(this@OfficialModelFragment, itemData)
                }
                SensorsHelper.officialModelClick(itemData.id.toString(), itemData.name)
                LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
                RouterModuleModel.naviToModePreviewGltfActivity(mContext, itemData.id.toString(), String.format(GltfConstant.URL, itemData.id), itemData.name, itemData.createTime, null, true)
            }
        })


        // Footer paging sets meshFirstLoad to false, so the cache comparison never runs for
        // appended pages.
        meshAdapter.loadMoreModule.setOnLoadMoreListener {
            meshFirstLoad = false
            loadMesh()
        }

    }

    /**
     * Sets only meshFirstLoad from the argument, then requests one page of each list.
     */
    private fun refreshAll(firstLoad: Boolean) {
        meshFirstLoad = firstLoad
        loadMesh()
        load3dgs()
    }

    /**
     * 更新网格模型列表
     * @param list 模型数据列表
     */
    private fun updateMesh(list: List<OfficialRecommendModelInfo>) {
        Log.i(TAG, "updateMesh:jdoe-更新mesh数量:${list.size},数据:${GsonUtils.toJson(list)}")

        //自己添加newTag
        list.forEachIndexed { index, officialOurely ->
            if (index <= 4) {
                officialOurely.isFiveNew = true
            }
        }
        // The last-five rule applies only to a list shorter than one page (14).
        if (list.isNotEmpty()) { //不足一页时，末尾的模型标记为即将下架
            if (list.size < 14) {
                // An item is flagged only if it is both at index 5 or later and among the last
                // five. Size 8 flags indices 5 to 7, size 12 flags 7 to 11, and size 4 flags none.
                list.forEachIndexed { index, officialOurely ->
                    if (index >= 5 && index >= list.size - 5) {
                        officialOurely.isLeaveSoon = true
                    }
                }
            }
        }

        // setList and then setNewInstance both hand the same list to the adapter, and the adapter
        // is then bound to rvMesh again.
        meshAdapter.setList(list)
        meshAdapter.setNewInstance(list as MutableList<OfficialRecommendModelInfo>)

        mBinding.rvMesh.run {
            adapter = meshAdapter
        }

    }

    /**
     * 更新所有3dgs模型列表
     * @param list3dgs 所有3dgs模型数据
     */
    private fun updateT3dgs(list3dgs: List<OfficialRecommendModelInfo>) {
        Log.i(TAG, "updateT3dgs: jdoe-更新3dgs数量:${list3dgs.size},数据:${GsonUtils.toJson(list3dgs)}")
        //自己添加newTag
        list3dgs.forEachIndexed { index, officialOurely ->
            if (index <= 4) {
                officialOurely.isFiveNew = true
            }
        }
        if (list3dgs.isNotEmpty()) { //不足一页时，末尾的模型标记为即将下架
            if (list3dgs.size < 14) {
                // Size 8 flags indices 5 to 7; a list of 5 items or fewer never passes the index-5
                // test.
                list3dgs.forEachIndexed { index, officialOurely ->
                    if (index >= 5 && index >= list3dgs.size - 5) {
                        officialOurely.isLeaveSoon = true
                    }
                }
            }
        }
        mBinding.rv3dgs.run {
            // A new LinearLayoutManager is assigned on each call before the data is replaced and
            // the adapter is bound again.
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            t3dgsAdapter.setList(list3dgs)
            adapter = t3dgsAdapter
        }
    }

    /**
     * 加载官方3dgs模型分页数据
     */
    fun load3dgs() {
        // Requests 14 items for t3dgsPage. The literal 2 is passed as given, and t3dgsFirstLoad is
        // forwarded. The failure callback is empty, and the success callback hands the list to
        // updateT3dgs.
        mViewModel.getOfficialPageList3dgs(14, t3dgsPage, 2, t3dgsFirstLoad, {
        }, {
            updateT3dgs(it)
        })
    }

    /**
     * 加载官方网格模型分页数据
     */
    fun loadMesh() {
        // Requests 14 items for meshPage with the literal 1 and meshFirstLoad. The failure
        // callback does nothing, and the success callback hands the list to updateMesh.
        mViewModel.getOfficialPageListMesh(14, meshPage, 1, meshFirstLoad, {
        }, {
            updateMesh(it)
        })
    }

    /**
     * 更换页面
     */
    override fun changePage() {
        // Copies only the per-user mesh cache into the shared mesh key, then clears the new tag.
        Log.i(TAG, "changePage: jdoe 切换页面:")
        SafeSPUtils.putValue("CacheOfficialModel",SafeSPUtils.getString("CacheOfficialModel" + UserInfoHelper.getUserInfo().email,"[]"))
        LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)
    }



    /**
     * No-op required by IPageChangedEvent.
     */
    override fun changeSmallAndBig(which: Int) {

    }

    fun setPosterList(dataList: List<PosterBean>) {
    }

    /**
     * 刷新列表显示
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshMesh() {
        // Launched on Main, so both redraws run in a later main-thread dispatch instead of inline.
        mainScope.launch {
            meshAdapter.notifyDataSetChanged()
            t3dgsAdapter.notifyDataSetChanged()
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_officialmodel
    }

    override fun initDataAfterSetLayout() {
        // Initial load with the mesh cache comparison enabled.
        refreshAll(true)
    }

    override fun initImmersionBar() {
    }

    override fun initObservable() {
        super.initObservable()

        //底部导航栏占位高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, the spacer tracks the navigation bar inset each time insets are
            // applied. The insets are returned unconsumed so other views still receive them.
            // onDestroyView removes the listener.
            activity?.window?.decorView?.setOnApplyWindowInsetsListener { _, windowInsets ->
                val bottom = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                mBinding.viewNavigationBar.layoutParams.height = bottom
                mBinding.viewNavigationBar.requestLayout()
                windowInsets
            }
        } else {
            // Below API 30, the height is read once from BarUtils, and later inset changes are not
            // tracked.
            mBinding.viewNavigationBar.layoutParams.height = BarUtils.getNavBarHeight()
            mBinding.viewNavigationBar.requestLayout()
        }

        mBinding.btnBack.setOnClickListener { finish() }

        changeStatusViewToLoading()
        //让加载视图铺满容器
        try {
            // If no child carries the "Loading" tag, the null result cannot be held in a non-null
            // View, so this line throws; the empty catch then leaves the container's layout
            // unchanged.
            val loadingView: View = mBinding.clLoadingContainer.findViewWithTag("Loading")
            mBinding.clLoadingContainer.removeView(loadingView)
            // Re-adding the view with MATCH_PARENT for both width and height makes the loading
            // view fill the container.
            val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT)
            mBinding.clLoadingContainer.addView(loadingView,lp)
        } catch (_: Throwable) {
        }


        // Adapter and observer setup goes through the IO scope and back to Main, so it runs in a
        // later main-thread dispatch after initObservable returns. The refreshMesh launched beside
        // it is not ordered against that setup.
        mainScope.launch {
            ioScope.launch {
                withContext(Dispatchers.Main) {
                    setupMeshAdapter()
                    setup3dgsAdapter()
                }
            }
            refreshMesh()
        }

    }

    /**
     * The base class uses clContent as the root for switching between loading, empty, error and
     * normal views.
     */
    override fun initRootStatusLayout(): View {
        return mBinding.clContent
    }

    override fun initViewAfterSetLayout() {
        // The status bar height is read now and applied in a posted block, after the view has been
        // laid out.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(requireActivity())

        //设置顶部状态栏高
        mBinding.viewStatusBar.post {
            val lPm = mBinding.viewStatusBar.layoutParams
            lPm.height = statusBarHeight
            mBinding.viewStatusBar.layoutParams = lPm
        }

        val strSmallTitle = getString(com.belnovik.libcore.R.string.recommend_title)

        //字体
        val typeface = Typeface.createFromAsset(requireContext().assets, "font/Avenir-Black-03.ttf")
        mBinding.tvTitle.typeface = typeface
        mBinding.tvSubTitle.typeface = typeface


        // 1 and 2 match the literals that loadMesh and load3dgs pass to the view model.
        mBinding.btnMeshMore.setOnClickListener {
            RouterModuleModel.naviToOfficialBigModelActivity(requireActivity(), 1)
        }
        mBinding.btn3dgsMore.setOnClickListener {
            RouterModuleModel.naviToOfficialBigModelActivity(requireActivity(), 2)
        }

        mBinding.pointContainer.run {
            addView(blackPoint)
        }

        // Binds the mesh adapter early; setupMeshAdapter later sets a layout manager and this
        // adapter again.
        mBinding.rvMesh.run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = meshAdapter
        }

        // Both callbacks hop to Main through the IO scope, so the error view and handleExplore run
        // on the main thread whatever thread the view model calls back on.
        mViewModel.getExport({
            Log.i(TAG, "jdoe-失败回调")
            ioScope.launch {
                withContext(Dispatchers.Main) {
                    changeStatusViewToError()
                }
            }
        }, {
            ioScope.launch {
                withContext(Dispatchers.Main) {
                    handleExplore(it)
                }
            }
        })


    }

    private fun updateViews() {
        Log.i(TAG, "updateViews: jdoe-加载topViewpager--fragments:${fragments.size}")
        // The offscreen limit equals the page count, so every explore page stays alive once it has
        // been created.
        mBinding.actExploreTopViewpager.run {
            offscreenPageLimit = fragments.size
            pageMargin = SizeUtils.dp2px(10f)
            try {
                if (pagerAdapter == null) {
                    // Titles are one empty string per fragment, matching the list size the adapter
                    // is given.
                    pagerAdapter = ViewPagerFragmentStatePagerAdapter(childFragmentManager, fragments, fragments.mapTo(ArrayList()) { "" })
                }
            } catch (_: Throwable) {
            }
            adapter = pagerAdapter
            // Called on every updateViews run. start receives the last page index, and changePoint
            // receives the pager's current item.
            blackPoint.start(fragments.size - 1)
            blackPoint.changePoint(currentItem)
            // A new listener is added on each call; every listener forwards the selected position
            // to blackPoint.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageSelected(position: Int) {
                    blackPoint.changePoint(position)
                }
            })
            //预加载所有页面
            mainScope.launch {
                // Only with more than one page: the pager is hidden, stepped from the last page
                // down to 0, then shown again on the saved item. For 3 pages with saved item 1, it
                // visits 2, 1 and 0 and then returns to 1.
                if (fragments.size > 1) {
                    Log.i(TAG, "开始预加载所有ViewPager页面")
                    val savedItem = currentItem
                    invisible()
                    setCurrentItem(fragments.size - 1, false)
                    for (i in fragments.size - 2 downTo  0) {
                        setCurrentItem(i, false)
                    }
                    visible()
                    setCurrentItem(savedItem, false)
                    Log.i(TAG, "完成所有ViewPager页面预加载")
                }
            }
        }
    }

    /**
     * Cancelling stops pending coroutines from touching the destroyed binding. The scopes stay
     * active, so a recreated view can launch on them again.
     */
    override fun onDestroyView() {
        // Cleared before the view goes away, so the decor view no longer calls into this
        // fragment's binding.
        activity?.window?.decorView?.setOnApplyWindowInsetsListener(null)
        super.onDestroyView()
        ioScope.coroutineContext.cancelChildren()
        mainScope.coroutineContext.cancelChildren()
    }

    /**
     * Intentionally empty override.
     */
    override fun onRestart() {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            refreshMesh()
        }

        SafeSPUtils.putValue("CacheOfficialModel",SafeSPUtils.getString("CacheOfficialModel" + UserInfoHelper.getUserInfo().email,"[]"))
        SafeSPUtils.putValue("CacheOfficialModel3dgs",SafeSPUtils.getString("CacheOfficialModel3dgs" + UserInfoHelper.getUserInfo().email,"[]"))
        LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java).post(false)

    }
    override fun onPause() {
        // Makes the next onResume redraw both lists.
        super.onPause()
        needRefresh = true
    }

    /**
     * Shows the loading view again and repeats the initial load with meshFirstLoad set to true.
     */
    override fun retryWhenStatusError() {
        changeStatusViewToLoading()
        refreshAll(true)
    }

    /**
     * 处理探索界面的多媒体列表数据
     * @param data 多媒体列表数据
     */
    internal fun handleExplore(data: ArrayList<MultiMediaBean>) {
        if (data.isEmpty()) {
            changeStatusViewToEmpty()
            return
        }
        fragments.clear()
        data.forEachIndexed { _, it ->
            Log.i(TAG, "jdoe-遍历 explorePath不为空 size:${data.size},${!TextUtils.isEmpty(it.explorePath)},type:${it.type},json:${GsonUtils.toJson(it)}")
            // Type 1 always becomes a video page. Type 2 is chosen by exploreType, and an
            // interactive video is added only when its name equals a fixed string. Other types and
            // exploreTypes add nothing, so [type 1, type 2 Image, type 3] yields two pages.
            when (it.type) {
                1 -> fragments.add(ExploreVideoItemFragment().bindBean(it))
                2 -> {
                    when (it.exploreType) {
                        MultiMediaType.Image.value -> fragments.add(ExploreImgItemFragment().bindBean(it))
                        MultiMediaType.Video.value -> fragments.add(ExploreVideoItemFragment().bindBean(it))
                        MultiMediaType.InteractiveVideo.value -> {
                            if (TextUtils.equals(it.name, "Web端互动视频")) {
                                fragments.add(SpecialVideoFragment().bindBean(it))
                            }
                        }

                        MultiMediaType.Questionnaire.value -> fragments.add(QuestionnaireFragment().bindBean(it))
                    }

                }
            }
        }
        Log.i(TAG, "jdoe-成功回调1")
        // If no item produced a page, updateViews still runs with an empty list, and the preload
        // loop is skipped because it needs more than one page.
        changeStatusViewToNormal()
        updateViews()
    }

}
