/*
 * Shows one model's properties from a key in the launching intent. The view model is asked to load
 * that key, and propertiesLoadedEvent returns the result to bindProperties, which stores it in
 * modelProperties and fills the layout. The two switch handlers then change that stored object and
 * pass each change to editProperty. The local cache row for the same key is looked up on
 * backgroundScope and drawn on uiScope. Deleting the cache removes the folder and the row, then
 * re-reads the cache after a posted delay.
 */
package com.altetra.modelmodule.ui

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.ModelProperties
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.vm.ModelPropertiesViewModel
import com.belnovik.libcore.room.AppDatabase
import com.altetra.modelmodule.databinding.ActivityModelPropertiesBinding
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.base.ext.createTimeByLocale

/**
 *
 * 模型属性界面
 *
 */

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_PROPERTIES_ACTIVITY")
class ModelPropertiesActivity : KiriBaseMvvmActivity<
        ModelPropertiesViewModel,
        ActivityModelPropertiesBinding>() {

    /**
     *
     * 布局
     */
    override val layoutResourceId: Int = com.altetra.modelmodule.R.layout.activity_model_properties

    /**
     *
     * 模型属性数据 key
     */
    private val dataKey: String by lazy {
        // A missing extra becomes an empty string, and initDataAfterPrepareLayoutView then closes
        // the screen instead of loading.
        intent.getStringExtra("KEY_DATA").orEmpty()
    }

    /**
     *
     * 模型属性页面是否是从拍照详情页过来的
     */
    private val fromPhotoPage: Boolean by lazy {
        // Defaults to false and is only passed on to editProperty with each switch change.
        intent.getBooleanExtra("KEY_MODEL_MODEL_PROPERTIES_PAGE_FROM_PHOTO_PAGE", false)
    }

    /**
     *
     * 模型属性页面是否是从模型预览页过来的
     */
    private val fromModelPreview: Boolean by lazy {
        // Only decides whether the page-view event is sent; it does not change the layout.
        intent.getBooleanExtra("KEY_MODEL_MODEL_PROPERTIES_PAGE_FROM_MODEL_PREVIEW_PAGE", false)
    }

    /**
     * Stays null until bindProperties runs, so taps on either switch before loading do nothing.
     */
    var modelProperties: ModelProperties? = null

    /**
     *
     * 模型质量
     */
    private val modelQualityOptions by lazy {
        // The list index is properties.modelQuality, so 0 shows high, 1 medium, 2 low and 3 ultra;
        // any other value throws inside runCatching and the text stays unchanged.
        arrayListOf(getString(R.string.high), getString(R.string.medium), getString(R.string.low), getString(R.string.common_ultra))
    }

    /**
     *
     * 贴图质量
     */
    private val textureQualityOptions by lazy {
        // The index is properties.textureQuality, so the order is not ascending: 0 shows "4K" and
        // 3 shows "8K".
        arrayListOf("4K", "2K", "1K", "8K")
    }

    /**
     * Bytes measured by the last refreshCurrentCacheImage that found a row; it is not reset when
     * no row is found.
     */
    private var cacheSize: Long = 0

    /**
     *
     * 原View准备好后收到的数据进行填充(处理数据显示问题)
     *
     */
    override fun initDataAfterPrepareLayoutView() {
        // The page-view event is sent for every entry except the model preview page.
        if (!fromModelPreview) {
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModelPropertiesPageFromDialog)
        }

        if (StringUtils.isEmpty(dataKey)) {
            finishCurrentActivity()
            return
        }

        // The result comes back later through propertiesLoadedEvent, which is observed in
        // registerEvent.
        mViewModel.getProperties(dataKey)
    }

    override fun initRootStatusLayout(): View {
        return mBinding.llContentRoot
    }


    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, getString(R.string.common_properties))
    }

    override fun initViewAfterPrepareLayoutView() {
        // Code 1 means visibility and code 2 means AI training; toggleSwitch sends the same code
        // to editProperty.
        mBinding.ivVisibilitySwitch.setOnClickListener {
            toggleSwitch(it as AppCompatImageView, 1)
        }

        mBinding.ivAiTrainSwitch.setOnClickListener {
            toggleSwitch(it as AppCompatImageView, 2)
        }

        // Deletion runs only from the dialog's confirm action.
        mBinding.deleteCache.setOnClickListener {
            val commonHintDialog = CommonHintDialog(mContext)
            commonHintDialog.show(getString(R.string.m_model_g_model_properties_delete_dialog_title), getString(R.string.m_model_g_model_properties_delete_dialog_content), confirmText = getString(R.string.ok), cancelText = getString(R.string.cancel), actionConfirm = {
                deleteLocalCache()
            })
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun registerEvent() {
        super.registerEvent()
        // A null payload is passed through, and bindProperties ignores it.
        mViewModel.propertiesLoadedEvent.observeInActivity(this) { properties: ModelProperties? ->
            Log.i(TAG, "registerEvent:jdoe 收到的属性:${GsonUtils.toJson(properties)}")
            bindProperties(properties)
        }
    }


    private fun deleteLocalCache() {
        // Reports the size from the last refresh, before anything is deleted.
        SensorsHelper.eventClearImageCacheForPropertiesPage(cacheSize)
        showProgressDialog()

        backgroundScope.launch {
            // With no row for dataKey, nothing is deleted and the refresh below hides the button.
            val localPhotoParamsEntity = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(dataKey)
            localPhotoParamsEntity?.also {
                // The folder is deleted before its row, so the row is still there while the files
                // are being removed.
                FileUtils.delete(it.localSaveFolder)
                AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().delete(localPhotoParamsEntity)
            }
        }

        // This 1000 ms post runs on its own timer and is not chained to the background job above.
        post(1000) {
            refreshCurrentCacheImage()
            dismissProgressDialog()
        }
    }

    /**
     * Whole minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
     */
    fun formatDuration(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    private fun refreshCurrentCacheImage() {
        // The database lookup runs off the UI scope, and the view changes are made only inside
        // uiScope.
        backgroundScope.launch {
            val localPhotoParamsEntity = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(dataKey)

            uiScope.launch {
                localPhotoParamsEntity?.also {
                    // 展示出删除cache按钮
                    mBinding.deleteCache.visibility = View.VISIBLE

                    // Total size in bytes of the saved folder for this model.
                    cacheSize = FileUtils.getLength(it.localSaveFolder)

                    runCatching {
                        // Precision 0 prints a whole number with the unit chosen by the utility; a
                        // failure leaves the old text.
                        mBinding.actvCacheSize.text = ConvertUtils.byte2FitMemorySize(cacheSize, 0)
                    }
                } ?: run {
                    // 移除删除cache按钮
                    mBinding.deleteCache.visibility = View.GONE

                    // With no cached row, the delete button is hidden and the size is shown as a
                    // fixed string.
                    mBinding.actvCacheSize.text = "0KB"
                }
            }
        }
    }

    private fun toggleSwitch(iv: AppCompatImageView, which: Int) {
        // Changes the stored object in place, so a later bindProperties result replaces these
        // edits.
        modelProperties?.also {
            var showSwitch = false

            when (which) {
                1 -> {
                    it.isVisibility = !it.isVisibility
                    showSwitch = it.isVisibility
                }
                2 -> {
                    it.aiTrain = !it.aiTrain
                    showSwitch = it.aiTrain
                }
            }

            // The icon follows the new value right away; the empty callback means nothing here
            // reacts to how editProperty ends.
            iv.setImageResource(if (showSwitch) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off)

            mViewModel.editProperty(it.serialize, which, showSwitch, fromPhotoPage) {
            }
        }
    }

    private fun bindProperties(properties: ModelProperties?) {
        if (properties == null) {
            return
        }

        modelProperties = properties

        // Fields are refilled on each event, while the views a branch below hides are never shown
        // again by a later bind.
        mBinding.actvModelName.text = properties.calculateName

        runCatching {
            // Wrapped because an index outside the option list would throw.
            mBinding.actvModelQuality.text = modelQualityOptions[properties.modelQuality]
        }

        runCatching {
            mBinding.actvTextureQuality.text = textureQualityOptions[properties.textureQuality]
        }

        runCatching {
            // runCatching also covers a null or failing fileFormatName.
            mBinding.actvFileFormat.text = properties.fileFormatName.uppercase()
        }

        // Only the exact string "0" shows off; any other value, including null, shows on.
        mBinding.actvAiObjectMask.text = getString(
            if (properties.ifMask == "0") R.string.off else R.string.on
        )

        mBinding.actvTextureSmoothing.text = getString(
            if (!properties.isAverageBlend) R.string.off else R.string.on
        )

        mBinding.ivVisibilitySwitch.setImageResource(
            if (properties.isVisibility) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
        )

        mBinding.ivAiTrainSwitch.setImageResource(
            if (properties.aiTrain) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
        )

        // Each property code picks the model type label and hides rows that don't apply; rows not
        // mentioned keep their earlier visibility.
        when (properties.property) {
            1 -> {
                mBinding.actvModelImageSize.text = getString(R.string.common_images, properties.imgSum.toString())
                mBinding.actvModelType.text = getString(R.string.photo_scan)
                mBinding.removeBackgroundLy.gone()
            }

            2 -> {
                // For code 2, imgSum is shown as a duration in seconds, so 90 shows "01:30".
                mBinding.actvModelImageSize.text = formatDuration(properties.imgSum)
                mBinding.faceCountsLy.isVisible = true
                // This repeats the quality binding above, inside the branch that makes
                // faceCountsLy visible.
                runCatching {
                    mBinding.actvModelQuality.text = modelQualityOptions[properties.modelQuality]
                }
                mBinding.textureQualityLy.isVisible = true
                runCatching {
                    mBinding.actvTextureQuality.text = textureQualityOptions[properties.textureQuality]
                }
                mBinding.aiObjectMaskLy.isVisible = false
                mBinding.actvModelType.text = getString(R.string.common_featureless_scan)
                mBinding.textureSmoothingLy.gone()
                mBinding.removeBackgroundLy.gone()
            }

            3 -> {
                mBinding.removeBackgroundLy.gone()
                mBinding.aiObjectMaskLy.gone()
                mBinding.textureSmoothingLy.gone()
                mBinding.rawdataLy.gone()
                mBinding.actvModelType.text = getString(R.string.object_capture)
            }

            4 -> {
                mBinding.aiObjectMaskLy.isVisible = false
                mBinding.textureSmoothingLy.gone()

                mBinding.actvModelImageSize.text = formatDuration(properties.imgSum)
                mBinding.faceCountsLy.isVisible = true

                mBinding.textureQualityLy.isVisible = true
                mBinding.actvModelType.text = getString(R.string.common_3dgs_to_mesh)


                mBinding.removeBackgroundLy.visible()
                // Only code 4 shows the remove-background row, and it reads the same ifMask flag
                // as the AI mask row.
                mBinding.actvRemoveBackground.text = getString(if (TextUtils.equals(properties.ifMask, "0")) R.string.off else R.string.on)
            }

            5 -> {
                mBinding.removeBackgroundLy.gone()
                mBinding.aiObjectMaskLy.gone()
                mBinding.textureSmoothingLy.gone()
                mBinding.rawdataLy.gone()
                mBinding.actvModelType.text = getString(R.string.common_scene_scan)
            }

            else -> {
                // Unknown codes only show the image count and leave the model type label
                // unchanged.
                mBinding.actvModelImageSize.text = getString(R.string.common_images, properties.imgSum.toString())
            }
        }

        // 视频、手机录制扫描
        when (properties.scanType) {
            // Runs after the property branch, so it overrides actvModelImageSize: scanType 1
            // forces an image count.
            1 -> {
                runCatching {
                    mBinding.actvModelImageSize.text = getString(R.string.common_images, properties.imgSum.toString())
                    mBinding.actvModelImageSize.visibility = View.VISIBLE
                }
            }

            2 -> {
                runCatching {
                    // -1 is caught here because formatDuration(-1) would give "00:-1".
                    if (properties.imgSum == -1) {
                        mBinding.actvModelImageSize.text = "00:00"
                    } else {
                        mBinding.actvModelImageSize.text = formatDuration(properties.imgSum)
                    }
                    mBinding.actvModelImageSize.visibility = View.VISIBLE
                }
            }
        }

        // Formatted with the app's chosen language locale, not the system default.
        mBinding.actvCreateTime.text = properties.createTime.createTimeByLocale("MMM d, yyyy · HH:mm", MKMultiLanguageHelper.getInstance().languageLocale)

        // Cache info is refreshed on each bind, so it loads together with the properties.
        refreshCurrentCacheImage()

        Glide.with(this)
            .load(properties.coverUrl)
            .into(mBinding.ivModelCover)

        // The status layout leaves its loading state only after every field has been filled.
        changeStatusViewToNormal()
    }
}
