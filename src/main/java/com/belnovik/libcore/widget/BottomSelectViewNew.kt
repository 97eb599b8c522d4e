/*
 * Builds the same kind of bottom bar from view_bottom_operate_new, adding a selected-count label,
 * a separate delete button and a select-all icon whose checked state lives in selectAll. Tapping
 * the select-all text or icon flips selectAll and swaps the icon before calling actionSelectAll,
 * so the callback can read the new value. Either delete control calls actionDelete and then resets
 * selectAll and the icon. changeDeleteStatus drives both delete controls: it sets the count label,
 * the enabled state of deleteLayout and the alpha that deleteButton checks before acting.
 */
package com.belnovik.libcore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.ViewBottomOperateNewBinding

@SuppressLint("All")
class BottomSelectViewNew : FrameLayout {
    /**
     * 全选事件
     */
    private val actionSelectAll: () -> Unit

    /**
     * Inside this class only the select-all text, the icon and the two delete controls write this
     * flag. It is public, so callers can read or set it, but setting it from outside does not
     * update the icon.
     */
    var selectAll = false

    /**
     * 删除事件
     */
    private val actionDelete: () -> Unit

    /**
     * data binding
     */
    private val mBinding: ViewBottomOperateNewBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_bottom_operate_new,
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
        // This area forwards to actionSelectAll without touching selectAll or the icon, unlike the
        // text and icon listeners below.
        mBinding.selectAllLayout.setOnClickListener {
            actionSelectAll.invoke()
        }
        mBinding.deleteLayout.setOnClickListener {
            actionDelete.invoke()
            // Shows the unselected icon after the delete callback and clears selectAll to match.
            selectAll = false
            mBinding.ivSelectAll.setImageResource(R.mipmap.ic_selector_unselect)
        }

        mBinding.tvSelectAll.apply {
            setOnClickListener {
                selectAll = !selectAll
                if (selectAll) {
                    mBinding.ivSelectAll.setImageResource(R.mipmap.ic_selector_select)
                } else {
                    mBinding.ivSelectAll.setImageResource(R.mipmap.ic_selector_unselect)
                }
                actionSelectAll.invoke()
            }
        }
        mBinding.ivSelectAll.apply {
            setOnClickListener {
                selectAll = !selectAll
                if (selectAll) {
                    mBinding.ivSelectAll.setImageResource(R.mipmap.ic_selector_select)
                } else {
                    mBinding.ivSelectAll.setImageResource(R.mipmap.ic_selector_unselect)
                }
                actionSelectAll.invoke()
            }
        }
        mBinding.deleteButton.apply {
            setOnClickListener {
                // Alpha acts as the enabled flag here. changeDeleteStatus sets 0.4 for a count of
                // 0, so taps are ignored until a positive count restores alpha to 1.
                if (it.alpha < 1) return@setOnClickListener
                actionDelete.invoke()
                selectAll = false
                mBinding.ivSelectAll.setImageResource(R.mipmap.ic_selector_unselect)
            }
        }

    }

    fun changeDeleteStatus(deleteNum: Int) {
        mBinding.tvSelectedCount.text = deleteNum.toString()
        if (deleteNum > 0) {
            mBinding.deleteButton.alpha = 1f
            mBinding.ivDelete.setImageResource(R.mipmap.ic_delete_enable)
            mBinding.tvDelete.setTextColor(context.getColor(R.color.text_color_second_262626))
            mBinding.deleteLayout.isEnabled = true
        } else {
            mBinding.deleteButton.alpha = 0.4f
            mBinding.ivDelete.setImageResource(R.mipmap.ic_delete_disable)
            mBinding.tvDelete.setTextColor(Color.parseColor("#FFBFBFBF"))
            mBinding.deleteLayout.isEnabled = false
        }
    }
}
