/*
 * Sealed pair of singleton tags, LinearAcceleration and Gyroscope, for exhaustive when matching.
 */
package com.belnovik.libcore.helper

sealed class MoveFastType{
    object LinearAcceleration : MoveFastType()
    object Gyroscope : MoveFastType()
}
