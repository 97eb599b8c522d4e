/*
 * Holds four untyped argument slots and a kind byte, all fixed at construction, and on invoke
 * casts the slots to the types that kind expects and runs one self-contained action. Kinds 0
 * through 12 each have their own branch, and any other value, negative ones included, falls to the
 * default paging branch. Kinds 3 and 4 return the object they build, while every other branch
 * returns the shared unit instance. A slot holding the wrong type for the chosen kind fails with
 * ClassCastException at its cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.filament.Scene;
import com.google.android.filament.View;

import io.github.sceneview.collision.CollisionSystem;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CaseDispatcher implements Action2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the branch of invoke; any value outside 0 to 12 runs the default branch.
     */
    public final byte kind;

    public CaseDispatcher(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (kind) {
            case 0: {
                View view = (View) first;
                Scene scene = (Scene) second;
                SceneState state = (SceneState) third;
                CollisionSystem system = (CollisionSystem) fourth;
                // The view gets the scene and the state's camera, and the state receives the
                // collision system and the view, all before SceneController.attach runs, so by
                // then the state already holds both.
                view.setScene(scene);
                view.setCamera(state.getCamera());
                state.setCollisionSystem(system);
                state.view = view;
                SceneController.attach(state);
                return unit;
            }
            case 1: {
                DialogHolder holder = (DialogHolder) first;
                Object onShown = second;
                Object content = third;
                Object style = fourth;
                // This kind only casts the remaining slots and forwards them to show.
                holder.show((Action2) onShown, (DialogConfig) content, (LayoutDirection) style);
                return unit;
            }
            case 2: {
                Activity activity = (Activity) first;
                MutableState2 completed = (MutableState2) second;
                CoroutineScope2 scope = (CoroutineScope2) third;
                AuthHolder authHolder = (AuthHolder) fourth;
                // Without an activity nothing is launched; the failure is wrapped in an
                // ErrorResult and handed to whatever callback completed currently holds.
                if (activity == null) {
                    SuspendFunction1 callback = (SuspendFunction1) completed.getValue();
                    IllegalStateException error = new IllegalStateException("Activity is unavailable for Apple sign in");
                    callback.invoke(new ErrorResult(error));
                    return unit;
                }
                // With an activity, the work runs in a SuspendTask launched on scope that carries
                // completed, authHolder and activity.
                Launcher.launchWithStartDefaults(scope, null, null,
                        new SuspendTask(completed, authHolder, activity, null), 3);
                return unit;
            }
            case 3: {
                Context context = (Context) first;
                BuildConfigHolder appDetails = (BuildConfigHolder) second;
                ConfigHolder configHolder = (ConfigHolder) third;
                AuthenticatedClient authClient = (AuthenticatedClient) fourth;
                // The build is timed with the elapsed-realtime clock, which counts from boot and
                // is unaffected by wall-clock changes.
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                long start = SystemClock.elapsedRealtimeNanos();
                // The getClass calls below throw NullPointerException if the lazily held pipe or
                // the settings is null.
                CameraPipeHolder pipeHolder = (CameraPipeHolder) ((LazyHolder) configHolder.lazyPipe).getValue();
                CameraSettings settings = (CameraSettings) configHolder.settings;
                CameraFlags flags = (CameraFlags) configHolder.flags;
                pipeHolder.getClass();
                settings.getClass();
                // Every dependency is set on the session before ScanScope wraps it, and the
                // ScanScope is what this kind returns.
                AppSessionManager session = new AppSessionManager();
                session.context = context;
                session.appDetails = appDetails;
                session.pipeHolder = pipeHolder;
                session.authClient = authClient;
                session.settings = settings;
                session.flags = flags;
                ScanScope adapter = new ScanScope(session);
                if (CameraLog.isLoggable("CXCP")) {
                    // Example: 2,500,000 ns elapsed divided by 1e6 gives 2.5, formatted as "2.500
                    // ms"; the null locale means no localization, so the decimal separator stays a
                    // period.
                    long elapsed = SystemClock.elapsedRealtimeNanos() - start;
                    String timing = String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(elapsed / 1e6)}, 1));
                    Log.d("CXCP", "Created CameraFactoryAdapter in ".concat(timing));
                }
                Trace.endSection();
                return adapter;
            }
            case 4: {
                PipeSource pipeSource = (PipeSource) first;
                Context context = (Context) second;
                BuildConfigHolder appDetails = (BuildConfigHolder) third;
                JournalConfig traceConfig = (JournalConfig) fourth;
                CameraPipeHolder holder;
                // The finally block ends the trace section even when building the config or the
                // pipe throws, so the section begun here never stays open.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long start = SystemClock.elapsedRealtimeNanos();
                    // The pipe is built on the application context, which getClass then checks for
                    // null.
                    Context appContext = ContextHelper.toAppContext(context);
                    appContext.getClass();
                    Executor executor = appDetails.executor;
                    // The app's executor is wrapped as a dispatcher, and that dispatcher feeds the
                    // thread configuration of the pipe.
                    ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                    ThreadConfig threadConfig = new ThreadConfig(dispatcher, 119);
                    // The stats provider and logger config come from the authenticated client and,
                    // together with the journal config from the fourth slot, form the interop
                    // settings.
                    AuthenticatedClient client = pipeSource.authClient;
                    ClientStatsProvider clientStatsProvider = (ClientStatsProvider) client.statsProvider;
                    RefHolder loggerConfig = (RefHolder) client.loggerConfig;
                    CameraInteropConfig interopConfig = new CameraInteropConfig(clientStatsProvider, loggerConfig, traceConfig);
                    CameraPipeConfig config = new CameraPipeConfig(appContext, threadConfig, interopConfig);
                    holder = CameraPipeFactory.create(config);
                    if (CameraLog.isLoggable("CXCP")) {
                        long elapsed = SystemClock.elapsedRealtimeNanos() - start;
                        String timing = String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(elapsed / 1e6)}, 1));
                        Log.d("CXCP", "Created CameraPipe in ".concat(timing));
                    }
                } finally {
                    Trace.endSection();
                }
                return holder;
            }
            case 5: {
                Cancellable cancellable = (JobHandle) first;
                AtomicBoolean flag = (AtomicBoolean) second;
                RefHolder accelerometer = (RefHolder) third;
                SensorEventHandler listener = (SensorEventHandler) fourth;
                // The job is cancelled on every call, but getAndSet clears the flag atomically, so
                // the listener is unregistered at most once even if this runs twice or on two
                // threads: the first call reads true and unregisters, later calls read false.
                cancellable.cancel(null);
                if (flag.getAndSet(false)) {
                    ((SensorManager) accelerometer.ref).unregisterListener(listener);
                }
                return unit;
            }
            case 6: {
                FragmentState fragment = (FragmentState) first;
                ViewGroup container = (ViewGroup) second;
                Object context = third;
                ValueHolder controllerHolder = (ValueHolder) fourth;
                if (FragmentManager.isLoggable(2)) {
                    Log.v("FragmentManager", "Attempting to create TransitionSeekController");
                }
                // createController may return null; in that case controllerFailed is set and
                // controllerHolder.value is left as it was.
                fragment.seekController = fragment.transitionImpl.createController(container, context);
                if (fragment.seekController == null) {
                    if (FragmentManager.isLoggable(2)) {
                        Log.v("FragmentManager", "TransitionSeekController was not created.");
                    }
                    fragment.controllerFailed = true;
                } else {
                    controllerHolder.value = new GestureFactory(fragment, context, container);
                    if (FragmentManager.isLoggable(2)) {
                        FragmentOperation startOp = fragment.fromOperation;
                        FragmentOperation endOp = fragment.toOperation;
                        Log.v("FragmentManager", "Started executing operations from " + startOp + " to " + endOp);
                        return unit;
                    }
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) first;
                Objects2 origin = (Objects2) second;
                SlotTable table = (SlotTable) third;
                ChangeSet changes = (ChangeSet) fourth;
                ComposerState slots = composer.changeWriter;
                Objects2 previousOrigin = slots.origin;
                // every piece of composer state swapped in here is restored, even when applying fails
                try {
                    slots.origin = origin;
                    SlotTable previousTable = composer.slotTable;
                    int[] foldedContexts = composer.savedInts;
                    IntHashMap invalidInputs = composer.savedMap;
                    // The saved ints and map are set to null while the changes apply and are put
                    // back afterwards.
                    composer.savedInts = null;
                    composer.savedMap = null;
                    try {
                        composer.slotTable = table;
                        boolean wasComposing = slots.composing;
                        try {
                            // composing is forced false during applyChanges and then restored to
                            // its earlier value, which is not necessarily true.
                            slots.composing = false;
                            composer.applyChanges(changes.changes, changes.positions, changes.anchors, true);
                        } finally {
                            slots.composing = wasComposing;
                        }
                    } finally {
                        composer.slotTable = previousTable;
                        composer.savedInts = foldedContexts;
                        composer.savedMap = invalidInputs;
                    }
                    return unit;
                } finally {
                    slots.origin = previousOrigin;
                }
            }
            case 8: {
                Float newStart = (Float) first;
                RangeHolder targetHolder = (RangeHolder) second;
                Float newEnd = (Float) third;
                RangeAnimator notifierHolder = (RangeAnimator) fourth;
                // Only a changed start or end restarts the animation; Float.equals compares
                // values, so resending the same pair does nothing, though 0.0 and -0.0 count as
                // different. Example: stored 0.0 to 1.0 and new 0.0 to 0.5 differ at the end, so
                // both bounds are replaced and a new AnimationJob is built.
                if (!newStart.equals(targetHolder.start) || !newEnd.equals(targetHolder.end)) {
                    targetHolder.start = newStart;
                    targetHolder.end = newEnd;
                    Transform transform = AppUtil.variantPairOne;
                    targetHolder.job = new AnimationJob(notifierHolder, transform, newStart, newEnd, null);
                    // The host is marked active, finished is reset and pending is set, so the
                    // holder describes the new job rather than the old one.
                    targetHolder.host.active.setValue(Boolean.TRUE);
                    targetHolder.finished = false;
                    targetHolder.pending = true;
                }
                return unit;
            }
            case 9: {
                NavigationController controller = (NavigationController) first;
                NavigationTransitionGuard guard = (NavigationTransitionGuard) second;
                Action2 block = (Action2) third;
                BaseStateStore stateStore = (MainViewModel) fourth;
                guard.getClass();
                block.getClass();
                // The route checked is whatever CollectionUtils2.first returns for the back stack.
                NavigationRoute currentRoute = (NavigationRoute) CollectionUtils2.first(controller.backStack);
                // A TimestampHolder route never navigates: allow decides whether its lock reaches
                // the store as a ShowDialogEvent, and the branch returns either way.
                if (currentRoute instanceof TimestampHolder) {
                    if (guard.allow(new GuardCommand(currentRoute))) {
                        LoadLock command = ((TimestampHolder) currentRoute).lock;
                        command.getClass();
                        stateStore.dispatch(new ShowDialogEvent(command));
                    }
                    return unit;
                }
                boolean transitioning = guard.transitioning;
                Command2 command = Command2.INSTANCE;
                // During a transition, a pending key equal to the key from keyProvider means the
                // command is only logged and dropped; a different key cancels the transition
                // first.
                if (transitioning) {
                    if (Objects2.isEqual(guard.pendingKey, guard.keyProvider.invoke())) {
                        guard.logBlockedCommand(command);
                        return unit;
                    }
                    guard.cancelTransition();
                }
                // Reached either with no transition running or after cancelling one.
                guard.navigateWithFallback(command, block);
                return unit;
            }
            case 10: {
                ScrollHolder state = (ScrollHolder) first;
                ItemState topItem = (ItemState) second;
                ItemState centerItem = (ItemState) third;
                ItemState bottomItem = (ItemState) fourth;
                state.top = topItem;
                state.center = centerItem;
                state.bottom = bottomItem;
                return unit;
            }
            case 11: {
                ScrollHolder model = (ScrollHolder) first;
                CoroutineScope2 scope = (CoroutineScope2) second;
                AnimationHandle animation = (AnimationHandle) third;
                Action2 onFinished = (Action2) fourth;
                // From Expanded, when the anchors include PartiallyExpanded, two coroutines start
                // (the animation lambda and sheet lambda kind 0) and onFinished is never attached.
                SheetValue current = (SheetValue) ((ObservableState) model.sheetState.currentValue).getValue();
                if (current == SheetValue.Expanded && model.sheetState.anchors().positions.containsKey(SheetValue.PartiallyExpanded)) {
                    Launcher.launchWithStartDefaults(scope, null, null,
                                    new AnimationLambda(animation, null, (byte) 25), 3);
                    Launcher.launchWithStartDefaults(scope, null, null,
                            new SheetLambda(model, null, (byte) 0), 3);
                    return unit;
                }
                // In every other case only sheet lambda kind 1 is launched, and a SnapCalculator
                // built from onFinished is registered to run when that job completes.
                Launcher.launchWithStartDefaults(scope, null, null,
                        new SheetLambda(model, null, (byte) 1), 3)
                        .invokeOnCompletion(new SnapCalculator(onFinished, (byte) 1));
                return unit;
            }
            case 12: {
                TextStyleHolder styleHolder = (TextStyleHolder) first;
                TextStyleValue style = (TextStyleValue) second;
                List replacements = (List) third;
                List annotations = (List) fourth;
                // Style, replacements and annotations are three separate state writes, made in
                // that order.
                styleHolder.style.setValue(style);
                styleHolder.replacements.setValue(replacements);
                styleHolder.annotations.setValue(annotations);
                return unit;
            }
            default: {
                Scroller scroller = (Scroller) first;
                List items = (List) second;
                CoroutineScope2 scope = (CoroutineScope2) third;
                MutableState2 isLoadingMore = (MutableState2) fourth;
                // Paging runs only when no load is in flight and the scroll state is not
                // scrolling.
                if (!((Boolean) isLoadingMore.getValue()) && !scroller.scrollState.isScrolling()) {
                    // The target page is one past the current page, capped at the last index of
                    // items. Example: current page 2 with 5 items targets 3; current page 4 with 5
                    // items targets 5, which is capped to 4, equals the current page, and so
                    // triggers nothing.
                    int oldOffset = scroller.currentPage() + 1;
                    int lastIndex = Lists.lastIndex(items);
                    if (oldOffset > lastIndex) {
                        oldOffset = lastIndex;
                    }
                    if (oldOffset != scroller.currentPage()) {
                        // isLoadingMore is set true before the launch, so a call that arrives
                        // while the loader runs sees the flag and returns early.
                        isLoadingMore.setValue(Boolean.TRUE);
                        Launcher.launchWithStartDefaults(scope, null, null,
                                new MemberHistoryLoader(scroller, oldOffset, isLoadingMore, null), 3);
                    }
                }
                return unit;
            }
        }
    }
}
