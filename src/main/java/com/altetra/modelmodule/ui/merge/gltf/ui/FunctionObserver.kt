package com.altetra.modelmodule.ui.merge.gltf.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {
    override fun onChanged(t: T?) = function(t)
    override val functionDelegate: Function<*> get() = function
    /**
     * Equal to any observer that wraps the same function, so a fresh wrapper matches an existing
     * one.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
