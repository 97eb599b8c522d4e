/*
 * Shows a toast by adding the view from setView to the WindowManager a subclass supplies, with
 * layout params the subclass builds, and removes it after a delay. setGravity and setAnimation
 * edit those params. show and showLong first cancel any current display, then add the view and
 * post a hide task on the main looper. cancel clears that task and detaches the view. Nothing
 * shows without both a view and a manager.
 */
package top.quanotra.mkbaselib.toast.inner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView

/**
 * desc: 吐司基类，把 view 加到子类给出的 WindowManager 上，时长到了再移除
 */
internal abstract class MKToast(context: Context) : IToast {

    private var mView: View? = null
    private var mDuration = 2000
    /**
     * getWMParams runs once, on the first setGravity, setAnimation or show, and later setters
     * change that same object.
     */
    private val mParams by lazy { getWMParams() }
    private val mHandler = Handler(Looper.getMainLooper())
    private val mHideTask = Runnable { cancel() }

    /** 返回 null 时吐司不显示 */
    abstract fun getWMManager(): WindowManager?

    abstract fun getWMParams(): WindowManager.LayoutParams

    override fun setDuration(duration: Int): IToast = apply { mDuration = duration }

    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int): IToast = apply {
        mParams.gravity = gravity
        mParams.x = xOffset
        mParams.y = yOffset
    }

    override fun setGravity(gravity: Int): IToast = setGravity(gravity, 0, 0)

    override fun setAnimation(animations: Int): IToast = apply { mParams.windowAnimations = animations }

    // 吐司不排队，优先级不起作用
    override fun setPriority(priority: Int): IToast = this

    /** 调用方传入 view 中的 TextView id 和要显示的文字 */
    override fun setText(id: Int, text: String): IToast = apply {
        // This does nothing until setView has been called, so setView must come first.
        mView?.findViewById<TextView>(id)?.text = text
    }

    override fun setView(view: View): IToast = apply { mView = view }

    override fun getView(): View? = mView

    override fun cancel() {
        mHandler.removeCallbacks(mHideTask)
        val view = mView ?: return
        // The view is removed only when it has a parent, which makes a second cancel, or a cancel
        // before any show, do nothing.
        if (view.parent != null) getWMManager()?.removeViewImmediate(view)
    }

    override fun show() = show(mDuration)

    override fun showLong() = show(3500)

    private fun show(duration: Int) {
        val manager = getWMManager() ?: return
        val view = mView ?: return
        // Calling cancel first detaches a toast that is already showing and drops its old timer,
        // so a repeated show re-adds the view and restarts the countdown: 2000 ms by default, 3500
        // ms for showLong.
        cancel()
        manager.addView(view, mParams)
        mHandler.postDelayed(mHideTask, duration.toLong())
    }
}
