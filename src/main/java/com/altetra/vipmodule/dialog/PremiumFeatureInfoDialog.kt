/*
 * Shows a cancelable carousel of premium feature cards, seven GIF cards followed by one video
 * card, starting at an index the caller chooses. show() builds the list adapter and the page
 * indicator from the same lazily built infoItems list, so the indicator count equals the card
 * count. An item-changed listener keeps the indicator on the current card. The adapter's callback
 * and a tap on the root view both dismiss the dialog, and dismissal releases the ImmersionBar
 * state set up after showing.
 */
package com.altetra.vipmodule.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.helper.SensorsHelper
import com.altetra.vipmodule.R
import com.altetra.vipmodule.adapter.AdapterPremiumFeatureInfo
import com.altetra.vipmodule.adapter.ProFeatureDialogInfo
import com.altetra.vipmodule.adapter.ProFeatureDialogInfoType
import com.altetra.vipmodule.databinding.DialogPremiumFeatureInfoBinding
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog

class PremiumFeatureInfoDialog(private val mContext: Activity) {

    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogPremiumFeatureInfoBinding>(
            LayoutInflater.from(mContext), R.layout.dialog_premium_feature_info, null, false
        )
    }
    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setThemeStyle(R.style.BaseDialogStyle)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    /**
     * The order of this list is the carousel order, so valid show() indexes run from 0 to 7. The
     * video card opens an asset file descriptor when the list is first accessed; openFd throws
     * IOException if the asset cannot be opened.
     */
    private val infoItems by lazy {
        mutableListOf(
            ProFeatureDialogInfo(
                type = ProFeatureDialogInfoType.GIF,
                cardGif = R.drawable.pro_features_faster_process_gif,
                cardContent = mContext.getString(R.string.pro_features_faster_processing_detail)
            ),
            ProFeatureDialogInfo(
                type = ProFeatureDialogInfoType.GIF,
                cardGif = R.drawable.pro_features_unlimited_exports_gif,
                cardContent = mContext.getString(R.string.pro_features_unlimited_exports_detail)
            ),
            ProFeatureDialogInfo(
                type = ProFeatureDialogInfoType.GIF,
                cardGif = R.drawable.pro_features_photos_per_scan_gif,
                cardContent = mContext.getString(R.string.pro_features_photos_per_scan_detail)
            ),
            ProFeatureDialogInfo(
                type = ProFeatureDialogInfoType.GIF,
                cardGif = R.drawable.pro_features_web_gif,
                cardContent = mContext.getString(R.string.pro_features_with_web_detail)
            ),
            ProFeatureDialogInfo(
                type = ProFeatureDialogInfoType.GIF,
                cardGif = R.drawable.pro_features_camera_setting_gif,
                cardContent = mContext.getString(R.string.pro_features_adv_camera_setting_detail)
            ),
            ProFeatureDialogInfo(
                type = ProFeatureDialogInfoType.GIF,
                cardGif = R.drawable.pro_features_local_photos_gif,
                cardContent = mContext.getString(R.string.pro_features_local_upload_detail)
            ),
            ProFeatureDialogInfo(
                type = ProFeatureDialogInfoType.GIF,
                cardGif = R.drawable.pro_features_retopo,
                cardContent = mContext.getString(R.string.pro_features_retopo_detail)
            ),
            ProFeatureDialogInfo(
                type = ProFeatureDialogInfoType.Video,
                cardVideoFD = mContext.assets.openFd("pro_features_pbr_gif_1.webm"),
                cardContent = mContext.getString(R.string.pro_features_pbr_detail)
            )
        )
    }

    private fun initRV(initPosition: Int) {
        mBinding.apply {
            dvInfo.setHasFixedSize(true)
            dvInfo.setItemTransitionTimeMillis(100)
            (dvInfo.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            dvInfo.itemAnimator = null
            // The adapter's callback dismisses the dialog. setNewInstance gives the adapter the
            // same list whose size the indicator uses.
            dvInfo.adapter =
                AdapterPremiumFeatureInfo { mDialog.dismiss() }.apply { setNewInstance(infoItems) }
            // The indicator follows whichever card becomes current, including after the initial
            // scroll below.
            dvInfo.addOnItemChangedListener { _, adapterPosition ->
                indicator.currentPosition = adapterPosition
            }
            // The scroll is posted so that it runs after the list has been laid out inside the
            // dialog.
            dvInfo.post {
                dvInfo.smoothScrollToPosition(initPosition)
            }
        }
    }

    private fun initIndicator(initPosition: Int) {
        mBinding.apply {
            indicator.setItemCount(infoItems.size)
            // The position is posted in the same way, so it applies after the indicator has taken
            // its item count.
            indicator.post {
                indicator.currentPosition = initPosition
            }
        }
    }

    /**
     * 显示弹窗，指定初始显示项
     */
    fun show(index: Int) {
        // Sensor
        SensorsHelper.eventProFeaturesAreaClick()
        // The list is set up before the indicator, and both receive the same index.
        initRV(index)
        initIndicator(index)
        // This releases the ImmersionBar setup that is applied after the dialog is shown.
        mDialog.setOnDismissListener {
            ImmersionBar.destroy(mContext, mDialog)
        }
        mDialog.show()
        // Tapping outside the cards on the root view closes the dialog, in addition to the dialog
        // being cancelable.
        mBinding.rootView.setOnClickListener {
            mDialog.dismiss()
        }
        // ImmersionBar is applied to the dialog's window after show(), and the dismiss listener
        // above undoes it.
        ImmersionBar.with(mContext, mDialog)
            .init()
    }
}
