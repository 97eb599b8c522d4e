/*
 * Records the source count, releases text within the scope's context, and posts a change payload
 * only when editing.
 */
package unnamed

internal suspend fun ScopedEmitBlock(
    sender: IntHolder,
    service: ServiceHost,
    scope: EntryCounter,
    text: Any?,
    isEditing: Boolean,
) {
    sender.value = service.countSource().count()
    // A closed scope throws IllegalStateException here, after the count has already been written.
    check(!scope.closed.get()) { "This scope has already been closed." }
    runScoped(scope.context) { scope.release(text) }
    // A null text is posted with hash 0.
    if (isEditing) service.changes.post(Payload(text, text?.hashCode() ?: 0, sender.value))
}
