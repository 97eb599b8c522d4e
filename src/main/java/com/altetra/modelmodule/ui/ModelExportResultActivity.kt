/*
 * Shows the outcome of a model export, chosen by an integer status extra, and lets the user email
 * the result or open other export options. Intent extras are read lazily into fields.
 * initViewAfterPrepareLayoutView maps the status to the icon, title, price and analytics page
 * event, and wires up the email box, whose text watcher enables or disables the send button.
 * Sending checks the email and then calls the view model: status 108 first fetches a dev NeRF link
 * and then mails it, while every other status asks for the model export to be mailed. A success
 * dialog leads to a review-parameter check that may post a review event before the activity
 * finishes.
 */
package com.altetra.modelmodule.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.ModelExportResultViewModel
import com.altetra.modelmodule.databinding.ActivityModelExportResultBinding
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R as LibCoreR
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.base.ext.isEmail

/**
 * Opened through ARouter by this path string; callers must supply the status extra, because
 * without it the screen closes at once.
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_EXPORT_RESULT_ACTIVITY")
class ModelExportResultActivity :
    KiriBaseMvvmActivity<ModelExportResultViewModel, ActivityModelExportResultBinding>() {

    /**
     * Each extra is read from the intent on first access and then cached, so later reads return
     * the first value even if the intent is replaced.
     */
    private val projectNameExtra by lazy { readProjectNameExtra() }

    private val exportLinkExtra by lazy { readExportLinkExtra() }

    private val exportStatusExtra by lazy { readExportStatusExtra() }

    private val payPriceExtra by lazy { readPayPriceExtra() }

    /**
     * Within this class, only reportExportModelSendMail reads this flag, to tell a coupon
     * re-export from a first export.
     */
    private val secondExport by lazy { readSecondExportExtra() }

    private val modelTypeExtra by lazy { readModelTypeExtra() }

    private val serializeDataExtra by lazy { readSerializeExtra() }

    private fun readProjectNameExtra(): String {
        return intent.getStringExtra("KEY_DEV_NERF_PROJECT_NAME") ?: ""
    }

    private fun readExportLinkExtra(): String {
        return intent.getStringExtra("KEY_MODEL_MODEL_EXPORT_LINK") ?: ""
    }

    private fun readSerializeExtra(): String {
        return intent.getStringExtra("KEY_MODEL_MODEL_EXPORT_SERIALIZE") ?: ""
    }

    /**
     * Defaults to 1 when the extra is absent; the value is only passed on to
     * exportModelToUserEmail.
     */
    private fun readModelTypeExtra(): Int {
        return intent.getIntExtra("KEY_MODEL_MODEL_EXPORT_MODEL_TYPE", 1)
    }

    private fun readPayPriceExtra(): String {
        return intent.getStringExtra("KEY_MODEL_MODEL_EXPORT_PAY_PRICE") ?: ""
    }

    /**
     * A value of -1 marks a missing status, and initViewAfterPrepareLayoutView closes the screen
     * for it.
     */
    private fun readExportStatusExtra(): Int {
        return intent.getIntExtra("KEY_MODEL_MODEL_EXPORT_STATUS", -1)
    }

    private fun readSecondExportExtra(): Boolean {
        return intent.getBooleanExtra("KEY_MODEL_MODEL_EXPORT_IS_SECOND_EXPORT", false)
    }

    fun getProjectName() = projectNameExtra

    fun getExportLink() = exportLinkExtra

    fun getSerializeData() = serializeDataExtra

    fun getModelType() = modelTypeExtra

    fun getPayPrice() = payPriceExtra

    fun getExportStatus() = exportStatusExtra

    fun isSecondExport() = secondExport

    override val layoutResourceId: Int = R.layout.activity_model_export_result

    override val enableMultiLayoutStatus: Boolean = false

    override val keyBoardEnable: Boolean = false

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, getString(LibCoreR.string.export_title))
    }

    override fun initViewAfterPrepareLayoutView() {
        // A missing status leaves nothing to show, so the activity finishes before any view or
        // listener is set up.
        if (getExportStatus() == -1) {
            finishCurrentActivity()
            return
        }
        // Only page views are tracked here: 105 and 106 count as the coupons success page, 108 as
        // the camera pose page, and other statuses send no page event.
        when (getExportStatus()) {
            105,
            106 -> {
                SensorsHelper.eventPageView(
                    SensorsEventPageViewEnum.CouponsModelSuccessPage
                )
            }

            108 -> {
                SensorsHelper.eventPageView(
                    SensorsEventPageViewEnum.ExportCameraPosePage
                )
            }

            else -> {

            }
        }
        // Statuses 102, 103 and 105 get the purchase icon and all others get the plain export
        // icon; for example, 105 shows the purchase icon while 106 shows the export icon.
        val vipIcon =
            if (getExportStatus() == 102 || getExportStatus() == 103 || getExportStatus() == 105) {
                LibCoreR.mipmap.ic_purchase_payment_successful
            } else {
                LibCoreR.mipmap.ic_export_successful
            }
        mBinding.ivResultIcon.setImageResource(vipIcon)

        // These statuses show the free-export header instead of the title; the price is set to
        // INVISIBLE rather than GONE, so it still takes up its space in the layout.
        if (getExportStatus() == 100
            || getExportStatus() == 104
            || getExportStatus() == 106
            || getExportStatus() == 101
            || getExportStatus() == 108
        ) {
            mBinding.freeExportHeader.visibility = View.VISIBLE
            mBinding.tvResultTitle.visibility = View.GONE
            mBinding.payPriceText.visibility = View.INVISIBLE
            mBinding.tvResultTitle.visibility = View.GONE
        } else {
            mBinding.tvResultTitle.visibility = View.VISIBLE
            mBinding.payPriceText.visibility = View.VISIBLE
            mBinding.tvResultTitle.visibility = View.VISIBLE
            // This branch handles 102, 103, 105, 107 and any unlisted code. For example, 103 shows
            // the payment title with the price extra, 107 shows the export title, and an unlisted
            // code such as 109 falls back to the payment title.
            mBinding.tvResultTitle.setText(
                when (getExportStatus()) {
                    101,
                    102,
                    103 -> {
                        LibCoreR.string.payment_successful_title
                    }

                    105 -> {
                        LibCoreR.string.redeemed_successful_title
                    }

                    100,
                    104,
                    106,
                    107 -> {
                        LibCoreR.string.export_successful_title
                    }

                    else -> {
                        LibCoreR.string.payment_successful_title
                    }
                }
            )
            // An absent price extra shows as an empty string.
            mBinding.payPriceText.text = getPayPrice()
            mBinding.freeExportHeader.visibility = View.GONE
        }

        // Clearing goes through the text watcher below, so it also hides this button and makes the
        // send button unclickable.
        mBinding.clearEmailButton.setOnClickListener { onClearEmailClicked(it) }
        mBinding.acetUserEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, including setText calls. Any non-empty text, even spaces only,
            // shows the clear button and makes sending clickable; the email is only checked when
            // send is pressed.
            override fun afterTextChanged(editable: Editable?) {
                val isContainText = if (null != editable) {
                    val showText = editable.toString()
                    showText.isNotEmpty()
                } else {
                    false
                }
                if (isContainText) {
                    mBinding.clearEmailButton.visibility = View.VISIBLE
                    mBinding.sendButton.setBackgroundResource(R.drawable.style_model_export_send_button_enable)
                    mBinding.sendButton.isClickable = true
                } else {
                    mBinding.clearEmailButton.visibility = View.INVISIBLE
                    mBinding.sendButton.setBackgroundResource(LibCoreR.drawable.m_model_g_style_model_export_send_button_disable)
                    mBinding.sendButton.isClickable = false
                }
            }

        })
        mBinding.sendButton.setOnClickListener { onSendClicked(it) }
        mBinding.otherExportOption.setOnClickListener { onExportOptionClicked(it) }
        // Resets the input box to its normal style before the stored email is filled in.
        showEmailError()
        // This runs after the watcher is attached, so the user's stored email passes through it
        // and the send button starts enabled or disabled to match.
        mBinding.acetUserEmail.setText(UserInfoHelper.getUserInfo().email)
    }

    private fun onClearEmailClicked(view: View) {
        mBinding.acetUserEmail.setText("")
    }

    private fun onSendClicked(view: View) {
        // The text is trimmed with trimEmptyWord before the isEmail check, and the request paths
        // repeat the same trimming when they read the field again.
        val textStr = mBinding.acetUserEmail.text.toString()
        val filterEmail = textStr.trimEmptyWord()
        if (filterEmail.isEmail()) {
            // Status 108 logs a dev NeRF mail event; every other status logs a model mail event
            // labelled by reportExportModelSendMail.
            if (getExportStatus() == 108) {
                SensorsHelper.eventExportDevNerfSendMail(filterEmail)
            } else {
                reportExportModelSendMail(filterEmail)
            }
            // Clears any earlier error styling, then shows the progress dialog that the failure
            // handlers and showFileSentDialog dismiss.
            showEmailError()
            showProgressDialog()
            sendExportRequest()
        } else {
            showEmailError(true)
        }
    }

    /**
     * Reads the address from the input field when called, not from the value checked in
     * onSendClicked, so the current field text is what gets used.
     */
    fun sendExportRequest() {
        // Status 108 exports the dev NeRF data through a link, the others send the model itself
        if (getExportStatus() == 108) {
            // On success the link goes straight into a second request that mails it; a failure
            // here dismisses the progress dialog and shows the network toast.
            mViewModel.getDevNerfExportLink(getSerializeData(), {
                sendDevNerfLinkByEmail(it)
            }, {
                dismissProgressDialog()
                showNetworkErrorToast()
            })
            return
        }
        // Unlike getDevNerfExportLink, this call takes the failure callback before the success
        // callback.
        mViewModel.exportModelToUserEmail(
            getModelType(),
            getExportLink(),
            mBinding.acetUserEmail.text.toString().trimEmptyWord(),
            getSerializeData(),
            {
                onExportFailed()
            },
            {
                showFileSentDialog()
            }
        )
    }

    private fun showNetworkErrorToast() {
        ToastUtils.showLong(LibCoreR.string.network_unavailable)
    }

    /**
     * Second step of the status-108 path: mails the fetched link, together with the project name
     * extra, to the trimmed address.
     */
    private fun sendDevNerfLinkByEmail(link: String) {
        mViewModel.sendDevNerfExportLinkToEmail(
            link,
            getProjectName(),
            mBinding.acetUserEmail.text.toString().trimEmptyWord(),
            { showLinkSentDialog() },
            { onEmailSendFailed() }
        )
    }

    /**
     * Confirming this hint dialog finishes the activity directly, skipping the review check that
     * showFileSentDialog leads to.
     */
    private fun showLinkSentDialog() {
        val commonDialog = CommonHintDialog(this)
        commonDialog.show(
            title = getString(LibCoreR.string.m_model_g_model_download_link_send_dialog_title),
            confirmText = getString(LibCoreR.string.ok),
            actionConfirm = {
                finishActivity()
            }
        )
    }

    private fun finishActivity() {
        finishCurrentActivity()
    }

    private fun onEmailSendFailed() {
        dismissProgressDialog()
        ToastUtils.showLong(LibCoreR.string.network_unavailable)
    }

    private fun onExportFailed() {
        dismissProgressDialog()
        ToastUtils.showLong(LibCoreR.string.network_unavailable)
    }

    /**
     * Success handler of the model export: confirming the tips dialog leads to the review check
     * instead of finishing straight away.
     */
    private fun showFileSentDialog() {
        val tipsDialog = CommonTipsDialog(mContext)
        tipsDialog.show(LibCoreR.mipmap.tips_green_icon,
            LibCoreR.mipmap.tips_green_bg,
            mContext.getString(LibCoreR.string.file_sent),
            mContext.getString(LibCoreR.string.file_sent_des),
            actionConfirm = {
                checkReviewAndFinish()
            })
        // Dismissal is wrapped in runCatching, so an exception thrown while dismissing the
        // progress dialog is swallowed and the tips dialog stays shown.
        runCatching {
            dismissProgressDialog()
        }
    }

    private fun checkReviewAndFinish() {
        // Status 101 finishes without fetching review parameters.
        if (getExportStatus() == 101) {
            finishCurrentActivity()
            return
        }
        // Fetches the review parameters; a failed fetch just finishes the activity.
        mViewModel.getReviewParams(
            { reviewBean ->
                handleReviewParams(reviewBean)
            },
            {
                onReviewFetchFailed()
            }
        )
    }

    private fun handleReviewParams(reviewBean: ReviewParams) {
        // If exportCount, uploadCount or scoreCount is -1, nothing happens, so the activity is not
        // finished and stays on screen.
        if (reviewBean.exportCount == -1) {

        } else {
            if (reviewBean.uploadCount == -1) {

            } else {
                if (reviewBean.scoreCount == -1) {

                } else {
                    // The export count is posted to EVENT_SHOW_REVIEW_DIALOG only when all three
                    // counts are set and exportCount is at least 1. For example, exportCount 2
                    // posts 2, while exportCount 0 just finishes.
                    if (reviewBean.exportCount >= 1) {
                        LiveEventBus.get("EVENT_SHOW_REVIEW_DIALOG", Int::class.java)
                            .post(reviewBean.exportCount)
                    }
                    finishCurrentActivity()
                }
            }
        }
    }

    private fun onReviewFetchFailed() {
        finishCurrentActivity()
    }


    /**
     * For status 108 the export link is fetched first and handed over with type DevNerf, and a
     * failed fetch only shows the network toast. Other statuses pass the link extra with type
     * Model straight away.
     */
    private fun onExportOptionClicked(view: View) {
        if (getExportStatus() == 108) {
            mViewModel.getDevNerfExportLink(getSerializeData(), {
                openExportOptionsWithLink(it)
            }, {
                showDevNerfLinkErrorToast()
            })
            return
        }
        val exportIntent = Intent(this, ModelOtherExportOptionActivity::class.java)
        val bundle = Bundle()
        bundle.putString("KEY_MODEL_MODEL_EXPORT_LINK", getExportLink())
        bundle.putString("KEY_COPY_EXPORT_LINK_TYPE", "Model")
        exportIntent.putExtras(bundle)
        startActivity(exportIntent)
    }

    /**
     * Dismisses the progress dialog before opening the option screen with the fetched link.
     */
    private fun openExportOptionsWithLink(link: String) {
        dismissProgressDialog()
        val exportIntent = Intent(this, ModelOtherExportOptionActivity::class.java)
        val bundle = Bundle()
        bundle.putString("KEY_MODEL_MODEL_EXPORT_LINK", link)
        bundle.putString("KEY_COPY_EXPORT_LINK_TYPE", "DevNerf")
        exportIntent.putExtras(bundle)
        startActivity(exportIntent)
    }

    private fun showDevNerfLinkErrorToast() {
        ToastUtils.showLong(LibCoreR.string.network_unavailable)
    }

    /**
     * 上报-模型-导出模型发送邮件
     */
    fun reportExportModelSendMail(email: String) {
        // The label comes from the status. For example, 105 with the second-export flag set gives
        // CouponsReexportModel and without it CouponsExportModel. Within this class 108 takes the
        // other event in onSendClicked, and any unlisted status gets the fallback label.
        SensorsHelper.eventExportModelSendMail(
            email, when (getExportStatus()) {
                100,
                102 -> {
                    "VIPExport"
                }

                105,
                106 -> {
                    if (isSecondExport()) "CouponsReexportModel"
                    else "CouponsExportModel"
                }

                101 -> {
                    "ExportOfficialModel"
                }

                103 -> {
                    "SinglePurchase"
                }

                104 -> {
                    "SingleRepurchase"
                }

                107 -> {
                    "OrderExported"
                }

                else -> {
                    "未知导出类型"
                }
            }
        )
    }

    override fun initDataAfterPrepareLayoutView() {

    }

    /**
     * Defaults to the normal state, so a call with no argument clears the error styling and hides
     * the hint; passing true shows the error box and the valid-email hint.
     */
    fun showEmailError(isError: Boolean = false) {
        if (isError) {
            mBinding.emailInputBox.setBackgroundResource(R.drawable.style_export_result_send_email_input_box_error)
            mBinding.emailErrorHint.visibility = View.VISIBLE
            mBinding.emailErrorHint.text = getString(LibCoreR.string.email_valid_hint)
        } else {
            mBinding.emailInputBox.setBackgroundResource(R.drawable.style_export_result_send_email_input_box_normal)
            mBinding.emailErrorHint.visibility = View.GONE
        }
    }
}
