/*
 * Renders a text button from view_button_shape whose height is forced to 0.37 of the width it is
 * offered. It starts disabled, with a disable-style background and the given text. The two status
 * methods toggle the enabled state of the background and the text, and normal status also clears
 * padding and applies screen-based margins to the text. Taps are delivered only through
 * setListener, which attaches a debounced handler to the text view, so the text view's enabled and
 * clickable flags decide whether taps arrive.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.ViewButtonShapeBinding
import kotlin.math.roundToInt

/**
 * button形状view
 */
class ButtonShapeView : LinearLayout {
    private val mContext: Context
    private val TAG = ButtonShapeView::class.java.simpleName
    private val actionText: String
    private val ratio = 0.37f

    private val mBinding: ViewButtonShapeBinding

    constructor(mContext: Context, actionText: String) : super(mContext) {
        this.mContext = mContext
        this.actionText = actionText
        // This class never makes the outer view clickable or enabled; only the background and the
        // text are toggled.
        isClickable = false
        isEnabled = false
        gravity = Gravity.CENTER
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.view_button_shape, this, false
        )
        addView(mBinding.root)
        mBinding.actionBackground.setBackgroundResource(R.drawable.actv_login_style_bg_disable)
        mBinding.tvAction.text = actionText
    }

    private fun initDynamicParam() {
        // Same margin on all four sides, 8% of ScreenUtils.getScreenWidth() rounded: a return of 1080 gives 86.
        // The params are changed in place, and the cast requires tvAction to sit in a
        // ConstraintLayout.
        val margin = (ScreenUtils.getScreenWidth() * 0.08f).roundToInt()
        val params = mBinding.tvAction.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = margin
        params.leftMargin = margin
        params.rightMargin = margin
        params.bottomMargin = margin
    }

    /**
     * 禁用状态
     */
    fun changeViewToDisableStatus() {
        mBinding.actionBackground.isEnabled = false
        mBinding.tvAction.isClickable = false
        mBinding.tvAction.isEnabled = false
        invalidate()
    }

    /**
     * 启用状态
     */
    fun changeViewToNormalStatus() {
        val mActionBackgroundView = mBinding.actionBackground
        val param = mActionBackgroundView.layoutParams
        val mBtnParma = param as LayoutParams

        // Clears any padding on the outer view before the text margins are applied.
        this.setPadding(0, 0, 0, 0)

        mActionBackgroundView.layoutParams = mBtnParma

        mBinding.actionBackground.isEnabled = true
        mBinding.tvAction.isClickable = true
        mBinding.tvAction.isEnabled = true
        initDynamicParam()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val areaWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // Whatever the mode of the height spec, the height becomes exactly 0.37 of the width size.
        // For example, a width of 1000 px gives 370 px, truncated toward zero.
        val areaHeight = (areaWidth * ratio).toInt()
        val adjustHeight = View.MeasureSpec.makeMeasureSpec(areaHeight, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, adjustHeight)
    }

    /**
     * Unlike changeViewToDisableStatus, this touches only the text view and leaves the
     * background's enabled state as it is.
     */
    fun setClickDisable() {
        mBinding.tvAction.isClickable = false
        mBinding.tvAction.isEnabled = false
    }

    fun setClickEnable() {
        mBinding.tvAction.isEnabled = true
        mBinding.tvAction.isClickable = true
    }

    /**
     * 设置单击事件
     * @param clickedEvent 单击事件
     */
    fun setListener(clickedEvent: () -> Unit) {
        // Clicks are debounced through ClickUtils with a 150 ms interval, and the overload below
        // takes the interval from the caller. Each call sets a new click listener on the text
        // view, replacing the earlier one.
        ClickUtils.applyGlobalDebouncing(mBinding.tvAction, 150L) {
            clickedEvent.invoke()
        }
    }

    /**
     * 设置单击事件
     * @param clickedEvent 单击事件
     */
    fun setListener(clickedEvent: () -> Unit, intervalMillis: Long) {
        ClickUtils.applyGlobalDebouncing(mBinding.tvAction, intervalMillis) {
            clickedEvent.invoke()
        }
    }
}
