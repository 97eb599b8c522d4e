/*
 * Immutable Serializable tag; SerializedName keeps Gson keys fixed under renaming, and id defaults
 * to -1.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ModelTagInfo(
    @SerializedName("id")
    val id: Int=-1,
    @SerializedName("tagName")
    val tagName: String=""
): Serializable
