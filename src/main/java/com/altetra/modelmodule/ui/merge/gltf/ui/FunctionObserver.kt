/*
 * Adapts a Kotlin function into an Observer that passes each changed value to it, and treats two
 * adapters as equal when they wrap the same function.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {
    override fun onChanged(t: T?) = function(t)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * hashCode uses the same delegate so that it agrees with equals.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
