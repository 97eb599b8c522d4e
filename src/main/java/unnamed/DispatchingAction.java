/*
 * Runs one of many small actions, picked by a fixed opcode, on the receiver held by the
 * FunctionReference base. invoke casts the receiver to the type that opcode expects. Each branch
 * either returns a computed value or does a side effect and returns KotlinUnit.INSTANCE. The
 * branches cover content capture setup, navigating back, capture teardown, thread checks, flushing
 * focus events, rebuilding an effect node's source areas, and launching user filter work. A
 * receiver that does not match the opcode fails the cast with ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.os.Looper;
import android.os.Trace;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.jalsalix.app.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

public final class DispatchingAction extends FunctionReference implements Action2 {

  /**
   * Set at construction and never changed. Values above 28 fall to the default branch, which also
   * navigates back.
   */
  public final byte opcode;

  /**
   * Passes the reference metadata to the base. The receiver given there must be of the type the
   * chosen opcode casts to.
   */
  public DispatchingAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opcode) {
    super(arity, receiver, owner, name, signature, flags);
    this.opcode = opcode;
  }

  @Override
  public final Object invoke() {
    Object result = null;
    switch (this.opcode) {
      // Turns on content capture for the view from API 30. From API 29 it wraps the view's session
      // together with the view in an AuthApi. Below 29, or when there is no session, it returns
      // null.
      case 0: {
        View v = (View) this.receiver;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
          ContentCaptureApi30.enableContentCapture(v);
        }

        if (sdk >= 29) {
          ContentCaptureSession session = ContentCaptureApi29.getContentCaptureSession(v);
          if (session != null) {
            result = new AuthApi((byte) 18, session, v, false);
          }
        }

        return result;
      }
      case 1:
        // Reads the started flag's current value and returns it boxed.
        return ((FileLoadState) this.receiver).started.get();
      // Opcodes 2 through 10, 28 and the default branch all make the same navigateBack call.
      case 2:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      case 3:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      case 4:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      case 5:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      case 6:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      case 7:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      case 8:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      case 9:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      case 10:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      // Opcodes 11 and 12 both release the session lifecycle.
      case 11:
        ((ArSessionLifecycle) this.receiver).release();
        return KotlinUnit.INSTANCE;
      case 12:
        ((ArSessionLifecycle) this.receiver).release();
        return KotlinUnit.INSTANCE;
      case 0xd: {
        ArPhotoCapturer capturer = ((ArSessionManager) this.receiver).frameSource;
        // The whole reset runs under captureLock, so no other code locking on it sees the capturer
        // part-way through being reset.
        synchronized (capturer.captureLock) {
          MutableStateFlow stateFlow = capturer.stateFlow;
          Object current;
          // Compare-and-set loop. It retries until the copy, built with false flags and null,
          // replaces exactly the value it was copied from. A concurrent change between the read
          // and the swap forces another pass.
          do {
            current = stateFlow.getValue();
          } while (!stateFlow.compareAndSet(current, SceneCaptureControllerState.copy((SceneCaptureControllerState) current, false, false, false, false, null, 27)));

          capturer.sessionLock = new Object();
          ArRequest pending = capturer.pendingRequest;
          if (pending != null) {
            pending.close();
          }

          capturer.pendingRequest = null;
          capturer.blurSettings = null;
          capturer.releaseLatestCapture();
          // tryReceive does not wait: it takes at most one queued frame, and getOrNull gives null
          // when nothing was waiting.
          ArRequest latest = (ArRequest) ChannelResults.getOrNull(capturer.frameChannel.tryReceive());
          if (latest != null) {
            latest.close();
          }
        }

        // Runs after the synchronized block ends, so cancelling the capture happens without
        // holding captureLock.
        capturer.cancelActiveCapture(true);
        return KotlinUnit.INSTANCE;
      }
      case 0xe: {
        // A null config is returned as is. An invalid config gives null, and a valid one is
        // converted.
        Config2 config = (Config2) ((DraftSyncManager) this.receiver).userEmailProvider.invoke();
        if (config != null) {
          if (ConfigUtils.isValid(config)) {
            return ConfigUtils.convert(config);
          }

          return null;
        }

        return config;
      }
      case 0xf:
        ((SessionManager) this.receiver).incrementMigrationCount();
        return KotlinUnit.INSTANCE;
      case 16: {
        // Cases 16 and 17 return whether the current thread's name begins with a given pool name
        // prefix.
        String threadName = Thread.currentThread().getName();
        return StringUtils.startsWith(threadName, "Firebase Background Thread #", false);
      }
      case 17: {
        String threadName = Thread.currentThread().getName();
        return StringUtils.startsWith(threadName, "Firebase Blocking Thread #", false);
      }
      case 18:
        // True on any thread other than the main looper's thread.
        return !Looper.getMainLooper().isCurrentThread();
      case 19:
        return ((ViewDelegate) this.receiver).getValue();
      case 20: {
        // Flushes queued focus events. With no active target, every queued event node is told
        // Inactive. Otherwise the target's ancestors get the target's state or ActiveParent, and
        // the other queued nodes get Inactive. Both sets are then cleared and
        // invalidationScheduled reset, so a later change can schedule again.
        Sink3 inactive = Sink3.Inactive;
        InvalidationManager manager = (InvalidationManager) this.receiver;
        NodeSet targetNodes = manager.targetNodes;
        NodeSet eventNodes = manager.eventNodes;
        FocusController focusController = manager.focusController;
        ServiceStarter activeTarget = focusController.getActiveTarget();
        if (activeTarget == null) {
          // Walks the hash set's storage in groups of eight slots. Each group is one metadata long
          // with one byte per slot.
          Object[] elements = eventNodes.elements;
          long[] metadata = eventNodes.metadata;
          int lastIndex = metadata.length - 2;
          if (lastIndex >= 0) {
            int i = 0;

            while (true) {
              long slot = metadata[i];
              // The whole-group mask test lets a rejected group be skipped without checking each
              // slot.
              if (((~slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                // bitCount is 8 for every group except the last, where it is 7. For i < lastIndex,
                // ~(negative) is zero or positive, so >>> 31 gives 0. For i == lastIndex, ~0 is
                // -1, so >>> 31 gives 1.
                int bitCount = 8 - (~(i - lastIndex) >>> 31);

                for (int j = 0; j < bitCount; ++j) {
                  // Only slots whose low byte is under 128 are treated as holding an element,
                  // found at index i*8+j. The shift then moves to the next slot's byte.
                  if ((slot & 255L) < 128L) {
                    ((FocusEventNode) elements[(i << 3) + j]).onFocusEvent(inactive);
                  }

                  slot >>= 8;
                }

                // A short group ends the scan. After a full group, the loop goes on until i
                // reaches lastIndex.
                if (bitCount != 8) {
                  break;
                }
              }

              if (i == lastIndex) {
                break;
              }

              ++i;
            }
          }
        } else if (activeTarget.attached) {
          // A queued target has its focus invalidated before its focus state is read and sent up
          // the tree.
          if (targetNodes.contains(activeTarget)) {
            activeTarget.invalidateFocus();
          }

          Sink3 state = activeTarget.getFocusState();
          // Throws when the target's node is detached, because the walk below follows parent links
          // from that node.
          if (!activeTarget.node.attached) {
            Preconditions.throwIllegalState("visitAncestors called on an unattached node");
          }

          LayerNode node = activeTarget.node;
          LayoutNode layoutNode = NodeUtils.requireLayoutNode(activeTarget);
          // Counts focus-target nodes met on the way up. Up to the first one, event nodes receive
          // the target's state. After a second one they receive ActiveParent.
          int focusTargetCount = 0;

          while (layoutNode != null) {
            // Only layout nodes whose head aggregate kind set meets the mask are walked node by
            // node. The others are passed over whole.
            if ((((LayerNode) layoutNode.nodes.head).aggregateChildKindSet & 5120) != 0) {
              for (; node != null; node = node.parent) {
                int kindSet = node.kindSet;
                if ((kindSet & 5120) != 0) {
                  if ((kindSet & 1024) != 0) {
                    ++focusTargetCount;
                  }

                  if (node instanceof FocusEventNode && eventNodes.contains(node)) {
                    if (focusTargetCount <= 1) {
                      ((FocusEventNode) node).onFocusEvent(state);
                    } else {
                      ((FocusEventNode) node).onFocusEvent(Sink3.ActiveParent);
                    }

                    // Each notified node leaves eventNodes, so the final loop sends Inactive only
                    // to queued nodes off the ancestor path.
                    eventNodes.remove(node);
                  }
                }
              }
            }

            // Moves to the parent layout node and restarts from the tail of its chain. Past the
            // root, node becomes null and the walk ends.
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
              NodeChain nodes = layoutNode.nodes;
              if (nodes != null) {
                node = (TailNode) nodes.tail;
                continue;
              }
            }

            node = null;
          }

          Object[] elements = eventNodes.elements;
          long[] metadata = eventNodes.metadata;
          int lastIndex = metadata.length - 2;
          if (lastIndex >= 0) {
            int i = 0;

            while (true) {
              long slot = metadata[i];
              if (((~slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                int bitCount = 8 - (~(i - lastIndex) >>> 31);

                for (int j = 0; j < bitCount; ++j) {
                  if ((slot & 255L) < 128L) {
                    ((FocusEventNode) elements[(i << 3) + j]).onFocusEvent(inactive);
                  }

                  slot >>= 8;
                }

                if (bitCount != 8) {
                  break;
                }
              }

              if (i == lastIndex) {
                break;
              }

              ++i;
            }
          }
        }

        // Focus is cleared when there is no active target, or when the root's focus state ended as
        // Inactive.
        if (focusController.getActiveTarget() == null || focusController.rootNode.getFocusState() == inactive) {
          focusController.clearFocus();
        }

        targetNodes.clear();
        eventNodes.clear();
        manager.invalidationScheduled = false;
        return KotlinUnit.INSTANCE;
      }
      case 21:
        return ServiceStarter.fromNode(((FocusTargetHolder) this.receiver).target);
      case 22: {
        // Recomputes which source areas feed the effect node and rebuilds its configuration. It
        // does nothing while the node is detached. The trace section is closed in finally, even
        // when a branch throws.
        AllSelection all = AllSelection.INSTANCE;
        EffectNode receiver = (EffectNode) this.receiver;
        CollectionsUtil emptyList = CollectionsUtil.INSTANCE;
        AncestorSelection ancestors = AncestorSelection.INSTANCE;
        Trace.beginSection("HazeEffectNode-updateConfiguration");

        try {
          if (receiver.attached) {
            View view = (View) BuiltinSerializers.currentValueOf(receiver, CompositionLocals.VIEW);
            receiver.windowId = view.getWindowId();
            StoreHolder holder = receiver.state;
            if (holder != null) {
              PrimaryStore areas = holder.areas;
              // When the held areas differ from those the node matches, it caches a copy and grows
              // areaVersions only if it is too small. It then records each area's version and sets
              // dirty bit 16.
              if (!receiver.matchesAreas(areas)) {
                receiver.cachedAreas = CollectionUtils2.toList(areas);
                if (receiver.areaVersions.length < areas.size()) {
                  receiver.areaVersions = new int[areas.size()];
                }

                int size = areas.size();

                for (int index = 0; index < size; ++index) {
                  receiver.areaVersions[index] = ((SourceArea) areas.get(index)).version.getIntValue();
                }

                receiver.dirtyFlags |= 16;
              }

              boolean areasChanged;
              if ((receiver.dirtyFlags & 16) == 16) {
                areasChanged = true;
              } else {
                areasChanged = false;
              }

              if (areasChanged) {
                // Removes this node's registration from every previously registered area before
                // choosing new ones.
                Iterator iterator = receiver.registeredAreas.iterator();

                while (iterator.hasNext()) {
                  ((SourceArea) iterator.next()).registrations.remove((AreaRegistration) receiver.lazyRegistration.getValue());
                }

                EffectInputs inputs = receiver.getInputs();
                if (inputs == null) {
                  throw new IllegalStateException("Required value was null.");
                }

                SourceSelection selection = inputs.selection;
                // Only the All and Ancestors selections are handled; any other selection throws
                // BranchException.
                if (!selection.equals(all) && !selection.equals(ancestors)) {
                  throw new BranchException((byte) 8);
                }

                HazeSourceNode ser;
                // For Ancestors, the ancestor traversal stores any source node it finds in
                // valueHolder; null means none was found.
                if (selection.equals(ancestors)) {
                  ValueHolder valueHolder = new ValueHolder();
                  NodeTraversal.traverseAncestors(receiver, TraversalKey.Source, new MultiStateLambda(holder, valueHolder, (byte) 13));
                  ser = (HazeSourceNode) valueHolder.value;
                } else {
                  ser = null;
                }

                ArrayList pairs = new ArrayList();
                ListIterator listIterator = areas.listIterator();

                while (true) {
                  AreaListIterator areaIterator = (AreaListIterator) listIterator;
                  if (!areaIterator.hasNext()) {
                    break;
                  }

                  SourceArea area = (SourceArea) areaIterator.next();
                  Object value = area.key.getValue();
                  float zIndex = area.zIndex.getFloatValue();
                  ValueWeightPair pair = new ValueWeightPair(zIndex, value);
                  if (!selection.equals(all) && !selection.equals(ancestors)) {
                    throw new BranchException((byte) 8);
                  }

                  EventParam entry;
                  if (selection.equals(all)) {
                    entry = new EventParam(area, pair);
                  } else if (selection.equals(ancestors)) {
                    // With Ancestors and a found source node, areas with zIndex not below 0 are
                    // dropped, so -1 is kept and 0 or 2 is dropped. With no source node, or with
                    // All, every area is kept.
                    if (ser != null && !(zIndex < 0.0F)) {
                      entry = null;
                    } else {
                      entry = new EventParam(area, pair);
                    }
                  } else {
                    throw new IllegalStateException("Unexpected base HazeSourceSelection");
                  }

                  if (entry != null) {
                    pairs.add(entry);
                  }
                }

                // Sorts the kept pairs with the comparator, then keeps only their areas, in that
                // order.
                Iterable sorted = CollectionUtils2.sortedWith(pairs, new IndexedComparator((byte) 16));
                int capacity = Lists.collectionSizeOrDefault(sorted, 10);
                ArrayList sortedAreas = new ArrayList(capacity);
                Iterator sortedIterator = sorted.iterator();

                while (sortedIterator.hasNext()) {
                  sortedAreas.add((SourceArea) ((EventParam) sortedIterator.next()).first);
                }

                receiver.setSourceAreas(sortedAreas);
                // isUpToDate is read in a non-observable snapshot so the current read observer
                // does not record the read. The previous snapshot is restored in finally. A stale
                // result invalidates drawing.
                if (!receiver.skipInvalidation) {
                  Snapshot snapshot = Snapshots.currentSnapshot();
                  Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;

                  Snapshot previous = Snapshots.makeCurrentNonObservable(snapshot);
                  boolean upToDate;

                  try {
                    upToDate = receiver.isUpToDate();
                  } finally {
                    Snapshots.restoreCurrent(snapshot, previous, readObserver);
                  }

                  if (!upToDate) {
                    receiver.invalidateDraw();
                  }
                }
              }
            } else if (receiver.sourceMode == SourceMode.SELF) {
              receiver.cachedAreas = emptyList;
              receiver.setSourceAreas(Lists.listOf(receiver.getOwnArea()));
            } else {
              receiver.cachedAreas = emptyList;
              receiver.setSourceAreas(emptyList);
            }

            // Runs for every attached node, whichever area branch was taken.
            receiver.updateEffect();
            receiver.configuration = receiver.buildConfiguration();
          }
        } finally {
          Trace.endSection();
        }

        return KotlinUnit.INSTANCE;
      }
      case 23:
        ((MainActivity) this.receiver).finish();
        return KotlinUnit.INSTANCE;
      case 24:
        ((NavigationController) this.receiver).setPendingOverlay(null);
        return KotlinUnit.INSTANCE;
      case 25: {
        // Builds a flow from a block over the receiver, moves its upstream onto the default
        // dispatcher with flowOn, then maps each emitted value.
        FlowSource source = (FlowSource) this.receiver;
        MultiTaskLambda block = new MultiTaskLambda(source, null, (byte) 22);
        CoroutineFlow flow = new CoroutineFlow(block, (byte) 8);
        PlatformContext dispatcher = Dispatchers.a;

        return CoroutineSupport.transform(SharedHelpers.flowOn(flow, DefaultDispatcher.c), new FlowMapperLambda((byte) 14));
      }
      case 26:
        ((PendingAction) this.receiver).run();
        return KotlinUnit.INSTANCE;
      case 27: {
        // Acts only when a user config is present. If that user's id is not in the filter's id
        // set, the work is launched. A missing filter or id set counts as an empty set.
        ModelListViewModel viewModel = (ModelListViewModel) this.receiver;
        int stability = ModelListViewModel.stability;
        Config2 it = (Config2) viewModel.session.userState.flow.getValue();
        if (it != null) {
          long userId = it.id;
          UserFilter filter = viewModel.userFilter;
          Set ids = null;
          if (filter != null) {
            ids = filter.ids;
          }

          if (ids == null) {
            ids = EmptyFilter.INSTANCE;
          }

          if (!ids.contains(userId)) {
            // Starts filter work for that id in the view model's scope with the UNDISPATCHED start
            // policy.
            Launcher.launch(ScopeFactory.scopeOf(viewModel), null, StartPolicy.UNDISPATCHED, new UserFilterLambda(viewModel, userId, null, (byte) 1), 1);
          }
        }

        return KotlinUnit.INSTANCE;
      }
      case 28:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
      default:
        ((NavigationDispatcher) this.receiver).navigateBack();
        return KotlinUnit.INSTANCE;
    }
  }
}
