/*
 * Builds a row from a data-bound layout with a title, an introduction, an optional start icon, a
 * question button and an on/off switch. It is built in code, with no AttributeSet constructor. The
 * state is held in actionSwitchStatus. Tapping the switch or the content area flips it, and
 * changeActionSwitchStatus redraws the switch image and notifies the listener.
 */
package com.belnovik.libcore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.belnovik.libcore.databinding.ViewTrainAiBinding

@SuppressLint("All")
class TrainAiView(
    private val mContext: Context,
    private val titleText: String,
    private val introduceText: String,
    private val startIcon: Int = -1,
    actionSwitchStatus: Boolean = true,
    private val listener: OnStatusChangedListener? = null,
    private val actionClickedQuestion: () -> Unit,
) : FrameLayout(
    mContext
) {
    /**
     * Inflated without attaching, then added to this frame in init.
     */
    private val mBinding: ViewTrainAiBinding = DataBindingUtil.inflate(
        LayoutInflater.from(mContext), R.layout.view_train_ai, this, false
    )

    var actionSwitchStatus: Boolean = actionSwitchStatus
        private set

    init {
        addView(mBinding.root)
        initView()
    }

    /**
     * Passing init = true skips the listener, so the starting state is shown but not reported.
     */
    private fun changeActionSwitchStatus(init: Boolean = false) {
        mBinding.trainAiSwitch.setImageResource(if (actionSwitchStatus) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off)
        if (!init) {
            listener?.onStatusChanged(actionSwitchStatus)
        }
    }

    private fun initView() {
        mBinding.trainAiSwitch.setOnClickListener {
            actionSwitchStatus = !actionSwitchStatus
            changeActionSwitchStatus()
        }
        mBinding.trainAiContent.setOnClickListener {
            actionSwitchStatus = !actionSwitchStatus
            changeActionSwitchStatus()
        }
        mBinding.trainAiQuestion.setOnClickListener {
            actionClickedQuestion.invoke()
        }
        mBinding.trainAiTitle.text = titleText
        mBinding.trainAiIntroduce.text = introduceText
        changeActionSwitchStatus(true)
        // -1 means "no icon", which hides the view with gone.
        if (startIcon != -1) {
            mBinding.trainAiStartIcon.visible()
            mBinding.trainAiStartIcon.setImageResource(startIcon)
        } else {
            mBinding.trainAiStartIcon.gone()
        }
    }

    /**
     * This always notifies the listener, even when the value is unchanged.
     */
    fun changeAction(actionSwitchStatus: Boolean) {
        this.actionSwitchStatus = actionSwitchStatus
        changeActionSwitchStatus()
    }

    interface OnStatusChangedListener {
        fun onStatusChanged(status: Boolean)
    }
}
