/*
 * Resolves a connection id for pageKey and, if the current database state passes filter and
 * pageKey matches the session manager's active connection, passes a PendingLoad to db.update and,
 * as the flags ask, opens the export page and refreshes. The first invokeSuspend may suspend
 * inside resolveId; the resumed call continues from the resolved value, so everything after it
 * runs only once the id is known.
 */
package unnamed

class ModelPageLoader(
    val source: CameraPresenceSource,
    val pageKey: Config2?,
    val filter: ModelKey,
    val exportPage: Boolean,
    val refresh: Boolean,
    val options: ModelCategory,
    val reload: Boolean,
    completion: Continuation2<Any?>?,
) : SuspendLambda2(2, completion), BinaryFunction {
    var started: Boolean = false

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> =
        ModelPageLoader(source, pageKey, filter, exportPage, refresh, options, reload, completion as Continuation2<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope2, p2 as Continuation2<*>) as ModelPageLoader).invokeSuspend(KotlinUnit)

    override fun invokeSuspend(result: Any?): Any? {
        val resolved: Any?
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
            resolved = result
        } else {
            ResultUtils.throwOnFailure(result)
            started = true
            resolved = source.resolveId(pageKey, this as Continuation2<String>)
            if (resolved === SuspendMarker.COROUTINE_SUSPENDED) return resolved
        }
        val connectionId = resolved as String?
        val db = source.database as TaggedHolder
        val sourceTokens = source
        val session = db.getCurrentValue() as ModelWebUiState
        // A state rejected by filter ends the work before any comparison or update.
        if (!filter.matches(session)) return KotlinUnit
        val activeConn = ((sourceTokens.observers as KeyHandle).owner as SessionManager).sessionFlow.state.value as Config2?
        val isActive = if (pageKey != null && activeConn != null) {
            // With positive serials on both sides those decide; otherwise the trimmed labels do.
            if (pageKey.serial > 0L && activeConn.serial > 0L) {
                pageKey.serial == activeConn.serial && pageKey.variant() == activeConn.variant()
            } else {
                // Example: serials 0 and 7 with equal variants fall here, so labels " Home " and
                // "Home" are trimmed before going to sameText.
                pageKey.variant() == activeConn.variant() &&
                    IntParser.sameText(Texts.trim(pageKey.label).toString(), Texts.trim(activeConn.label).toString())
            }
        } else {
            // If either side is null, they match only when both are null.
            pageKey == activeConn
        }
        if (isActive && db.getCurrentValue().isReady()) {
            db.update(PendingLoad(connectionId, options, reload, refresh))
            if (exportPage) PageActions.open(sourceTokens.latestData as AnalyticsTracker, "ExportModelPage", null, null, 6)
            // Reads the current value again after update instead of reusing session.
            if (refresh) sourceTokens.refreshWith(db.getCurrentValue().model)
        }
        return KotlinUnit
    }
}
