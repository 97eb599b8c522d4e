/*
 * Forwards review-state saving and score-parameter fetching straight to apiNew, overriding the
 * base saveReviewState.
 */
package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository

class ModelOtherExportRepository : KiriCoreRepository() {

    override fun saveReviewState() = apiNew.saveReviewState()

    fun getReviewParams() = apiNew.getScoreParams()
}
