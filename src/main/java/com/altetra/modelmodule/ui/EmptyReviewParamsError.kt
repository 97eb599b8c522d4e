/*
 * Does nothing when invoked; ReviewParamsFetcher passes it as getReviewParams's second callback.
 */
package com.altetra.modelmodule.ui

internal object EmptyReviewParamsError : () -> Unit {
    override fun invoke() {}
}
