/*
 * Tutorial entry sources, each holding a value string equal to its object name.
 */
package com.belnovik.libcore.helper

sealed class TutorialSource (val value : String) {
    object StartApp : TutorialSource("StartApp")
    object ModelFailed : TutorialSource("ModelFailed")
    object ModelPhotoShoot : TutorialSource("ModelPhotoShoot")
}
