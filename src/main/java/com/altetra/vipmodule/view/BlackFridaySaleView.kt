/*
 * A promotional price card that inflates its own layout and starts out dimmed, click-blocked and
 * hidden. Callers fill in the current, original and per-month prices, toggle the VIP period line
 * and attach one click callback. Clicks on the content area are debounced and reach the callback
 * only while the card is enabled. The original price is shown only when it differs from the
 * current price. setEndTime hands two callbacks to the countdown: one shows the card, the other
 * disables and hides it again.
 */
package com.altetra.vipmodule.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.altetra.vipmodule.R

/*
* 黑色星期五打折活動視圖
*/
class BlackFridaySaleView : FrameLayout {

    /**
     * Inflated with no parent, so the root's own layout attributes are dropped and addView gives
     * it FrameLayout's default params.
     */
    private val mRootView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_black_friday_sale, null)
    }
    private val contentView: ConstraintLayout by lazy { mRootView.findViewById<ConstraintLayout>(R.id.v_content)!! }
    private val productNowPrice: AppCompatTextView by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_product_now_price)!! }
    /**
     * This looks up the same id as tvProductOriginalPrice, so both fields refer to one TextView,
     * and the strike-through applies to the text set here.
     */
    private val productOriginPrice: AppCompatTextView by lazy {
        mRootView.findViewById<AppCompatTextView>(
            R.id.tv_product_original_price
        )!!
    }
    private val tvProductOriginalPrice: AppCompatTextView by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_product_original_price)!! }
    /**
     * This is the save-description view; setPerMonthPrice writes into it.
     */
    private val productPerMonthPrice: AppCompatTextView by lazy {
        mRootView.findViewById<AppCompatTextView>(
            R.id.tv_save_description
        )!!
    }
    private val countDownView: CountDownView by lazy { mRootView.findViewById<CountDownView>(R.id.count_down_view)!! }
    private val effectivePeriod: AppCompatTextView by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_effective_period)!! }
    private val loadingBlackFriday2022Price: LottieAnimationView by lazy { mRootView.findViewById<LottieAnimationView>(R.id.loading_black_friday_2022_price)!! }

    /**
     * Starts true through disable() in every constructor, so clicks are ignored until enable() is
     * called.
     */
    private var isDisable = false

    private var contentClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        // disable() touches contentView, which forces the lazy inflation before addView attaches
        // the root.
        disable()
        hideView()
        addView(mRootView)
        // This assignment replaces every existing paint flag, leaving only strike-through and
        // anti-aliasing.
        tvProductOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // A click within 1000 ms of an earlier debounced click is dropped, and a click while
        // disabled is swallowed.
        ClickUtils.applyGlobalDebouncing(contentView, 1000L) {
            if (isDisable) {
                return@applyGlobalDebouncing
            }
            contentClick?.invoke()
        }
    }

    /**
     * Same setup sequence as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        disable()
        hideView()
        addView(mRootView)
        tvProductOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        ClickUtils.applyGlobalDebouncing(contentView, 1000L) {
            if (isDisable) {
                return@applyGlobalDebouncing
            }
            contentClick?.invoke()
        }
    }

    /**
     * Same setup sequence as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        disable()
        hideView()
        addView(mRootView)
        tvProductOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        ClickUtils.applyGlobalDebouncing(contentView, 1000L) {
            if (isDisable) {
                return@applyGlobalDebouncing
            }
            contentClick?.invoke()
        }
    }

    /**
     * Same setup sequence as the one-argument constructor.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        disable()
        hideView()
        addView(mRootView)
        tvProductOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        ClickUtils.applyGlobalDebouncing(contentView, 1000L) {
            if (isDisable) {
                return@applyGlobalDebouncing
            }
            contentClick?.invoke()
        }
    }

    /**
     * 監聽點擊事件
     */
    fun setViewClick(onClick: () -> Unit) {
        // Only one callback is held, so a later call replaces the earlier one.
        contentClick = onClick
    }

    /**
     * 設置VIP會員樣式
     */
    fun setIsVIP(isVIP: Boolean) {
        effectivePeriod.visibility = if (isVIP) VISIBLE else GONE
    }

    /**
     * 設置不可用
     */
    fun disable() {
        isDisable = true
        // Half alpha marks the disabled state; enable() restores it to 1.
        contentView.alpha = 0.5f
    }

    /**
     * 設置可用
     */
    fun enable() {
        isDisable = false
        contentView.alpha = 1f
    }

    /**
     * 隐藏按鈕
     */
    fun hideView() {
        this.visibility = GONE
    }

    /**
     * 顯示按鈕
     */
    fun showView() {
        this.visibility = VISIBLE
    }

    /**
     * 設置促銷後現價
     */
    fun setCurrentPrice(currentPrice: String) {
        productNowPrice.text = currentPrice
        // If no original price has been set yet, its visibility is left alone until setOriginPrice
        // compares the two prices. For example, setCurrentPrice("9.99") returns here, and a later
        // setOriginPrice("19.99") then shows the struck-through original.
        if (StringUtils.isEmpty(productOriginPrice.text)) return
        // Equal texts hide the original price, so "9.99" against "9.99" shows no strike-through.
        if (productOriginPrice.text == productNowPrice.text) {
            hideOriginPrice()
        } else {
            showOriginPrice()
        }
    }

    /**
     * 設置促銷前原價
     */
    fun setOriginPrice(originPrice: String) {
        // Whichever of the original or per-month prices arrives first ends the loading animation.
        loadingBlackFriday2022Price.visibility = GONE
        productOriginPrice.text = originPrice
        // There is no empty check here, so an empty original price next to an empty current price
        // counts as equal and is hidden.
        if (productOriginPrice.text == productNowPrice.text) {
            hideOriginPrice()
        } else {
            showOriginPrice()
        }
    }

    /**
     * 隱藏原價
     */
    fun hideOriginPrice() {
        productOriginPrice.visibility = GONE
    }

    /**
     * 顯示原價
     */
    fun showOriginPrice() {
        productOriginPrice.visibility = VISIBLE
    }

    /**
     * 設置促銷每月價格
     */
    fun setPerMonthPrice(perMonthPrice: String) {
        loadingBlackFriday2022Price.visibility = GONE
        productPerMonthPrice.text = perMonthPrice
    }

    /**
     * 設置促銷結束時間控件
     */
    fun setEndTime(currentTime: Long, endTime: Long) {
        countDownView.setEndTime(
            currentTime,
            endTime,
            {
                // post queues the disable and hide on the view's UI message queue rather than
                // running them inside the countdown callback.
                this.post {
                    disable()
                    hideView()
                }
            }
        )
        {
            // This only makes the card visible; clicks stay blocked until the caller also calls
            // enable().
            showView()
        }
    }
}
