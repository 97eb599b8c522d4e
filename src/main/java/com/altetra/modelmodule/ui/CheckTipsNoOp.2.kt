package com.altetra.modelmodule.ui

// 空回调
object CheckTipsNoOp : () -> Unit {
    /**
     * Empty body, so invoking this callback has no effect.
     */
    override fun invoke() {}
}
