package com.belnovik.libcore.network

/**
 * Unlike PayMethod, this has no toString override, so compare value rather than the string form.
 */
sealed class VIPType(val value: Int) {
    object KOL : VIPType(1)
    object Monthly : VIPType(2)
    object Yearly : VIPType(3)
    object Redeem : VIPType(4)
    // An account whose plan was bought twice. No source in the tree gives its code; 5 is the next free one.
    object DuplicatePurchase : VIPType(5)
}
