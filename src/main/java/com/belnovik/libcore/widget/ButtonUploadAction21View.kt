/*
 * Builds an upload button entirely in code: a RatioConstraintLayout container holding a background
 * image and a bold white centered label, both pinned to its edges. The crop flag, fixed at
 * construction, picks both the aspect ratio and the enable/disable image pair. Taps on the label
 * or the container call the single listener, throttled twice: once by ClickUtils global debouncing
 * and once by a 1500 ms check on the shared lastClick timestamp. The view starts with the disabled
 * image, and the two status methods switch the images along with the enabled and clickable flags
 * of the children.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.R

/**
 * button形状view
 */
class ButtonUploadAction21View : LinearLayout {
    private val mContext: Context
    private val actionText: String
    private var isCropVersion = false

    private val ratio: Float

    private val listener: () -> Unit
    /**
     * Holds the time of the last accepted tap in epoch milliseconds. Both tap handlers share it,
     * so a tap on one blocks the other for 1500 ms. It is public, so callers may reset it.
     */
    var lastClick = 0L
    /**
     * This container is lazy and built with ratio, so it must not be touched before the
     * constructor assigns ratio. Its first access is the addView call that comes after that
     * assignment.
     */
    private val mRootView: RatioConstraintLayout by lazy {
        RatioConstraintLayout(mContext, ratio)
    }

    private val mActionTextView: AppCompatTextView by lazy {
        AppCompatTextView(mContext)
    }

    private val mBgImageView: AppCompatImageView by lazy {
        AppCompatImageView(mContext)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val areaWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The height is width times ratio, truncated: at 1000 px wide it is 242 px in crop mode
        // and 208 px otherwise.
        val areaHeight = (areaWidth * ratio).toInt()

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(areaHeight, MeasureSpec.EXACTLY)
        )
    }

    constructor(
        mContext: Context,
        actionText: String,
        isCropVersion: Boolean = false,
        listener: () -> Unit
    ) : super(mContext) {
        this.mContext = mContext
        this.actionText = actionText
        this.isCropVersion = isCropVersion
        this.listener = listener
        ratio = if (isCropVersion) {
            0.242f
        } else {
            0.208f
        }
        this.isClickable = false
        this.isEnabled = false
        this.gravity = Gravity.CENTER
        // 将这个整体作为一个点击事件
        mActionTextView.text = actionText
        mBgImageView.setImageResource(if (this.isCropVersion) R.mipmap.ic_upload_right_v_disable else R.mipmap.ic_upload_disable)

        mBgImageView.adjustViewBounds = true
        mBgImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // 创建背景图片
        mRootView.addView(mBgImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        (mBgImageView.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
            //相对与parent的顶部左边右边整体约束
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // 添加文字
        mRootView.addView(mActionTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        (mActionTextView.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
            //相对与parent的顶部左边右边整体约束
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        mActionTextView.textSize = 18f
        mActionTextView.typeface = Typeface.DEFAULT_BOLD
        mActionTextView.setTextColor(Color.parseColor("#FFFFFFFF"))
        mActionTextView.gravity = Gravity.CENTER
        ClickUtils.applyGlobalDebouncing(mActionTextView, 1500L) {
            // debounce
            if (System.currentTimeMillis() - lastClick >= 1500) {
                lastClick = System.currentTimeMillis()
                listener.invoke()
            }
        }
        ClickUtils.applyGlobalDebouncing(mRootView, 1500L) {
            // debounce
            if (System.currentTimeMillis() - lastClick >= 1500) {
                lastClick = System.currentTimeMillis()
                listener.invoke()
            }
        }
        this.addView(
            mRootView
        )
    }

    /**
     * This changes only the container's flags; the label's own enabled and clickable flags are
     * left as they are.
     */
    fun changeClickable(clickable: Boolean) {
        mRootView.isEnabled = clickable
        mRootView.isClickable = clickable
    }

    /**
     * 禁用状态
     */
    fun changeViewToDisableStatus() {
        mActionTextView.isEnabled = false
        mActionTextView.isClickable = false
        mBgImageView.setImageResource(if (isCropVersion) R.mipmap.ic_upload_right_v_disable else R.mipmap.ic_upload_disable)
        // Only the container's clickable flag is cleared here; its enabled flag is left unchanged.
        mRootView.isClickable = false
        mBgImageView.isEnabled = false
        invalidate()
    }

    /**
     * 启用状态
     */
    fun changeViewToNormalStatus() {
        mActionTextView.isEnabled = true
        mActionTextView.isClickable = true
        mBgImageView.setImageResource(if (isCropVersion) R.mipmap.ic_upload_right_v_enable else R.mipmap.ic_upload_enable)
        mRootView.isEnabled = true
        mRootView.isClickable = true
        mBgImageView.isEnabled = true
        invalidate()
    }

    fun setBottomPadding() {
    }
}
