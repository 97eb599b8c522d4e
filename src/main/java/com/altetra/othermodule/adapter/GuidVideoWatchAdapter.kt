/*
 * Binds guide-video cards: each row gets a width that is a fixed fraction of the screen, spacer
 * widths and a cover image chosen by whether it is the first row, and a play or watched look taken
 * from the bean's isWatch flag. Taps go to the caller's listener by position and are also reported
 * to the Sensors analytics tracker.
 */
package com.altetra.othermodule.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.othermodule.R
import com.altetra.othermodule.bean.VideoItemBean
import com.altetra.othermodule.databinding.ItemGuidVideoBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class GuidVideoWatchAdapter(private val listener: OnItemClickListener) :
    BaseQuickAdapter<VideoItemBean, BaseDataBindingHolder<ItemGuidVideoBinding>>(R.layout.item_guid_video) {
    /**
     * Computed once and shared by every row; on a 1080 px screen it is about 743.6, which toInt()
     * truncates to 743 px.
     */
    private val adjustedWidth by lazy {
        ScreenUtils.getScreenWidth() * 1f * 0.6885333
    }

    override fun convert(holder: BaseDataBindingHolder<ItemGuidVideoBinding>, item: VideoItemBean) {
        val mBinding = holder.dataBinding ?: return
        (mBinding.outView.layoutParams as ConstraintLayout.LayoutParams).width = adjustedWidth.toInt()
        // Both branches set every spacer and the cover because holders are recycled; otherwise a
        // row reused away from position 0 would keep the 32/17 dp spacers.
        if (holder.adapterPosition == 0) {
            (mBinding.viewLeftFake.layoutParams as ConstraintLayout.LayoutParams).width = SizeUtils.dp2px(32F)
            (mBinding.viewRightFake.layoutParams as ConstraintLayout.LayoutParams).width = SizeUtils.dp2px(17F)
            mBinding.acivCoverPreview.setImageResource(R.mipmap.video_cover_1)
        } else {
            (mBinding.viewLeftFake.layoutParams as ConstraintLayout.LayoutParams).width = 0
            (mBinding.viewRightFake.layoutParams as ConstraintLayout.LayoutParams).width = SizeUtils.dp2px(32F)
            mBinding.acivCoverPreview.setImageResource(R.mipmap.video_cover_2)
        }

        if (item.isWatch) {
            mBinding.acivPlay.visibility = View.GONE
            mBinding.actvWatchedHint.visibility = View.VISIBLE
            mBinding.viewCover.visibility = View.VISIBLE
        } else {
            mBinding.acivPlay.visibility = View.VISIBLE
            mBinding.actvWatchedHint.visibility = View.GONE
            mBinding.viewCover.visibility = View.GONE
        }

        mBinding.actvTextIntroduce.text = item.itemShowString
        mBinding.clRoot.setOnClickListener {
            // Position is read at tap time, not bind time, so it stays right after rows shift.
            listener.click(holder.adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    interface OnItemClickListener {
        fun click(position: Int)
    }
}
