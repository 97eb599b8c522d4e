/*
 * Purchasable product kinds with integer codes; toString yields the code, so VIPYearly prints "3".
 */
package com.belnovik.libcore.network

sealed class ProductType(val value:Int) {
    override fun toString(): String {
       return value.toString()
    }
    object ExportModel:ProductType(1){

    }
    object VIPMonthly:ProductType(2){

    }
    object VIPYearly:ProductType(3){

    }
}
