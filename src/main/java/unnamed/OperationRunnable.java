/*
 * Runs one of many follow-up or teardown actions when dispose is called, picked by the opcode byte
 * given at construction. Target and argument are stored untyped and cast in each branch to the
 * types that opcode expects, so a mismatched pairing fails with ClassCastException only when
 * dispose runs, not at construction. Many branches detach a listener or observer, clear a field or
 * release rendering resources. A few instead register or add something, invoke a stored block, or
 * set a source on a player. Every opcode value without its own case, including negative bytes,
 * takes the default Engine and Renderer branch.
 */
package unnamed;

import android.opengl.EGLContext;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.filament.Engine;
import com.google.android.filament.Renderer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

/**
 * Dispose action whose behaviour is selected by {@link #opcode}.
 */
public final class OperationRunnable implements DisposeHandle {
    /**
     * Branches 0x00 through 0x1c have their own case; any other value falls through to the default
     * branch.
     */
    public final byte opcode;

    /**
     * Untyped so one class can serve every opcode; the caller must pair it with an argument of the
     * types the chosen branch casts to.
     */
    public final Object target;

    public final Object argument;

    public OperationRunnable(final Object target, final Object argument, final byte opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        switch (opcode) {
            case 0x00: {
                final Emitter emitter = (Emitter) target;
                final Subscriber subscriber = (Subscriber) argument;
                // Identity check: the field is cleared only while it still holds the subscriber
                // this handle was built with, so a later subscriber stays attached.
                if (emitter.subscriber == subscriber) {
                    emitter.subscriber = null;
                }
                break;
            }
            case 0x01: {
                final PlaneRenderer input = (PlaneRenderer) target;

                final ResourceList loader = input.materialLoader;

                final PlaneMap map = input.planeMap;

                LinkedHashMap<?, PlaneEntry> data = (LinkedHashMap<?, PlaneEntry>) map.entries;
                Collection<PlaneEntry> items = data.values();
                // Every plane entry still in the map is passed to map.remove, and then the backing
                // LinkedHashMap is emptied in one step.
                for (Object item : items) {
                    final PlaneEntry entry = (PlaneEntry) item;
                    map.remove(entry);
                }

                data.clear();

                // Both materials go back to the same loader, and only after all plane entries have
                // been handed to remove.
                loader.release(input.gridMaterial);
                loader.release(input.shadowMaterial);

                final PlaneCache cache = input.planeCache;
                // A cache that is already closed is left as it is, so a repeated dispose changes
                // nothing here.
                if (!cache.closed) {
                    cache.closed = true;
                }

                // Puts the environment light back into a loading state with no irradiance, sky or
                // buffer.
                final EnvironmentLight light = (EnvironmentLight) argument;
                light.loading = true;
                light.released = false;
                light.replaceIrradiance(null);
                light.replaceSky(null);
                light.buffer = null;
                break;
            }
            case 0x02: {
                final Snapshot snapshot = (Snapshot) target;
                // A null snapshot means there is no node tree, so the node manager is not called.
                if (snapshot != null) {
                    final SceneNodeManager nodeManager = (SceneNodeManager) argument;
                    nodeManager.removeNodeTree(snapshot);
                }
                break;
            }
            case 0x03: {
                final TaskSource source = (TaskSource) target;
                final ListenerAdapter listener = (ListenerAdapter) argument;
                source.remove(listener);
                break;
            }
            case 0x04: {
                final Engine engine = (Engine) target;
                final FrameListener listener = (FrameListener) argument;
                EngineResources.unregister(engine, listener);
                break;
            }
            case 0x05: {
                final LifecycleOwner3 owner = (LifecycleOwner3) target;
                final LifecycleObserverAdapter observer = (LifecycleObserverAdapter) argument;
                owner.getLifecycle().removeObserver(observer);
                break;
            }
            case 0x06: {
                final ResultHolder holder = (ResultHolder) target;
                final ResultState result = (ResultState) argument;
                // A non-null value takes priority over error; if both are null, control reaches
                // Preconditions.fail.
                final Object success = holder.value;
                if (success != null) {
                    result.valueTarget.handleValue();
                } else {
                    final Object failure = holder.error;
                    if (failure != null) {
                        result.errorTarget.handleError();
                    } else {
                        Preconditions.fail("Unreachable");
                    }
                }
                break;
            }
            case 0x07: {
                final MutableState2 state = (MutableState2) target;
                final LifecycleOwner2 owner = (LifecycleOwner2) argument;

                // The block is read from the state when dispose runs, so whatever block is stored
                // at that moment is the one invoked with the owner.
                final SuspendFunction1 block = (SuspendFunction1) state.getValue();
                block.invoke(owner);
                break;
            }
            case 0x08: {
                final LifecycleOwner3 owner = (LifecycleOwner3) target;
                final LifecycleListener listener = (LifecycleListener) argument;
                owner.getLifecycle().removeObserver(listener);
                break;
            }
            case 0x09: {
                final LifecycleOwner3 owner = (LifecycleOwner3) target;
                final LifecycleEntry entry = (LifecycleEntry) argument;
                owner.getLifecycle().removeObserver(entry);
                break;
            }
            case 0x0a: {
                final String value = (String) target;
                final MutableState2 source = (MutableState2) argument;
                final String current = (String) source.getValue();

                // The state is cleared only if it still holds this string: with value "a" and
                // state "a" it becomes null, and with state "b" it stays "b".
                final boolean equal = Objects2.equal(current, value);
                if (equal) {
                    source.setValue(null);
                }
                break;
            }
            case 0x0b: {
                final MutableState2 state = (MutableState2) target;
                final CameraSession session = (CameraSession) argument;

                // The block is read at dispose time, as in 0x07, and is invoked with the camera
                // session.
                final SuspendFunction1 block = (SuspendFunction1) state.getValue();
                block.invoke(session);
                break;
            }
            case 0x0c: {
                final AnimatedFlagHolder target = (AnimatedFlagHolder) this.target;
                final Sink2 handler = (Sink2) argument;
                // The same identity guard as 0x00: a handler installed later is not cleared.
                if (target.inputHandler == handler) {
                    target.inputHandler = null;
                }
                break;
            }
            case 0x0d: {
                final LifecycleOwner3 owner = (LifecycleOwner3) target;
                final LifecycleObserverAdapter observer = (LifecycleObserverAdapter) argument;
                owner.getLifecycle().removeObserver(observer);
                break;
            }
            case 0x0e: {
                final Bridge bridge = (Bridge) target;
                final Callback callback = (Callback) argument;
                // This branch registers the callback with the dispatcher instead of removing it.
                bridge.dispatcher.register(callback);
                break;
            }
            case 0x0f: {
                final Holder2 holder = (Holder2) target;
                // The argument is added as is, without a cast.
                holder.listeners.add(argument);
                break;
            }
            case 0x10: {
                final LifecycleOwner3 owner = (LifecycleOwner3) target;
                final LifecycleCallback callback = (LifecycleCallback) argument;
                owner.getLifecycle().removeObserver(callback);
                break;
            }
            case 0x11: {
                final NavigationDispatcher dispatcher = (NavigationDispatcher) target;
                final NavigationTransitionGuard guard = (NavigationTransitionGuard) argument;

                NavigationOperation operation = new NavigationOperation(dispatcher, guard, (byte) 0x00);
                Looper looper = Looper.myLooper();
                Looper mainLooper = Looper.getMainLooper();
                // On the main looper the unbind runs at once. On any other thread it is posted to
                // the dispatcher's main handler, and if post returns false only an error is
                // logged, so the operation is not run.
                final boolean result = Objects2.equal(looper, mainLooper);
                if (result) {
                    operation.invoke();
                } else {
                    Logger2.log(Log.DEBUG, "core.navigation", "Post navigation operation to main thread operation=unbind");
                    if (!dispatcher.mainHandler.post(new TypedRunnable(operation, (byte) 0x06))) {
                        Logger2.log(Log.ERROR, "core.navigation", "Failed to post navigation operation to main thread operation=unbind");
                    }
                }
                break;
            }
            case 0x12: {
                // Opcodes 0x12 and 0x13 differ only in the source type; both set the source and
                // then call prepare.
                final PlaybackSourceA source = (PlaybackSourceA) argument;
                final Player player = (Player) target;
                player.setSource(source);
                player.prepare();
                break;
            }
            case 0x13: {
                final PlaybackSourceB source = (PlaybackSourceB) argument;
                final Player player = (Player) target;
                player.setSource(source);
                player.prepare();
                break;
            }
            case 0x14: {
                // Unlike 0x12 and 0x13, this sets the source without calling prepare.
                final PlaybackSourceC source = (PlaybackSourceC) argument;
                final Player player = (Player) target;
                player.setSource(source);
                break;
            }
            case 0x15: {
                final LifecycleOwner3 owner = (LifecycleOwner3) target;
                final LifecycleCallback callback = (LifecycleCallback) argument;
                owner.getLifecycle().removeObserver(callback);
                break;
            }
            case 0x16: {
                final Resource resource = (Resource) target;
                final PendingHolder holder = (PendingHolder) argument;
                // The resource is released first and then the holder's value is cleared.
                resource.release();
                holder.value = null;
                break;
            }
            case 0x17: {
                final SourceHandle handle = (SourceHandle) target;
                // A null handle leaves the player's current source in place.
                if (handle != null) {
                    final Player player = (Player) argument;
                    player.setSource(handle);
                }
                break;
            }
            case 0x18: {
                final TaskSource source = (TaskSource) target;
                final PendingTask request = (PendingTask) argument;
                source.remove(request);
                break;
            }
            case 0x19: {
                final Engine engine = (Engine) target;
                // Wraps the EGL context with kind 0x02 and schedules an EngineTask that carries
                // the engine, the time and the context; it passes true to runOnEngine, where the
                // default branch passes false.
                final EglContextHolder context = new EglContextHolder((EGLContext) argument, (byte) 0x02);
                final WeakHashMap refs = EngineResources.refs;

                // uptimeMillis counts from boot and does not move when the wall clock is changed.
                final long time = SystemClock.uptimeMillis();
                EngineResources.runOnEngine(engine, context, true, new EngineTask(engine, time, context, (byte) 0x03));
                break;
            }
            case 0x1a: {
                final FrameRenderer renderer = (FrameRenderer) target;
                final FrameListener listener = (FrameListener) argument;
                renderer.removeListener(listener);
                break;
            }
            case 0x1b: {
                final Engine engine = (Engine) target;
                final ResourceList resources = (ResourceList) argument;
                final WeakHashMap refs = EngineResources.refs;
                try {
                    // Any Throwable from releaseAll is caught and dropped, so dispose returns
                    // normally even when the release fails.
                    resources.releaseAll();
                } catch (Throwable e) {
                    // ignore
                }
                break;
            }
            case 0x1c: {
                final Engine engine = (Engine) target;
                final SettingsStore3 store = (SettingsStore3) argument;
                final WeakHashMap refs = EngineResources.refs;
                try {
                    // As in 0x1b, any Throwable from flush is caught, so a failed flush does not
                    // escape dispose.
                    store.flush();
                } catch (Throwable e) {
                    // ignore
                }
                break;
            }
            default:
                // For every unmatched opcode, builds an EngineTask with the renderer and the
                // current uptime and schedules it on the engine with a SimpleAction of kind 0x09
                // and the flag false.
                final Engine engine = (Engine) target;
                final Renderer renderer = (Renderer) argument;
                final WeakHashMap refs = EngineResources.refs;

                final long time = SystemClock.uptimeMillis();
                final EngineTask task = new EngineTask(engine, renderer, time, (byte) 0x04);
                EngineResources.runOnEngine(engine, new SimpleAction((byte) 0x09), false, task);
                break;
        }
    }
}
