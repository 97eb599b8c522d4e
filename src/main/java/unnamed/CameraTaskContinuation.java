/*
 * One suspend lambda class serves five tasks, chosen by the kind byte. Kind 0 starts a video
 * recording on a CameraController. Kind 1 checks free storage against a byte count. Kind 2 clears
 * a flag when no list entry has a given id. Kind 3 passes a list and a value to
 * HomeMediaLoader.update. Kind 4 adds a value, as a string, to a set stored under a key in a
 * DataWriter. create copies the task for a new completion, invoke chains create into
 * invokeSuspend, and threshold carries the long each kind needs.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class CameraTaskContinuation extends SuspendLambda2 implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; values 0 to 4 are handled, and any
     * value above 3 behaves as kind 4.
     */
    public final byte kind;
    public Object state;
    public final Object arg;
    public final long threshold;

    /**
     * Constructor for kind 2, where state is the item list and arg is the flag to clear.
     */
    public CameraTaskContinuation(List list, long j, MutableState2 mutableState2, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind  = 2;
        this.state     = list;
        this.threshold = j;
        this.arg       = mutableState2;
    }

    /**
     * Constructor for kinds 0 and 1, where state is the controller or holder and arg is the target
     * file.
     */
    public CameraTaskContinuation(Object obj, File file, long j, Continuation2 continuation2, byte b) {
        super(2, continuation2);
        this.kind = b;
        this.state     = obj;
        this.arg       = file;
        this.threshold = j;
    }

    /**
     * Constructor for kinds 3 and 4, where state is left null and is filled from the argument that
     * create receives.
     */
    public CameraTaskContinuation(Object obj, long j, Continuation2 continuation2, byte b) {
        super(2, continuation2);
        this.kind = b;
        this.arg       = obj;
        this.threshold = j;
    }

    /**
     * For kinds 0 to 2, obj is ignored and the captured state is copied. For kinds 3 and 4, obj
     * (the list or the DataWriter) becomes the new instance's state, which invokeSuspend then
     * reads.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        byte b = this.kind;
        long l = this.threshold;
        Object state = this.state;
        Object arg = this.arg;
        switch (b) {
            case 0:
                return new CameraTaskContinuation((CameraController) state, (File) arg, l, completion, (byte) 0);
            case 1:
                return new CameraTaskContinuation((DraftRepoHolder) state, (File) arg, l, completion, (byte) 1);
            case 2:
                return new CameraTaskContinuation((List) state, l, (MutableState2) arg, completion);
            case 3:
                CameraTaskContinuation continuation = new CameraTaskContinuation((HomeMediaLoader) arg, l, completion, (byte) 3);
                continuation.state = obj;
                return continuation;
            default:
                CameraTaskContinuation continuation2 = new CameraTaskContinuation((ModelDataSource) arg, l, completion, (byte) 4);
                continuation2.state = obj;
                return continuation2;
        }
    }

    /**
     * Kinds 0 and 1 return invokeSuspend's result (the recording or the space check). Kinds 2 to 4
     * discard it and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (b) {
            case 0:
                return ((CameraTaskContinuation) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(kotlinUnit);
            case 1:
                return ((CameraTaskContinuation) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(kotlinUnit);
            case 2:
                ((CameraTaskContinuation) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(kotlinUnit);
                return kotlinUnit;
            case 3:
                ((CameraTaskContinuation) create((List) obj, (Continuation2) obj2)).invokeSuspend(kotlinUnit);
                return kotlinUnit;
            default:
                ((CameraTaskContinuation) create((DataWriter) obj, (Continuation2) obj2)).invokeSuspend(kotlinUnit);
                return kotlinUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte b = this.kind;
            KotlinUnit unit   = KotlinUnit.INSTANCE;
            long threshold    = this.threshold;
            Object arg        = this.arg;
            Object state      = this.state;

            switch (b) {
                case 0:
                    ResultUtils.throwOnFailure(obj);
                    CameraController controller = (CameraController) state;
                    MutableStateFlow currentState = controller.captureState;
                    VideoRecording videoRecording = controller.recording;

                    // A new recording is refused while the previous recording's finalize job still
                    // exists and has not completed.
                    if (videoRecording != null) {
                        Cancellable cancellable = videoRecording.finalizeJob;
                        if (cancellable != null && !cancellable.isCompleted()) {
                            Preconditions.fail("Video is still finalizing");
                            return null;
                        }
                    }

                    // The controller must currently be in video capture and marked ready, or the
                    // task fails.
                    if (((CaptureControllerState) currentState.getValue()).captureType != CaptureType.Video
                            || !((CaptureControllerState) currentState.getValue()).ready) {
                        Preconditions.fail("Check failed.");
                        return null;
                    }

                    SurfaceRequestHolder requestHolder = controller.videoCapture;
                    if (requestHolder == null) {
                        Preconditions.fail("Video camera is not ready");
                        return null;
                    }

                    // The new recording is stored on the controller, so later runs of this task
                    // see it in the finalize check above.
                    VideoRecording newRecording = new VideoRecording(Objects.requireNonNull(controller.context),
                            (VideoOutput) requestHolder.getOutput(), (File) arg, threshold);
                    controller.recording = newRecording;
                    return newRecording;

                case 1:
                    ResultUtils.throwOnFailure(obj);
                    ScanFeature scanFeature = (ScanFeature) ((DraftRepoHolder) state).value;
                    StorageDirectory directory = scanFeature.storage;
                    File path = (File) arg;
                    path.getClass();

                    // The query result holds either a byte count or a failure. A failure is
                    // recorded and then rethrown as a StreamException whose message carries the
                    // cause's message, or an empty string when that is null.
                    Serializable result = directory.queryFreeSpace(path);
                    Throwable cause = Result2.exceptionOrNull(result);
                    if (cause != null) {
                        StorageChecker.recordFailure(cause);
                        String message2 = cause.getMessage();
                        throw new StreamException("storage_query_failed,message=" + (message2 == null ? "" : message2), cause);
                    }

                    long availableBytes = ((Number) result).longValue();
                    // The required space is twice the request plus 209,715,200 bytes (200 MiB),
                    // saturating at Long.MAX_VALUE. A negative request counts as 0. For example, a
                    // request of 104,857,600 bytes needs 419,430,400 bytes free. A request above
                    // Long.MAX_VALUE / 2 saturates before doubling.
                    long requiredBytes = threshold < 0 ? 0L : threshold;
                    long twice = requiredBytes == 0L ? 0L
                            : requiredBytes > 4611686018427387903L ? Long.MAX_VALUE : 2L * requiredBytes;
                    long minFreeSpace = 209715200L;
                    long minimumRequired = twice > Long.MAX_VALUE - minFreeSpace ? Long.MAX_VALUE : twice + minFreeSpace;

                    return (boolean) (availableBytes >= minimumRequired);

                case 2:
                    ResultUtils.throwOnFailure(obj);
                    List items2 = (List) state;
                    // An empty list clears the flag at once. Otherwise the flag is left alone if
                    // any entry's id equals threshold, and it is set to false only when the scan
                    // finds no match.
                    if (items2 == null || !items2.isEmpty()) {
                        Iterator iterator = items2.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                MutableState2 flag = (MutableState2) arg;
                                RegistryState registryState = ItemRegistry.state;
                                flag.setValue(Boolean.FALSE);
                                return unit;
                            }
                            Object item = iterator.next();
                            if (((ItemEntry) item).id == threshold) {
                                return unit;
                            }
                        }
                    }
                    MutableState2 flag2 = (MutableState2) arg;
                    RegistryState registryState2 = ItemRegistry.state;
                    flag2.setValue(Boolean.FALSE);
                    return unit;

                case 3:
                    List list = (List) state;
                    ResultUtils.throwOnFailure(obj);
                    ((HomeMediaLoader) arg).update(threshold, list);
                    return unit;

                default:
                    DataWriter writer = (DataWriter) state;
                    ResultUtils.throwOnFailure(obj);
                    ModelDataSource key = (ModelDataSource) arg;
                    // A missing key is treated as an empty set. The decimal string of threshold is
                    // added, and the resulting set is written back under the same key.
                    Set set = (Set) writer.get(key);
                    Set source = set != null ? set : EmptyFilter.INSTANCE;
                    Set result2 = SetUtils.plus(source, String.valueOf(threshold));
                    writer.set(key, result2);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Every throwable, including a checked one, propagates unchanged through rethrow_
            // instead of being wrapped.
            throw rethrow_(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so this throws the given throwable as is and
     * never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow_(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
