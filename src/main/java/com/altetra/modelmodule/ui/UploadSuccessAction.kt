/*
 * On upload success, this posts true to a named LiveEventBus channel, then closes the upload page.
 */
package com.altetra.modelmodule.ui

import com.jeremyliao.liveeventbus.LiveEventBus

internal class UploadSuccessAction(private val activity: AiNerfUploadActivity) : () -> Unit {

    override fun invoke() {
        LiveEventBus.get("EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT", Boolean::class.java).post(true)
        activity.finishCurrentActivity()
    }
}
