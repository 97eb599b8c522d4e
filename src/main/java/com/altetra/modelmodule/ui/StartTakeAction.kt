/*
 * A singleton that fits any () -> Unit callback slot, and its invoke body runs no statements.
 */
package com.altetra.modelmodule.ui

object StartTakeAction : () -> Unit {
    override fun invoke() {

    }
}
