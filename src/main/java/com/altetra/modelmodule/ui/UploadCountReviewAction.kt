/*
 * Posts the review-dialog event with the upload count once that count reaches five. For example, 5
 * or 6 posts the event; 4 does not.
 */
package com.altetra.modelmodule.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.network.bean.ReviewParams

internal object UploadCountReviewAction : (ReviewParams) -> Unit {
    override fun invoke(it: ReviewParams) {
        if (it.uploadCount >= 5) {
            LiveEventBus.get("EVENT_SHOW_CUSTOM_REVIEW_DIALOG", Int::class.java).post(it.uploadCount)
        }
    }
}
