/*
 * Shows a VIP action button from view_vip_action whose height is fixed at 0.21 of its width, with
 * a main label and a hint line that callers can set, show and hide. Taps go to the listener that
 * setListener attaches to the background view. The two status methods toggle that background's
 * enabled and clickable flags, while the outer view itself stays disabled and unclickable.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.ViewVipActionBinding

/**
 * button形状view
 */
class ButtonVipActionView: LinearLayout {
    private val mContext: Context
    private val actionText: String
    private val ratio = 0.21f

    private val mBinding: ViewVipActionBinding

    constructor(mContext: Context,actionText: String) : super(mContext) {
        this.mContext = mContext
        this.actionText = actionText
        isClickable = false
        isEnabled = false
        gravity = Gravity.CENTER
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.view_vip_action,this,false)
        addView(mBinding.root)
        mBinding.actionBackground.setBackgroundResource(R.drawable.style_vip_action)
        mBinding.tvAction.text = actionText
    }

    fun changeActionText(actionText:String) {
        mBinding.tvAction.text = actionText
    }

    /**
     * 禁用状态
     */
    fun changeViewToDisableStatus() {
        mBinding.actionBackground.isEnabled = false
        mBinding.actionBackground.isClickable = false
        invalidate()
    }

    /**
     * 启用状态
     */
    fun changeViewToNormalStatus() {
        val mActionBackgroundView = mBinding.actionBackground
        val param = mActionBackgroundView.layoutParams
        val mBtnParma = param as LayoutParams

        this.setPadding(0,0,0,0)

        mActionBackgroundView.layoutParams = mBtnParma

        mBinding.actionBackground.isEnabled = true
        mBinding.actionBackground.isClickable = true
        invalidate()
    }

    fun hiddenHintText() {
        // GONE also drops the hint from layout, whereas INVISIBLE would keep its space.
        mBinding.tvHint.visibility = View.GONE
        invalidate()
    }

    fun initHintText(hintString: String) {
        // This only sets the text; visibility is left to showHintText and hiddenHintText.
        mBinding.tvHint.text = hintString
        invalidate()
    }

    fun showHintText() {
        mBinding.tvHint.visibility = View.VISIBLE
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val areaWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // A 1000 px width gives an exact height of 210 px, truncated, regardless of the incoming
        // height spec.
        val areaHeight = (areaWidth * ratio).toInt()
        val adjustHeight = View.MeasureSpec.makeMeasureSpec(areaHeight, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, adjustHeight)
    }

    /**
     * 设置单击事件
     * @param listener 事件监听
     */
    fun setListener(listener: OnClickListener) {
        // This replaces any earlier listener on the background and is not debounced, unlike the
        // ButtonShapeView listeners. Taps arrive only while the background is enabled and
        // clickable.
        mBinding.actionBackground.setOnClickListener(listener)
    }
}
