/*
 * Runs an image-adjustment panel: it groups seven adjustment rows, their bottom icons, labels and
 * drawable pairs into parallel lists, shows one row at a time, and copies slider values into the
 * text beside each slider. init must run first, because every list and the binding are lateinit
 * and set there. A click on an icon layout is matched to a list index, which goes to the caller's
 * callback and then to showSeekbar and updateBottom. Knob callbacks use a separate five-item
 * index, the SEEKBAR_* constants, which begins at brightness, not at threshold.
 */
package com.altetra.modelmodule.util

import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.belnovik.libcore.widget.RotationSeekBar
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ViewModeleditTintpanelBinding

class TintPanelUi {
    /**
     * Set only by init and read by every other method, so init must run before any of them.
     */
    lateinit var binding: ViewModeleditTintpanelBinding

    //显示某一项seekbar
    lateinit var seekbarLyList: MutableList<ConstraintLayout>

    //seekbar对应的icon
    lateinit var iconList: MutableList<AppCompatImageView>

    //seekbar对应的text
    lateinit var iconTextList: MutableList<AppCompatTextView>

    //icon对应的正常图片
    lateinit var iconNormalRes: MutableList<Int>

    //icon对应的点击图片
    lateinit var iconClickedRes: MutableList<Int>

    //icondex和seekbar一一对应的控件id
    lateinit var iconLyId: MutableList<Int>

    //旋钮样式的seekbar
    lateinit var rotateSeekbarList: MutableList<RotationSeekBar>

    /**
     * Calling any other method before this one throws UninitializedPropertyAccessException on the
     * lateinit fields. Calling it again rebuilds all lists against the new binding.
     */
    fun init(bind: ViewModeleditTintpanelBinding) {
        binding = bind
        initView()
    }

    /**
     * 初始化ui控件
     */
    private fun initView() {
        // The first six lists built here share one order (threshold, brightness, contrast,
        // saturation, gamma, white, sharpness), so index i names the same adjustment in each.
        // Reordering one list without the others mismatches rows, icons and drawables.
        seekbarLyList = mutableListOf(
            binding.editThresholdSeekbarLy,
            binding.editBrightnessSeekbarLy,
            binding.editContrastSeekbarLy,
            binding.editSaturationSeekbarLy,
            binding.editGammaSeekbarLy,
            binding.editWhiteSeekbarLy,
            binding.editSharpnessSeekbarLy
        )
        iconList = mutableListOf(
            binding.editThresholdIcon,
            binding.editBrightnessIcon,
            binding.editContrastIcon,
            binding.editSaturationIcon,
            binding.editGamaIcon,
            binding.editWhiteIcon,
            binding.editSharpnessIcon
        )
        iconTextList = mutableListOf(
            binding.editThresholdIconText,
            binding.editBrightnessIconText,
            binding.editContrastIconText,
            binding.editSaturationIconText,
            binding.editGamaIconText,
            binding.aeditWhiteIconText,
            binding.editSharpnessIconText
        )
        iconNormalRes = mutableListOf(
            R.mipmap.ic_adjust_threshold,
            R.mipmap.ic_adjust_brightness,
            R.mipmap.ic_adjust_contrast,
            R.mipmap.ic_adjust_saturation,
            R.mipmap.ic_adjust_gama,
            R.mipmap.ic_adjust_whitebalance,
            R.mipmap.ic_adjust_sharpness
        )
        iconClickedRes = mutableListOf(
            R.mipmap.ic_adjust_threshold_selected,
            R.mipmap.ic_adjust_brightness_selected,
            R.mipmap.ic_adjust_contrast_selected,
            R.mipmap.ic_adjust_saturation_selected,
            R.mipmap.ic_adjust_gama_selected,
            R.mipmap.ic_adjust_whitebalance_selected,
            R.mipmap.ic_adjust_sharpness_selected
        )
        iconLyId = mutableListOf(
            R.id.edit_threshold_icon_ly,
            R.id.edit_brightness_icon_ly,
            R.id.edit_contrast_icon_ly,
            R.id.edit_saturation_icon_ly,
            R.id.edit_gama_icon_ly,
            R.id.edit_white_icon_ly,
            R.id.edit_sharpness_icon_ly
        )
        // Holds only five knobs, with no threshold and no white balance. A knob's position here
        // equals its SEEKBAR_* constant, which seekbarChange passes to seekbarTextChange.
        rotateSeekbarList = mutableListOf(
            binding.editBrightnessSeekbar,
            binding.editContrastSeekbar,
            binding.editSaturationSeekbar,
            binding.editGammaSeekbar,
            binding.editSharpnessSeekbar
        )
        //旋钮启用
        binding.editBrightnessSeekbar.setEnable(true)
        binding.editContrastSeekbar.setEnable(true)
        binding.editSaturationSeekbar.setEnable(true)
        binding.editGammaSeekbar.setEnable(true)
        binding.editSharpnessSeekbar.setEnable(true)

        // The colour is resolved once and applied to all five knobs.
        val color = ColorUtils.getColor(R.color.white)
        //颜色设置
        binding.editBrightnessSeekbar.setProgressColor(color)
        binding.editContrastSeekbar.setProgressColor(color)
        binding.editSaturationSeekbar.setProgressColor(color)
        binding.editGammaSeekbar.setProgressColor(color)
        binding.editSharpnessSeekbar.setProgressColor(color)
    }

    /**
     * 点击事件
     * 点击后显示对应的seekbar，更新底部seekbar对应的图标文字
     */
    fun onClick(v: View?, onClicks: ((Int) -> Unit)) = iconLyId.forEachIndexed { index, id ->
        if (v != null) {
            // Ids are compared against iconLyId, so index is a seven-item panel index. For
            // example, a click on edit_contrast_icon_ly gives 2, so onClicks(2) runs before the
            // contrast row is shown. A null view or an unmatched id does nothing.
            if (id == v.id) {
                Log.i(TAG, "onClick:liup 当前点击${index}")
                onClicks(index)
                showSeekbar(index)
            }
        }
    }


    /**
     * 显示对应那一项seekbar
     * index == -1隐藏所有seekbar
     */
    fun showSeekbar(index: Int) {
        Log.i(TAG, "showSeekbar:liup $index")
        // The bottom icons and labels are updated first, with the same index as the rows.
        updateBottom(index)
        // -1 hides every row. Any other out-of-range value, such as 9, also hides them all,
        // because no position matches it.
        if (index == -1) {
            seekbarLyList.forEach { it.visibility = View.GONE }
        } else {
            seekbarLyList.forEachIndexed { ild, ly ->
                if (ild == index) {
                    ly.visibility = View.VISIBLE
                } else {
                    ly.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 更新底部文字和icon
     * -1恢复默认
     */
    private fun updateBottom(index: Int) {
        // Resets every label to white and every icon to its normal drawable. updateBottom does the
        // same for an unmatched index, where no position equals it.
        if (index == -1) {
            iconTextList.forEach { it.setTextColor(ColorUtils.getColor(R.color.white)) }
            iconList.forEachIndexed { i, imageView ->
                imageView.setImageResource(iconNormalRes[i])
            }

        } else {
            iconTextList.forEachIndexed { i, appCompatTextView ->
                if (i == index) {
                    appCompatTextView.setTextColor(ColorUtils.getColor(R.color.color_primary))
                } else {
                    appCompatTextView.setTextColor(ColorUtils.getColor(R.color.white))
                }
            }
            iconList.forEachIndexed { i, imageView ->
                if (i == index) {
                    imageView.setImageResource(iconClickedRes[i])
                } else {
                    imageView.setImageResource(iconNormalRes[i])
                }
            }
        }
    }

    /**
     * seekbar变化
     */
    fun seekbarChange(seekbar: SeekBar?, onChange: ((Int) -> Unit)) {
        // The raw progress is shifted by 80 so the track reads around zero. For example, 80 shows
        // 0, 0 shows -80 and 160 shows 80. A null seekbar gives a null id, which matches no
        // branch.
        val progress = (seekbar?.progress?.minus(80))
        when (seekbar?.id) {
            R.id.edit_temp_seekbar -> {
                binding.editTempTextRight.text = progress.toString()
                onChange(SEEKBAR_BRIGHTNESS)
            }

            R.id.edit_tint_seekbar -> {
                binding.editTintTextRight.text = progress.toString()
                onChange(SEEKBAR_CONTRAST)
            }
        }
    }

    /**
     * seekbar变化
     */
    fun seekbarChange(rotationSeekBar: RotationSeekBar?, onChange: ((Int) -> Unit)) {
        // The knob is found by view id, so i is its position in rotateSeekbarList, which equals a
        // SEEKBAR_* value. A null argument leaves both the text and the callback untouched.
        rotateSeekbarList.forEachIndexed { i, sb ->
            if (rotationSeekBar != null && rotationSeekBar.id == sb.id) {
                seekbarTextChange(i, sb)
                onChange(i)
            }
        }
    }

    /**
     * seekbar右边文字变化
     */
    private fun seekbarTextChange(index: Int, seekbar: RotationSeekBar?) {
        // Unlike the temperature and tint bars, the knob's progress is shown as it is, with no
        // offset.
        when (index) {
            SEEKBAR_BRIGHTNESS -> {
                binding.editBrightnessTextRight.text = seekbar?.progress.toString()
            }

            SEEKBAR_CONTRAST -> {
                binding.editContrastTextRight.text = seekbar?.progress.toString()

            }

            SEEKBAR_SATURATION -> {
                binding.editSaturationTextRight.text = seekbar?.progress.toString()

            }

            SEEKBAR_GAMMA -> {
                binding.editGammaTextRight.text = seekbar?.progress.toString()

            }

            SEEKBAR_SHARPNESS -> {
                binding.editSharpnessTextRight.text = seekbar?.progress.toString()

            }
        }
    }


    /**
     * 重置seekbar
     */
    fun resetSeekbar() {
        // Each knob gets its range before its progress is set to 0. This puts brightness,
        // saturation and gamma at the middle of -100..100, contrast at the middle of -80..80, and
        // sharpness at the bottom of 0..5. Temperature and tint are set to 80, which seekbarChange
        // shows as 0.
        binding.editThresholdSeekbar.setProgress(0f, 255f)
        //亮度
        binding.editBrightnessSeekbar.setmMin(-100f)
        binding.editBrightnessSeekbar.setmMax(100f)
        binding.editBrightnessSeekbar.setProgress(0f)
        //对比度
        binding.editContrastSeekbar.setmMin(-80f)
        binding.editContrastSeekbar.setmMax(80f)
        binding.editContrastSeekbar.setProgress(0f)
        //饱和度
        binding.editSaturationSeekbar.setmMin(-100f)
        binding.editSaturationSeekbar.setmMax(100f)
        binding.editSaturationSeekbar.setProgress(0f)
        //Gamma
        binding.editGammaSeekbar.setmMin(-100f)
        binding.editGammaSeekbar.setmMax(100f)
        binding.editGammaSeekbar.setProgress(0f)
        //色温
        binding.editTempSeekbar.setProgress(80)
        //色调
        binding.editTintSeekbar.setProgress(80)
        //锐度
        binding.editSharpnessSeekbar.setmMin(0f)
        binding.editSharpnessSeekbar.setmMax(5f)
        binding.editSharpnessSeekbar.setProgress(0f)
    }

    /**
     * instance is created once, on first access, and the same object is shared by every caller. A
     * later init on it replaces the binding for everyone.
     */
    companion object {
        const val TAG = "调色ui工具类"

        //单例，使用SYNCHRONIZED线程安全
        val instance: TintPanelUi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TintPanelUi() }

        //亮度
        const val SEEKBAR_BRIGHTNESS = 0

        //对比度
        const val SEEKBAR_CONTRAST = 1

        //饱和度
        const val SEEKBAR_SATURATION = 2

        //Gamma
        const val SEEKBAR_GAMMA = 3

        //锐度
        const val SEEKBAR_SHARPNESS = 4
    }
}
