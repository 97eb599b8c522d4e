/*
 * Extends the stream loader contract for models that come with a texture. The texture may be given
 * as a stream plus a Bitmap, as two file paths, or as two File objects. Each form can produce
 * either a Model or ObjectData. The Model overloads that take paths or File objects are declared
 * to throw FileNotFoundException.
 */
package com.belnovik.model.viewer.loader.base

import android.graphics.Bitmap

import com.belnovik.model.viewer.ObjectData
import com.belnovik.model.viewer.model.Model

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

abstract class BaseTextureModelLoader : BaseModelLoader() {
  abstract fun loadModel(inputStream: InputStream, texture: Bitmap): Model?

  @Throws(FileNotFoundException::class)
  abstract fun loadModel(modelFilePath: String, textureFilePath: String): Model?

  @Throws(FileNotFoundException::class)
  abstract fun loadModel(modelFile: File, textureFile: File): Model?

  abstract fun loadData(inputStream: InputStream, texture: Bitmap): ObjectData?

  abstract fun loadData(modelFilePath: String, textureFilePath: String): ObjectData?

  abstract fun loadData(modelFile: File, textureFile: File): ObjectData?
}
