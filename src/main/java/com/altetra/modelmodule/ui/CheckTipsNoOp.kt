/*
 * Provides do-nothing callbacks: a private lambda and an object whose invoke is empty.
 */
package com.altetra.modelmodule.ui

private val checkTipsLogic: () -> Unit = {}

// 空回调
object CheckTipsNoOp : () -> Unit {
    override fun invoke() {}
}
