/*
 * Guest user id and token, Gson-mapped from userId and token, defaulting to 0 and empty.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class GuestUserInfo : Serializable {
    @SerializedName("userId")
    var userId = 0

    @SerializedName("token")
    var token = ""
}
