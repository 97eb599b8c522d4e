/*
 * Fetches review params only when exportStatus is not 101, passing ReviewParamsHandler and a no-op
 * second callback.
 */
package com.altetra.modelmodule.ui

internal class ReviewParamsFetcher(private val exportStatus: Int, private val activity: ModelPreviewActivity) : () -> Unit {
    override fun invoke() { if (exportStatus != 101) { activity.mViewModel.getReviewParams(ReviewParamsHandler, EmptyReviewParamsError) } }
}
