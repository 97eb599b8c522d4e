/*
 * Runs one of many small jobs chosen by a byte kind, so a single Runnable class can be posted for
 * many unrelated targets. run() casts target to the type its kind expects and does that job, such
 * as recreating an activity, rechecking semantics or content-capture state, draining a log queue
 * into a file, counting down, unregistering a receiver or cancelling a scope. Both fields are
 * final, so each instance does the same job every time it runs. Any Throwable a job throws,
 * checked or not, leaves run() as is through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); values 0 to 27 have their own case, and every other byte value,
     * negative ones included, goes to the default WindowState case.
     */
    public final byte kind;
    /**
     * Cast in run() to the type the kind needs; a mismatched pair fails with ClassCastException,
     * which leaves run() like any other throw.
     */
    public final Object target;

    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // One try spans every case, so any Throwable, including checked ones from reflection or
        // file writing, reaches sneakyThrow.
        try {
            final Object target = this.target;
            switch (kind) {
                case 0:
                    ((DeferredAction) target).perform();
                    return;
                case 1: {
                    Activity activity = (Activity) target;
                    // Nothing is done for an activity that is already finishing.
                    if (activity.isFinishing()) return;
                    Handler handler = ActivityRecreator.mainHandler;
                    Method relaunchMethod = ActivityRecreator.relaunchMethod;
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // From API 28 on, the plain recreate() is used with no reflection.
                    if (sdkVersion >= 28) {
                        activity.recreate();
                        return;
                    }
                    // The reflective path needs relaunchMethod only on API 26 and 27, and on every
                    // level below 28 needs stopMethod or legacyStopMethod; otherwise the plain
                    // recreate() at the end runs.
                    if ((sdkVersion != 26 && sdkVersion != 27 || relaunchMethod != null)
                            && (ActivityRecreator.stopMethod != null || ActivityRecreator.legacyStopMethod != null)) {
                        try {
                            // token and activityThread are read from the activity through
                            // reflection; a null in either skips to the plain recreate() at the
                            // end.
                            Object token = ActivityRecreator.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = ActivityRecreator.activityThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // The callbacks are registered before the relaunch or recreate
                                    // call, and a BoundRunnable of kind 1 holding them and the
                                    // token is queued on the main handler first.
                                    RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new BoundRunnable(callbacks, token, (byte) 1));
                                    boolean isApi26or27 = sdkVersion == 26 || sdkVersion == 27;
                                    try {
                                        if (isApi26or27) {
                                            // On API 26 and 27 the activity is relaunched through
                                            // relaunchMethod on the activity thread object with
                                            // the token and fixed other arguments; below 26
                                            // recreate() is called instead.
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Posted in finally, so the PairedRunnable of kind 2 for
                                        // the application and callbacks is queued even when the
                                        // call above throws.
                                        handler.post(new PairedRunnable(application, callbacks, (byte) 2));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable e) {
                            // Proceed to normal recreate
                        }
                    }
                    // Reached on API 26 or 27 without relaunchMethod, when neither stop method
                    // exists, on a null token or thread, or after any Throwable in the reflective
                    // path.
                    activity.recreate();
                    return;
                }
                case 2: {
                    SemanticsAccessibilityDelegate owner = (SemanticsAccessibilityDelegate) target;
                    // Layout is forced before semantics are checked, each step in its own trace
                    // section that is closed even on a throw.
                    Trace.beginSection("Compose:semantics:measureAndLayout");
                    try {
                        owner.view.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                    try {
                        owner.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // Cleared only after both steps return, so a throw leaves the flag set.
                    owner.semanticsCheckScheduled = false;
                    return;
                }
                case 3: {
                    ContentCaptureTracker changeChecker = (ContentCaptureTracker) target;
                    boolean d = changeChecker.isEnabled();
                    ComposeOwnerView owner = changeChecker.view;
                    // When tracking is disabled nothing runs, and checkScheduled keeps its value.
                    if (d) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            owner.measureAndLayout(true);
                            PackedIntSet set = changeChecker.previousIds;
                            int[] elements = set.elements;
                            long[] metadata = set.metadata;
                            // length is the index of the last metadata word scanned; with fewer
                            // than two words the scan is skipped.
                            int length = metadata.length - 2;
                            if (length >= 0) {
                                int i = 0;
                                while (true) {
                                    long word = metadata[i];
                                    // Words failing this mask test are passed over without reading
                                    // their bytes.
                                    if (((((~word) << 7) & word) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                        // 8 for each word before the last and 7 for the last: with
                                        // length 3, i = 1 gives ~(-2) = 1, shifted to 0, so 8; i =
                                        // 3 gives ~0 = -1, shifted to 1, so 7.
                                        int bitCount = 8 - ((~(i - length)) >>> 31);
                                        for (int j = 0; j < bitCount; j++) {
                                            // A metadata byte below 0x80 marks an occupied slot
                                            if ((255 & word) < 128) {
                                                // Slot j of word i maps to element 8 * i + j; word
                                                // 2, slot 5 is element 21.
                                                int viewId = elements[(i << 3) + j];
                                                // Each id from the previous pass that is no longer
                                                // among the current semantics nodes queues a
                                                // VIEW_DISAPPEAR event and signals eventSignal.
                                                if (!changeChecker.currentSemanticsNodes().contains(viewId)) {
                                                    changeChecker.pendingEvents.add(new ContentCaptureEvent(viewId, changeChecker.timestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                    changeChecker.eventSignal.offer(KotlinUnit.INSTANCE);
                                                }
                                            }
                                            // Moves the next metadata byte into the low eight
                                            // bits.
                                            word >>= 8;
                                        }
                                        // Only the last word has bitCount 7, so this ends the scan
                                        // there.
                                        if (bitCount != 8) break;
                                    }
                                    if (i == length) break;
                                    i++;
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                // After disappearances, appear events are found by comparing the
                                // current root with previousRoot.
                                changeChecker.sendAppearEvents(owner.getSemanticsOwner().rootNode(), changeChecker.previousRoot);
                            } finally {
                                Trace.endSection();
                            }
                            // The snapshot is replaced only after both comparisons, so the next
                            // run compares against this pass; pending events are then flushed and
                            // the flag cleared.
                            changeChecker.refreshSnapshot(changeChecker.currentSemanticsNodes());
                            changeChecker.flushPendingEvents();
                            changeChecker.checkScheduled = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                }
                case 4: {
                    // A null action mode means there is nothing to finish.
                    ActionMode actionMode = ((ActionModeHolder) target).actionMode;
                    if (actionMode != null) actionMode.finish();
                    return;
                }
                case 5: {
                    FileLogSink sink = (FileLogSink) target;
                    try {
                        while (true) {
                            // Once accepting is false, the loop keeps draining and returns only
                            // when the queue is empty; the emptiness check holds the queue lock.
                            if (!sink.accepting.get()) {
                                boolean isEmpty;
                                LogQueue dq = sink.pending;
                                synchronized (dq.lock) {
                                    isEmpty = ((ArrayDeque) dq.entries).isEmpty();
                                }
                                if (isEmpty) return;
                            }
                            QueuedItem record;
                            try {
                                // An interrupt while taking, or a null record, restarts the loop
                                // so the accepting and empty checks run again.
                                record = sink.pending.take();
                            } catch (InterruptedException e_int) {
                                continue;
                            }
                            if (record == null) continue;

                            long droppedCount;
                            LogQueue queue = sink.pending;
                            // The dropped count is read and reset under one lock, so each drop is
                            // reported once; three drops give one notice for 3, written before the
                            // record just taken.
                            synchronized (queue.lock) {
                                droppedCount = queue.droppedCount;
                                queue.droppedCount = 0L;
                            }
                            if (droppedCount > 0) {
                                RecordsListHolder crashDroppedRecords = sink.buildDroppedRecordsNotice(droppedCount);
                                try {
                                    // Write failures go to reportError and the loop moves on to
                                    // the next record.
                                    sink.logDirectory.writeEntry(crashDroppedRecords);
                                } catch (Exception e) {
                                    sink.reportError(e);
                                }
                            }

                            if (record instanceof EntryItem) {
                                RecordsListHolder record2 = ((EntryItem) record).entry;
                                try {
                                    sink.logDirectory.writeEntry(record2);
                                } catch (Exception e5) {
                                    sink.reportError(e5);
                                }
                            } else if (record instanceof SnapshotItem) {
                                SnapshotItem reloadSentinel = (SnapshotItem) record;
                                sink.runSnapshot(reloadSentinel.payload);
                            } else {
                                // Any other item type stops the drain; the finally still closes
                                // the file, and the exception leaves run() through sneakyThrow.
                                throw new FailureException((byte) 8);
                            }
                        }
                    } finally {
                        // The loop ends only by return or throw, so control never falls into case
                        // 6 and the file is closed either way; close errors are ignored.
                        RotatingLogFile rotatingLogFile = sink.logDirectory;
                        try {
                            rotatingLogFile.close();
                        } catch (Throwable e_close) {}
                    }
                }
                case 6: {
                    PendingCounter counter = (PendingCounter) target;
                    // Cancelled counters ignore the call; the count is changed and checked under
                    // the lock, whose nested use below is reentrant.
                    synchronized (counter.lock) {
                        if (!counter.cancelled) {
                            counter.remaining--;
                            // Reaching exactly zero completes the counter; going below zero
                            // records an IllegalStateException as failure instead, as a fourth
                            // call on a count of 3 would.
                            if (counter.remaining <= 0) {
                                if (counter.remaining < 0) {
                                    IllegalStateException ex = new IllegalStateException();
                                    synchronized (counter.lock) { counter.failure = ex; }
                                } else {
                                    counter.complete();
                                }
                            }
                        }
                    }
                    return;
                }
                case 7: {
                    FlagHolder2 remover = (FlagHolder2) target;
                    ((Context) remover.context).unregisterReceiver((RegisteredReceiver) remover.receiver);
                    return;
                }
                case 8: {
                    RegisteredReceiver receiver = (RegisteredReceiver) target;
                    // Dispatches only while the receiver's state is active.
                    if (receiver.state.active) {
                        receiver.owner.controller.dispatch(3, false);
                    }
                    return;
                }
                case 9:
                    ((ScheduledTask) target).fire();
                    return;
                case 10:
                    // Kinds 10 and 12 both cancel a held scope with a null cause, from different
                    // holder types.
                    AppUtils.cancelScope(((TaskHolder) target).scope, null);
                    return;
                case 11: {
                    ThreadBoundExecutor mainThreadExecutor = (ThreadBoundExecutor) target;
                    // Finishes only when run on the executor's owner thread; on any other thread
                    // nothing happens.
                    if (Thread.currentThread() == mainThreadExecutor.ownerThread) {
                        mainThreadExecutor.finish(-1, new TaggedCallback((byte) 11));
                    }
                    return;
                }
                case 12:
                    AppUtils.cancelScope(((ScopeOwner) target).scope, null);
                    return;
                case 13: {
                    ClockSource multiClock = (ClockSource) target;
                    CardKt.runSync(new CoroutineBlock(multiClock, null, (byte) 4));
                    return;
                }
                case 14:
                    // Raises the current thread's priority (on Android lower values are favoured)
                    // before running the target, and leaves it raised afterwards.
                    android.os.Process.setThreadPriority(-3);
                    ((Runnable) target).run();
                    return;
                case 15: {
                    RequestRef transformColor = (RequestRef) target;
                    ProcessingRequest request = (ProcessingRequest) ((AppSessionManager) transformColor.session).currentRequest;
                    // Nothing happens when the session has no current request.
                    if (request != null) {
                        CameraLog.debug("ProcessingRequest", "onCaptureStarted: request ID = " + request.requestId);
                        CaptureCallback callback = request.callback;
                        // Must run on the main thread; started is set at most once and never on an
                        // aborted callback.
                        SubscriptionUtils.assertMainThread();
                        if (!callback.aborted && !callback.started) {
                            callback.started = true;
                        }
                    }
                    return;
                }
                case 16:
                    OneShotAction iconLoad = (OneShotAction) target;
                    Runnable runnable = iconLoad.pending;
                    // Runs the pending action once; it is cleared only after run returns, so a
                    // throw leaves it set.
                    if (runnable != null) {
                        runnable.run();
                        iconLoad.pending = null;
                    }
                    return;
                case 17:
                    RefreshController.refresh((RefreshController) target);
                    return;
                case 18: {
                    SelectorLauncher navigator = (SelectorLauncher) target;
                    // Both selector launcher kinds report the same LaunchError to their callback.
                    navigator.callback().onError(new LaunchError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte) 3));
                    return;
                }
                case 19: {
                    CreateSelectorLauncher navigator2 = (CreateSelectorLauncher) target;
                    navigator2.callback().onError(new LaunchError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte) 3));
                    return;
                }
                case 20: {
                    EventDispatcher callbackWrapper = (EventDispatcher) target;
                    // Sends event 1028 stamped with a fresh event time, then flushes the
                    // listeners.
                    callbackWrapper.sendEvent(callbackWrapper.newEventTime(), 1028, new Unreachable((byte) 29));
                    callbackWrapper.listeners.flush();
                    return;
                }
                case 21: {
                    BitmapExtractor bitmapExtractor = (BitmapExtractor) target;
                    // After at least 300000 ms, marks the render state for refresh and restarts
                    // the count; below that nothing changes.
                    if (bitmapExtractor.elapsedMs >= 300000) {
                        ((RenderState) bitmapExtractor.stateRef.value).refreshPending = true;
                        bitmapExtractor.elapsedMs = 0L;
                    }
                    return;
                }
                case 22: {
                    Action2 action = (Action2) ((ValueHolder) target).value;
                    // The held value is invoked only when non-null.
                    if (action != null) action.invoke();
                    return;
                }
                case 23: {
                    TransitionGroup fragmentStore = (TransitionGroup) target;
                    if (FragmentLogging.isLoggable(2)) {
                        Log.v("FragmentManager", "Transition for all operations has completed");
                    }
                    ArrayList fragmentOps = fragmentStore.operations;
                    // Each operation's listener is told, in list order, that this group has
                    // completed.
                    int size = fragmentOps.size();
                    for (int i = 0; i < size; i++) {
                        ((CompletionListener) ((OperationEntry) fragmentOps.get(i)).listener).onComplete(fragmentStore);
                    }
                    return;
                }
                case 24:
                    ((ReleasableResource) target).close();
                    return;
                case 25:
                    LayoutTracker layoutTracker = (LayoutTracker) target;
                    // The flag is set before update() is called, as in the default case.
                    layoutTracker.invalidated = true;
                    layoutTracker.update();
                    return;
                case 26:
                    ((PendingUpdater) target).apply();
                    return;
                case 27:
                    ((SyncController) target).signal.release();
                    return;
                default:
                    // Every kind not handled above lands here and treats target as a WindowState.
                    WindowState windowInfo = (WindowState) target;
                    windowInfo.dirty = true;
                    windowInfo.update();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions from callees without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown unchanged; the method never
        // returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
