/*
 * Empty zero-argument callback; invoking it does nothing and returns.
 */
package com.altetra.modelmodule.ui

// 空回调
object StartTakeNoOp1 : () -> Unit {
    override fun invoke() {}
}
