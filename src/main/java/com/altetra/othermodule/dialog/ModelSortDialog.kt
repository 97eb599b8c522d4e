/*
 * Shows a bottom dialog where the user picks a sort field (time, size or name) and a direction,
 * then reports the choice through actionConfirm. Each show() reloads the saved choice from
 * CacheCalculateHelper.getSortBean() into isAscent and sortName. It then attaches the click
 * listeners and repaints both option groups before displaying. Taps change only those two pending
 * fields. The choice leaves the dialog only through the confirm button, so closing any other way
 * drops it. The dialog and binding are created lazily, and mDialog's builder reads mBinding.root,
 * so building the dialog also inflates the binding.
 */
package com.altetra.othermodule.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.DataBindingUtil
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.DialogModelSortBinding
import com.altetra.othermodule.helper.CacheCalculateHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * description: 整合缓存项的排序类型
 */
class ModelSortDialog(
    private val mContext: Context,
    private val actionConfirm: (isAscent: Boolean, fieldName: String) -> Unit
) {

    /**
     * Pending direction; reset from the saved SortBean on every show() and passed out only on
     * confirm.
     */
    private var isAscent = false

    /**
     * Built on first use; its content view is the lazily inflated binding root.
     */
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS) // 动画样式
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM) // 位于底部对齐
            .setContentView(mBinding.root)
            .create()
    }

    /**
     * Inflated without a parent, because the dialog supplies the window it sits in.
     */
    private val mBinding: DialogModelSortBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_model_sort,
            null,
            false
        )
    }

    /**
     * Positions 0, 1 and 2 are read as time, size and name by the handlers below. Fewer than three
     * entries makes those lookups throw.
     */
    private val arraySortName: ArrayList<String> by lazy {
        CacheCalculateHelper.arraySortName
    }

    /**
     * Runs at construction, so arraySortName is loaded as soon as the dialog object is created.
     */
    private var sortName = arraySortName[0]

    /**
     * Listeners are set again on each call, replacing the previous ones, so repeated shows stay
     * consistent.
     */
    fun show() {
        isAscent = CacheCalculateHelper.getSortBean().isAscent
        // Restoring here discards taps that were made in an earlier session and never confirmed.
        sortName = CacheCalculateHelper.getSortBean().sortName
        // 适配底部导航栏
        if (BarUtils.getNavBarHeight() != 0) {
            // Only when a navigation bar height is reported. The spacer becomes that height plus
            // 20dp; for example, a 48px bar at density 2 gives 48 + 40 = 88px.
            val fakeViewLayoutParams = mBinding.viewBottomFakeView.layoutParams
            fakeViewLayoutParams.height =
                BarUtils.getNavBarHeight() + SizeUtils.dp2px(20f)
        }

        // Tapping the outer area closes the dialog without delivering the choice.
        mBinding.clRoot.setOnClickListener {
            mDialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A listener that does nothing makes the card consume taps, so taps inside the content do
        // not reach clRoot and close the dialog.
        mBinding.cvRoot.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding.llSortAscent.setOnClickListener {
            // The direction rows change only the pending flag and repaint.
            isAscent = true
            changeAscDescStatus()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding.llSortDescent.setOnClickListener {
            isAscent = false
            changeAscDescStatus()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 时间
        mBinding.clSortFieldTime.setOnClickListener {
            // The field rows take their name from arraySortName by position.
            sortName = arraySortName[0]
            changeSortItemStatus()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 大小
        mBinding.clSortFieldSize.setOnClickListener {
            sortName = arraySortName[1]
            changeSortItemStatus()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 名字
        mBinding.clSortFieldName.setOnClickListener {
            sortName = arraySortName[2]
            changeSortItemStatus()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding.actvConfirm.setOnClickListener {
            // Dismisses first, then hands over the pending direction and field name. This is the
            // only call to actionConfirm.
            mDialog.dismiss()
            actionConfirm.invoke(isAscent, sortName)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Paints both groups from the restored state before the dialog appears.
        changeAscDescStatus()
        changeSortItemStatus()

        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    private fun changeAscDescStatus() {
        // Exactly one row gets the selected background, and 0 clears the other row's background.
        if (isAscent) {
            mBinding.llSortAscent.setBackgroundResource(R.drawable.ll_style_model_sort_dialog_option_selected)
            mBinding.llSortDescent.setBackgroundResource(0)
        } else {
            mBinding.llSortAscent.setBackgroundResource(0)
            mBinding.llSortDescent.setBackgroundResource(R.drawable.ll_style_model_sort_dialog_option_selected)
        }
    }

    @Suppress("IfThenToElvis")
    private fun changeSortItemStatus() {
        // Matches by string equality. Any other value, such as an unknown saved name, gets the
        // time styling but stays unchanged in sortName and is returned as is on confirm.
        when (sortName) {
            // Shows only the chosen field's icon and darkens its label. The other two fields go
            // back to the content colour.
            arraySortName[1] -> { // 大小
                mBinding.acivSortFieldTime.visibility = GONE
                mBinding.acivSortFieldSize.visibility = VISIBLE
                mBinding.acivSortFieldName.visibility = GONE
                mBinding.actvSortFieldTime.setTextColor(mContext.getColor(R.color.color_dialog_content))
                mBinding.actvSortFieldSize.setTextColor(mContext.getColor(R.color.text_color_second_262626))
                mBinding.actvSortFieldName.setTextColor(mContext.getColor(R.color.color_dialog_content))
            }
            arraySortName[2] -> { // 名字
                mBinding.acivSortFieldTime.visibility = GONE
                mBinding.acivSortFieldSize.visibility = GONE
                mBinding.acivSortFieldName.visibility = VISIBLE
                mBinding.actvSortFieldTime.setTextColor(mContext.getColor(R.color.color_dialog_content))
                mBinding.actvSortFieldSize.setTextColor(mContext.getColor(R.color.color_dialog_content))
                mBinding.actvSortFieldName.setTextColor(mContext.getColor(R.color.text_color_second_262626))
            }
            else -> { // 时间
                mBinding.acivSortFieldTime.visibility = VISIBLE
                mBinding.acivSortFieldSize.visibility = GONE
                mBinding.acivSortFieldName.visibility = GONE
                mBinding.actvSortFieldTime.setTextColor(mContext.getColor(R.color.text_color_second_262626))
                mBinding.actvSortFieldSize.setTextColor(mContext.getColor(R.color.color_dialog_content))
                mBinding.actvSortFieldName.setTextColor(mContext.getColor(R.color.color_dialog_content))
            }
        }
    }
}
