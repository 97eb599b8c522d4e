/*
 * Draws a filled cyan rounded bar that toggles between a short centred form and a full-width form,
 * animating between them and reporting fade progress through alpha callbacks. onSizeChanged
 * records the size and sets the short and long widths; drawing insets the bar by buttonWidth on
 * each side. startAnim builds fresh animators from those widths and plays the one leading away
 * from nowType. At the end of the animation the state flips and buttonWidth snaps to the new
 * resting inset; clicks are routed to the short or long callback by state and are ignored while an
 * animation runs.
 */
package com.altetra.modelmodule.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The two states the bar can rest in, held in nowType.
 */
private const val TYPE_SHORT = 1
private const val TYPE_LONG = 2

class ExportAnimBgView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        initView()
    }

    /**
     * Rebuilds the animator set each call, so a changed size is picked up; only the transition
     * leaving the current state is played.
     */
    fun startAnim() {
        initAnimation()
        when (nowType) {
            TYPE_SHORT -> {
                animatorSet.play(shortToLongAnim)
            }
            TYPE_LONG -> {
                animatorSet.play(longToShortAnim)
            }
        }
        animatorSet.start()
    }

    private val paint: Paint by lazy {
        return@lazy Paint().apply {
            strokeWidth = 4f
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.parseColor("#00E3E3")
        }
    }

    /**
     * Starts short; only the end listener of an animation changes it.
     */
    private var nowType = TYPE_SHORT
    private val animDuration = 400L
    /**
     * True from animation start to animation end; the click listener drops clicks while it is set.
     */
    var doAnim: Boolean = false
        private set
    private val rectF = RectF()

    private var longButtonDistance = 0
    private var shortButtonDistance = 0

    private var buttonWidth = 0

    private var viewWidth = 0
    internal var viewHeight = 0

    /**
     * Lazy, so it is fixed at the height seen on first access, normally the first draw after
     * layout; a radius of half the height gives rounded ends.
     */
    private val circleAngle: Int by lazy {
        return@lazy viewHeight / 2
    }

    private var onShortClick: (() -> Unit)? = null
    fun onShortClick(onShortClick: () -> Unit) {
        this.onShortClick = onShortClick
    }

    private var onLongClick: (() -> Unit)? = null
    fun onLongClick(onLongClick: () -> Unit) {
        this.onLongClick = onLongClick
    }

    /**
     * Dispatches a click to the callback matching the resting state; a null callback is skipped.
     */
    private fun initView() {
        this.setOnClickListener {
            if (doAnim) return@setOnClickListener
            if (nowType == TYPE_LONG) {
                onLongClick?.invoke()
            } else if (nowType == TYPE_SHORT) {
                onShortClick?.invoke()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
        viewWidth = w
        resetDistance()
    }

    /**
     * Uses the width of the view. For a width of 1000, the short width is 440 and the long width
     * is 1000, so the short inset is (1000-440)/2 = 280 per side and the long inset is 0.
     */
    private fun resetDistance() {
        shortButtonDistance = (0.44f * width).toInt()
        longButtonDistance = width
        if (nowType == TYPE_SHORT) {
            buttonWidth = (width - shortButtonDistance) / 2
        } else if (nowType == TYPE_LONG) {
            buttonWidth = 0
        }
    }

    /**
     * The bar spans from buttonWidth to viewWidth minus buttonWidth, over the full height.
     */
    private fun drawButton(canvas: Canvas) {
        rectF.left = buttonWidth.toFloat()
        rectF.top = 0f
        rectF.right = (viewWidth - buttonWidth).toFloat()
        rectF.bottom = (viewHeight).toFloat()

        val path = Path()
        path.addRect(rectF, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)

        canvas.drawRoundRect(rectF, circleAngle.toFloat(), circleAngle.toFloat(), paint)

        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawButton(canvas)
    }

    private var shortToLongAnim: ValueAnimator? = null
    private var longToShortAnim: ValueAnimator? = null

    private var animatorSet = AnimatorSet()

    /**
     * A new listener is attached each time, so state changes are tied to the set that is currently
     * playing.
     */
    private fun initAnimation() {
        animatorSet = AnimatorSet()
        animatorSet.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: android.animation.Animator) {

            }

            // The state is flipped before resetDistance so that the inset matches the new state.
            override fun onAnimationEnd(animator: android.animation.Animator) {
                if (nowType == TYPE_SHORT) {
                    nowType = TYPE_LONG
                } else if (nowType == TYPE_LONG) {
                    nowType = TYPE_SHORT
                }
                resetDistance()
                doAnim = false
            }

            override fun onAnimationCancel(animator: android.animation.Animator) {

            }

            override fun onAnimationStart(animator: android.animation.Animator) {
                doAnim = true
            }

        })
        initLongToShortAnim()
        initShortToLongAnim()
    }

    private var onLongAlphaChange: ((alpha: Float) -> Unit)? = null
    fun onLongAlphaChange(onLongAlphaChange: (alpha: Float) -> Unit) {
        this.onLongAlphaChange = onLongAlphaChange
    }

    /**
     * Grows the inset from 0 to the short inset. With an inset of 280, halfway at 140 gives
     * 255-127=128, an alpha near 0.50, so the long alpha falls from 1 to 0.
     */
    private fun initLongToShortAnim() {
        val needSetWidth = (longButtonDistance - shortButtonDistance) / 2
        longToShortAnim = ValueAnimator.ofInt(0, needSetWidth)
        longToShortAnim?.duration = animDuration
        longToShortAnim?.addUpdateListener {
            buttonWidth = it.animatedValue as Int
            val alpha = (255 - (buttonWidth * 255 / needSetWidth))
            onLongAlphaChange?.invoke(alpha / 255f)
            invalidate()
        }
    }

    private var onShortAlphaChange: ((alpha: Float) -> Unit)? = null
    fun onShortAlphaChange(onShortAlphaChange: (alpha: Float) -> Unit) {
        this.onShortAlphaChange = onShortAlphaChange
    }

    /**
     * Shrinks the inset to 0, so the reported short alpha rises from 0 at an inset of 280 to 1 at
     * full width.
     */
    private fun initShortToLongAnim() {
        val needSetWidth = (longButtonDistance - shortButtonDistance) / 2
        shortToLongAnim = ValueAnimator.ofInt(needSetWidth, 0)

        shortToLongAnim = ValueAnimator.ofInt(needSetWidth, 0)
        shortToLongAnim?.duration = animDuration
        shortToLongAnim?.addUpdateListener {
            buttonWidth = it.animatedValue as Int
            val alpha = (255 - (255 * (buttonWidth.toFloat() / needSetWidth))).toInt()
            onShortAlphaChange?.invoke(alpha / 255f)
            invalidate()
        }
    }
}
