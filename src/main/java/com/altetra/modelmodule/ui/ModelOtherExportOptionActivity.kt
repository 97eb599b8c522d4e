/*
 * Shows a download link passed in by the launching intent, lets the user copy it to the clipboard,
 * and records page-view and copy-click analytics. The type extra ("DevNerf", "Model" or
 * "ThreeDgs") picks the analytics events, the views that are hidden and the clipboard label. Any
 * other value leaves the layout unchanged, and copying then only shows the toast. After setup, the
 * view model's review counters decide whether an in-app review prompt is launched.
 */
package com.altetra.modelmodule.ui

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.ReviewSource
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.R as CoreR
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.ModelOtherExportViewModel

import com.altetra.modelmodule.databinding.ActivityModelOtherExportOptionBinding


import top.quanotra.mkbaselib.ext.view.gone
import com.blankj.utilcode.util.AppUtils

import com.belnovik.libcore.util.ReviewTool
import com.belnovik.libcore.base.ext.copyToClipBoard

/**
 * 导出界面-更多导出
 */
class ModelOtherExportOptionActivity : KiriBaseMvvmActivity<ModelOtherExportViewModel, ActivityModelOtherExportOptionBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    /**
     * A missing extra falls back to an empty string, so the link label and clipboard get empty
     * text instead of null.
     */
    private val modelExportLink by lazy { intent.getStringExtra("KEY_MODEL_MODEL_EXPORT_LINK") ?: "" }

    /**
     * Every branch below tests this value, and a value other than the three matched strings falls
     * through all of them.
     */
    val copyExportLinkType by lazy { intent.getStringExtra("KEY_COPY_EXPORT_LINK_TYPE") ?: "" }

    override val layoutResourceId: Int = R.layout.activity_model_other_export_option

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
    }

    override fun initDataAfterPrepareLayoutView() {
        // Only a page view is recorded here, and an unmatched type records none.
        when (copyExportLinkType) {
            "DevNerf" -> {
                SensorsHelper.eventPageView(SensorsEventPageViewEnum.ExportCameraPoseOptionsPage)
            }

            "Model", "ThreeDgs" -> {
                SensorsHelper.eventPageView(SensorsEventPageViewEnum.MoreExportModelOptionsPage)
            }
        }
    }

    override fun initViewAfterPrepareLayoutView() {
        val isDevNerf = copyExportLinkType == "DevNerf"

        // DevNerf hides the divider, web login tip and animation; ThreeDgs only changes the title;
        // Model keeps the layout as inflated.
        when (copyExportLinkType) {
            "DevNerf" -> {
                mBinding.apply {
                    ivOr.gone()
                    actvWebUseIntroduce.gone()
                    animView.gone()
                }
            }

            "ThreeDgs" -> {
                mBinding.apply {
                    tvTitle.text = getString(CoreR.string.t3dgs_more_export_title)
                }
            }
            "Model" -> {

            }

        }

        mBinding.tvExportLink.text = modelExportLink

        mBinding.btnCopyExportLink.setOnClickListener {
            // The toast is shown before the type check, so it appears even when no branch copies
            // anything.
            ToastUtils.showLong(CoreR.string.copy_export_model_link_toast_content)
            when (copyExportLinkType) {
                "DevNerf" -> {
                    // The clipboard label is the app name plus a suffix that tells camera-pose
                    // links from model links.
                    this@ModelOtherExportOptionActivity.copyToClipBoard(AppUtils.getAppName() + "-DevDownloadLink", modelExportLink)
                    SensorsHelper.eventClickCopyDevNerfExport()
                }

                "Model", "ThreeDgs" -> {
                    this@ModelOtherExportOptionActivity.copyToClipBoard(AppUtils.getAppName() + "-ModelDownloadLink", modelExportLink)
                    SensorsHelper.eventClickCopyModelExport()
                }
            }
        }

        val webLoginTip = getString(CoreR.string.m_model_g_log_into_with_your_account, "https://www.studio-web.example/webapp")
        mBinding.actvWebUseIntroduce.text = webLoginTip

        // Ask for a review once the counters are known and at least one model was exported
        mViewModel.getReviewParams({ params: ReviewParams ->
            if (params.exportCount == -1) return@getReviewParams
            if (params.uploadCount == -1) return@getReviewParams
            if (params.scoreCount == -1) return@getReviewParams
            if (params.exportCount >= 1) {
                ReviewTool.launchReview(this, ReviewSource.ExportModel)
                mViewModel.saveReviewState()
            }
        })
    }
}
