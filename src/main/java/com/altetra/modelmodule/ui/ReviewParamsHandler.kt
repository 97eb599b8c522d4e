/*
 * Posts exportCount on the show-review-dialog bus channel only when it is at least 2; for example
 * 1 posts nothing and 3 posts 3.
 */
package com.altetra.modelmodule.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.network.bean.ReviewParams

internal object ReviewParamsHandler : (ReviewParams) -> Unit {
    override fun invoke(params: ReviewParams) { if (params.exportCount >= 2) { LiveEventBus.get("EVENT_SHOW_REVIEW_DIALOG", Int::class.java).post(params.exportCount) } }
}
