package com.belnovik.model.viewer.buffer

/** Size in pixels of a render target. */
internal data class ViewPort(val width: Int, val height: Int)
