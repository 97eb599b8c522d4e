/*
 * Mutable request holder that pairs an id and an integer type code with optional nested crop and
 * tint settings, mostly stored as nullable strings.
 */
package com.altetra.modelmodule.bean

class CalculateRequest {
    class CalculateCrop {
        var scopeCoordinate: String? = null
        var rotatePointCoordinate: String? = null
        var rotateDegrees: String? = null
        var isEnableFillCrop: Boolean = false

        /**
         * Returns the same flag as the property, under a get-prefixed method name.
         */
        fun getIsEnableFillCrop(): Boolean {
            return isEnableFillCrop
        }
    }

    class CalculateTint {
        var tintParams: String? = ""
    }

    var originalCalculateId = 0
    var calculateType: Int = 0
    var calculateTint: CalculateTint? = null
    var calculateCrop: CalculateCrop? = null
    var originalSerialize: String? = null
}
