/*
 * Three capture modes as serializable singleton objects, each with a distinct integer code.
 */
package com.altetra.modelmodule.ui

import java.io.Serializable

sealed class TakeMode(val value: Int) : Serializable {
    object HandMode : TakeMode(1)
    object AutoModeWait : TakeMode(2)
    object AutoModeTaking : TakeMode(3)
}
