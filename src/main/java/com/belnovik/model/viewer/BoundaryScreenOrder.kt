/*
 * Holds the screen-space bounds of the six faces of the movable box and finds which faces contain
 * a tapped screen point.
 */
package com.belnovik.model.viewer

/**
 * 移动框上下左右前后六个面的像素坐标
 */
data class BoundaryScreenOrder(
    val frontFace: FaceOrderInfo,
    val backFace: FaceOrderInfo,
    val upFace: FaceOrderInfo,
    val downFace: FaceOrderInfo,
    val leftFace: FaceOrderInfo,
    val rightFace: FaceOrderInfo
) {
    /**
     * 在移动框中找单击屏幕所点中的面
     */
    fun findInnerFaces( x: Float, y: Float): List<FaceOrderInfo> {
        val faces = arrayOf(frontFace, backFace, upFace, downFace, leftFace, rightFace)

        val findFaces = mutableListOf<FaceOrderInfo>()
        for (face in faces) {
            // Bounds are inclusive, so a point on a shared edge matches every face touching it.
            // Faces are returned in front, back, up, down, left, right order, and the list is
            // empty when nothing is hit.
            if (y >= face.top.y && y <= face.bottom.y
                && x >= face.left.x && x <= face.right.x
            ) {
                findFaces.add(face)
            }
        }

        return findFaces
    }
}
