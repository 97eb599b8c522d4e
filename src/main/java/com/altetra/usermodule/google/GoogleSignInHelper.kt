package com.altetra.usermodule.google

import android.app.Activity

/**
 * Google sign-in is a service this build does not include: this helper never signs in. signIn
 * always answers null, which the login screen treats as a failed sign-in.
 */
class GoogleSignInHelper private constructor() {

    /** What a sign-in hands back: the account e-mail and the ID token sent to the app's server. */
    class Account(val email: String?, val idToken: String?)

    fun prepare() {}

    fun signIn(activity: Activity, callback: (Account?) -> Unit) {
        callback(null)
    }

    companion object {
        private val helper by lazy { GoogleSignInHelper() }

        @JvmStatic
        fun getInstance(): GoogleSignInHelper = helper
    }
}
