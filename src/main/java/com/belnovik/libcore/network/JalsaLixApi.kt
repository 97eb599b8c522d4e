/*
 * Declares a file-private JSON Content-Type header line using UTF-8.
 */
package com.belnovik.libcore.network

private const val CONTENT_TYPE = "Content-Type: application/json;charset=UTF-8"
