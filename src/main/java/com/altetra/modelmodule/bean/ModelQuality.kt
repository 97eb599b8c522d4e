package com.altetra.modelmodule.bean

/**
 * Model quality levels offered on the upload screen, Level1 first; the tracking value is the level name.
 */
enum class ModelQuality {
    Level1, Level2, Level3, Level4;

    fun getTrackValue(): String = name
}
