/*
 * Declares the byte width of one 32-bit Float as a package constant.
 */
package com.belnovik.model.viewer.loader.base

const val BYTES_PER_FLOAT = 4
