/*
 * Searches the user's local drafts by name, shows the matches in a two-column grid and opens the
 * matching upload screen when a draft is tapped. searchResult clears the list, records the query
 * in latestQuery and runs loadDataFromLocalDB on an IO coroutine. That method merges three draft
 * sources into DraftItem wrappers, sorts them newest first, gives unnamed drafts default names and
 * filters them. It then passes the list to a main-thread coroutine that shows either the adapter
 * data or a tagged empty view. latestQuery guards against results from superseded queries, and
 * onDestroyView clears it and cancels both scopes.
 */
package com.altetra.modelmodule.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.altetra.modelmodule.bean.DraftItem

import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.room.AppDatabase
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.ModelSearchResultViewModel
import com.ruffian.library.widget.RTextView

import com.altetra.modelmodule.databinding.FragmentDraftSearchResultBinding
import com.altetra.modelmodule.adapter.DraftAdapter

import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch


import top.quanotra.mkbaselib.base.intf.LayoutInfo
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.GsonUtils

/**
 * Instances are normally created through create2(); the public constructor lets the system
 * recreate the fragment.
 */
class ModelSearchDraftResultFragment constructor() : KiriBaseMvvmFragment<ModelSearchResultViewModel, FragmentDraftSearchResultBinding>() {

    companion object {
        fun create2(): ModelSearchDraftResultFragment {
            return ModelSearchDraftResultFragment()
        }
    }


    private var useLazyLoad = false

    private var emptyBigView: View? = null

    private var emptySmallView: View? = null

    private var netErrorView: View? = null

    private var uploadParams: UploadParams4Url? = null

    /**
     * Both scopes are built by the fragment and not tied to a lifecycle, so onDestroyView cancels
     * their children. cancelChildren leaves each scope's own Job active, so later searches can
     * still launch in it.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Holds the query of the most recent searchResult call. A finished search with a different
     * query is dropped before it touches the UI, and null means no pending result should be shown.
     */
    private var latestQuery: String? = null

    private var draftItems = ArrayList<DraftItem>()

    /**
     * Created on first access. The RecyclerView, searchResult and the display step all use this
     * same instance.
     */
    private val adapter: DraftAdapter by lazy { createAdapter() }

    private fun createAdapter(): DraftAdapter {
        return DraftAdapter()
    }

    private fun addEmptyView() {
        changeStatusViewToEmpty()

        // The same emptyBigView instance is re-added on every call, and addView rejects a view
        // that still has a parent, so the previously tagged view is removed first.
        try {
            val viewWithTag = mBinding.contentLayout.findViewWithTag<View>("Empty")
            mBinding.contentLayout.removeView(viewWithTag)
        } catch (e: Throwable) {
        }
        emptyBigView?.tag = "Empty"
        // The empty view fills contentLayout below a 120dp top margin.
        val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topMargin = SizeUtils.dp2px(120f)
        emptyBigView?.apply {
            // Returning true consumes every touch, so taps on the overlay do not reach the list
            // underneath.
            setOnTouchListener(View.OnTouchListener { v, event -> consumeTouch(v, event) })
            try {
                val ctlEmptyBig = findViewById<ConstraintLayout>(R.id.fragment_empty_big)
                ctlEmptyBig?.visible()
                // 找到点击立即创建的按钮
                val textView: RTextView? = ctlEmptyBig?.findViewById(R.id.big_empty_btn)
                textView?.apply {
                    setOnClickListener(View.OnClickListener { view ->
                        onEmptyButtonClick(
                            view
                        )
                    })
                }
            } catch (e: Throwable) {
            }
        }
        // The small empty view gets the tag and a touch-consuming listener, but only emptyBigView
        // is attached to contentLayout below.
        emptySmallView?.tag = "Empty"
        val smallLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        emptySmallView?.setOnTouchListener(View.OnTouchListener { v, event ->
            consumeTouchSmall(
                v,
                event
            )
        })
        mBinding.contentLayout.addView(emptyBigView, layoutParams)
    }

    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * 空视图按钮点击监听
     */
    private fun onEmptyButtonClick(view: View?) {
        LiveEventBus.get("SHOW_CREATE_DIALOG_AND_ROTATION", Boolean::class.java).post(true)
    }

    private fun consumeTouchSmall(v: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * 如果列表为空，需要添加一个空布局
     */
    private fun showEmptyIfNoData() = with(adapter) {
        // Checks the adapter's current data, not the search result. In the empty branch the
        // adapter was cleared by searchResult, so this calls addEmptyView a second time, and the
        // tag removal handles that.
        if (data.isEmpty()) {
            addEmptyView()
        }
    }


    private fun searchDrafts(result: String){

        loadDataFromLocalDB(result);
    }


    /**
     * Runs on an ioScope thread and makes blocking database and helper reads. All list building
     * happens off the main thread, and only the final display step moves to mainScope.
     */
    private fun loadDataFromLocalDB(result: String) {
        // 1.特征无关类 2.t3dgs 3.拍照
        val featurelessObjectDrafts =
            AppDatabase.getOrCreateDatabase().getFeaturelessObjectDraftDao().getAll().apply {

                Log.i(TAG, "查询到的ainerf草稿数量:${this?.size}")
            }
        val t3dgsDrafts = AppDatabase.getOrCreateDatabase().getT3dgsDraftDao().getAll().apply {
            Log.i(TAG, "查询到的t3dgs草稿数量:${this.size}")
        }
        // Photo drafts are looked up by the current user's email. The featureless list above is
        // treated as nullable, while this list and the t3dgs list are used without null checks.
        val photoParams = ModelDealHelperNew.queryUserCurrentDraftList(UserInfoHelper.getUserInfo().email).apply {
            Log.i(TAG, "查询到的拍照的草稿数量:${this.size}")
        }
        // 草稿类型 0:拍照 1:特征无关类 2:t3dgs
        val beanList = ArrayList<DraftItem>()
        // sumDraftSize is used only for the log line and should match beanList.size.
        var sumDraftSize: Int = featurelessObjectDrafts?.size ?: 0
        featurelessObjectDrafts?.forEach { bean ->
            beanList.add(DraftItem().apply {
                type = 1
                featurelessDraft = bean
            })
        }
        sumDraftSize += t3dgsDrafts.size
        t3dgsDrafts.forEach { bean ->
            beanList.add(DraftItem().apply {
                type = 2
                t3dgsDraft = bean
            })
        }
        sumDraftSize += photoParams.size
        photoParams.forEach { bean ->
            beanList.add(DraftItem().apply {
                type = 0
                this.localPhotoParams = bean
            })
        }
        Log.i(TAG, "查询到的 最终整合后所有的草稿数量:${sumDraftSize},beanList:${beanList.size}")
        Log.i(TAG, "查询到:排序前的 ${GsonUtils.toJson(beanList)}")
        // 2.提取时间
        beanList.forEach { item ->

            when (item.type) {
                // Copying createTime onto the wrapper gives all three draft types one sort key.
                // The !! requires a non-null createTime on every wrapped draft; a null throws and
                // ends the IO coroutine before anything is displayed.
                1 -> {
                    item.createTime = item.featurelessDraft?.createTime!!
                }

                2 -> {
                    item.createTime = item.t3dgsDraft?.createTime!!
                }

                0 -> {
                    item.createTime = item.localPhotoParams?.createTime!!
                }
            }
        }
        // 3.记性时间的排序
        var resultList = beanList.sortedBy { it.createTime }.asReversed()
        // Only this mutable copy is filtered below; resultList keeps every draft and is what the
        // later log prints.
        var resultMutableList = resultList.toMutableList()
        if(resultList.isNotEmpty()){
            // 1.处理排序后 没名字的草稿
            resultList.forEachIndexed { index, draftItem ->
                Log.i(TAG, "loadDataFromLocalDB: jdoe 当前下标${index}")
                 // Default numbers count from the full list before filtering, with the newest
                 // draft at index 0 getting the highest number. With three unnamed drafts, the
                 // newest becomes "Draft 3" and the oldest "Draft 1". The name is written into the
                 // draft object itself, so the filter and the click handlers see it too.
                 when (draftItem.type) {
                    1 -> {
                        if (TextUtils.isEmpty(draftItem.featurelessDraft?.modelName)) {
                            draftItem.featurelessDraft?.modelName = "Draft ${resultList.size - index}"
                        }
                    }

                    2 -> {
                        if (TextUtils.isEmpty(draftItem.t3dgsDraft?.modelName)) {
                            draftItem.t3dgsDraft?.modelName = "Draft ${resultList.size - index}"
                        }
                    }

                    0 ->{
                        if (TextUtils.isEmpty(draftItem.localPhotoParams?.modelName)) {
                            draftItem.localPhotoParams?.modelName = "Draft ${resultList.size - index}"
                        }
                    }

                    else -> {
                        if (TextUtils.isEmpty(draftItem.localPhotoParams?.modelName)) {
                            draftItem.localPhotoParams?.modelName = "Draft ${resultList.size - index}"
                        }
                    }
                }
            }

            //处理搜索的结果
            val iterator = resultMutableList.iterator();
            // contains is case-sensitive, so the query "Chair" keeps "Chair" but drops "chair 2".
            // An empty query keeps every item. Items whose modelName is null, or whose type is not
            // 0, 1 or 2, are always kept. Because default names are assigned first, a query of
            // "Draft" matches previously unnamed drafts.
            while (iterator.hasNext()) {
                val draftItem = iterator.next()

                // 根据result条件对drafts列表中的元素进行筛选
                when (draftItem.type) {
                    1 -> {
                        val modelName = draftItem.featurelessDraft?.modelName
                        if (modelName != null && !modelName.contains(result)) {
                            iterator.remove() // 删除不符合条件的元素
                        }
                    }

                    2 -> {
                        val modelName = draftItem.t3dgsDraft?.modelName
                        if (modelName != null && !modelName.contains(result)) {
                            iterator.remove() // 删除不符合条件的元素
                        }
                    }

                    0 -> {
                        val modelName = draftItem.localPhotoParams?.modelName
                        if (modelName != null && !modelName.contains(result)) {
                            iterator.remove() // 删除不符合条件的元素
                        }
                    }
                }
            }
        }


        Log.i(TAG, "查询到:排序后的 ${GsonUtils.toJson(resultList)}")

        // 4.判断状态数据插入展示
        mainScope.launch {
            // If searchResult("a") and then searchResult("ab") are called before the first search
            // finishes, latestQuery is "ab", so the "a" result returns here and does not overwrite
            // the newer list. After onDestroyView, latestQuery is null, so every result is
            // dropped.
            if (result != latestQuery) return@launch
            if (resultMutableList.isEmpty()) {
                // This coroutine already runs on the main thread, so Activity.runOnUiThread
                // executes the block immediately. When activity is null, the block is skipped.
                activity?.runOnUiThread {
                    changeStatusViewToEmpty(LayoutInfo())
                }
                mViewModel.defaultEvent.changeViewToEmptyEvent.postValue(true)
                addEmptyView()
            } else {
                activity?.runOnUiThread {
                    changeStatusViewToNormal()
                    // The adapter receives the filtered mutable list, not resultList.
                    adapter.setNewInstance(resultMutableList)

                }
                mViewModel.defaultEvent.changeViewToNormalEvent.postValue(true)
            }
            changeStatusViewToNormal()


            showEmptyIfNoData()
        }
    }

    /**
     * Clears the adapter at once so stale matches disappear, and sets latestQuery before launching
     * so the guard compares against this query. Earlier searches are not cancelled; only their
     * display step is skipped.
     */
    fun searchResult(result: String) {
        adapter.setNewInstance(ArrayList())
        latestQuery = result
        ioScope.launch {
            searchDrafts(result)
        }

    }


    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_draft_search_result
    }

    override fun initDataAfterSetLayout() {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun initObservable() {
        super.initObservable()
    }

    /**
     * The whole binding root serves as the status layout.
     */
    override fun initRootStatusLayout(): View {
        return mBinding.root
    }

    /**
     * The empty and error views are inflated without a parent; addEmptyView supplies their layout
     * params when attaching them.
     */
    override fun initViewAfterSetLayout() {
        // fragment_empty_nodata_big.xml
        emptyBigView = layoutInflater.inflate(R.layout.fragment_empty_nodata_big, null, false);
        // fragment_empty_small.xml
        emptySmallView = layoutInflater.inflate(R.layout.fragment_empty_small, null, false);

        // fragments_neterror.xml
        netErrorView = layoutInflater.inflate(R.layout.fragments_neterror, null, false);
        // 初始化recycleview
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        mBinding.recyclerView.adapter = adapter
        // The 8dp and 20dp spacing values are converted to pixels for the current screen density.
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(SizeUtils.dp2px(8f),SizeUtils.dp2px(20f)))


        adapter.setOnDraftClickListener(object : DraftAdapter.OnItemClickListener {

            override fun onItemSelected(position: Int) {

            }

            override fun onItemClick(data: DraftItem) {

                // The action depends on the draft type: 0 for photo, 1 for featureless video, 2
                // for t3dgs. Any other type is ignored.
                when (data.type) {

                    0 -> {
                        try {
                            // ModelContent.localPhotoParams is shared static state set before
                            // navigation. Any exception it throws is swallowed so navigation still
                            // happens.
                            ModelContent.localPhotoParams = data.localPhotoParams
                        } catch (e: Throwable) {

                        }
                        RouterModuleModel.naviToModeUploadActivity(
                            mContext,
                            data.localPhotoParams?.localSaveFolder,
                            false,
                            false
                        )
                    }

                    // A t3dgs draft (type 2) becomes upload type 3 with a T3DGS block. On a
                    // nullable value, toString() yields the text "null", and the !! requires
                    // videoTimeSeconds to be non-null.
                    2 -> {
                        // step1.组装uploadParams实体
                        uploadParams = UploadParams4Url()
                        uploadParams?.type = 3
                        uploadParams?.t3DGS = UploadParams4Url.T3DGS()
                        uploadParams?.t3DGS?.videoPath = data.t3dgsDraft?.videoPath.toString()
                        uploadParams?.t3DGS?.duration =  data.t3dgsDraft?.videoTimeSeconds!!.toInt()
                        uploadParams?.t3DGS?.coverPath = data.t3dgsDraft?.coverPath.toString()
                        uploadParams?.t3DGS?.uploadType = ModelContent.task_UploadType_Draft
                        uploadParams?.t3DGS?.localSavePath = data.t3dgsDraft?.localSaveFolder.toString()
                        uploadParams?.t3DGS?.name = data.t3dgsDraft?.modelName.toString()
                        RouterModuleModel.naviToAiNerfUploadActivity(
                            mContext,
                            uploadParams,
                            true
                        )
                    }

                    // A featureless draft (type 1) becomes upload type 2 with a FeatureVideo
                    // block. The video length in seconds goes into mediaCount, and calculateName
                    // may be the default name assigned during the search.
                    1 -> {
                        // step1.组装uploadParams实体
                        uploadParams = UploadParams4Url()
                        uploadParams?.type = 2
                        uploadParams?.featureVideo = UploadParams4Url.FeatureVideo()
                        uploadParams?.featureVideo?.videoPath = data.featurelessDraft?.videoPath.toString()
                        uploadParams?.featureVideo?.mediaCount =  data.featurelessDraft?.videoTimeSeconds!!.toInt()
                        uploadParams?.featureVideo?.coverPath = data.featurelessDraft?.coverPath.toString()
                        uploadParams?.featureVideo?.uploadType = ModelContent.task_UploadType_Draft
                        uploadParams?.featureVideo?.localSavePath = data.featurelessDraft?.localSaveFolder.toString()
                        uploadParams?.featureVideo?.calculateName = data.featurelessDraft?.modelName.toString()
                        RouterModuleModel.naviToAiNerfUploadActivity(
                            mContext,
                            uploadParams,
                            true
                        )
                    }
                }
            }

        })
    }

    /**
     * Always false, so lazy loading is disabled for this fragment.
     */
    override val isUseLazyLoad: Boolean get() {
        return useLazyLoad
    }

    override fun onRestart() {

    }

    override fun onResume() {
        super.onResume()
        // Reapplies the dark status-bar font every time the fragment resumes.
        initImmersionBar()
    }

    override fun onDestroyView() {
        // Cancellation is cooperative, so an IO search blocked in a database read keeps running
        // and may still launch its main block after cancelChildren. Setting latestQuery to null
        // first makes that block return at its guard.
        latestQuery = null
        ioScope.coroutineContext.cancelChildren()
        mainScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun retryWhenStatusError() {

    }

}
