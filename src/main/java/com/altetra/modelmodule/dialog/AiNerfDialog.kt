/*
 * Wraps a BaseDialog around an inflated data-binding layout and adapts its buttons, texts and
 * visibility to an integer type given at construction. The constructor builds the dialog around
 * the layout root, then initView wires listeners, first per type and then per an integer stored in
 * SPUtils, which can override the type's setup. The OK button dismisses the dialog and reports the
 * type through tryItNow. Cancel paths report through cancelClick. Callers use show and dismiss.
 */
package com.altetra.modelmodule.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.StringUtils
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.DialogAinerfInfoBinding
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils

/**
 * cancelable drives both back-key cancelling and touch-outside cancelling. type picks the branch
 * taken in initView.
 */
class AiNerfDialog(
    private val mContext: Context,
    private val cancelable: Boolean,
    private val type: Int,
    private val tryItNow: (type: Int) -> Unit,
    private val cancelClick: () -> Unit
) {
    /**
     * Inflated on first access, which happens in init when the root is handed to the builder. No
     * parent is passed, so the view is attached only through the dialog's content.
     */
    private val mBinding: DialogAinerfInfoBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_ainerf_info,
            null,
            false
        )
    }
    private val dialog: BaseDialog

    /**
     * These are vars, so the when in initView compares type against their current values. A type
     * matching none of them leaves the layout's defaults untouched.
     */
    companion object {
        var firstClickType = 1//点击进入
        var limitType = 2// 额度不足
        var notVipType = 3// 非会员
        var infoType = 4//提示信息
        var takePhotoType = 5//拍照

    }

    init {
        val builder = BaseDialog.Builder(mContext)
        builder.setContentView(mBinding.getRoot())
        builder.setAnimStyle(BaseDialog.AnimStyle.IOS)
        builder.setCancelable(cancelable)
        dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelable)
        initView()
    }

    private fun initView() {
        // Debounced for 1000 ms, so rapid repeat taps within that window don't trigger a second
        // call to tryItNow. The dialog is dismissed before the callback runs.
        ClickUtils.applyGlobalDebouncing(mBinding.ok, 1000L) {
            dismiss()
            tryItNow.invoke(type)
        }
        initProgressShow()
        // Consume clicks on the content so they don't fall through
        mBinding.root.setOnClickListener {
        }
        // For example, type 4 (infoType) hides context2 and cancel and labels OK with R.string.ok.
        when (type) {
            firstClickType -> {
                mBinding.ainerfInfoLy.setOnClickListener {
                    Log.i("devtag", "initView: devtag 点击弹窗内部事件")
                }
                mBinding.freetrial.setOnClickListener {
                    Log.i("devtag", "initView: devtag 点击freetrial")
                }
            }
            // The limit and notVip branches act the same: cancel becomes visible and dismisses
            // before calling cancelClick, and OK shows the update-now text.
            limitType -> {
                mBinding.cancel.visibility = View.VISIBLE
                mBinding.cancel.setOnClickListener {
                    dialog.dismiss()
                    cancelClick()
                }
                mBinding.ok.text = StringUtils.getString(R.string.dialog_verion_update_update_now)
            }
            notVipType -> {
                mBinding.cancel.visibility = View.VISIBLE
                mBinding.cancel.setOnClickListener {
                    dialog.dismiss()
                    cancelClick()
                }
                mBinding.ok.text = StringUtils.getString(R.string.dialog_verion_update_update_now)
            }
            // Tapping ainerfInfoBg here closes the dialog without calling either callback.
            infoType -> {
                mBinding.ainerfInfoBg.setOnClickListener {
                    dialog.dismiss()
                }
                mBinding.ok.text = mContext.getString(R.string.ok)
                mBinding.context2.visibility = View.GONE
                mBinding.cancel.visibility = View.GONE
            }
            takePhotoType -> {
                mBinding.ainerfInfoLy.setOnClickListener {
                    Log.i("devtag", "initView: devtag 点击弹窗内部事件")
                }
                mBinding.freetrial.setOnClickListener {
                    Log.i("devtag", "initView: devtag 点击freetrial")
                }
                mBinding.ainerfInfoBg.setOnClickListener {
                    dialog.dismiss()
                }
                mBinding.context2.visibility = View.GONE
                mBinding.ok.text = StringUtils.getString(R.string.try_it_now)

            }
        }

        // Stored AI NeRF error code overrides the layout for codes 5001 and 5002
        when (SPUtils.getInstance().getInt("KEY_AINERF_CODE")) {
            // This runs after the type branch, so it wins. With code 5001 and infoType, cancel and
            // context2 reappear and OK shows the update text. SPUtils returns -1 for a missing
            // key, so nothing is overridden then. Here cancelClick runs before dismiss, the
            // reverse of the type branches, and this listener replaces any cancel listener set
            // earlier.
            5001, 5002 -> {
                mBinding.cancel.visibility = View.VISIBLE
                mBinding.context2.visibility = View.VISIBLE
                mBinding.ok.text = StringUtils.getString(R.string.dialog_verion_update_update_now)
                mBinding.cancel.setOnClickListener {
                    cancelClick()
                    dialog.dismiss()
                }
            }
        }
    }

    private fun initProgressShow() {
    }

    fun setProgress(progress: Int) {
        safeRun {
        }
    }

    /**
     * initProgressShow is called again before each display, as well as once during initView.
     */
    fun show() {
        initProgressShow()
        dialog.show()
    }

    /**
     * Also used by the OK handler before it invokes tryItNow.
     */
    fun dismiss() {
        dialog.dismiss()
    }
}
