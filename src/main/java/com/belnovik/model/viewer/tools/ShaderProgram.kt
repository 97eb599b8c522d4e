/*
 * Base for a GL program whose shader sources come from subclasses. Its id is set through
 * initProgramId and is -1 before that and after close. The uniform setters write to the program
 * currently in use, so use() must come first. Each uniform location is looked up once per name and
 * then reused.
 */
package com.belnovik.model.viewer.tools

import android.opengl.GLES30
import com.belnovik.model.viewer.buffer.Texture
import com.belnovik.model.viewer.model.SkyBox
import java.io.Closeable
import java.nio.FloatBuffer

abstract class ShaderProgram : Closeable {
    var programId = -1
        private set

    /**
     * Keeps whatever glGetUniformLocation returned, including -1 for a name the program lacks; GL
     * ignores uniform writes to -1.
     */
    private val uniformCache: MutableMap<String, Int> = linkedMapOf()

    /**
     * 获取顶点着色器
     */
    abstract val vertexShader: String

    /**
     * 获取片段着色器
     */
    abstract val fragmentShader: String

    internal fun initProgramId(id: Int) {
        this.programId = id
    }

    fun use() {
        GLES30.glUseProgram(programId)
    }

    /**
     * The sampler uniform gets the unit number, not the texture id, so both calls must name the
     * same unit.
     */
    internal fun useTexture(texture: Texture, uName: String, unit: Int = 0) {
        texture.use(unit)
        val uniformIndex = this.getUniformLocation(uName)
        GLES30.glUniform1i(uniformIndex, unit)
    }

    fun useSkyBox(skyBox: SkyBox, uName: String) {
        skyBox.use()
        val uniformIndex = this.getUniformLocation(uName)
        GLES30.glUniform1i(uniformIndex, 0)
    }

    private fun getUniformLocation(uName: String): Int {
        return if (this.uniformCache[uName] == null) {
            val value = GLES30.glGetUniformLocation(this.programId, uName)
            this.uniformCache[uName] = value
            value
        } else {
            this.uniformCache[uName]!!
        }
    }

    fun setUniformMatrix4fv(uName: String, matrix: FloatArray) {
        val uniformIndex = this.getUniformLocation(uName)
        // Transpose is false because the array is already column-major, as GL expects.
        GLES30.glUniformMatrix4fv(uniformIndex, 1, false, matrix, 0)
    }

    fun setMat4(uName: String, matrix: Matrix) {
        val uniformIndex = this.getUniformLocation(uName)
        GLES30.glUniformMatrix4fv(uniformIndex, 1, false, matrix.value(), 0)
    }

    fun setUniform4fv(uName: String, buffer: FloatBuffer) {
        // Reads four floats from the buffer's current position.
        GLES30.glUniform4fv(this.getUniformLocation(uName), 1, buffer)
    }

    fun setUniform1f(uName: String, value: Float) {
        val uniformIndex = this.getUniformLocation(uName)
        GLES30.glUniform1f(uniformIndex, value)
    }

    fun setUniform1i(uName: String, value: Int) {
        val uniformIndex = this.getUniformLocation(uName)
        GLES30.glUniform1i(uniformIndex, value)
    }

    override fun close() {
        // After close the id is -1, which names no program, so a second close does nothing.
        if (GLES30.glIsProgram(this.programId)) {
            GLES30.glDeleteProgram(this.programId)
            this.programId = -1
        }
    }
}
