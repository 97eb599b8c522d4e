/*
 * Empty zero-argument callback; calling invoke has no effect at all.
 */
package com.altetra.modelmodule.ui

// 空回调
object InitViewNoOp3b : () -> Unit {
    override fun invoke() {}
}
