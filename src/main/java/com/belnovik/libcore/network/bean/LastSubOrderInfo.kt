/*
 * Carries the last subscription order's type and purchase token, which Gson fills from the JSON
 * keys type and purchaseToken.
 */
package com.belnovik.libcore.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LastSubOrderInfo(

    @SerializedName("type")
    val subType: Int = -1,
    @SerializedName("purchaseToken")
    val purchaseToken: String = ""
) : Serializable
