/*
 * Marks previewed models as official (1) or user-made (0).
 */
package com.belnovik.libcore.config

class TypeConstant {

    companion object {
        const val KEY_MODEL_PREVIEW_MODEL_TYPE_OFFICIAL = 1

        const val KEY_MODEL_PREVIEW_MODEL_TYPE_USER = 0
    }
}
