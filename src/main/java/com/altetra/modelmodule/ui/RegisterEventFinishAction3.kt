/*
 * Closes the upload activity through finishCurrentActivity when invoked.
 */
package com.altetra.modelmodule.ui

internal class RegisterEventFinishAction3(private val activity: ModelUploadActivity) : () -> Unit {
    override fun invoke() {
        activity.finishCurrentActivity()
    }
}
