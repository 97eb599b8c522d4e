/*
 * Empty zero-argument callback; invoke does nothing and simply returns Unit.
 */
package com.altetra.modelmodule.ui

// 空回调
object CheckNerfFreeNoOp2 : () -> Unit {
    override fun invoke() {}
}
