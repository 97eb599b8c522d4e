/*
 * Does nothing when invoked; a callback that ignores the event.
 */
package com.altetra.modelmodule.ui

internal object PrepareUploadModelNoOpAction : () -> Unit {
  override fun invoke() = Unit
}
