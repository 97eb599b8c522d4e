/*
 * Lets the user choose one of four measurement units and saves the choice. selectOption hides the
 * check icon at the old index and shows the one at the new index. On load, the stored key picks
 * the starting option, and feet and inches is used when nothing is stored. Confirm writes the key
 * to preferences, posts it on the EVENT_MEASURE_UNIT_CHANGED bus and closes the screen. Rows,
 * icons and enum entries share one order, so a row's index is also its enum ordinal.
 */
package com.altetra.othermodule.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ActivityMeasureUnitsBinding as WebViewGltfBinding
import com.belnovik.libcore.util.SafeSPUtils

@Route(path = "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_MEASURE_UNITS_SETTINGS")
class MeasureUnitsActivity : KiriBaseBindingCompactActivity<WebViewGltfBinding>() {
    override fun isKeepAliveOnGuestLogin(): Boolean = false
    override var runNoToolbarMode: Boolean = true
    override val layoutResourceId: Int = R.layout.activity_measure_units

    /**
     * This order must match both the container rows below and the MeasureUnitOption entries,
     * because one index addresses all three.
     */
    private val optionIcons: List<AppCompatImageView> by lazy {
        listOf(
            mBinding.ivMetersSelected,
            mBinding.ivMillimetersSelected,
            mBinding.ivFeetInchesSelected,
            mBinding.ivDecimalFeetSelected
        )
    }
    /**
     * It starts at 0 so that the first selectOption call has a valid old index to hide.
     */
    private var selectedIndex: Int = 0

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.model_measure_units))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewAfterInflateLayout() {
        listOf(
            mBinding.clMeters,          // 米
            mBinding.clMillimeters,     // 毫米
            mBinding.clFeetInches,      // 英尺 + 英寸
            mBinding.clDecimalFeet      // 十进制英尺
        ).forEachIndexed { index, container ->
            container.setOnClickListener { selectOption(index) }
        }

        // This gray is applied by highlightUnitSuffix to the bracketed part of each label.
        val suffixColor = Color.parseColor("#8C8C8C")
        listOf(
            mBinding.tvMeters,          // 米
            mBinding.tvMillimeters,     // 毫米
            mBinding.tvFeetInches,      // 英尺 + 英寸
            mBinding.tvDecimalFeet      // 十进制英尺
        ).forEach { textView ->
            highlightUnitSuffix(textView, suffixColor)
        }

        // The button dims to 70% while pressed and is restored on release or cancel. Returning
        // false leaves the event unconsumed, so the click listener still fires.
        mBinding.btnConfirm.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.7f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
            }
            false
        }

        mBinding.btnConfirm.setOnClickListener {
            // fromOrdinal falls back to METERS for an index outside 0 to 3. Here selectedIndex
            // only ever comes from a row index or an enum ordinal.
            val selectedUnit = MeasureUnitOption.fromOrdinal(selectedIndex)
            SafeSPUtils.putValue("KEY_MEASURE_UNIT", selectedUnit.storageKey)
            LiveEventBus.get("EVENT_MEASURE_UNIT_CHANGED", String::class.java).post(selectedUnit.storageKey)
            finishWithTransition()
        }
    }

    override fun initDataAfterInflateLayout() {
        // A missing preference yields feet_and_inches. A stored key that matches no entry becomes
        // METERS in fromStorageKey.
        val storedUnitKey = SafeSPUtils.getString("KEY_MEASURE_UNIT", MeasureUnitOption.FEET_AND_INCHES.storageKey)
        selectOption(MeasureUnitOption.fromStorageKey(storedUnitKey).ordinal)
    }

    private fun selectOption(index: Int) {
        // The old icon is hidden before the index is replaced. Reselecting the same index
        // therefore hides and then reshows one icon.
        optionIcons[selectedIndex].visibility = View.GONE
        selectedIndex = index
        optionIcons[selectedIndex].visibility = View.VISIBLE
    }

    // 从第一个半角或全角左括号起, 将单位后缀着色
    private fun highlightUnitSuffix(
        view: TextView,
        color: Int
    ) {
        val text = view.text.toString()
        // This finds the first ASCII '(' or full-width '（'. For a label such as "Meters (m)", the
        // span starts at '(' and covers "(m)". Labels without a bracket return unchanged.
        val suffixStartIndex = text.indexOfAny(charArrayOf('(', '（'))
        if (suffixStartIndex < 0) {
            return
        }

        val spannable = SpannableString(text)
        // The span runs from the bracket to text.length, so the whole rest of the label is
        // colored.
        spannable.setSpan(
            ForegroundColorSpan(color),
            suffixStartIndex,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannable
    }

    /**
     * storageKey is the value persisted in preferences, so changing a key leaves previously saved
     * values matching nothing, and they fall back to METERS. Declaration order sets the ordinals
     * that serve as row indices.
     */
    private enum class MeasureUnitOption(val storageKey: String) {
        METERS("meters"),
        MILLIMETERS("millimeters"),
        FEET_AND_INCHES("feet_and_inches"),
        DECIMAL_FEET("decimal_feet");

        companion object {
            fun fromOrdinal(index: Int): MeasureUnitOption = entries.getOrElse(index) { METERS }

            fun fromStorageKey(storageKey: String): MeasureUnitOption {
                return entries.firstOrNull { it.storageKey == storageKey } ?: METERS
            }
        }
    }
}
