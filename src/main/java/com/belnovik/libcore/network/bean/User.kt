/*
 * Carries a login result: a first-login flag, a user name and a token; Gson maps the JSON key
 * userName onto name.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class User(
        @SerializedName("isFirstLogin")
        val isFirstLogin: Boolean,
        @SerializedName("userName")
        val name: String,
        @SerializedName("token")
        val token: String,
) : Serializable
