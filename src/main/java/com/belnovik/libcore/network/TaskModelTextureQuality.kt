/*
 * Texture quality levels coded High 0, Medium 1, Low 2; toString gives the code, name the label.
 */
package com.belnovik.libcore.network

sealed class TaskModelTextureQuality(val value: Int, val name: String) {
    override fun toString(): String {
        return value.toString()
    }

    object High : TaskModelTextureQuality(0, "High")
    object Medium : TaskModelTextureQuality(1, "Medium")
    object Low : TaskModelTextureQuality(2, "Low")

}
