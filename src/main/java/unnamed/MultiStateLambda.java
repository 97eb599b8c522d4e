/*
 * Packs thirty callbacks into one SuspendFunction1: tag picks the branch in invoke, with cases 0
 * to 28 and a default for every other value. Each instance holds two captured objects, first and
 * second, which the chosen branch casts to its own types along with the single argument. Several
 * branches handle a completion Throwable or a ResultFrame and return KotlinUnit.INSTANCE or an
 * OperationRunnable. Others compute values such as a matched font, placement constraints or a
 * copied UI state. Case 11, the largest, picks a font by weight and style, caches the load and
 * falls back to platform typefaces.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.Looper;
import android.webkit.WebView;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.altetra.core.database.draft.PhotoDraftFileState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Instances never change: tag, first and second are final, set once by a constructor and only read
 * by invoke, so one object always runs the same branch.
 */
public final class MultiStateLambda implements SuspendFunction1 {
    /**
     * Stored as a byte, so only values from -128 to 127 can be passed; any value not listed,
     * negatives included, runs the default branch.
     */
    public final byte tag;
    /**
     * The runtime types of first and second must match the casts in the branch that tag selects,
     * or invoke fails with ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes tag 14, the clipped render branch; rect may be null to render without a clip, and the
     * continuation argument is not stored.
     */
    public MultiStateLambda(Rect2 rect, Canvas2 canvas, ContinuationParam continuation) {
        this.tag = 14;
        this.first = rect;
        this.second = canvas;
    }

    @Override
    public final Object invoke(Object arg) {
        byte tag = this.tag;
        // Locals shared across branches: unmatched is the result of case 13, i is the loop counter
        // of case 23, and storeHolder stays null so case 13 compares against null when its
        // argument is not an mv3.
        boolean unmatched = true;
        int i = 0;
        StoreHolder storeHolder = null;
        switch (tag) {
            case 0: {
                AnimatedFlagHolder animatedFlagHolder = (AnimatedFlagHolder) this.first;
                Sink2 sink = (Sink2) this.second;
                ((ResultFrame) arg).getClass();
                // The getClass calls throw NullPointerException on a null argument or holder
                // before any field is changed.
                animatedFlagHolder.getClass();
                // The sink is installed as output handler before the pending load is flushed; a
                // load waiting in visibleState is handed over once and then cleared so it is not
                // delivered a second time.
                animatedFlagHolder.outputHandler = sink;
                WebUrlLoad webUrlLoad = animatedFlagHolder.visibleState;
                if (webUrlLoad != null) {
                    sink.load(webUrlLoad);
                    animatedFlagHolder.visibleState = null;
                }
                // The returned runnable, tag 12, carries the same holder and sink.
                return new OperationRunnable(animatedFlagHolder, sink, (byte) 12);
            }
            case 1: {
                zo4 lifecycleOwner = (zo4) this.first;
                WebView webView = (WebView) this.second;
                ((ResultFrame) arg).getClass();
                // Wraps the WebView in a tag 3 adapter and passes it to the owner's lifecycle; the
                // returned tag 13 runnable keeps the owner and the adapter together.
                LifecycleObserverAdapter lifecycleObserverAdapter = new LifecycleObserverAdapter(webView, (byte) 3);
                lifecycleOwner.getLifecycle().a(lifecycleObserverAdapter);
                return new OperationRunnable(lifecycleOwner, lifecycleObserverAdapter, (byte) 13);
            }
            case 2: {
                OverlayState overlayState = (OverlayState) this.first;
                Stage stage = (Stage) this.second;
                Canvas2 canvas = (Canvas2) arg;
                // Content is drawn first so the stage layer lands on top, and the stage is drawn
                // only while either overlay flag is true.
                canvas.drawContent();
                if (((Boolean) overlayState.primaryVisible.getValue()).booleanValue()
                        || ((Boolean) overlayState.secondaryVisible.getValue()).booleanValue()) {
                    Layout2.draw(canvas, stage, 0L, 0L, 0.0F, null, null, 0, 126);
                }
                return KotlinUnit.INSTANCE;
            }
            case 3: {
                zg2 deferred = (zg2) this.first;
                aq1 completion = (aq1) this.second;
                Throwable th = (Throwable) arg;
                deferred.getClass();
                completion.getClass();
                // Forwards the outcome: a null Throwable completes with the deferred's value, a
                // CancellationException cancels, and any other failure completes exceptionally.
                // The cancellation test has to come before the final else, which would otherwise
                // catch it as a plain failure.
                if (th == null) {
                    ((Listener) completion).complete(deferred.getCompleted());
                } else if (th instanceof CancellationException) {
                    CancellationException cancellationException = (CancellationException) th;
                    ((Cancellable) completion).cancel(cancellationException);
                } else {
                    ((Listener) completion).completeExceptionally(th);
                }
                return KotlinUnit.INSTANCE;
            }
            case 4: {
                ResultCompleter completer = (ResultCompleter) this.first;
                Listener listener = (Listener) this.second;
                Throwable th = (Throwable) arg;
                // Same three-way split as case 3, but onto a ResultCompleter: the completed value
                // on success, setCancelled on CancellationException, setException for anything
                // else.
                if (th == null) {
                    completer.set(listener.getCompletedValue());
                } else if (th instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(th);
                }
                return KotlinUnit.INSTANCE;
            }
            case 5: {
                CancellationSignal cancellationSignal = (CancellationSignal) this.first;
                BeginSignInController controller = (BeginSignInController) this.second;
                Context context = controller.context;
                PendingIntentHolder holder = (PendingIntentHolder) arg;
                KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // HiddenActivity is launched only while the signal is not cancelled; the intent
                // carries the controller's result receiver for the BEGIN_SIGN_IN type and the
                // flow's PendingIntent as an extra.
                if (!CancellationChecks.isCancelled(cancellationSignal)) {
                    Intent intent = new Intent(context, HiddenActivity.class);
                    HiddenActivityIntents.prepare(controller.resultReceiver, intent, "BEGIN_SIGN_IN");
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", holder.pendingIntent);
                    try {
                        context.startActivity(intent);
                    } catch (Exception unused) {
                        // A failed start checks cancellation again, because it may have been
                        // cancelled while the launch was attempted; only a request still live
                        // posts the tag 18 DispatchRunnable to the controller's executor.
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if (!CancellationChecks.isCancelled(cancellationSignal)) {
                            controller.getExecutor().execute(new DispatchRunnable(controller, (byte) 18));
                        }
                    }
                }
                return kotlinUnit;
            }
            case 6: {
                CancellationSignal cancellationSignal = (CancellationSignal) this.first;
                SignInIntentController controller = (SignInIntentController) this.second;
                Context context = controller.context;
                PendingIntent pendingIntent = (PendingIntent) arg;
                KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
                // Same flow as case 5 for the SIGN_IN_INTENT type, taking the PendingIntent
                // directly as the argument; getClass fails fast on a null intent before anything
                // launches.
                pendingIntent.getClass();
                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (!CancellationChecks.isCancelled(cancellationSignal)) {
                    Intent intent = new Intent(context, HiddenActivity.class);
                    HiddenActivityIntents.prepare(controller.resultReceiver, intent, "SIGN_IN_INTENT");
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                    try {
                        context.startActivity(intent);
                    } catch (Exception unused) {
                        // A failed start posts DispatchRunnable tag 19 instead of 18, again only
                        // when not cancelled.
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if (!CancellationChecks.isCancelled(cancellationSignal)) {
                            controller.getExecutor().execute(new DispatchRunnable(controller, (byte) 19));
                        }
                    }
                }
                return kotlinUnit;
            }
            case 7: {
                PanelState panelState = (PanelState) this.first;
                MutableState2 mutableState = (MutableState2) this.second;
                Action2 action = (Action2) arg;
                action.getClass();
                // Only the first action while the panel is expanded is kept: it is stored and the
                // panel collapsed, so later actions are dropped until mutableState is null again
                // and the panel is expanded.
                if (mutableState.getValue() == null && ((Boolean) panelState.expanded.getValue()).booleanValue()) {
                    mutableState.setValue(action);
                    panelState.setExpanded(Boolean.FALSE);
                }
                return KotlinUnit.INSTANCE;
            }
            case 8: {
                ScreenRegistry registry = (ScreenRegistry) this.first;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
                Object obj = null;
                // The screen is found by the Kotlin class of the argument, so every instance of
                // one class shares a ScreenHolder; an entry of another type counts as unknown.
                Object obj2 = registry.screens.get(ReflectionHelper.kotlinClassOf(arg.getClass()));
                ScreenHolder screenHolder = obj2 instanceof ScreenHolder ? (ScreenHolder) obj2 : null;
                registry.arguments.get(arg);
                // Arguments are built at most once per argument and cached in the captured map,
                // whose keys compare by equals and hashCode; a missing factory or a null result
                // falls back to lw2.a.
                Object map = linkedHashMap.get(arg);
                if (map == null) {
                    if (screenHolder != null) {
                        SuspendFunction1 function = screenHolder.argumentsFactory;
                        if (function != null) {
                            obj = (Map) function.invoke(arg);
                        }
                    }
                    if (obj != null) {
                        map = obj;
                    } else {
                        map = lw2.a;
                    }
                    linkedHashMap.put(arg, map);
                }
                BlockHolder blockHolder = null;
                // With no holder, lr2.o is called with an Unknown screen message and the result
                // stays null.
                if (screenHolder != null) {
                    blockHolder = new BlockHolder(arg, screenHolder.contentFactory.invoke(arg), (Map) map, screenHolder.metadata);
                } else {
                    lr2.o(ComposerErrors.format(arg, "Unknown screen "));
                }
                return blockHolder;
            }
            case 9: {
                ExposureCompensationState exposureCompensationState = (ExposureCompensationState) this.first;
                TypedHolder typedHolder = (TypedHolder) this.second;
                Throwable th = (Throwable) arg;
                // Runs on completion whatever the Throwable, null included, and only unregisters
                // the holder.
                exposureCompensationState.registry.unregister(typedHolder);
                return KotlinUnit.INSTANCE;
            }
            case 10: {
                Padding padding = (Padding) this.first;
                ActionEvent3 actionEvent3 = (ActionEvent3) this.second;
                Throwable th = (Throwable) arg;
                // The Throwable is not inspected, so success and failure remove the event the same
                // way.
                padding.remove(actionEvent3);
                return KotlinUnit.INSTANCE;
            }
            case 11: {
                RenderRequest renderRequest = (RenderRequest) this.first;
                Selection selection = (Selection) this.second;
                SuspendFunction1 onLoaded = (SuspendFunction1) arg;
                // Only a ListSource is matched here; any other source leaves result2 null and goes
                // to the platform fallback further down.
                LoaderHolder loaderHolder = renderRequest.loader;
                JobRunner jobRunner = renderRequest.jobRunner;
                ReadAction action = renderRequest.readAction;
                DecoratedSource decorated = selection.source;
                Object result2;
                if (decorated instanceof ListSource) {
                    List sourceList = ((ListSource) decorated).items;
                    FontWeightSpec weightSpec = selection.weight;
                    int styleFlag = selection.style;
                    // Exact weight match first, otherwise the nearest weight by range rules
                    ArrayList<Object> resultList = new ArrayList<>(sourceList.size());
                    int count = sourceList.size();
                    for (int idx = 0; idx < count; ++idx) {
                        Object item = sourceList.get(idx);
                        // Only items that match both the requested weight and the requested style
                        // exactly pass here. Otherwise the request falls through to the
                        // nearest-weight search.
                        if (Objects2.equal(((WeightedItem) item).weight, weightSpec) && ((WeightedItem) item).style == styleFlag) {
                            resultList.add(item);
                        }
                    }
                    if (resultList.isEmpty()) {
                        ArrayList<Object> fallback = new ArrayList<>(sourceList.size());
                        int cnt2 = sourceList.size();
                        for (int ii = 0; ii < cnt2; ++ii) {
                            Object elem = sourceList.get(ii);
                            WeightedItem weighted = (WeightedItem) elem;
                            // When no exact match exists, the search is limited to items of the
                            // requested style if there are any. Otherwise every item stays a candidate.
                            if (weighted.style == styleFlag) {
                                fallback.add(elem);
                            }
                        }
                        if (!fallback.isEmpty()) {
                            // The style-filtered list replaces sourceList for every later step,
                            // including the final collection of items with the winning weight.
                            sourceList = fallback;
                        }
                        // Each search below scans for the closest weights: lower is the largest
                        // weight under the target, higher the smallest above it, and an equal
                        // weight sets both and stops the scan. The branch then decides which side
                        // wins.
                        int anchorVal = weightSpec.compareTo(FontWeightSpec.RANGE_START);
                        int targetWeight = weightSpec.value;
                        // Target below RANGE_START prefers the closest lighter weight. Example
                        // with candidates 100 and 300: a target of 200 gives lower 100, which
                        // wins; a target of 50 has no lower weight, so 100 is used as higher.
                        if (anchorVal < 0) {
                            int wtCount = sourceList.size();
                            FontWeightSpec lower = null;
                            FontWeightSpec higher = null;
                            for (int wi = 0; wi < wtCount; ++wi) {
                                FontWeightSpec spec = ((WeightedItem) sourceList.get(wi)).weight;
                                if (Objects2.compare(spec.value, targetWeight) < 0) {
                                    if (lower == null || Objects2.compare(spec.value, lower.value) > 0) {
                                        lower = spec;
                                    }
                                } else if (Objects2.compare(spec.value, targetWeight) <= 0) {
                                    lower = spec;
                                    higher = spec;
                                    break;
                                } else if (higher == null || Objects2.compare(spec.value, higher.value) < 0) {
                                    higher = spec;
                                }
                            }
                            // higher is used only when no lighter or equal weight was found.
                            if (lower == null) {
                                lower = higher;
                            }
                            // Every item whose weight equals the winner is kept, so several files
                            // sharing that weight can all survive the filter.
                            resultList = new ArrayList<>(sourceList.size());
                            int lim3 = sourceList.size();
                            for (int pi = 0; pi < lim3; ++pi) {
                                Object el3 = sourceList.get(pi);
                                if (Objects2.equal(((WeightedItem) el3).weight, lower)) {
                                    resultList.add(el3);
                                }
                            }
                        } else {
                            FontWeightSpec boldSpec = FontWeightSpec.RANGE_END;
                            // Target above RANGE_END uses the mirror rule, preferring the closest
                            // heavier weight.
                            if (weightSpec.compareTo(boldSpec) > 0) {
                                int p4Count = sourceList.size();
                                FontWeightSpec lower = null;
                                FontWeightSpec higher = null;
                                for (int pi = 0; pi < p4Count; ++pi) {
                                    FontWeightSpec spec = ((WeightedItem) sourceList.get(pi)).weight;
                                    if (Objects2.compare(spec.value, targetWeight) < 0) {
                                        if (lower == null || Objects2.compare(spec.value, lower.value) > 0) {
                                            lower = spec;
                                        }
                                    } else if (Objects2.compare(spec.value, targetWeight) <= 0) {
                                        lower = spec;
                                        higher = spec;
                                        break;
                                    } else if (higher == null || Objects2.compare(spec.value, higher.value) < 0) {
                                        higher = spec;
                                    }
                                }
                                // lower survives only when no heavier or equal weight was found.
                                if (higher != null) {
                                    lower = higher;
                                }
                                resultList = new ArrayList<>(sourceList.size());
                                int lim5 = sourceList.size();
                                for (int pj = 0; pj < lim5; ++pj) {
                                    Object el5 = sourceList.get(pj);
                                    if (Objects2.equal(((WeightedItem) el5).weight, lower)) {
                                        resultList.add(el5);
                                    }
                                }
                            } else {
                                // Target from RANGE_START to RANGE_END: only weights up to
                                // RANGE_END are scanned, preferring the closest heavier one within
                                // that band, then the closest lighter one.
                                int p6Count = sourceList.size();
                                FontWeightSpec lower = null;
                                FontWeightSpec higher = null;
                                for (int pi = 0; pi < p6Count; ++pi) {
                                    Object item2 = sourceList.get(pi);
                                    FontWeightSpec spec = ((WeightedItem) item2).weight;
                                    if (Objects2.compare(spec.value, boldSpec.value) <= 0) {
                                        if (Objects2.compare(spec.value, targetWeight) < 0) {
                                            if (lower == null || Objects2.compare(spec.value, lower.value) > 0) {
                                                lower = spec;
                                            }
                                        } else if (Objects2.compare(spec.value, targetWeight) <= 0) {
                                            lower = spec;
                                            higher = spec;
                                            break;
                                        } else if (higher == null || Objects2.compare(spec.value, higher.value) < 0) {
                                            higher = spec;
                                        }
                                    }
                                }
                                // Example: with weights 200 and 600 in the band and a target of
                                // 400, lower is 200 and higher is 600, so 600 is used.
                                if (higher != null) {
                                    lower = higher;
                                }
                                resultList = new ArrayList<>(sourceList.size());
                                int lim7 = sourceList.size();
                                for (int pj = 0; pj < lim7; ++pj) {
                                    Object el7 = sourceList.get(pj);
                                    if (Objects2.equal(((WeightedItem) el7).weight, lower)) {
                                        resultList.add(el7);
                                    }
                                }
                                // If the band held no usable weight, the scan repeats over weights
                                // at or above RANGE_END, again preferring heavier over lighter.
                                if (resultList.isEmpty()) {
                                    FontWeightSpec boldSpec2 = FontWeightSpec.RANGE_END;
                                    int lim8 = sourceList.size();
                                    FontWeightSpec lower2 = null;
                                    FontWeightSpec higher2 = null;
                                    for (int pk = 0; pk < lim8; pk++) {
                                        FontWeightSpec spec2 = ((WeightedItem) sourceList.get(pk)).weight;
                                        if (boldSpec2 != null && Objects2.compare(spec2.value, boldSpec2.value) < 0) {
                                            continue;
                                        }
                                        if (Objects2.compare(spec2.value, targetWeight) < 0) {
                                            if (lower2 == null || Objects2.compare(spec2.value, lower2.value) > 0) {
                                                lower2 = spec2;
                                            }
                                        } else if (Objects2.compare(spec2.value, targetWeight) <= 0) {
                                            lower2 = spec2;
                                            higher2 = spec2;
                                            break;
                                        } else if (higher2 == null || Objects2.compare(spec2.value, higher2.value) < 0) {
                                            higher2 = spec2;
                                        }
                                    }
                                    if (higher2 != null) {
                                        lower2 = higher2;
                                    }
                                    resultList = new ArrayList<>(sourceList.size());
                                    int lim9 = sourceList.size();
                                    for (int pl = 0; pl < lim9; pl++) {
                                        Object el9 = sourceList.get(pl);
                                        WeightedItem weighted2 = (WeightedItem) el9;
                                        if (Objects2.equal(weighted2.weight, lower2)) {
                                            resultList.add(el9);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the first entry of resultList is loaded, so ties resolve by list order.
                    PlatformHolder pool10 = loaderHolder.cache;
                    ApiParam chosen;
                    if (resultList.size() > 0) {
                        WeightedItem winner = (WeightedItem) resultList.get(0);
                        winner.getClass();
                        PlatformHelper helper = (PlatformHelper) pool10.third;
                        Object loaded;
                        cacheLookup:
                        {
                            // Both caches are read under the lock on pool10.third; a hit in
                            // either, including a stored null from the failure cache, skips
                            // loading.
                            synchronized (helper) {
                                CacheKey ck = new CacheKey(winner);
                                CacheValue cached = (CacheValue) ((ResultCache) pool10.first).get(ck);
                                if (cached == null) {
                                    cached = (CacheValue) ((FailureCache) pool10.second).get(ck);
                                }
                                if (cached != null) {
                                    loaded = cached.value;
                                    break cacheLookup;
                                }
                            }
                            // The load runs outside the lock; an exception replaces the result
                            // with the read action's value for the selection.
                            try {
                                Context ctx = jobRunner.context;
                                if (winner instanceof WeightedItem) {
                                    loaded = ComposeHelpersKt.loadFont(winner, ctx);
                                    loaded = PageReducer.applySettings(loaded, winner.settings, ctx);
                                } else {
                                    loaded = null;
                                }
                            } catch (Exception ex) {
                                loaded = action.invoke(selection);
                            }
                            // The outcome is stored under a fresh key for the same item: null goes
                            // to the failure cache, so the next lookup returns null without
                            // loading again, and anything else to the result cache.
                            pool10.getClass();
                            CacheKey ck = new CacheKey(winner);
                            synchronized ((PlatformHelper) pool10.third) {
                                Object obj = loaded;
                                if (obj == null) {
                                    ((FailureCache) pool10.second).put(ck, new CacheValue(null));
                                } else {
                                    ((ResultCache) pool10.first).put(ck, new CacheValue(obj));
                                }
                            }
                        }
                        // A null font falls back to the read action, and the chosen object is
                        // passed with the requested weight and style to Source.synthesize.
                        Object chosenObj = loaded == null ? action.invoke(selection) : loaded;
                        Object synthesized = Source.synthesize(selection.synthesis, chosenObj, winner, selection.weight, selection.style);
                        chosen = new ApiParam(null, synthesized);
                    } else {
                        Object fallbackObj = action.invoke(selection);
                        chosen = new ApiParam(null, fallbackObj);
                    }
                    // chosen is built with a null list on both paths above, so this yields a
                    // Missing wrapping the chosen object.
                    List chosenList = (List) chosen.first;
                    Object fallbackObj = chosen.second;
                    if (chosenList == null) {
                        result2 = new Missing(fallbackObj, true);
                    } else {
                        EffectGroup grp = new EffectGroup(chosenList, fallbackObj, selection, loaderHolder.cache, onLoaded, jobRunner);
                        AppUtils2.launchWithStartDefaults(loaderHolder.scope, null, w02.UNDISPATCHED, new ExecutionBlock(grp, null, (byte) 13), 1);
                        result2 = new Pending(grp);
                    }
                } else {
                    result2 = null;
                }
                // Fallback for non-list sources: null or SystemTypeface gets the resolver's
                // default for the weight and style, FileFont a named typeface, ResolvedFont its
                // stored Typeface; any other source type calls lr2.o and returns null.
                if (result2 == null) {
                    DynamicParam dynParam = (DynamicParam) renderRequest.resolverHolder.resolver;
                    DecoratedSource decorated2 = selection.source;
                    int style2 = selection.style;
                    FontWeightSpec weightSpec2 = selection.weight;
                    if (decorated2 == null || decorated2 instanceof SystemTypeface) {
                        result2 = new Missing(dynParam.createDefault(weightSpec2, style2), true);
                    } else if (decorated2 instanceof FileFont) {
                        result2 = new Missing(dynParam.createNamed((FileFont) decorated2, weightSpec2, style2), true);
                    } else {
                        result2 = decorated2 instanceof ResolvedFont
                                ? new Missing((Typeface) ((ResolvedFont) decorated2).typefaceHolder.value, true)
                                : null;
                    }
                    if (result2 == null) {
                        lr2.o("Could not load font");
                        result2 = null;
                    }
                }
                return result2;
            }
            case 12: {
                CoroutineContext3 coroutineContext = (CoroutineContext3) this.first;
                DispatchRunnable2 dispatchRunnable = (DispatchRunnable2) this.second;
                Throwable th = (Throwable) arg;
                // Removes the runnable still pending on the handler once the job ends, whether it
                // ended with an error or not.
                coroutineContext.handler.removeCallbacks(dispatchRunnable);
                return KotlinUnit.INSTANCE;
            }
            case 13: {
                StoreHolder storeHolder2 = (StoreHolder) this.first;
                ValueHolder valueHolder = (ValueHolder) this.second;
                KindProvider provider = (KindProvider) arg;
                // getClass rejects a null provider before the type test.
                provider.getClass();
                mv3 sourceNode;
                if (provider instanceof mv3) {
                    sourceNode = (mv3) provider;
                } else {
                    sourceNode = null;
                }
                // Returns false, and records the node, only when the argument is an mv3 whose p
                // equals the captured store; otherwise true. A non-mv3 argument compares null with
                // the store.
                if ((sourceNode != null ? sourceNode.p : storeHolder) == storeHolder2) {
                    valueHolder.value = sourceNode;
                    unmatched = false;
                }
                return unmatched;
            }
            case 14: {
                Rect2 rect = (Rect2) this.first;
                Canvas2 canvas = (Canvas2) this.second;
                Layout2 layout2 = (Layout2) arg;
                layout2.getClass();
                if (rect == null) {
                    ComposeHelpersKt.render(canvas);
                } else {
                    float left = rect.left;
                    float top = rect.top;
                    float right = rect.right;
                    float bottom = rect.bottom;
                    PlatformHolder platformHolder = layout2.getPlatformHolder();
                    // The size is read before the canvas save and handed to
                    // ErrorLogBuilder.restore in finally, so restoring runs even when rendering
                    // throws.
                    long savedSize = platformHolder.getSize();
                    platformHolder.getCanvas().save();
                    // Clip to the rect while the content is drawn, then restore
                    try {
                        CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) platformHolder.first;
                        crashlyticsHolder.setRect(left, top, right, bottom, 1);
                        ComposeHelpersKt.render(canvas);
                    } finally {
                        ErrorLogBuilder.restore(platformHolder, savedSize);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 15: {
                mv3 sourceNode = (mv3) this.first;
                LayoutBox enclosingLayout = (LayoutBox) this.second;
                BufferWriter bufferWriter = (BufferWriter) arg;
                bufferWriter.getClass();
                // When either collection is empty the box goes through place at the origin with 0f
                // as the last value; otherwise placeWithLayer places it at the origin.
                if (sourceNode.p.areas.isEmpty() || sourceNode.o.m.isEmpty()) {
                    bufferWriter.place(enclosingLayout, 0, 0, 0f);
                } else {
                    BufferWriter.placeWithLayer(bufferWriter, enclosingLayout, 0, 0, null, 12);
                }
                return KotlinUnit.INSTANCE;
            }
            case 16: {
                ObserverHost observerHost = (ObserverHost) this.first;
                HostObserver observer = (HostObserver) this.second;
                ResultFrame resultType = (ResultFrame) arg;
                // Adds the observer and marks the host active before returning the tag 14 runnable
                // that holds both.
                observerHost.observers.add(observer);
                observerHost.active.setValue(Boolean.TRUE);
                return new OperationRunnable(observerHost, observer, (byte) 14);
            }
            case 17: {
                AuthClient authClient = (AuthClient) this.first;
                AuthOption hint = (AuthOption) this.second;
                DataWriter writer = (DataWriter) arg;
                writer.getClass();
                authClient.getClass();
                // The hint name is written only when lookup finds nothing, so a value lookup
                // already sees is left alone.
                if (AuthClient.lookup(writer) == null) {
                    writer.put(AuthClient.KEY, hint.name());
                }
                return KotlinUnit.INSTANCE;
            }
            case 18: {
                LineLayout lineLayout = (LineLayout) this.first;
                Viewport viewport = (Viewport) this.second;
                // Splits one line into per-span entries, each pairing a running text index with
                // viewport constraints for the span's start offset and width. Example: widths 2
                // and 1 starting at index 5 give (5, constraints for 0 and 2) and (6, constraints
                // for 2 and 1).
                LineInfo facts = lineLayout.lineAt((Integer) arg);
                ArrayList<ApiParam> result = new ArrayList<>(((List) facts.spans).size());
                int cursor = 0;
                int textPos = facts.startIndex;
                List lineLens = (List) facts.spans;
                int lineLensSize = lineLens.size();
                for (int li = 0; li < lineLensSize; li++) {
                    long lw = ((SpanSize) lineLens.get(li)).value;
                    // The long value is narrowed to int, so only values within int range pass
                    // unchanged.
                    int lineWidth = (int) lw;
                    long span = viewport.constraintsFor(cursor, lineWidth);
                    SizeConstraints constraints = new SizeConstraints(span);
                    result.add(new ApiParam(Integer.valueOf(textPos), constraints));
                    cursor += lineWidth;
                    textPos++;
                }
                return result;
            }
            case 19: {
                Viewport viewport = (Viewport) this.first;
                ItemRenderer renderer = (ItemRenderer) this.second;
                int index = (Integer) arg;
                LineLayout lineLayout2 = viewport.lineLayout;
                int totalLines = lineLayout2.lineCount;
                // Measures the item with viewport constraints from offset 0 to its span from
                // spanOf, which is also passed as the span argument.
                int lineStartIdx = lineLayout2.spanOf(index);
                long viewSpan = viewport.constraintsFor(0, lineStartIdx);
                return renderer.measure(viewSpan, index, 0, lineStartIdx, renderer.config);
            }
            case 20: {
                MessageTransformer msgTransformer = (MessageTransformer) this.first;
                Object wrappedMsg = this.second;
                ResultFrame resultType2 = (ResultFrame) arg;
                // Registers the captured message before returning the tag 15 runnable that holds
                // the transformer and the message.
                msgTransformer.registry.register(wrappedMsg);
                return new OperationRunnable(msgTransformer, wrappedMsg, (byte) 15);
            }
            case 21: {
                ResponseBuilder responseBuilder = (ResponseBuilder) this.first;
                ResponseCodeHolder respCodeHolder = (ResponseCodeHolder) this.second;
                Map headers = (Map) arg;
                return new MessageTransformer(responseBuilder, headers, respCodeHolder);
            }
            case 22: {
                Set normalizedPaths = (LinkedHashSet) this.first;
                String rootDir = (String) this.second;
                PhotoDraftFileState fileState = (PhotoDraftFileState) arg;
                fileState.getClass();
                // True when the draft's path, resolved against rootDir by PathStrings, is in the
                // set; membership uses string equality, so the set must hold paths resolved the
                // same way.
                return normalizedPaths.contains(PathStrings.resolve(fileState.getFilePath(), rootDir));
            }
            case 23: {
                List registrations = (List) this.first;
                DependencyTracker depTracker = (DependencyTracker) this.second;
                BufferWriter bufferWriter = (BufferWriter) arg;
                Action2 values = (Action2) depTracker.provider;
                // A null result from resolvePlacements places nothing. Each pair places its box at
                // the offset its getter returns, or at 0 when the getter is null.
                ArrayList resolved = CameraLog.resolvePlacements(registrations, values);
                if (resolved != null) {
                    int count = resolved.size();
                    for (; i < count; i++) {
                        ApiParam pair = (ApiParam) resolved.get(i);
                        LayoutBox box = (LayoutBox) pair.first;
                        Action2 getter = (Action2) pair.second;
                        long offset = getter != null ? ((PackedOffset) getter.invoke()).value : 0L;
                        BufferWriter.placeAt(bufferWriter, box, offset);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 24: {
                ModelListDataSource src2 = (ModelListDataSource) this.first;
                CreateType filterMode = (CreateType) this.second;
                LocalMediaPickerUiState state = (LocalMediaPickerUiState) arg;
                state.getClass();
                CollectionsUtil emptyList = CollectionsUtil.EMPTY;
                // Rebuilds photo groups from the source's two current strings and an empty list,
                // then copies the state with selections emptied, stage None, the new filter mode
                // and a flag for whether that mode is among the selected types.
                String queryText = (String) ((StringProvider) src2.primaryText).invoke();
                String text = (String) ((StringProvider) src2.secondaryText).invoke();
                return LocalMediaPickerUiState.copy(state, AppUtils2.buildPhotoGroups(queryText, text, emptyList),
                        Long.MIN_VALUE, null, emptyList, emptyList, SelectionStage.None, filterMode, false,
                        SelectionUtils.isSelected(filterMode, state.selectedTypes), false, true, false, false, 0.0F,
                        null, 4740);
            }
            case 25: {
                NavigationDispatcher navDispatcher = (NavigationDispatcher) this.first;
                NavigationTransitionGuard navTransitionGuard = (NavigationTransitionGuard) this.second;
                ((ResultFrame) arg).getClass();
                navTransitionGuard.getClass();
                NavigationAction navOperation = new NavigationAction(navDispatcher, navTransitionGuard, (byte) 1);
                // The bind runs at once on the main thread and is otherwise posted to mainHandler;
                // a false from post is only logged, so the bind does not run.
                Object currentLooper = Looper.myLooper();
                Object mainLooper = Looper.getMainLooper();
                if (Objects2.equal(currentLooper, mainLooper)) {
                    navOperation.invoke();
                } else {
                    Logger2.log(3, "core.navigation", "Post navigation operation to main thread operation=bind");
                    PostRunnable postRunnable = new PostRunnable(navOperation, (byte) 6);
                    if (!navDispatcher.mainHandler.post(postRunnable)) {
                        Logger2.log(6, "core.navigation", "Failed to post navigation operation to main thread operation=bind");
                    }
                }
                // The tag 17 runnable is returned whether the bind ran, was posted or failed to
                // post.
                return new OperationRunnable(navDispatcher, navTransitionGuard, (byte) 17);
            }
            case 26: {
                SwitchCondition filter = (SwitchCondition) this.first;
                MutableState2 callbackRef = (MutableState2) this.second;
                ((InputScope) arg).getClass();
                Object inputMarker = SwitchScope.INSTANCE;
                // Only the SwitchScope marker fires the callback, read from the state at call
                // time, with SwitchEvent.DEFAULT; a new SwitchResult is returned either way.
                if (Objects2.equal(filter, inputMarker)) {
                    ((SuspendFunction1) callbackRef.getValue()).invoke(SwitchEvent.DEFAULT);
                }
                return new SwitchResult();
            }
            case 27: {
                MainViewModel vm = (MainViewModel) this.first;
                CreateTask expectedJob = (CreateTask) this.second;
                Throwable err = (Throwable) arg;
                // Cleanup runs only if the finished job is still the current createJob, so a job
                // that was replaced cannot clear a newer job's fields or state.
                if (vm.createJob == expectedJob) {
                    vm.createJob = null;
                    vm.pendingRequest = null;
                    gv8 stateFlow = vm.userState;
                    Object currentVal;
                    MainUiState uiState;
                    // Reads the state and builds a copy, repeating until the call on stateFlow
                    // with the read value and that copy returns true, with a fresh read on each
                    // pass.
                    do {
                        Object prev = stateFlow.getValue();
                        currentVal = prev;
                        uiState = (MainUiState) currentVal;
                        uiState.getClass();
                    } while (!stateFlow.l(currentVal, MainUiState.copy(uiState, false, false, false, false, false, 0L, false, null, null, null, null, false, 4031)));
                }
                return KotlinUnit.INSTANCE;
            }
            case 28: {
                Serializer keySer = (Serializer) this.first;
                Serializer valSer = (Serializer) this.second;
                ((ql1) arg).getClass();
                // Passes the key serializer's descriptor under "key" before the value serializer's
                // under "value".
                ql1.a((ql1) arg, "key", keySer.getDescriptor());
                ql1.a((ql1) arg, "value", valSer.getDescriptor());
                return KotlinUnit.INSTANCE;
            }
            default: {
                String colVal = (String) this.first;
                Action2 mediaProvider = (Action2) this.second;
                ContentValuesWriter writer = (ContentValuesWriter) arg;
                md4[] props = ColumnHelper.properties;
                ColumnKey weightKey = ColumnKeys.weight;
                md4 property = ColumnHelper.properties[11];
                // Writes weight 1.0, then the column value, then a primary action that wraps the
                // media provider in a tag 6 RenderCallback inside a PostRunnable2 with a null
                // first argument.
                Float weight = 1.0f;
                weightKey.getClass();
                writer.set(weightKey, weight);
                ColumnHelper.writeValue(writer, colVal);
                RenderCallback callback = new RenderCallback(mediaProvider, (byte) 6);
                writer.set(ActionKeys.primaryAction, new PostRunnable2(null, callback));
                return KotlinUnit.INSTANCE;
            }
        }
    }

    /**
     * General constructor for every tag; nothing checks that first and second fit the tag's casts,
     * so a mismatch shows only when invoke runs.
     */
    public MultiStateLambda(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
