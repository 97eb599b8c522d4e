/*
 * Holds the numeric account-type codes, 0 and 1, as companion constants.
 */
package com.belnovik.libcore.network

sealed class AccountType(val value: Int) {
    companion object{
        const val Normal = 0
        const val Test = 1
    }
}
