/*
 * Keeps a camera's translation and rotation as separate matrices and combines them as translate
 * times rotate to form the view matrix. Rotations accumulate, while translation is replaced on
 * each call.
 */
package com.belnovik.model.viewer.model

import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.tools.Matrix

class Camera {
  /** 视图矩阵 */
  private var viewMatrix = Matrix.identity()

  /** 旋转矩阵 */
  private var rotateMatrix = Matrix.identity()

  /** 平移矩阵 */
  private var translateMatrix = Matrix.identity()

  /** 相机位置 */
  var position = Vertex.zero()
    private set

  /**
   * Rebuilt from the two parts on every call, so it does not depend on the cached viewMatrix
   * field.
   */
  fun viewMatrix(): Matrix {
    return translateMatrix * rotateMatrix
  }

  fun position(): Vertex {
    // Applies the inverse translation first and then the inverse rotation to the stored position.
    val translated = translateMatrix.invert() * position
    return rotateMatrix.invert() * translated
  }

  fun translate(location: Vertex) {
    // Starts from identity, so calling translate twice keeps only the last location.
    translateMatrix = Matrix.identity().apply { translate(location) }
    viewMatrix = translateMatrix * rotateMatrix
  }

  fun rotateX(angle: Float) {
    // Maps the unit X axis through the inverse of the accumulated rotation before appending the
    // new rotation about it.
    val axis = rotateMatrix.invert() * Vertex.x()
    rotateMatrix *= Matrix.identity().apply { rotate(angle, axis) }
    viewMatrix = translateMatrix * rotateMatrix
  }

  fun rotateY(angle: Float) {
    val axis = rotateMatrix.invert() * Vertex.y()
    rotateMatrix *= Matrix.identity().apply { rotate(angle, axis) }
    viewMatrix = translateMatrix * rotateMatrix
  }

  fun rotateZ(angle: Float) {
    val axis = rotateMatrix.invert() * Vertex.z()
    rotateMatrix *= Matrix.identity().apply { rotate(angle, axis) }
    viewMatrix = translateMatrix * rotateMatrix
  }

  /**
   * Copies each matrix and the position, so the new camera shares no mutable state with this one.
   */
  fun copy(): Camera {
    val camera = Camera()
    camera.viewMatrix = viewMatrix.copy()
    camera.rotateMatrix = rotateMatrix.copy()
    camera.translateMatrix = translateMatrix.copy()
    camera.position = position.copy()
    return camera
  }
}
