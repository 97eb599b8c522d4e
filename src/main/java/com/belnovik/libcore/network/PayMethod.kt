/*
 * Closed set of payment methods, each tied to an integer code that toString returns.
 */
package com.belnovik.libcore.network

sealed class PayMethod(val value: Int) {
    override fun toString(): String {
        return value.toString()
    }

    object GooglePay:PayMethod(1){

    }
    object ApplePay:PayMethod(2){

    }
    object WebPay:PayMethod(3){

    }
}
