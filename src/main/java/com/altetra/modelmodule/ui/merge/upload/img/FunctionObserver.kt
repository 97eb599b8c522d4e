/*
 * Adapts a (T) -> Unit lambda into a LiveData Observer whose equality and hash come from the
 * wrapped function, so two wrappers of one lambda count as the same observer.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把 (T) -> Unit 当作 Observer 使用的桥接，按所包装的函数判等。
 */
class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can be equal, compared by delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
