/*
 * Packs many unrelated one-argument callbacks into one class. Each instance stores a kind byte and
 * up to three captured objects, and invoke(Object) switches on the kind, casting those captures
 * and the argument to the types that branch expects. The constructors only fill fields, so the
 * kind chosen at construction fixes which branch every later call runs and what the captures must
 * be; a mismatch shows up as a ClassCastException at call time. Branches range from registering
 * lifecycle, player and scene listeners, to rebuilding immutable UI state, dispatching
 * text-editing commands and filling a text context menu.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.filament.Scene;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared single-argument callback; {@link #kind} selects which body {@link #invoke(Object)} runs.
 */
public final class MultiActionContinuation implements SuspendFunction1 {
    /**
     * Selects the switch branch in invoke. As a byte it ranges from -128 to 127, and any value
     * other than 0 through 23 runs the default flow-provider branch.
     */
    public final byte kind;
    /**
     * First captured object; its type depends on kind, e.g. a LifecycleOwner3 for kind 0 or a
     * Subscriber for kind 12. Like the other captures it is final and set once by a constructor,
     * so an instance's captures never change.
     */
    public final Object first;
    /**
     * Second captured object, cast per branch; for kind 9 it is the registry key itself and is
     * used without a cast.
     */
    public final Object second;
    /**
     * Third captured object, cast per branch; for instances built with the SuspendFunction1
     * constructor it holds that function.
     */
    public final Object third;

    /**
     * Builds the kind 12 callback, placing subscriber, atomicReference and context in first,
     * second and third, the order in which the kind 12 branch casts them.
     */
    public MultiActionContinuation(Subscriber subscriber, AtomicReference atomicReference, Holder holder, Context context) {
        this.kind = (byte) 12;
        this.first = subscriber;
        this.second = atomicReference;
        this.third = context;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch recasts the captures on every call. Returning KotlinUnit.INSTANCE marks a
        // branch that works only by side effect; other branches return a new state object, an
        // object holding what was just registered, or null.
        switch (this.kind) {
            case 0:
                LifecycleOwner3 lifecycleOwner = (LifecycleOwner3) this.first;
                ObserverSource observerSource = (ObserverSource) this.second;
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) this.third;
                ResultFrame resultFrame = (ResultFrame) arg;
                // The fresh ValueHolder is shared between the adapter and the returned action, so
                // both see whatever the adapter later stores in it.
                ValueHolder valueHolder = new ValueHolder();
                ObserverAdapter observerAdapter = new ObserverAdapter(observerSource, valueHolder, suspendFunction1, (byte) 0);
                // Registers the adapter on the owner's lifecycle before returning, so the returned
                // ContinuationAction of kind 7 always refers to an observer that is already
                // attached.
                lifecycleOwner.getLifecycle().a(observerAdapter);
                return new ContinuationAction(lifecycleOwner, observerAdapter, valueHolder, (byte) 7);
            case 1:
                MainViewModel mainViewModel = (MainViewModel) this.first;
                Context context = (Context) this.second;
                MutableState2 mutableState2 = (MutableState2) this.third;
                boolean bool = ((Boolean) arg).booleanValue();
                // Reads and clears the pending camera id before dispatching, so a repeated
                // callback for the same request finds null and dispatches nothing.
                String cameraId = (String) mutableState2.getValue();
                mutableState2.setValue(null);
                if (cameraId != null) {
                    // Permission counts as granted when the callback reported true or the direct
                    // check returns 0, which is PackageManager.PERMISSION_GRANTED; e.g. arg false
                    // with the permission already held still dispatches granted.
                    mainViewModel.dispatch(new CameraPermissionResult(cameraId,
                            bool || context.checkSelfPermission("android.permission.CAMERA") == 0));
                }
                return KotlinUnit.INSTANCE;
            case 2:
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.first;
                AnimatedValue animatedValue = (AnimatedValue) this.second;
                Action2 action2 = (Action2) this.third;
                float floatValue = ((Float) arg).floatValue();
                // Launches the animation toward the received float on coroutineScope2 without
                // waiting, and attaches a completion handler holding the same animatedValue and
                // action2, so the handler runs once the launched job completes, including by
                // cancellation.
                AppUtils2.launchWithStartDefaults(coroutineScope2, null, null, new FloatAnimationLambda(animatedValue, floatValue, null, (byte) 1), 3)
                        .invokeOnCompletion(new CompletionHandler(animatedValue, action2, (byte) 1));
                return KotlinUnit.INSTANCE;
            case 3:
                Player player = (Player) this.first;
                String str = (String) this.second;
                MutableState2 mutableState22 = (MutableState2) this.third;
                ((ResultFrame) arg).getClass();
                // The listener that writes into mutableState22 is added to player.m before F and z
                // run, so it is already in place for anything those calls report through player.m;
                // the returned OperationRunnable of kind 18 holds the player and listener.
                PlayerListener playerListener = new PlayerListener(mutableState22);
                player.m.a(playerListener);
                player.F(MediaItem.b(str));
                player.z();
                return new OperationRunnable(player, playerListener, (byte) 18);
            case 4:
                LifecycleOwner3 lifecycleOwner3 = (LifecycleOwner3) this.first;
                MutableState2 mutableState23 = (MutableState2) this.second;
                Player player2 = (Player) this.third;
                ((ResultFrame) arg).getClass();
                // Adds a callback holding the state and player to the owner's lifecycle; the
                // returned runnable of kind 21 keeps the owner and callback together.
                LifecycleCallback lifecycleCallback = new LifecycleCallback(mutableState23, player2, (byte) 2);
                lifecycleOwner3.getLifecycle().a(lifecycleCallback);
                return new OperationRunnable(lifecycleOwner3, lifecycleCallback, (byte) 21);
            case 5:
                MeshEditSaveBarState meshEditSaveBarState = (MeshEditSaveBarState) this.first;
                MutableState2 mutableState24 = (MutableState2) this.second;
                MutableState2 mutableState25 = (MutableState2) this.third;
                Boolean bool2 = (Boolean) arg;
                boolean booleanValue = bool2.booleanValue();
                // Ignored entirely while meshEditSaveBarState.e is true. Otherwise a change from
                // true to false also sets mutableState25 to true: stored true with arg false
                // raises the flag, while stored false with arg false, or any arg true, only stores
                // the value.
                if (!meshEditSaveBarState.e) {
                    if (!booleanValue && ((Boolean) mutableState24.getValue()).booleanValue()) {
                        mutableState25.setValue(true);
                    }
                    mutableState24.setValue(bool2);
                }
                return KotlinUnit.INSTANCE;
            case 6:
                Set set = (Set) this.first;
                MapHolder mapHolder = (MapHolder) this.second;
                ValueHolder valueHolder2 = (ValueHolder) this.third;
                // Only keys in the set are looked up. The map value for a key is either a single
                // HashEntry or a HashTableGroup of several, and both paths append to the list in
                // valueHolder2, which is created on first use and stays null when nothing is
                // collected.
                if (set.contains(arg)) {
                    Object objG = mapHolder.c.g(arg);
                    if (objG != null) {
                        if (objG instanceof HashTableGroup) {
                            HashTableGroup hashTableGroup = (HashTableGroup) objG;
                            Object[] objArr = hashTableGroup.b;
                            long[] jArr = hashTableGroup.a;
                            // length is the index of the last control word scanned; one more word
                            // exists past it, and with fewer than two words the scan is skipped.
                            int length = jArr.length - 2;
                            if (length >= 0) {
                                // Walk the control-byte groups; a byte below 0x80 marks an occupied slot.
                                for (int i = 0; i <= length; i++) {
                                    long j = jArr[i];
                                    // Groups whose control word fails this mask test are scanned
                                    // slot by slot; groups that pass it are skipped whole.
                                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Slot count for this group: for i below length, i -
                                        // length is negative, its complement is non-negative and
                                        // the shift yields 0, giving 8 slots; for i equal to
                                        // length the shift yields 1, giving 7 slots.
                                        int i2 = 8 - ((~(i - length)) >>> 31);
                                        for (int i3 = 0; i3 < i2; i3++) {
                                            if ((255 & j) < 128) {
                                                // Slot i3 of group i sits at value index i * 8 + i3;
                                                // e.g. group 2, slot 3 reads objArr[19].
                                                HashEntry hashEntry = (HashEntry) objArr[(i << 3) + i3];
                                                Object obj = hashEntry;
                                                Object obj2 = valueHolder2.value;
                                                if (obj2 == null) {
                                                    Object arrayList = new ArrayList();
                                                    valueHolder2.value = arrayList;
                                                    obj2 = arrayList;
                                                }
                                                ((List) obj2).add(obj);
                                            }
                                            // Moves the next slot's control byte into the low 8
                                            // bits tested above.
                                            j >>= 8;
                                        }
                                        // Only the last group scans fewer than 8 slots, so this
                                        // ends the scan right after it.
                                        if (i2 != 8) {
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // A lone entry is stored directly instead of in a group and is
                            // collected into the same lazily created list.
                            HashEntry hashEntry2 = (HashEntry) objG;
                            Object obj3 = hashEntry2;
                            Object obj4 = valueHolder2.value;
                            if (obj4 == null) {
                                Object arrayList2 = new ArrayList();
                                valueHolder2.value = arrayList2;
                                obj4 = arrayList2;
                            }
                            ((List) obj4).add(obj3);
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            case 7:
                NavigationEventState navigationEventState = (NavigationEventState) this.first;
                NavigationEventHandler navigationEventHandler = (NavigationEventHandler) this.second;
                Completer completer = (Completer) this.third;
                ResultFrame resultFrame2 = (ResultFrame) arg;
                // A state can be bound to one handler only. When e is unset, the handler is
                // recorded, passed to Completer.d, and an OperationRunnable of kind 22 is
                // returned; otherwise ErrorHelpers.q gets a message naming both, and null is
                // returned if that call returns.
                if (navigationEventState.e == null) {
                    navigationEventState.e = navigationEventHandler;
                    Completer.d(completer, navigationEventHandler);
                    return new OperationRunnable(navigationEventHandler, navigationEventState, (byte) 22);
                }
                ErrorHelpers.q("NavigationEventState '", navigationEventState, "' is already registered with a NavigationEventHandler '", navigationEventHandler, "'.");
                return null;
            case 8:
                Player player3 = (Player) this.first;
                SuspendFunction1 suspendFunction12 = (SuspendFunction1) this.third;
                View view = (View) this.second;
                ((ResultFrame) arg).getClass();
                // Here third holds the SuspendFunction1 because this kind is built with the
                // constructor that stores its function argument in third. The listener is added to
                // player3.m, and the returned runnable keeps listener and player.
                ViewListener viewListener = new ViewListener(suspendFunction12, view);
                player3.m.a(viewListener);
                return new OperationRunnable(viewListener, player3, (byte) 23);
            case 9:
                RegistryHolder registryHolder = (RegistryHolder) this.first;
                RegistryValue registryValue = (RegistryValue) this.third;
                ResultFrame resultFrame3 = (ResultFrame) arg;
                KeyedRegistry keyedRegistry = registryHolder.b;
                // Each key may be registered once. If keyedRegistry.b reports it absent, the key
                // is removed from registryHolder.a and then stored with registryValue through n,
                // in that order; a repeated key goes to ErrorHelpers.o with a "Key … was used
                // multiple times" message, and null is returned.
                if (!keyedRegistry.b(this.second)) {
                    registryHolder.a.remove(this.second);
                    keyedRegistry.n(this.second, registryValue);
                    return new ContinuationAction(registryHolder, this.second, registryValue, (byte) 10);
                }
                ErrorHelpers.o(this.second, " was used multiple times ", "Key ");
                return null;
            case 10:
                Scene scene = (Scene) this.first;
                FrameListener frameListener = (FrameListener) this.second;
                Subscriber subscriber2 = (Subscriber) this.third;
                ((ResultFrame) arg).getClass();
                // Applies the indirect light and skybox held by frameListener to the Filament
                // scene before calling subscriber2.b(); the returned SceneState keeps the scene
                // and listener.
                scene.setIndirectLight(frameListener.a);
                scene.setSkybox(frameListener.b);
                subscriber2.b();
                return new SceneState(scene, frameListener, (byte) 1);
            case 11:
                SceneNodeManager sceneNodeManager = (SceneNodeManager) this.first;
                SceneController sceneController = (SceneController) this.second;
                Subscriber subscriber3 = (Subscriber) this.third;
                ((ResultFrame) arg).getClass();
                // Adds the controller's node tree to the manager first, then calls
                // subscriber3.b(); the returned ContinuationAction of kind 11 keeps all three
                // objects.
                sceneNodeManager.addNodeTree(sceneController);
                subscriber3.b();
                return new ContinuationAction(sceneNodeManager, sceneController, subscriber3, (byte) 11);
            case 12:
                Subscriber subscriber4 = (Subscriber) this.first;
                AtomicReference atomicReference = (AtomicReference) this.second;
                Context context2 = (Context) this.third;
                Action2 action22 = (Action2) arg;
                // getClass() fails with a NullPointerException on a null action, before the
                // subscriber is touched.
                action22.getClass();
                // subscriber4.b() runs on every call. The detector is created only while the
                // reference is empty, so the first action22 received is the one the detector
                // keeps, and later calls never replace it.
                subscriber4.b();
                if (atomicReference.get() == null) {
                    TouchGestureDetector touchGestureDetector = new TouchGestureDetector(action22, null);
                    // The threshold comes from the platform's scaled touch slop, in pixels, which
                    // depends on the display density behind context2.
                    touchGestureDetector.orbitThreshold = ViewConfiguration.get(context2).getScaledTouchSlop();
                    atomicReference.set(touchGestureDetector);
                }
                return KotlinUnit.INSTANCE;
            case 13:
                // Converts the float through IconKt.j0 before passing it with the list and both
                // states to CoroutineSupport.d; this kind always returns TRUE.
                CoroutineSupport.d((List) this.first, (MutableState2) this.second, (MutableState2) this.third, IconKt.j0(((Float) arg).floatValue()));
                return Boolean.TRUE;
            case 14:
                Task2 task2 = (Task2) this.first;
                CrashReportEnqueuer crashReportEnqueuer = (CrashReportEnqueuer) this.second;
                ExportToggle exportToggle = (ExportToggle) this.third;
                Sample sample = (Sample) arg;
                long j2 = sample.c;
                Disposable2 disposable2 = (Disposable2) task2.d;
                boolean zA = false;
                // The write to task2.q with the sample's c value happens only when disposable2.i()
                // holds, its text is non-empty and both d and d.d() are non-null. Only then are
                // sample.a() called and the export toggle set, so a skipped sample leaves both
                // untouched.
                if (disposable2.i() && disposable2.l().a.b.length() != 0 && disposable2.d != null && disposable2.d.d() != null) {
                    task2.q(disposable2.l(), j2, false, crashReportEnqueuer);
                    zA = true;
                }
                if (zA) {
                    sample.a();
                    exportToggle.a = true;
                }
                return KotlinUnit.INSTANCE;
            case 15:
                ReadAction readAction = (ReadAction) this.first;
                ConnectionConfigurer connectionConfigurer = (ConnectionConfigurer) this.second;
                CompositionKey compositionKey = (CompositionKey) this.third;
                Throwable th = (Throwable) arg;
                // Order matters: readAction sees the throwable first, then it goes to the error
                // queue, then each item Drainer.a yields from that queue is passed with the same
                // throwable to compositionKey until Drainer.a yields null.
                readAction.invoke(th);
                ErrorQueue errorQueue = (ErrorQueue) connectionConfigurer.d;
                errorQueue.h(th, false);
                while (true) {
                    Object objA = Drainer.a(errorQueue.a());
                    if (objA != null) {
                        compositionKey.invoke(objA, th);
                    } else {
                        return KotlinUnit.INSTANCE;
                    }
                }
            case 16:
                CoroutineScope2 coroutineScope22 = (CoroutineScope2) this.first;
                ResourceSource resourceSource = (ResourceSource) this.second;
                Resources resources = (Resources) this.third;
                ((String) arg).getClass();
                // Launches the step with the string, resourceSource and resources on the scope and
                // returns without waiting for it; the string was null-checked just before.
                AppUtils2.launchWithStartDefaults(coroutineScope22, null, null, new SuspendedStepLambda(resourceSource, resources, (String) arg, null, (byte) 0), 3);
                return KotlinUnit.INSTANCE;
            case 17:
                SubscriptionState subscriptionState = (SubscriptionState) this.first;
                SubscriptionPlan2 subscriptionPlan2 = (SubscriptionPlan2) this.second;
                CameraViewModel cameraViewModel = (CameraViewModel) this.third;
                PlanListState planListState = (PlanListState) arg;
                // A null captured subscriptionState falls back to the state already in the plan
                // list. subscriptionPlan2 is merged into the items only when that effective state
                // is null or its a flag is false; otherwise null is passed to mergeItems.
                SubscriptionState subscriptionState2 = subscriptionState == null ? planListState.m : subscriptionState;
                List list = planListState.o;
                List listUa = UiHelpers2.mergeItems(list, (subscriptionState2 == null || !subscriptionState2.a) ? subscriptionPlan2 : null);
                // Copies planListState with the effective subscription state, the merged list, an
                // index offset recomputed from n against the old and new lists, and an error
                // re-resolved with the Dismiss action. The e flag carries over only when no state
                // was captured.
                PlanListState planListStateA = PlanListState.a(planListState, null, null, null, false, subscriptionState == null && planListState.e, false, false, false, false, false, false, false, subscriptionState2, UiHelpers2.computeIndexOffset(planListState.n, listUa, list), listUa, UiHelpers2.resolveNetworkError(planListState.g, planListState.j, listUa, planListState.p, ErrorAction2.Dismiss, cameraViewModel.w, planListState.h), false, 69615);
                return planListStateA;
            case 18:
                PlanSelection planSelection = (PlanSelection) this.first;
                PlanSelection planSelection2 = (PlanSelection) this.second;
                CacheRefreshOwner cacheRefreshOwner = (CacheRefreshOwner) this.third;
                SubscriptionRootUiState subscriptionRootUiState = (SubscriptionRootUiState) arg;
                boolean refreshEnabled = cacheRefreshOwner.q;
                subscriptionRootUiState.getClass();
                // z requires a non-null selection equal to the captured one and refresh enabled on
                // the owner.
                boolean z = planSelection2 != null && planSelection2.equals(planSelection) && refreshEnabled;
                List list2 = subscriptionRootUiState.l;
                boolean z2 = subscriptionRootUiState.i;
                boolean hasEligiblePlan = false;
                // hasEligiblePlan holds when z holds and either i is set or some plan in l has b()
                // true and u set. E.g. z true, i false, and one plan with both true gives true; z
                // false always gives false.
                if (z) {
                    if (!z2) {
                        if (!list2.isEmpty()) {
                            Iterator it = list2.iterator();
                            while (it.hasNext()) {
                                SubscriptionPlan2 subscriptionPlan22 = (SubscriptionPlan2) it.next();
                                if (subscriptionPlan22.b() && subscriptionPlan22.u) {
                                    hasEligiblePlan = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        hasEligiblePlan = true;
                    }
                }
                // hasEligiblePlan can only be true when z is, so z3 equals z && i.
                boolean z3 = hasEligiblePlan && z2;
                SubscriptionState subscriptionState3 = subscriptionRootUiState.j;
                SubscriptionState subscriptionState4 = (z && subscriptionState3 != null && subscriptionState3.a) ? subscriptionState3 : null;
                // Without an eligible plan the list is replaced by ApiHelper.subscriptionPlans(),
                // and the copy below also resets k to 0.
                if (!hasEligiblePlan) {
                    list2 = ApiHelper.subscriptionPlans();
                }
                // Both the second and fourth flags reflect whether a selection exists, and m is
                // dropped when isNetworkErrorState reports it.
                return SubscriptionRootUiState.a(subscriptionRootUiState, null, planSelection2 != null, false, planSelection2 != null, false, false, false, false, z3, subscriptionState4, hasEligiblePlan ? subscriptionRootUiState.k : 0, list2, UiHelpers2.isNetworkErrorState(subscriptionRootUiState.m) ? null : subscriptionRootUiState.m, 193);
            case 19:
                ExportToggle exportToggle2 = (ExportToggle) this.first;
                TextRange textRange = (TextRange) this.second;
                SpanStyle spanStyle = (SpanStyle) this.third;
                TextRange textRange3 = (TextRange) arg;
                TextRange textRangeA = textRange3;
                // The toggle carries a result from the previous call: only if that call received a
                // range equal to textRange does this call rewrite a SpanStyle range with the same
                // b and c bounds, giving it spanStyle, or a default SpanStyle when none was
                // captured.
                if (exportToggle2.a) {
                    Object obj5 = textRange3.a;
                    int i4 = textRange3.c;
                    int i5 = textRange3.b;
                    if ((obj5 instanceof SpanStyle) && i5 == textRange.b && i4 == textRange.c) {
                        textRangeA = new TextRange(spanStyle == null
                                ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                                : spanStyle, i5, i4);
                    } else {
                        textRangeA = textRange3;
                    }
                }
                // Updated after the check, so it affects the next call and not this one. E.g. call
                // one receives textRange itself and sets the flag; call two may then have its
                // style replaced.
                exportToggle2.a = textRange.equals(textRange3);
                return textRangeA;
            case 20:
                AuthApi authApi = (AuthApi) this.first;
                SuspendFunction1 suspendFunction13 = (SuspendFunction1) this.third;
                ValueHolder valueHolder3 = (ValueHolder) this.second;
                // The slot is read from valueHolder3 on each call, so whichever slot is stored at
                // that moment is notified first, then the callback receives the same EditValue; an
                // empty holder skips only the notification.
                ObserverSlot observerSlot = (ObserverSlot) valueHolder3.value;
                EditValue editValue = authApi.j((List) arg);
                if (observerSlot != null) {
                    observerSlot.dispatchChange(null, editValue);
                }
                suspendFunction13.invoke(editValue);
                return KotlinUnit.INSTANCE;
            case 21:
                EditAction editAction = (EditAction) this.first;
                EditorController editorController = (EditorController) this.second;
                ExportToggle exportToggle3 = (ExportToggle) this.third;
                SelectionEditor selectionEditor = (SelectionEditor) arg;
                // Dispatches on the action's ordinal against the SelectionEditor passed in.
                // Ordinals 27 to 42 each run a movement like one of the earlier ordinals and then
                // call p(); ordinals 12 and 48 do nothing.
                switch (editAction.ordinal()) {
                    case 0:
                        // Ordinal 0 clears the composing value, then, with non-empty text, either
                        // calls i() when MapPosition.c holds for the selection f, or collapses the
                        // selection to MapPosition.f or MapPosition.e of f as f() decides. Ordinal
                        // 1 mirrors it with m() and the two positions swapped.
                        selectionEditor.e.a = null;
                        if (selectionEditor.g.b.length() > 0) {
                            if (MapPosition.c(selectionEditor.f)) {
                                selectionEditor.i();
                                break;
                            } else if (selectionEditor.f()) {
                                int iF = MapPosition.f(selectionEditor.f);
                                selectionEditor.q(iF, iF);
                                break;
                            } else {
                                int iE = MapPosition.e(selectionEditor.f);
                                selectionEditor.q(iE, iE);
                                break;
                            }
                        }
                        break;
                    case 1:
                        selectionEditor.e.a = null;
                        if (selectionEditor.g.b.length() > 0) {
                            if (MapPosition.c(selectionEditor.f)) {
                                selectionEditor.m();
                                break;
                            } else if (selectionEditor.f()) {
                                int iE2 = MapPosition.e(selectionEditor.f);
                                selectionEditor.q(iE2, iE2);
                                break;
                            } else {
                                int iF2 = MapPosition.f(selectionEditor.f);
                                selectionEditor.q(iF2, iF2);
                                break;
                            }
                        }
                        break;
                    case 2:
                        // Ordinals 2 and 3 collapse to the position from d() or e(), with f()
                        // choosing which and ordinal 3 making the opposite choice; a null position
                        // leaves the selection unchanged.
                        ComposingState composingState = selectionEditor.e;
                        composingState.a = null;
                        String str2 = selectionEditor.g.b;
                        if (str2.length() > 0) {
                            if (selectionEditor.f()) {
                                composingState.a = null;
                                if (str2.length() > 0) {
                                    Number numberD = selectionEditor.d();
                                    if (numberD != null) {
                                        int iIntValue = numberD.intValue();
                                        selectionEditor.q(iIntValue, iIntValue);
                                        break;
                                    }
                                }
                            } else {
                                composingState.a = null;
                                if (str2.length() > 0) {
                                    Number numberE = selectionEditor.e();
                                    if (numberE != null) {
                                        int iIntValue2 = numberE.intValue();
                                        selectionEditor.q(iIntValue2, iIntValue2);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        ComposingState composingState2 = selectionEditor.e;
                        composingState2.a = null;
                        String str3 = selectionEditor.g.b;
                        if (str3.length() > 0) {
                            if (selectionEditor.f()) {
                                composingState2.a = null;
                                if (str3.length() > 0) {
                                    Number numberE2 = selectionEditor.e();
                                    if (numberE2 != null) {
                                        int iIntValue3 = numberE2.intValue();
                                        selectionEditor.q(iIntValue3, iIntValue3);
                                        break;
                                    }
                                }
                            } else {
                                composingState2.a = null;
                                if (str3.length() > 0) {
                                    Number numberD2 = selectionEditor.d();
                                    if (numberD2 != null) {
                                        int iIntValue4 = numberD2.intValue();
                                        selectionEditor.q(iIntValue4, iIntValue4);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        // Ordinals 4 to 7 delegate straight to j, l, o and n with no text-length
                        // check; 8 and 9 pick o or n by f(), but only for non-empty text.
                        selectionEditor.j();
                        break;
                    case 5:
                        selectionEditor.l();
                        break;
                    case 6:
                        selectionEditor.o();
                        break;
                    case 7:
                        selectionEditor.n();
                        break;
                    case 8:
                        selectionEditor.e.a = null;
                        if (selectionEditor.g.b.length() > 0) {
                            if (selectionEditor.f()) {
                                selectionEditor.o();
                                break;
                            } else {
                                selectionEditor.n();
                                break;
                            }
                        }
                        break;
                    case 9:
                        selectionEditor.e.a = null;
                        if (selectionEditor.g.b.length() > 0) {
                            if (selectionEditor.f()) {
                                selectionEditor.n();
                                break;
                            } else {
                                selectionEditor.o();
                                break;
                            }
                        }
                        break;
                    case 10:
                        // Ordinals 10 and 11 move one step back or forward through g on the
                        // character node c, and 13 and 14 do the same through h on the word node
                        // i; nothing moves when the text is empty or the node is null.
                        if (selectionEditor.g.b.length() > 0) {
                            CharacterNode characterNode = selectionEditor.c;
                            if (characterNode != null) {
                                int iG = selectionEditor.g(characterNode, -1);
                                selectionEditor.q(iG, iG);
                                break;
                            }
                        }
                        break;
                    case 11:
                        if (selectionEditor.g.b.length() > 0) {
                            CharacterNode characterNode2 = selectionEditor.c;
                            if (characterNode2 != null) {
                                int iG2 = selectionEditor.g(characterNode2, 1);
                                selectionEditor.q(iG2, iG2);
                                break;
                            }
                        }
                        break;
                    case 12:
                    case 48:
                        break;
                    case 13:
                        if (selectionEditor.g.b.length() > 0) {
                            WordNode wordNode = selectionEditor.i;
                            if (wordNode != null) {
                                int iH = selectionEditor.h(wordNode, -1);
                                selectionEditor.q(iH, iH);
                                break;
                            }
                        }
                        break;
                    case 14:
                        if (selectionEditor.g.b.length() > 0) {
                            WordNode wordNode2 = selectionEditor.i;
                            if (wordNode2 != null) {
                                int iH2 = selectionEditor.h(wordNode2, 1);
                                selectionEditor.q(iH2, iH2);
                                break;
                            }
                        }
                        break;
                    case 15:
                        // Ordinals 15 and 16 collapse to the start or to the text length; e.g.
                        // length 5 gives q(5, 5).
                        selectionEditor.e.a = null;
                        if (selectionEditor.g.b.length() > 0) {
                            selectionEditor.q(0, 0);
                            break;
                        }
                        break;
                    case 16:
                        selectionEditor.e.a = null;
                        String str4 = selectionEditor.g.b;
                        if (str4.length() > 0) {
                            int length = str4.length();
                            selectionEditor.q(length, length);
                            break;
                        }
                        break;
                    case 17:
                        // Ordinals 17 to 19 act on editorController.b and do not read the
                        // selection.
                        editorController.b.a(false);
                        break;
                    case 18:
                        editorController.b.o();
                        break;
                    case 19:
                        editorController.b.c();
                        break;
                    case 20:
                        // Ordinals 20 to 25 each pass an InterpolatorSpec2 whose byte equals the
                        // ordinal to selectionEditor.a, and forward a non-null result list to
                        // editorController.a.
                        List listA = selectionEditor.a(new InterpolatorSpec2((byte) 20));
                        if (listA != null) {
                            editorController.a(listA);
                            break;
                        }
                        break;
                    case 21:
                        List listA2 = selectionEditor.a(new InterpolatorSpec2((byte) 21));
                        if (listA2 != null) {
                            editorController.a(listA2);
                            break;
                        }
                        break;
                    case 22:
                        List listA3 = selectionEditor.a(new InterpolatorSpec2((byte) 22));
                        if (listA3 != null) {
                            editorController.a(listA3);
                            break;
                        }
                        break;
                    case 23:
                        List listA4 = selectionEditor.a(new InterpolatorSpec2((byte) 23));
                        if (listA4 != null) {
                            editorController.a(listA4);
                            break;
                        }
                        break;
                    case 24:
                        List listA5 = selectionEditor.a(new InterpolatorSpec2((byte) 24));
                        if (listA5 != null) {
                            editorController.a(listA5);
                            break;
                        }
                        break;
                    case 25:
                        List listA6 = selectionEditor.a(new InterpolatorSpec2((byte) 25));
                        if (listA6 != null) {
                            editorController.a(listA6);
                            break;
                        }
                        break;
                    case 26:
                        selectionEditor.e.a = null;
                        String str5 = selectionEditor.g.b;
                        if (str5.length() > 0) {
                            // Ordinal 26 selects all of the text; e.g. length 5 gives q(0, 5).
                            selectionEditor.q(0, str5.length());
                            break;
                        }
                        break;
                    case 27:
                        selectionEditor.i();
                        selectionEditor.p();
                        break;
                    case 28:
                        selectionEditor.m();
                        selectionEditor.p();
                        break;
                    case 29:
                        if (selectionEditor.g.b.length() > 0) {
                            CharacterNode characterNode3 = selectionEditor.c;
                            if (characterNode3 != null) {
                                int iG3 = selectionEditor.g(characterNode3, -1);
                                selectionEditor.q(iG3, iG3);
                            }
                        }
                        selectionEditor.p();
                        break;
                    case 30:
                        if (selectionEditor.g.b.length() > 0) {
                            CharacterNode characterNode4 = selectionEditor.c;
                            if (characterNode4 != null) {
                                int iG4 = selectionEditor.g(characterNode4, 1);
                                selectionEditor.q(iG4, iG4);
                            }
                        }
                        selectionEditor.p();
                        break;
                    case 31:
                        if (selectionEditor.g.b.length() > 0) {
                            WordNode wordNode3 = selectionEditor.i;
                            if (wordNode3 != null) {
                                int iH3 = selectionEditor.h(wordNode3, -1);
                                selectionEditor.q(iH3, iH3);
                            }
                        }
                        selectionEditor.p();
                        break;
                    case 32:
                        if (selectionEditor.g.b.length() > 0) {
                            WordNode wordNode4 = selectionEditor.i;
                            if (wordNode4 != null) {
                                int iH4 = selectionEditor.h(wordNode4, 1);
                                selectionEditor.q(iH4, iH4);
                            }
                        }
                        selectionEditor.p();
                        break;
                    case 33:
                        selectionEditor.e.a = null;
                        if (selectionEditor.g.b.length() > 0) {
                            selectionEditor.q(0, 0);
                        }
                        selectionEditor.p();
                        break;
                    case 34:
                        selectionEditor.e.a = null;
                        String str6 = selectionEditor.g.b;
                        if (str6.length() > 0) {
                            int length2 = str6.length();
                            selectionEditor.q(length2, length2);
                        }
                        selectionEditor.p();
                        break;
                    case 35:
                        ComposingState composingState3 = selectionEditor.e;
                        composingState3.a = null;
                        String str7 = selectionEditor.g.b;
                        if (str7.length() > 0) {
                            if (selectionEditor.f()) {
                                composingState3.a = null;
                                if (str7.length() > 0) {
                                    Number numberE3 = selectionEditor.e();
                                    if (numberE3 != null) {
                                        int iIntValue5 = numberE3.intValue();
                                        selectionEditor.q(iIntValue5, iIntValue5);
                                    }
                                }
                            } else {
                                composingState3.a = null;
                                if (str7.length() > 0) {
                                    Number numberD3 = selectionEditor.d();
                                    if (numberD3 != null) {
                                        int iIntValue6 = numberD3.intValue();
                                        selectionEditor.q(iIntValue6, iIntValue6);
                                    }
                                }
                            }
                        }
                        selectionEditor.p();
                        break;
                    case 36:
                        ComposingState composingState4 = selectionEditor.e;
                        composingState4.a = null;
                        String str8 = selectionEditor.g.b;
                        if (str8.length() > 0) {
                            if (selectionEditor.f()) {
                                composingState4.a = null;
                                if (str8.length() > 0) {
                                    Number numberD4 = selectionEditor.d();
                                    if (numberD4 != null) {
                                        int iIntValue7 = numberD4.intValue();
                                        selectionEditor.q(iIntValue7, iIntValue7);
                                    }
                                }
                            } else {
                                composingState4.a = null;
                                if (str8.length() > 0) {
                                    Number numberE4 = selectionEditor.e();
                                    if (numberE4 != null) {
                                        int iIntValue8 = numberE4.intValue();
                                        selectionEditor.q(iIntValue8, iIntValue8);
                                    }
                                }
                            }
                        }
                        selectionEditor.p();
                        break;
                    case 37:
                        selectionEditor.j();
                        selectionEditor.p();
                        break;
                    case 38:
                        selectionEditor.l();
                        selectionEditor.p();
                        break;
                    case 39:
                        selectionEditor.o();
                        selectionEditor.p();
                        break;
                    case 40:
                        selectionEditor.n();
                        selectionEditor.p();
                        break;
                    case 41:
                        selectionEditor.e.a = null;
                        if (selectionEditor.g.b.length() > 0) {
                            if (selectionEditor.f()) {
                                selectionEditor.o();
                            } else {
                                selectionEditor.n();
                            }
                        }
                        selectionEditor.p();
                        break;
                    case 42:
                        selectionEditor.e.a = null;
                        if (selectionEditor.g.b.length() > 0) {
                            if (selectionEditor.f()) {
                                selectionEditor.n();
                            } else {
                                selectionEditor.o();
                            }
                        }
                        selectionEditor.p();
                        break;
                    case 43:
                        selectionEditor.e.a = null;
                        if (selectionEditor.g.b.length() > 0) {
                            // Keeps the low 32 bits of the packed selection f and collapses both
                            // ends to that value; e.g. f = (3L << 32) | 7 gives q(7, 7).
                            int iMin = (int) (selectionEditor.f & 4294967295L);
                            selectionEditor.q(iMin, iMin);
                            break;
                        }
                        break;
                    case 44:
                        // Ordinal 44 inserts a one-character "\n" separator through
                        // editorController.a when e is false; when e is true nothing is inserted
                        // and the toggle receives the r.b result for k on the paragraph layout.
                        if (!editorController.e) {
                            editorController.a(Lists.b0(new Separator("\n", 1)));
                            break;
                        } else {
                            ParagraphLayout paragraphLayout = editorController.a.x;
                            exportToggle3.a = paragraphLayout.b.r.b(editorController.k);
                            break;
                        }
                    case 45:
                        // Ordinal 45 inserts a tab the same way, but with e set it only clears the
                        // toggle.
                        if (!editorController.e) {
                            editorController.a(Lists.b0(new Separator("\t", 1)));
                            break;
                        } else {
                            exportToggle3.a = false;
                            break;
                        }
                    case 46:
                        // Undo: move the newest history entry onto the redo chain.
                        editorController.h.append(EditValue.a(selectionEditor.h, selectionEditor.g, selectionEditor.f, 4));
                        LogBuffer logBuffer = editorController.h;
                        LogNode logNode = logBuffer.head;
                        EditValue undoneValue = null;
                        // Undo needs both a head node and a node after it. The head's text length
                        // is subtracted from charCount, its value goes onto the tail chain, and
                        // the following node's value becomes current and is sent to j. E.g.
                        // charCount 10 with a head text of length 4 leaves 6.
                        if (logNode != null) {
                            LogNode logNode2 = (LogNode) logNode.b;
                            if (logNode2 != null) {
                                logBuffer.head = logNode2;
                                logBuffer.charCount -= ((EditValue) logNode.c).a.b.length();
                                EditValue editValue2 = (EditValue) logNode.c;
                                LogNode logNode3 = logBuffer.tail;
                                logBuffer.tail = new LogNode(logNode3, editValue2, (byte) 13);
                                undoneValue = (EditValue) logNode2.c;
                            }
                        }
                        if (undoneValue != null) {
                            editorController.j.invoke(undoneValue);
                            break;
                        }
                        break;
                    case 47:
                        // Redo: move the newest redo entry back onto the history chain.
                        LogBuffer logBuffer2 = editorController.h;
                        LogNode logNode4 = logBuffer2.tail;
                        EditValue redoneValue = null;
                        // Redo pops the tail node, pushes its value as a new head, adds its text
                        // length back to charCount (e.g. 6 + 4 = 10) and sends that value to j; an
                        // empty tail changes nothing.
                        if (logNode4 != null) {
                            logBuffer2.tail = (LogNode) logNode4.b;
                            EditValue editValue3 = (EditValue) logNode4.c;
                            LogNode logNode5 = logBuffer2.head;
                            logBuffer2.head = new LogNode(logNode5, editValue3, (byte) 13);
                            int iLength = logBuffer2.charCount;
                            logBuffer2.charCount = editValue3.a.b.length() + iLength;
                            redoneValue = (EditValue) logNode4.c;
                        }
                        if (redoneValue != null) {
                            editorController.j.invoke(redoneValue);
                            break;
                        }
                        break;
                    default:
                        // Any other ordinal reaches Unreachable.a(); null is returned only if that
                        // call returns normally.
                        Unreachable.a();
                        return null;
                }
                return KotlinUnit.INSTANCE;
            case 22:
                Disposable2 disposable2_h = (Disposable2) this.first;
                CoroutineScope2 coroutineScope23 = (CoroutineScope2) this.second;
                Context context3 = (Context) this.third;
                ActionModeHolder actionModeHolder = (ActionModeHolder) arg;
                // Fills the holder's queue in a fixed order: a divider; cut, copy, paste and
                // select-all items, each added only when its condition holds; an autofill item on
                // API 26 and above; and a closing divider.
                BufferedQueue bufferedQueue = actionModeHolder.a;
                BufferedQueue bufferedQueue2 = actionModeHolder.a;
                MenuDivider menuDivider = MenuDivider.b;
                bufferedQueue.b(menuDivider);
                MenuGroup menuGroup = MenuGroup.Autofill;
                // Cut needs MapPosition.c false for the selection, h() true, a source that is not
                // a ReadOnlySource and a non-null h field; copy below drops only the h()
                // requirement.
                boolean canCut = !MapPosition.c(disposable2_h.l().b) && disposable2_h.h() && !(disposable2_h.f instanceof ReadOnlySource) && disposable2_h.h != null;
                ClipboardAction clipboardAction = new ClipboardAction(disposable2_h, null, (byte) 1);
                ComposeCallback composeCallback = new ComposeCallback(coroutineScope23, clipboardAction);
                Resources cutResources = context3.getResources();
                ActionItemCallback actionItemCallbackC = new ActionItemCallback(composeCallback, null, (byte) 3);
                if (canCut) {
                    bufferedQueue2.b(new ActionMenuItem(IconKt.s, cutResources.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, actionItemCallbackC));
                }
                MenuGroup menuGroup2 = MenuGroup.Autofill;
                boolean canCopy = !MapPosition.c(disposable2_h.l().b) && !(disposable2_h.f instanceof ReadOnlySource) && disposable2_h.h != null;
                ClipboardAction clipboardAction2 = new ClipboardAction(disposable2_h, null, (byte) 2);
                ComposeCallback composeCallback2 = new ComposeCallback(coroutineScope23, clipboardAction2);
                Resources copyResources = context3.getResources();
                ActionItemCallback actionItemCallbackC2 = new ActionItemCallback(composeCallback2, null, (byte) 3);
                if (canCopy) {
                    bufferedQueue2.b(new ActionMenuItem(IconKt.t, copyResources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, actionItemCallbackC2));
                }
                MenuGroup menuGroup3 = MenuGroup.Autofill;
                // Paste requires h(), x holding true and a non-null h field, and does not look at
                // the selection.
                boolean canPaste = disposable2_h.h() && ((Boolean) disposable2_h.x.getValue()).booleanValue() && disposable2_h.h != null;
                ClipboardAction clipboardAction3 = new ClipboardAction(disposable2_h, null, (byte) 3);
                ComposeCallback composeCallback3 = new ComposeCallback(coroutineScope23, clipboardAction3);
                Resources pasteResources = context3.getResources();
                ActionItemCallback actionItemCallbackC3 = new ActionItemCallback(composeCallback3, null, (byte) 3);
                if (canPaste) {
                    bufferedQueue2.b(new ActionMenuItem(IconKt.u, pasteResources.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, actionItemCallbackC3));
                }
                MenuGroup menuGroup4 = MenuGroup.Autofill;
                // Select all is offered unless MapPosition.d of the selection already equals the
                // text length; e.g. with text of length 5, a value of 5 hides it.
                boolean canSelectAll = MapPosition.d(disposable2_h.l().b) != disposable2_h.l().a.b.length();
                SelectAllAction selectAllAction = new SelectAllAction(disposable2_h, (byte) 0);
                SelectAllAction selectAllAction1 = new SelectAllAction(disposable2_h, (byte) 1);
                Resources selectAllResources = context3.getResources();
                // Of the five items, select all is the only one whose callback receives a second
                // action (kind 0) besides its main one (kind 1).
                ActionItemCallback actionItemCallbackC4 = new ActionItemCallback(selectAllAction1, selectAllAction, (byte) 3);
                if (canSelectAll) {
                    bufferedQueue2.b(new ActionMenuItem(IconKt.v, selectAllResources.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, actionItemCallbackC4));
                }
                // Autofill is added only on API 26 or higher, and only when h() holds and
                // MapPosition.c is true for the selection, the opposite of cut's selection test;
                // its icon, label and attribute come from MenuGroup.Autofill.
                if (Build.VERSION.SDK_INT >= 26) {
                    MenuGroup menuGroup5 = MenuGroup.Autofill;
                    boolean canAutofill = disposable2_h.h() && MapPosition.c(disposable2_h.l().b);
                    SelectAllAction selectAllAction2 = new SelectAllAction(disposable2_h, (byte) 2);
                    Resources autofillResources = context3.getResources();
                    ActionItemCallback actionItemCallbackC5 = new ActionItemCallback(selectAllAction2, null, (byte) 3);
                    if (canAutofill) {
                        bufferedQueue2.b(new ActionMenuItem(menuGroup5.a, autofillResources.getString(menuGroup5.b), menuGroup5.c, actionItemCallbackC5));
                    }
                }
                bufferedQueue2.b(menuDivider);
                return KotlinUnit.INSTANCE;
            case 23:
                ExportJob exportJob = (ExportJob) this.first;
                File file = (File) this.second;
                Config2 config2 = (Config2) this.third;
                ((File) arg).getClass();
                // Moves the export job from file's path to arg's path: each entry's first string,
                // and fileInfo's a and b, go through IntentLauncher.h with the old and new
                // absolute paths, while all other fields are copied.
                String absolutePath = file.getAbsolutePath();
                String absolutePath2 = ((File) arg).getAbsolutePath();
                absolutePath2.getClass();
                Iterable<Entry> iterable = exportJob.g;
                FileInfo fileInfo = exportJob.h;
                ArrayList arrayList = new ArrayList(Lists.H(iterable, 10));
                // Entries are rebuilt in iteration order, so the new list keeps the original order
                // and size.
                for (Entry entry : iterable) {
                    String str9 = entry.a;
                    absolutePath.getClass();
                    String strH = IntentLauncher.h(str9, absolutePath, absolutePath2);
                    String str10 = entry.b;
                    EntryMetadata entryMetadata = entry.e;
                    long j3 = entry.c;
                    SessionConfig sessionConfig = entry.d;
                    str10.getClass();
                    arrayList.add(new Entry(strH, str10, j3, sessionConfig, entryMetadata));
                }
                // A null fileInfo stays null in the copied job.
                if (fileInfo != null) {
                    String str12 = fileInfo.a;
                    absolutePath.getClass();
                    String strH2 = IntentLauncher.h(str12, absolutePath, absolutePath2);
                    String strH3 = IntentLauncher.h(fileInfo.b, absolutePath, absolutePath2);
                    long j4 = fileInfo.c;
                    String str13 = fileInfo.d;
                    String str14 = fileInfo.e;
                    boolean z4 = fileInfo.h;
                    long j5 = fileInfo.g;
                    long j6 = fileInfo.f;
                    str13.getClass();
                    str14.getClass();
                    fileInfo = new FileInfo(strH2, strH3, j4, str13, str14, j6, j5, z4);
                }
                // The entitlement is rebuilt with its second to fourth fields taken from config2
                // (a, c and TokenFactory.k of config2); every other field is copied from the old
                // one.
                Entitlement entitlement = exportJob.m;
                long j7 = config2.a;
                String str15 = config2.c;
                String strK = TokenFactory.k(config2);
                boolean z5 = entitlement.a;
                String str16 = entitlement.e;
                long j8 = entitlement.f;
                boolean z6 = entitlement.g;
                boolean z7 = entitlement.h;
                boolean z8 = entitlement.i;
                boolean z9 = entitlement.j;
                int i6 = entitlement.k;
                int i7 = entitlement.l;
                int i8 = entitlement.m;
                int i9 = entitlement.n;
                str15.getClass();
                str16.getClass();
                // The job copy receives the new absolute path, the rebuilt entries and file info,
                // null in the fourth slot and the rebuilt entitlement.
                return ExportJob.a(exportJob, absolutePath2, arrayList, fileInfo, null, new Entitlement(z5, j7, str15, strK, str16, j8, z6, z7, z8, z9, i6, i7, i8, i9), 28463);
            default:
                Flow2 flow22 = (Flow2) this.first;
                Flow2 flow23 = (Flow2) this.second;
                Flow2 flow24 = (Flow2) this.third;
                FlowProvider flowProvider = (FlowProvider) arg;
                // Swaps the flow inside a provider. A SingleFlowProvider gets flow22 when it is
                // non-null, and a CombinedFlowProvider keeps its binding but takes flow23 when the
                // binding's c is a ResultMarker, or flow24 otherwise; a null replacement, or any
                // other provider type, returns the argument unchanged.
                if (flowProvider instanceof SingleFlowProvider) {
                    if (flow22 != null) {
                        flowProvider = new SingleFlowProvider(flow22);
                    } else {
                        flowProvider = (SingleFlowProvider) flowProvider;
                    }
                } else if (flowProvider instanceof CombinedFlowProvider) {
                    CombinedFlowProvider combinedFlowProvider = (CombinedFlowProvider) flowProvider;
                    flowProvider = combinedFlowProvider;
                    FlowBinding flowBinding = combinedFlowProvider.b;
                    if (flowBinding.c instanceof ResultMarker) {
                        if (flow23 != null) {
                            flowProvider = new CombinedFlowProvider(flow23, flowBinding);
                        }
                    } else if (flow24 != null) {
                        flowProvider = new CombinedFlowProvider(flow24, flowBinding);
                    }
                }
                return flowProvider;
        }
    }

    /**
     * Stores function in third and second in second, so branches built this way, such as kind 8,
     * find the callback in third.
     */
    public MultiActionContinuation(Object first, SuspendFunction1 function, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = function;
        this.second = second;
    }

    /**
     * General constructor; the argument order must match the first, second and third casts of the
     * branch that kind selects.
     */
    public MultiActionContinuation(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
