/*
 * Builds an option row from a data-bound layout with a title, an introduction, a question button,
 * an optional pro badge and an optional on/off switch. State is held in actionSwitchStatus and
 * changes through a switch tap or changeAction. changeActionSwitchStatus redraws the switch,
 * notifies the listener and shows the start icon only while the switch is on. With needVip set, a
 * tap from a non-VIP user calls actionNeedVip instead of toggling.
 */
package com.belnovik.libcore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.UserInfoHelper
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.belnovik.libcore.databinding.ViewUploadSelectOptionBinding

@SuppressLint("All")
class UploadSelectOptionsView(
    private val mContext: Context,
    private val titleText: String,
    private val introduceText: String,
    private val startIcon: Int = -1,
    actionSwitchStatus: Boolean = true,
    private val proBadge: Boolean = false,
    private val needVip: Boolean = false,
    private val actionNeedVip: (() -> Unit)? = null,
    private val listener: OnStatusChangedListener? = null,
    private val isNeedSwitch: Boolean = true,
    private val actionClickedQuestion: () -> Unit,
) : FrameLayout(
    mContext
) {
    private val mBinding: ViewUploadSelectOptionBinding = DataBindingUtil.inflate(
        LayoutInflater.from(mContext), R.layout.view_upload_select_option, this, false
    )

    var actionSwitchStatus: Boolean = actionSwitchStatus
        private set

    init {
        addView(mBinding.root)
        initView()
    }

    /**
     * The listener is still called when isNeedSwitch is false; only the switch image update is
     * skipped.
     */
    private fun changeActionSwitchStatus(init: Boolean = false) {
        if (isNeedSwitch) {
            mBinding.actionSwitch.setImageResource(if (actionSwitchStatus) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off)
        }
        if (!init) {
            listener?.onStatusChanged(actionSwitchStatus)
        }
        // The start icon shows only when an icon was given and the status is true.
        if (startIcon != -1 && actionSwitchStatus) {
            mBinding.startIcon.visible()
            mBinding.startIcon.setImageResource(startIcon)
        } else {
            mBinding.startIcon.gone()
        }
    }

    private fun initView() {
        if (proBadge) {
            mBinding.acivPro.visible()
        } else {
            mBinding.acivPro.gone()
        }
        // With no switch there is no click handler, so only changeAction can change the state.
        if (isNeedSwitch) {
            mBinding.actionSwitch.setOnClickListener {
                // The VIP status is read from UserInfoHelper on every tap; when gated, the state
                // stays unchanged.
                if (needVip && !UserInfoHelper.getUserInfo().isVip) {
                    actionNeedVip?.invoke()
                } else {
                    actionSwitchStatus = !actionSwitchStatus
                    changeActionSwitchStatus()
                }
            }
        }
        mBinding.question.setOnClickListener {
            actionClickedQuestion.invoke()
        }
        mBinding.title.text = titleText
        mBinding.introduce.text = introduceText
        changeActionSwitchStatus(true)
        // This runs after the initial update and hides the start icon, so it first appears on the
        // next status change.
        mBinding.startIcon.gone()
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
