/*
 * Groups the six faces of a box and projects all of them to screen space at once. Each FaceInfo is
 * converted with the same model-view matrix, projection matrix and viewport size. The six results
 * are then packed into one BoundaryScreen.
 */
package com.belnovik.model.viewer

import com.belnovik.model.viewer.tools.Matrix

data class BoxFacesInfo(
    val upFace: FaceInfo,
    val downFace: FaceInfo,
    val leftFace: FaceInfo,
    val rightFace: FaceInfo,
    val frontFace: FaceInfo,
    val backFace: FaceInfo
) {
    fun screen(
        modelViewMatrix: Matrix,
        projectionMatrix: Matrix,
        viewWidth: Int, viewHeight: Int
    ): BoundaryScreen {
        val screenFrontFace =
            frontFace.screen(modelViewMatrix, projectionMatrix, viewWidth, viewHeight)
        val screenBackFace =
            backFace.screen(modelViewMatrix, projectionMatrix, viewWidth, viewHeight)
        val screenUpFace = upFace.screen(modelViewMatrix, projectionMatrix, viewWidth, viewHeight)
        val screenDownFace =
            downFace.screen(modelViewMatrix, projectionMatrix, viewWidth, viewHeight)
        val screenLeftFace =
            leftFace.screen(modelViewMatrix, projectionMatrix, viewWidth, viewHeight)
        val screenRightFace =
            rightFace.screen(modelViewMatrix, projectionMatrix, viewWidth, viewHeight)

        // Arguments are passed in front, back, up, down, left, right order, which differs from
        // this class's constructor order, so each one must stay in its position.
        return BoundaryScreen(
            screenFrontFace,
            screenBackFace,
            screenUpFace,
            screenDownFace,
            screenLeftFace,
            screenRightFace
        )
    }
}
