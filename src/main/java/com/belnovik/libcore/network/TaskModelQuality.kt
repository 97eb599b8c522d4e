/*
 * Model quality levels, numbered from High at 0 to Low at 2; toString yields the number.
 */
package com.belnovik.libcore.network

sealed class TaskModelQuality(val value: Int, val name: String) {
    override fun toString(): String {
        return value.toString()
    }

    object High : TaskModelQuality(0, "High")
    object Medium : TaskModelQuality(1, "Medium")
    object Low : TaskModelQuality(2, "Low")

}
