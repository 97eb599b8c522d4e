/*
 * Drives the tint panel's tabs, control groups and value labels through a binding set by bind,
 * which has to come first because every other method returns at once while it is null. select
 * marks only the tab at the given position and shows only the control group at that same position,
 * so the two lists must stay in the same order. handleClick turns a clicked view into that
 * position. The seek-bar handlers copy a bar's progress into its label before reporting it. reset
 * returns every control to its start value and hides all groups.
 */
package com.altetra.modelmodule.widget

import android.view.View
import android.widget.SeekBar
import com.belnovik.libcore.widget.RotationSeekBar
import com.altetra.modelmodule.databinding.ViewModeleditTintpanelBinding

/**
 * Tab and value-text handling of the tint panel. Tab index: 0 threshold, 1 brightness,
 * 2 contrast, 3 saturation, 4 gamma, 5 white balance, 6 sharpening. Rotation seek bar types:
 * 0 brightness, 1 contrast, 2 saturation, 3 gamma, 4 sharpening.
 */
class TintPresenter {
    private var binding: ViewModeleditTintpanelBinding? = null

    fun bind(binding: ViewModeleditTintpanelBinding) {
        this.binding = binding
    }

    private fun tabs(b: ViewModeleditTintpanelBinding): List<View> = listOf(
        b.thresholdTab, b.brightnessTab, b.contrastTab, b.saturationTab, b.gammaTab, b.whiteBalanceTab, b.sharpeningTab
    )

    private fun controls(b: ViewModeleditTintpanelBinding): List<List<View>> = listOf(
        listOf(b.thresholdRangeBar, b.lowerValue, b.upperValue),
        listOf(b.brightnessSeekBar, b.brightnessValue),
        listOf(b.contrastSeekBar, b.contrastValue),
        listOf(b.saturationSeekBar, b.saturationValue),
        listOf(b.gammaSeekBar, b.gammaValue),
        listOf(b.temperatureSeekBar, b.temperatureValue, b.tintSeekBar, b.tintValue),
        listOf(b.sharpeningSeekBar, b.sharpeningValue)
    )

    /** Back to default values with no tab selected. */
    fun reset() {
        val b = binding ?: return
        b.thresholdRangeBar.setProgress(0f, 255f)
        b.lowerValue.text = "0"
        b.upperValue.text = "255"
        listOf(b.brightnessSeekBar, b.contrastSeekBar, b.saturationSeekBar, b.gammaSeekBar, b.sharpeningSeekBar)
            .forEach { it.setProgress(0f) }
        listOf(b.brightnessValue, b.contrastValue, b.saturationValue, b.gammaValue, b.sharpeningValue,
            b.temperatureValue, b.tintValue).forEach { it.text = "0" }
        // Progress 100 is the midpoint, which handleSeekBar shows as 0.
        b.temperatureSeekBar.progress = 100
        b.tintSeekBar.progress = 100
        // No position equals -1, so every tab is cleared and every group hidden.
        select(-1)
    }

    /** Marks the tab and shows its controls; -1 selects none. */
    fun select(index: Int) {
        val b = binding ?: return
        tabs(b).forEachIndexed { i, tab -> tab.isSelected = i == index }
        controls(b).forEachIndexed { i, views ->
            views.forEach { it.visibility = if (i == index) View.VISIBLE else View.GONE }
        }
    }

    fun handleClick(v: View?, onSelected: (Int) -> Unit) {
        val b = binding ?: return
        // A view that is not one of the tabs, or a null view, gives -1 and is ignored without
        // calling onSelected.
        val index = tabs(b).indexOf(v)
        if (index < 0) return
        select(index)
        onSelected(index)
    }

    /** Temperature and tint bars show progress - 100 (range -100..100). */
    fun handleSeekBar(seekBar: SeekBar?, onChanged: (Int) -> Unit) {
        val b = binding ?: return
        // Only the temperature and tint bars are handled; any other bar returns before onChanged
        // is called.
        val text = when (seekBar) {
            b.temperatureSeekBar -> b.temperatureValue
            b.tintSeekBar -> b.tintValue
            else -> return
        }
        // For example, progress 150 shows and reports 50, and progress 0 gives -100.
        val value = seekBar.progress - 100
        text.text = value.toString()
        onChanged(value)
    }

    fun handleRotationSeekBar(view: RotationSeekBar?, onChanged: (Int) -> Unit) {
        val b = binding ?: return
        val bars = listOf(b.brightnessSeekBar, b.contrastSeekBar, b.saturationSeekBar, b.gammaSeekBar, b.sharpeningSeekBar)
        val texts = listOf(b.brightnessValue, b.contrastValue, b.saturationValue, b.gammaValue, b.sharpeningValue)
        val type = bars.indexOf(view)
        // A null view already gives -1; the explicit check lets view be used as non-null below.
        if (type < 0 || view == null) return
        texts[type].text = view.progress.toString()
        // onChanged receives the position in bars, which is not the tab index: sharpening is 4
        // here but tab 6.
        onChanged(type)
    }
}
