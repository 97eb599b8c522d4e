/*
 * Product entry mapped by Gson field names; the JSON key projectId fills productId, and only
 * offerId may be null.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ProductInfo(

    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("projectId")
    val productId: String = "",

    @SerializedName("offerId")
    val offerId: String? = null,

    @SerializedName("price")
    val price: Double = 0.0,

    @SerializedName("remark")
    val remark: String = ""

) : Serializable
