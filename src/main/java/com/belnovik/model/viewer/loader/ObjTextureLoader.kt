/*
 * Parses OBJ text into flat float buffers for drawing. The path and file overloads open the model
 * file and decode the texture; every overload ends up in parseFile, and the bitmap is then
 * attached to the parsed ObjectData. parseFile reads the lines once. Positions, texture
 * coordinates and normals go into lookup lists, and each face line copies the values for its three
 * corners into output lists in face order. Along the way it builds one Face per triangle, a
 * bounding box and coordinate sums for the centroid, and at the end it pads the box outward.
 */
package com.belnovik.model.viewer.loader

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.belnovik.model.viewer.Boundary
import com.belnovik.model.viewer.Face
import com.belnovik.model.viewer.ObjectData
import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.loader.base.BYTES_PER_FLOAT
import com.belnovik.model.viewer.loader.base.BaseTextureModelLoader
import com.belnovik.model.viewer.model.Model
import com.belnovik.model.viewer.model.sub.ObjTextureModel
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.regex.Pattern

/*
 Loads Wavefront OBJ models (v / vt / vn / f lines) together with a texture bitmap.
 */
object ObjTextureLoader : BaseTextureModelLoader() {

    private const val TAG = "ObjTextureLoader"

    /**
     * Runs of spaces or tabs count as a single separator.
     */
    private val spacePattern: Pattern = Pattern.compile("\\s+")

    override fun loadData(modelFilePath: String, textureFilePath: String): ObjectData {
        return this.loadData(File(modelFilePath), File(textureFilePath))
    }

    override fun loadData(modelFile: File, textureFile: File): ObjectData {
        val inputStream = FileInputStream(modelFile)
        // use closes the texture stream once it is decoded, while the model stream is passed on.
        val texture = FileInputStream(textureFile).use { BitmapFactory.decodeStream(it) }
        return this.loadData(inputStream, texture)
    }

    override fun loadData(inputStream: InputStream): ObjectData {
        val bufferedInputStream = BufferedInputStream(inputStream)
        return this.parseFile(bufferedInputStream)
    }

    /**
     * The model is parsed first, and the texture is only attached to the result.
     */
    override fun loadData(inputStream: InputStream, texture: Bitmap): ObjectData {
        val data = this.loadData(inputStream)
        data.texture = texture
        return data
    }

    override fun loadModel(modelFilePath: String, textureFilePath: String): Model {
        return this.loadModel(File(modelFilePath), File(textureFilePath))
    }

    override fun loadModel(modelFile: File, textureFile: File): Model {
        val inputStream = FileInputStream(modelFile)
        val texture = FileInputStream(textureFile).use { BitmapFactory.decodeStream(it) }
        return this.loadModel(inputStream, texture)
    }

    override fun loadModel(inputStream: InputStream, texture: Bitmap): ObjTextureModel {
        return ObjTextureModel(this.loadData(inputStream, texture))
    }

    @SuppressLint("CheckResult")
    private fun parseFile(stream: BufferedInputStream): ObjectData {

        val bufferedReader = BufferedReader(InputStreamReader(stream))

        val boundary = Boundary()

        // v, vn and vt hold the indexed values from the file; result, vnReuslt and vtResult hold
        // one entry per face corner, so the i-th position triple lines up with the i-th texture
        // pair and the i-th normal triple.
        val v = ArrayList<Float>()
        val vn = ArrayList<Float>()
        val vt = ArrayList<Float>()

        val result = ArrayList<Float>()
        val vnReuslt = ArrayList<Float>()
        val vtResult = ArrayList<Float>()

        val faces = ArrayList<Face>()


        var x = 0F
        var y = 0F
        var z = 0F

        var tx = 0F
        var ty = 0F

        // Each face corner adds to these sums, so a vertex shared by several faces is counted once
        // per use.
        var sumZ = 0.0
        var sumY = 0.0
        var sumX = 0.0
        // Counts emitted corners and grows by 3 for each accepted face.
        var drawCount = 0

        // Runs of slashes collapse, so "4//7" splits into just two fields; content[2] is then out
        // of range and that face is dropped by the catch below.
        val slashPattern = Pattern.compile("/+")

        var count = 0

        bufferedReader.forEachLine {

            val line = it.trim()

            if (line.startsWith("v ")) {
                val lineData = line.split(spacePattern)
                // Lines with fewer than three coordinates are skipped, and extra values are
                // ignored: "v 1 2 3 1" keeps 1, 2 and 3.
                if (lineData.size < 4) {
                    return@forEachLine
                }
                v.add(lineData[1].toFloat())
                v.add(lineData[2].toFloat())
                v.add(lineData[3].toFloat())
            } else if (line.startsWith("vt ")) {
                val lineData = line.split(spacePattern)
                if (lineData.size < 3) {
                    return@forEachLine
                }
                tx = lineData[1].toFloat()
                // V is flipped because bitmap rows start at the top, so "vt 0.25 0.8" is stored as
                // (0.25, 0.2).
                ty = 1 - lineData[2].toFloat()

                vt.add(tx)
                vt.add(ty)
            } else if (line.startsWith("vn ")) {

                val lineData = line.split(spacePattern)
                if (lineData.size < 4) {
                    return@forEachLine
                }
                vn.add(lineData[1].toFloat())
                vn.add(lineData[2].toFloat())
                vn.add(lineData[3].toFloat())


            } else if (line.startsWith("f ")) {

                val lineData = line.split(spacePattern)

                var v1: Vertex? = null
                var v2: Vertex? = null
                var v3: Vertex? = null

                // A missing field, bad number or out-of-range index throws, and the empty catch
                // then discards the whole face.
                try {

                    var end = 1
                    // Corner data goes into these temporary lists first, so a face that fails
                    // partway adds nothing to the outputs.
                    val faceV = ArrayList<Float>()
                    val faceT = ArrayList<Float>()
                    val faceN = ArrayList<Float>()

                    // The loop body runs with end equal to 1, 2 and 3, so only the first three
                    // corners are read: "f 1/1/1 2/2/2 3/3/3 4/4/4" gives the triangle 1, 2, 3.
                    do {
                        val content = lineData[end].split(slashPattern)
                        if(content[1].isEmpty()){
                            Log.d(TAG, "content -> $content")
                        }

                        // OBJ indices start at 1, so index 2 reads v[3..5]; negative (relative)
                        // indices give negative offsets and throw.
                        val vIndex = content[0].toInt() - 1
                        x = v[vIndex * 3 + 0]
                        y = v[vIndex * 3 + 1]
                        z = v[vIndex * 3 + 2]

                        when (end) {
                            1 -> {
                                v1 = Vertex(x, y, z)
                            }
                            2 -> {
                                v2 = Vertex(x, y, z)
                            }
                            3 -> {
                                v3 = Vertex(x, y, z)
                            }
                        }

                        boundary.adjustMaxMin(x, y, z)

                        sumX += x
                        sumY += y
                        sumZ += z

                        faceV.add(x)
                        faceV.add(y)
                        faceV.add(z)


                        // Texture coordinates have a stride of 2 and normals a stride of 3, so
                        // each needs its own offset.
                        val tIndex = content[1].toInt() - 1
                        faceT.add(vt[tIndex * 2 + 0])
                        faceT.add(vt[tIndex * 2 + 1])

                        val nIndex = content[2].toInt() - 1
                        faceN.add(vn[nIndex * 3 + 0])
                        faceN.add(vn[nIndex * 3 + 1])
                        faceN.add(vn[nIndex * 3 + 2])

                    } while (end++ < 3)


                    // These lines are reached only when all three corners resolved.
                    result.addAll(faceV)
                    vtResult.addAll(faceT)
                    vnReuslt.addAll(faceN)

                    drawCount += 3

                    // v1, v2 and v3 are set for end 1, 2 and 3, so the non-null assertions hold
                    // here.
                    faces.add(
                        Face(
                            v1!!, v2!!, v3!!
                        )
                    )

                } catch (e: Exception) {
                }

            }

            count += 1
        }

        val vd = result.toFloatArray()
        // The buffers are direct and in native byte order, and each is rewound to 0 so readers
        // start at the first float.
        val vb = ByteBuffer.allocateDirect(vd.size * BYTES_PER_FLOAT)

        vb.order(ByteOrder.nativeOrder())
        val vertexBuffer = vb.asFloatBuffer()
        vertexBuffer.put(vd)
        vertexBuffer.position(0)

        val nd = vnReuslt.toFloatArray()
        val nb = ByteBuffer.allocateDirect(nd.size * BYTES_PER_FLOAT)
        nb.order(ByteOrder.nativeOrder())

        val normalBuffer = nb.asFloatBuffer()
        normalBuffer.put(nd)
        normalBuffer.position(0)


        val td = vtResult.toFloatArray()
        val tb = ByteBuffer.allocateDirect(td.size * BYTES_PER_FLOAT)
        tb.order(ByteOrder.nativeOrder())

        val textureBuffer = tb.asFloatBuffer()
        textureBuffer.put(td)
        textureBuffer.position(0)

        // size is the number of emitted corners, so the averages give the corner centroid; with no
        // faces this divides a Double by 0 and yields NaN.
        val size = (result.size / 3)

        val avgX = (sumX / size).toFloat()
        val avgY = (sumY / size).toFloat()
        val avgZ = (sumZ / size).toFloat()


        val step = boundary.step


        // Each offset is 1.05 times the step: a step of 2 moves min down by 2.1 and max up by 2.1
        // on that axis.
        val xOffset = step.xStep + step.xStep / 20
        val yOffset = step.yStep + step.yStep / 20
        val zOffset = step.zStep + step.zStep / 20

        boundary.minX -= xOffset;
        boundary.maxX += xOffset;

        boundary.minY -= yOffset;
        boundary.maxY += yOffset;

        boundary.minZ -= zOffset;
        boundary.maxZ += zOffset;

        return ObjectData(
            vertexBuffer,
            textureBuffer,
            normalBuffer,
            faces,
            null,
            avgY,
            avgX,
            avgZ,
            drawCount,
            boundary
        )

    }


}
