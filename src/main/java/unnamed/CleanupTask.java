/*
 * Runs one of many teardown routines when dispose is called, chosen by the taskKind byte given at
 * construction and applied to the single target object. Each kind casts target to the type that
 * branch expects and releases what it holds: view flags, Filament scene resources, launchers,
 * dialogs, popups, executors, jobs, listeners or held values. Kinds 0 to 21 have their own branch,
 * and any other value treats target as a job to cancel. The kind and target are fixed at
 * construction, so a target whose type does not match the kind fails at the cast inside dispose.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;

import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;
import com.google.android.filament.Scene;
import com.google.android.filament.Texture;
import com.jalsalix.app.R;

import io.github.sceneview.collision.CollisionSystem;

import java.nio.Buffer;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class CleanupTask implements Cleanable {
    /**
     * Selects the branch in dispose; values outside 0 to 21 fall through to the default job
     * cancellation.
     */
    public final byte taskKind;
    /**
     * Object to tear down; its runtime type must match what the branch for taskKind casts it to,
     * for example a View for kind 0 or an array whose slot 0 holds the job for kind 10.
     */
    public final Object target;

    public CleanupTask(Object container, byte taskKind) {
        this.taskKind = taskKind;
        this.target = container;
    }

    @Override
    public final void dispose() {
        switch (this.taskKind) {
            case 0: {
                View view = (View) this.target;
                WeakHashMap entries = KeepScreenOnTracker.entries;
                // Entries are shared per view with a holder count; a view with no entry has
                // nothing to undo, so the branch does nothing.
                KeepScreenOnEntry entry = (KeepScreenOnEntry) entries.get(view);
                // The last holder restores the view's previous keep-screen-on flag
                if (entry != null && --entry.count <= 0) {
                    entries.remove(view);
                    view.setKeepScreenOn(entry.previousValue);
                }
                break;
            }
            case 1: {
                CameraStreamState resources = (CameraStreamState)this.target;
                Engine engine = resources.engine;
                int entity = resources.entity;
                Scene scene = resources.scene;

                // Removal from the scene is wrapped so that a failure there cannot stop the
                // renderable, buffers, materials and textures below from being destroyed.
                if (scene != null) {
                    try {
                        scene.removeEntity(entity);
                    } catch (Throwable _ignored) {

                    }
                }

                resources.scene = null;
                // The renderable component is destroyed first, while the entity id itself is
                // released near the end, only after every buffer, material and texture is gone.
                resources.getRenderableManager().destroy(entity);
                EngineResources.destroyVertexBuffer(engine, resources.vertexBuffer);
                EngineResources.destroyIndexBuffer(engine, resources.indexBuffer);
                ((ResourceList)resources.resourceList).release(resources.firstMaterial);
                ((ResourceList)resources.resourceList).release(resources.secondMaterial);
                ((ResourceList)resources.resourceList).release(resources.thirdMaterial);
                // Every texture held in the map is destroyed, and then the two separately held
                // textures.
                Iterator textures = resources.textures.values().iterator();

                while (textures.hasNext()) {
                    EngineResources.destroyTexture(engine, (Texture)textures.next());
                }

                EngineResources.destroyTexture(engine, resources.firstTexture);
                EngineResources.destroyTexture(engine, resources.secondTexture);

                try {
                    EntityManager.get().destroy(entity);
                } catch (Throwable _ignored) {}

                // vertexData is cleared without a null check, so it must be set, while uvData may
                // be null; clear only resets the buffer's position and limit.
                Buffer buffer = (Buffer)resources.vertexData;
                buffer.clear();
                buffer = (Buffer)resources.uvData;

                if (buffer != null) {
                    buffer.clear();
                }

                Log.d("Sceneview", "CameraStream destroyed");
                break;
            }
            case 2: {
                // A missing launcher is reported through ComposerErrors.invalidState instead of
                // being skipped silently.
                ActivityLauncher launcher = ((LauncherHolder)this.target).launcher;
                if (launcher != null) {
                    launcher.unregister();
                } else {
                    ComposerErrors.invalidState("Launcher has not been initialized");
                }
                break;
            }
            case 3: {
                ComposeDialog dialog = (ComposeDialog)this.target;
                // The dialog is dismissed before its compose view's composition is disposed.
                dialog.dismiss();
                dialog.composeView.disposeComposition();
                break;
            }
            case 4: {
                PopupLayout popup = (PopupLayout)this.target;
                popup.disposeComposition();
                // The lifecycle owner tag is cleared before the view is taken out of the window
                // manager; removeViewImmediate removes it synchronously.
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.windowManager.removeViewImmediate(popup);
                break;
            }
            case 5: {
                FloatingToolbarHost host = (FloatingToolbarHost)this.target;
                // The floating menu is hidden and the toolbar state reset before the action mode
                // is finished; actionMode is cleared in every case, even when it was already null.
                TextToolbarState toolbar = host.toolbarState;
                ToolbarMenu menu = toolbar.menu;
                if (menu != null) {
                    menu.hide();
                }
                toolbar.reset();
                ActionMode mode = host.actionMode;
                if (mode != null) {
                    mode.finish();
                }
                host.actionMode = null;
                break;
            }
            case 6: {
                // The holder's current value is read at dispose time; null means nothing is open
                // and nothing is closed.
                ClosableResource value = (ClosableResource)((ClosableHolder)this.target).current.getValue();
                if (value != null) {
                    value.close();
                }
                break;
            }
            case 7: {
                CompletableSignal signal = ((SignalOwner)this.target).signal;
                if (signal != null) {
                    signal.finish(null);
                }
                break;
            }
            case 8:
                ((LifecycleHost)this.target).lifecycleRegistry.setState(LifecycleState.DESTROYED);
                break;
            case 9:
                ((ReleasableResource)this.target).release();
                break;
            case 10: {
                // Only slot 0 is read, and it is read at dispose time, so a job stored into the
                // array after this task was built is still cancelled.
                CancellableJob job = ((CancellableJob[])this.target)[0];
                if (job != null) {
                    job.cancel(null);
                }
                break;
            }
            case 11:
                ((CallbackHolder)this.target).callback = null;
                break;
            case 12: {
                // The token object is marked inactive so anything else holding it sees that, and
                // only then is the holder's reference dropped.
                ActiveFlagHolder holder = (ActiveFlagHolder)this.target;
                ActiveToken token = holder.token;
                if (token != null) {
                    token.active = false;
                }
                holder.token = null;
                break;
            }
            case 13: {
                ChainedListener listener = (ChainedListener)this.target;
                // The listener is marked disposed, its count zeroed and its entry removed from the
                // owner's listener collection; the next listener in the chain is detached and the
                // link cleared.
                listener.disposed = true;
                listener.count = 0;
                listener.owner.listeners.remove(listener);
                ChainedListener next = listener.next;
                if (next != null) {
                    next.detach();
                }
                listener.next = null;
                break;
            }
            case 14:
                ((StoppableTask)this.target).stop();
                break;
            case 15: {
                ComposeBottomSheet sheet = (ComposeBottomSheet)this.target;
                sheet.dismiss();
                sheet.composeView.disposeComposition();
                break;
            }
            case 16: {
                ExecutorHandle executor = (ExecutorHandle)this.target;
                // Three cases: anything AutoCloseable is closed, an ExecutorService is shut down
                // and awaited, and any other type reaches ExhaustiveChecks.unreachable.
                if (executor instanceof AutoCloseable) {
                    executor.close();
                } else if ((Object) executor instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService)(Object) executor;
                    // The shared common pool is left running.
                    if (service != ForkJoinPool.commonPool()) {
                        // Shuts down and waits for termination; an interrupt forces shutdownNow and is restored afterwards
                        boolean interrupted = false;
                        boolean terminated = service.isTerminated();
                        if (!terminated) {
                            service.shutdown();
                            while (!terminated) {
                                try {
                                    // A one-day timeout inside a loop means the wait ends only
                                    // when the service reports terminated.
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (!interrupted) {
                                        service.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else {
                    ExhaustiveChecks.unreachable();
                }
                break;
            }
            case 17: {
                ActiveCallback activeCallback = (ActiveCallback)this.target;
                // The active flag makes the DISPOSED event fire at most once even if dispose runs
                // again.
                if (activeCallback.active) {
                    activeCallback.callback.invoke(CallbackEvent.DISPOSED);
                    activeCallback.active = false;
                }
                break;
            }
            case 18:
                ((CollisionSystem)this.target).destroy();
                break;
            case 19: {
                SceneHost host = (SceneHost)this.target;
                try {
                    // A failure while cancelling the scope is ignored so that node removal and the
                    // scheduled cleanup still happen.
                    Coroutines.cancelScope(host.scope, null);
                } catch (Throwable _ignored) {}
                // The loop walks a copy of host.nodes, so removeNode can change the original
                // collection without disturbing the iteration.
                Iterator nodes = IterableUtils.toList(host.nodes).iterator();
                while (nodes.hasNext()) {
                    host.removeNode((SceneNode)nodes.next());
                }
                // When cleanup is enabled in the config, a delayed cleanup stamped with the
                // current uptime is scheduled on the host's engine.
                if (host.config.cleanup.isEnabled()) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Engine engine = host.engine;
                    DelayedCleanup cleanup = new DelayedCleanup(host, uptimeMillis, (byte) 1);
                    EngineResources.schedule(engine, new EngineTask((byte) 9), false, cleanup);
                }
                break;
            }
            case 20: {
                SessionController controller = (SessionController)this.target;
                PendingRequest pending = controller.pending;
                if (pending != null) {
                    // The pending job is cancelled and cleared first, then the capture resource is
                    // closed and cleared, so both fields end up null.
                    pending.job.cancel(null);
                }
                controller.pending = null;
                CaptureResource resource = controller.resource;
                if (resource != null) {
                    SessionController.closeResource(resource);
                }
                controller.resource = null;
                break;
            }
            case 21: {
                MutableValue holder = (MutableValue)this.target;
                // The value is written only when it is not already null.
                if (holder.getValue() != null) {
                    holder.setValue(null);
                }
                break;
            }
            default:
                ((ChildJob)this.target).cancelWithCause(null);
                break;
        }
    }
}
