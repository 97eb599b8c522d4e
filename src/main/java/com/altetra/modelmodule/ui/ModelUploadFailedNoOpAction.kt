/*
 * Does nothing when invoked; a callback that ignores upload failure.
 */
package com.altetra.modelmodule.ui

internal object ModelUploadFailedNoOpAction : () -> Unit {
  override fun invoke() = Unit
}
