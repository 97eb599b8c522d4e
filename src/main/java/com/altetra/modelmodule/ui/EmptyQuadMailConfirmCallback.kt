/*
 * Does nothing when invoked; the OK callback of QuadExportMailSent's icon dialog.
 */
package com.altetra.modelmodule.ui

internal object EmptyQuadMailConfirmCallback : () -> Unit { override fun invoke() {} }
