/*
 * Holds image tint settings as nine integers, loaded either from a web edit command or from the
 * viewer's texture tint params. The viewer path copies the fields one to one. The web path
 * converts each optional value and fails on the first one that is missing.
 */
package com.altetra.modelmodule.bean

import androidx.annotation.Keep
import kotlin.math.roundToInt
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfEditCmdToWeb
import com.belnovik.libcore.model_viewer.TextureTintParams

@Keep
class CalculateTint {
    var tintParams: Tintparams? = Tintparams()

    @Keep
    open class Tintparams {
        var lower = 0
        var upper = 0
        var sharpening = 0
        var wb = 0
        var tint = 0
        var saturation = 0
        var gamma = 0
        var brightness = 0
        var contrast = 0


        fun copyFrom(params: GltfEditCmdToWeb) {
            // Entries 0 and 1 of thresholdVal become lower and upper, so the list needs at least
            // two entries. Any null along a chain hits !! and throws NullPointerException, and
            // fields assigned before it stay overwritten.
            lower = params.data?.toningParam?.thresholdVal?.get(0)!!.toInt()
            upper = params.data?.toningParam?.thresholdVal?.get(1)!!.toInt()
            sharpening = params.data?.toningParam?.sharpnessVal!!.toInt()
            // Only temperature is rounded to the nearest integer, e.g. 5.5 gives 6; the other
            // fields go through toInt.
            wb = params.data?.toningParam?.temperatureVal!!.roundToInt()
            tint = params.data?.toningParam?.toneVal!!.toInt()
            saturation = params.data?.toningParam?.saturationVal!!.toInt()
            gamma = params.data?.toningParam?.gammaVal!!.toInt()
            brightness = params.data?.toningParam?.brightnessVal!!.toInt()
            contrast = params.data?.toningParam?.contrastVal!!.toInt()
        }

        /** Same values taken from the viewer's texture tint. */
        fun copyFrom(params: TextureTintParams) {
            lower = params.lower
            upper = params.upper
            sharpening = params.sharpening
            wb = params.wb
            tint = params.tint
            saturation = params.saturation
            gamma = params.gamma
            brightness = params.brightness
            contrast = params.contrast
        }
    }
}
