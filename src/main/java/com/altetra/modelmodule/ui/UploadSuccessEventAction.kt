/*
 * Invoking this object posts true on the upload-success LiveEventBus channel, which notifies its
 * observers.
 */
package com.altetra.modelmodule.ui

import com.jeremyliao.liveeventbus.LiveEventBus

internal object UploadSuccessEventAction : () -> Unit by {
    LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).post(true)
}
