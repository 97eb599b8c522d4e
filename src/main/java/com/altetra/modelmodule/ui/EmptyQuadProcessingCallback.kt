package com.altetra.modelmodule.ui

/**
 * Zero-argument callback whose invoke does nothing, for slots needing no reaction.
 */
internal object EmptyQuadProcessingCallback : () -> Unit { override fun invoke() {} }
