/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package com.altetra.vipmodule.ui

private object GetProActivityGetProLambda : Function0<Unit> {
    override fun invoke() {}
}
