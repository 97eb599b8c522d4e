/*
 * Does nothing when invoked; ExportByPayBenefits passes it to exportModelByPayBenefits.
 */
package com.altetra.modelmodule.ui

internal object EmptyExportPayBenefitsCallback : () -> Unit { override fun invoke() {} }
