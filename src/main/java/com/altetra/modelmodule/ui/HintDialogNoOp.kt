/*
 * Holds a private callback that does nothing when invoked.
 */
package com.altetra.modelmodule.ui

private val hintDialogPrepare: () -> Unit = {}
