/*
 * Shows a two-column grid of the user's remote tasks, fetched with type 2, and handles
 * pull-to-refresh, paging, filtering by likes, multi-select deletion and a per-item action chosen
 * by task status. fetchData asks the view model for a page, and the view model's events, observed
 * in initObservable, come back to refreshData, appendData and the end handlers. Those handlers
 * switch the adapter's load-more module and the refresh layout on and off. LiveEventBus events
 * from other screens start a full refresh. The "Likes" events are handled the same way as the
 * plain ones, except that their total goes to a separate text view. When the list is empty, an
 * inflated empty view is laid over the root, and its size follows ModelContent.open and
 * selectMode.
 */
package com.altetra.modelmodule.fragment.newFragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnovik.libcore.helper.pay.VipUpgradeTask
import com.altetra.modelmodule.databinding.FragmentHomeDevListNewBinding as Fragment3dgsBinding
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.bean.push.NerfVO
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.helper.intf.MultipleChoiceFragment
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.NerfInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.belnovik.libcore.widget.dialog.DialogNerfEditNameAndLabel
import com.belnovik.libcore.widget.dialog.T3DGSOperatorDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.HomeDevListViewModel
import com.ruffian.library.widget.RTextView
import com.belnovik.libcore.config.YOUTUBE_LINK
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.belnovik.libcore.base.adapter.NerfListAdapter
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.base.ext.mailTo
import com.belnovik.libcore.base.ext.toBrowser
import com.altetra.modelmodule.dialog.NerfQueueProgressDialog
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.base.intf.LayoutInfo
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.network.requestData
import com.belnovik.libcore.R as LibCoreR
import com.belnovik.libcore.util.SafeSPUtils

/**
 * Overrides later in the class answer the page-switch and multi-choice calls, such as changePage,
 * changeSmallAndBig, the select and normal mode switches, deleteData and select-all.
 */
class Fragment3dgs:KiriBaseMvvmFragment<HomeDevListViewModel,Fragment3dgsBinding>(),
        IPageChangedEvent, MultipleChoiceFragment {

    /**
     * Set only by the refresh button and cleared by refreshData or appendData; when appendData
     * sees it still set, it stops the loading animation and scrolls the grid back to the top.
     */
    internal var isRefreshing = false

    /**
     * One lazily built adapter serves the grid, the multi-select calls and getListAdapter, so all
     * of them see the same data and selection state.
     */
    private val adapter by lazy { NerfListAdapter() }

    /**
     * The three status views are inflated once in initViewAfterSetLayout and then reused;
     * showEmptyView tags the two empty views "Empty" so that the next call can find and remove the
     * attached one.
     */
    private var emptyViewLarge : View ? = null
    private var emptyViewSmall : View ? = null
    private var netErrorView : View ? = null
    /**
     * Only dismissed and cleared in onDestroyView in this class.
     */
    internal var taskMonitor : ModelUploadDialog ? = null
    /**
     * Created on first use by upgradeVip, reused by later calls, then destroyed and nulled in
     * onDestroyView.
     */
    var upgradeChecker : VipUpgradeTask ? = null
    /**
     * Remote API resolved through the dynamic domain helper; getErrorCode uses it to ask for a
     * failed task's error code.
     */
    val  engineApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /** 多选回调 */
    var selectionCallback: CountChangeListener? = null

    /* 协程作用域定义 */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Main dispatcher, so blocks launched here may touch views; its running blocks are cancelled
     * in onDestroyView so pending delayed blocks stop with the view.
     */
    internal val computeScope = CoroutineScope(Dispatchers.Main)

    /**
     * The loading animation is added first so it shows while the grid is set up;
     * changeToNormalMode runs last because it needs the adapter and its load-more module to be in
     * place.
     */
    override fun initViewAfterSetLayout() {
        Log.i(TAG, "dev 进入新的fragment中--")

        showLoadingAnimation()

        // Inflated with no parent, so the layout params are supplied later by showEmptyView when
        // it calls addView.
        emptyViewLarge = layoutInflater.inflate(R.layout.fragments_empty,null,false)
        emptyViewSmall = layoutInflater.inflate(R.layout.fragment_empty_small,null,false)
        netErrorView = layoutInflater.inflate(R.layout.fragments_neterror,null,false)
        // 设置GridLayoutManager，每行显示2个item
        mBinding.rvData.layoutManager = GridLayoutManager(context, 2)

        // 设置适配器
        mBinding.rvData.adapter = adapter

        // Both pixel values are converted from dp at runtime and passed to the grid spacing
        // decoration as its two arguments.
        val spacing = SizeUtils.dp2px(4f) // 间距
        val itemWidth = SizeUtils.dp2px(20f)

        // 网格间距
        mBinding.rvData.addItemDecoration(
            GridSpacingItemDecoration(
                spacing,
                itemWidth
            )
        )
        // The refresh button runs a manual refresh with its own animation, and the swipe listener
        // below runs the pull-to-refresh path.
        mBinding.rvRefreshLy.setOnClickListener {
            onRefreshButtonClick(it)
        }
        // 刷新
        mBinding.rvRefresh.setOnRefreshListener { refreshLayout ->
            handleRefresh(refreshLayout)
        }
        // A long press passes the item index to the host through selectionCallback, which can then
        // start multi-select.
        adapter.setDataItemClickedListener(object :NerfListAdapter.DataItemClickedListener{
            override fun onLongClick(pressedIndex: Int) {
                selectionCallback?.onModeSelected(pressedIndex)
            }

            override fun clicked(position: Int, data: NerfInfo) {
                // 判断当前是否正在滑动，正在滑动时不处理点击
                if(System.currentTimeMillis() - LoadingDialogController.lastFilletScaleChangeTime < 500){
                    Log.i(TAG,"滑动是否停止  当前正在滑动中,直接返回不处理点击事件000")
                    return
                }
                handleItemClick(position, data)
            }
        })

        // Each change in the selected count is forwarded so the host can update its selection UI.
        adapter.setDataItemSelectedCountChangedListener(object :NerfListAdapter.DataItemSelectedCountChangedListener{
            override fun changed(count: Int) {
                selectionCallback?.onCountChanged(count)
            }
        })

        // 设置更多点击事件的处理
        adapter.setDataItemOperateListener(object :NerfListAdapter.DataItemOperateListener{
            override fun operate(position: Int, item: NerfInfo) {
                // 判断当前是否正在滑动，正在滑动时不处理点击
                if(System.currentTimeMillis() - LoadingDialogController.lastFilletScaleChangeTime < 500){
                    Log.i(TAG,"滑动是否停止  当前正在滑动中,直接返回不处理点击事件000")
                    return
                }
                // The first callback opens the name and label editor for the item, and the second
                // opens its properties page with the task id and cover path.
                T3DGSOperatorDialog(
                    mContext,
                    item,
                    {
                        DialogNerfEditNameAndLabel(requireActivity(), item).show()
                    }, {
                        RouterModuleModel.naviToModel3DGSOrNerfPropertiesActivity(mContext,item.taskId,
                            item.coverPath
                        )
                    }, position
                ).show()
            }
        })
        // 上拉加载
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }

        // Starts the list in normal mode: swipe refresh is off, and load more stays on unless the
        // view model already reports that no more data is left.
        changeToNormalMode()
    }

    /**
     * Swaps the button for the animation and starts a refresh; 500 ms later the coroutine scrolls
     * to the top and restores the button, whether or not the data has arrived by then.
     */
    private fun onRefreshButtonClick(view: View) {
        isRefreshing = true
        mBinding.rvLoadBtn.gone()
        mBinding.rvLoadingAnim.visible()
        mBinding.rvLoadingAnim.playAnimation()
        Log.i(TAG,"dev 点击刷新按钮:执行更新 3dgs")
        fetchData(true)

        // 滚动到列表顶部
        computeScope.launch {
            delay(500)
            mBinding.rvLoadingAnim.cancelAnimation()
            val layoutManager = mBinding.rvData.layoutManager
            layoutManager?.scrollToPosition(0)
            mBinding.rvLoadingAnim.gone()
            mBinding.rvLoadBtn.visible()
        }
    }


    /**
     * Load more is turned off while a swipe refresh runs, so the two cannot overlap; onRefreshEnd
     * turns it back on.
     */
    private fun handleRefresh(it: RefreshLayout){
        adapter.loadMoreModule.isEnableLoadMore = false
        Log.i(TAG,"dev 点击刷新按钮22:执行更新 3dgs")
        fetchData(true)
    }

    /**
     * Turns off swipe refresh for the same reason, so a refresh cannot replace the list while a
     * page is being appended.
     */
    private fun onLoadMore() {
        mBinding.rvRefresh.setEnableRefresh(false)
        Log.i(TAG,"dev 加载更多:执行更新 3dgs")
        fetchData(false)
    }

    /**
     * Dispatches on item.status (0 to 3). Status 0 and 3 first look at calculateType, status 1
     * asks the server for an error code, and status 2 opens a result screen chosen by property.
     * Any other status or property does nothing.
     */
    private fun handleItemClick(index: Int, item: NerfInfo) {
        when(item.status){
            0 ->{
                when(item.calculateType){
                    // calculateType 0, 2 or 3 gets the editing tip; any other value gets the
                    // processing tip.
                    0,2,3 ->{
                        CommonTipsDialog(mContext).show(
                            LibCoreR.mipmap.tips_blue_icon,
                            LibCoreR.mipmap.tips_blue_bg,
                            mContext.getString(LibCoreR.string.item_model_list_status_editing),
                            mContext.getString(LibCoreR.string.export_quad_running_des)
                        )
                    }
                    else ->{
                        CommonTipsDialog(mContext).show(
                            LibCoreR.mipmap.tips_blue_icon,
                            LibCoreR.mipmap.tips_blue_bg,
                            mContext.getString(LibCoreR.string.item_model_list_status_processing),
                            mContext.getString(LibCoreR.string.model_item_processing_hint)
                        )
                    }
                }
            }
            1 ->{
                //获取错误码
                getErrorCode(item.taskId,
                    onReady = {onTaskReady()},
                    onError = {code -> onRequestError(code)}
                )
            }
            // property 1 opens the export result page, property 2 opens the web viewer, and other
            // values fall through with no action.
            2 ->{
                when(item.property){
                    1 ->{
                        RouterModuleModel.naviToDevNerfExportResultActivity(
                            ActivityUtils.getTopActivity() , item.taskId, item.name)
                    }
                    //跳转3dgs模型预览
                    2 -> {
                        SensorsHelper.event3dgsModelPreview(item.taskId,"ThreeDGSPreviewPage")
                        // The task id is added as a query parameter along with two display flags
                        // set to 0; the whole item is also sent to the viewer as Gson JSON.
                        val url = "https://www.viewer.example/share/3dgs?taskId="+item.taskId +"&show_btn=0&show_name=0"
                        Log.i(TAG,"dev 跳转到的url:$url")
                        RouterModuleModel.naviToWebView3dgsActivity(ActivityUtils.getTopActivity() , item.taskId,url , Gson().toJson(item) , item.name)
                    }
                }
            }
            3 ->{
                when(item.calculateType){
                    0,2,3 ->{
                        CommonTipsDialog(mContext).show(
                            LibCoreR.mipmap.tips_blue_icon,
                            LibCoreR.mipmap.tips_blue_bg,
                            mContext.getString(LibCoreR.string.item_model_list_status_editing),
                            mContext.getString(LibCoreR.string.export_quad_running_des)
                        )
                    }
                    else ->{
                        // Outside calculateType 0, 2 and 3, VIP users see the queue progress
                        // dialog, guests are sent to the user guide screen, and other users go to
                        // the upgrade flow.
                        if (UserInfoHelper.getUserInfo().isVip) {
                            NerfQueueProgressDialog(mContext, item.taskId) {
                            }.show()
                        } else {
                            if (UserInfoHelper.isGuestUser()) {
                                // 引导登录
                                try {
                                    // getTopActivity()!! throws when no activity is on top; the
                                    // empty catch swallows that, so the tap then does nothing.
                                    RouterModuleUser.naviToUserGuidActivity(
                                        ActivityUtils.getTopActivity()!!,
                                        3,
                                        GuestUserRegisterSourcePage.QueueVIPPopup.name,
                                        true
                                    )
                                } catch (e: Throwable) {

                                }
                            } else {
                                // 引导购买
                                val sourcePage = GuestUserRegisterSourcePage.ModelQueuing.name
                                val discount = getString(LibCoreR.string.pro_features_faster_processing)
                                val detail = getString(LibCoreR.string.pro_features_faster_processing_detail)
                                val video = "redpandacompress_Faster_Processing.mp4"
                                val noNeedIntervene = false
                                upgradeVip(
                                    sourcePage,
                                    discount,
                                    detail,
                                    video,
                                    noNeedIntervene = noNeedIntervene,
                                    taskId = item.taskId,
                                    showQuadPurchaseSystem = false
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs when the error-code request fails; the toast is launched on computeScope so it runs on
     * the main dispatcher.
     */
    private fun onTaskReady() {
        computeScope.launch {
           networkUnavailableToast()
        }
    }

    private fun onRequestError(code: String) {
        handleErrorCode(code)
    }

    /**
     * 获取错误码
     * */
    fun getErrorCode(
        taskId: String,
        onReady: () -> Unit,
        onError: (String) -> Unit
    ) {
        // A successful response goes to onError, which item clicks route to handleErrorCode; any
        // exception instead calls onReady, and false is returned to the exception processor.
        requestData(engineApi.getNerfModelErrorCode(taskId), false, { result ->
            Log.i(TAG, "getErrorCode: 获取到的错误码:$result")
            onError(result)
        }, allExceptionProcessor = { onReady(); false })
    }

    /**
     * Starts the progress dialog on the main scope, then asks the shared upgrade checker for
     * product details; failure shows the connection-failed dialog, and success passes the returned
     * list on to onUpgradeConfirmed.
     */
    private fun upgradeVip(
        sourcePage: String,
        discount: String = "",
        discountDetail: String = "",
        videoName: String = "",
        doMakeProcess: Boolean = false,
        noNeedIntervene : Boolean = false,
        buttonExportId: Int = -1,
        taskId: String = "",
        showQuadPurchaseSystem: Boolean = false
    ){
        if (null == upgradeChecker) {
            upgradeChecker = VipUpgradeTask()
        }
        computeScope.launch {
            showProgressDialog()
        }
        upgradeChecker?.show(
            {
                onUpgradeFailed()
            },
            {
                // The arguments are passed by position, so noNeedIntervene arrives as
                // onUpgradeConfirmed's otherLoginWay parameter.
                onUpgradeConfirmed(sourcePage, discount, discountDetail, videoName, doMakeProcess, noNeedIntervene, buttonExportId, taskId, showQuadPurchaseSystem, it)
            }
        )
    }

    private fun onUpgradeFailed() {
        computeScope.launch {
            googleConnectFailedDialog()
        }
    }

    /**
     * Keeps only the CardInfo entries of the untyped list, so other elements are dropped and the
     * list may end up empty, then runs the purchase coroutine on the main scope.
     */
    private fun onUpgradeConfirmed(
        sourcePage: String,
        discount: String,
        discountDetail: String,
        videoName: String,
        doMakeProcess: Boolean,
        otherLoginWay: Boolean,
        buttonExportId: Int,
        taskId: String,
        showQuadPurchaseSystem: Boolean,
        skuDetail: List<*>
    ) {
        computeScope.launch {
            vipUpgradeCoroutine(
                skuDetail.filterIsInstance<CardInfo>(),
                sourcePage,
                discount,
                discountDetail,
                videoName,
                doMakeProcess,
                otherLoginWay,
                buttonExportId,
                taskId,
                showQuadPurchaseSystem,
            )
        }
    }


    /**
     * Rebuilds the empty overlay each time. It removes the view tagged "Empty", adds the large one
     * when ModelContent.open or selectMode is set and the small one otherwise, and makes both
     * consume touches so the grid underneath gets none.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showEmptyView() {
        // 切换状态视图为空
        changeStatusViewToEmpty()

        // 移除已添加的空状态视图
        try {
            // The large and small views share the tag, but each call removes one before adding
            // one, so at most one stays attached; the try swallows any failure from the lookup or
            // removal.
            val popEmptyAnim = mBinding.clRoot.findViewWithTag<View>("Empty")
            mBinding.clRoot.removeView(popEmptyAnim)
        } catch (e: Throwable) {

        }

        //构建大的空状态视图
        emptyViewLarge?.tag = "Empty"
        val emptyLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (emptyViewLarge != null) {
            emptyViewLarge!!.setOnTouchListener { _, event ->
                // 消耗触摸事件
                true
            }
        }
        // 设置点击事件
        try {
            // The large view's inner container is made visible and its button posts
            // SHOW_CREATE_DIALOG_AND_ROTATION; the button is hidden again while selectMode is set.
            val inflatedView = emptyViewLarge?.findViewById<ConstraintLayout?>(R.id.fragment_empty_big)
            inflatedView?.let {
                it.visible()
            }
            val emptyBtn = inflatedView?.findViewById<RTextView>(R.id.big_empty_btn)
            emptyBtn?.setOnClickListener {
                LiveEventBus.get("SHOW_CREATE_DIALOG_AND_ROTATION", Boolean::class.java).post(true)
            }
            // 多选状态下隐藏按钮
            if(ModelContent.selectMode && emptyBtn != null){
                emptyBtn.gone()
            }
        } catch (e: Throwable) {}

        //构建小的空状态视图
        emptyViewSmall?.tag = "Empty"
        val smallEmptyLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        emptyViewSmall?.apply { setOnTouchListener { _, event ->
                // 消耗触摸事件
                true
            }
        }

        when{
            ModelContent.open || ModelContent.selectMode ->{
                mBinding.clRoot.addView(emptyViewLarge, emptyLayoutParams)
            }

            !ModelContent.open && !ModelContent.selectMode ->{
                mBinding.clRoot.addView(emptyViewSmall, smallEmptyLayoutParams)
            }

            else ->{
                mBinding.clRoot.addView(emptyViewLarge, emptyLayoutParams)
            }
        }
    }

    /**
     * 恢复普通模式，数据为空时显示空视图
     * */
    @SuppressLint("ClickableViewAccessibility")
    private fun refreshEmptyState(){
        changeToNormalMode()
        if (adapter.data.isEmpty()) {
            showEmptyView()
            mBinding.rvRefreshLy.gone()
            mBinding.clRoot.setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * 刷新数据成功
     */
    @SuppressLint("ClickableViewAccessibility")
    fun refreshData(data:List<NerfInfo>){
        if (data.isEmpty()) {
            changeStatusViewToEmpty(LayoutInfo())
            refreshEmptyState()
            mBinding.rvRefreshLy.gone()
            mBinding.clRoot.setOnTouchListener { _, _ -> true }
        }else{
            changeStatusViewToNormal()
        }
        adapter.data.clear()
        adapter.addData(data)
        isRefreshing = false
        // 判断是否最后一页数据
        // （最后一页的数量可能小于每页的数量）
        if(data.size < 14) {
            adapter.loadMoreModule.loadMoreComplete()

            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        }
        LiveEventBus.get("EVENT_MULTIPLE_SELECT_3DGS",Boolean::class.java).post(true)
    }


    /**
     * 加载更多数据成功
     * */
    fun appendData(list: List<NerfInfo>){
        changeStatusViewToNormal()
        adapter.addData(list)
        // 判断是否最后一页数据
        if(!mViewModel.hasMoreData){
            adapter.loadMoreModule.loadMoreComplete()

            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.isEnableLoadMore = false
        }
        // If the manual refresh button started this load, the animation is stopped and the grid
        // goes back to the top; the flag is then cleared so this runs only once.
        if(isRefreshing){
            computeScope.launch {
                mBinding.rvLoadingAnim.cancelAnimation()
                val layoutManager = mBinding.rvData.layoutManager
                layoutManager?.scrollToPosition(0)
                mBinding.rvLoadingAnim.gone()
                mBinding.rvLoadBtn.visible()
            }
            isRefreshing = false
        }
    }

    /**
     * 处理推送的模型数据，当前用户的模型处理完成时跳转到导出结果页
     * */
    fun dealNotificationDataInfo(isNotification: Boolean, nerfInfo: NerfVO) {
        Log.d(TAG, "dealNotificationDataInfo: 收到模型处理的数据 -> $nerfInfo")
        if (nerfInfo.userInfo!!.userId != -1L) {
            if (!UserInfoHelper.getUserInfo().isEmpty()) {
                if (UserInfoHelper.getUserInfo().id == nerfInfo.userInfo!!.userId && nerfInfo.status == 2) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity != null) {
                        RouterModuleModel.naviToDevNerfExportResultActivity(activity, nerfInfo.taskId, nerfInfo.name)
                    }
                }
            }
        }
    }

    fun hideRefreshLayout() {
        mBinding.rvRefreshLy.gone()
    }

    /**
     * 2. 数据为空时显示空视图
     * **/
    @SuppressLint("ClickableViewAccessibility")
    private fun onRefreshEnd(refreshEnd: Boolean?) {
        refreshEmptyState()
        adapter.loadMoreModule.isEnableLoadMore = true
        mBinding.rvRefresh.finishRefresh()
        mBinding.clRoot.setOnTouchListener { _, _ -> true }
    }

    /**
     * Same steps as onRefreshEnd, for the liked-list event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onRefreshEndLikes(refreshEnd: Boolean?) {
        refreshEmptyState()
        adapter.loadMoreModule.isEnableLoadMore = true
        mBinding.rvRefresh.finishRefresh()
        mBinding.clRoot.setOnTouchListener { _, _ -> true }
    }


    /**
     * Replaces any view tagged "Loading" with a looping animation from the listloading.json asset.
     * It is sized to the screen width minus 30 dp by the full screen height, centered, with a 20
     * dp top margin. At density 3 on a 1080 px screen the width is 1080 - 90 = 990 px. Any
     * exception, such as requireActivity failing when detached, is swallowed.
     */
    private fun showLoadingAnimation(){
        try {
            // 先移除已有的动画
            val loadingAnim = mBinding.clRoot.findViewWithTag<View>("Loading")
            mBinding.clRoot.removeView(loadingAnim)

            // 创建动画视图
            val animationView = LottieAnimationView(requireActivity())
            animationView.setAnimation("listloading.json")
            animationView.loop(true)
            animationView.playAnimation()
            // 添加标签
            animationView.tag = "Loading"
            // 设置缩放类型为填充
            animationView.scaleType = ImageView.ScaleType.FIT_XY

            // 添加到父容器
            mBinding.clRoot.addView(animationView)

            // 设置布局参数
            val params = ConstraintLayout.LayoutParams(
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)),
                ScreenUtils.getScreenHeight()
            ).apply {
                topMargin = SizeUtils.dp2px(20f)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            animationView.layoutParams = params
        } catch (e: Throwable) {

        }
    }

    /**
     * 解析错误码
     * */
    fun handleErrorCode(code: String) {
        when(code){
            //7000
            "7000"  -> CommonTipsDialog(mContext).show(
                LibCoreR.mipmap.tips_red_icon,
                LibCoreR.mipmap.tips_red_bg,
                mContext.getString(LibCoreR.string.item_model_list_status_failed),
                mContext.getString(LibCoreR.string.model_failed_7000),
                confirmText = mContext.getString(LibCoreR.string.about_app_contact_us),
                actionConfirm = { onContactClick() }
            )

            //7001
            "7001"  -> CommonTipsDialog(mContext).show(
                LibCoreR.mipmap.tips_red_icon,
                LibCoreR.mipmap.tips_red_bg,
                mContext.getString(LibCoreR.string.item_model_list_status_failed),
                mContext.getString(LibCoreR.string.model_failed_7001)
            )

            //7002
            "7002"  -> CommonTipsDialog(mContext).show(
                LibCoreR.mipmap.tips_red_icon,
                LibCoreR.mipmap.tips_red_bg,
                mContext.getString(LibCoreR.string.item_model_list_status_failed),
                mContext.getString(LibCoreR.string.model_failed_7002),
                confirmText = mContext.getString(LibCoreR.string.feature_item_tutorial),
                actionConfirm = { onYoutubeLinkClick() }
            )

            //7003
            "7003"  -> CommonTipsDialog(mContext).show(
                LibCoreR.mipmap.tips_red_icon,
                LibCoreR.mipmap.tips_red_bg,
                mContext.getString(LibCoreR.string.item_model_list_status_failed),
                mContext.getString(LibCoreR.string.model_failed_7003)
            )
        }
    }

    /**
     * Opens a mail composer addressed to the support mailbox through the mailTo extension.
     */
    private fun onContactClick() {
        mContext.mailTo("support@mail.example")
    }

    private fun onYoutubeLinkClick() {
        // The link is read from SafeSPUtils and falls back to YOUTUBE_LINK when
        // nothing is cached.
        requireContext().toBrowser(SafeSPUtils.getString("youtubeLink", YOUTUBE_LINK))
    }

    /**
     * Returns the layout id; the base class is expected to inflate it into the aliased binding
     * type.
     */
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_home_dev_list_new
    }

    /**
     * Gives the same shared adapter to callers of this override.
     */
    override fun getListAdapter(): CountBaseQuickAdapter<out Any, out BaseViewHolder> {
        return adapter
    }

    /**
     * Exposes the grid that the adapter is attached to.
     */
    override fun getRecyclerView(): RecyclerView {
        return mBinding.rvData
    }

    /**
     * Wires the two filter buttons and then requests the first page as a refresh.
     */
    override fun initDataAfterSetLayout() {
        mBinding.btnAllLike.setOnClickListener {
           onLikeAllClick(it)
        }
        mBinding.btnLike.setOnClickListener {
            onLikeClick(it)
        }
        Log.i(TAG, "initDataAfterSetLayout: 执行更新数据")
        fetchData(true)
    }

    /**
     * Clears the liked-only flag in ModelContent, where onDeleteConfirm also reads it, makes this
     * button opaque, dims the other to 0.4 and refetches from the first page.
     */
    private fun onLikeAllClick(it: View){
        ModelContent.t3dgsAllLikes = false
        it.alpha = 1.0f
        mBinding.btnLike.alpha = 0.4f
        Log.i(TAG,"dev 点击all钮:执行更新 3dgs")
        fetchData(true)

    }
    /**
     * Sets the liked-only flag and swaps the button alphas the other way before refetching.
     */
    private fun onLikeClick(it: View){
        ModelContent.t3dgsAllLikes = true
        it.alpha = 1.0f
        mBinding.btnAllLike.alpha = 0.4f
        Log.i(TAG,"dev 点击like按钮:执行更新 3dgs")
        fetchData(true)
    }

    /**
     * 订阅事件
     * */
    @SuppressLint("ClickableViewAccessibility")
    override fun initObservable() {
        super.initObservable()
        // 接收3dgs模型更新
        LiveEventBus.get("EVENT_3DGS_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",Boolean::class.java)
            .observe(this){
                onPushRefreshStatus(it)
            }

        // 接收dev模型更新
        LiveEventBus.get("EVENT_DEV_OPERATE_UPDATE_EVENT",Boolean::class.java)
            .observe(this){
                onOperateUpdate(it)
            }

        //  接收删除事件
        LiveEventBus.get("EVENT_DEV_OPERATE_DELETE_ONE_ITEM_EVENT_",Int::class.java)
            .observe(this){
                onDeleteOneItem(it)
            }

        mViewModel.dataLoadedMoreEventLikes.observeInFragment(this) { onDataLoadedMoreLikes(it!!) }

        mViewModel.dataLoadedMoreEvent.observeInFragment(this) { onDataLoadedMore(it!!) }

        mViewModel.dataLoadedRefreshEvent.observeInFragment(this) { onDataRefreshed(it!!) }

        mViewModel.dataLoadedRefreshEventLikes.observeInFragment(this) { onDataRefreshedLikes(it!!) }

        mViewModel.refreshEndEvent.observeInFragment(this) { onRefreshEnd(it) }

        mViewModel.refreshEndEventLikes.observeInFragment(this) { onRefreshEndLikes(it) }

        mViewModel.loadMoreEndEvent.observeInFragment(this) { onLoadMoreEnd(it) }

        mViewModel.loadMoreEndEventLikes.observeInFragment(this) { onLoadMoreEndLikes(it) }

        mViewModel.loadMoreFinishedEvent.observeInFragment(this) { onLoadMoreFinished(it) }

        mViewModel.loadMoreFinishedEventLikes.observeInFragment(this) { onLoadMoreFinishedLikes(it) }

        mViewModel.totalEventLikes.observeInFragment(this) { onTotalLikes(it) }

        mViewModel.totalEvent.observeInFragment(this) { onTotal(it) }

        LiveEventBus.get("EVENT_DEV_UPLOADED_SUCCESS_EVENT",Boolean::class.java)
            .observe(this){
                onUploadedDevSuccess(it)
            }
        LiveEventBus.get("EVENT_3DGS_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
            .observe(this){
                onUploaded3dgsSuccess(it)
            }

        LiveEventBus.get("EVENT_UPLOADED_DEV_DELETE_EVENT",Boolean::class.java)
            .observe(this){
                onUploadedDevDelete(it)
            }

        LiveEventBus.get("EVENT_3DGS_OPERATE_UPDATE_EVENT",Boolean::class.java)
            .observe(this){
                onOperateUpdate3dgs(it)
            }

    }

    /**
     * Each of these bus events ignores its payload and refetches the first page.
     */
    private fun onUploadedDevSuccess(it:Boolean?){
        Log.i(TAG,"dev 收到通知:执行更新3 3dgs")
        fetchData(true)
    }

    private fun onUploaded3dgsSuccess(it:Boolean?){
        Log.i(TAG,"dev 收到通知:执行更新3 3dgs")
        fetchData(true)
    }

    private fun onUploadedDevDelete(it:Boolean?){
        Log.i(TAG,"dev 收到通知:执行更新4 3dgs")
        fetchData(true)
    }

    private fun onOperateUpdate3dgs(order:Boolean?){
        Log.i(TAG,"dev 收到通知:执行更新5 3dgs")
        // Like the other update events, this one passes true to fetchData.
        fetchData(true)
    }

    /**
     * 收到删除的事件，删除对应的 数据条目，如果全部删除完的话，主动刷新
     * */
    private fun onDeleteOneItem(it:Int){
        adapter.removeAt(it)
        if(adapter.data.isEmpty()){
            changeStatusViewToLoading()
            Log.i(TAG,"dev 收到通知:执行更新2 3dgs")
            fetchData(true)
        }
    }

    private fun onOperateUpdate(it:Boolean?){
        Log.i(TAG,"dev 收到通知:执行更新1 3dgs")
        fetchData(true)
    }

    /**
     * Shows the loading status before the refetch, unlike the other update events.
     */
    private fun onPushRefreshStatus(it:Boolean?){
        Log.i(TAG,"dev 收到通知:执行更新 3dgs")
        changeStatusViewToLoading()
        fetchData(true)
    }


    /** 设置总数量*/
    private fun onTotal(it: Int?) {
        mBinding.tvTotal.text = it.toString()
    }

    private fun onTotalLikes(it: Int?) {
        mBinding.tvTotalLikes.text = it.toString()
    }

    /** 加载更多完成*/
    private fun onLoadMoreFinished(b: Boolean?) {
        mBinding.rvRefresh.setEnableRefresh(false)
        adapter.loadMoreModule.loadMoreEnd(true)
        adapter.loadMoreModule.isEnableLoadMore = false
    }

    /** 加载更多完成*/
    private fun onLoadMoreFinishedLikes(b: Boolean?) {
        mBinding.rvRefresh.setEnableRefresh(false)
        adapter.loadMoreModule.loadMoreEnd(true)
        adapter.loadMoreModule.isEnableLoadMore = false
    }

    /** 加载更多结束*/
    private fun onLoadMoreEndLikes(b: Boolean?) {
        mBinding.rvRefresh.setEnableRefresh(false)
        adapter.loadMoreModule.loadMoreComplete()
    }


    /** 加载更多结束*/
    private fun onLoadMoreEnd(b: Boolean?) {
        mBinding.rvRefresh.setEnableRefresh(false)
        adapter.loadMoreModule.loadMoreComplete()
    }


    /** 数据刷新成功*/
    private fun onDataRefreshedLikes(data : List<NerfInfo>) {
        refreshData(data)
    }

    /** 数据刷新成功*/
    private fun onDataRefreshed(data : List<NerfInfo>) {
        refreshData(data)
    }

    /**
     * 加载更多成功
     * */
    private fun onDataLoadedMoreLikes(data : List<NerfInfo>) {
        appendData(data)
    }

    /**
     * 加载更多成功
     * */
    private fun onDataLoadedMore(data : List<NerfInfo>) {
        appendData(data)
    }

    /**
     * Shows the loading status and refetches the first page.
     */
    override fun retryWhenStatusError() {
        changeStatusViewToLoading()
        Log.i(TAG, "retryWhenStatusError: 异常执行更新..")
        fetchData(true)
    }

    /**
     * 获取云端数据
     * */
    fun fetchData(
        boolean: Boolean
    ) {
        Log.i(TAG, "uploadData: 更新数据00")
        mViewModel.pullTaskList(boolean,2)
    }

    /**
     * The liked-list request, with the same page flag and the fixed 2.
     */
    fun fetchLikedData(
        boolean: Boolean
    ) {
        mViewModel.pullTaskListLikes(boolean,2)
    }

    /**
     * cancelChildren stops the pending blocks but keeps computeScope usable for the next view,
     * while ioScope is cancelled for good. The filter is reset to all items with matching button
     * alphas, and the upgrade checker is destroyed with any error swallowed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        computeScope.coroutineContext.cancelChildren()
        ioScope.cancel()
        ModelContent.t3dgsAllLikes = false
        mBinding.btnAllLike.alpha = 1.0f
        mBinding.btnLike.alpha = 0.4f
        try {
            upgradeChecker?.destroy()
        } catch (e: Throwable) {

        }
        taskMonitor?.dismiss()
        taskMonitor = null
        upgradeChecker = null
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * 当前界面切换到3dgs
     * 更新数据数量、埋点
     * */
    override fun changePage() {
        ModelContent.fragment = ModelContent.fragment_3dgs
        Log.i(TAG,"changePage: dev 位置,new3dgsFragment调用修改页面:${adapter.data.isEmpty()}")
        if(adapter.data.isEmpty()){
            ModelContent.recyclerTop = true
            ModelContent.dataSize = 0
        }else{
            ModelContent.dataSize = adapter.data.size
        }
        // 距上次埋点超过30s才埋点
        if(System.currentTimeMillis() - LoadingDialogController.lastPageViewTime > 30000L){
            Log.i(TAG, "dev changePage: 切换到页面 -新  3dgsFragment")
            LoadingDialogController.lastPageViewTime = System.currentTimeMillis()
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModelListPage,"ThreeDGS")
        }
    }

    /**
     * Acts only when the flag really changes; it stores the flag, sets open for value 1, and
     * rebuilds the empty overlay so its size matches.
     */
    override fun changeSmallAndBig(showBig: Int) {
        Log.i(TAG,"changeSmallAndBig: 3dgs中收到大小图切换")
        // 大小图未变化时不处理
        if(showBig != LoadingDialogController.bigSmallFlag){
            LoadingDialogController.bigSmallFlag = showBig
            ModelContent.open = showBig == 1
            if(adapter.data.isEmpty()){
                showEmptyView()
            }
        }
    }

    /**
     * Load more is turned on first and then off again when hasMoreData is false, so this order
     * decides the final state; the selection is cleared before multi-select is exited.
     */
    override fun changeToNormalMode() {
        mBinding.rvRefresh.setEnableRefresh(false)
        adapter.loadMoreModule.isEnableLoadMore = true
        // 显示刷新布局
        mBinding.rvRefreshLy.visible()
        // 取消全选
        adapter.unselectAllData()
        adapter.exitMultiSelectMode()
        // 根据数据状态调整加载更多行为
        if (!mViewModel.hasMoreData) {
            adapter.loadMoreModule.isEnableLoadMore = false
        }
    }

    /**
     * Ignored while a page load or a swipe refresh is running; otherwise it hides the refresh bar,
     * switches the adapter to multi-select with the given view type and reports the current count.
     */
    override fun changeToSelectedMode(itemViewType: Int) {
        if (adapter.loadMoreModule.isLoading || mBinding.rvRefresh.isRefreshing) return

        mBinding.rvRefreshLy.gone()

        mBinding.rvRefresh.setEnableRefresh(false)

        adapter.loadMoreModule.isEnableLoadMore = true

        // 进入多选模式
        adapter.changeToMultiSelectMode(itemViewType)

        // 回调处理选中数量
        selectionCallback?.onCountChanged(adapter.currentSelectedCount)
    }

    /**
     * Asks for confirmation; only the confirm action deletes.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun deleteData() {
        CommonHintDialog(mContext).show(
            mContext.getString(LibCoreR.string.dialog_delete_confirm_title),
            cancelText = mContext.getString(LibCoreR.string.cancel),
            confirmText = mContext.getString(LibCoreR.string.ok)
        ) { onDeleteConfirm() }
    }

    /**
     * Deletes everything on the server only when every loaded item is selected, no pages remain
     * and the liked-only filter is off. With 20 loaded, 20 selected and no more pages,
     * deleteAllNerf runs; with more pages left, only the selected items are sent.
     */
    private fun onDeleteConfirm() {
        if (adapter.currentSelectedCount == adapter.data.size && !mViewModel.hasMoreData && !ModelContent.t3dgsAllLikes) {
            mViewModel.deleteAllNerf { onDeleteAllSuccess() }
        } else {
            mViewModel.prepareDeleteNerf(adapter.getSelectedItems()) { onDeleteSuccess() }
        }
    }

    /**
     * Posted to the handler so the list and UI updates run on its thread after the delete
     * callback.
     */
    private fun onDeleteAllSuccess() {
        mHandler.post { enterSelectMode() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun enterSelectMode() {
        adapter.deleteSelected(true)
        changeToSelectedMode()
        // 重置UI状态
        changeToNormalMode()
        changeStatusViewToEmpty(LayoutInfo())
        mBinding.rvRefreshLy.gone()
        mBinding.clRoot.setOnTouchListener { _, _ -> true }

        // 更新选中计数
        selectionCallback?.onCountChanged(adapter.getSelectedItems().size)
    }

    /**
     * Also posted through the handler before the adapter is changed.
     */
    private fun onDeleteSuccess() {
        mHandler.post { exitSelectMode() }
    }

    /**
     * Removes the selected items but stays in selected mode, then reports how many items are still
     * selected.
     */
    private fun exitSelectMode() {
        adapter.deleteSelected()
        changeToSelectedMode()

        // 更新选中计数
        selectionCallback?.onCountChanged(adapter.getSelectedItems().size)
    }

    /**
     * Both selection calls are passed straight to the adapter, which fires the count listener
     * wired in initViewAfterSetLayout.
     */
    override fun unselectAllData() {
        adapter.unselectAllData()
    }

    override fun selectAllData() {
        adapter.selectAllData()
    }
}
