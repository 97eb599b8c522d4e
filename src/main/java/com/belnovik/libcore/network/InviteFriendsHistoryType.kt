/*
 * Invitation-history filters carrying status codes, made Serializable so a chosen filter can be
 * serialized.
 */
package com.belnovik.libcore.network

import java.io.Serializable

sealed class InviteFriendsHistoryType(val status: Int) : Serializable {
    object ALL : InviteFriendsHistoryType(0)
    object SuccessInvited : InviteFriendsHistoryType(2)
    object InvitedButNotLogIn : InviteFriendsHistoryType(1)
    override fun toString(): String {
        /**
         * ALL renders as an empty string rather than "0"; the others render as "1" or "2".
         */
        if (status == 0) return ""
        return status.toString()
    }
}
