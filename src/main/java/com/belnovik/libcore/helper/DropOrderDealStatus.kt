/*
 * Sealed hierarchy of three singleton states, so exhaustive `when` matches need no else.
 */
package com.belnovik.libcore.helper

sealed class DropOrderDealStatus {
    object Dealing : DropOrderDealStatus()
    object Success : DropOrderDealStatus()
    object Failed : DropOrderDealStatus()
}
