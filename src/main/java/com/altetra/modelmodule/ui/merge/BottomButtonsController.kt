/*
 * Wires the three mode buttons of the capture screen so that a tap selects one mode. The tapped
 * button becomes the only selected one, all three mode layouts and the container are cleared, and
 * then the chosen layout shows and its callback runs. The mode is kept in the shared AppConfig.
 * setup must run before taps do anything, and release detaches the listeners again.
 */
package com.altetra.modelmodule.ui.merge

import android.view.View
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import com.belnovik.libcore.config.AppConfig
import com.altetra.modelmodule.databinding.ActivityScanBinding
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

/**
 * 拍摄页底部的 拍照 / 录像 / AR 按钮：切换显示的布局，并记录当前模式与拍照方式。
 */
@ExperimentalCamera2Interop
class BottomButtonsController(
    private val activity: ScanActivity,
    private val binding: ActivityScanBinding,
    private val recordSource: () -> RecordSource?,
    private val source: String,
    private val onPhotoSelected: () -> Unit,
    private val onVideoSelected: () -> Unit,
    private val onArSelected: () -> Unit
) {
    fun setup() {
        binding.btnPhoto.setOnClickListener { selectButton(it) }
        binding.btnVideo.setOnClickListener { selectButton(it) }
        binding.btnArmode.setOnClickListener { selectButton(it) }
    }

    fun selectButton(button: View) {
        listOf(binding.btnPhoto, binding.btnVideo, binding.btnArmode).forEach { it.isSelected = it == button }
        // Every layout and the container are cleared first, so each switch starts empty whatever
        // mode was shown before.
        binding.photoScanLy.gone()
        binding.recordVideoLy.gone()
        binding.arPhotoLy.gone()
        binding.containerFl.removeAllViews()
        // Any view other than the video and AR buttons, btnPhoto included, falls through to photo
        // mode.
        when (button) {
            binding.btnVideo -> {
                // Video mode leaves AppConfig.takeType as it was, while the AR and photo branches
                // reset it to HAND_TYPE.
                AppConfig.currentMode = AppConfig.MODE_VIDEO
                binding.recordVideoLy.visible()
                onVideoSelected()
            }

            binding.btnArmode -> {
                AppConfig.currentMode = AppConfig.MODE_AR
                AppConfig.takeType = AppConfig.HAND_TYPE
                // AR 模式由 ARCore 占用相机
                recordSource()?.release()
                binding.arPhotoLy.visible()
                onArSelected()
            }

            else -> {
                AppConfig.currentMode = AppConfig.MODE_PHOTO
                AppConfig.takeType = AppConfig.HAND_TYPE
                binding.photoScanLy.visible()
                onPhotoSelected()
            }
        }
    }

    fun release() {
        binding.btnPhoto.setOnClickListener(null)
        binding.btnVideo.setOnClickListener(null)
        binding.btnArmode.setOnClickListener(null)
    }
}
