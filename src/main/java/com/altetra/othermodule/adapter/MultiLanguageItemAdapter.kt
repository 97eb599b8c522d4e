/*
 * Lists languages with a check mark on one row, and selectIndex is the only selection state. A tap
 * on another row moves the mark by redrawing just the old and new rows, then tells the listener.
 * setCurrentSelected sets the index from outside and redraws everything.
 */
package com.altetra.othermodule.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.AdapterMultiLanguageItemBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.helper.bean.MKLanguageBean

class MultiLanguageItemAdapter(private val mListener: OnLanguageItemSelectedListener) :
    BaseQuickAdapter<MKLanguageBean, BaseDataBindingHolder<AdapterMultiLanguageItemBinding>>(R.layout.adapter_multi_language_item) {
    /**
     * Starts at 0, so the first row is marked until a tap or setCurrentSelected changes it.
     */
    private var selectIndex = 0

    interface OnLanguageItemSelectedListener {
        fun selected(position: Int)
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterMultiLanguageItemBinding>, item: MKLanguageBean) {
        val mBinding: AdapterMultiLanguageItemBinding = holder.dataBinding ?: return
        mBinding.actvLanguageName.text = item.languageDisplayName
        mBinding.acivLanguageSelectStatus.visibility = if (selectIndex == holder.adapterPosition) View.VISIBLE else View.GONE
        mBinding.clRoot.setOnClickListener {
            // Tapping the marked row only records the click; the listener is not called.
            if (selectIndex == holder.adapterPosition) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            val oldPosition = selectIndex
            selectIndex = holder.adapterPosition
            // Moving from 2 to 5 redraws row 2 to clear its mark and row 5 to show it, then the
            // listener gets 5.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectIndex)
            mListener.selected(selectIndex)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setCurrentSelected(position: Int) {
        selectIndex = position
        notifyDataSetChanged()
    }

    fun getSelectedIndex(): Int {
        return selectIndex
    }
}
