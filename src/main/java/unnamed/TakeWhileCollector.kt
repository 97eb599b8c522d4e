/*
 * Collects a flow until the predicate first returns true, then stores that value in the shared ref
 * and throws AbortCollection tagged with this collector to stop the upstream.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class TakeWhileCollector<T>(private val previousDependency: suspend (T) -> Boolean, private val branchSequence: Ref.ObjectRef<Any?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val keepTaking = previousDependency(value)
        if (keepTaking) {
            branchSequence.element = value
            throw AbortCollection(this@TakeWhileCollector)
        }
    }
}
