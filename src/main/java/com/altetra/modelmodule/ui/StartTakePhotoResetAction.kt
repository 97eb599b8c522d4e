/*
 * Invoking this callback sets isTaking to false on the activity passed to its constructor.
 */
package com.altetra.modelmodule.ui

class StartTakePhotoResetAction(private val activity: ModelTakeShootActivity1) : () -> Unit {
    override fun invoke() {
        activity.isTaking = false
    }
}
