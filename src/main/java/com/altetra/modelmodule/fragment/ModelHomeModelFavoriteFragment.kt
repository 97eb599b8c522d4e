/*
 * Shows a paged list of official recommended models plus a banner area. Pull-to-refresh, retry and
 * load-more all call mViewModel.queryList, and the results come back through view-model events
 * observed in initObservable: the refresh event replaces the list, the load-more event appends to
 * it. The end events switch refresh and load-more back on, because each is disabled while the
 * other is running. On a flagged refresh, the new list is compared with two SharedPreferences
 * caches to post an "official new" tag flag over LiveEventBus; changePage copies the per-user
 * cache into the shared key and clears the flag. Banner clicks are routed by the scheme of
 * activityPath.
 */
package com.altetra.modelmodule.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.base.activity.SchemaDefaultPageActivity
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.base.adapter.OfficialRecommendAdapter
import com.belnovik.libcore.dbcenter.quick.QuickModelSerializeNameOperator
import com.belnovik.libcore.helper.BannerCheckHelper
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.util.KiriActivityUtil
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.DealBannerView
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.FragmentModelHomeModelFavorityBinding
import com.altetra.modelmodule.vm.ModelHomeModelFavoriteViewModel
import top.quanotra.mkbaselib.utils.MKDarkModeUtils

private const val cacheOfficialModel = "CacheOfficialModel"

class ModelHomeModelFavoriteFragment : KiriBaseMvvmFragment<ModelHomeModelFavoriteViewModel,FragmentModelHomeModelFavorityBinding>(), IPageChangedEvent {

    /**
     * Its loadMoreModule drives paging; the observers below switch load-more on and off depending
     * on refresh state and page size.
     */
    private val adapter: OfficialRecommendAdapter by lazy{
        OfficialRecommendAdapter()
    }

    override fun initObservable() {
        super.initObservable()

        // Each appended page is also saved through fastSaveOfficial. Once the view model reports
        // no more data, load-more is completed, ended and disabled.
        mViewModel.dataLoadedMoreEvent.observeInFragment(this) { dataList ->
            changeStatusViewToNormal()
            Log.i(TAG, "initObservable: tester 获取到的数据:${JSON.toJSONString(dataList)}")
            adapter.addData(dataList)
            if (!mViewModel.hasMoreData) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.loadMoreEnd(true)
                adapter.loadMoreModule.isEnableLoadMore = false
            }
            QuickModelSerializeNameOperator.fastSaveOfficial(dataList)
        }

        // The tag comparison runs only while isRefresh is true. It starts true and pull-to-refresh
        // sets it again, but retry does not. It is cleared after one pass.
        mViewModel.dataLoadedRefreshEvent.observeInFragment(this) { dataList ->
            if (isRefresh) {
                // The per-user key ("CacheOfficialModel" plus email) holds the last refreshed list
                // for this user. The shared key holds the copy that changePage made when the page
                // was last shown.
                val cacheConfigList =
                    SafeSPUtils.getString(
                        "CacheOfficialModel${
                            UserInfoHelper.getUserInfo().email
                        }",
                        "[]"
                    )
                val cacheClickConfigList =
                    SafeSPUtils.getString(
                        "CacheOfficialModel",
                        "[]"
                    )

                val localCache: List<OfficialRecommendModelInfo> =
                    Gson().fromJson(cacheConfigList, object : TypeToken<List<OfficialRecommendModelInfo>>() {}.type)

                val localClick: List<OfficialRecommendModelInfo> =
                    Gson().fromJson(cacheClickConfigList, object : TypeToken<List<OfficialRecommendModelInfo>>() {}.type)

                // Membership uses OfficialRecommendModelInfo equality. Example: cache [A,B] with
                // new [A,B,C] gives true; cache [A,D] gives false; an empty cache always gives
                // false.
                val allInNewData =
                    localCache.isNotEmpty() && localCache.all { it in dataList }
                val allClickNewData =
                    localClick.isNotEmpty() && localClick.all { it in dataList }

                // The flag is false only when both caches are non-empty and fully contained in the
                // new list. Anything missing, or either cache empty, posts true.
                if (allInNewData && allClickNewData) {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java)
                        .post(false)
                } else {
                    LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java)
                        .post(true)
                }
                // The per-user cache is overwritten only after the comparison, so the next refresh
                // compares against this list.
                SafeSPUtils.putValue("CacheOfficialModel${
                    UserInfoHelper.getUserInfo().email
                }",  Gson().toJson(dataList))
                isRefresh = false
            }
            if (dataList.isEmpty()) {
                changeStatusViewToEmpty()
            } else {
                changeStatusViewToNormal()
            }
            Log.i(
                TAG,
                "tester 上次的数量:${adapter.data.size},新的数量:${
                    dataList.size
                }"
            )
           adapter.setNewInstance(dataList as MutableList<OfficialRecommendModelInfo>)
            QuickModelSerializeNameOperator.fastSaveOfficial(dataList)
            // A refresh shorter than 10 items counts as the last page. Example: 7 items ends and
            // disables load-more; 10 or more leaves it to the load-more events.
            if (dataList.size < 10) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.loadMoreEnd(true)
                adapter.loadMoreModule.isEnableLoadMore = false
            }
        }

        // This re-enables load-more, which pull-to-refresh switched off, once the refresh
        // finishes.
        mViewModel.refreshEndEvent.observeInFragment(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            mBinding.smartFreshLayout.finishRefresh()
        }

        // This re-enables refresh, which the load-more listener switched off, and marks the page
        // as loaded.
        mViewModel.loadMoreEndEvent.observeInFragment(this) {
            mBinding.smartFreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.loadMoreComplete()
        }

        // The end of the data also re-enables refresh, but load-more stays off until the next
        // refresh ends.
        mViewModel.loadMoreFinishedEvent.observeInFragment(this) {
            mBinding.smartFreshLayout.setEnableRefresh(true)
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        }
    }

    override fun initRootStatusLayout(): View {
        return mBinding.clContent
    }

    /**
     * 状态视图上点击重试后需要重新加载数据
     */
    override fun retryWhenStatusError() {
        // Retry shows the loading view and requests the first page; it leaves isRefresh unchanged,
        // so the tag comparison runs only if the flag is still set.
        changeStatusViewToLoading()
        loadDataFromServer(true)
    }

    /**
     * 加载网络数据
     */
    private fun loadDataFromServer(isRefresh: Boolean) {
        mViewModel.queryList(isRefresh)
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_model_home_model_favority
    }

    override fun onRestart() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initImmersionBar() {
        // Dark status-bar text is used only when the app is not in dark mode.
        ImmersionBar.with(this).statusBarView(mBinding.viewStatusBar)
            .statusBarDarkFont(!MKDarkModeUtils.isDarkMode(mContext)).init()
    }

    override fun changeSmallAndBig(proportion: Int) {
        // The official list has one card size.
    }

    /**
     * When the page is shown, the per-user list is copied into the shared key and the tag is
     * cleared, so the next refresh compares against the list the user last saw.
     */
    override fun changePage() {
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.OfficialModelListPage)
        SafeSPUtils.putValue(
            "CacheOfficialModel",
            SafeSPUtils.getString(
                "CacheOfficialModel${
                    UserInfoHelper.getUserInfo().email
                }",
                "[]"
            )
        )
        //发送刷新标签
        LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java)
            .post(false)
    }

    /**
     * True until the first refresh result has been compared with the caches; pull-to-refresh sets
     * it again.
     */
    private var isRefresh = true

    fun setCreatorPlay(dataList : List<PosterBean>){
        // Any earlier banner has its animations cleared and its views removed before the new
        // DealBannerView is added, so repeated calls never stack banners.
        if (mBinding.flBanner.childCount > 0) {
            mBinding.flBanner.allViews.forEach {
                it.clearAnimation()
            }
            mBinding.flBanner.removeAllViews()
        }

        val view = DealBannerView(mContext, dataList, object : DealBannerView.OnBannerClickedListener{
            override fun clickedBanner(data: PosterBean) {
                BannerCheckHelper.clickBanner(data)
                // The posterClick success and failure callbacks are empty, so the click report has
                // no visible result.
                mViewModel.posterClick(posterId = data.id.toString(), {

                }, {

                })

                if (!StringUtils.isEmpty(data.activityPath)) {
                    if (data.activityPath!!.startsWith("https://") ||
                        data.activityPath!!.startsWith("http://")
                    ) {
                        val topActivity = KiriActivityUtil.topActivity
                        // With no top activity the web link is skipped, but the creator-plan event
                        // below is still posted.
                        if (topActivity != null) {
                            val uriBuilder = Uri.parse(data.activityPath.toString()).buildUpon()
                            // Email and token are appended only for URLs that isAppOrigin accepts;
                            // deviceType=1 and source=OfficialModelListPage are always appended.
                            if (WebViewUtils.isAppOrigin(data.activityPath.toString())) {
                                uriBuilder.appendQueryParameter(
                                    "email",
                                    UserInfoHelper.getUserInfo().email
                                )
                                uriBuilder.appendQueryParameter(
                                    "token",
                                    SafeSPUtils.getString(
                                        "token"
                                    )
                                )
                            }
                            uriBuilder.appendQueryParameter("deviceType", "1")
                            uriBuilder.appendQueryParameter("source", "OfficialModelListPage")

                            val uri = uriBuilder.toString()

                            WebViewUtils.jump(topActivity, uri, "")
                        }
                    } else if (data.activityPath?.startsWith("route://") == true) {
                        PushRouterHelper.localProcess(
                            activity as Activity,
                            data.activityPath.toString(),
                            String.format("BannerArea-%s", data.name)
                        )
                    } else {
                        val intent = Intent(requireContext(), SchemaDefaultPageActivity::class.java)
                        requireContext().startActivity(intent)
                    }
                } else {
                    val intent = Intent(requireContext(), SchemaDefaultPageActivity::class.java)
                    requireContext().startActivity(intent)
                }

                // This is posted after every banner click, whichever branch handled it.
                LiveEventBus.get(
                    "EVENT_CREATOR_PLAN_CLICKED",
                    Boolean::class.java
                ).post(true)



            }
        })
        view.setBanner()
        mBinding.flBanner.addView(view)
    }

    override fun initDataAfterSetLayout() {
        // The first load is a refresh, so the cache comparison runs with isRefresh still true.
        loadDataFromServer(isRefresh = true)
    }

    override fun initViewAfterSetLayout() {
        val recommendStr = getString(R.string.recommend_title)

        mBinding.actvFavorite.text = recommendStr
        mBinding.actvFavorite.typeface = Typeface.createFromAsset(
            requireContext().assets,
            "font/barlow_condensed_semi_bold.ttf"
        )
        mBinding.rvData.layoutManager = LinearLayoutManager(context)
        mBinding.rvData.adapter = adapter
        // Pull-to-refresh flags the cache comparison and disables load-more until refreshEndEvent
        // switches it back on.
        mBinding.smartFreshLayout.setOnRefreshListener {
            isRefresh = true
            adapter.loadMoreModule.isEnableLoadMore = false
            loadDataFromServer(true)
        }
        adapter.itemDataClickedListener = object : OfficialRecommendAdapter.ItemDataClickedListener{
            override fun clicked(itemData: OfficialRecommendModelInfo) {
                SensorsHelper.officialModelClick(serialize = itemData.id.toString(),
                    modelName = itemData.name)
                //发送刷新标签
                LiveEventBus.get("EVENT_REFRESH_OFFICIAL_NEW_TAG", Boolean::class.java)
                    .post(false)
                // The preview receives a ModelTaskInfo built from the list item: id becomes
                // serialize, coverName becomes coverUrl, objName becomes modelUrl, and textureName
                // becomes textureUrl, along with their sizes.
                RouterModuleModel.naviToModePreviewActivity(
                    requireContext(),
                    1,
                    ModelTaskInfo().apply {
                        serialize = itemData.id.toString()
                        calculateName = itemData.name
                        createTime = itemData.createTime
                        coverUrl = itemData.coverName
                        status = itemData.status
                        coverSize = itemData.imgSize
                        modelUrl = itemData.objName
                        modelSize = itemData.objSize
                        textureUrl = itemData.textureName
                        textureSize = itemData.textureSize
                    },
                    -1)
            }
        }
        // Load-more disables pull-to-refresh until loadMoreEndEvent or loadMoreFinishedEvent
        // switches it back on.
        adapter.loadMoreModule.setOnLoadMoreListener {
            mBinding.smartFreshLayout.setEnableRefresh(false)
            loadDataFromServer(false)
        }
    }
}
