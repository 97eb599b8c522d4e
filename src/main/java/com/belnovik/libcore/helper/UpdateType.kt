/*
 * Update levels mapped to fixed Int codes from 0 to 3.
 */
package com.belnovik.libcore.helper

sealed class UpdateType(val type: Int) {
    object ForceUpdate : UpdateType(0)
    object UpdateStrong : UpdateType(1)
    object UpdateWeak : UpdateType(2)
    object None : UpdateType(3)
}
