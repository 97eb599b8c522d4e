/*
 * Defines three sealed exit kinds, each object carrying a fixed type string.
 */
package com.belnovik.libcore.helper

import androidx.annotation.Keep

@Keep
sealed class ExitType(val type: String) {

    object ForceKillApp : ExitType("ExitApp")

    object Exit : ExitType("SaveDraft")

    object ExitNotSave : ExitType("ExitPage")

}
