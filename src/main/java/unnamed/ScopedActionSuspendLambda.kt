/*
 * Ignores its receiver, builds an EditorState from the captured values and returns what
 * AppUtils2.withContextSuspend yields for it on scope.
 */
package unnamed

class ScopedActionSuspendLambda(
    val scope: k02,
    val source: d08,
    val isPrimary: Boolean,
    val isForced: Boolean,
    val action: ml3,
) : suspend (t02) -> Any? {

    override suspend fun invoke(receiver: t02): Any? {

        val block = EditorState(source, isPrimary, isForced, action, null)

        return AppUtils2.withContextSuspend(scope, block)
    }
}
