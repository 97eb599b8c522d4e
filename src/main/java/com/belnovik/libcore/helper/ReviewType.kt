/*
 * Closed set of two singleton cases, System and Custom, kept by @Keep.
 */
package com.belnovik.libcore.helper

import androidx.annotation.Keep

@Keep
sealed class ReviewType {
    object System : ReviewType()
    object Custom : ReviewType()
}
