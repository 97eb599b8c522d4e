/*
 * A full-screen overlay plays an intro for three images, then pulses their group with a hand hint
 * until the user presses inside a fixed screen rectangle, drags the group and lifts the finger.
 * startAnim posts staggered intro animations on the main-thread handler and, after 600 ms, calls
 * startAllPicScaleAnimation, which sets isAniRunning once the pulse starts. Touches go from
 * onTouchEvent to the GestureDetector: onDown runs dealPress, which sets isClickedInPic on a hit,
 * and onScroll then drags the group. The next up or cancel sets isFinishedAction, tears everything
 * down and runs the callback; after that every touch is swallowed.
 */
package com.altetra.othermodule.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ViewSpecialVideoImageViewBinding

/**
 * onScrollFinished runs at most once, on the first up or cancel after a press inside the picture
 * rectangle, because isFinishedAction is set just before it.
 */
class SpecialVideoImageGroupView(
    mContext: Context,
    private val mVideoSize: IntArray,
    private val onScrollFinished: () -> Unit,
) : FrameLayout(mContext) {
    private val TAG = "SpecialVideoImageGroupV"

    /**
     * Main-looper handler for the delayed intro steps; onDetachedFromWindow drops all its pending
     * messages.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Inflated without a parent; init adds its root as a child of this view.
     */
    private val mBinding: ViewSpecialVideoImageViewBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.view_special_video_image_view,
            null,
            false
        )
    }

    //最上面距离上边边缘的距离
    private val maxTop by lazy { ScreenUtils.getScreenWidth() * 0.05f }
    private val maxDistanceX by lazy { ScreenUtils.getScreenHeight() * 0.8f }

    /**
     * One shared instance, so it can be posted and later removed by identity.
     */
    private val showHandRunnable: Runnable by lazy {
        Runnable {
            mBinding.lottieHand.visibility = VISIBLE
        }
    }
    private var animatorSetAllPic: AnimatorSet? = null
    private var isAniRunning = false
    /**
     * Horizontal bounds of the hit rectangle, 212 dp wide and centred. Example: width 1080 px at
     * 3x density gives (1080 - 636) / 2 = 222, so the hit range is 222 to 858.
     */
    private val boundaryXLeft by lazy {
        (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(
            212f
        )) / 2
    }
    private val boundaryXRight by lazy { ScreenUtils.getScreenWidth() - boundaryXLeft }
    /**
     * Lazy, so it can read boundaryYBottom, which is declared later. Example: height 2340 gives
     * bottom 2340 - 397 = 1943 and top 1943 - 507 = 1436.
     */
    private val boundaryYTop by lazy { boundaryYBottom - SizeUtils.dp2px(169f) }
    /**
     * Uses the same 17 % of screen height that init sets as clGroup's bottom margin.
     */
    private val boundaryYBottom by lazy { ScreenUtils.getScreenHeight() - (ScreenUtils.getScreenHeight() * 0.17f).toInt() }
    /**
     * Set only in dealPress and never cleared; it enables dragging in onScroll and finishing in
     * onTouchEvent.
     */
    private var isClickedInPic = false
    /**
     * Once true, onTouchEvent consumes every event and does nothing else.
     */
    private var isFinishedAction = false

    private val tapDetector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
        // A tap counts as handled only after finishing.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return if (isFinishedAction) {
                true
            } else {
                false
            }
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // The translation is the total offset from the down point, not the per-step distanceX.
            // Example: down at x 400 and now at x 520 gives translationX 120.
            return if (isFinishedAction) {
                true
            } else {
                // If the press missed the picture, the default handler runs and the group stays
                // put.
                if (!isClickedInPic) {
                    super.onScroll(e1, e2, distanceX, distanceY)
                } else {
                    mBinding.clGroup.translationX = e2.x - e1!!.x
                    mBinding.clGroup.translationY = e2.y - e1!!.y
                    true
                }
            }

        }

        // Returning true keeps the detector receiving the move events that follow this press.
        override fun onDown(event: MotionEvent): Boolean {
            dealPress(event)
            return true
        }
    }).apply {
        // With long press off, holding still before dragging does not stop scroll callbacks.
        setIsLongpressEnabled(false)
    }

    init {
        init()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Listeners are removed before cancel, because cancel ends the set. Otherwise the
     * translate-back listener would post a restart of the pulse after detach.
     */
    override fun onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null)
        removeCallbacks(showHandRunnable)
        animatorSetAllPic?.removeAllListeners()
        animatorSetAllPic?.cancel()
        super.onDetachedFromWindow()
    }


    /**
     * The images start at alpha 0 and scale 0, so the intro grows them from nothing. The hand
     * stays gone until startAnim. Margins and width are fractions of the screen size.
     */
    private fun init() {
        addView(mBinding.root)
        val layoutParams1 = mBinding.clGroup.layoutParams as ConstraintLayout.LayoutParams
        layoutParams1.bottomMargin = (ScreenUtils.getScreenHeight() * 0.17f).toInt()
        val layoutParams = mBinding.lottieHand.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = (ScreenUtils.getScreenHeight() * 0.2578f).toInt()
        layoutParams.bottomMargin = (ScreenUtils.getScreenHeight() * 0.30103f).toInt()
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.1815f).toInt()
        mBinding.aciv1.scaleX = 0f
        mBinding.aciv1.scaleY = 0f
        mBinding.aciv2.scaleX = 0f
        mBinding.aciv2.scaleY = 0f
        mBinding.aciv3.scaleX = 0f
        mBinding.aciv3.scaleY = 0f
        mBinding.lottieHand.visibility = GONE
        mBinding.aciv1.alpha = 0f
        mBinding.aciv2.alpha = 0f
        mBinding.aciv3.alpha = 0f
    }

    /**
     * aciv1 starts at once, and aciv2 and aciv3 both start after 100 ms. Each fades in, scales
     * from 0 to 1 and spins 0 to 360 degrees over 500 ms. The pulse at 600 ms starts as the last
     * intro ends (100 + 500).
     */
    fun startAnim() {
        mHandler.post {

            val animatorSet1 = AnimatorSet()
            animatorSet1.play(ObjectAnimator.ofFloat(mBinding.aciv1, "alpha", 0f, 1f))
            animatorSet1.duration = 500
            animatorSet1.start()
            val animatorSet2 = AnimatorSet()
            animatorSet2.play(ObjectAnimator.ofFloat(mBinding.aciv1, "scaleX", 0f, 1f))
            animatorSet2.duration = 500
            animatorSet2.start()
            val animatorSet3 = AnimatorSet()
            animatorSet3.play(ObjectAnimator.ofFloat(mBinding.aciv1, "scaleY", 0f, 1f))
            animatorSet3.duration = 500
            animatorSet3.start()
            val animatorSet4 = AnimatorSet()
            animatorSet4.play(
                ObjectAnimator.ofFloat(
                    mBinding.aciv1,
                    "rotation",
                    0f,
                    180f,
                    360f
                )
            )
            animatorSet4.duration = 500
            animatorSet4.start()
        }

        mHandler.postDelayed({
            val animatorSet1 = AnimatorSet()
            animatorSet1.play(ObjectAnimator.ofFloat(mBinding.aciv2, "alpha", 0f, 1f))
            animatorSet1.duration = 500
            animatorSet1.start()
            val animatorSet2 = AnimatorSet()
            animatorSet2.play(ObjectAnimator.ofFloat(mBinding.aciv2, "scaleX", 0f, 1f))
            animatorSet2.duration = 500
            animatorSet2.start()
            val animatorSet3 = AnimatorSet()
            animatorSet3.play(ObjectAnimator.ofFloat(mBinding.aciv2, "scaleY", 0f, 1f))
            animatorSet3.duration = 500
            animatorSet3.start()
            val animatorSet4 = AnimatorSet()
            animatorSet4.play(
                ObjectAnimator.ofFloat(
                    mBinding.aciv2,
                    "rotation",
                    0f,
                    180f,
                    360f
                )
            )
            animatorSet4.duration = 500
            animatorSet4.start()
        }, 100L)
        mHandler.postDelayed({
            val animatorSet1 = AnimatorSet()
            animatorSet1.play(ObjectAnimator.ofFloat(mBinding.aciv3, "alpha", 0f, 1f))
            animatorSet1.duration = 500
            animatorSet1.start()
            val animatorSet2 = AnimatorSet()
            animatorSet2.play(ObjectAnimator.ofFloat(mBinding.aciv3, "scaleX", 0f, 1f))
            animatorSet2.duration = 500
            animatorSet2.start()
            val animatorSet3 = AnimatorSet()
            animatorSet3.play(ObjectAnimator.ofFloat(mBinding.aciv3, "scaleY", 0f, 1f))
            animatorSet3.duration = 500
            animatorSet3.start()
            val animatorSet4 = AnimatorSet()
            animatorSet4.play(
                ObjectAnimator.ofFloat(
                    mBinding.aciv3,
                    "rotation",
                    0f,
                    180f,
                    360f
                )
            )
            animatorSet4.duration = 500
            animatorSet4.start()
        }, 100L)
        mHandler.postDelayed({
            startAllPicScaleAnimation()
        }, 600L)
        // Runs synchronously, so the hand shows during the intro, before isAniRunning allows
        // presses.
        initHandAni()
    }

    /**
     * Plays the whole Lottie clip once, then loops only its 40 % to 100 % part forever.
     */
    private fun initHandAni() {
        mBinding.lottieHand.visibility = VISIBLE
        mBinding.lottieHand.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                mBinding.lottieHand.setMinProgress(0.4f)
                mBinding.lottieHand.setMaxProgress(1.0f)
                mBinding.lottieHand.repeatCount = LottieDrawable.INFINITE
                mBinding.lottieHand.playAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        mBinding.lottieHand.playAnimation()
    }

    /**
     * When the group is still offset, it first slides back to zero over 500 ms and then calls
     * itself again. Example: an offset of (120, -40) eases to (0, 0), and the second call starts
     * the pulse. Both branches store their set in animatorSetAllPic so it can be cancelled.
     */
    internal fun startAllPicScaleAnimation() {
        // Move the group back to its origin first, then restart the pulsing
        if (mBinding.clGroup.translationX != 0f || mBinding.clGroup.translationY != 0f) {
            val translationX = mBinding.clGroup.translationX
            val translationY = mBinding.clGroup.translationY
            val animatorSet = AnimatorSet()
            animatorSet.play(
                ObjectAnimator.ofFloat(
                    mBinding.clGroup,
                    "translationX",
                    translationX,
                    0f
                )
            )
            animatorSet.play(
                ObjectAnimator.ofFloat(
                    mBinding.clGroup,
                    "translationY",
                    translationY,
                    0f
                )
            )
            animatorSet.duration = 500
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Posted, so the restart runs on a later message after this end callback
                    // returns.
                    post {
                        startAllPicScaleAnimation()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            animatorSetAllPic = animatorSet
            animatorSet.start()
            return
        }
        val animatorSet = AnimatorSet()
        val animatorAllPicX = ObjectAnimator.ofFloat(
            mBinding.clGroup,
            "scaleX",
            1f,
            1.2f,
            1f
        )
        // Each child repeats forever, so the set itself never ends.
        animatorAllPicX.repeatCount = ValueAnimator.INFINITE
        animatorSet.play(animatorAllPicX)
        val animatorAllPicY = ObjectAnimator.ofFloat(
            mBinding.clGroup,
            "scaleY",
            1f,
            1.2f,
            1f
        )
        animatorAllPicY.repeatCount = ValueAnimator.INFINITE
        animatorSet.play(animatorAllPicY)
        // Each scale cycle, 1 to 1.2 and back, lasts 1000 ms.
        animatorSet.duration = 1000
        animatorSetAllPic = animatorSet
        animatorSet.start()
        showHand()
        // Set only here, so presses during the intro or the slide back are ignored by dealPress.
        isAniRunning = true
    }

    private fun showHand() {
        post(showHandRunnable)
    }

    private fun hideHand() {
        post {
            mBinding.lottieHand.visibility = GONE
        }
        mHandler.removeCallbacks(showHandRunnable)
    }

    /**
     * Scale is reset to 1 so dragging starts from the natural size. Clearing isAniRunning makes
     * later presses do nothing until the pulse restarts.
     */
    private fun cancelAllPicScaleAnimation() {
        animatorSetAllPic?.cancel()
        hideHand()
        isAniRunning = false
        mBinding.clGroup.clearAnimation()
        mBinding.clGroup.scaleX = 1f
        mBinding.clGroup.scaleY = 1f
    }

    /**
     * Ignores presses once finished or while no pulse is running. The rectangle uses screen sizes
     * while event coordinates are relative to this view, so they match only when this view fills
     * the screen from its top-left corner.
     */
    private fun dealPress(event: MotionEvent?) {
        if (isFinishedAction) {
            return
        }
        if (!isAniRunning) {
            return
        }
        if (event==null) return
        Log.d(TAG, "onTouchEvent: x ->" + event.x)
        Log.d(TAG, "onTouchEvent: y ->" + event.y)
        Log.d(
            TAG,
            "onTouchEvent: boundaryX [" + boundaryXLeft + ", " + boundaryXRight + "] "
        )
        Log.d(TAG, "onTouchEvent: boundaryY [" + boundaryYTop + ", " + boundaryYBottom + "] ")
        val x = event.x
        val y = event.y
        // The bounds are strict, so a press exactly on an edge is a miss.
        if (x > boundaryXLeft && x < boundaryXRight && y < boundaryYBottom && y > boundaryYTop) {
            Log.d(TAG, "onTouchEvent: 点击点在图片位置")
            isClickedInPic = true
            cancelAllPicScaleAnimation()
        }
    }

    /**
     * Hides the group, stops the hand and all animations, and removes every child of clGroup; no
     * code shown restores them.
     */
    private fun finishedAction() {
        mBinding.clGroup.visibility = GONE
        hideHand()
        mBinding.aciv1.clearAnimation()
        mBinding.aciv2.clearAnimation()
        mBinding.aciv3.clearAnimation()
        // end() comes before removeAllListeners, so a translate-back set's listener still runs
        // here; it only posts a call that startAllPicScaleAnimation then makes.
        animatorSetAllPic?.end()
        animatorSetAllPic?.removeAllListeners()
        animatorSetAllPic?.cancel()
        mBinding.clGroup.clearAnimation()
        mBinding.clGroup.removeAllViews()
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // After finishing, every event is swallowed, so touches stop here.
        if (isFinishedAction) {
            return true
        }
        // Up and cancel are handled before the detector and never reach it. Any press in the
        // picture finishes on lift, even with zero drag. A lift after a miss is consumed with no
        // effect.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (isClickedInPic) {
                isFinishedAction = true
                finishedAction()
                onScrollFinished.invoke()
            }
            return true
        }
        return tapDetector.onTouchEvent(event)
    }


}
