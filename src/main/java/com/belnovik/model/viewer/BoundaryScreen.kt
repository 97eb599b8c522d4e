/*
 * Holds one projected FaceInfo per box side; order pairs each face with its FaceType inside a
 * BoundaryScreenOrder.
 */
package com.belnovik.model.viewer

data class BoundaryScreen(
    val frontFace: FaceInfo,
    val backFace: FaceInfo,
    val upFace: FaceInfo,
    val downFace: FaceInfo,
    val leftFace: FaceInfo,
    val rightFace: FaceInfo,
) {
    /**
     * Faces are passed in the order front, back, up, down, left, right.
     */
    fun order() =
        BoundaryScreenOrder(
            FaceOrderInfo(FaceType.Front, frontFace),
            FaceOrderInfo(FaceType.Back, backFace),
            FaceOrderInfo(FaceType.Up, upFace),
            FaceOrderInfo(FaceType.Down, downFace),
            FaceOrderInfo(FaceType.Left, leftFace),
            FaceOrderInfo(FaceType.Right, rightFace),
        )
}
