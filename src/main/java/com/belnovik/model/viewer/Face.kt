/*
 * A triangle given by three vertices, compared by value.
 */
package com.belnovik.model.viewer

data class Face(val v1: Vertex, val v2: Vertex, val v3: Vertex)
