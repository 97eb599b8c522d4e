/*
 * Runs one of 27 small coroutine bodies, chosen by taskId, against a single captured target.
 * create copies the instance onto a new continuation and keeps taskId and target. invoke casts its
 * first argument, calls create, and runs invokeSuspend on that copy with i0a.a; it returns either
 * the body's value or i0a.a. invokeSuspend casts target to the type its branch expects, so taskId
 * and target must be paired the way create pairs them. The longest branches archive app logs into
 * a shareable file (0) and swap and start a camera graph before setting up its surfaces (24).
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Trace;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.jalsalix.app.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

// Suspend lambda shared by several call sites: taskId selects the body, target is the captured value.
public final class CoroutineTask extends cf9 implements am3 {

    /**
     * Branch selector for create, invoke and invokeSuspend; the cases cover 0 to 25, and every
     * other value takes the default branch, which create rebuilds as 26.
     */
    public final byte taskId;
    /**
     * Each branch casts this to its own type, so a target of the wrong type for its taskId fails
     * with ClassCastException when that branch runs.
     */
    public final Object target;

    /**
     * Both constructors store the same two fields and pass 2 and the continuation to cf9; they
     * differ only in argument order, and create uses the other form except in cases 9 and 24.
     */
    public CoroutineTask(dz1 continuation, Object target, byte taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.target = target;
    }

    public CoroutineTask(Object target, dz1 continuation, byte taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Builds the copy that invoke runs: same target and taskId, new continuation, with obj ignored
     * in every branch. Example: an instance with taskId 40 yields a copy with taskId 26, which
     * still takes the default body.
     */
    @Override
    public final dz1 create(Object obj, dz1 continuation) {
        dz1 obj2;
        byte b = this.taskId;
        Object obj3 = this.target;
        switch (b) {
            case 0:
                return new CoroutineTask((Context) obj3, continuation, (byte) 0);
            case 1:
                return new CoroutineTask((BackgroundJob) obj3, continuation, (byte) 1);
            case 2:
                return new CoroutineTask((at9) obj3, continuation, (byte) 2);
            case 3:
                return new CoroutineTask((g31) obj3, continuation, (byte) 3);
            case 4:
                return new CoroutineTask((VideoRecording) obj3, continuation, (byte) 4);
            case 5:
                return new CoroutineTask((PreviewDrawable) obj3, continuation, (byte) 5);
            case 6:
                return new CoroutineTask((ImageView) obj3, continuation, (byte) 6);
            case 7:
                return new CoroutineTask((ExportResponse) obj3, continuation, (byte) 7);
            case 8:
                return new CoroutineTask((CacheHolder) obj3, continuation, (byte) 8);
            case 9:
                return new CoroutineTask(continuation, (SessionHolder) obj3, (byte) 9);
            case 10:
                return new CoroutineTask((em2) obj3, continuation, (byte) 10);
            case 11:
                return new CoroutineTask((List) obj3, continuation, (byte) 11);
            case 12:
                return new CoroutineTask((qb3) obj3, continuation, (byte) 12);
            case 13:
                return new CoroutineTask((mv3) obj3, continuation, (byte) 13);
            case 14:
                return new CoroutineTask((WebViewCallbacks) obj3, continuation, (byte) 14);
            case 15:
                obj2 = new CoroutineTask((LocalUploadStore) obj3, continuation, (byte) 15);
                break;
            case 16:
                obj2 = new CoroutineTask((ml3) obj3, continuation, (byte) 16);
                break;
            case 17:
                obj2 = new CoroutineTask((RepositoryImpl) obj3, continuation, (byte) 17);
                break;
            case 18:
                return new CoroutineTask((ValueHolder) obj3, continuation, (byte) 18);
            case 19:
                return new CoroutineTask((le8) obj3, continuation, (byte) 19);
            case 20:
                return new CoroutineTask((SessionResult) obj3, continuation, (byte) 20);
            case 21:
                return new CoroutineTask((SubscriptionViewModel) obj3, continuation, (byte) 21);
            case 22:
                return new CoroutineTask((kl3) obj3, continuation, (byte) 22);
            case 23:
                return new CoroutineTask((ExportJob) obj3, continuation, (byte) 23);
            case 24:
                obj2 = new CoroutineTask(continuation, (g7a) obj3, (byte) 24);
                break;
            case 25:
                return new CoroutineTask((ControllerOwner) obj3, continuation, (byte) 25);
            default:
                return new CoroutineTask((DelegateHolder) obj3, continuation, (byte) 26);
        }
        // Reached only by cases 15, 16, 17 and 24, which assign obj2 and break instead of
        // returning.
        return obj2;
    }

    /**
     * obj must be a t02 (an i0a for case 18, a SessionResult for case 20) or the cast throws, even
     * though create then ignores it. Cases 0, 6, 7, 10, 11, 15, 17, 20 and 23 return what the body
     * returns; all others drop it and return i0a.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.taskId;
        i0a unit = i0a.a;
        switch (b) {
            case 0:
                return ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
            case 1:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
            case 7:
                return ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
            case 8:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
            case 11:
                return ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
            case 12:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 15:
                return ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
            case 16:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                return ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
            case 18:
                ((CoroutineTask) create((i0a) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 19:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 20:
                return ((CoroutineTask) create((SessionResult) obj, (dz1) obj2)).invokeSuspend(unit);
            case 21:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 22:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 23:
                return ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
            case 24:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            case 25:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((CoroutineTask) create((t02) obj, (dz1) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Every branch hands o to ea7.c0 before touching target; most then return i0a.a, some return a
     * computed value, and cases 5 and 24 can return null on their failure paths.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        byte b = this.taskId;
        switch (b) {
            case 0: {
                ea7.c0(o);
                AppLogExporter exporter = AppLogExporter.INSTANCE;
                Context applicationContext = ((Context) this.target).getApplicationContext();
                // Stays AppLogExportEmpty unless an archive is finished (Success) or an error is
                // recorded (Failure); an empty snapshot or a zero from LogArchiver.write keeps it.
                Object result = AppLogExportEmpty.INSTANCE;
                // app-log-exports holds finished archives and app-log-export-staging holds per-run
                // snapshots, both under the application cache directory.
                File exportDir = w73.m0(applicationContext.getCacheDir(), "app-log-exports");
                File stagingDir = w73.m0(applicationContext.getCacheDir(), "app-log-export-staging");
                ls7 settings = AppLogExportFiles.SETTINGS;
                // Locale.US keeps the formatted digits ASCII whatever the device language; the
                // stamp uses the default time zone, includes milliseconds, and names both the
                // snapshot folder and, through uniqueArchiveName, the archive.
                DateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS", Locale.US);
                format.setTimeZone(TimeZone.getDefault());
                String timestamp = format.format(new Date());
                File snapshotDir = w73.m0(stagingDir, "snapshot-".concat(timestamp));
                // Files that are removed again when the export fails part-way.
                File pendingTemp = null;
                // Set only after the rename; while uriCreated is false the error handlers delete
                // this archive, and once the uri exists it is kept.
                File createdArchive = null;
                // Holds the temp archive when the writer returned 0, so that only the shared
                // cleanup after the try deletes it.
                File emptyTemp = null;
                boolean uriCreated = false;
                // Cleared only for a timeout or interruption, and the snapshot folder is then left
                // on disk.
                boolean cleanUpSnapshot = true;
                try {
                    // Each break export skips to the shared cleanup below the try, which deletes
                    // emptyTemp if set and the snapshot folder, then returns result.
                    export: {
                        AppLogExportFiles.ensureDirectory(exportDir);
                        AppLogExportFiles.resetDirectory(stagingDir);
                        LogSnapshotter snapshotter = LogSnapshotter.INSTANCE;
                        SnapshotResult snapshot = LogSnapshotter.snapshot(snapshotDir);
                        List files;
                        // Collected supplies the files; Empty exits with the Empty result;
                        // Unsupported falls back to copying logs; Failed records a failure; any
                        // other result type throws hq1, which the Throwable handler turns into a
                        // failure.
                        if (snapshot instanceof SnapshotCollected) {
                            files = ((SnapshotCollected) snapshot).files;
                        } else {
                            if (snapshot.equals(SnapshotEmpty.INSTANCE)) {
                                break export;
                            }
                            if (!snapshot.equals(SnapshotUnsupported.INSTANCE)) {
                                if (!(snapshot instanceof SnapshotFailed)) {
                                    throw new hq1((byte) 8);
                                }
                                Throwable error = ((SnapshotFailed) snapshot).error;
                                // After a timeout or interruption the staged snapshot is left in place.
                                if (error instanceof TimeoutException || error instanceof InterruptedException) {
                                    cleanUpSnapshot = false;
                                }
                                result = new AppLogExportFailure(error);
                                if (cleanUpSnapshot) {
                                    break export;
                                }
                                // Returns before the shared cleanup, so this run's snapshot folder
                                // stays in staging.
                                return result;
                            }
                            // Fallback for an unsupported snapshot: files under
                            // noBackupFilesDir/logs are copied into snapshotDir through
                            // LogFileFilter, and the returned list is archived as if it had been
                            // collected.
                            File logsDir = w73.m0(applicationContext.getNoBackupFilesDir(), "logs");
                            files = new LogDirectory(logsDir).copyInto(snapshotDir, new LogFileFilter((byte) 29));
                        }
                        // No files means no archive and the Empty result.
                        if (files.isEmpty()) {
                            break export;
                        }
                        AppLogExportFiles.pruneOldExports(exportDir);
                        String archiveName = AppLogExportFiles.uniqueArchiveName(exportDir, timestamp);
                        File archive = w73.m0(exportDir, archiveName);
                        // Writing goes to the name plus .tmp and is renamed to the final name only
                        // afterwards, so a failed write leaves just the temp file, which
                        // pendingTemp marks for deletion.
                        File tempArchive = w73.m0(exportDir, archiveName.concat(".tmp"));
                        pendingTemp = tempArchive;
                        // A return of 0 keeps the Empty result; moving the file from pendingTemp
                        // to emptyTemp keeps the error handlers off it and lets the shared cleanup
                        // delete it.
                        if (LogArchiver.write(tempArchive, files) == 0) {
                            pendingTemp = null;
                            emptyTemp = tempArchive;
                            break export;
                        }
                        // A failed rename throws here while pendingTemp is still set, so the
                        // Throwable handler deletes the temp file and the result becomes
                        // AppLogExportFailure.
                        if (!tempArchive.renameTo(archive)) {
                            throw new IOException("Unable to finalize app log archive: " + archive.getAbsolutePath());
                        }
                        pendingTemp = null;
                        createdArchive = archive;
                        // The authority is the package name plus .app-log-file-provider and must
                        // match a declared FileProvider; if getUriForFile throws, uriCreated stays
                        // false and the handler deletes the finished archive.
                        Uri uri = FileProvider.getUriForFile(applicationContext,
                                applicationContext.getPackageName() + ".app-log-file-provider", archive);
                        uriCreated = true;
                        result = new AppLogExportSuccess(uri, archiveName);
                    }
                } catch (CancellationException e) {
                    // Cancellation gets the same file cleanup, including the snapshot folder, and
                    // is then rethrown rather than turned into a failure result.
                    if (pendingTemp != null) {
                        pendingTemp.delete();
                    }
                    if (!uriCreated && createdArchive != null) {
                        createdArchive.delete();
                    }
                    if (cleanUpSnapshot) {
                        w73.h0(snapshotDir);
                    }
                    throw e;
                } catch (Throwable e) {
                    result = new AppLogExportFailure(e);
                    if (pendingTemp != null) {
                        pendingTemp.delete();
                    }
                    if (!uriCreated && createdArchive != null) {
                        createdArchive.delete();
                    }
                    if (!cleanUpSnapshot) {
                        return result;
                    }
                }
                // Shared exit for normal completion, for every break export and for handled
                // errors.
                if (emptyTemp != null) {
                    emptyTemp.delete();
                }
                w73.h0(snapshotDir);
                return result;
            }
            case 1:
                ea7.c0(o);
                BackgroundJob.execute((BackgroundJob) this.target);
                return i0a.a;
            case 2:
                ea7.c0(o);
                ((at9) this.target).a();
                return i0a.a;
            case 3:
                ea7.c0(o);
                ((g31) this.target).b();
                return i0a.a;
            case 4:
                ea7.c0(o);
                ((VideoRecording) this.target).finish();
                return i0a.a;
            case 5: {
                ea7.c0(o);
                PreviewContent content = ((PreviewDrawable) this.target).content;
                // Passes only when content has at least one item and more than one frame, for
                // example 1 item and 2 frames; otherwise StateChecks.fail is called, and null is
                // returned if that call returns.
                if (!content.items().isEmpty() && content.frames.size() > 1) {
                    return i0a.a;
                }
                StateChecks.fail("Check failed.");
                return null;
            }
            case 6: {
                ea7.c0(o);
                // Loads the raw capture animation resource and returns the byte array that x48.Q
                // produces from the stream.
                InputStream stream = ((ImageView) this.target).getResources()
                        .openRawResource(R.raw.anim_capture_move_slowly_around);
                byte[] bytes;
                try {
                    bytes = x48.Q(stream);
                } catch (Throwable e) {
                    // Rethrowing inside try/finally runs jib.o with the error before the exception
                    // leaves; on success jib.o gets null instead.
                    try {
                        throw e;
                    } finally {
                        jib.o(stream, e);
                    }
                }
                jib.o(stream, null);
                return bytes;
            }
            case 7: {
                ea7.c0(o);
                // Keeps only entries whose path is an existing regular file, so missing paths and
                // directories are dropped; an empty files list gives an empty result.
                Collection collection = new ArrayList<>();
                for (Object item : ((ExportResponse) this.target).files) {
                    ExportFile exportFile = (ExportFile) item;
                    if (new File(exportFile.path).isFile()) {
                        collection.add(item);
                    }
                }
                return collection;
            }
            case 8:
                ea7.c0(o);
                ((CacheHolder) this.target).invalidate(true);
                return i0a.a;
            case 9: {
                ea7.c0(o);
                SessionHandle session = ((SessionHolder) this.target).session;
                if (session != null) {
                    session.close();
                }
                return i0a.a;
            }
            case 10: {
                ea7.c0(o);
                em2 cache = (em2) this.target;
                // All of the work happens while holding cache.h, and the branch returns at once
                // when m is false or n is true.
                synchronized (cache.h) {
                    if (!cache.m || cache.n) {
                        return i0a.a;
                    }
                    try {
                        // Lets the IOException handler compile around calls that declare no checked exceptions.
                        if (false) {
                            throw (IOException) null;
                        }
                        cache.C();
                    } catch (IOException e) {
                        // A failure from C() only sets o; the threshold step below still runs.
                        cache.o = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // J() runs once j reaches 2000 (2000 runs it, 1999 does not); if it
                        // throws, p is set and k is replaced with a new yp7 wrapping a new tn0.
                        if (cache.j >= 2000) {
                            cache.J();
                        }
                    } catch (IOException e) {
                        cache.p = true;
                        cache.k = new yp7(new tn0());
                    }
                }
                return i0a.a;
            }
            case 11: {
                ea7.c0(o);
                // Sums file lengths and clamps any negative value to 0; for example, 100 and 250
                // bytes give 350, and an empty list gives 0.
                long total = 0L;
                for (Object entry : (List) this.target) {
                    long length = ((FileEntry) entry).file.length();
                    if (length < 0L) {
                        length = 0L;
                    }
                    total += length;
                }
                return Long.valueOf(total);
            }
            case 12: {
                ea7.c0(o);
                // The clear is skipped when h is null, but the debug line is still logged whenever
                // swa.I returns true for the CXCP tag.
                b04 screenFlash = ((qb3) this.target).h;
                if (screenFlash != null) {
                    screenFlash.clear();
                }
                if (swa.I("CXCP")) {
                    Log.d("CXCP", "screenFlashPostCapture: ScreenFlash.clear() invoked");
                }
                return i0a.a;
            }
            case 13: {
                ea7.c0(o);
                mv3 node = (mv3) this.target;
                // b1(true) runs only while n is set; otherwise nothing happens.
                if (node.n) {
                    node.b1(true);
                }
                return i0a.a;
            }
            case 14:
                ea7.c0(o);
                ((WebViewCallbacks) this.target).callback.invoke();
                return i0a.a;
            case 15: {
                ea7.c0(o);
                LocalUploadStore store = (LocalUploadStore) this.target;
                // refresh runs before snapshot is read, and the snapshot is returned through
                // LocalUploadStore.wrap.
                store.refresh();
                return LocalUploadStore.wrap(store.snapshot());
            }
            case 16:
                ea7.c0(o);
                ((ml3) this.target).invoke(Boolean.FALSE);
                return i0a.a;
            case 17: {
                ea7.c0(o);
                RepositoryImpl repository = (RepositoryImpl) this.target;
                // Stores the new value in latest and returns that same object.
                return repository.latest = ValueFactory.create(repository.first, repository.second);
            }
            case 18:
                ea7.c0(o);
                ((ValueHolder) this.target).value = null;
                return i0a.a;
            case 19: {
                ea7.c0(o);
                le8 sessionConfig = (le8) this.target;
                // Both the config and its f listener may be null; the listener receives the config
                // itself.
                if (sessionConfig != null) {
                    je8 listener = sessionConfig.f;
                    if (listener != null) {
                        listener.a(sessionConfig);
                    }
                }
                return i0a.a;
            }
            case 20:
                ea7.c0(o);
                // Returns the captured result unchanged.
                return (SessionResult) this.target;
            case 21:
                ea7.c0(o);
                ((SubscriptionViewModel) this.target).onAction(SubscriptionAction.INSTANCE);
                return i0a.a;
            case 22:
                ea7.c0(o);
                ((kl3) this.target).invoke();
                return i0a.a;
            case 23:
                ea7.c0(o);
                return e08.y((ExportJob) this.target);
            case 24: {
                ea7.c0(o);
                g7a useCaseCamera = (g7a) this.target;
                // When h.b() is true, only a debug line is logged and the branch returns i0a.a
                // without touching the graph or the surfaces.
                if (useCaseCamera.h.b()) {
                    if (swa.I("CXCP")) {
                        Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                    }
                } else {
                    // graph comes from the first a() call and is the one started below; c.b and
                    // newGraph each take their own later a() call, and newGraph is what the state
                    // adapter records.
                    gz0 graph = useCaseCamera.a.a();
                    d8a graphConfig = useCaseCamera.a;
                    graphConfig.c.b = graphConfig.a();
                    m11 stateAdapter = graphConfig.b;
                    gz0 newGraph = graphConfig.a();
                    // Under stateAdapter.a, a state other than CLOSED is first reported as CLOSING
                    // and then CLOSED; after that, d and e are set, so the adapter ends CLOSED
                    // with newGraph however it started, and from CLOSED no states are reported.
                    synchronized (stateAdapter.a) {
                        if (swa.I("CXCP")) {
                            Log.d("CXCP", "Camera graph updated from " + stateAdapter.d + " to " + newGraph);
                        }
                        sz0 currentState = stateAdapter.e;
                        sz0 closed = sz0.CLOSED;
                        if (currentState != closed) {
                            stateAdapter.c(sz0.CLOSING, null);
                            stateAdapter.c(closed, null);
                        }
                        stateAdapter.d = newGraph;
                        stateAdapter.e = closed;
                    }
                    // If graph.o.b() is true, the graph is handed to ko1.b with the Cannot start
                    // text and the branch returns null, skipping listeners, controller and surface
                    // setup.
                    if (graph.o.b()) {
                        ko1.b(graph, " after calling close()", "Cannot start ");
                        return null;
                    }
                    // beginSection and endSection bracket the start on this thread, covering the
                    // listener calls and controller.e().
                    Trace.beginSection(graph + "#start");
                    Log.i("CXCP", "Starting " + graph);
                    mr3 listeners = graph.b;
                    Log.d("CXCP", listeners + " onGraphStarting");
                    // Listeners get rr3.c first through e.m, then each wr3 in d gets it in list
                    // order.
                    listeners.e.m(rr3.c);
                    for (wr3 listener : (List<wr3>) listeners.d) {
                        listener.a.b(listener.a(), rr3.c);
                    }
                    vv0 controller = graph.e;
                    // controller.e() is called while holding controller.q.
                    synchronized (controller.q) {
                        controller.e();
                    }
                    Trace.endSection();
                    // streamMap is read once here and passed into the setup job below.
                    Map streamMap = (Map) useCaseCamera.a.f.getValue();
                    ne8 sessionAdapter = (ne8) useCaseCamera.j.getValue();
                    le8 sessionConfig;
                    // A session config is taken only when the ke8 state's c() is true; otherwise
                    // the surface search is skipped.
                    if (((ke8) sessionAdapter.e.getValue()).c()) {
                        sessionConfig = (le8) sessionAdapter.f.getValue();
                    } else {
                        sessionConfig = null;
                    }
                    if (sessionConfig != null) {
                        List configured = Collections.unmodifiableList(sessionConfig.g.a);
                        Iterable surfaces = sessionConfig.b();
                        xg2 unconfiguredSurface = null;
                        // Finds the first surface from b() that is missing from g.a; the loop
                        // stops at that surface.
                        for (Object candidate : surfaces) {
                            if (!configured.contains((xg2) candidate)) {
                                unconfiguredSurface = (xg2) candidate;
                                break;
                            }
                        }
                        if (unconfiguredSurface != null) {
                            ux8 streamConfig = (ux8) tn1.X0(useCaseCamera.a.b(un1.b0(unconfiguredSurface)));
                        }
                    }
                    if (swa.I("CXCP")) {
                        Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
                    }
                    // The same c() check gates surface setup; when it is false, only an error is
                    // logged, and only if swa.J() is true.
                    if (((ke8) ((ne8) useCaseCamera.j.getValue()).e.getValue()).c()) {
                        i8a surfaceManager = (i8a) useCaseCamera.i.getValue();
                        ne8 adapter = (ne8) useCaseCamera.j.getValue();
                        ra4 setupJob;
                        // Under surfaceManager.e, setup requires f, i and h to be null; f is set
                        // once a launch succeeds, so a second call on the same manager throws
                        // Surfaces should only be set up once!.
                        synchronized (surfaceManager.e) {
                            if (surfaceManager.f != null) {
                                throw new IllegalStateException("Surfaces should only be set up once!");
                            }
                            if (surfaceManager.i != null) {
                                throw new IllegalStateException("Surfaces being setup after stopped!");
                            }
                            if (surfaceManager.h != null) {
                                throw new IllegalStateException("Check failed.");
                            }
                            List surfaceList = (List) adapter.g.getValue();
                            setup: {
                                try {
                                    e08.s(surfaceList);
                                } catch (wg2 wg) {
                                    if (swa.M()) {
                                        Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                                    }
                                    w84.L(surfaceManager.a.a, null, null, new y86(adapter, wg, null, (byte) 24), 3);
                                    setupJob = yw1.c(Boolean.FALSE);
                                    break setup;
                                }
                                // Otherwise w84.p starts the k5 job with the adapter, manager,
                                // surfaces, stream map and graph; u61 is attached for the surface
                                // list, and the job is stored in f inside the lock.
                                ah2 deferred = w84.p(surfaceManager.a.a, null,
                                        new k5(adapter, surfaceManager, surfaceList, streamMap, graph, null, (byte) 10), 3);
                                setupJob = deferred;
                                setupJob.invokeOnCompletion(new u61(surfaceList, (byte) 7));
                                surfaceManager.f = deferred;
                            }
                        }
                        // w48.n is attached outside the lock to whichever setupJob was chosen.
                        setupJob.invokeOnCompletion(w48.n);
                    } else if (swa.J()) {
                        Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
                    }
                }
                return i0a.a;
            }
            case 25: {
                ea7.c0(o);
                ControllerOwner owner = (ControllerOwner) this.target;
                ObserverRegistration registration = owner.registration;
                if (registration != null) {
                    mo4 lifecycle = registration.lifecycle;
                    // The job is cancelled first; then lifecycle.b receives the observer and
                    // afterwards the registration itself, each call made only when lifecycle is
                    // non-null.
                    registration.job.cancel(null);
                    jo3 observer = registration.observer;
                    if (observer != null && lifecycle != null) {
                        lifecycle.b(observer);
                    }
                    if (lifecycle != null) {
                        lifecycle.b(registration);
                    }
                }
                // Cleared even when already null, so a repeated run finds nothing and does
                // nothing.
                owner.registration = null;
                return i0a.a;
            }
            // Runs for taskId 26 and for any value outside 0 to 25, including negative bytes.
            default:
                ea7.c0(o);
                ((DeferredCall) ((DelegateHolder) this.target).delegate).invoke();
                return i0a.a;
        }
    }
}
