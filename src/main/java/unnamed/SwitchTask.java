/*
 * Single callback class whose type byte, fixed at construction, selects one of many small actions
 * on the target object. Each case casts target to the type it expects, so a mismatched type and
 * target throw ClassCastException. Cases either return directly or store a value in result and
 * break to the shared return at the end, and several act only for side effects and return
 * UnitResult.INSTANCE.
 */
package unnamed;

import android.app.RemoteAction;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.inputmethod.BaseInputConnection;

import com.google.android.filament.View;

import dev.lorberia.kotlin.math.Float4;

import io.github.sceneview.collision.CollisionSystem;

import java.util.ArrayList;
import java.util.Arrays;

public final class SwitchTask implements VoidCallback {
    public final byte type;
    public final Object target;
    public SwitchTask(Object target, byte type) { this.type = type; this.target = target;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object nodeResult;
        switch (this.type) {
            case 0:
                DispatchingValue dispatching = (DispatchingValue)this.target;
                EventDispatcher2 dispatcher = dispatching.dispatcher;
                Object value = dispatching.value;
                // Case 0 hands a non-null value to the dispatcher; a null value is logged and
                // yields null instead.
                if (value != null) {
                    return dispatcher.handle(dispatching, value);
                }

                ErrorLogger.log("Value should be initialized");
                return null;
            case 1:
                BundleSink sink = ((BundleHolder)this.target).sink;
                // Case 1 returns the bundle only if the sink wrote something into it; a missing
                // sink and an empty bundle both give null.
                if (sink != null) {
                    ApiParam[] params = new ApiParam[0];
                    Bundle bundle = BundleFactory.of(Arrays.copyOf(params, params.length));
                    sink.writeTo(bundle);
                    if (!bundle.isEmpty()) {
                        return bundle;
                    }
                }

                return null;
            case 2:
                return Check.checkNotNull((CheckedValue)this.target);
            case 3:
                LifecycleHost host = (LifecycleHostImpl)this.target;
                // Case 3 attaches a newly created LifecycleWatcher to the host's lifecycle on each
                // run.
                host.getLifecycle().addObserver(new LifecycleWatcher(host, (byte) 0));
                return UnitResult.INSTANCE;
            case 4:
                View filamentView = (View)this.target;
                // unused; reading it initializes SceneUtils
                Float4 daylight = SceneUtils.daylightColor;
                // Case 4 builds a new CollisionSystem over the Filament view on every call.
                result = new CollisionSystem(filamentView);
                break;
            case 5:
                // Cases 5 and 6 return the view height boxed as an Integer.
                result = ((SurfaceView)this.target).getHeight();
                break;
            case 6:
                result = ((TextureView)this.target).getHeight();
                break;
            case 7:
                DirectionAwareNode directionNode = (DirectionAwareNode)this.target;
                ContextKey bounds = (ContextKey) BuiltinSerializers.resolve(directionNode, DefaultParams.KEY);
                directionNode.bounds = bounds;
                // Case 7 stores the resolved bounds and a Layer copied from them; when nothing
                // resolves, both fields become null together.
                Layer layer = null;
                if (bounds != null) {
                    layer = new Layer(bounds.left, bounds.top, bounds.right, bounds.bottom);
                }

                directionNode.layer = layer;
                return UnitResult.INSTANCE;
            case 8:
                ScopeHolder2 scopeHolder = (ScopeHolder2)this.target;
                Animatable3 animatable = scopeHolder.animatable;
                // Case 8 snapshots the animatable's time state as a long, or 0 when there is no
                // animatable.
                scopeHolder.timeValue = animatable != null ? ((Number)animatable.timeState.getValue()).longValue() : 0L;
                return UnitResult.INSTANCE;
            case 9:
                return this.target;
            case 10:
                TreeNode tree = (TreeNode)this.target;
                return AppUtilKt.hashTree(tree, tree.key);
            case 11:
                // Case 11 reads the first list element, so an empty list throws
                // IndexOutOfBoundsException.
                return ((SelectionState3)((ArrayList)this.target).get(0)).getPrimary();
            case 12:
                ((CacheSizeController)this.target).dispatch(CacheAction.INSTANCE);
                return UnitResult.INSTANCE;
            case 13:
                TypedHolder typedHolder = (TypedHolder)this.target;
                // Case 13 always returns false, though the cast above still throws if target has
                // another type.
                return false;
            case 14:
                SizeHolder sizeHolder = (SizeHolder)this.target;
                ObservableState sizeState = sizeHolder.sizeState;
                boolean unspecified;
                // 9205357640488583168L has both halves NaN, the unspecified size
                if (((ScaledSize)sizeState.getValue()).packed != 9205357640488583168L && !ScaledSize.isInfinite(((ScaledSize)sizeState.getValue()).packed)) {
                    unspecified = false;
                } else {
                    unspecified = true;
                }

                // Case 14 passes only a specified, finite size to the converter; an unspecified or
                // infinite size returns null.
                if (!unspecified) {
                    result = sizeHolder.converter.convert(((ScaledSize)sizeState.getValue()).packed);
                } else {
                    result = null;
                }
                break;
            case 15:
                ListHolder listHolder = (ListHolder)this.target;
                return listHolder.items;
            case 16:
                ((ActionSink)this.target).dispatch(SinkAction.INSTANCE);
                return UnitResult.INSTANCE;
            case 17:
                PendingHolder pendingHolder = (PendingHolder)this.target;
                // Case 17 runs the callback only while dismissed is false and a callback is set.
                if (!((Boolean)pendingHolder.dismissed.getValue()).booleanValue()) {
                    VoidCallback callback = pendingHolder.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }

                return UnitResult.INSTANCE;
            case 18:
                ActionCallbacks callbacks = (ActionCallbacks)this.target;

                while(true) {
                    // Case 18 drains each entry's pending items while holding callbacks.lock. The
                    // running flag is set for the drain and reset in finally, so it is cleared
                    // even if a callback throws, and a call that finds it already set skips the
                    // drain.
                    synchronized(callbacks.lock) {
                        if (!callbacks.running) {
                            callbacks.running = true;

                            try {
                                ItemList entries = callbacks.entries;
                                Object[] entryArray = entries.content;
                                int entryCount = entries.size;

                                for(int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
                                    Entry entry = (Entry)entryArray[entryIndex];
                                    Slots pending = entry.pending;
                                    ItemCallback entryCallback = entry.callback;
                                    Object[] elements = pending.elements;
                                    long[] metadata = pending.metadata;
                                    // The scan covers groups 0 through length - 2, eight control
                                    // bytes per long; an array shorter than two words has nothing
                                    // to scan.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;

                                        // scan the control bytes; a byte below 0x80 marks a full slot
                                        while(true) {
                                            long word = metadata[group];
                                            // A group that fails this mask test holds no slot to
                                            // visit and is skipped whole.
                                            if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                                // This gives 8 for every group before the last and 7
                                                // for the last: with group 2 and lastGroup 2, ~0 >>>
                                                // 31 is 1, so 8 - 1 = 7.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                                for(int slot = 0; slot < slotCount; ++slot) {
                                                    if (((word & 255L) < 128L)) {
                                                        // Slot k of group g holds element g * 8 + k; word is
                                                        // shifted by 8 bits per slot, so its lowest byte is
                                                        // always the current control byte.
                                                        entryCallback.invoke(elements[(group << 3) + slot]);
                                                    }

                                                    word >>= 8;
                                                }

                                                // Only the last group is short, so the scan stops
                                                // after it.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }

                                            if (group == lastGroup) {
                                                break;
                                            }

                                            ++group;
                                        }
                                    }

                                    // Pending items are cleared after the scan, including when
                                    // none were visited.
                                    pending.clear();
                                }
                            } finally {
                                callbacks.running = false;
                            }
                        }
                    }

                    // The outer loop checks hasPending outside the lock and repeats until it
                    // reports nothing left, so items added after a drain lead to another pass.
                    if (!callbacks.hasPending()) {
                        return UnitResult.INSTANCE;
                    }
                }
            case 19:
                ((EffectSink)this.target).dispatch(EffectAction.INSTANCE);
                return UnitResult.INSTANCE;
            case 20:
                SubcomposeSlots subcompose = (SubcomposeSlots)this.target;
                Slots2 attachedState = subcompose.requireAttachedState();
                IconTag root = attachedState.root;
                int childCount = ((ItemList)((Holder)root.children()).backing).size;
                // Case 20 acts only when the known count differs from the root's current child
                // count: it marks each stored Disposer invalidated, using the same control-byte
                // scan as case 18, and then requests a redraw.
                if (attachedState.knownCount != childCount) {
                    Slots3 slots = attachedState.slots;
                    Object[] slotValues = slots.values;
                    long[] slotMetadata = slots.metadata;
                    int lastSlotGroup = slotMetadata.length - 2;
                    if (lastSlotGroup >= 0) {
                        int slotGroup = 0;

                        while(true) {
                            long control = slotMetadata[slotGroup];
                            if (((~control << 7) & control & -9187201950435737472L) != -9187201950435737472L) {
                                int groupSize = 8 - (~(slotGroup - lastSlotGroup) >>> 31);

                                for(int k = 0; k < groupSize; ++k) {
                                    if (((control & 255L) < 128L)) {
                                        ((Disposer)slotValues[(slotGroup << 3) + k]).invalidated = true;
                                    }

                                    control >>= 8;
                                }

                                if (groupSize != 8) {
                                    break;
                                }
                            }

                            if (slotGroup == lastSlotGroup) {
                                break;
                            }

                            ++slotGroup;
                        }
                    }

                    // A root with a lookahead root gets a lookahead redraw unless one is already
                    // pending; otherwise a plain redraw is scheduled unless a measure is pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutState.lookaheadPending) {
                            IconTag.scheduleLookaheadRedraw(root, false, 7);
                        }
                    } else if (!root.isMeasurePending()) {
                        IconTag.scheduleRedraw(root, false, 7);
                    }
                }

                return UnitResult.INSTANCE;
            case 21:
                ((Fader)this.target).alpha = 0.0F;
                return UnitResult.INSTANCE;
            case 22:
                ((PlaylistHolder)this.target).dispatch(DispatchAction.INSTANCE);
                return UnitResult.INSTANCE;
            case 23:
                return (AuthState)((AppRepository)this.target).sessionFlow.state.getValue();
            case 24:
                ((QueueHolder)this.target).dispatch(QueueAction.INSTANCE);
                return UnitResult.INSTANCE;
            case 25:
                ModelNodeHolder modelHolder = (ModelNodeHolder)this.target;
                // Case 25 detaches the node first, then clears results, invalidates measure,
                // relays out if needed, and reports TRUE.
                modelHolder.attachedNode = null;
                ResultHandler.clear(modelHolder);
                UiHelpers.invalidateMeasure(modelHolder);
                ExecutorKt.relayoutIfNeeded(modelHolder);
                return Boolean.TRUE;
            case 26:
                VectorFactory.dispatchIntent(((RemoteAction)this.target).getActionIntent());
                return UnitResult.INSTANCE;
            case 27:
                BaseNode baseNode = (StatefulNode)this.target;
                // Case 27 resolves the node only while it is attached; a detached node gives
                // ModelQuirks2.EMPTY.
                if (baseNode.attached) {
                    nodeResult = ModelQuirks.resolve(baseNode);
                } else {
                    nodeResult = ModelQuirks2.EMPTY;
                }

                return nodeResult;
            case 28:
                InputHolder inputHolder = (InputHolder)this.target;
                // With fullEditor set to false, BaseInputConnection treats the view as not being a
                // full text editor.
                return new BaseInputConnection(inputHolder.view, false);
            default:
                // Any type byte not matched above, whether 29 or higher or negative, wraps the
                // source's long value in a PackedValue.
                return new PackedValue(((LongSource)this.target).value());
        }

        return result;
    }
}
