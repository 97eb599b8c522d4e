/*
 * Builds and draws eight small cubes that mark the corners of two opposite faces of a Boundary.
 * The crop orientation decides which face gets the enabled colour and which gets the half-alpha
 * white. refresh must run before draw has anything to render. The cubes live in a
 * CopyOnWriteArrayList, so a draw that iterates while refresh clears and refills the list works on
 * a snapshot.
 */
package com.belnovik.model.viewer.model

import android.opengl.GLES30

import com.belnovik.model.viewer.Boundary
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.model.geometry.Cube
import com.belnovik.model.viewer.tools.Matrix
import com.belnovik.model.viewer.tools.ShaderProgram
import com.belnovik.model.viewer.view.CropOrientation

import java.util.concurrent.CopyOnWriteArrayList

class CropBoxHornCube {
  /**
   * Divisor for the first Cube argument: a minLength of 2.0 gives 0.1.
   */
  private val cubePer = 20

  private val vertexCubesEnableColor = Color(0xE3E3)

  private val vertexCubesDisableColor = Color(0xFFFFFF, 0.5f)

  private val cubes = CopyOnWriteArrayList<Cube>()

  fun refresh(
      @CropOrientation cropOrientation: Int,
      boundary: Boundary,
      minLength: Float,
  ) {
    // Clearing first means that each refresh leaves exactly eight cubes instead of piling them up.
    cubes.clear()

    // The first face of the pair is the enabled face and the second is its opposite.
    val (enableFace, disableFace) =
        when (cropOrientation) {
          CropOrientation.DIR_FRONT -> {
            boundary.frontFace to boundary.backFace
          }

          CropOrientation.DIR_BACK -> {
            boundary.backFace to boundary.frontFace
          }

          CropOrientation.DIR_LEFT -> {
            boundary.leftFace to boundary.rightFace
          }

          CropOrientation.DIR_RIGHT -> {
            boundary.rightFace to boundary.leftFace
          }

          CropOrientation.DIR_UP -> {
            boundary.upFace to boundary.downFace
          }

          CropOrientation.DIR_DOWN -> {
            boundary.downFace to boundary.upFace
          }

          else -> {
            boundary.rightFace to boundary.leftFace
          }
        }

    cubes += Cube(minLength / cubePer, enableFace.topLeft, vertexCubesEnableColor)

    cubes += Cube(minLength / cubePer, enableFace.topRight, vertexCubesEnableColor)

    cubes += Cube(minLength / cubePer, enableFace.bottomLeft, vertexCubesEnableColor)

    cubes += Cube(minLength / cubePer, enableFace.bottomRight, vertexCubesEnableColor)

    cubes += Cube(minLength / cubePer, disableFace.topLeft, vertexCubesDisableColor)

    cubes += Cube(minLength / cubePer, disableFace.topRight, vertexCubesDisableColor)

    cubes += Cube(minLength / cubePer, disableFace.bottomLeft, vertexCubesDisableColor)

    cubes += Cube(minLength / cubePer, disableFace.bottomRight, vertexCubesDisableColor)
  }

  fun draw(
      glProgram: ShaderProgram,
      projectionMatrix: Matrix,
      viewMatrix: Matrix,
      modelMatrix: Matrix,
      positionIndex: Int,
  ) {
    // Every cube gets its own matrix, with its cube.matrix placed between the view matrix and the
    // shared model matrix.
    cubes.forEach { cube ->
      glProgram.setMat4(
          "u_Matrix",
          projectionMatrix * viewMatrix * cube.matrix * modelMatrix,
      )

      GLES30.glEnableVertexAttribArray(positionIndex)
      // Reads three tightly packed floats per vertex straight from the cube's buffer, since the
      // stride is 0.
      GLES30.glVertexAttribPointer(positionIndex, 3, GLES30.GL_FLOAT, false, 0, cube.vertices)

      glProgram.setUniform4fv("uColor", cube.color)
      // The index count is the buffer capacity, so the whole indices buffer is drawn as unsigned
      // shorts.
      GLES30.glDrawElements(
          GLES30.GL_TRIANGLES, cube.indices.capacity(), GLES30.GL_UNSIGNED_SHORT, cube.indices)
    }
  }
}
