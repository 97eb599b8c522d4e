/*
 * Holds the shared editing state for a glTF model as a singleton: the original and current initial
 * data received by the app, and the edit command sent to the web view. initSendToWebData and
 * resetSendToWebData fill the command from currentInitData through updateSendToWebData, so
 * currentInitData must be set before either is called. The reset checks compare the command with
 * originInitData field by field, and myCalculateType combines them into a code that tells
 * toning-only edits apart from geometry or rescale edits. Nested objects are assigned by
 * reference, so the command and currentInitData share the same vertex, rotation and toning
 * objects.
 */
package com.altetra.modelmodule.ui.merge.gltf.constant

import android.util.Log

import androidx.annotation.Keep

import com.altetra.modelmodule.ui.merge.gltf.bean.GltfEditCmdToWeb
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfEditDataToApp
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfInitDataToApp

import kotlin.math.abs

import com.altetra.modelmodule.ui.merge.gltf.edit.TintParamsMapper

@Keep
object GltfConstant {
    /**
     * Tolerance for crop bounds; coordinates that differ by at most this much count as unchanged.
     */
    private const val CROP_RESET_EPSILON = 1e-7

    var URL = "https://www.app.example/share/scanpreview/%s"

    var editToApp: GltfEditDataToApp? = null

    var sendToWebData: GltfEditCmdToWeb? = null

    var currentInitData: GltfInitDataToApp? = null

    var originInitData: GltfInitDataToApp? = null

    //镜像  取消镜像，色调值需要恢复
    var mirror = false

    var isOverCrop = false

    var isUnCrop = true

    // 两个值都存在时按容差比较，否则要求同为 null
    private fun nearlyEquals(a: Double?, b: Double?, eps: Double = CROP_RESET_EPSILON): Boolean {
        if (a != null && b != null) {
            return abs(a - b) <= eps
        }
        return a == b
    }

    //裁剪时是否重置
    var cropReset = false

    /**
     * Returns true only when all six bounds (max and min on x, y and z) of the command match
     * originInitData within CROP_RESET_EPSILON, and stores the result in the cropReset field. For
     * example, a max.x of 1.00000005 against 1.0 still counts as unchanged, while a bound present
     * on only one side gives false.
     */
    fun cropReset(): Boolean {
        val x1 = sendToWebData?.data?.vertices?.max?.x
        val y1 = sendToWebData?.data?.vertices?.max?.y
        val z1 = sendToWebData?.data?.vertices?.max?.z

        val xx = originInitData?.vertices?.max?.x
        val xy = originInitData?.vertices?.max?.y
        val xz = originInitData?.vertices?.max?.z
        // The log shows only the max bounds, though the min bounds are compared too.
        Log.i(
            "devlog",
            "cropReset: 当前的值x:$x1 ,y:$y1,z: ${z1}原始值x:$xx,y: $xy,z: $xz"
        )

        cropReset =
            nearlyEquals(
                sendToWebData?.data?.vertices?.max?.x,
                originInitData?.vertices?.max?.x
            ) &&
                    nearlyEquals(
                        sendToWebData?.data?.vertices?.max?.y,
                        originInitData?.vertices?.max?.y
                    ) &&
                    nearlyEquals(
                        sendToWebData?.data?.vertices?.max?.z,
                        originInitData?.vertices?.max?.z
                    ) &&
                    nearlyEquals(
                        sendToWebData?.data?.vertices?.min?.x,
                        originInitData?.vertices?.min?.x
                    ) &&
                    nearlyEquals(
                        sendToWebData?.data?.vertices?.min?.y,
                        originInitData?.vertices?.min?.y
                    ) &&
                    nearlyEquals(
                        sendToWebData?.data?.vertices?.min?.z,
                        originInitData?.vertices?.min?.z
                    )

        return cropReset
    }

    var rotateReset = false

    /**
     * Rotation uses exact equality with no tolerance, so any floating-point drift in x, y or z
     * counts as a change.
     */
    fun rotateReset(): Boolean {
        rotateReset = sendToWebData?.data?.rotation?.x == originInitData?.rotation?.x &&
                sendToWebData?.data?.rotation?.y == originInitData?.rotation?.y &&
                sendToWebData?.data?.rotation?.z == originInitData?.rotation?.z
        return rotateReset
    }

    var tintReset = false

    /**
     * True when both rescale params are null, false when only one is; otherwise the result comes
     * from TintParamsMapper.rescaleParamsEqual.
     */
    fun rescaleReset(): Boolean {
        val cur = sendToWebData?.data?.rescaleParam
        val initOrig = originInitData?.rescaleParam
        return when {
            cur == null && initOrig == null -> true
            cur == null || initOrig == null -> false
            else -> TintParamsMapper.rescaleParamsEqual(cur, initOrig)
        }
    }

    /** 已应用的再缩放系数；用于 calculateType 等 */
    var appliedRescaleScale: Double? = null

    /**
     * 保存用的 rescaleScale：优先取已应用的值，否则取当前大于 0 的缩放系数。
     */
    fun rescaleScaleForSave(): Double? {
        val applied = appliedRescaleScale
        if (applied != null) return applied
        val scale = sendToWebData?.data?.rescaleParam?.scale ?: return null
        // With no applied value, a scale of 0.0 or below gives null, while a scale of 1.5 is
        // returned as is.
        return if (scale > 0.0) scale else null
    }

    /** 是否有再缩放改动（已应用缩放或参数与原始不同） */
    fun hasRescaleEditForSave(): Boolean =
        appliedRescaleScale != null || !rescaleReset()

    /**
     * Result of the last myCalculateType call: 3, 2 or 0.
     */
    var calculateType = 0

    fun myCalculateType(): Int {
        // Each check also writes its matching property as a side effect; the local cropReset
        // shadows the property of the same name.
        val rotationReset = rotateReset()
        val cropReset = cropReset()
        val tintReset = myTintReset()
        val rescaleEditForSave = hasRescaleEditForSave()

        // Toning changed with rotation, crop and rescale unchanged gives 3. Toning unchanged with
        // any rotation, crop or rescale change gives 2. Nothing changed gives 0, and toning
        // changed together with a geometry or rescale change also gives 0.
        calculateType = if (tintReset || (rotationReset && cropReset && !rescaleEditForSave)) {
            if (!tintReset) {
                3
            } else if (!rotationReset || !cropReset || rescaleEditForSave) {
                2
            } else {
                0
            }
        } else {
            0
        }
        return calculateType
    }

    /**
     * Toning counts as unchanged only when all nine values equal the original exactly; if both
     * toningParam objects are null, each comparison is null == null and the result is true.
     */
    fun myTintReset(): Boolean {
        tintReset = sendToWebData?.data?.toningParam?.brightnessVal ==
                originInitData?.toningParam?.brightnessVal &&
                sendToWebData?.data?.toningParam?.contrastVal ==
                originInitData?.toningParam?.contrastVal &&
                sendToWebData?.data?.toningParam?.saturationVal ==
                originInitData?.toningParam?.saturationVal &&
                sendToWebData?.data?.toningParam?.gammaVal == originInitData?.toningParam?.gammaVal &&
                sendToWebData?.data?.toningParam?.sharpnessVal ==
                originInitData?.toningParam?.sharpnessVal &&
                sendToWebData?.data?.toningParam?.temperatureVal ==
                originInitData?.toningParam?.temperatureVal &&
                sendToWebData?.data?.toningParam?.toneVal == originInitData?.toningParam?.toneVal &&
                sendToWebData?.data?.toningParam?.autoCorrection ==
                originInitData?.toningParam?.autoCorrection &&
                sendToWebData?.data?.toningParam?.thresholdVal ==
                originInitData?.toningParam?.thresholdVal

        return tintReset
    }

    /**
     * Clears appliedRescaleScale and builds a fresh command with event type "editModel" and every
     * enable flag off, then copies in the current data.
     */
    fun initSendToWebData() {
        appliedRescaleScale = null
        sendToWebData = GltfEditCmdToWeb()
        sendToWebData?.setEventType("editModel")
        sendToWebData?.data = GltfEditCmdToWeb.Data()
        sendToWebData?.data?.enableCrop = false
        sendToWebData?.data?.enableTint = false
        sendToWebData?.data?.enableEdit = false
        sendToWebData?.data?.enableRotation = false
        sendToWebData?.data?.enableRescale = false
        updateSendToWebData()
    }


    /**
     * Returns the flags to their defaults, with isUnCrop true and the rest false. It then points
     * currentInitData at the same vertices, rotation and toning objects that originInitData holds.
     * Only rescaleParam goes through TintParamsMapper.copyRescaleParam instead.
     */
    fun resetSendToWebData() {
        appliedRescaleScale = null
        rotateReset = false
        cropReset = false
        tintReset = false
        isOverCrop = false
        isUnCrop = true
        currentInitData?.vertices = originInitData?.vertices
        currentInitData?.vertices?.max = originInitData?.vertices?.max
        currentInitData?.vertices?.min = originInitData?.vertices?.min
        currentInitData?.rotation = originInitData?.rotation
        currentInitData?.toningParam = originInitData?.toningParam
        currentInitData?.rescaleParam = originInitData?.rescaleParam?.let {
            TintParamsMapper.copyRescaleParam(it)
        }
        updateSendToWebData()

    }

    /**
     * Copies references, not values; a null currentInitData sets every field to null, and a null
     * sendToWebData or data makes this do nothing.
     */
    fun updateSendToWebData() {
        sendToWebData?.data?.vertices = currentInitData?.vertices
        sendToWebData?.data?.vertices?.max = currentInitData?.vertices?.max
        sendToWebData?.data?.vertices?.min = currentInitData?.vertices?.min
        sendToWebData?.data?.rotation = currentInitData?.rotation
        sendToWebData?.data?.toningParam = currentInitData?.toningParam
        sendToWebData?.data?.rescaleParam = currentInitData?.rescaleParam
    }

    /**
     * Sends the original toning while mirror is set and the current toning otherwise.
     */
    fun tintMirror() {
        if (mirror) {
            sendToWebData?.data?.toningParam = originInitData?.toningParam
        } else {
            sendToWebData?.data?.toningParam = currentInitData?.toningParam
        }
    }

}
