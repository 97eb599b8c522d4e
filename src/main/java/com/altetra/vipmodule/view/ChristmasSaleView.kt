/*
 * Displays a sale card with a current price, a struck-through original price, a per-month price
 * and a countdown. The card starts dimmed, unclickable and hidden. Setting a price hides the
 * Lottie loading animation, and the original price is hidden whenever its text equals the current
 * price. setEndTime passes two callbacks to CountDownView: one posts disable and hide, the other
 * shows the card. Clicks on the content area are debounced and reach the registered callback only
 * while the card is enabled.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChristmasSaleView : FrameLayout {
    private var contentClick: (() -> Unit)? = null

    /**
     * Inflated without a parent and attached in init through addView, so its layout params come
     * from FrameLayout's defaults.
     */
    private val mRootView by lazy { LayoutInflater.from(context).inflate(R.layout.view_christmas_sale, null) }
    private val tvProductOriginalPrice by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_product_original_price)!! }
    private val contentView by lazy { mRootView.findViewById<ConstraintLayout>(R.id.v_content)!! }
    private val countDownView by lazy { mRootView.findViewById<CountDownView>(R.id.count_down_view)!! }
    private val effectivePeriod by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_effective_period)!! }
    private val productNowPrice by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_product_now_price)!! }
    /**
     * Looks up the same id as tvProductOriginalPrice, so the text set here is the text drawn with
     * the strike-through flag.
     */
    private val productOriginPrice by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_product_original_price)!! }
    private val productPerMonthPrice by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_save_description)!! }
    private val loadingBlackFriday2022Price by lazy { mRootView.findViewById<LottieAnimationView>(R.id.loading_black_friday_2022_price)!! }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Property initializers run before each secondary constructor body, so this is false before
     * init() and disable() then sets it to true.
     */
    private var isDisable = false

    private fun init() {
        // Dimmed, click-blocked and hidden until a caller enables it or the countdown shows it.
        this.disable()
        hideView()
        addView(mRootView)

        tvProductOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // A second click within 1000 ms is dropped; a click while disabled is still tracked but
        // skips contentClick.
        ClickUtils.applyGlobalDebouncing(contentView, 1000L) { view ->
            if (isDisable) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@applyGlobalDebouncing
            }
            contentClick?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun setViewClick(onClick: () -> Unit) {
        contentClick = onClick
    }

    fun setIsVIP(isVIP: Boolean) {
        effectivePeriod.visibility = if (isVIP) View.VISIBLE else View.GONE
    }

    fun disable() {
        isDisable = true
        contentView.setAlpha(0.5F)
    }

    fun enable() {
        isDisable = false
        contentView.setAlpha(1F)
    }

    fun hideView() {
        visibility = View.GONE
    }

    fun showView() {
        visibility = View.VISIBLE
    }

    fun setCurrentPrice(currentPrice: String) {
        productNowPrice.text = currentPrice

        // If the original price is not set yet, its visibility stays unchanged and setOriginPrice
        // makes the comparison later.
        if (StringUtils.isEmpty(productOriginPrice.text)) {
            return
        }

        // For example, "9.99" in both views hides the original price; "19.99" against "9.99" shows
        // it.
        if (productOriginPrice.text == productNowPrice.text) {
            hideOriginPrice()
        } else {
            showOriginPrice()
        }
    }

    fun setOriginPrice(originPrice: String) {
        // The loading animation stays visible until the first of setOriginPrice or
        // setPerMonthPrice runs.
        loadingBlackFriday2022Price.visibility = View.GONE
        productOriginPrice.text = originPrice

        if (productOriginPrice.text == productNowPrice.text) {
            hideOriginPrice()
        } else {
            showOriginPrice()
        }
    }

    fun hideOriginPrice() {
        productOriginPrice.visibility = View.GONE
    }

    fun showOriginPrice() {
        productOriginPrice.visibility = View.VISIBLE
    }

    fun setPerMonthPrice(perMonthPrice: String) {
        loadingBlackFriday2022Price.visibility = View.GONE
        productPerMonthPrice.text = perMonthPrice
    }

    fun setEndTime(currentTime: Long, endTime: Long) {
        countDownView.setEndTime(currentTime, endTime, {
            // Posted to run on the view's message queue, so disable and hideView happen on the UI
            // thread.
            post {
                disable()
                hideView()
            }
        }, {
            showView()
        })
    }
}
