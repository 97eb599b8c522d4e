/*
 * Implements a single callback that dispatches on the kind byte: 0 to 28 each select their own
 * branch, and any other value takes the default. Each branch casts the stored state and the
 * argument to the types it needs. It then performs one small action, such as rebuilding capture UI
 * state, cancelling or completing a pending result, walking a view or node tree, formatting an
 * edit command, validating GPU buffers, applying a scroll drag or finishing the sign-in activity.
 * The branches share nothing except the scratch locals set at the top of invoke. Most branches
 * return the unit value; the rest return their computed result.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.google.android.filament.Engine;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.VertexBuffer;
import com.altetra.feature.auth.impl.auth.GoogleCredentialAuthActivity;

import io.github.sceneview.collision.Collider;
import io.github.sceneview.collision.CollisionSystem;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

public final class ReadAction implements SuspendFunction1 {
    /**
     * What this object is depends on kind; every branch casts it to its own expected type, so a
     * mismatched pair fails with ClassCastException on the first call.
     */
    public final Object state;
    public final byte kind;

    /**
     * Fixes kind 13, so invoke describes each command it is given relative to this current one.
     */
    public ReadAction(EditCommand current, AuthenticatedClient client) {
        this.kind = (byte) 13;
        this.state = current;
    }

    public ReadAction(Object value, byte kind) {
        this.kind = kind;
        this.state = value;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        // These locals start at fixed values: foundIndex -1 means no match in branch 25, index is
        // a loop counter in branches 15 and 25 and a true flag in 17, and result stays null unless
        // a branch sets it.
        int foundIndex = -1;
        int index = 0;
        boolean defaultMatch = true;
        ScrollTarget target = null;
        Object result = null;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object state = this.state;
        switch (kind) {
            case 0: {
                CameraState cameraState = (CameraState) state;
                CaptureState captureState = (CaptureState) value;
                int defaultIndex = CaptureViewModel.DEFAULT_INDEX;
                captureState.getClass();
                boolean enabled = cameraState.enabled;
                CaptureType captureType = cameraState.captureType;
                boolean active = cameraState.active;
                String label = cameraState.label;
                CameraControlState controlState = cameraState.controlState;
                // The descriptor is rebuilt entirely from the camera state's type, control state,
                // label and the enabled and active flags.
                CaptureDescriptor descriptor = new CaptureDescriptor(captureType, controlState, label, enabled, active);
                PageConfig pageConfig = captureState.pageConfig;
                // AR mode is only kept for ARCore captures
                return CaptureState.copy(captureState, null, null, null, null, null, false, false, null, false, null, descriptor, null, null, PageConfig.copy(pageConfig, false, false, cameraState.captureType == CaptureType.ArCore ? pageConfig.arEnabled : index != 0, false, null, null, null, 123), null, null, false, false, 0L, 515071);
            }
            case 1:
                // Forwards the consumer and collider to the collision system and returns that
                // call's result unchanged.
                return CollisionSystem.a((Consumer) state, (Collider) value);
            case 2: {
                CancellationSignal signal = (CancellationSignal) state;
                // Only a non-null throwable cancels the signal; normal completion leaves it
                // untouched.
                if ((Throwable) value != null) {
                    signal.cancel();
                }
                return unit;
            }
            case 3: {
                TextHolder holder = (TextHolder) state;
                LocalTimeZone node = (LocalTimeZone) value;
                ViewCache cache = holder.viewCache;
                // Creates the cache on the first call and stores it on the holder, so later calls
                // return the same instance for that holder's view.
                if (cache == null) {
                    View view = holder.view;
                    cache = new ViewCache(view);
                    holder.viewCache = cache;
                }
                return cache;
            }
            case 4: {
                TagKey tagKey = (TagKey) state;
                LocalTimeZone node = (LocalTimeZone) value;
                TagHolder local = LocalViewKeys.VIEW;
                node.getClass();
                // The start view is read from the node through the local view key; a view with no
                // matching tag anywhere up its chain yields null.
                View view = ((ViewHolder) LocalValueReader.read(node, local)).view;
                // Walk up the view tree until a view carries the tag
                while (view != null) {
                    Object tag = view.getTag(tagKey.tagId());
                    if (tag != null) {
                        result = tag;
                        break;
                    }
                    ViewParent parent = ViewParents.parentOf(view);
                    // A parent that is not a View ends the walk, so the search stays within the
                    // view hierarchy.
                    if (parent instanceof View) {
                        view = (View) parent;
                        continue;
                    }
                    view = null;
                }
                return result;
            }
            case 5: {
                ResultCompleter completer = (ResultCompleter) state;
                Throwable error = (Throwable) value;
                // Maps the completion outcome: null completes with null, a CancellationException
                // cancels, and any other error fails the completer with that error.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completer.cancel();
                    } else {
                        completer.fail(error);
                    }
                } else {
                    completer.complete(null);
                }
                return unit;
            }
            case 6: {
                ExecutorHolder holder = (ExecutorHolder) state;
                InputException exception = (InputException) value;
                // The getClass call only forces a NullPointerException on a null exception before
                // anything is queued.
                exception.getClass();
                // The exception is handed to the holder's executor inside a task rather than
                // handled on the calling thread.
                holder.executor().execute(new ExecuteTask(holder, exception, (byte) 1));
                return unit;
            }
            case 7: {
                ExecutorHolder2 holder = (ExecutorHolder2) state;
                InputException exception = (InputException) value;
                exception.getClass();
                holder.executor().execute(new ExecuteTask2(holder, exception, (byte) 2));
                return unit;
            }
            case 8: {
                ServiceHost host = (ServiceHost) state;
                LazyHolder lazyResource = host.lazyResource;
                Throwable error = (Throwable) value;
                // The error is reported first; the close still runs whether or not there was an
                // error.
                if (error != null) {
                    host.events.send(new ErrorResult(error));
                }
                // Closing only when the lazy value already exists avoids creating the resource
                // just to close it.
                if (lazyResource.isInitialized()) {
                    ((CloseableResource) lazyResource.getValue()).close();
                }
                return unit;
            }
            case 9: {
                ListenerHolder holder = (ListenerHolder) state;
                IOException error = (IOException) value;
                // Only the fact of failure is kept; the IOException itself is not stored.
                holder.ioFailed = true;
                return unit;
            }
            case 10: {
                RepositoryAdapter adapter = (RepositoryAdapter) state;
                TreeNode treeNode = (TreeNode) value;
                TraversalResult traversal;
                // Detached nodes make the traversal skip their whole subtree.
                if (!treeNode.node.attached) {
                    traversal = TraversalResult.SkipSubtreeAndContinueTraversal;
                } else {
                    TreeNode next = treeNode.next;
                    traversal = TraversalResult.ContinueTraversal;
                    if (next != null) {
                        // The following node is visited with a new visitor of this same kind. Its
                        // subtree is traversed only when that visit returns ContinueTraversal,
                        // that is, when it is attached.
                        ReadAction visitor = new ReadAction(adapter, (byte) 10);
                        if (visitor.invoke(next) == traversal) {
                            TreeUtils.traverse(next, visitor);
                        }
                    }
                    // The links are cleared after the following node has been handled, so that
                    // node is still reachable through them during the nested visit.
                    treeNode.next = null;
                    treeNode.previous = null;
                }
                return traversal;
            }
            case 11: {
                DataSource2 source = (DataSource2) state;
                Action action = (Action) value;
                PhotoItemComposable.apply(action, false);
                ValueHolder size = (ValueHolder) source.size;
                AnimationOwner owner = (AnimationOwner) source.owner;
                ValueHolder first = (ValueHolder) source.first;
                ValueHolder second = (ValueHolder) source.second;
                MutableState2 primaryState = (MutableState2) source.primaryState;
                MutableState2 secondaryState = (MutableState2) source.secondaryState;
                long packedSize = action.packedSize;
                // The packed size is stored both as a SizeValue and passed as the raw long to the
                // state update, so both see the same measurement.
                size.value = new SizeValue(packedSize);
                StateUtils.update(owner, first, second, primaryState, secondaryState, packedSize);
                action.consume();
                action.consume();
                return unit;
            }
            case 12: {
                Predicate predicate = (Predicate) state;
                Item item = (Item) value;
                // Items that are not Node match by default; only Node items are tested against the
                // predicate.
                return item instanceof Node ? ((Boolean) predicate.invoke(item)).booleanValue() : defaultMatch;
            }
            case 13: {
                // Describes one edit command for a debug listing, marking the current one
                EditCommand current = (EditCommand) state;
                EditCommand command = (EditCommand) value;
                // Reference equality picks the marker; the three-space prefix keeps unmarked lines
                // aligned with the marked one.
                String prefix = current == command ? " > " : "   ";
                int length;
                int cursorPosition;
                String label;
                String description;
                if (command instanceof CommitTextCommand) {
                    CommitTextCommand commit = (CommitTextCommand) command;
                    length = commit.annotatedString.text.length();
                    cursorPosition = commit.newCursorPosition;
                    label = "CommitTextCommand(text.length=";
                    description = ComposerErrors.formatCommand(length, cursorPosition, label, ", newCursorPosition=", ")");
                } else if (command instanceof SetComposingTextCommand) {
                    SetComposingTextCommand composing = (SetComposingTextCommand) command;
                    length = composing.annotatedString.text.length();
                    cursorPosition = composing.newCursorPosition;
                    label = "SetComposingTextCommand(text.length=";
                    description = ComposerErrors.formatCommand(length, cursorPosition, label, ", newCursorPosition=", ")");
                } else if (command instanceof DeletePrecedingCommand) {
                    description = ((DeletePrecedingCommand) command).toString();
                } else if (command instanceof MoveCursorCommand) {
                    description = ((MoveCursorCommand) command).toString();
                } else if (command instanceof SetSelectionCommand) {
                    description = ((SetSelectionCommand) command).toString();
                } else if (command instanceof CommitCompositionCommand) {
                    description = ((CommitCompositionCommand) command).toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Unknown command types fall back to their class's simple name; a class with
                    // no simple name gets the placeholder text instead.
                    String name = ReflectionHelper.kotlinClassOf(command.getClass()).simpleName();
                    description = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                }
                return prefix.concat(description);
            }
            case 14: {
                SessionStore store = (SessionStore) state;
                IoWrapperException exception = (IoWrapperException) value;
                exception.getClass();
                // A corrupted store is not fatal: the warning is logged, and a fresh SessionData
                // built from the factory with null is returned as the replacement value.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return new SessionData(store.factory.create(null), null, null);
            }
            case 15: {
                ItemList list = (ItemList) state;
                BufferWriter writer = (BufferWriter) value;
                Object[] items = list.items;
                int size = list.size;
                // Disposes exactly the first size entries of the backing array; slots beyond size
                // are left alone, and the writer argument is not read.
                while (index < size) {
                    ((MeasureResult) items[index]).dispose();
                    index++;
                }
                return unit;
            }
            case 16: {
                Decoder decoder = (Decoder) state;
                Request request = (Request) value;
                FontWeightSpec weight = request.weight;
                int style = request.style;
                int synthesis = request.synthesis;
                Object key = request.key;
                // Resolves a copy of the request whose first field is null and whose weight,
                // style, synthesis and key are unchanged, then returns the resolved value.
                return decoder.resolve(new Request(null, weight, style, synthesis, key)).getValue();
            }
            case 17: {
                MeshBase mesh = (MeshBase) state;
                FilamentEngineHolder holder = (FilamentEngineHolder) value;
                holder.getClass();
                // A destroyed mesh skips every check, so the result stays false.
                if (!mesh.status.destroyed) {
                    VertexBuffer vertexBuffer = mesh.vertexBuffer;
                    IndexBuffer indexBuffer = mesh.indexBuffer;
                    TypedHolder2 buffers = holder.buffers;
                    Engine engine = holder.engine;
                    vertexBuffer.getClass();
                    indexBuffer.getClass();
                    Object valid;
                    try {
                        // Each buffer is checked against the engine only when the holder records
                        // it as present; an absent one counts as valid.
                        valid = engine.isValid() && (buffers.vertices == null || engine.isValidVertexBuffer(vertexBuffer)) && (buffers.indices == null || engine.isValidIndexBuffer(indexBuffer));
                    } catch (Throwable error) {
                        valid = new Failure(error);
                    }
                    Boolean invalid = Boolean.FALSE;
                    // Any throwable raised by the checks becomes a Failure, which counts as false
                    // rather than propagating.
                    if ((Boolean) (valid instanceof Failure ? invalid : valid)) {
                        index = 1;
                    }
                }
                return index != 0;
            }
            case 18: {
                ValueSink sink = (OneShotSink) state;
                // The flag is a static shared by every invocation of this branch, so the sink
                // receives the unit value at most once process-wide, even under concurrent calls.
                if (OnceFlags.FIRED.compareAndSet(false, true)) {
                    sink.accept(unit);
                }
                return unit;
            }
            case 19: {
                GoogleCredentialAuthActivity activity = (GoogleCredentialAuthActivity) state;
                Result authResult = (Result) value;
                int flags = GoogleCredentialAuthActivity.DEFAULT_FLAGS;
                authResult.getClass();
                // Clearing the cancellation state first means the flow counts as finished before
                // the result is delivered.
                activity.cancellationState = null;
                Intent intent = new Intent();
                if (authResult instanceof SuccessResult) {
                    intent.putExtra("com.altetra.feature.auth.impl.GOOGLE_RESULT_TYPE", "success");
                    intent.putExtra("com.altetra.feature.auth.impl.GOOGLE_ID_TOKEN", ((SuccessResult) authResult).idToken);
                } else if (authResult.equals(CancelledResult.INSTANCE)) {
                    intent.putExtra("com.altetra.feature.auth.impl.GOOGLE_RESULT_TYPE", "cancelled");
                } else {
                    if (!(authResult instanceof FailureResult)) {
                        Unreachable.fail();
                        return result;
                    }
                    intent.putExtra("com.altetra.feature.auth.impl.GOOGLE_RESULT_TYPE", "failure");
                    Throwable error = ((FailureResult) authResult).error;
                    intent.putExtra("com.altetra.feature.auth.impl.GOOGLE_ERROR_CLASS", error.getClass().getName());
                    String message = error.getMessage();
                    // A null message is stored as an empty string, so the extra is always present
                    // for failures.
                    intent.putExtra("com.altetra.feature.auth.impl.GOOGLE_ERROR_MESSAGE", message == null ? "" : message);
                }
                // All three outcomes use result code -1 (RESULT_OK); the type extra tells the
                // caller which outcome happened.
                activity.setResult(-1, intent);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                // Passing 0 for both animations finishes the activity without a transition.
                activity.overridePendingTransition(0, 0);
                result = unit;
                return result;
            }
            case 20: {
                VideoMediaHelper helper = (VideoMediaHelper) state;
                ProductItem item = (ProductItem) value;
                item.getClass();
                String title = item.title;
                helper.getClass();
                // Null, empty or blank titles all come back as null, so callers see only non-blank
                // titles.
                return (title == null || StringUtils.isBlank(title)) ? null : title;
            }
            case 21: {
                Binding binding = (Binding) state;
                Layout2 layout = (Layout2) value;
                Scope scope = layout.context().scope();
                BiCallback callback = binding.callback;
                // With no callback registered, the branch does nothing beyond reading the layout's
                // scope.
                if (callback != null) {
                    callback.invoke(scope, (Config) layout.context().config);
                }
                return unit;
            }
            case 22: {
                Handler handler = (Handler) state;
                Event event = (Event) value;
                // The handler sees the event before the optional listener.
                handler.handle(event);
                SuspendFunction1 listener = handler.listener;
                if (listener != null) {
                    listener.invoke(event);
                }
                return unit;
            }
            case 23: {
                BlurSourceNode node = (BlurSourceNode) state;
                ((Long) value).getClass();
                boolean contentChanged = node.contentChanged;
                boolean positionChanged = node.positionChanged;
                // Both flags are read and reset before any callback runs, so changes raised during
                // the callbacks are kept for the next pass.
                node.contentChanged = false;
                node.positionChanged = false;
                RenderState renderState = node.renderState;
                renderState.getClass();
                Iterator iterator = renderState.entries.iterator();
                while (true) {
                    CheckedIterator checked = (CheckedIterator) iterator;
                    if (!checked.hasNext()) {
                        return unit;
                    }
                    Entry entry = (Entry) checked.next();
                    boolean moved;
                    // An entry counts as moved only when the position changed and either its
                    // layout key differs from the render state's or the device runs API 31, where
                    // any position change counts.
                    if (positionChanged && (!Objects2.isEqual(renderState.layoutKey, entry.area.node.layoutKey) || Build.VERSION.SDK_INT == 31)) {
                        moved = true;
                    } else {
                        moved = false;
                    }
                    // For example, with the content unchanged, the position changed, equal layout
                    // keys and API 33, the entry is skipped without a callback.
                    if (!contentChanged && !moved) {
                        continue;
                    }
                    entry.callback.invoke(moved);
                }
            }
            case 24: {
                CoroutineJob[] jobs = (CoroutineJob[]) state;
                ((ResultFrame) value).getClass();
                // The jobs are wrapped in a cleanup task of kind 10; the frame argument is only
                // null-checked.
                return new CleanupTask(jobs, (byte) 10);
            }
            case 25: {
                TaskQueueHolder holder = (TaskQueueHolder) state;
                Listener listener = (Listener) value;
                Connection connection = listener.connection;
                // The connection is closed and cleared before the entry is removed, so a removed
                // listener holds no open connection.
                if (connection != null) {
                    connection.closeConnection();
                    listener.connection = null;
                }
                ItemList entries = holder.entries;
                Object[] items = entries.items;
                int size = entries.size;
                // Only the first entry equal to the listener is removed; later duplicates remain.
                while (index < size) {
                    if (Objects2.isEqual((ListenerEntry) items[index], listener)) {
                        foundIndex = index;
                        break;
                    }
                    index++;
                }
                if (foundIndex >= 0) {
                    entries.removeAt(foundIndex);
                }
                // onEmpty fires whenever the list ends up empty, including when it was already
                // empty and nothing was removed.
                if (entries.size == 0) {
                    holder.onEmpty.invoke();
                }
                return unit;
            }
            case 26: {
                Mode mode = (Mode) state;
                DataWriter writer = (DataWriter) value;
                writer.getClass();
                // The mode is stored under the mode key by its enum name.
                writer.put(AuthClient.MODE_KEY, mode.name());
                return unit;
            }
            case 27:
                return ((Selector) state).select((Integer) value);
            case 28: {
                // Applies a drag delta and returns the part of it that was consumed
                AnimationOwner owner = (AnimationOwner) state;
                // The incoming value is negated here, and the result is negated back on return, so
                // the caller receives the consumed amount in its own sign.
                float delta = -(Float) value;
                // A drag toward a direction that cannot scroll consumes nothing, and the method
                // returns zero.
                if ((delta < 0.0f && !owner.canScrollBackward()) || (delta > 0.0f && !owner.canScrollForward())) {
                    delta = 0.0f;
                } else {
                    if (!(Math.abs(owner.pendingScroll) <= 0.5f)) {
                        DebugLog.fail("entered drag with non-zero pending scroll");
                    }
                    // The drag accumulates into pendingScroll; a whole-item step is attempted only
                    // once the total passes half an item. For example, 0.2 pending plus a delta of
                    // 0.4 gives 0.6, which rounds to one step.
                    if (Math.abs(owner.pendingScroll += delta) > 0.5f) {
                        float pending = owner.pendingScroll;
                        int steps = IconKt.roundToInt(pending);
                        ScrollTarget shifted = ((ScrollTarget) owner.currentTarget.getValue()).shiftedBy(steps, !owner.reverseDirection);
                        // A step applies only when the main target can shift and, if a secondary
                        // target exists, that one can shift too; otherwise result stays null.
                        if (shifted != null) {
                            ScrollTarget secondary = owner.secondaryTarget;
                            if (secondary != null) {
                                ScrollTarget secondaryShifted = secondary.shiftedBy(steps, true);
                                if (secondaryShifted != null) {
                                    owner.secondaryTarget = secondaryShifted;
                                    target = shifted;
                                    result = target;
                                }
                            } else {
                                target = shifted;
                                result = target;
                            }
                        } else {
                            target = shifted;
                            result = target;
                        }
                        if (result != null) {
                            owner.applyTarget(target, owner.reverseDirection, true);
                            Logger3.signal(owner.remeasureTrigger);
                            // The amount reported is what applyTarget took off pendingScroll,
                            // measured against the value held before the step.
                            owner.onScrolled(pending - owner.pendingScroll, target);
                        } else {
                            ResponseSink request = owner.pendingRequest;
                            if (request != null) {
                                // When no step is possible, any pending request is cancelled, and
                                // the scroll is reported against the default target.
                                request.cancel();
                            }
                            owner.onScrolled(pending - owner.pendingScroll, owner.defaultTarget());
                        }
                    }
                    // A leftover beyond half an item is removed from the delta and reset. That
                    // part is returned as not consumed instead of staying pending.
                    if (!(Math.abs(owner.pendingScroll) <= 0.5f)) {
                        delta -= owner.pendingScroll;
                        owner.pendingScroll = 0.0f;
                    }
                }
                return -delta;
            }
            default: {
                CallbackHolder holder = (CallbackHolder) state;
                ResultFrame frame = (ResultFrame) value;
                // The frame argument is cast but not read; the holder is wrapped in a cleanup task
                // of kind 11.
                return new CleanupTask(holder, (byte) 11);
            }
        }
    }
}
