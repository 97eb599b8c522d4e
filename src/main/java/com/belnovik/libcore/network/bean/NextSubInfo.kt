/*
 * Holds two nullable ids that Gson reads from the projectId and offerId JSON keys; productId is
 * filled from projectId.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the fields that Gson fills by reflection.
 */
@Keep
data class NextSubInfo(
    @SerializedName("projectId")
    val productId: String? = null,
    @SerializedName("offerId")
    val offerId: String? = null
)
