/*
 * Snapshot that stands for the global state. markInitialized advances the global snapshot.
 * Entering or leaving a nested snapshot, or applying this one, throws. Taking a nested or
 * read-only snapshot wraps the given observers in a task and runs it through
 * SnapshotKt.withNewGlobalSnapshot, then casts the result to the requested type.
 */
package unnamed;

public final class GlobalSnapshotImpl extends SnapshotBase {

    @Override
    public final void markInitialized() {
        SnapshotKt.advanceGlobalSnapshot();
    }

    @Override
    public final void leaveNested() {
        Lists.throwUnsupported();
        // Reached only if throwUnsupported returns. It makes sure the method never completes
        // normally.
        throw null;
    }

    @Override
    public final void enterNested() {
        Lists.throwUnsupported();
        throw null;
    }

    @Override
    public final WriteObserver apply() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final void dispose() {
        // Pinned state is released while holding SnapshotKt.lock, the same lock the rest of the
        // snapshot bookkeeping uses.
        synchronized (SnapshotKt.lock) {
            releasePinned();
        }
    }

    public GlobalSnapshotImpl(long id, SnapshotIdSet snapshotIdSet, SuspendFunction1 readObserver, SuspendFunction1 writeObserver) {
        super(id, snapshotIdSet, readObserver, writeObserver);
    }

    @Override
    public final SnapshotBase takeNestedSnapshot(SuspendFunction1 readObserver, SuspendFunction1 writeObserver) {
        NestedSnapshotTask nestedSnapshotTask = new NestedSnapshotTask(readObserver, writeObserver, (byte) 8);
        return (SnapshotBase) (SnapshotHandle) SnapshotKt.withNewGlobalSnapshot(new DelegateFunction(nestedSnapshotTask, (byte) 25));
    }

    @Override
    public final SnapshotHandle takeReadOnlySnapshot(SuspendFunction1 readObserver) {
        SnapshotScope snapshotScope = new SnapshotScope(readObserver, (byte) 0);
        return (ReadOnlySnapshot) (SnapshotHandle) SnapshotKt.withNewGlobalSnapshot(new DelegateFunction(snapshotScope, (byte) 25));
    }
}
