/*
 * Gives subclasses a ViewBinding-based DialogFragment that fixes the lifecycle order. onAttach
 * keeps the host activity, and onCreate applies the library dialog style. onCreateView inflates
 * layoutResourceId() through data binding into mBinding. onViewCreated then sets up the immersion
 * bar, views and data in that order. onStart sizes, positions and animates the window from the
 * overridable properties, and onDestroyView hides the soft keyboard.
 */
package top.quanotra.mkbaselib.base.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar

import top.quanotra.mkbaselib.R
import com.blankj.utilcode.util.KeyboardUtils

abstract class BaseDialogFragmentNewer<T : ViewBinding> : DialogFragment() {

    var mActivity: Activity? = null

    private fun initImmersionBar(toolBar: View? = null) {
        // The title bar is applied only when a toolbar view is passed; keyboard handling is always
        // enabled before init().
        ImmersionBar.with(this).run {
            toolBar?.run { titleBar(toolBar) }
            keyboardEnable(true)
            init()
        }
    }

    open val enableImmersionBar = true

    fun initToolbar() {
        if (enableImmersionBar) {
            initImmersionBar()
        }
    }

    abstract fun layoutResourceId(): Int

    abstract fun initViewOnViewCreated()

    abstract fun initDataOnViewCreated()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the context is not an Activity, in which case the keyboard is not hidden
        // on view destruction.
        mActivity = context as? Activity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When enabled, immersion setup is reapplied after every configuration change.
        if (enableImmersionBar) {
            initImmersionBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MkBaseLibDialogFragmentStyleNewer)
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T

    open val fillParentView = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        mBinding = DataBindingUtil.inflate(inflater, layoutResourceId(), container, false) as T
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mActivity?.let { activity ->
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCanceledOnTouchOutside(touchOutsideDismiss)
            window?.run {
                // When filling the parent, layoutGravity is not applied and the window takes the
                // full size.
                if (!fillParentView) {
                    setGravity(layoutGravity)
                    setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                // Returning zero or a negative id from dialogEnterAnimation keeps the theme's own
                // window animation.
                if (dialogEnterAnimation > 0) {
                    setWindowAnimations(dialogEnterAnimation)
                }
            }
        }
    }

    open val layoutGravity = Gravity.CENTER

    @StyleRes
    open val dialogEnterAnimation = R.style.MkBaseLibBottomAnimStyle

    open val touchOutsideDismiss = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so the binding and views are ready for the three setup
        // steps.
        initToolbar()
        initViewOnViewCreated()
        initDataOnViewCreated()
    }
}
