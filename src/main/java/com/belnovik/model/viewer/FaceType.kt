/*
 * Closed set of six singleton face orientations, each holding a lowercase name.
 */
package com.belnovik.model.viewer

sealed class FaceType(val name: String) {
    object Up : FaceType(name = "up")
    object Down : FaceType(name = "down")
    object Left : FaceType(name = "left")
    object Right : FaceType(name = "right")
    object Front : FaceType(name = "front")
    object Back : FaceType(name = "back")
}
