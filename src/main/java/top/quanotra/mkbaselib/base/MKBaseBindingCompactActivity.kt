/*
 * Abstract base Activity that lazily inflates a data-binding layout and runs a fixed onCreate
 * sequence: orientation, optional full-screen, ARouter injection, the saved-state and preload
 * hooks, the immersion bar when runNoToolbarMode is set, then the subclass's view and data setup.
 * It shows loading, empty and error views on a root ViewGroup. The status view is tagged and
 * inserted at index 0, and the other children are hidden, with their earlier visibility kept in
 * savedChildVisibility until changeStatusViewToNormal restores it. Status, toast and
 * loading-dialog objects come from ClassCreateHelper, with default classes used when creation
 * throws. It also hides the soft keyboard on touches outside a focused EditText and on finish,
 * throttles repeated launches, and passes launcher results to dealResult.
 */
package top.quanotra.mkbaselib.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import top.quanotra.mkbaselib.base.intf.IDialog
import top.quanotra.mkbaselib.base.intf.LayoutInfo
import top.quanotra.mkbaselib.base.widget.MKBaseStatusView
import top.quanotra.mkbaselib.base.widget.MKBaseToastView
import top.quanotra.mkbaselib.base.widget.MKDefaultLoadingDialog
import top.quanotra.mkbaselib.base.widget.MKDefaultStatusView
import top.quanotra.mkbaselib.base.widget.MKDefaultToastView
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ActivityUtils

/**
 * 绑定视图的布局在Activity
 */
abstract class MKBaseBindingCompactActivity<BD : ViewDataBinding> : AppCompatActivity() {
    /**
     * The JvmName keeps the property's Java getter from clashing with the explicit getTAG() below.
     * The value is the runtime subclass's simple name, because javaClass resolves to the concrete
     * class.
     */
    @get:JvmName("tag")
    var TAG: String = this.javaClass.simpleName
    fun getTAG() = TAG

    /**
     * Activity结果回调，交给dealResult处理
     */
    private val mActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registering as a field initializer happens during construction, which satisfies the rule
        // that registration must come before the activity reaches STARTED.
        dealResult(it)
    }
    /**
     * The last launch target and its uptime, read and updated only by startActivitySelfCheck.
     */
    private var mStartActivityTag: String = ""
    private var mStartActivityTime: Long = 0

    val mContext: MKBaseBindingCompactActivity<BD> by lazy { this }

    //是否开启全屏模式
    open val enableFullScreenMode = false

    //获取ViewBinding对象
    val mBinding: BD by lazy {
        // The first access calls setContentView, so whichever code touches mBinding first actually
        // sets the layout. The lifecycle owner lets LiveData bound in the layout follow this
        // activity's lifecycle.
        DataBindingUtil.setContentView<BD>(this, layoutResourceId).apply {
            lifecycleOwner = this@MKBaseBindingCompactActivity
        }
    }

    //默认竖屏
    val screenOrientation: ScreenOrientation = ScreenOrientation.PORTRAIT

    //开启多状态管理开关
    open val enableMultiLayoutStatus: Boolean = true

    //状态管理view
    val mStatusView: MKBaseStatusView<BD> by lazy { getStatusView() }

    open fun getStatusView(): MKBaseStatusView<BD> {
        // Any exception from ClassCreateHelper is logged and replaced by MKDefaultStatusView, so a
        // status view always exists.
        return try {
            ClassCreateHelper.createStatusViewInstance<BD>(this, mBinding)
        } catch (e: Exception) {
            Log.d(TAG, "getToastView: 创建发生异常")
            MKDefaultStatusView<BD>(mContext, mBinding)
        }
    }

    //是否运行无标题栏模式
    open var runNoToolbarMode = true
    /**
     * Bound to the main looper and created only on first use; its queue is cleared in onDestroy.
     */
    val mHandler by lazy { Handler(Looper.getMainLooper()) }
    fun post(delayMillis: Long = 0, runnable: Runnable) {
        mHandler.postDelayed(runnable, delayMillis)
    }

    fun postAtTime(uptimeMillis: Long, runnable: Runnable) {
        // The argument is an offset from now, not an absolute uptime, and negative values clamp to
        // 0. For example, 300 posts at now+300 and -50 posts at now. The activity is the token.
        mHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + uptimeMillis.coerceAtLeast(0L))
    }

    //加载框view
    private val mLoadingDialog: IDialog by lazy { getLoadingDialog() }

    open fun getLoadingDialog(): IDialog {
        return try {
            // The same fallback pattern as getStatusView: a failure yields MKDefaultLoadingDialog.
            ClassCreateHelper.createDialogInstance(this)
        } catch (e: Exception) {
            Log.d(TAG, "getLoadingDialog: 创建发生异常")
            MKDefaultLoadingDialog(this)
        }
    }

    //toastView
    private val mToastView: MKBaseToastView by lazy { getToastView() }

    open fun getToastView(): MKBaseToastView {
        return try {
            // Falls back to MKDefaultToastView when the helper throws.
            ClassCreateHelper.createToastInstance(this)
        } catch (e: Exception) {
            Log.d(TAG, "getToastView: 创建发生异常")
            MKDefaultToastView(this)
        }
    }

    //虚拟键盘开启开关
    open val keyBoardEnable: Boolean = true


    //状态管理类
    val statusConfig = ViewStatusConfig()

    //全局状态切换根view
    private val rootStatusLayout by lazy { findRootView(initRootStatusLayout()) }

    /**
     * Holds each root child's visibility from before the first status view hid it. The map is only
     * filled through getOrPut, so switching between status views never overwrites the original
     * value, and it is emptied on return to normal.
     */
    private val savedChildVisibility = mutableMapOf<View, Int>()

    /**
     * The window's decor view, resolved on first access.
     */
    val contentView: View by lazy { window.decorView }

    abstract val layoutResourceId: Int

    open fun preLoadView() {}
    open fun initializedSaveInstance(savedInstanceState: Bundle?) {}

    abstract fun initViewAfterInflateLayout()
    abstract fun initDataAfterInflateLayout()

    //状态管理各个视图点击重试
    open fun retryWhenStatusError() {}

    //打印当前调用栈中的方法名
    fun asb(method: (Any) -> Boolean) {
        // Logs the method name of every frame on the current thread's stack.
        val stackTrace = Thread.currentThread().stackTrace
        for (element in stackTrace) {
            Log.d(TAG, "asb: " + element.methodName)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by the language helper before super, so this activity's
        // resources resolve with the configured locale.
        super.attachBaseContext(MKMultiLanguageHelper.attachBaseContext(newBase))
        MKMultiLanguageHelper.instance.setConfiguration(newBase)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, later getIntent calls would still return the launch intent instead of
        // this newer one.
        setIntent(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //设置横竖屏状态
        requestedOrientation =
                when (screenOrientation) {
                    // Maps the enum onto the platform constant; WHATEVER leaves the choice to the
                    // system.
                    ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    ScreenOrientation.WHATEVER -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }

        //设置全屏模式
        if (enableFullScreenMode) {
            // Runs before any content is set, so the decor already draws behind the system bars.
            hideSystemUI()
        }

        // Fills ARouter-injected fields from the intent before any of the hooks below read them.
        ARouter.getInstance().inject(this)

        initializedSaveInstance(savedInstanceState)

        //预加载视图
        preLoadView()

        // When runNoToolbarMode is false, initToolbar is never called, even if a subclass
        // overrides it. When it is true, the default argument of initImmersionBar reads
        // rootStatusLayout and therefore mBinding, which sets the content view before
        // initViewAfterInflateLayout runs.
        if (runNoToolbarMode) {
            //初始化沉浸式状态栏
            initToolbar()
        }

        //初始化View
        initViewAfterInflateLayout()

        //初始化数据
        initDataAfterInflateLayout()
    }

    //初始化标题栏及沉浸式状态栏
    open fun initToolbar() {
        if (runNoToolbarMode) {
            // The second check also covers direct calls made while runNoToolbarMode is false.
            initImmersionBar()
        }
    }

    fun setToolbar(toolbar: Toolbar,
                   title: String = "",
                   showHomeBack: Boolean = false) {
        // A toolbar is installed only when runNoToolbarMode is false; the default empty title
        // blanks the action bar title.
        if (runNoToolbarMode) {
            return
        }
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar ?: return
        actionBar.setTitle(title)
        actionBar.setDisplayHomeAsUpEnabled(showHomeBack)
        actionBar.setDisplayShowHomeEnabled(showHomeBack)
    }

    open fun initRootStatusLayout(): View {
        // The default status root is the binding root. An override may return any view, but it
        // must be, or contain, a ViewGroup that findRootView accepts.
        return mBinding.root
    }

    /**
     * 获取rootView 由于rootView必须是viewGroup类型，不是时按tag查找符合条件的viewGroup
     * @param initRootStatusLayout 根视图
     * @return ViewGroup 找不到时抛出异常
     */
    private fun findRootView(initRootStatusLayout: View): ViewGroup {
        // A ViewGroup is used as is. Otherwise the tags root, rootView, all, final and outer are
        // tried in that order, and the first match that is a ViewGroup wins. If none matches, the
        // lazy rootStatusLayout throws on first use.
        if (initRootStatusLayout is ViewGroup) {
            return initRootStatusLayout
        } else {
            when {
                initRootStatusLayout.findViewWithTag<View>("root") is ViewGroup -> return initRootStatusLayout.findViewWithTag("root")
                initRootStatusLayout.findViewWithTag<View>("rootView") is ViewGroup -> return initRootStatusLayout.findViewWithTag(
                        "rootView"
                )
                initRootStatusLayout.findViewWithTag<View>("all") is ViewGroup -> return initRootStatusLayout.findViewWithTag(
                        "all"
                )
                initRootStatusLayout.findViewWithTag<View>("final") is ViewGroup -> return initRootStatusLayout.findViewWithTag(
                        "final"
                )
                initRootStatusLayout.findViewWithTag<View>("outer") is ViewGroup -> return initRootStatusLayout.findViewWithTag(
                        "outer"
                )
                else -> throw RuntimeException("Please config root view")
            }
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    fun initImmersionBar(view: View = rootStatusLayout, color: String = "#00FFFFFF") {
        //初始化状态栏
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .removeSupportAllView()
                .navigationBarDarkIcon(true)
                .init()

        // A second builder applies the per-screen settings after the reset above. Full-screen mode
        // hides and makes the bars transparent without fitting system windows, and the given view
        // is registered with ImmersionBar as the title bar.
        ImmersionBar.with(this).run {
            if (enableFullScreenMode) {
                hideBar(BarHide.FLAG_HIDE_BAR)
                transparentBar()
                fullScreen(true)
                fitsSystemWindows(false)
                navigationBarDarkIcon(true)
            }
            titleBar(view)
            // A blank color skips statusBarColor. The default "#00FFFFFF" has alpha 00, which
            // makes the status bar transparent.
            if (color.trim().isNotEmpty()) {
                statusBarColor(color)
            }
            statusBarDarkFont(enableDarkFont)
            autoDarkModeEnable(true)
            navigationBarDarkIcon(true)
            keyboardEnable(keyBoardEnable)
            init()
        }
    }

    /**
     * True requests dark status-bar text; subclasses with dark headers override it.
     */
    open val enableDarkFont: Boolean
        get() {
            return true
        }

    //设置全屏模式(隐藏系统栏)
    fun hideSystemUI() {
        // The content now draws behind the bars. Both status and navigation bars are hidden, and a
        // swipe shows them only temporarily. If no controller is returned, only the decor-fitting
        // change applies.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = window.decorView.let { ViewCompat.getWindowInsetsController(it) }
        controller?.run {
            Log.d(TAG, "hideSystemUI: ")

            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }


    /**
     * 切换到加载状态视图
     */
    fun changeStatusViewToLoading() {
        // Returns when status layouts are disabled or loading is already shown, so repeated calls
        // do not rebuild the view.
        if (!enableMultiLayoutStatus) {
            return
        }
        //先判断当前状态是否是加载状态
        if (statusConfig.status.isLoading()) {
            return
        }
        val statusView = mStatusView.getLoadingView()
        setStatusView(statusView, ViewStatusConfig.Status.LOADING)
    }

    /**
     * 切换回正常状态视图
     */
    fun changeStatusViewToNormal() {
        // There is no enableMultiLayoutStatus check here; the only early return is when the status
        // is already normal.
        if (statusConfig.status.isNormal()) {
            return
        }

        var errorView = rootStatusLayout.findViewWithTag<View>(ViewStatusConfig.EMPTY)
        if (errorView != null) {
            rootStatusLayout.removeView(errorView)
        }
        errorView = rootStatusLayout.findViewWithTag<View>(ViewStatusConfig.ERROR)
        if (errorView != null) {
            rootStatusLayout.removeView(errorView)
        }
        errorView = rootStatusLayout.findViewWithTag<View>(ViewStatusConfig.LOADING)
        if (errorView != null) {
            rootStatusLayout.removeView(errorView)
        }

        // Every remaining child gets back the visibility it had before a status view hid it.
        for (index in 0 until rootStatusLayout.childCount) {
            // Children added while a status view was shown have no entry and keep their current
            // visibility.
            val child = rootStatusLayout.getChildAt(index)
            savedChildVisibility[child]?.let { child.visibility = it }
        }
        savedChildVisibility.clear()

        // The status is reset last, after the view tree is restored.
        statusConfig.status = ViewStatusConfig.Status.NORMAL
    }

    /**
     * 切换到空状态视图
     * @param layoutInfo LayoutInfo
     */
    fun changeStatusViewToEmpty(layoutInfo: LayoutInfo = LayoutInfo()) {
        if (!enableMultiLayoutStatus) {
            return
        }

        //先判断当前状态是否是空状态
        if (statusConfig.status.isEmpty()) {
            return
        }
        // layoutInfo is passed unchanged to the status view factory.
        val statusView = mStatusView.getEmptyView(layoutInfo)
        setStatusView(statusView, ViewStatusConfig.Status.EMPTY)
    }

    fun changeStatusViewToError(layoutInfo: LayoutInfo = LayoutInfo()) {
        if (!enableMultiLayoutStatus) {
            return
        }
        //先判断当前状态是否是错误状态
        if (statusConfig.status.isError()) {
            return
        }
        // The retry callback runs retryWhenStatusError and reports true to the status view.
        val statusView = mStatusView.getErrorView(layoutInfo) {
            this@MKBaseBindingCompactActivity.retryWhenStatusError()
            true
        }
        setStatusView(statusView, ViewStatusConfig.Status.ERROR)
    }

    /**
     * 设置statusView
     * @param statusView View
     */
    private fun setStatusView(statusView: View, status: ViewStatusConfig.Status) {
        // The status is stored first and its tag is put on the new view; the removal steps below
        // look up status views by the ViewStatusConfig tag constants, which keeps at most one
        // status view in the root.
        statusConfig.status = status
        statusView.run { tag = statusConfig.status.tag }
        var errorView = rootStatusLayout.findViewWithTag<View>(ViewStatusConfig.EMPTY)
        if (errorView != null) {
            rootStatusLayout.removeView(errorView)
        }
        errorView = rootStatusLayout.findViewWithTag<View>(ViewStatusConfig.ERROR)
        if (errorView != null) {
            rootStatusLayout.removeView(errorView)
        }
        errorView = rootStatusLayout.findViewWithTag<View>(ViewStatusConfig.LOADING)
        if (errorView != null) {
            rootStatusLayout.removeView(errorView)
        }

        for (index in 0 until rootStatusLayout.childCount) {
            val child = rootStatusLayout.getChildAt(index)
            // Example: a VISIBLE child shown as loading is saved as VISIBLE and set GONE.
            // Switching to error keeps the saved VISIBLE, not GONE, and normal restores VISIBLE.
            savedChildVisibility.getOrPut(child) { child.visibility }
            child.visibility = View.GONE
        }
        val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        statusView.layoutParams = params
        // Index 0 places the status view first among the root's children, sized to fill the root.
        rootStatusLayout.addView(statusView, 0)
    }

    // 设置Toast提示样式
    fun showToastShort(toastContent: Any, extraData: Map<String, Any>) {
        // Both toast methods delegate to the lazily created toast view with the caller's extra
        // data.
        mToastView.showToastShort(toastContent, extraData)
    }

    fun showToastLong(toastContent: Any, extraData: Map<String, Any>) {
        mToastView.showToastLong(toastContent, extraData)
    }

    //展示对话框
    fun showProgressDialog(hintText: Any = "", operateAction: (Any) -> Boolean = { _ -> true }) {
        // The dialog's handler forwards to operateAction; by default it returns true.
        mLoadingDialog.showDialog(data = hintText, handler = { operateAction(it) })
    }

    //解除对话框
    fun dismissProgressDialog() {
        mLoadingDialog.dismissDialog()
    }

    //点击输入框外部时隐藏虚拟键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Checked only on ACTION_DOWN, against whatever view holds focus at that moment.
            val v = currentFocus
            if (v != null && isShouldHideKeyboard(v, ev)) {
                val imManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                imManager?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    //判断是否需要隐藏虚拟键盘
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        // Only a focused EditText can trigger hiding. The bounds are strict, so a touch exactly on
        // an edge counts as outside. Example: an EditText at (100,200) sized 300x50 keeps the
        // keyboard for a touch at (150,220) and hides it for one at (50,220).
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // 保留点击EditText的事件
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    //设置虚拟键盘收缩方法
    override fun finish() {
        // Hidden before super.finish, while the focused view still has a window token.
        hideSoftKeyboard()
        super.finish()
    }

    private fun hideSoftKeyboard() {
        currentFocus?.let {
            val imManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, including those from post and
        // postAtTime. runCatching swallows any exception.
        kotlin.runCatching { mHandler.removeCallbacksAndMessages(null) }
    }

    //是否已停止
    private var isActivityStopped = false

    override fun onBackPressed() {
        // With enabled dispatcher callbacks, super delivers the back press to them; otherwise this
        // activity finishes itself.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            finishCurrentActivity()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Cleared in onResume and set in onStop.
        isActivityStopped = false
    }

    override fun onStop() {
        super.onStop()
        isActivityStopped = true
    }

    //设置actionBar的回退键事件
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's up button is handled as a back press and consumed.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        // Other items go to super, so fragment menu handlers still receive them.
        return super.onOptionsItemSelected(item)
    }

    /**
     * 结束当前Activity
     */
    fun finishCurrentActivity(withAnimator: Boolean = true) {
        // Delegates to finish, which also hides the keyboard.
        finish()
    }

    @JvmOverloads
    fun finishResult(resultCode: Int = -1, data: Intent = Intent()) {
        // The default -1 equals Activity.RESULT_OK; the default Intent carries no extras.
        setResult(resultCode, data)
        finish()
    }

    /**
     * @param aRouterPath
     * 使用ARouter 跳转其他Activity
     */
    fun startActivityByARouter(aRouterPath: String, withAnimator: Boolean = true) {
        // Navigation is started first; with the default withAnimator=true, this activity then
        // finishes.
        ARouter.getInstance().build(aRouterPath).navigation()
        if (withAnimator) {
            finishCurrentActivity()
        }
    }

    /**
     * 通过Class跳转Activity
     * @param className
     * @param bundle
     */
    fun startActivityByClass(className: Class<*>, bundle: Bundle = Bundle(), withAnimator: Boolean = true) {
        // The bundle's extras are copied into the intent. As with the ARouter variant, this
        // activity finishes by default after the launch.
        Intent(this, className).also {
            it.putExtras(bundle)
            ActivityUtils.startActivity(it)
        }
        if (withAnimator) {
            finishCurrentActivity()
        }
    }

    /**
     * 自检防止过度频繁开启activity
     * @param intent Intent
     * @return Boolean
     */
    fun startActivitySelfCheck(intent: Intent): Boolean {
        // The key is the component's class name, otherwise the action. An intent with neither is
        // allowed without touching the stored state.
        val currentTag = if (intent.component != null) (intent.component!!.className) else (if (intent.action != null) intent.action.toString() else return true)

        // A launch is allowed when the target changes or the last attempt was more than 500 ms
        // ago. A refused attempt still refreshes the time. Example: A at 1000 is allowed; A at
        // 1300 is refused (time becomes 1300); A at 1900 is allowed because 1300 < 1400.
        if (currentTag != mStartActivityTag || mStartActivityTime < SystemClock.uptimeMillis() - 500) {
            mStartActivityTag = currentTag
            mStartActivityTime = SystemClock.uptimeMillis()
            return true
        }
        mStartActivityTag = currentTag
        mStartActivityTime = SystemClock.uptimeMillis()
        return false
    }

    fun t(message: Any, longDuration: Boolean = false) {
    }

    /**
     * Receives results from mActivityLauncher; the default ignores them.
     */
    open fun dealResult(res: ActivityResult) {

    }

}
