/*
 * Data class holding one mutable scale factor as a double.
 */
package com.belnovik.libcore.widget.t3dgs.bean.transform

import androidx.annotation.Keep

@Keep
data class TransformScale(var scale: Double)
