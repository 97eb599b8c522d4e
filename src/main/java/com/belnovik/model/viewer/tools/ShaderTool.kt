package com.belnovik.model.viewer.tools

import android.opengl.GLES30
import android.util.Log

/**
 * Compiles and links a ShaderProgram's sources. Needs a current GL context on the calling thread.
 */
object ShaderTool {
    private const val TAG = "ShaderTool"

    /**
     * Programs are shared objects, so one already linked in this context is returned as it is.
     */
    fun <T : ShaderProgram> createProgram(program: T): T {
        if (program.programId != -1 && GLES30.glIsProgram(program.programId)) {
            return program
        }
        val vertex = compileShader(GLES30.GL_VERTEX_SHADER, program.vertexShader)
        val fragment = compileShader(GLES30.GL_FRAGMENT_SHADER, program.fragmentShader)
        val id = GLES30.glCreateProgram()
        GLES30.glAttachShader(id, vertex)
        GLES30.glAttachShader(id, fragment)
        GLES30.glLinkProgram(id)
        val status = IntArray(1)
        GLES30.glGetProgramiv(id, GLES30.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) {
            Log.e(TAG, "link program failed: " + GLES30.glGetProgramInfoLog(id))
        }
        // The linked program keeps its own copy, so the shader objects can go.
        GLES30.glDeleteShader(vertex)
        GLES30.glDeleteShader(fragment)
        program.initProgramId(id)
        return program
    }

    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES30.glCreateShader(type)
        GLES30.glShaderSource(shader, source)
        GLES30.glCompileShader(shader)
        val status = IntArray(1)
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            Log.e(TAG, "compile shader failed: " + GLES30.glGetShaderInfoLog(shader))
        }
        return shader
    }
}
