/*
 * Integer codes for the six crop orientations, used as the allowed values of crop orientation
 * parameters.
 */
package com.belnovik.model.viewer.view

@Retention(AnnotationRetention.RUNTIME)
annotation class CropOrientation {
    companion object {
        const val DIR_FRONT = 0
        const val DIR_BACK = 1
        const val DIR_LEFT = 2
        const val DIR_RIGHT = 3
        const val DIR_UP = 4
        const val DIR_DOWN = 5
    }
}
