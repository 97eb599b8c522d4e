/*
 * Implements a single-argument callback whose behaviour is picked by a numeric kind fixed at
 * construction, with two stored objects as that behaviour's inputs. Each call to invoke casts the
 * stored objects, and usually the argument, to the types its branch expects, then does one small
 * task. Branches either register something and return a disposable-style result object, apply a
 * side effect and return the shared unit value, or build and return an updated copy of a state
 * object. Nothing is shared between instances beyond what the stored objects themselves hold.
 */
package unnamed;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.google.android.filament.Engine;
import com.google.android.filament.Scene;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Single-argument callback that runs one of several small tasks, selected by {@link #kind}. */
public final class TaskDispatcher2 implements SuspendFunction1 {
    /**
     * Selects the branch taken in invoke; values 0 to 28 have their own case, and any other value
     * takes the default branch.
     */
    public final byte kind;
    /**
     * Meaning and type depend on kind; a mismatched pairing fails with a ClassCastException only
     * when invoke runs.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the kind-22 instance; either iso or shutterSpeed may be null, in which case invoke
     * keeps the state's current value for that setting.
     */
    public TaskDispatcher2(CameraController controller, Integer iso, Long shutterSpeed) {
        this.kind = (byte) 22;
        this.first = iso;
        this.second = shutterSpeed;
    }

    @Override
    public final Object invoke(Object arg) {
        // Returned by every branch that only performs a side effect.
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (this.kind) {
            case 0: {
                TaskSource source = (TaskSource) this.first;
                AtomicBoolean cancelled = (AtomicBoolean) this.second;
                // The listener shares the same AtomicBoolean, so flips made through it are visible
                // to whoever passed the flag in.
                CancellationListener listener = new CancellationListener(cancelled);
                source.addListener(listener);
                // The returned object keeps both source and listener so the registration can be
                // reversed later.
                return new DisposableResult(source, listener, (byte) 3);
            }
            case 1: {
                Emitter emitter = (Emitter) this.first;
                Subscriber subscriber = (Subscriber) this.second;
                emitter.subscribe(subscriber);
                return new DisposableResult(emitter, subscriber, (byte) 0);
            }
            case 2: {
                PlaneRenderer renderer = (PlaneRenderer) this.first;
                EnvironmentLight light = (EnvironmentLight) this.second;
                // Performs no work now; it only pairs renderer and light in the returned object.
                return new DisposableResult(renderer, light, (byte) 1);
            }
            case 3: {
                AtomicReference errorCallback = (AtomicReference) this.first;
                AtomicReference resultCallback = (AtomicReference) this.second;
                Exception error = (Exception) arg;
                // The error callback runs before the result callback; either reference may hold
                // null and is then skipped.
                SuspendFunction1 onError = (SuspendFunction1) errorCallback.get();
                if (onError != null) {
                    onError.invoke(error);
                }
                SuspendFunction1 onResult = (SuspendFunction1) resultCallback.get();
                if (onResult != null) {
                    // The result callback receives the error wrapped as a failure value, not the
                    // raw exception.
                    onResult.invoke(ResultUtils.createFailure(error));
                }
                return unit;
            }
            case 4: {
                Engine engine = (Engine) this.first;
                FrameListener environment = (FrameListener) this.second;
                return new DisposableResult(engine, environment, (byte) 4);
            }
            case 5: {
                Scene scene = (Scene) this.first;
                FrameListener environment = (FrameListener) this.second;
                // Indirect light and skybox are both taken from the same environment object and
                // installed before the result is returned.
                scene.setIndirectLight(environment.indirectLight);
                scene.setSkybox(environment.skybox);
                return new SceneDisposableResult(scene, environment, (byte) 0);
            }
            case 6: {
                Snapshot snapshot = (Snapshot) this.first;
                SceneNodeManager manager = (SceneNodeManager) this.second;
                // A null snapshot is not added, yet the returned object still pairs it with the
                // manager.
                if (snapshot != null) {
                    manager.add(snapshot);
                }
                return new DisposableResult(snapshot, manager, (byte) 2);
            }
            case 7: {
                ListenerRegistry registry = (ListenerRegistry) this.first;
                RegisteredListener listener = (RegisteredListener) this.second;
                registry.remove(listener);
                return unit;
            }
            case 8: {
                StateSource source = (StateSource) this.first;
                ViewScopedCollector collector = (ViewScopedCollector) this.second;
                // The collector is wrapped in an action before being attached to the source
                // through the subscription.
                return new ScopedSubscription(source, new CollectorAction(collector, (byte) 6));
            }
            case 9: {
                KeyboardInputModeManager2 popup = (KeyboardInputModeManager2) this.first;
                LongMeasureFunction positionProvider = (LongMeasureFunction) this.second;
                // The provider must be set before updatePosition so the update uses the new
                // provider.
                popup.setPositionProvider(positionProvider);
                popup.updatePosition();
                return new EmptyDisposable((byte) 0);
            }
            case 10: {
                MutableValue target = (MutableValue) this.first;
                Offset2 delta = (Offset2) this.second;
                // The argument is the base offset and the stored delta is added to it; the sum
                // replaces the target's value.
                target.set(((Offset2) arg).plus(delta));
                return unit;
            }
            case 11: {
                NavigationDispatcher dispatcher = (NavigationDispatcher) this.first;
                ActionEvent event = (ActionEvent) this.second;
                SignUp signUp = (SignUp) arg;
                // Mirror of kind 12: here the SignUp comes from the argument and the event is
                // stored, whereas kind 12 stores the SignUp and receives the event.
                dispatcher.dispatch(signUp, new ActionCallback(event, 1));
                return unit;
            }
            case 12: {
                NavigationDispatcher dispatcher = (NavigationDispatcher) this.first;
                SignUp signUp = (SignUp) this.second;
                ActionEvent event = (ActionEvent) arg;
                dispatcher.dispatch(event, new ActionCallback(signUp, 1));
                return unit;
            }
            case 13: {
                LifecycleOwner3 owner = (LifecycleOwner3) this.first;
                MutableState2 state = (MutableState2) this.second;
                LifecycleObserverAdapter observer = new LifecycleObserverAdapter(state, (byte) 0);
                owner.getLifecycle().addObserver(observer);
                return new DisposableResult(owner, observer, (byte) 5);
            }
            case 14: {
                JobHolder holder = (JobHolder) this.first;
                JobState state = (JobState) this.second;
                // Cancels and clears the job, then completes and clears the signal; because both
                // fields end up null, a second call does nothing.
                CancellableJob job = holder.job;
                if (job != null) {
                    job.cancel();
                }
                holder.job = null;
                CompletableSignal signal = state.signal;
                if (signal != null) {
                    signal.complete(unit);
                }
                state.signal = null;
                return unit;
            }
            case 15: {
                ResultHolder holder = (ResultHolder) this.first;
                ResultState state = (ResultState) this.second;
                HandlerList handlers = holder.handlers;
                if (handlers != null) {
                    // With a handler list present, the state's own handler is added directly;
                    // otherwise the source is wrapped and registered on the owner's state.
                    HandlerList.add(handlers, state.handler);
                } else {
                    HandlerOwner owner = holder.owner;
                    if (owner == null) {
                        // Neither handlers nor owner is set, so the call fails and null is
                        // returned instead of a result object.
                        ErrorUtils.fail("Unreachable");
                        return null;
                    }
                    ObservedSource source = state.source;
                    WrapperLink link = new WrapperLink(null, source);
                    SourceWrapper wrapper = new SourceWrapper(source, link);
                    // The wrapper is recorded on the source as well as added to the owner's
                    // handler list.
                    source.wrappers.add(wrapper);
                    HandlerList.add(owner.getState().handlers, wrapper);
                }
                return new DisposableResult(holder, state, (byte) 6);
            }
            case 16: {
                StateValue current = (StateValue) this.first;
                SuspendFunction1 onChange = (SuspendFunction1) this.second;
                StateValue next = (StateValue) arg;
                // onChange fires only when the new value differs from the stored one as judged by
                // areEqual; equal values return unit silently.
                if (!ObjectUtils.areEqual(current, next)) {
                    onChange.invoke(next);
                }
                return unit;
            }
            case 17: {
                LaunchScope scope = (LaunchScope) this.first;
                FlowSource flow = (FlowSource) this.second;
                Sink3 sink = (Sink3) arg;
                // The sink arrives as the argument; the flow and sink go into a CollectTask that
                // is launched in the stored scope.
                Coroutines.launch(scope, null, null, new CollectTask(sink, flow, null, (byte) 11), 3);
                return unit;
            }
            case 18: {
                LayoutBox box = (LayoutBox) this.first;
                Options options = (Options) this.second;
                // Places the box at origin 0,0 using the options' z-index.
                BufferWriter.place((BufferWriter) arg, box, 0, 0, options.zIndex, 4);
                return unit;
            }
            case 19: {
                Shape2 shape = (Shape2) this.first;
                Stage stage = (Stage) this.second;
                Canvas2 canvas = (Canvas2) arg;
                // Content is drawn first so the outline is painted over it.
                canvas.drawContent();
                Layout2.drawOutline(canvas, shape, stage, 0.0F, null, null, 0, 60);
                return unit;
            }
            case 20: {
                Track track = (Track) this.first;
                Stage stage = (Stage) this.second;
                Canvas2 canvas = (Canvas2) arg;
                canvas.drawContent();
                // Same as kind 19 except the shape is read from the track.
                Layout2.drawOutline(canvas, track.shape, stage, 0.0F, null, null, 0, 60);
                return unit;
            }
            case 21: {
                Channel channel = (Channel) this.first;
                ChannelCallback callback = (ChannelCallback) this.second;
                // Removes only the given callback from the channel's list; the channel itself is
                // left as is.
                channel.callbacks.remove(callback);
                return unit;
            }
            case 22: {
                Integer iso = (Integer) this.first;
                Long shutterSpeed = (Long) this.second;
                // The argument is the current state; the stored iso and shutter speed override the
                // state's values before each is passed to the range coercion with the state's
                // matching range.
                CameraControlState state = (CameraControlState) arg;
                // Manual values are only applied while exposure is automatic or the exposure setting is selected
                return state.mode == ExposureMode.Auto || state.selectedSetting == ExposureType.Exposure
                        ? CameraControlState.copy(state, null, null, false, null, 0.0F, 0, null,
                        RangeUtils.coerceInt(iso != null ? iso.intValue() : state.iso, state.isoRange), null,
                        RangeUtils.coerceLong(shutterSpeed != null ? shutterSpeed.longValue() : state.shutterSpeedNanos,
                                state.shutterSpeedRangeNanos), 383) : state;
            }
            case 23: {
                Player player = (Player) this.first;
                String assetPath = (String) this.second;
                player.setMediaItem(MediaItem.fromUri(Uri.parse("asset:///".concat(assetPath))));
                player.prepare();
                return new PlayerStopTask(player, (byte) 0);
            }
            case 24: {
                Filter filter = (Filter) this.first;
                SuspendFunction1 onMatch = (SuspendFunction1) this.second;
                String value = null;
                // A non-String argument, null included, leaves value null and so leads to Ignored.
                if (arg instanceof String) {
                    value = (String) arg;
                }
                FilterResult result;
                // The callback fires only for a value found in the filter's allowed set, and the
                // result then reports Range.
                if (value != null && filter.allowedValues.contains(value)) {
                    onMatch.invoke(value);
                    result = FilterResult.Range;
                } else {
                    result = FilterResult.Ignored;
                }
                return result;
            }
            case 25: {
                ExportResponse response = (ExportResponse) this.first;
                ArCaptureResult capture = (ArCaptureResult) this.second;
                CaptureState state = (CaptureState) arg;
                PageConfig pageConfig = state.pageConfig;
                // The label comes from the first response entry and falls back to an empty string
                // when there is no entry or its label is null.
                Entry entry = (Entry) CollectionUtils2.firstOrNull(response.entries);
                String label;
                if (entry != null) {
                    label = entry.label;
                } else {
                    label = null;
                }
                if (label == null) {
                    label = "";
                }
                String path = null;
                File file = capture.file;
                if (file != null) {
                    path = file.getAbsolutePath();
                }
                // A capture without a file, or without a path, yields an empty file path rather
                // than null.
                String filePath = path == null ? "" : path;
                List primary = pageConfig.primary;
                CaptureMetadata metadata = capture.metadata;
                // One new primary item, built from the label, file path and every metadata field,
                // is appended to the existing primary list.
                ArrayList primaryItems = CollectionUtils2.plusElement(primary, new Formatter(label, filePath,
                        metadata.width, metadata.height, metadata.rotation, metadata.exposure, metadata.iso,
                        metadata.focus, true));
                List secondary = pageConfig.secondary;
                ArrayList points = capture.points;
                ArrayList pointItems = new ArrayList<>(Lists.collectionSizeOrDefault(points, 10));
                // Each captured point becomes one item carrying the same label plus its position
                // and colour channels, kept in capture order.
                int size = points.size();
                for (int i = 0; i < size; i++) {
                    PointCloudPoint point = (PointCloudPoint) points.get(i);
                    pointItems.add(new Item2(label, point.positionX, point.positionY, point.positionZ,
                            point.colorRed, point.colorGreen, point.colorBlue, point.colorAlpha));
                }
                return CaptureState.copy(state, null, null, null, null, null, false, false, null, false, null, null,
                        null, null,
                        PageConfig.copy(pageConfig, false, false, false, false, null, primaryItems,
                                CollectionUtils2.truncate(65535, CollectionUtils2.plusAll(secondary, pointItems)), 31),
                        null, null, false, false, 0L, 516095);
            }
            case 26: {
                RecordingState recording = (RecordingState) this.first;
                ValueState level = (ValueState) this.second;
                Meter meter = (Meter) arg;
                // While recording, the meter shows the live level value; in any other mode it is
                // fixed at 1.0.
                meter.update(recording.mode == RecordingMode.Recording
                        ? ((Number) level.getValue()).floatValue() : 1.0F);
                return unit;
            }
            case 27: {
                SceneCaptureControllerState controllerState = (SceneCaptureControllerState) this.first;
                CaptureViewModel viewModel = (CaptureViewModel) this.second;
                CaptureState state = (CaptureState) arg;
                int defaultIndex = CaptureViewModel.DEFAULT_INDEX;
                // Only the page configuration is rebuilt, from the controller state's support,
                // availability, readiness and status fields; the rest of the capture state is
                // carried over.
                return CaptureState.copy(state, null, null, null, null, null, false, false, null, false, null, null,
                        null, null,
                        PageConfig.copy(state.pageConfig, controllerState.arCoreSupported,
                                controllerState.availabilityCheckInProgress, controllerState.sessionReady,
                                viewModel.controllers.cameraController.capturing || controllerState.taking,
                                controllerState.statusText, null, null, 96),
                        null, null, false, false, 0L, 516095);
            }
            case 28: {
                JsPromptResult result = (JsPromptResult) this.first;
                Dialog dialog = (Dialog) this.second;
                String value = (String) arg;
                // A non-null string confirms the prompt with that text and null cancels it; a
                // missing prompt result is skipped in both cases.
                if (value != null) {
                    if (result != null) {
                        result.confirm(value);
                    }
                } else if (result != null) {
                    result.cancel();
                }
                DialogSink sink = dialog.sink;
                // The dialog's sink is completed whatever the outcome, so whoever waits on the
                // dialog is released after confirm or cancel.
                if (sink != null) {
                    sink.complete(null);
                }
                return unit;
            }
            default: {
                JsResult result = (JsResult) this.first;
                Dialog dialog = (Dialog) this.second;
                // The argument is unboxed directly, so a null Boolean throws here; true confirms
                // the alert and false cancels it.
                if ((Boolean) arg) {
                    if (result != null) {
                        result.confirm();
                    }
                } else if (result != null) {
                    result.cancel();
                }
                DialogSink sink = dialog.sink;
                if (sink != null) {
                    sink.complete(null);
                }
                return unit;
            }
        }
    }

    /**
     * General constructor used for every kind; the caller must pass first and second in the types
     * the chosen branch casts them to.
     */
    public TaskDispatcher2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
