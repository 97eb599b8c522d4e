/*
 * Converts between the stored ToningParam and the viewer's TextureTintParams. It also makes
 * field-by-field copies and comparisons of Rotation, Vertices and RescaleParam, the kind of clone
 * and equality functions ParamHistory takes. Copies build new point objects, so later edits to the
 * source objects don't reach them.
 */
package com.altetra.modelmodule.ui.merge.gltf.edit

import com.altetra.modelmodule.ui.merge.gltf.bean.Max
import com.altetra.modelmodule.ui.merge.gltf.bean.Min
import com.altetra.modelmodule.ui.merge.gltf.bean.RescaleParam
import com.altetra.modelmodule.ui.merge.gltf.bean.RescalePoint
import com.altetra.modelmodule.ui.merge.gltf.bean.Rotation
import com.altetra.modelmodule.ui.merge.gltf.bean.ToningParam
import com.altetra.modelmodule.ui.merge.gltf.bean.Vertices
import com.belnovik.libcore.model_viewer.TextureTintParams

/** Copies and comparisons of the gltf edit parameters, for the edit histories. */
object TintParamsMapper {

    fun fromToningParam(param: ToningParam?, index: Int): TextureTintParams {
        // A null param gives a TextureTintParams with only the index set; every other field keeps
        // that class's defaults.
        val p = param ?: return TextureTintParams(index = index)
        // thresholdVal holds lower and then upper, and a missing entry falls back to 0 or 255. For
        // example, [30.0] gives lower 30 and upper 255.
        return TextureTintParams(
            upper = p.thresholdVal.getOrNull(1)?.toInt() ?: 255,
            lower = p.thresholdVal.getOrNull(0)?.toInt() ?: 0,
            sharpening = p.sharpnessVal.toInt(),
            wb = p.temperatureVal.toInt(),
            tint = p.toneVal.toInt(),
            saturation = p.saturationVal.toInt(),
            gamma = p.gammaVal.toInt(),
            brightness = p.brightnessVal.toInt(),
            contrast = p.contrastVal.toInt(),
            index = index,
            isauto = p.autoCorrection
        )
    }

    fun applyToToningParam(params: TextureTintParams, target: ToningParam) {
        target.brightnessVal = params.brightness.toDouble()
        target.contrastVal = params.contrast.toDouble()
        target.saturationVal = params.saturation.toDouble()
        target.gammaVal = params.gamma.toDouble()
        target.sharpnessVal = params.sharpening.toDouble()
        target.temperatureVal = params.wb.toDouble()
        target.toneVal = params.tint.toDouble()
        target.autoCorrection = params.isauto
        // The list is replaced by a new two-item list in lower, upper order, which is the order
        // fromToningParam reads.
        target.thresholdVal = mutableListOf(params.lower.toDouble(), params.upper.toDouble())
    }

    fun copyRotation(r: Rotation): Rotation = Rotation().apply { x = r.x; y = r.y; z = r.z }

    /**
     * Uses exact double ==, so values that differ only by rounding count as a change.
     */
    fun rotationsEqual(a: Rotation, b: Rotation): Boolean = a.x == b.x && a.y == b.y && a.z == b.z

    fun copyVertices(v: Vertices): Vertices = Vertices().apply {
        // A null max or min stays null in the copy.
        max = v.max?.let { m -> Max().apply { x = m.x; y = m.y; z = m.z } }
        min = v.min?.let { m -> Min().apply { x = m.x; y = m.y; z = m.z } }
    }

    /**
     * Null-safe: two missing points count as equal, while a missing point against a present one
     * counts as different.
     */
    fun verticesEqual(a: Vertices, b: Vertices): Boolean =
        a.max?.x == b.max?.x && a.max?.y == b.max?.y && a.max?.z == b.max?.z &&
                a.min?.x == b.min?.x && a.min?.y == b.min?.y && a.min?.z == b.min?.z

    private fun copyPoint(p: RescalePoint?): RescalePoint? = p?.let { RescalePoint().apply { x = it.x; y = it.y; z = it.z } }

    private fun samePoint(a: RescalePoint?, b: RescalePoint?): Boolean =
        a?.x == b?.x && a?.y == b?.y && a?.z == b?.z

    fun copyRescaleParam(p: RescaleParam): RescaleParam = RescaleParam().apply {
        scale = p.scale
        unitType = p.unitType
        start = copyPoint(p.start)
        end = copyPoint(p.end)
    }

    /**
     * start and end go through samePoint, so two null points are equal there as well.
     */
    fun rescaleParamsEqual(a: RescaleParam, b: RescaleParam): Boolean =
        a.scale == b.scale && a.unitType == b.unitType && samePoint(a.start, b.start) && samePoint(a.end, b.end)
}
