/*
 * Wraps a bound receiver as a one-argument function and, by classId, forwards the argument to one
 * of many view models, controllers and sinks. The single-argument constructor binds a
 * SceneNodeManager with classId 28, so that instance removes scene nodes. The seven-argument
 * constructor lets callers choose any branch and its reference metadata. Most branches cast,
 * reject null through getClass, call one dispatch method and return Unit. The larger branches
 * reconcile track items, tear down a render binding, map item and score events to actions, drive
 * an export dialog from a nullable integer, and reorder and prune an operation queue in place.
 */
package unnamed;

import android.util.Log;

import com.jalsalix.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ReceiverDispatchFunction extends FunctionReference implements SuspendFunction1 {
    /**
     * Chooses the invoke branch. 0 through 28 have cases, and anything else reaches the default
     * branch, which adds a node tree.
     */
    public final byte classId;

    public ReceiverDispatchFunction(SceneNodeManager sceneNodeManager) {
        // Reference metadata for the bound removeNode method: arity 1, receiver, owner class,
        // name, JVM signature and flags 0. classId 28 selects the matching removeNode branch.
        super(1, sceneNodeManager, SceneNodeManager.class, "removeNode", "removeNode(Lio/github/sceneview/node/Node;)V", 0);
        this.classId = 28;
    }

    /**
     * The receiver's runtime type must match the class the chosen branch casts it to, or the cast
     * throws ClassCastException.
     */
    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object obj) {
        byte b = this.classId;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (b) {
            case 0:
                FeedbackEvent feedbackEvent = (FeedbackEvent) obj;
                feedbackEvent.getClass();
                ((FeedbackViewModel) this.receiver).dispatch(feedbackEvent);
                return kotlinUnit;
            case 1:
                // Each TrackSegments item has its segments removed, and each DownloadController is
                // handed to a coroutine launched UNDISPATCHED in the controller's scope. Such a
                // coroutine begins executing at once on the current thread until its first
                // suspension. Other item types are skipped.
                List items = (List) obj;
                items.getClass();
                TrackSegmentsController trackSegmentsController = (TrackSegmentsController) this.receiver;
                trackSegmentsController.getClass();
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    TrackItem trackItem = (TrackItem) it.next();
                    if (trackItem instanceof TrackSegments) {
                        trackSegmentsController.removeSegments(((TrackSegments) trackItem).segments);
                    } else if (trackItem instanceof DownloadController) {
                        AppUtils2.launchWithStartDefaults(trackSegmentsController.scope, null, CoroutineStart.UNDISPATCHED, new ActionCoroutine2((DownloadController) trackItem, null, (byte) 8), 1);
                    }
                }
                return kotlinUnit;
            case 2:
                ShutdownEvent shutdownEvent = (ShutdownEvent) obj;
                shutdownEvent.getClass();
                RenderBinder renderBinder = (RenderBinder) this.receiver;
                // The active binding's inner binding is detached with the shutdown event only when
                // it is non-null. The active binding itself is released in either case.
                ActiveBinding activeBinding = renderBinder.active;
                if (activeBinding != null) {
                    Binding type = activeBinding.binding;
                    if (type != null) {
                        activeBinding.owner.detach(type, shutdownEvent);
                    }
                    AnimationStateBase.release(activeBinding);
                }
                // Pending entries are read from a snapshot. If any remain, the branch ends by
                // throwing the exception built from that iterator instead of returning.
                Iterator pendingIterator = CollectionUtils2.snapshot(renderBinder.pending).iterator();
                if (pendingIterator.hasNext()) {
                    throw ErrorLogBuilder.build(pendingIterator);
                }
                return kotlinUnit;
            case 3:
                ((Set) obj).getClass();
                StateHolder2 stateHolder2 = (StateHolder2) this.receiver;
                // The lock covers only copying the entries. The loop below runs on the copy after
                // unlocking.
                ReentrantLock reentrantLock = stateHolder2.lock;
                reentrantLock.lock();
                Iterable<PendingCallback> values;
                try {
                    values = CollectionUtils2.snapshot((Iterable) stateHolder2.entries.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (PendingCallback pending : values) {
                    pending.getClass();
                    throw null;
                }
                return kotlinUnit;
            case 4:
                ((ErrorSink) this.receiver).report((Throwable) obj);
                return kotlinUnit;
            case 5:
                EffectEvent effectEvent = (EffectEvent) obj;
                effectEvent.getClass();
                ((EffectSink) this.receiver).dispatch(effectEvent);
                return kotlinUnit;
            case 6:
                ScanEvent scanEvent = (ScanEvent) obj;
                scanEvent.getClass();
                ((FeatureScanViewModel) this.receiver).dispatch(scanEvent);
                return kotlinUnit;
            case 7:
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                selectionEvent.getClass();
                ToggleController toggleController = (ToggleController) this.receiver;
                // primary is tested first, so an event matching both runs only onPrimary. The
                // selection is cleared before either callback, and an event matching neither
                // changes nothing.
                if (toggleController.primary.matches(selectionEvent)) {
                    toggleController.clearSelection();
                    toggleController.onPrimary();
                } else {
                    if (toggleController.secondary.matches(selectionEvent)) {
                        toggleController.clearSelection();
                        toggleController.onSecondary();
                    }
                }
                return kotlinUnit;
            case 8:
                Throwable error = (Throwable) obj;
                error.getClass();
                ((Logger2) this.receiver).getClass();
                // Priority 6 is android.util.Log.ERROR. A throwable raised while building or
                // printing the message is caught, and the branch still returns Unit.
                try {
                    Log.println(6, "Scanner-App", "FileLogSink failed:".concat(CoreUtils.getStackTraceString(error)));
                    return kotlinUnit;
                } catch (Throwable unused) {
                    return kotlinUnit;
                }
            case 9:
                AuthorizationResult authorizationResult = (AuthorizationResult) obj;
                authorizationResult.getClass();
                ((LoginViewModel2) this.receiver).dispatch(authorizationResult);
                return kotlinUnit;
            case 10:
                SubscriptionEvent subscriptionEvent = (SubscriptionEvent) obj;
                subscriptionEvent.getClass();
                ((MainViewModel) this.receiver).dispatch(subscriptionEvent);
                return kotlinUnit;
            case 11:
                MeasurementSettingsEvent measurementSettingsEvent = (MeasurementSettingsEvent) obj;
                measurementSettingsEvent.getClass();
                ((MeasurementSettingsViewModel) this.receiver).dispatch(measurementSettingsEvent);
                return kotlinUnit;
            case 12:
                FeatureModelEvent featureModelEvent = (FeatureModelEvent) obj;
                featureModelEvent.getClass();
                ((FeatureModelViewModel) this.receiver).dispatch(featureModelEvent);
                return kotlinUnit;
            case 13:
                ModelExploreEvent modelExploreEvent = (ModelExploreEvent) obj;
                modelExploreEvent.getClass();
                ((ModelExploreViewModel) this.receiver).dispatch(modelExploreEvent);
                return kotlinUnit;
            case 14:
                ItemEvent itemEvent = (ItemEvent) obj;
                itemEvent.getClass();
                ModelItemPresenter modelItemPresenter = (ModelItemPresenter) this.receiver;
                modelItemPresenter.getClass();
                // Each ItemEvent subtype maps to one view action carrying its field, and
                // NetworkError always uses the common unknown-error string resource. A subtype
                // outside these five goes to Unreachable.fail, and the branch returns null.
                if (itemEvent instanceof NetworkError) {
                    modelItemPresenter.viewModel.dispatchAction(new ShowNetworkErrorAction(R.string.common_network_unknown_error_message));
                } else if (itemEvent instanceof NameEvent) {
                    modelItemPresenter.viewModel.dispatchAction(new ShowNameAction(((NameEvent) itemEvent).name));
                } else if (itemEvent instanceof UrlEvent) {
                    modelItemPresenter.viewModel.dispatchAction(new ShowUrlAction(((UrlEvent) itemEvent).url));
                } else if (itemEvent instanceof PathEvent) {
                    modelItemPresenter.viewModel.dispatchAction(new ShowPathAction(((PathEvent) itemEvent).path));
                } else {
                    if (!(itemEvent instanceof MessageEvent)) {
                        Unreachable.fail();
                        return null;
                    }
                    modelItemPresenter.viewModel.dispatchAction(new ShowMessageAction(((MessageEvent) itemEvent).message));
                }
                return kotlinUnit;
            case 15:
                ModelListEvent modelListEvent = (ModelListEvent) obj;
                modelListEvent.getClass();
                ((ModelListViewModel) this.receiver).dispatch(modelListEvent);
                return kotlinUnit;
            case 16:
                ModelFeatureEvent modelFeatureEvent = (ModelFeatureEvent) obj;
                modelFeatureEvent.getClass();
                ((ModelFeaturePresenter) this.receiver).dispatch(modelFeatureEvent);
                return kotlinUnit;
            case 17:
                ModelSearchEvent modelSearchEvent = (ModelSearchEvent) obj;
                modelSearchEvent.getClass();
                ((ModelSearchViewModel) this.receiver).dispatch(modelSearchEvent);
                return kotlinUnit;
            case 18:
                ModelPageEvent modelPageEvent = (ModelPageEvent) obj;
                modelPageEvent.getClass();
                ((ModelPreviewViewModel) this.receiver).dispatch(modelPageEvent);
                return kotlinUnit;
            case 19:
                ScoreLevel scoreLevel = (ScoreLevel) obj;
                scoreLevel.getClass();
                JobLauncher jobLauncher = (JobLauncher) this.receiver;
                jobLauncher.getClass();
                // Ordinal 0 does nothing. Ordinal 1 submits a SimpleAction built with 28 to the
                // scope host, and ordinal 2 requests a Like refresh with the default source. Any
                // other ordinal goes to Unreachable.fail.
                int ordinal = scoreLevel.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Unreachable.fail();
                            return null;
                        }
                        jobLauncher.refreshIfIdle(ContentAction.Like, LikeSource.DEFAULT);
                    } else {
                        jobLauncher.scopeHost.submit(new SimpleAction((byte) 28));
                    }
                }
                return kotlinUnit;
            case 20:
                Integer num = (Integer) obj;
                ModelPreviewViewModel modelPreviewViewModel = (ModelPreviewViewModel) this.receiver;
                int i = ModelPreviewViewModel.DEFAULT_FLAG;
                // A non-null value goes to onScanChanged only while a dialog state exists, is in
                // scan mode and the observers report available. In every other case a non-null
                // value is dropped.
                CameraPresenceSource cameraPresenceSource = modelPreviewViewModel.exportController;
                LocalDataSource state = (LocalDataSource) cameraPresenceSource.database;
                if (num != null) {
                    ExportDialogState exportDialogState = state.getCurrentValue().dialogState;
                    if (exportDialogState != null && AppUtils2.isScanMode(exportDialogState) && ((KeyHandle) cameraPresenceSource.observers).isAvailable()) {
                        cameraPresenceSource.onScanChanged(num);
                        return kotlinUnit;
                    }
                }
                // A null value with a visible dialog sends a ScanAction built with 29 to the
                // database. With no dialog, or a hidden one, nothing happens.
                if (num == null) {
                    ExportDialogState exportDialogState2 = state.getCurrentValue().dialogState;
                    if (exportDialogState2 != null && exportDialogState2.isVisible) {
                        ((LocalDataSource) cameraPresenceSource.database).handleUpdate(new ScanAction((byte) 29));
                    }
                }
                return kotlinUnit;
            case 21:
                // Returns whatever resumeWith returns rather than Unit.
                return ((ContinuationSink) this.receiver).resumeWith((Result) obj);
            case 22:
                ProfileEvent profileEvent = (ProfileEvent) obj;
                profileEvent.getClass();
                ((ProfileFeatureViewModel) this.receiver).dispatch(profileEvent);
                return kotlinUnit;
            case 23:
                MediaEvent mediaEvent = (MediaEvent) obj;
                mediaEvent.getClass();
                ((MediaViewModel) this.receiver).dispatch(mediaEvent);
                return kotlinUnit;
            case 24:
                PendingEvent pendingEvent = (PendingEvent) obj;
                pendingEvent.getClass();
                ((ModelFeatureController) this.receiver).dispatch(pendingEvent);
                return kotlinUnit;
            case 25:
                // Rewrites the given list in place in several passes: pinned items move first,
                // anchors cut the head, superseded items are pruned, and refs are completed.
                // Example for the first pass: [A, P1, B, P2] loses P1 and P2, giving [A, B].
                // Inserting the reversed copy [P2, P1] at index 0 one by one then yields [P1, P2,
                // A, B].
                List queue = (List) obj;
                queue.getClass();
                ((PinnedListController) this.receiver).getClass();
                ArrayList pinned = new ArrayList();
                Iterator queueIterator = queue.iterator();
                while (queueIterator.hasNext()) {
                    Object next = queueIterator.next();
                    if (((QueueItem) next) instanceof PinnedItem) {
                        pinned.add(next);
                    }
                }
                queue.removeAll(pinned);
                // pinned items move to the front, keeping their relative order
                for (QueueItem queueItem : (List<QueueItem>) CollectionUtils2.reversedCopy(pinned)) {
                    queue.add(0, queueItem);
                }
                // Walks backward from the end of the list. After previous() returns an AnchorItem,
                // nextIndex() is that item's index. anchorIndex is therefore the position of the
                // last anchor, or -1 when there is none.
                ListIterator<QueueItem> listIterator = queue.listIterator(queue.size());
                int anchorIndex;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        anchorIndex = -1;
                        break;
                    }
                    if (listIterator.previous() instanceof AnchorItem) {
                        anchorIndex = listIterator.nextIndex();
                        break;
                    }
                }
                // everything before the last anchor is dropped and chained to the anchor's completion
                if (anchorIndex > 0) {
                    Object anchorObject = queue.get(anchorIndex);
                    anchorObject.getClass();
                    AnchorItem anchorItem = (AnchorItem) anchorObject;
                    // Removing index 0 anchorIndex times leaves the anchor at the head; pinned
                    // items placed before it are dropped too. Example: with the anchor at 3, three
                    // removals shift it to 0. Only RemoveItem and AnchorItem carry a job to chain,
                    // and a removed KeyedItem has its ref completed with null immediately.
                    for (int i2 = 0; i2 < anchorIndex; i2++) {
                        QueueItem removed = (QueueItem) queue.remove(0);
                        Listener completion = null;
                        if (removed instanceof RemoveItem) {
                            completion = ((RemoveItem) removed).job;
                        } else if (removed instanceof AnchorItem) {
                            completion = ((AnchorItem) removed).job;
                        }
                        if (completion != null) {
                            anchorItem.job.invokeOnCompletion(new CompletionHook(completion, (byte) 8));
                        }
                        if (removed instanceof KeyedItem) {
                            ((KeyedItem) removed).ref.complete(null);
                        }
                    }
                }
                // Indices to drop are collected in insertion order without duplicates. i3 is the
                // current item's index, and i4 is where the search for a later pruner begins.
                Set linkedHashSet = new LinkedHashSet();
                Iterator itemIterator = queue.iterator();
                int i3 = 0;
                while (itemIterator.hasNext()) {
                    int i4 = i3 + 1;
                    QueueItem current = (QueueItem) itemIterator.next();
                    Integer prunerIndex = null;
                    // A KeyedItem's set is its keys plus its own ref key. It is pruned by a later
                    // RemoveItem whose key is in that set, or by a later KeyedItem with the same
                    // ref key or the same set. The first match wins.
                    if (current instanceof KeyedItem) {
                        KeyedItem keyedItem = (KeyedItem) current;
                        String str = keyedItem.ref.key;
                        // The ref key is wrapped in ServiceAvailable before it joins the item's
                        // keys. Later RemoveItem keys are wrapped the same way before the contains
                        // check.
                        Set set = CollectionUtils2.toSet(CollectionUtils2.plus(keyedItem.keys, new ServiceAvailable(str)));
                        int size = queue.size();
                        int i5 = i4;
                        while (i5 < size) {
                            QueueItem later = (QueueItem) queue.get(i5);
                            if (later instanceof RemoveItem) {
                                if (set.contains(new ServiceAvailable(((RemoveItem) later).key))) {
                                    prunerIndex = i5;
                                    break;
                                }
                            } else if (later instanceof KeyedItem) {
                                KeyedItem laterKeyed = (KeyedItem) later;
                                String str2 = laterKeyed.ref.key;
                                Set set2 = CollectionUtils2.toSet(CollectionUtils2.plus(laterKeyed.keys, new ServiceAvailable(str2)));
                                if (Objects2.areEqual(str, str2) || set.equals(set2)) {
                                    prunerIndex = i5;
                                    break;
                                }
                            }
                            i5++;
                        }
                    } else if (current instanceof RemoveItem) {
                        int size2 = queue.size();
                        int i6 = i4;
                        while (i6 < size2) {
                            QueueItem later = (QueueItem) queue.get(i6);
                            if ((later instanceof RemoveItem) && Objects2.areEqual(((RemoveItem) later).key, ((RemoveItem) current).key)) {
                                prunerIndex = i6;
                                break;
                            }
                            i6++;
                        }
                    }
                    if (prunerIndex != null) {
                        QueueItem pruner = (QueueItem) queue.get(prunerIndex);
                        Log.d("CXCP", current + " is pruned by " + pruner);
                        linkedHashSet.add(Integer.valueOf(i3));
                        // When one RemoveItem prunes another, the pruned item is attached to the
                        // pruner's job completion through a CompletionHook built with 9.
                        if ((current instanceof RemoveItem) && (pruner instanceof RemoveItem)) {
                            ((RemoveItem) pruner).job.invokeOnCompletion(new CompletionHook((RemoveItem) current, (byte) 9));
                        }
                    }
                    i3 = i4;
                }
                // Indices are removed in ascending order, each shifted down by the number of items
                // already removed. Example: indices [1, 3] first remove index 1, then index 3 - 1
                // = 2, which holds the item that was at 3.
                List sortedIndices = CollectionUtils2.sortedCopy(linkedHashSet);
                ArrayList prunedItems = new ArrayList();
                Iterator indexIterator = sortedIndices.iterator();
                while (indexIterator.hasNext()) {
                    prunedItems.add(queue.remove(((Number) indexIterator.next()).intValue() - prunedItems.size()));
                }
                // After the list is rewritten, the refs of pruned KeyedItems are completed with
                // null. Pruned RemoveItems were already chained above.
                Iterator prunedIterator = prunedItems.iterator();
                while (prunedIterator.hasNext()) {
                    QueueItem prunedItem = (QueueItem) prunedIterator.next();
                    if (prunedItem instanceof KeyedItem) {
                        ((KeyedItem) prunedItem).ref.complete(null);
                    }
                }
                return kotlinUnit;
            case 26:
                SessionEvent sessionEvent = (SessionEvent) obj;
                sessionEvent.getClass();
                ((RecoveryViewModel) this.receiver).dispatch(sessionEvent);
                return kotlinUnit;
            case 27:
                ResetEvent resetEvent = (ResetEvent) obj;
                resetEvent.getClass();
                ((ResetPasswordViewModel) this.receiver).dispatch(resetEvent);
                return kotlinUnit;
            case 28:
                SceneNode removedNode = (SceneNode) obj;
                removedNode.getClass();
                ((SceneNodeManager) this.receiver).removeNode(removedNode);
                return kotlinUnit;
            default:
                // classId 29 and any value outside 0 to 28 land here and add the node through
                // addNodeTree, the reverse of the removeNode branch.
                SceneNode addedNode = (SceneNode) obj;
                addedNode.getClass();
                ((SceneNodeManager) this.receiver).addNodeTree(addedNode);
                return kotlinUnit;
        }
    }

    /**
     * Lets a caller bind any receiver and choose the branch directly. The other arguments go
     * unchanged to FunctionReference.
     */
    public ReceiverDispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }
}
