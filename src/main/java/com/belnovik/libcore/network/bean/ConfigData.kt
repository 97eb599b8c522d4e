/*
 * Holds one configuration key and its value as a serializable pair.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ConfigData(val sKey: String, val sValue: String) : Serializable
