/*
 * Holds a crop setup for a model: a bounding box given as min and max per axis, a rotation center,
 * per-axis rotation angles, and an integer fill flag that starts at 1. Each nested holder can be
 * loaded from the glTF edit beans or from an edit-history crop. Values from the glTF beans are
 * rounded through BigDecimal, while history values are copied as they are. copeFrom2 then shifts
 * the box by the rotation center, so its result depends on the box and center already being
 * loaded.
 */
package com.altetra.modelmodule.bean

import androidx.annotation.Keep
import com.belnovik.libcore.bean.HistoryModel
import com.altetra.modelmodule.ui.merge.gltf.bean.RotatePointCoordinate
import com.altetra.modelmodule.ui.merge.gltf.bean.Rotation
import com.altetra.modelmodule.ui.merge.gltf.bean.Vertices
import java.math.BigDecimal
import java.math.RoundingMode

@Keep
class CalculateCrop {
    var scopeCoordinate: ScopeCoordinate = ScopeCoordinate()

    var rotatePointCoordinate: RotatePointCoordinate2 = RotatePointCoordinate2()

    var rotateDegrees: RotateDegrees = RotateDegrees()
    var isEnableFillCrop = 1

    @Keep
    class ScopeCoordinate {
        var minX: Float? = 0.0f

        var maxX: Float? = 0.0f

        var minY: Float? = 0.0f

        var maxY: Float? = 0.0f

        var minZ: Float? = 0.0f

        var maxZ: Float? = 0.0f

        /**
         * Adds the rotation center to each bound in place. For example, minX 1.0 with rotatePointX
         * 0.5 becomes 1.5. A second call adds the offset again, and a null bound stays null
         * because of the safe-call plus.
         */
        fun copeFrom2(rotatePointCoordinate: RotatePointCoordinate2) {
            minX = minX?.plus(rotatePointCoordinate.rotatePointX)
            maxX = maxX?.plus(rotatePointCoordinate.rotatePointX)
            minY = minY?.plus(rotatePointCoordinate.rotatePointY)
            maxY = maxY?.plus(rotatePointCoordinate.rotatePointY)
            minZ = minZ?.plus(rotatePointCoordinate.rotatePointZ)
            maxZ = maxZ?.plus(rotatePointCoordinate.rotatePointZ)
        }

        fun copyFrom(boundary: Vertices) {

            // The value goes through toString so that BigDecimal rounds the printed decimal, e.g.
            // 1.23456789 becomes 1.2345679 at scale 7 with HALF_UP. min, max and each coordinate
            // must be non-null, because a null string makes the BigDecimal constructor throw.
            minX = BigDecimal(boundary.min?.x?.toString()).setScale(7, RoundingMode.HALF_UP).toFloat()
            maxX = BigDecimal(boundary.max?.x?.toString()).setScale(7, RoundingMode.HALF_UP).toFloat()

            minY = BigDecimal(boundary.min?.y?.toString()).setScale(7, RoundingMode.HALF_UP).toFloat()
            maxY = BigDecimal(boundary.max?.y?.toString()).setScale(7, RoundingMode.HALF_UP).toFloat()

            minZ = BigDecimal(boundary.min?.z?.toString()).setScale(7, RoundingMode.HALF_UP).toFloat()
            maxZ = BigDecimal(boundary.max?.z?.toString()).setScale(7, RoundingMode.HALF_UP).toFloat()

        }

        /** Same bounds taken from an edit-history crop. */
        fun copyFrom(boundary: HistoryModel.Crop.Boundary) {
            minX = boundary.minX; maxX = boundary.maxX
            minY = boundary.minY; maxY = boundary.maxY
            minZ = boundary.minZ; maxZ = boundary.maxZ
        }
    }

    @Keep
    class RotatePointCoordinate2 {
        var rotatePointX = 0.0f
        var rotatePointY = 0.0f
        var rotatePointZ = 0.0f
        fun copyFrom(vertex: RotatePointCoordinate) {
            // The rotation center is rounded to six places, one fewer than the bounds and angles,
            // e.g. 0.1234565 becomes 0.123457.
            rotatePointX = BigDecimal(vertex.x.toString()).setScale(6, RoundingMode.HALF_UP).toFloat()
            rotatePointY = BigDecimal(vertex.y.toString()).setScale(6, RoundingMode.HALF_UP).toFloat()
            rotatePointZ = BigDecimal(vertex.z.toString()).setScale(6, RoundingMode.HALF_UP).toFloat()
        }

        fun copyFrom(center: HistoryModel.Crop.Center) {
            rotatePointX = center.x
            rotatePointY = center.y
            rotatePointZ = center.z
        }
    }

    @Keep
    class RotateDegrees {
        var rotateXDegrees: Float? = 0.0f

        var rotateYDegrees: Float? = 0.0f

        var rotateZDegrees: Float? = 0.0f
        fun copyFrom(vertex: Rotation) {
            // Angles use the same seven-place HALF_UP rounding as the bounds.
            rotateXDegrees = BigDecimal(vertex.x.toString()).setScale(7, RoundingMode.HALF_UP).toFloat()
            rotateYDegrees = BigDecimal(vertex.y.toString()).setScale(7, RoundingMode.HALF_UP).toFloat()
            rotateZDegrees = BigDecimal(vertex.z.toString()).setScale(7, RoundingMode.HALF_UP).toFloat()
        }

        fun copyFrom(rotate: HistoryModel.Crop.Rotate) {
            rotateXDegrees = rotate.rotateX
            rotateYDegrees = rotate.rotateY
            rotateZDegrees = rotate.rotateZ
        }
    }
}
