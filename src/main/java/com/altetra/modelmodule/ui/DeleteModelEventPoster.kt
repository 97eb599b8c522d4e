/*
 * Posts the activity's modelPosition as an Int on the delete-one-item event bus channel each time
 * it is invoked.
 */
package com.altetra.modelmodule.ui

import com.jeremyliao.liveeventbus.LiveEventBus

internal class DeleteModelEventPoster(private val activity: ModelPreviewActivity) : () -> Unit {
    override fun invoke() {
        LiveEventBus.get("EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java).post(activity.modelPosition)
    }
}
