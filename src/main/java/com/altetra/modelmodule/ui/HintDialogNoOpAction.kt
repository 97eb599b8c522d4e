/*
 * Does nothing when invoked; a callback that ignores the event.
 */
package com.altetra.modelmodule.ui

internal object HintDialogNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
