/*
 * Declares the base contract for turning an input stream into ObjectData.
 */
package com.belnovik.model.viewer.loader.base

import com.belnovik.model.viewer.ObjectData

import java.io.InputStream

abstract class BaseModelLoader {
  abstract fun loadData(inputStream: InputStream): ObjectData?
}
