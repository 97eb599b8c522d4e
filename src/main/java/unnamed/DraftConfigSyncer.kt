/*
 * Commits the local snapshot as a session, runs a draft config check inside it, logs any non-true
 * result, then cleans up and emits the cleanup state.
 */
package unnamed

class DraftConfigSyncer(
    private val dependencies: AppSessionManager,
    private val localConfig: UploadSetupSessionSnapshot,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val session = dependencies.dao.commitActiveSession(localConfig) ?: return

        // A missing result counts as a failed sync
        if (dependencies.dao.runWithSession(
                session,
                DraftConfigCheck(
                    dependencies,
                    null,
                )
            ) != true
        ) {
            Logger2.log(
                5,
                "feature.scan", "legacy draft config sync failed ${session.manifest}"
            )
        }
        // This also runs after a failed check; only a null commit at the start skips cleanup.
        dependencies.dao.cleanupSession(session)
        dependencies.store.emitValue(TaskState.Cleanup)
    }

}
