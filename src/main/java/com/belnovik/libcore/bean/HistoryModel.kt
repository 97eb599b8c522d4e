/*
 * Holds editable model state: a crop made of a rotation, an axis-aligned bounding box and a
 * center, plus the chosen tint index and tint parameters. Every nested object is created eagerly,
 * so none of the fields start null. The setter overloads copy values field by field from floats,
 * another instance, a Vertex or a viewer Boundary, so no reference to the source object is kept.
 */
package com.belnovik.libcore.bean

import com.belnovik.libcore.model_viewer.TextureTintParams
import com.belnovik.libcore.model_viewer.Vertex

class HistoryModel {
    var crop: Crop = Crop()
    var tint: Tint = Tint()

    class Crop {
        var rotate: Rotate = Rotate()
        var boundary: Boundary = Boundary()
        var center: Center = Center()

        // isModify only reports this flag. Nothing in this class sets it or isRestory or isEmpty,
        // so callers must update them.
        var hasModify: Boolean = false

        fun isModify(): Boolean {
           return hasModify
        }

        var isRestory: Boolean = false
        var isEmpty: Boolean = false

        class Rotate{
            var rotateX: Float = 0f
            var rotateY: Float = 0f
            var rotateZ: Float = 0f

            fun setRotate(rotateX: Float, rotateY: Float, rotateZ: Float) {
                this.rotateX = rotateX
                this.rotateY = rotateY
                this.rotateZ = rotateZ
            }

            /**
             * The parameter is a Rotate despite being named center. Its three angles are copied.
             */
            fun setRotate(center: Rotate){
                this.rotateX = center.rotateX
                this.rotateY = center.rotateY
                this.rotateZ = center.rotateZ
            }

            /**
             * The vertex's x, y and z become rotateX, rotateY and rotateZ in that order.
             */
            fun setRotate(center: Vertex) {
                this.rotateX = center.x
                this.rotateY = center.y
                this.rotateZ = center.z
            }
        }

        class Boundary{
            var minX: Float = 0f
            var maxX: Float = 0f
            var minY: Float = 0f
            var maxY: Float = 0f
            var minZ: Float = 0f
            var maxZ: Float = 0f

            fun setBoundary(minX: Float, maxX: Float, minY: Float, maxY: Float, minZ: Float, maxZ: Float) {
                this.minX = minX
                this.maxX = maxX
                this.minY = minY
                this.maxY = maxY
                this.minZ = minZ
                this.maxZ = maxZ
            }

            /**
             * The fully qualified type is needed because this nested Boundary has the same simple
             * name.
             */
            fun setBoundary(boundary: com.belnovik.model.viewer.Boundary) {
                this.minX = boundary.minX
                this.maxX = boundary.maxX
                this.minY = boundary.minY
                this.maxY = boundary.maxY
                this.minZ = boundary.minZ
                this.maxZ = boundary.maxZ
            }
        }

        class Center{
            var x: Float = 0f
            var y: Float = 0f
            var z: Float = 0f

            fun setCenter(x: Float, y: Float, z: Float) {
                this.x = x
                this.y = y
                this.z = z
            }

            fun setCenter(center: Vertex){
                this.x = center.x
                this.y = center.y
                this.z = center.z
            }
        }
    }

    class Tint{
        /**
         * Index starts at 0, the first tint option, until the caller changes it.
         */
        var index = 0
        var textureTintParams = TextureTintParams()
    }
}
