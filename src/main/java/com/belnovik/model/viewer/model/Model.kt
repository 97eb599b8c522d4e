/*
 * Abstract base for a drawable model that keeps a model matrix, a render mode, a crop box and a
 * separate crop rotation per axis, and decides whether cropping with that box would leave
 * anything. rotateCropX/Y/Z add their angle to the angle saved by the last postCrop. postCrop then
 * saves the current angles and box and runs a face test. Each test moves every face vertex through
 * the Z·Y·X crop rotations and the model matrix, while the box bounds get only the model matrix,
 * so rotation turns the model inside a fixed axis-aligned box. Subclasses implement draw and may
 * set glProgram and override init.
 */
package com.belnovik.model.viewer.model

import com.belnovik.model.viewer.Boundary
import com.belnovik.model.viewer.ObjectData
import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.base.TextureTinter
import com.belnovik.model.viewer.tools.Matrix
import com.belnovik.model.viewer.tools.ShaderProgram
import com.belnovik.model.viewer.view.SceneMode

abstract class Model(val objectData: ObjectData) : TextureTinter {

    /**
     * Starts as identity; recenter translates it, and the crop tests apply it to both faces and
     * bounds.
     */
    private var modelMatrix: Matrix = Matrix.identity()

    @SceneMode
    var renderMode = SceneMode.RENDER_MODEL
        private set

    var cropBoundary: Boundary? = null
        private set

    /**
     * Box read by every crop test; set by postCrop and restoreCropBoundary but not by
     * refreshCropBoundary, so it can differ from cropBoundary until the next postCrop.
     */
    var saveCropBoundary: Boundary? = null
        private set

    var glProgram: ShaderProgram? = null
        protected set


    protected var cropRotateXMatrix: Matrix = Matrix.identity()
    protected var cropRotateYMatrix: Matrix = Matrix.identity()
    protected var cropRotateZMatrix: Matrix = Matrix.identity()
    protected var cropRotateMatrix: Matrix = Matrix.identity()

    /**
     * Angles captured by postCrop that rotateCropX/Y/Z add their argument to; zero means there is
     * no saved base.
     */
    private var saveRotateXAngle: Float = 0F
    private var saveRotateYAngle: Float = 0F
    private var saveRotateZAngle: Float = 0F

    /**
     * Rotation stored by cacheRotate and replayed by restoreLastRotate, with x, y and z used as
     * per-axis crop angles.
     */
    private var cacheRotateVertex: Vertex = Vertex.zero()

    var cropRotateXAngle = 0F // 裁剪单独使用
        private set

    var cropRotateYAngle = 0F // 裁剪单独使用
        private set

    var cropRotateZAngle = 0F // 裁剪单独使用
        private set

    fun changeRenderMode(@SceneMode mode: Int) {
        renderMode = mode
    }

    /**
     * Sets both the live and the saved box; refreshCropBoundary updates only the live one.
     */
    fun restoreCropBoundary(box: Boundary) {
        cropBoundary = box
        saveCropBoundary = box
    }

    fun refreshCropBoundary(box: Boundary) {
        cropBoundary = box
    }

    /**
     * 通过模型的数据和裁剪框，判读裁剪框空
     *
     */
    fun postCrop(isTotalJudgment: Boolean = true, box: Boundary): Boolean {
        // Snapshots the current angles as the base for later rotateCrop calls, e.g. a current X
        // angle of 30 followed by rotateCropX(10) yields 40.
        saveRotateXAngle = cropRotateXAngle
        saveRotateYAngle = cropRotateYAngle
        saveRotateZAngle = cropRotateZAngle
        saveCropBoundary = box
        // In total mode the result is false only when at least one face lies wholly outside the
        // box and at least one lies wholly inside, with bounds inclusive; if either kind is
        // missing it is true. The other mode counts only faces strictly inside. An empty face list
        // gives true in both modes.
        return if (isTotalJudgment) {
            // 判断全部
            if (!isInnerCropEmpty()) {
                return isExternalCropEmpty()
            }
            true
        } else {
            isCropBoxInnerEmpty()
        }
    }

    /**
     * 判断是否没有三个顶点都在裁剪框内的面
     *
     * @return Boolean 有三个顶点都在裁剪框内的面时为 false
     */
    private fun isExternalCropEmpty(): Boolean {
        // A null box leaves nothing to test, so the crop counts as empty.
        val boundary = saveCropBoundary ?: return true
        // Each bound goes through modelMatrix as a point on its own axis, and only that axis's
        // component is compared below.
        val minX = modelMatrix * Vertex(x = boundary.minX)
        val maxX = modelMatrix * Vertex(x = boundary.maxX)
        val minY = modelMatrix * Vertex(y = boundary.minY)
        val maxY = modelMatrix * Vertex(y = boundary.maxY)
        val minZ = modelMatrix * Vertex(z = boundary.minZ)
        val maxZ = modelMatrix * Vertex(z = boundary.maxZ)
        objectData.faces.forEach {
            val v1 =
                cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix * modelMatrix * it.v1
            val v2 =
                cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix * modelMatrix * it.v2
            val v3 =
                cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix * modelMatrix * it.v3
            // A vertex is inside when no coordinate is past a bound; a value equal to a bound
            // counts as inside.
            if (!(v1.x > maxX.x || v1.x < minX.x || v1.y > maxY.y || v1.y < minY.y || v1.z > maxZ.z || v1.z < minZ.z)
                && !(v2.x > maxX.x || v2.x < minX.x || v2.y > maxY.y || v2.y < minY.y || v2.z > maxZ.z || v2.z < minZ.z)
                && !(v3.x > maxX.x || v3.x < minX.x || v3.y > maxY.y || v3.y < minY.y || v3.z > maxZ.z || v3.z < minZ.z)
            ) {
                // Returns on the first fully inside face; the remaining faces are not visited.
                return false
            }
        }
        return true
    }

    /**
     * 判断是否没有三个顶点都在裁剪框外的面
     *
     * @return Boolean 有三个顶点都在裁剪框外的面时为 false
     */
    private fun isInnerCropEmpty(): Boolean {
        val boundary = saveCropBoundary ?: return true
        val minX = modelMatrix * Vertex(x = boundary.minX)
        val maxX = modelMatrix * Vertex(x = boundary.maxX)
        val minY = modelMatrix * Vertex(y = boundary.minY)
        val maxY = modelMatrix * Vertex(y = boundary.maxY)
        val minZ = modelMatrix * Vertex(z = boundary.minZ)
        val maxZ = modelMatrix * Vertex(z = boundary.maxZ)
        objectData.faces.forEach {
            val v1 =
                cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix * modelMatrix * it.v1
            val v2 =
                cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix * modelMatrix * it.v2
            val v3 =
                cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix * modelMatrix * it.v3

            // Set true when v1 is past any bound, that is, outside. The face then returns false
            // only if all three vertices are outside, possibly on different axes.
            var isV1Inner = false
            if (v1.x > maxX.x || v1.x < minX.x || v1.y > maxY.y || v1.y < minY.y || v1.z > maxZ.z || v1.z < minZ.z) {
                isV1Inner = true
            }
            var isV2Inner = false
            if (v2.x > maxX.x || v2.x < minX.x || v2.y > maxY.y || v2.y < minY.y || v2.z > maxZ.z || v2.z < minZ.z) {
                isV2Inner = true
            }
            var isV3Inner = false
            if (v3.x > maxX.x || v3.x < minX.x || v3.y > maxY.y || v3.y < minY.y || v3.z > maxZ.z || v3.z < minZ.z) {
                isV3Inner = true
            }
            if (isV1Inner && isV2Inner && isV3Inner) {
                return false
            }
        }
        return true
    }

    // 判断是否没有三个顶点都严格位于裁剪框内的面
    private fun isCropBoxInnerEmpty(): Boolean {
        val boundary = saveCropBoundary ?: return true
        val minX = modelMatrix * Vertex(x = boundary.minX)
        val maxX = modelMatrix * Vertex(x = boundary.maxX)
        val minY = modelMatrix * Vertex(y = boundary.minY)
        val maxY = modelMatrix * Vertex(y = boundary.maxY)
        val minZ = modelMatrix * Vertex(z = boundary.minZ)
        val maxZ = modelMatrix * Vertex(z = boundary.maxZ)

        objectData.faces.forEach {
            val v1 =
                cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix * modelMatrix * it.v1
            val v2 =
                cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix * modelMatrix * it.v2
            val v3 =
                cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix * modelMatrix * it.v3

            var isV1Inner = true
            // Strict comparisons: a vertex lying exactly on a bound is not inside, unlike the
            // inclusive test in isExternalCropEmpty.
            if (v1.x < maxX.x && v1.x > minX.x && v1.y < maxY.y && v1.y > minY.y && v1.z < maxZ.z && v1.z > minZ.z) {

            } else {
                isV1Inner = false
            }
            var isV2Inner = true
            if (v2.x < maxX.x && v2.x > minX.x && v2.y < maxY.y && v2.y > minY.y && v2.z < maxZ.z && v2.z > minZ.z) {

            } else {
                isV2Inner = false
            }
            var isV3Inner = true
            if (v3.x < maxX.x && v3.x > minX.x && v3.y < maxY.y && v3.y > minY.y && v3.z < maxZ.z && v3.z > minZ.z) {

            } else {
                isV3Inner = false
            }
            if (isV1Inner && isV2Inner && isV3Inner) {
                return false
            }
        }
        return true
    }



    fun finalModelMatrix(): Matrix {
        return modelMatrix
    }

    open fun init() {

    }

    abstract fun draw(
        viewMatrix: Matrix, projectionMatrix: Matrix, drawTransparent: Boolean
    )

    /**
     * Translates by the negated center of objectData's boundary; e.g. center (2, 0, -1) adds a
     * translation by (-2, 0, 1).
     */
    fun recenter() {
        val modelCenter = objectData.boundary.center()
        modelMatrix.translate(Vertex(-modelCenter.x, -modelCenter.y, -modelCenter.z))
    }

    /**
     * Euler angles of the combined crop rotation alone, via Matrix.toEulerAngel, without the model
     * matrix.
     */
    fun cropAngle(): Vertex =
        (cropRotateZMatrix * cropRotateYMatrix * cropRotateXMatrix).toEulerAngel()

    // 清除保存的后的角度，目前是为了裁剪的3个清除
    fun clearSaveRotate() {
        // Later rotateCrop calls then use their argument as the absolute angle.
        saveRotateXAngle = 0F
        saveRotateYAngle = 0F
        saveRotateZAngle = 0F
    }

    fun rotateCropX(angle: Float) {
        // A zero argument is a full reset: the live angle, the saved base and the matrix all
        // return to neutral instead of keeping the saved angle.
        if (angle == 0F) {
            cropRotateXAngle = 0F
            saveRotateXAngle = 0F
            cropRotateXMatrix = Matrix.identity()
        } else {
            // The result is saved plus angle, e.g. saved 30 and angle 15 give 45. The matrix is
            // rebuilt from identity, so earlier calls do not stack.
            cropRotateXAngle =
                if (saveRotateXAngle == 0F) angle else (saveRotateXAngle + angle)
            cropRotateXMatrix = Matrix.identity()
            cropRotateXMatrix.rotate(cropRotateXAngle, Vertex.x())
        }

    }

    fun rotateCropY(angle: Float) {
        if (angle == 0F) {
            cropRotateYAngle = 0F
            saveRotateYAngle = 0F
            cropRotateYMatrix = Matrix.identity()
        } else {
            cropRotateYAngle =
                if (saveRotateYAngle == 0F) angle else (saveRotateYAngle + angle)
            cropRotateYMatrix = Matrix.identity()
            cropRotateYMatrix.rotate(cropRotateYAngle, Vertex.y())
        }
    }

    fun rotateCropZ(angle: Float) {
        if (angle == 0F) {
            cropRotateZAngle = 0F
            saveRotateZAngle = 0F
            cropRotateZMatrix = Matrix.identity()
        } else {
            cropRotateZAngle =
                if (saveRotateZAngle == 0F) angle else (saveRotateZAngle + angle)
            cropRotateZMatrix = Matrix.identity()
            cropRotateZMatrix.rotate(cropRotateZAngle, Vertex.z())
        }
    }

    fun resetCropRotateX() {
        rotateCropX(0F)
    }

    fun resetCropRotateY() {
        rotateCropY(0F)
    }

    fun resetCropRotateZ() {
        rotateCropZ(0F)
    }

    fun resetCropRotate() {
        resetCropRotateX()
        resetCropRotateY()
        resetCropRotateZ()
    }

    fun cacheRotate(rotate: Vertex) {
        cacheRotateVertex = rotate
    }

    fun getLastRotate() = cacheRotateVertex

    /**
     * Each reset clears the saved base first, so the cached components act as absolute angles;
     * e.g. cached (10, 0, 20) gives X 10, Y identity and Z 20.
     */
    fun restoreLastRotate() {
        resetCropRotateX()
        rotateCropX(cacheRotateVertex.x)
        resetCropRotateY()
        rotateCropY(cacheRotateVertex.y)
        resetCropRotateZ()
        rotateCropZ(cacheRotateVertex.z)
    }

}
