/*
 * Integer codes for the renderer's scene modes, used as the allowed values of mode parameters.
 */
package com.belnovik.model.viewer.view

@Retention(AnnotationRetention.RUNTIME)
annotation class SceneMode {
    companion object {
        const val RENDER_MODEL = 0
        const val CROP_MODEL = 1
        const val TEXTURE_TINT_MODEL = 2
        const val SAVE_STATE_RENDER_MODEL = 3
    }
}
