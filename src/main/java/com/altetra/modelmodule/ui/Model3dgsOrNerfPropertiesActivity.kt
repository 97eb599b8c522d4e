/*
 * Shows a properties screen for one 3DGS or NeRF model, identified by the KEY_DATA intent extra.
 * initDataAfterPrepareLayoutView asks the view model to load the properties, and registerEvent
 * routes each loaded result into bindProperties, which fills the views and keeps the entity in
 * `properties`. The two switch icons then flip fields on that kept entity and send each change to
 * the view model. Before the first load arrives, tapping a switch does nothing.
 */
package com.altetra.modelmodule.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.network.bean.Model3DGSOrNerfProperties
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.ModelPropertiesViewModel
import com.altetra.modelmodule.databinding.ActivityModel3dgsOrNerfPropertiesBinding
import top.quanotra.mkbaselib.base.MKBaseBindingCompactActivity
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.base.ext.createTimeByLocale

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_3DGS_OR_NERF_PROPERTIES_ACTIVITY")
class Model3dgsOrNerfPropertiesActivity :
    KiriBaseMvvmActivity<ModelPropertiesViewModel, ActivityModel3dgsOrNerfPropertiesBinding>() {


    override val layoutResourceId: Int = R.layout.activity_model_3dgs_or_nerf_properties

    //数据key
    private val dataKey by lazy { intent.getStringExtra("KEY_DATA") ?: "" }

    //属性实体
    var properties: Model3DGSOrNerfProperties? = null

    private var loadedAt = 0L

    /**
     * 格式化时长
     */
    @SuppressLint("DefaultLocale")
    fun formatDuration(duration: Int): String {
        // Minutes are not capped at 59. For example, 125 gives "02:05" and 3725 gives "62:05".
        val minutes = duration / 60
        val remainingSeconds = duration % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * 绑定属性信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindProperties(properties: Model3DGSOrNerfProperties?) {
        if (properties == null) {
            return
        }
        // The entity is kept here so that toggleSwitch can flip its fields later; before this
        // assignment, toggleSwitch returns early.
        this.properties = properties
        //设置标题
        mBinding.actvModelName.text = properties.name

        //隐藏面数和纹理质量，显示去除背景
        mBinding.faceCountsLy.gone()
        mBinding.textureQualityLy.gone()
        mBinding.removeBackgroundLy.visible()

        //去除背景按钮
        mBinding.tvRemoveBackground.text = if (properties.isMask) "On" else "Off"

        // Values 1–3 hide the remove-background row and 4 repeats the defaults. Any other value
        // writes the image-count text. The scanType block below runs later, so its text overwrites
        // this one.
        when (properties.property) {
            1 -> mBinding.removeBackgroundLy.gone()
            2 -> mBinding.removeBackgroundLy.gone()
            3 -> mBinding.removeBackgroundLy.gone()
            4 -> {
                mBinding.faceCountsLy.gone()
                mBinding.textureQualityLy.gone()
                mBinding.removeBackgroundLy.visible()
                mBinding.tvRemoveBackground.text = if (properties.isMask) "On" else "Off"
            }

            else -> mBinding.actvModelImageSize.text = getString(
                com.belnovik.libcore.R.string.common_images, properties.duration.toString()
            )
        }

        // Type 1 shows `duration` as an image count, and type 2 shows it as mm:ss. Any other type
        // leaves the label as the block above set it. runCatching swallows exceptions here, so
        // binding continues to the date, switches and cover.
        when (properties.scanType) {
            //拍照
            1 -> runCatching {
                mBinding.actvModelImageSize.text = getString(
                    com.belnovik.libcore.R.string.common_images, properties.duration.toString()
                )
                mBinding.actvModelImageSize.isVisible = true
            }
            //视频
            2 -> runCatching {
                // -1 is mapped to "00:00" because formatDuration(-1) would give "00:-1".
                if (properties.duration == -1) {
                    mBinding.actvModelImageSize.text = "00:00"
                } else {
                    mBinding.actvModelImageSize.text = formatDuration(properties.duration)
                }
                mBinding.actvModelImageSize.isVisible = true
            }
        }

        mBinding.actvModelCreateDate.text = properties.createTime.createTimeByLocale("MMM dd, yyyy", MKMultiLanguageHelper.instance.languageLocale)

        mBinding.ivVisibilitySwitch.setImageResource(
            if (properties.isVisibility) com.belnovik.libcore.R.mipmap.ic_switch_on
            else com.belnovik.libcore.R.mipmap.ic_switch_off
        )
        mBinding.ivAiTrainSwitch.setImageResource(
            if (properties.aiTrain) com.belnovik.libcore.R.mipmap.ic_switch_on
            else com.belnovik.libcore.R.mipmap.ic_switch_off
        )

        Glide.with(this)
            .load(properties.coverUrl)
            .into(mBinding.ivModelCover)

        changeStatusViewToNormal()
        mBinding.actvModelFormat.text = "PLY"
    }

    /**
     * 点击切换
     * 1:可见性
     */
    private fun toggleSwitch(imageView: AppCompatImageView, switch: Int) {
        // This guard is what makes the `!!` below hold; nothing happens until properties have
        // loaded.
        properties ?: let { return }
        // Switch 1 flips isVisibility and switch 2 flips aiTrain. Any other code changes nothing
        // but still sends false below.
        val isOn = when (switch) {
            1 -> {
                properties!!.isVisibility = !properties!!.isVisibility
                properties!!.isVisibility
            }

            2 -> {
                properties!!.aiTrain = !properties!!.aiTrain
                properties!!.aiTrain
            }

            else -> false
        }

        // The icon and the local entity change before the request is sent. The callback is empty,
        // so a failed edit does not undo them.
        imageView.setImageResource(
            if (isOn) com.belnovik.libcore.R.mipmap.ic_switch_on
            else com.belnovik.libcore.R.mipmap.ic_switch_off
        )

        // The request carries the model's taskId, the switch code (1 or 2) and the new state. For
        // example, turning visibility off sends (taskId, 1, false).
        mViewModel.edit3DGSOrNerfProperty(properties!!.taskId, switch, isOn) { }
    }

    override fun initRootStatusLayout(): View = mBinding.llContentRoot

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.common_properties))
    }

    override fun initViewAfterPrepareLayoutView() {
        mBinding.ivVisibilitySwitch.setOnClickListener {
            toggleSwitch(it as AppCompatImageView, 1)
        }

        mBinding.ivAiTrainSwitch.setOnClickListener {
            toggleSwitch(it as AppCompatImageView, 2)
        }
    }

    override fun initDataAfterPrepareLayoutView() {
        // A missing extra was turned into "" by the lazy getter, so both missing and empty keys
        // close the screen.
        if (StringUtils.isEmpty(dataKey)) {
            finishCurrentActivity()
            return
        }

        mViewModel.getProperties3DGSOrNerf(dataKey)
    }

    override fun registerEvent() {
        super.registerEvent()

        // Every loaded event rebinds the whole screen and replaces the stored entity; a null
        // payload is ignored inside bindProperties.
        mViewModel.properties3DGSOrNerfLoadedEvent.observeInActivity(this) { properties ->
            Log.i(TAG, "registerEvent:jdoe 收到的属性:${GsonUtils.toJson(properties)}")
            bindProperties(properties)
        }
    }
}
