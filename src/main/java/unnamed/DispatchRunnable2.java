/*
 * A run() call switches on the kind byte, casts the stored target and argument to the types that
 * case expects and performs one action, so a kind that does not fit the stored objects throws
 * ClassCastException. The cases cover intent delivery, completing a TaskCompletionSource from a
 * call, forwarding media metrics events, releasing surfaces, detecting the network type, camera
 * processing callbacks and a shutdown step that releases a CountDownLatch. Nothing is stored
 * between runs beyond the three final fields.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.libpag.PAGFile;

// Runs one of several small tasks, picked by kind, on the two stored values.
public final class DispatchRunnable2 implements Runnable {
    /**
     * Picks the case in run(); values 0 to 28 have their own case and any other byte value,
     * negatives included, runs the shutdown step in default.
     */
    public final byte kind;
    /**
     * Object the chosen case acts on or reads from; its expected type depends on kind.
     */
    public final Object target;
    /**
     * Second object for the chosen case, mostly the value or callback handed to the target; cast
     * per kind.
     */
    public final Object argument;

    public DispatchRunnable2(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                ((IntentReceiver) obj2).onIntent((Intent) obj);
                return;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                // Any exception from a() reaches the task as a failure instead of escaping run(),
                // so the task is completed either way.
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            // A CancelledException maps to Cancelled.INSTANCE; any other throwable, even null, is
            // wrapped in a new Failure.
            case 2:
                ((ReadAction) obj2).invoke(((Throwable) obj) instanceof CancelledException ? Cancelled.INSTANCE : new Failure((Throwable) obj));
                return;
            case 3:
                ((CancellableJob) obj2).cancel((CoroutineContext3) obj);
                return;
            case 4:
                ValueSupplier valueSupplier = (ValueSupplier) obj2;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj;
                try {
                    taskCompletionSource2.setResult(valueSupplier.get());
                } catch (Exception e2) {
                    taskCompletionSource2.setException(e2);
                }
                return;
            case 5:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) obj2;
                // false tells the job scheduler not to reschedule the finished job.
                jobInfoSchedulerService.jobFinished((JobParameters) obj, false);
                return;
            case 6:
                RepositoryAdapter repositoryAdapter = (RepositoryAdapter) obj2;
                TaskHolder taskHolder = (TaskHolder) obj;
                Set set = new HashSet<>();
                if (repositoryAdapter != null) {
                    set.addAll((LinkedHashSet) repositoryAdapter.items);
                }
                ((HandlerHolder) taskHolder.handler).getClass();
                return;
            case 7:
                InputViewOwner inputViewOwner = (InputViewOwner) obj2;
                ValueListener valueListener = (ValueListener) obj;
                Snapshot snapshot = (Snapshot) ((ValueHolder) inputViewOwner.valueHolder).get();
                // No snapshot yet means no value, and the listener is simply not called.
                if (snapshot != null) {
                    valueListener.onValue(snapshot.value);
                    return;
                }
                return;
            case 8:
                InputViewOwner inputViewOwner2 = (InputViewOwner) obj2;
                Emitter emitter = (Emitter) obj;
                Snapshot snapshot2 = (Snapshot) ((ValueHolder) inputViewOwner2.valueHolder).get();
                // Unlike kind 7, an absent snapshot is reported to the emitter as an
                // IllegalStateException instead of being skipped.
                if (snapshot2 == null) {
                    emitter.onError(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    emitter.onSuccess(snapshot2.value);
                    return;
                }
            case 9:
                Map.Entry entry = (Map.Entry) obj2;
                // The entry's key is the listener; its value is not read here.
                Snapshot snapshot3 = (Snapshot) obj;
                ((ValueListener) entry.getKey()).onValue(snapshot3.value);
                return;
            // Kinds 10 to 14 each forward one android.media.metrics event of the matching type to
            // the reporter's recorder.
            case 10:
                ((MetricsReporter) obj2).recorder.reportTrackChangeEvent((TrackChangeEvent) obj);
                return;
            case 11:
                ((MetricsReporter) obj2).recorder.reportNetworkEvent((NetworkEvent) obj);
                return;
            case 12:
                ((MetricsReporter) obj2).recorder.reportPlaybackErrorEvent((PlaybackErrorEvent) obj);
                return;
            case 13:
                ((MetricsReporter) obj2).recorder.reportPlaybackMetrics((PlaybackMetrics) obj);
                return;
            case 14:
                ((MetricsReporter) obj2).recorder.reportPlaybackStateEvent((PlaybackStateEvent) obj);
                return;
            case 15:
                ((EventConsumer) obj2).accept((EventListenerSpec) obj);
                return;
            case 16:
                // Roles are reversed in this case: the argument responds to the target request.
                Request request = (Request) obj2;
                ((Responder) obj).respond(request);
                return;
            // The Surface is released first, then the SurfaceTexture.
            case 17:
                ((Surface) obj2).release();
                ((SurfaceTexture) obj).release();
                return;
            case 18:
                StatusCallback statusCallback = (StatusCallback) obj2;
                Context context = (Context) obj;
                // Subscribes a new TaskReceiver that holds the callback to connectivity-change
                // broadcasts on the given context.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new TaskReceiver(statusCallback, (byte) 2), intentFilter);
                return;
            case 19:
                TaskReceiver taskReceiver2 = (TaskReceiver) obj2;
                Context context2 = (Context) obj;
                // The callback that receives the result is read from the receiver's target field.
                StatusCallback statusCallback2 = (StatusCallback) taskReceiver2.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                // Map the active network to a type code; stays 0 when it cannot be read.
                int i = 0;
                // The labelled block lets each early exit skip the rest of the mapping while
                // keeping the code set so far.
                resolve:
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        // Without permission to read network state the code stays 0.
                        break resolve;
                    }
                    // No active network, or one that is not connected, gives 1.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        i = 1;
                        break resolve;
                    }
                    int type = networkInfo.getType();
                    // Type 1 gives 2, types 0, 4 and 5 are split by subtype below, type 6 gives 5,
                    // type 9 gives 7 and any other type gives 8; for type 9 the ternary finds type
                    // is not 6, then type != 9 is false, so the result is 7.
                    if (type == 1) {
                        i = 2;
                    } else if (type != 0 && type != 4 && type != 5) {
                        i = type == 6 ? 5 : type != 9 ? 8 : 7;
                    } else {
                        // Subtypes 1 and 2 give 3; 3 to 12, 14, 15 and 17 give 4; 13 gives 5; 18
                        // gives 2; 20 gives 9 only from API 29 and otherwise leaves 0; every other
                        // subtype, such as 16 or 19, gives 6.
                        switch (networkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                i = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                i = 4;
                                break;
                            case 13:
                                i = 5;
                                break;
                            case 18:
                                i = 2;
                                break;
                            case 20:
                                if (Build.VERSION.SDK_INT >= 29) {
                                    i = 9;
                                }
                                break;
                            default:
                                i = 6;
                                break;
                        }
                    }
                }
                // Below API 31, or for any code other than 5, the code is reported at once; a 5 on
                // API 31 or later goes to a DisplayInfoCallback through the telephony service
                // instead.
                if (Build.VERSION.SDK_INT < 31 || i != 5) {
                    statusCallback2.report(i);
                    return;
                }
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService("phone");
                    // Acts as a null check: a missing telephony service throws
                    // NullPointerException, which the catch turns into a report of 5.
                    telephonyManager.getClass();
                    final DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(statusCallback2);
                    // The callback is unregistered right after registering, and on success this
                    // path does not call report itself; any report comes from DisplayInfoCallback,
                    // which holds the status callback.
                    telephonyManager.registerTelephonyCallback(statusCallback2.executor, displayInfoCallback);
                    telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                    return;
                } catch (RuntimeException e3) {
                    // On any runtime failure the plain code 5 is reported, so the callback still
                    // gets an answer.
                    statusCallback2.report(5);
                    return;
                }
            case 20:
                PAGFile.b((String) obj2, (PAGFile.LoadListener) obj);
                return;
            case 21:
                ((EventListener) obj2).onEvent((ValidationEvent) obj);
                return;
            case 22:
                TypedHolder typedHolder = (TypedHolder) obj2;
                // The camera session's own event listener receives the event, unlike kind 21 where
                // the target is the listener.
                ValidationEvent validationEvent = (ValidationEvent) obj;
                ((CameraSession) typedHolder.target).eventListener.onEvent(validationEvent);
                return;
            case 23:
                ProcessingRequest processingRequest = (ProcessingRequest) obj2;
                Bitmap bitmap = (Bitmap) obj;
                // Kinds 23 to 25 are camera processing callbacks; each logs the request ID,
                // asserts the main thread and stops once the request state is finished.
                CameraLog.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + processingRequest.requestId);
                ProcessingState processingState = processingRequest.state;
                SubscriptionUtils.assertMainThread();
                if (processingState.finished) {
                    return;
                }
                ProcessorHandle processorHandle = processingState.handle;
                // An unfinished request hands the bitmap to the processor's executor without
                // finishing the state, so later callbacks for it are still handled.
                processorHandle.executor.execute(new PostviewTask(processorHandle, bitmap, (byte) 6));
                return;
            case 24:
                ProcessingRequest processingRequest2 = (ProcessingRequest) obj2;
                ClockProvider clockProvider = (ClockProvider) obj;
                CameraLog.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + processingRequest2.requestId);
                ProcessingState processingState2 = processingRequest2.state;
                SubscriptionUtils.assertMainThread();
                if (processingState2.finished) {
                    return;
                }
                // checkState fails unless the capture future is done; finish() runs before the
                // task is queued, so any later callback for this request returns at the finished
                // check.
                StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", processingState2.capture.future.isDone());
                processingState2.finish();
                ProcessorHandle processorHandle2 = processingState2.handle;
                processorHandle2.executor.execute(new FinalResultTask(processorHandle2, clockProvider, (byte) 5));
                return;
            case 25:
                ProcessingRequest processingRequest3 = (ProcessingRequest) obj2;
                ProcessFailure processFailure = (ProcessFailure) obj;
                CameraLog.error("ProcessingRequest", "onProcessFailure: request ID = " + processingRequest3.requestId, processFailure);
                ProcessingState processingState3 = processingRequest3.state;
                SubscriptionUtils.assertMainThread();
                if (processingState3.finished) {
                    return;
                }
                // A failure takes the same check, finish and queue path as a final result, with
                // the failure handed to the task instead of the clock provider.
                StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", processingState3.capture.future.isDone());
                processingState3.finish();
                SubscriptionUtils.assertMainThread();
                ProcessorHandle processorHandle3 = processingState3.handle;
                processorHandle3.executor.execute(new FinalResultTask(processorHandle3, processFailure, (byte) 4));
                return;
            case 26:
                ((StreamHost) obj2).handleStream((StreamEvent) obj);
                return;
            case 27:
                ((Executor) obj2).execute((Runnable) obj);
                return;
            case 28:
                ResultHolder resultHolder = (ResultHolder) obj2;
                ResultEvent resultEvent = (ResultEvent) obj;
                resultHolder.consumer.accept(resultEvent);
                return;
            default:
                ShutdownTask shutdownTask = (ShutdownTask) obj2;
                CountDownLatch countDownLatch = (CountDownLatch) obj;
                try {
                    KeyHandle keyHandle = shutdownTask.handle;
                    TaskPriority priority = TaskPriority.HIGHEST;
                    // The handle's task is requeued at HIGHEST priority through the shared
                    // scheduler's dispatcher, with 1 as the second argument.
                    TaskQueue taskQueue = ((TaskQueue) keyHandle.task).withPriority(priority);
                    Scheduler.instance().dispatcher.enqueue(taskQueue, 1);
                } catch (Exception e4) {
                    // Failures are ignored; the latch is released either way.
                }
                countDownLatch.countDown();
                return;
        }
    }
}
