/*
 * Provides a base fragment that inflates a data-binding layout and lays loading, empty and error
 * status views over its content. It also offers loading-dialog, toast, navigation and main-thread
 * posting helpers. onCreate runs initParam; onCreateView inflates the binding, builds the status
 * view and root layout, and shows the loading state. initView and initData then run either right
 * away or on the first onResume, depending on isUseLazyLoad. The changeStatusViewTo* methods share
 * statusConfig.status and savedChildVisibility, so one status overlay is shown at a time and the
 * content's visibility comes back on normal.
 */
package top.quanotra.mkbaselib.base

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import top.quanotra.mkbaselib.base.ViewStatusConfig.Companion.EMPTY
import top.quanotra.mkbaselib.base.ViewStatusConfig.Companion.ERROR
import top.quanotra.mkbaselib.base.ViewStatusConfig.Companion.LOADING
import top.quanotra.mkbaselib.base.ViewStatusConfig.Status
import top.quanotra.mkbaselib.base.intf.IDialog
import top.quanotra.mkbaselib.base.intf.LayoutInfo
import top.quanotra.mkbaselib.base.widget.MKBaseStatusView
import top.quanotra.mkbaselib.base.widget.MKBaseToastView
import top.quanotra.mkbaselib.base.widget.MKDefaultLoadingDialog
import top.quanotra.mkbaselib.base.widget.MKDefaultStatusView
import top.quanotra.mkbaselib.base.widget.MKDefaultToastView
import com.blankj.utilcode.util.ActivityUtils

abstract class MKBaseLazyBindingFragment<BD : ViewDataBinding> : Fragment() {

    /**
     * Defaults to the runtime subclass's simple name, so log lines name the concrete page.
     */
    var TAG = this::class.java.simpleName

    /**
     * Created on first use and bound to the main looper, so runnables from post and postAtTime run
     * on the UI thread whatever thread calls them.
     */
    val mHandler: Handler by lazy { createHandler() }

    /**
     * Built by getLoadingDialog on first show or dismiss, which reads mContext, so it needs the
     * fragment attached by then.
     */
    private val mLoadingDialog: IDialog by lazy { getLoadingDialog() }

    private val mToastView: MKBaseToastView by lazy { getToastView() }

    /**
     * 判断当前Fragment是否懒加载
     */
    internal var isLazyLoad = false

    /**
     * When true, initView and initData wait for the first onResume instead of running inside
     * onCreateView.
     */
    open val isUseLazyLoad = true

    /**
     * Stays assigned after onDestroyView while _binding is cleared, so the status methods check
     * _binding, not this field, to tell whether a view exists.
     */
    lateinit var mBinding: BD

    /**
     * Non-null only between onCreateView and onDestroyView; getBindingSafely exposes it.
     */
    var _binding: BD? = null

    private var _mStatusView: MKBaseStatusView<BD>? = null

    /**
     * Each child's visibility from before the first overlay, keyed by view, so
     * changeStatusViewToNormal can put it back.
     */
    private val savedChildVisibility = mutableMapOf<View, Int>()

    /**
     * Recreates the status view on demand if it was cleared but a binding exists, and throws when
     * read with no view; callers catch that in their try blocks.
     */
    private val mStatusView: MKBaseStatusView<BD>
        get() {
            if (_mStatusView == null && _binding != null) {
                _mStatusView = getStatusView()
            }
            return _mStatusView ?: throw IllegalStateException("StatusView accessed before binding initialization")
        }

    /**
     * 是否开启多布局状态切换
     */
    open val enableMultiLayoutStatus = true

    /**
     * 针对Fragment全局的状态配置
     */
    val statusConfig: ViewStatusConfig = ViewStatusConfig()

    private var _rootStatusLayout: ViewGroup? = null

    /**
     * Same lazy rebuild as mStatusView, resolving the container through initRootStatusLayout and
     * findRootView.
     */
    private val rootStatusLayout: ViewGroup
        get() {
            if (_rootStatusLayout == null && _binding != null) {
                _rootStatusLayout = findRootView(initRootStatusLayout())
            }
            return _rootStatusLayout ?: throw IllegalStateException("RootStatusLayout accessed before binding initialization")
        }

    /**
     * Cached on first read; requireContext throws if that first read happens while the fragment is
     * detached.
     */
    val mContext: Context by lazy { requireContext() }

    private fun createHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * 寻找根布局节点，用于加入多布局状态
     */
    private fun findRootView(view: View): ViewGroup {
        // 检查绑定是否已初始化
        if (_binding == null) {
            // The log goes out before the throw so the failure shows in logcat even if a caller
            // catches it.
            Log.w(TAG, "Attempting to find root view before binding initialization")
            throw IllegalStateException("Cannot find root view before binding initialization")
        }

        // Branches are tried in order and the first match wins, so a ViewGroup passed in is used
        // as is and the tag lookups only run for a plain View.
        return try {
            when {
                view is ViewGroup -> {
                    Log.d(TAG, "Using provided ViewGroup directly")
                    view
                }

                view.findViewWithTag<View>("root") is ViewGroup -> {
                    Log.d(TAG, "Found root ViewGroup by 'root' tag")
                    view.findViewWithTag<View>("root") as ViewGroup
                }

                view.findViewWithTag<View>("rootView") is ViewGroup -> {
                    Log.d(TAG, "Found root ViewGroup by 'rootView' tag")
                    view.findViewWithTag<View>("rootView") as ViewGroup
                }

                view.findViewWithTag<View>("all") is ViewGroup -> {
                    Log.d(TAG, "Found root ViewGroup by 'all' tag")
                    view.findViewWithTag<View>("all") as ViewGroup
                }

                view.findViewWithTag<View>("final") is ViewGroup -> {
                    Log.d(TAG, "Found root ViewGroup by 'final' tag")
                    view.findViewWithTag<View>("final") as ViewGroup
                }

                view.findViewWithTag<View>("outer") is ViewGroup -> {
                    Log.d(TAG, "Found root ViewGroup by 'outer' tag")
                    view.findViewWithTag<View>("outer") as ViewGroup
                }

                else -> {
                    Log.d(TAG, "Falling back to binding root as ViewGroup")
                    // The cast throws if the binding root is not a ViewGroup; the catch below
                    // retries the same cast.
                    mBinding.root as ViewGroup
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error finding root view, falling back to binding root", e)
            mBinding.root as ViewGroup
        }
    }

    /**
     * 设置当前页面的状态
     *
     * @param view View
     * @param status Status
     */
    private fun setStatusView(view: View, status: Status) {
        // 检查绑定是否已初始化
        if (_binding == null) {
            Log.w(TAG, "Trying to set status view before binding initialization")
            return
        }

        // Status and tag are set first because the removal step below, and later switches, find
        // overlays by these tags.
        try {
            // 当前页面状态
            statusConfig.status = status
            // 设置View的tag，用于后面切换使用
            view.tag = statusConfig.status.tag

            // 首先移除已有的状态View
            rootStatusLayout.let { root ->
                root.findViewWithTag<View>(EMPTY)?.let { root.removeView(it) }
                // Each status tag is removed, not just the current one, so no more than one
                // overlay stays in the root.
                root.findViewWithTag<View>(ERROR)?.let { root.removeView(it) }
                root.findViewWithTag<View>(LOADING)?.let { root.removeView(it) }

                // 隐藏所有子View
                for (i in 0 until root.childCount) {
                    val child = root.getChildAt(i)
                    // getOrPut keeps the first recorded value, so a second switch does not
                    // overwrite it with GONE. Example: a VISIBLE child is saved as VISIBLE and
                    // hidden; on a later switch from loading to error it is already GONE, but the
                    // map still holds VISIBLE.
                    savedChildVisibility.getOrPut(child) { child.visibility }
                    child.visibility = View.GONE
                }

                // 添加当前状态View
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Added at index 0 after the loop, so the overlay itself is never hidden or
                // recorded.
                root.addView(view, 0)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error setting status view", e)
        }
    }

    /**
     * Returns the layout resource id that onCreateView inflates with DataBindingUtil.
     */
    abstract fun initContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int

    /**
     * Runs in onCreate, before any view exists, so overrides must not touch the binding.
     */
    @CallSuper
    open fun initParam() {}

    abstract fun initView()

    abstract fun initData()


    /**
     * 初始化状态栏
     */
    open fun initImmersionBar() {
        // Runs on every onResume, so each page re-applies its own bar style, with dark status-bar
        // text from getDarkFontEnable and a transparent navigation bar.
        ImmersionBar.with(this).keyboardEnable(true).autoDarkModeEnable(false).statusBarDarkFont(getDarkFontEnable()).navigationBarDarkIcon(true).navigationBarColor("#00FFFFFF").init()
    }

    /**
     * 默认启动状态栏深色字模式，白色背景也看得清
     * 子类根据自己页面需求重写即可
     */
    open fun getDarkFontEnable(): Boolean{
       return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
    }

    /**
     * 初始化根布局，用于切换多状态视图
     */
    open fun initRootStatusLayout(): View {
        // The default is the binding root; an override can point the status overlays at an inner
        // container.
        return mBinding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<BD>(
                inflater,
                initContentView(inflater, container, savedInstanceState),
                container,
                false
            )
        // The binding must be stored before getStatusView and findRootView run, because both read
        // it and the guards check _binding.
        _binding = binding
        runCatching { mBinding = binding!! }

        _mStatusView = getStatusView()
        _rootStatusLayout = findRootView(initRootStatusLayout())

        Log.i(TAG, "onCreateView: mBinding initialized: $mBinding")
        Log.i(TAG, "onCreateView: root view: ${mBinding.root}")

        // 初始化多布局状态管理
        if (enableMultiLayoutStatus) {
            try {
                // Every page starts in the loading state; the subclass must call
                // changeStatusViewToNormal, or another status, once content is ready.
                changeStatusViewToLoading()
            } catch (e: Exception) {
                Log.e(TAG, "Error initializing status view", e)
            }
        }

        // Without lazy loading, initView and initData run here, after the loading status is
        // shown. With lazy loading they wait for the first onResume.
        if (!isUseLazyLoad) {
            initView()
            initData()
        }

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 释放视图相关的引用，方便垃圾回收
        _binding = null
        _mStatusView = null
        _rootStatusLayout = null
        savedChildVisibility.clear()
        // Reset so that a recreated view gets initView and initData again on its next onResume.
        isLazyLoad = false
    }

    /**
     * 安全获取绑定，视图未创建或已销毁时为null
     */
    fun getBindingSafely(): BD? {
        return _binding
    }

    /**
     * With lazy loading, the first resume runs initView and initData; later resumes, and every
     * resume without lazy loading, call onRestart. Example: open, go to another screen, return
     * gives initView, initData, then onRestart.
     */
    override fun onResume() {
        super.onResume()
        // 每次返回该页面时重新设置状态栏
        initImmersionBar()
        if (!isUseLazyLoad) {
            onRestart()

        } else {
            //懒加载
            if (!isLazyLoad) {
                initView()
                initData()
                isLazyLoad = true
            } else {
                onRestart()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "Event -> onViewCreated: ")
    }

    /**
     * 页面返回恢复时触发
     */
    open fun onRestart() {

    }

    // region 多状态切换
    /**
     * 设置当前状态[status]为[Status.EMPTY]
     */
    open fun changeStatusViewToEmpty(layoutInfo: LayoutInfo = LayoutInfo()) {
        if (_binding == null) {
            Log.w(TAG, "Trying to change status view before binding initialization")
            return
        }

        // Skipped when already empty, so repeated calls don't rebuild the overlay.
        if (enableMultiLayoutStatus && !statusConfig.status.isEmpty()) {
            try {
                setStatusView(mStatusView.getEmptyView(layoutInfo), Status.EMPTY)
            } catch (e: Exception) {
                Log.e(TAG, "Error changing to empty state", e)
            }
        }
    }

    /**
     * 设置当前状态[status]为[Status.ERROR]
     */
    open fun changeStatusViewToError(layoutInfo: LayoutInfo = LayoutInfo()) {
        if (_binding == null) {
            Log.w(TAG, "Trying to change status view before binding initialization")
            return
        }

        if (enableMultiLayoutStatus && !statusConfig.status.isError()) {
            try {
                setStatusView(
                    mStatusView.getErrorView(layoutInfo) {
                        retryWhenStatusError()
                        true
                    },
                    Status.ERROR
                )
            } catch (e: Exception) {
                Log.e(TAG, "Error changing to error state", e)
            }
        }
    }

    /**
     * 错误状态视图触发重试时回调
     */
    open fun retryWhenStatusError() {

    }


    /**
     * 设置当前状态为[Status.LOADING]
     */
    fun changeStatusViewToLoading() {
        if (_binding == null) {
            Log.w(TAG, "Trying to change status view before binding initialization")
            return
        }

        // Also called from onCreateView; statusConfig lives as long as the fragment instance, not
        // just its view.
        if (enableMultiLayoutStatus && !statusConfig.status.isLoading()) {
            try {
                setStatusView(mStatusView.getLoadingView(), Status.LOADING)
            } catch (e: Exception) {
                Log.e(TAG, "Error changing to loading state", e)
            }
        }
    }

    /**
     * 设置当前状态为[Status.NORMAL]
     */
    fun changeStatusViewToNormal() {
        if (_binding == null) {
            Log.w(TAG, "Trying to change status view before binding initialization")
            return
        }

        // Unlike the other switches, this one does not check enableMultiLayoutStatus.
        if (!statusConfig.status.isNormal()) {
            try {
                rootStatusLayout.let { root ->
                    // 移除所有状态View
                    root.findViewWithTag<View>(EMPTY)?.let { root.removeView(it) }
                    root.findViewWithTag<View>(ERROR)?.let { root.removeView(it) }
                    root.findViewWithTag<View>(LOADING)?.let { root.removeView(it) }

                    // 恢复所有子View原有的可见性
                    for (i in 0 until root.childCount) {
                        val child = root.getChildAt(i)
                        // Children with no saved entry keep their current visibility; clearing the
                        // map afterwards lets the next overlay record fresh values.
                        savedChildVisibility[child]?.let { child.visibility = it }
                    }
                    savedChildVisibility.clear()

                    // Set last, inside the try, so a failure part-way leaves the previous status
                    // recorded.
                    statusConfig.status = Status.NORMAL
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error changing to normal state", e)
            }
        }
    }
    // endregion 多状态切换

    // region 加载框

    /**
     * 显示加载框
     */
    fun showProgressDialog(
        hintText: Any = "",
        operateAction: (Any) -> Boolean = { true }
    ) {
        // The hint and callback go straight to the dialog; the default callback just returns true.
        mLoadingDialog.showDialog(hintText) {
            operateAction(it)
        }
    }

    open fun dismissProgressDialog() {
        mLoadingDialog.dismissDialog()
    }

    // endregion 加载框

    /**
     * 结束关联的Activity
     */
    fun finish() {
        try {
            // requireActivity throws when detached; that case is caught and only logged.
            ActivityUtils.finishActivity(requireActivity())
        } catch (e: Exception) {
            Log.d(TAG, "无法结束关联的Activity")
        }
    }

    /**
     * 加载框的样式，可以由子类重写
     */
    open fun getLoadingDialog(): IDialog {
        return try {
            // Falls back to MKDefaultLoadingDialog when the helper throws.
            ClassCreateHelper.createDialogInstance(mContext)
        } catch (e: Exception) {
            Log.d(TAG, "getLoadingDialog: 创建发生异常")
            MKDefaultLoadingDialog(mContext)
        }
    }

    /**
     * 全局状态视图的样式
     */
    open fun getStatusView(): MKBaseStatusView<BD> {
        return try {
            // Called from onCreateView after mBinding is set, since the status view is built
            // around that binding.
            ClassCreateHelper.createStatusViewInstance(mContext, mBinding)
        } catch (e: Exception) {
            Log.d(TAG, "getToastView: 创建发生异常")
            MKDefaultStatusView(mContext,mBinding)
        }
    }

    /**
     * 全局Toast视图的样式，可以由子类重写
     */
    open fun getToastView(): MKBaseToastView {
        return try {
            ClassCreateHelper.createToastInstance(mContext)
        } catch (e: Exception) {
            Log.d(TAG, "getToastView: 创建发生异常")
            MKDefaultToastView(mContext)
        }
    }

    /**
     * 通过主线程Handler延时执行
     */
    fun post(delayMillis: Long = 0L, runnable: Runnable){
        // A delay of 0 still queues the runnable instead of running it inline.
        mHandler.postDelayed(runnable, delayMillis)
    }

    /**
     * 长Toast
     */
    fun showToastLong(toastContent: Any, extraData: Map<String, Any>){
        mToastView.showToastLong(toastContent,extraData)
    }

    /**
     * 短Toast
     */
    fun showToastShort(toastContent: Any, extraData: Map<String, Any>){
        mToastView.showToastShort(toastContent,extraData)
    }

    /**
     * 界面跳转
     */
    fun startActivity(c: Class<*>?) {
        // Builds the Intent from the current context and the given class, which may be null.
        startActivity(Intent(context, c))
    }

    /**
     * 界面跳转
     */
    fun startActivity(c: Class<*>?, bundle: Bundle?) {
        // Extras are added only when a bundle is given.
        startActivity(Intent(context, c).apply { if (bundle != null) putExtras(bundle) })
    }

    /**
     * 跳转Activity，并且finish
     */
    fun startActivityFinish(cls: Class<out Activity>){
        // Starts through ActivityUtils, then closes this fragment's activity through finish.
        ActivityUtils.startActivity(cls)
        finish()
    }

    open fun postAtTime(delayMillis: Long, runnable: Runnable){
        // Negative delays are clamped to 0, so -50 schedules at the current uptime. Passing this
        // as the token lets mHandler.removeCallbacksAndMessages(this) cancel these posts.
        val delay = delayMillis.coerceAtLeast(0L)
        mHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delay)
    }
}
