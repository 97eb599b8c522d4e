/*
 * Holds a user's profile and VIP subscription state, with Gson mapping JSON keys onto differently
 * named properties, such as type to accountType and endTime to vipExpiryTime. Empty strings and -1
 * defaults mark absent values, and isEmpty checks them to tell a blank record from a filled one.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UserInfo(

    @SerializedName("id")
    val id: Long = -1,

    @SerializedName("nickname")
    val nickname: String ="",
    @SerializedName("userName")
    var username:String = "",
    @SerializedName("invitationCode")
    val invitationCode: String ="",
    @SerializedName("email")
    val email: String ="",
    @SerializedName("lastLoginTime")
    val lastLoginTime: String ="",
    @SerializedName( "quizStatus")
    val quizStatus: Int = -1,
    @SerializedName("firstLogin")
    val firstLogin : Int = -1,
    @SerializedName("type")
    val accountType: Int = -1,
    @SerializedName("isVip")
    val isVip: Boolean = false,
    @SerializedName("registerType")
    val registerType: Int = 0,
    val status: Int = -1,
    val vipType: Int = -1,
    @SerializedName("lastPayType")
    val lastGetBenefitsPlatform: Int = -1,
    @SerializedName("endTime")
    val vipExpiryTime: Long = -1,
    @SerializedName("userVipNextRecord")
    val nextSubInfo: NextSubInfo? = null,
    @SerializedName("userVipNowRecord")
    val nowSubInfo: NextSubInfo? = null,
) : Serializable {

    // True when the main fields still hold their empty/-1 defaults
    fun isEmpty(): Boolean {
        // If Gson leaves a String field null despite its non-null type, isEmpty throws, and the
        // catch falls through to return false.
        try {
            // Only these six fields are compared, so status, vipType, isVip and both subscription
            // records never affect the result.
            return this.nickname.isEmpty() && this.username.isEmpty()
                    && this.invitationCode.isEmpty()
                    && this.email.isEmpty()
                    && this.quizStatus == -1
                    && this.firstLogin ==-1
        } catch (e: Exception) {
        }
        return false
    }
}
