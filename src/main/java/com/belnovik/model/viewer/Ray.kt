package com.belnovik.model.viewer

/**
 * A ray in scene space: where it starts and the direction it points.
 */
data class Ray(val origin: Vertex, val direction: Vertex)
