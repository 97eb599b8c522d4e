/*
 * Bundles a model's vertex, texture-coordinate and normal buffers with its faces, an optional
 * bitmap, a center of mass and a boundary.
 */
package com.belnovik.model.viewer

import android.graphics.Bitmap
import java.nio.FloatBuffer

/**
 * texture is the only var, so setting it changes equals and hashCode.
 */
data class ObjectData(
    val vertexBuffer: FloatBuffer? = null,
    val textureBuffer: FloatBuffer? = null,
    val normalBuffer: FloatBuffer? = null,
    val faces: List<Face>,
    var texture: Bitmap? = null,
    val centerMassY: Float = 0f,
    val centerMassX: Float = 0f,
    val centerMassZ: Float = 0f,
    val vertexCount: Int = 0,
    val boundary: Boundary = Boundary()
)
