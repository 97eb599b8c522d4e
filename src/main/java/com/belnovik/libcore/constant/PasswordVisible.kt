/*
 * Holds password visibility as one of two enum states rather than a boolean.
 */
package com.belnovik.libcore.constant

enum class PasswordVisible{
    VISIBLE,GONE
}
