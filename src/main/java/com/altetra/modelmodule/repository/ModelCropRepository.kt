/*
 * Sends a model crop request by packing the crop region, rotation point and angle into a JSON body
 * for apiNew.requestModelCrop.
 */
package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

class ModelCropRepository : KiriCoreRepository() {

    /**
     * Coordinates and degrees are passed through as strings that are already formatted. Only
     * isEnableFillCrop is converted, with true sent as 1 and false as 0.
     */
    fun startCropModel(
        originalSerialize: String,
        scopeCoordinate: String,
        rotatePointCoordinate: String,
        rotateDegrees: String,
        isEnableFillCrop: Boolean
    ) = apiNew.requestModelCrop(
        arrayOf(
            "originalSerialize" to originalSerialize,
            "scopeCoordinate" to scopeCoordinate,
            "rotatePointCoordinate" to rotatePointCoordinate,
            "rotateDegrees" to rotateDegrees,
            "isEnableFillCrop" to if (isEnableFillCrop) 1 else 0
        ).buildToRequestBody(RequestBodyType.JsonData)
    )

}
