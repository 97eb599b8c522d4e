/*
 * Security check kinds, each with a fixed type string.
 */
package com.belnovik.libcore.helper

sealed class SecurityCheckType(val type: String) {
    object ImageCountNotMatch  : SecurityCheckType("ImageCountNotMatch")
    /**
     * The type string is ImageModify, not the object's name.
     */
    object ImageModified  : SecurityCheckType("ImageModify")
    object Other  : SecurityCheckType("Other")
}
