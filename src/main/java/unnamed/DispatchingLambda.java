/*
 * Packs fifteen separate one-argument callbacks into one class. The kind byte set by a constructor
 * picks a branch of invoke, and the four Object slots hold that branch's captured values, which
 * are cast back on each call. The branches cover scene touch dispatch, registration and cleanup
 * setup, a credential sign-in launch, animation frame stepping, line size totals, overscroll
 * handling, connectivity flags, swipe velocity tracking and building an upload setup state. Every
 * constructor fixes the kind. The generic one accepts any kind byte, and a kind outside 0 to 13
 * runs the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.view.MotionEvent;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.google.android.filament.Engine;
import com.google.android.filament.Scene;

import io.github.sceneview.collision.CollisionSystem;
import io.github.sceneview.collision.HitResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchingLambda implements SuspendFunction1 {
    /**
     * Selects the invoke branch. It is set once by a constructor and never changes.
     */
    public final byte kind;
    /**
     * Slot names don't always follow argument order. The touch and task constructors put their
     * arguments into third and fourth out of order, and each branch reads them back the same way.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * Builds kind 9. It stores the task source, the cancellation flag, the subscriber and the
     * subscription reference that branch 9 wires into a completion listener.
     */
    public DispatchingLambda(TaskSource taskSource, AtomicBoolean flag, nk3 subscriber, AtomicReference reference) {
        this.kind = 9;
        this.first = taskSource;
        this.third = flag;
        this.fourth = subscriber;
        this.second = reference;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                CollisionSystem collisionSystem = (CollisionSystem) this.first;
                AtomicReference touchedNode = (AtomicReference) this.second;
                TouchDispatcher dispatcher = (TouchDispatcher) this.fourth;
                AtomicReference gesture = (AtomicReference) this.third;
                MotionEvent motionEvent = (MotionEvent) o;

                motionEvent.getClass();
                // Takes the first hit whose node is touchable, in the order hitTest returns them.
                // The hit stays null when no node is touchable.
                Iterator<HitResult> iterator = collisionSystem.hitTest(motionEvent).iterator();
                HitResult hitResult = null;
                while (iterator.hasNext()) {
                    HitResult candidate = iterator.next();
                    if (candidate.getNode().isTouchable()) {
                        hitResult = candidate;
                        break;
                    }
                }
                SceneNode hitNode = hitResult != null ? hitResult.getNode() : null;
                // Action 0 is a down event, so the node remembered from the previous gesture is
                // dropped before this one starts.
                if (motionEvent.getActionMasked() == 0) {
                    SceneNode replacedNode = (SceneNode) touchedNode.getAndSet(null);
                }
                SceneNode previousNode = (SceneNode) touchedNode.get();

                if (hitResult != null && hitNode != null) {
                    hitNode.touchState.getClass();
                }
                SceneNode newNode = (SceneNode) touchedNode.get();

                TouchGestureDetector currentDetector = (TouchGestureDetector) gesture.get();

                dispatcher.getClass();
                motionEvent.getActionMasked();
                // The dispatcher always gets the event before the gesture detector does. The hit
                // is null when nothing touchable was under the pointer.
                dispatcher.dispatch(motionEvent, hitResult);
                TouchGestureDetector gestureDetectorOrNull = (TouchGestureDetector) gesture.get();
                if (gestureDetectorOrNull != null) {
                    gestureDetectorOrNull.onTouchEvent(motionEvent);
                }
                // Down (0) falls through into the up/cancel arm, so down, up (1) and cancel (3)
                // all clear the touched node. Move (2) and outside (4) keep it.
                switch (motionEvent.getActionMasked()) {
                    case 0: touchedNode.set(null);
                    case 1: case 3: touchedNode.set(null);
                    case 2: case 4: break;
                }
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                // The first slot is cast to MutableState2, and its current value must be an am3
                // that accepts the camera session and the lifecycle.
                CallbackState request = (MutableState2) this.first;
                CameraSession openCamera = (CameraSession) this.second;
                LifecycleOwner3 lifecycle = (LifecycleOwner3) this.third;
                MutableState2 callback = (MutableState2) this.fourth;
                ((ResultFrame) o).getClass();
                ((am3) request.getValue()).invoke(openCamera, lifecycle);
                // The returned runnable is built over the callback state and the camera session.
                return new OperationRunnable(callback, openCamera, (byte) 11);
            }
            case 2: {
                SlotOwner call = (SlotOwner) this.first;
                SlotRegistry observerRegistry = (SlotRegistry) this.second;
                SlotTarget key = (SlotTarget) this.third;
                SlotKey slotList = (SlotKey) this.fourth;
                Object collect2 = (ResultFrame) o;
                // Nothing is registered while the owner is disabled. The empty result is returned
                // either way.
                if (call.isEnabled()) {
                    SlotHandler handler = call.handler;
                    SlotCallback onAdded = call.onAdded;
                    SlotCallback onRemoved = call.onRemoved;
                    ValueHolder holder = new ValueHolder();
                    // The callback captures the holder before the slot exists. The holder receives
                    // the new slot only after registration.
                    MultiActionContinuation newCallback = new MultiActionContinuation(handler, onAdded, holder, (byte) 20);
                    ObserverTable table = observerRegistry.table;
                    table.register(key, slotList, newCallback, onRemoved);
                    ObserverSlot newRef = new ObserverSlot(observerRegistry, table);
                    // The new slot becomes the registry's current slot and is also kept on the
                    // owner as its registration.
                    observerRegistry.currentSlot.set(newRef);

                    holder.value = newRef;
                    call.registration = newRef;
                }
                return new EmptyResult((byte) 1);
            }
            case 3: {
                Set mutableList = (Set) this.first;
                Object request2 = this.second;
                Set mutableSlots = (Set) this.third;
                MutableState2 callback2 = (MutableState2) this.fourth;
                Object collect3 = (ResultFrame) o;
                // The second slot's value is added to the first set before the update object is
                // built from both sets and the callback state.
                mutableList.add(request2);
                return new CollectionUpdate(mutableList, request2, mutableSlots, callback2);
            }
            case 4: {
                CancellationSignal cookieRef = (CancellationSignal) this.first;
                RequestHolder request3 = (RequestHolder) this.second;
                Context context = request3.context;
                Executor executor = (Executor) this.third;
                CallbackHolder callback3 = (CallbackHolder) this.fourth;
                PendingIntentHolder collect4 = (PendingIntentHolder) o;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // When the signal is already cancelled the launch is skipped entirely and no
                // callback runs.
                if (!ActivityChecks.isCancelled(cookieRef)) {
                    Intent intentToFireForResultOfCredManFlow = new Intent(context,
                            HiddenActivity.class);
                    // The hidden activity receives the sign-in request under the BEGIN_SIGN_IN
                    // type, plus the flow's pending intent, both as intent extras.
                    IntentExtras.putRequest(request3.request, intentToFireForResultOfCredManFlow,
                        "BEGIN_SIGN_IN");
                    intentToFireForResultOfCredManFlow.putExtra("EXTRA_FLOW_PENDING_INTENT",
                            collect4.pendingIntent);
                    try {
                        context.startActivity(intentToFireForResultOfCredManFlow);
                    } catch (Exception e) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if (!ActivityChecks.isCancelled(cookieRef)) {
                            executor.execute(new ExecutorTask(callback3, (byte) 7));
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 5: {
                CallbackState offsetAnimation = (MutableState2) this.first;
                ValueTracker offsetAnimationUpdater = (ValueTracker) this.second;
                TimeRef currentSourceTime = (TimeRef) this.third;
                CoroutineScope2 scope = (CoroutineScope2) this.fourth;
                // The argument is the frame time. Start times and per-animation offsets are kept
                // in the same units.
                long frameTime = (Long) o;
                CallbackState activeAnimation = (CallbackState) offsetAnimation.getValue();
                // Without an active offset-animation state, the frame time itself serves as the
                // play time.
                long playTime = activeAnimation != null ? ((Number) activeAnimation.getValue()).longValue() : frameTime;
                long lastFrameTimeNanos = offsetAnimationUpdater.startTime;
                ItemList activeAnimations = offsetAnimationUpdater.animations;
                // Restarts the clock on the first frame, when the start time is still
                // Long.MIN_VALUE, or when the context's duration scale differs from the one last
                // seen. Every animation is then flagged to re-base its start offset.
                if (lastFrameTimeNanos == Long.MIN_VALUE || currentSourceTime.value != DelayUtils.durationScale(scope.getContext())) {
                    offsetAnimationUpdater.startTime = frameTime;
                    Object[] content = activeAnimations.content;
                    int size = activeAnimations.size;
                    for (int i = 0; i < size; i++) {
                        ((AnimationSlot) content[i]).resetStartTime = true;
                    }
                    currentSourceTime.value = DelayUtils.durationScale(scope.getContext());
                }
                float durationScale = currentSourceTime.value;
                // A zero duration scale jumps every animation straight to its target value instead
                // of stepping it. Each one is flagged so it re-bases once scaling resumes.
                if (durationScale == 0.0f) {
                    Object[] content = activeAnimations.content;
                    int size = activeAnimations.size;
                    for (int i = 0; i < size; i++) {
                        AnimationSlot h = (AnimationSlot) content[i];
                        Object targetValue = h.animation.targetValue;
                        h.valueState.setValue(targetValue);
                        h.resetStartTime = true;
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, play time 3000, start
                    // 1000 and scale 2.0 give 1000, so a larger scale slows every animation.
                    long channelResult1 = (long) ((playTime - offsetAnimationUpdater.startTime) / durationScale);
                    Object[] content = activeAnimations.content;
                    int size = activeAnimations.size;
                    boolean allTasksFinished = true;
                    for (int i = 0; i < size; i++) {
                        AnimationSlot h2 = (AnimationSlot) content[i];
                        boolean f = h2.finished;
                        if (!f) {
                            h2.owner.dirty.setValue(Boolean.FALSE);
                            // An animation flagged for reset takes the current scaled time as its
                            // own zero, so its play time is 0 on this frame.
                            if (h2.resetStartTime) {
                                h2.resetStartTime = false;
                                h2.startOffset = channelResult1;
                            }
                            // Play time is measured from the animation's own start offset, so
                            // animations added later still begin at 0.
                            long playTimeNanos1 = channelResult1 - h2.startOffset;
                            Object item5 = h2.animation.valueAt(playTimeNanos1);
                            h2.valueState.setValue(item5);
                            f = h2.animation.isFinishedAt(playTimeNanos1);
                            h2.finished = f;
                        }
                        // Animations finished earlier are not stepped again. The updater stays
                        // marked running while any animation is unfinished.
                        if (!f) {
                            allTasksFinished = false;
                        }
                    }
                    offsetAnimationUpdater.isRunning.setValue(!allTasksFinished);
                }
                return KotlinUnit.INSTANCE;
            }
            case 6: {
                List activities2 = (List) this.first;
                EntryCounter activityCount = (EntryCounter) this.second;
                List list = (List) this.third;
                wj4 childHeightExact = (wj4) this.fourth;
                MeasureCallbacks boundsEndPair = (MeasureCallbacks) o;
                StreamCallbacks lines = boundsEndPair.lines;
                // A null line list counts as zero lines, so the total stays 0.
                int lineCount = lines != null ? lines.count() : 0;
                int total = 0;
                for (int i = 0; i < lineCount; i++) {
                    // The layout's orientation decides which half of each packed size is added:
                    // the low half when vertical, the high half otherwise.
                    nu6 orientation2 = childHeightExact.r;
                    StreamCallbacks j2 = boundsEndPair.lines;
                    // each packed size holds the horizontal part in the high and the vertical part in the low 32 bits
                    total += (int) (orientation2 == nu6.Vertical
                            ? (j2 != null ? j2.sizeAt(i) : 0L) & 0xffffffffL
                            : (j2 != null ? j2.sizeAt(i) : 0L) >> 32);
                }
                // A null result list is allowed. The total is then computed but not stored.
                if (activities2 != null) {
                    activities2.add(Integer.valueOf(total));
                }
                // The counter advances by one per call until it equals the size of the items list,
                // then stays there.
                if (activityCount.count != list.size()) {
                    activityCount.count++;
                }
                return KotlinUnit.INSTANCE;
            }
            case 7: {
                ShadowHolder providerHolder = (ShadowHolder) this.first;
                vk4 mainContentCapture = (vk4) this.second;
                SubcomposeSlots precomposeSlotHandle = (SubcomposeSlots) this.third;
                LayoutState precomposeHandleFinalizer = (LayoutState) this.fourth;
                Object collect7 = (ResultFrame) o;
                FlagHolder2 precomposeSlotHandleFinalizerWrapper =
                new FlagHolder2();
                precomposeSlotHandleFinalizerWrapper.content = mainContentCapture;
                precomposeSlotHandleFinalizerWrapper.slots = precomposeSlotHandle;
                precomposeSlotHandleFinalizerWrapper.layoutState = precomposeHandleFinalizer;
                // The new holder is marked active and installed as the provider's current value.
                // The returned cleanup task receives the provider holder.
                precomposeSlotHandleFinalizerWrapper.active = true;

                providerHolder.current = precomposeSlotHandleFinalizerWrapper;
                return new CleanupTask(providerHolder, (byte) 12);
            }
            case 8: {
                TimeRef previousOverScroll3 = (TimeRef) this.first;
                eg6 flingBehavior = (eg6) this.second;
                ScopeRef previousVelocity = (ScopeRef) this.third;
                s1 block = (s1) this.fourth;
                GestureBase collect8 = (GestureBase) o;
                // The delta is the animated value minus the overscroll already applied. For
                // example, value 30 with 20 applied gives 10.
                float deltaValue = ((Number) collect8.valueState.getValue()).floatValue()
                - previousOverScroll3.value;
                if (!ComposeUtils2.isNearlyZero(deltaValue)) {
                    // Subtracts from the delta the value the fling behavior returns for it. A
                    // remainder that is not near zero cancels the animation at once and skips the
                    // stop check.
                    float deltaToConsume = deltaValue
                    - flingBehavior.c(previousVelocity, deltaValue);
                    if (!ComposeUtils2.isNearlyZero(deltaToConsume)) {
                        collect8.cancel();
                        return KotlinUnit.INSTANCE;
                    }
                    // Only a fully handled delta is added to the running overscroll total.
                    previousOverScroll3.value += deltaValue;
                }
                // The block decides from the accumulated total whether to stop. A true result
                // cancels the animation.
                Boolean blockValue = (Boolean) block.invoke(previousOverScroll3.value);
                if (blockValue.booleanValue()) {
                    collect8.cancel();
                }
                return KotlinUnit.INSTANCE;
            }
            case 9: {
                TaskSource taskCompletionSource = (TaskSource) this.first;
                AtomicBoolean isCancelled = (AtomicBoolean) this.third;
                nk3 downstreamSubscriber = (nk3) this.fourth;
                AtomicReference upstreamSubscriptionRef2 = (AtomicReference) this.second;
                ((ResultFrame) o).getClass();
                // The listener receives the cancellation flag, the subscriber and the subscription
                // reference. The returned runnable holds both the task source and this listener.
                Callbacks onCompleteListener = new Callbacks(isCancelled,
                        downstreamSubscriber, upstreamSubscriptionRef2);
                taskCompletionSource.addListener(onCompleteListener);
                return new OperationRunnable(taskCompletionSource, onCompleteListener,
                        (byte) 24);
            }
            case 10: {
                du7 emptyDisposable = (du7) this.first;
                nk3 subscriber = (nk3) this.second;
                Scene lightingProvider = (Scene) this.third;
                Engine lightingFactory = (Engine) this.fourth;
                ((ResultFrame) o).getClass();
                // The subscriber is handed to the disposable first. The disposable is then
                // registered against both the scene and the engine in their registries.
                emptyDisposable.a(subscriber);
                ResourceRegistry sceneRegistry = NullSentinels.registry;
                lightingProvider.getClass();
                NullSentinels.registry.register(lightingProvider, emptyDisposable);
                ResourceRegistry engineRegistry = ly2.a;
                lightingFactory.getClass();
                ly2.a.register(lightingFactory, emptyDisposable);
                // The returned update holds the engine, the disposable, the scene and the
                // subscriber.
                return new CollectionUpdate(lightingFactory, emptyDisposable, lightingProvider, subscriber);
            }
            case 11: {
                lw8 credentialResponseListener = (lw8) this.first;
                zg2 responseFuture = (zg2) this.second;
                iw8 call2 = (iw8) this.third;
                PagedQueryApi callback3 = (PagedQueryApi) this.fourth;
                Throwable e2 = (Throwable) o;
                // An ErrorCode with code 3 relaunches work in the listener's scope instead of
                // completing the call.
                if (e2 instanceof ErrorCode &&
                        ((ErrorCode) e2).code == 3) {
                    Launcher.launch(credentialResponseListener.b.scope, null, null,
                                new ScopedBlock(credentialResponseListener, callback3,
                                        call2, null, (byte) 4), 3);
                } else {
                    bq1 onOpenCallback = call2.d;
                    responseFuture.getClass();
                    // Otherwise the call's callback is completed by outcome, through a separate
                    // method for each: a CancellationException, any other throwable, or, when the
                    // throwable is null, the future's completed result.
                    if (e2 != null) {
                        if (e2 instanceof CancellationException) {
                            onOpenCallback.q((CancellationException) e2);
                        } else {
                            onOpenCallback.X(e2);
                        }
                    } else {
                        onOpenCallback.J(responseFuture.getCompleted());
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 12: {
                EventReceiver appLevelViewModel = (CameraViewModel) this.first;
                CallbackState isOnline = (MutableState2) this.second;
                MutableState2 hasConnectedBefore21 = (MutableState2) this.third;
                CallbackState hasConnectedBefore = (MutableState2) this.fourth;
                boolean collect11 = (Boolean) o;
                // Coming online while the online state is false sets the third state to true.
                // Going offline while the fourth state is false dispatches an event to the view
                // model. Other combinations change nothing.
                if (collect11 && !((Boolean) isOnline.getValue())) {
                    hasConnectedBefore21.setValue(Boolean.TRUE);
                } else if (!collect11 && !((Boolean) hasConnectedBefore.getValue())) {
                    appLevelViewModel.dispatch(d39.a);
                }
                return KotlinUnit.INSTANCE;
            }
            case 13: {
                Action2 animationFinishedCallback = (Action2) this.first;
                AnimatableState animateTo = (AnimatableState) this.second;
                CoroutineScope2 animationScope = (CoroutineScope2) this.third;
                Caches handlerHolder2
                        = (Caches) ((TaggedHolder) this.fourth).value;
                Sample collect12 = (Sample) o;
                // The finished callback runs before the new offset is computed.
                animationFinishedCallback.invoke();
                float currentOffsetY8 = ((Number) animateTo.currentValue()).floatValue();
                // The low 32 bits of the packed position change hold the vertical component as
                // float bits.
                float offsetDeltaY = Float.intBitsToFloat((int) (
                        0xffffffffL & PhotoItemComposable.positionChange(collect12, false)));
                float newOffsetY = offsetDeltaY + currentOffsetY8;
                // The offset is capped at 0 so it never becomes positive. For example, current -50
                // plus a change of +80 gives 30, which becomes 0.
                float calculatedMaxSwipe = newOffsetY > 0.0f ? 0.0f : newOffsetY;
                Launcher.launch(animationScope, null, null, new ScrollAnimation(
                        animateTo, calculatedMaxSwipe, null, (byte) 3), 3);
                // Reaching 0 resets the index of both sample holders and the last sample time to
                // 0. Any other offset records the event's uptime and position as a new sample.
                if (calculatedMaxSwipe == 0.0f) {
                    Holder hi1 = (Holder) handlerHolder2.xSamples;
                    m00.A0(hi1.entries, null);
                    hi1.index = 0;

                    hi1 = (Holder) handlerHolder2.ySamples;
                    m00.A0(hi1.entries, null);
                    hi1.index = 0;

                    handlerHolder2.lastTime = 0L;
                } else {
                    handlerHolder2.addSample(collect12.uptime, collect12.position);
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                JobHolder jobHolder = (JobHolder) this.first;
                CaptureType2 uploadResult = (CaptureType2) this.second;
                MediaDescriptor exportOutputConfig = (MediaDescriptor) this.third;
                Config2 config = (Config2) this.fourth;
                UploadSetupUiState currentState = (UploadSetupUiState) o;
                // The job holder must be a loaded session, or the cast throws.
                ExportJob exportJob = ((LoadedUploadSession) jobHolder).job;
                currentState.getClass();
                exportJob.getClass();
                Entitlement entitlement = exportJob.entitlement;
                // The entitlement's saved settings are reused only when the entitlement or the job
                // matches the config. Otherwise the state keeps its current values for those
                // fields.
                if (!Comparisons.matches(entitlement, config) && !Comparisons.jobMatches(exportJob, config)) {
                    entitlement = null;
                }
                if (entitlement != null) {
                    String name = entitlement.name;
                    boolean webQuality = entitlement.webQuality;
                    boolean highResolution = entitlement.highResolution;
                    boolean include3DModel = entitlement.include3DModel;
                    boolean includeTextures = entitlement.includeTextures;
                    int modelQualityValue = entitlement.modelQuality;
                    ModelQuality.Companion.getClass();
                    // Each stored int is mapped to the first enum entry carrying that value. With
                    // no match the result falls back to High quality, T4k resolution, Obj kind and
                    // Ply shape.
                    Iterator qualityIterator = ModelQuality.entries.iterator();
                    Object qualityCandidate;
                    do {
                        // The loop stops at the first matching entry. An exhausted iterator leaves
                        // the candidate null.
                        if (!qualityIterator.hasNext()) {
                            qualityCandidate = null;
                            break;
                        }
                        qualityCandidate = qualityIterator.next();
                    } while (((ModelQuality) qualityCandidate).value != modelQualityValue);
                    ModelQuality matchedQuality = (ModelQuality) qualityCandidate;
                    ModelQuality quality = matchedQuality == null ? ModelQuality.High : matchedQuality;
                    int resolutionValue = entitlement.resolution;
                    ResolutionLevel.Companion.getClass();
                    Iterator resolutionIterator = ResolutionLevel.entries.iterator();
                    Object resolutionCandidate;
                    do {
                        if (!resolutionIterator.hasNext()) {
                            resolutionCandidate = null;
                            break;
                        }
                        resolutionCandidate = resolutionIterator.next();
                    } while (((ResolutionLevel) resolutionCandidate).value != resolutionValue);
                    ResolutionLevel matchedResolution = (ResolutionLevel) resolutionCandidate;
                    ResolutionLevel resolution = matchedResolution == null ? ResolutionLevel.T4k : matchedResolution;
                    int objectKindValue = entitlement.objectKind;
                    ObjectKind.Companion.getClass();
                    Iterator objectIterator = ObjectKind.entries.iterator();
                    Object objectCandidate;
                    do {
                        if (!objectIterator.hasNext()) {
                            objectCandidate = null;
                            break;
                        }
                        objectCandidate = objectIterator.next();
                    } while (((ObjectKind) objectCandidate).value != objectKindValue);
                    ObjectKind matchedObjectKind = (ObjectKind) objectCandidate;
                    ObjectKind objectType = matchedObjectKind == null ? ObjectKind.Obj : matchedObjectKind;
                    int shapeTypeValue = entitlement.shapeType;
                    ShapeKind.Companion.getClass();
                    Iterator shapeIterator = ShapeKind.entries.iterator();
                    Object shapeCandidate;
                    // matches the first entry only when the stored value is 4
                    do {
                        if (!shapeIterator.hasNext()) {
                            shapeCandidate = null;
                            break;
                        }
                        shapeCandidate = shapeIterator.next();
                        ((ShapeKind) shapeCandidate).getClass();
                    } while (4 != shapeTypeValue);
                    ShapeKind matchedShape = (ShapeKind) shapeCandidate;
                    // The copy takes the entitlement's name, its four flags and the four resolved
                    // enums. The remaining arguments are passed as null, false or zero.
                    currentState = UploadSetupUiState.copy(currentState, null, null, null, null, name,
                            webQuality, highResolution, include3DModel, includeTextures, quality, resolution, objectType,
                            matchedShape == null ? ShapeKind.Ply : matchedShape, null, false, false, false, null,
                            false, false, false, null, 0.0f, false, null, null, 67100687);
                }
                CreateType exportConfig = exportJob.createType;
                String sourcePath = exportJob.sourcePath;
                MediaType outputFormat1 = exportJob.mediaType;
                outputFormat1.getClass();
                // Ordinal 0 maps to Photo and 1 maps to Video. Any other media type ends in the
                // unreachable failure and a null result.
                int ordinal = outputFormat1.ordinal();
                MediaType2 uploadFormat1;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Unreachable.fail();
                        return null;
                    }
                    uploadFormat1 = MediaType2.Video;
                } else {
                    uploadFormat1 = MediaType2.Photo;
                }
                // The returned state carries the job's create type, source path and mapped format,
                // the export descriptor, a wrapped description of the job, and the settings
                // resolved from the job, config and upload result.
                return UploadSetupUiState.copy(currentState, exportConfig, sourcePath, uploadFormat1,
                        exportOutputConfig, null, false, false, false, false, null, null, null, null,
                        ComposeUnit.of(ExportJobs.describe(exportJob)), false, false, true,
                        UploadSettings.resolve(exportJob, config, uploadResult), false, false, false, null, 0.0f,
                        false, null, null, 33316848);
            }
        }
    }

    /**
     * Builds kind 14, which the default branch handles. The owner model is not stored.
     */
    public DispatchingLambda(UploadSetupModel owner, JobHolder jobHolder, CaptureType2 uploadResult,
            MediaDescriptor exportOutputConfig, Config2 config) {
        this.kind = 14;
        this.first = jobHolder;
        this.second = uploadResult;
        this.third = exportOutputConfig;
        this.fourth = config;
    }

    /**
     * Builds kind 0. The dispatcher goes into the fourth slot and the gesture reference into the
     * third.
     */
    public DispatchingLambda(CollisionSystem collisionSystem, AtomicReference touchedNode, TouchDispatcher dispatcher,
            AtomicReference gesture) {
        this.kind = 0;
        this.first = collisionSystem;
        this.second = touchedNode;
        this.fourth = dispatcher;
        this.third = gesture;
    }

    /**
     * General form. Slots are stored in argument order and the caller supplies the kind.
     */
    public DispatchingLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds kind 6. The int argument is not stored.
     */
    public DispatchingLambda(ArrayList heights, EntryCounter counter, List items, int ignored, wj4 layout) {
        this.kind = 6;
        this.first = heights;
        this.second = counter;
        this.third = items;
        this.fourth = layout;
    }
}
