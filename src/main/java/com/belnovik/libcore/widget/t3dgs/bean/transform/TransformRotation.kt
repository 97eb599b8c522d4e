/*
 * Data class holding mutable x, y and z rotation values as doubles.
 */
package com.belnovik.libcore.widget.t3dgs.bean.transform

import androidx.annotation.Keep

@Keep
data class TransformRotation(var x: Double, var y: Double, var z: Double)
