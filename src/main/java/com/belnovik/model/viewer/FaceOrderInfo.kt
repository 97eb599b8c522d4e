/*
 * Pairs a face type with its face and, once at construction, picks the corners that hold the
 * smallest and largest x and y.
 */
package com.belnovik.model.viewer

data class FaceOrderInfo(
    val type: FaceType,
    val originFaceInfo: FaceInfo
) {
    /**
     * Set from originFaceInfo when the object is built; a data class copy with a new face
     * recomputes it.
     */
    val top: Vertex = Vertex.findMinY(
        originFaceInfo.topLeft,
        originFaceInfo.topRight,
        originFaceInfo.bottomLeft,
        originFaceInfo.bottomRight
    )

    val bottom: Vertex = Vertex.findMaxY(
        originFaceInfo.topLeft,
        originFaceInfo.topRight,
        originFaceInfo.bottomLeft,
        originFaceInfo.bottomRight
    )
    val left: Vertex = Vertex.findMinX(
        originFaceInfo.topLeft,
        originFaceInfo.topRight,
        originFaceInfo.bottomLeft,
        originFaceInfo.bottomRight
    )
    val right: Vertex = Vertex.findMaxX(
        originFaceInfo.topLeft,
        originFaceInfo.topRight,
        originFaceInfo.bottomLeft,
        originFaceInfo.bottomRight
    )

    /**
     * Leaves out originFaceInfo and shows only the type and the four extreme corners.
     */
    override fun toString(): String {
        return "FaceOrderInfo(type=$type, top=$top, left=$left, bottom=$bottom, right=$right)"
    }
}
