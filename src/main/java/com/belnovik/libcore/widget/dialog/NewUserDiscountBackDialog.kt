/*
 * Shows a centered dialog that neither a back press nor an outside touch can close, telling a new
 * user about a discount extension. Its close and confirm buttons run caller callbacks and then
 * dismiss it. show first sets the window to draw edge to edge with a black status bar and reports
 * a page-view event. It then wires both buttons and fills endHouse into two format templates read
 * from the layout before displaying. The two request helpers are not used by show. They call the
 * dynamic-domain API and supply error handlers that return true for every case they override.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater

import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil

import com.belnovik.libcore.R
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.JalsaLixAppNewApi

import com.belnovik.libcore.network.RequestBodyType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

import com.belnovik.libcore.databinding.LayoutUserDiscountBackBinding as UserDiscountBackBinding
import com.belnovik.libcore.network.buildToRequestBody

class NewUserDiscountBackDialog(
    private val mContext: Activity,
    private val endHouse: Int
) {
    /**
     * 新用户打折下单倒计时延期弹窗
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<UserDiscountBackBinding>(
            LayoutInflater.from(mContext),
            R.layout.layout_user_discount_back,
            null,
            false
        )
    }
    /**
     * With cancel and outside-touch cancel both off, the two buttons are the only dismissal paths
     * in this code.
     */
    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
            }
    }
    var TAG = "jdoe新用户打折活动延期弹窗"
    private val mainScope = CoroutineScope(Dispatchers.Main)
    private var typeface: Typeface? = null

    private fun initListener() {
        // runCatching discards any exception from the window adjustments so show continues.
        // setDecorFitsSystemWindows(false) lets the content extend behind the system bars.
        runCatching {
            mDialog?.window?.let {
                WindowCompat.setDecorFitsSystemWindows(it, false)
                it.statusBarColor = android.graphics.Color.BLACK
            }
        }
        // This step is outside runCatching, so if createFromAsset throws, for example on a missing
        // asset, the exception leaves show.
        typeface = Typeface.createFromAsset(mContext.assets, "font/Avenir-Black-03.ttf")
    }

    fun dismiss(){
        mDialog?.dismiss()
    }

    /**
     * Sends orderId and goodsActivityId as a JSON body. Both the all-error and network-error
     * handlers return true, and the success callback does nothing.
     */
    fun saveActivityBuyRecord(orderId:String,id:String?){
        requestData(
            apiNew.saveActivityBuyRecord(
                arrayOf(
                    "orderId" to orderId,
                    "goodsActivityId" to id
                ).buildToRequestBody(RequestBodyType.JsonData)
            ),
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor{
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        true
                    }
                }

                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        true
                    }
                }
            },
            onDataSuccessLoaded = {}
        )
    }

    /**
     * Sends the review-state request without a progress indicator. The empty-data and all-error
     * handlers both return true, and success is ignored.
     */
    fun saveReviewState(){
        requestData(
            requestBody = apiNew.saveReviewState(),
            isShowProgressIndicator = false,
            onDataSuccessLoaded = {},
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun emptyData(): () -> Boolean {
                    return {
                        true
                    }
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        true
                    }
                }
            }
        )
    }

    /**
     * This is a plain initializer, not lazy, so the API is resolved through
     * DynamicDomainSupportHelper when the instance is constructed.
     */
    val apiNew = top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    fun show(
        actionClose:() -> Unit = {},
        actionConfirm: () -> Unit,
    ) {
        // This is the first access to mDialog, so the lazy dialog and binding are created here.
        initListener()
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.NewbieExtendPopUp)
        mBinding?.tvClose?.setOnClickListener {
            actionClose()
            dismiss()
        }
        mBinding?.tvConfirm?.setOnClickListener{
            SensorsHelper. newbieExtendClick()
            actionConfirm()
            dismiss()
        }
        // The layout's texts serve as format templates. For example, a template "Left: %s" with
        // endHouse 24 becomes "Left: 24".
        val content = mBinding?.tvConfirm?.text
        val content1 = mBinding?.tvDes?.text
        mBinding?.tvConfirm?.text = String.format(content.toString(), endHouse.toString())
        mBinding?.tvDes?.text = String.format(content1.toString(), endHouse.toString())
        // runCatching keeps a failure to show the dialog from being thrown to the caller.
        runCatching {
            mDialog.show()
        }
    }
}
