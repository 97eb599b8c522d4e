/*
 * Zero-argument callback that does nothing when invoked, filling a callback slot.
 */
package com.altetra.modelmodule.ui

internal object EmptyFaceCountCallback : () -> Unit {
    override fun invoke() {}
}
