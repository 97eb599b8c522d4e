/*
 * Collects a redeem code in a non-cancelable dialog, sends it to the server and reports the
 * outcome to an OnActionListener. show wires up the input watcher and both buttons, then displays
 * the dialog. OK opens a loading dialog and calls questNet. Every questNet outcome is posted to
 * the main thread, where it closes the loading dialog, logs through SensorsHelper and notifies the
 * listener. cancel closes both dialogs and disposes the shared disposableContainer. After that,
 * RxJava disposes any request added to the container at once.
 */
package com.altetra.usermodule.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.base.view.KiriLoadingDialog
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.network.bean.RedeemBean
import com.belnovik.libcore.network.buildToRequestBody
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.DialogUserRedeemBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.network.requestCancelableData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class RedeemDialog(private val mContext: Context, private val mListener: OnActionListener) {
    /**
     * failed receives either a server result code listed in codeRange or 2005 for any other error.
     */
    interface OnActionListener {
        fun success(redeemBean: RedeemBean)
        fun canceled()
        fun failed(code: Int)
    }
    
    /**
     * Resolved once, when the dialog is constructed, through DynamicDomainSupportHelper rather
     * than a fixed endpoint.
     */
    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    private val mLoadingDialog by lazy { KiriLoadingDialog(mContext) }
    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogUserRedeemBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_user_redeem,
            null,
            false
        )
    }
    private val disposableContainer by lazy { CompositeDisposable() }
    /**
     * Bound to the main looper so that network callbacks can touch views and the listener on the
     * UI thread.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }
    
    fun show() {
        // The OK button's state is recomputed after every edit from the raw length.
        // Whitespace-only input still enables it, even though the value sent is passed through
        // trimEmptyWord.
        mBinding.acetRedeemCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                changeCodeStyle(s.toString().length)
            }
        })
        
        mBinding.actvActionOk.setOnClickListener {
            mLoadingDialog.showDialog()
            questNet(mBinding.acetRedeemCode.text.toString().trimEmptyWord())
        }
        
        // Cancel only notifies the listener and does not close anything itself. Closing is left to
        // the listener, for example by calling cancel or dismiss.
        mBinding.actvActionCancel.setOnClickListener {
            mListener.canceled()
        }
        
        safeRun {
            mDialog.show()
        }
    }
    
    /**
     * The order is: hide the dialog, hide the loading dialog, then dispose pending requests.
     * Disposing the requests stops any outcome from being delivered to the listener afterwards.
     */
    fun cancel() {
        dismiss()
        safeRun {
            mLoadingDialog.dismissDialog()
        }
        disposableContainer.dispose()
    }
    
    /**
     * Sends a JSON body with the entered code and type 1. Success, listed result codes and every
     * other error each take their own path.
     */
    private fun questNet(code: String) {
        requestCancelableData(
            apiNew.requestExchangeActiveCode(
                arrayOf<Pair<String, Any>>("code" to code, "type" to 1).buildToRequestBody(RequestBodyType.JsonData)
            ),
            { redeemBean: RedeemBean ->
                mHandler.post {
                    mLoadingDialog.dismissDialog()
                    // On failure, the first argument instead carries a label such as "code:2003".
                    SensorsHelper.redeemVIP("", code, true)
                    mListener.success(redeemBean)
                }
            },
            object : InnerExceptionDealProcessor {
                // Any other failure is reported as code 2005
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    mHandler.post {
                        mLoadingDialog.dismissDialog()
                        mListener.failed(2005)
                        SensorsHelper.redeemVIP("code:2005", code, false)
                    }
                    true
                }
            },
            object : SelfDealExceptionProcessor() {
                // When the server returns a code in codeRange, such as 2003, the listener gets
                // failed(2003) and the log gets "code:2003". Because 2005 is both in the range and
                // the fallback, the listener cannot tell those two cases apart.
                override fun codeProcessor(): (Int) -> Boolean = {
                    mHandler.post {
                        mLoadingDialog.dismissDialog()
                        mListener.failed(it)
                        SensorsHelper.redeemVIP("code:$it", code, false)
                    }
                    true
                }
                
                // Result codes passed to codeProcessor
                override fun codeRange(): List<ResultApiCode> = arrayListOf(
                    ResultApiCode(2002), ResultApiCode(2003), ResultApiCode(2004), ResultApiCode(2005),
                    ResultApiCode(2006), ResultApiCode(2007)
                )
            },
            container = disposableContainer
        )
    }
    
    /**
     * Sets clickable, enabled and background together, so the look always matches behavior. Length
     * 3 enables OK, and clearing the field to 0 disables it.
     */
    private fun changeCodeStyle(length: Int) {
        if (length > 0) {
            mBinding.actvActionOk.isClickable = true
            mBinding.actvActionOk.isEnabled = true
            mBinding.actvActionOk.setBackgroundResource(R.drawable.style_actv_dialog_action_ok_enable)
        } else {
            mBinding.actvActionOk.isClickable = false
            mBinding.actvActionOk.isEnabled = false
            mBinding.actvActionOk.setBackgroundResource(R.drawable.style_actv_dialog_action_ok_disable)
        }
    }
    
    /**
     * Hides only the dialog. The loading dialog and any pending request keep running, unlike with
     * cancel.
     */
    fun dismiss() {
        safeRun {
            mDialog.dismiss()
        }
    }
}
