/*
 * Builds a bottom action bar from the view_bottom_operate layout with two tappable areas. One area
 * forwards taps to the select-all callback and the other to the delete callback. The constructor
 * attaches the inflated layout and wires both listeners. Callers then pass the current selection
 * count to changeDeleteStatus to switch the delete area between its enabled and disabled looks.
 */
package com.belnovik.libcore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.ViewBottomOperateBinding

@SuppressLint("All")
class BottomSelectView : FrameLayout {
    /**
     * 全选事件
     */
    private val actionSelectAll: () -> Unit

    /**
     * 删除事件
     */
    private val actionDelete: () -> Unit

    /**
     * data binding
     */
    private val mBinding: ViewBottomOperateBinding by lazy {
        // The layout is inflated with attachToRoot false, so the constructor must add the root
        // itself, and that is also its first access.
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_bottom_operate,
            this,
            false
        )
    }

    constructor(
        context: Context,
        actionSelectAll: () -> Unit,
        actionDelete: () -> Unit
    ) : super(context) {
        this.actionSelectAll = actionSelectAll
        this.actionDelete = actionDelete
        addView(mBinding.root)
        addListener()
    }

    private fun addListener() {
        mBinding.selectAllLayout.setOnClickListener {
            actionSelectAll.invoke()
        }
        mBinding.deleteLayout.setOnClickListener {
            actionDelete.invoke()
        }
    }

    fun changeDeleteStatus(deleteNum: Int) {
        // Any positive count enables deletion. Zero or a negative count disables the delete area,
        // and a disabled view does not pass taps to its click listener.
        if (deleteNum > 0) {
            mBinding.ivDelete.setImageResource(R.mipmap.ic_delete_enable)
            mBinding.tvDelete.setTextColor(context.getColor(R.color.text_color_second_262626))
            mBinding.deleteLayout.isEnabled = true
        } else {
            mBinding.ivDelete.setImageResource(R.mipmap.ic_delete_disable)
            mBinding.tvDelete.setTextColor(Color.parseColor("#FFBFBFBF"))
            mBinding.deleteLayout.isEnabled = false
        }
    }
}
