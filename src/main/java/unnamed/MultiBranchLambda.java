/*
 * Bundles many unrelated one-argument callbacks into one class. Each instance holds three captured
 * objects and a caseIndex, and invoke(input) switches on caseIndex, casts the captures and the
 * argument to the types that branch expects, and runs that branch's logic. The general constructor
 * takes the case number directly, while four typed constructors fix cases 15, 18, 25 and 2. Most
 * branches return KotlinUnit.INSTANCE; cases 1, 3, 8, 9, 28 and the default build and return a new
 * object from their captures, case 24 returns a Boolean or null, case 25 returns null, and case 27
 * hands back its input. Any caseIndex not matched by a case label, negative values included, runs
 * the default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.textclassifier.TextClassification;
import android.webkit.WebView;

import com.google.android.filament.Engine;
import com.google.android.filament.Fence;
import com.google.android.filament.Scene;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Session;
import com.altetra.feature.auth.impl.auth.GoogleCredentialAuthActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiBranchLambda implements ml3 {
    /**
     * Selects the branch that invoke runs. It is fixed at construction, so one instance always
     * behaves as the same callback.
     */
    public final byte caseIndex;
    /**
     * Untyped capture slots whose meaning depends on caseIndex. Each branch casts them to its own
     * types, so the slot order set by a constructor must match the order that branch reads them
     * in.
     */
    public final Object capturedFirst, capturedSecond, capturedThird;

    /**
     * General constructor: the caller must pass captures whose runtime types match the casts of
     * the chosen case. Otherwise invoke fails with a ClassCastException when the branch runs, not
     * here.
     */
    public MultiBranchLambda(Object capturedFirst, Object capturedSecond, Object capturedThird, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
        this.capturedThird = capturedThird;
    }

    /**
     * Fixes the instance to case 15 and stores zoomSource, scope and scopeRef in the first, second
     * and third slots.
     */
    public MultiBranchLambda(ZoomSource zoomSource, FloatZeroAnimation animation, ea4 scope, ScopeRef scopeRef) {
        caseIndex = 15;
        this.capturedFirst = zoomSource;
        this.capturedSecond = scope;
        this.capturedThird = scopeRef;
    }

    /**
     * Fixes the instance to case 18, with the previous-value ref first, the decay second and the
     * velocity ref third. Case 18 updates both refs in place on every frame.
     */
    public MultiBranchLambda(FloatRef previous, Decay decay, FloatRef velocity, DecaySpec spec) {
        caseIndex = 18;
        this.capturedFirst = previous;
        this.capturedSecond = decay;
        this.capturedThird = velocity;
    }

    /**
     * Fixes the instance to case 25, storing value, keyName and setKey in slot order.
     */
    public MultiBranchLambda(KeyRef keyRef, String value, String keyName, ModelDataSource setKey) {
        caseIndex = 25;
        this.capturedFirst = value;
        this.capturedSecond = keyName;
        this.capturedThird = setKey;
    }

    /**
     * Fixes the instance to case 2. Note the order: actionState goes in the first slot and holder
     * in the second, which is exactly how case 2 reads them back.
     */
    public MultiBranchLambda(ArSessionHolder holder, MutableState2 actionState, MutableState2 uiState) {
        caseIndex = 2;
        this.capturedFirst = actionState;
        this.capturedSecond = holder;
        this.capturedThird = uiState;
    }

    /**
     * Single entry point: the branch chosen by caseIndex interprets input. Passing an input of the
     * wrong type for that branch fails on its cast.
     */
    @Override
    public final Object invoke(Object input) {
        switch (this.caseIndex) {
            // Handles the answer to a camera permission request. Input is the granted flag; the
            // first capture is the request, the second the session holder, the third the session
            // config.
            case 0: {
                PermissionRequest2 request = (PermissionRequest2) this.capturedFirst;
                ArSessionHolder arSessionHolder = (ArSessionHolder) this.capturedSecond;
                ArSessionConfig arSessionConfig = (ArSessionConfig) this.capturedThird;
                boolean granted = ((Boolean) input).booleanValue();
                // A result that arrives after the request was cancelled or the holder was
                // destroyed is dropped without touching any holder state.
                if (!request.cancelled && !arSessionHolder.isDestroyed) {
                    PermissionRequest2 pending = arSessionHolder.pendingRequest;
                    // If this request is still the holder's pending one, it is cleared, and the
                    // local copy is nulled as well. The denial branch below then runs whenever the
                    // holder had this request or none pending; it is skipped only when a different
                    // request is pending, so a stale answer does not change the attempt count.
                    boolean isPending = pending == request;
                    if (isPending) {
                        arSessionHolder.pendingRequest = null;
                        pending = null;
                    }
                    // On grant, the attempt counter restarts at zero. If a cameraPermissionGranted
                    // value was set, it is cleared once and the onPermissionDenied callback fires.
                    if (granted) {
                        arSessionHolder.pendingRequest = null;
                        arSessionHolder.attemptCount = 0;
                        if (arSessionHolder.cameraPermissionGranted != null && !arSessionHolder.isDestroyed) {
                            arSessionHolder.cameraPermissionGranted = null;
                            Action2 action2 = arSessionHolder.onPermissionDenied;
                            if (action2 != null) {
                                action2.invoke();
                            }
                        }
                        // Session start needs the holder paused with no session and
                        // requestSessionAccess returning true. The inner test then checks
                        // destroyed, paused and session again, and also needs a non-null context,
                        // before the lifecycle bridge is invoked with that context.
                        if (arSessionHolder.sessionPaused && arSessionHolder.arSession == null && arSessionHolder.requestSessionAccess(arSessionConfig)) {
                            Context context = arSessionHolder.sessionContext;
                            if (context != null && !arSessionHolder.isDestroyed && arSessionHolder.sessionPaused && arSessionHolder.arSession == null) {
                                arSessionHolder.sessionLifecycleBridge.invoke(context);
                            }
                        }
                    } else if (isPending || pending == null) {
                        // Denial path: the camera permission is rechecked directly on the config's
                        // context, so a grant made elsewhere resets the counter instead of
                        // counting as a failure.
                        boolean hasCamera = Logger3.isPermissionGranted(((ContextSessionConfig) arSessionConfig).context, "android.permission.CAMERA");
                        boolean rationaleShown = request.rationaleShown;
                        // Elapsed time is the timeSource reading minus the request's startTime,
                        // divided by 1,000,000. For example, a difference of 1,500,000,000 gives
                        // 1500, which is not under the 1000 threshold below.
                        long elapsedMs = (((Number) arSessionHolder.timeSource.invoke()).longValue() - request.startTime) / 1000000L;
                        int attempts = arSessionHolder.attemptCount;
                        ArSessionLifecycle arSessionLifecycle = SessionLifecycleHolder.instance;
                        // A refusal is treated as final only without the camera permission and
                        // when the rationale was shown, the answer came within 1000, or an earlier
                        // attempt failed. Example: no rationale, elapsed 1500, attempts 0 gives
                        // false and the counter becomes 1; the next such refusal sees attempts 1
                        // and gives true.
                        boolean denied = !hasCamera && (rationaleShown || elapsedMs < 1000L || attempts >= 1);
                        arSessionHolder.attemptCount = hasCamera ? 0 : attempts + 1;
                        arSessionHolder.updateReadiness(denied);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            // Registers the scene and then the engine, each paired with the same emitter, in two
            // separate registries. The getClass calls throw NullPointerException on a null capture
            // before any registration happens.
            case 1: {
                Scene scene = (Scene) this.capturedFirst;
                Emitter emitter = (Emitter) this.capturedSecond;
                Engine engine = (Engine) this.capturedThird;
                ((Signal) input).getClass();
                DraftRepoHolder sceneRegistry = NullSentinels.instance;
                scene.getClass();
                emitter.getClass();
                sceneRegistry.register(scene, emitter);
                DraftRepoHolder engineRegistry = EngineRegistry.instance;
                engine.getClass();
                engineRegistry.register(engine, emitter);
                // The returned action carries the same engine, emitter and scene that were just
                // registered.
                return new CapturedAction(engine, emitter, scene, (byte) 0);
            }
            // Publishes a new permission UI state on uiState. Input sets its visibility; the two
            // PermissionAction objects share the holder and actionState and differ only by their
            // tags 0 and 1.
            case 2: {
                ArSessionHolder arSessionHolder = (ArSessionHolder) this.capturedSecond;
                MutableState2 actionState = (MutableState2) this.capturedFirst;
                MutableState2 uiState = (MutableState2) this.capturedThird;
                boolean visible = ((Boolean) input).booleanValue();
                uiState.setValue(new PermissionUiState(visible, new PermissionAction(arSessionHolder, actionState, (byte) 0), new PermissionAction(arSessionHolder, actionState, (byte) 1)));
                return KotlinUnit.INSTANCE;
            }
            // Ignores the signal's content after a null check and returns an action built from the
            // scene, the atomic reference and the engine.
            case 3: {
                Scene scene = (Scene) this.capturedFirst;
                AtomicReference atomicReference = (AtomicReference) this.capturedSecond;
                Engine engine = (Engine) this.capturedThird;
                ((Signal) input).getClass();
                return new CapturedAction(scene, atomicReference, engine);
            }
            // Draws the captured view into the canvas of the current draw host. The host's
            // visibility value 8 is View.GONE, so a gone host draws nothing.
            case 4: {
                AndroidView androidView = (AndroidView) this.capturedFirst;
                IconTag iconTag = (IconTag) this.capturedSecond;
                View view = (AndroidView) this.capturedThird;
                w31 canvasHandle = ((DrawHost) input).getPlatform().getCanvas();
                if (androidView.host.getVisibility() != 8) {
                    // The drawing flag is raised only around the draw call. The view is drawn only
                    // when the icon's content is an AndroidViewsHolder; otherwise the flag is just
                    // set and cleared.
                    androidView.drawing = true;
                    ViewContent viewContent = iconTag.content;
                    AndroidViewsHolder viewsHolder = viewContent instanceof AndroidViewsHolder ? (AndroidViewsHolder) viewContent : null;
                    if (viewsHolder != null) {
                        Canvas canvas = CanvasUtils.unwrapCanvas(canvasHandle);
                        viewsHolder.getAndroidViewsHandler$ui().getClass();
                        view.draw(canvas);
                    }
                    androidView.drawing = false;
                }
                return KotlinUnit.INSTANCE;
            }
            // Keeps an animation value inside its bounds. The context's state is linked to the
            // animatable's holder first, so the check below reads the current value.
            case 5: {
                AnimatableState animatableState = (AnimatableState) this.capturedFirst;
                StateHolder animationState = (StateHolder) this.capturedSecond;
                ExportToggle exportToggle = (ExportToggle) this.capturedThird;
                AnimationContext animationContext = (AnimationContext) input;
                StateHolder animationStateHolder = animatableState.animationState;
                DelayUtils.linkState(animationContext, animationStateHolder);
                MutableState3 mutableState3 = animationContext.state;
                Object coerced = animatableState.coerceToBounds(mutableState3.getValue());
                // Writes happen only when coercion changed the value, for example 1.2 clamped to
                // 1.0. The coerced value then goes into both state holders, the context commits,
                // and the export toggle is marked changed; an in-range value changes nothing.
                if (!Objects2.equal(coerced, mutableState3.getValue())) {
                    animationStateHolder.state.setValue(coerced);
                    animationState.state.setValue(coerced);
                    animationContext.commit();
                    exportToggle.changed = true;
                }
                return KotlinUnit.INSTANCE;
            }
            // Turns an activity result from the sign-in activity into exactly one callback call on
            // every path: cancelled, failure or success. The loading flag is cleared first,
            // whatever the outcome.
            case 6: {
                CallbackState callbackState = (MutableState2) this.capturedFirst;
                AuthRequest authRequest = (AuthRequest) this.capturedSecond;
                MutableState2 loadingState = (MutableState2) this.capturedThird;
                ActivityResult activityResult = (ActivityResult) input;
                activityResult.getClass();
                loadingState.setValue(Boolean.FALSE);
                ml3 callback = (ml3) callbackState.getValue();
                int resultCode = activityResult.resultCode;
                Intent intent = activityResult.data;
                authRequest.getClass();
                int flags = GoogleCredentialAuthActivity.DEFAULT_FLAGS;
                Object result;
                // Only result code -1, Activity.RESULT_OK, is read further. Any other code is
                // reported as cancelled, with or without data.
                if (resultCode == -1) {
                    String resultType = intent != null ? intent.getStringExtra("com.altetra.feature.auth.impl.GOOGLE_RESULT_TYPE") : null;
                    if (resultType != null) {
                        // The hash comparisons only prefilter the result type; each branch still
                        // confirms the string with equals. An unknown type, or a hash match with a
                        // different string, falls through to the missing-result failure.
                        int hashCode = resultType.hashCode();
                        if (hashCode != -1867169789) {
                            if (hashCode != -1086574198) {
                                if (hashCode == 476588369 && resultType.equals("cancelled")) {
                                    callback.invoke(CancelledResult.INSTANCE);
                                    return KotlinUnit.INSTANCE;
                                }
                            } else if (resultType.equals("failure")) {
                                // Absent error extras become empty strings, so the failure message
                                // is built from the label, the error class, a space and the
                                // message, and never includes null.
                                String errorClass = intent.getStringExtra("com.altetra.feature.auth.impl.GOOGLE_ERROR_CLASS");
                                if (errorClass == null) {
                                    errorClass = "";
                                }
                                String errorMessage = intent.getStringExtra("com.altetra.feature.auth.impl.GOOGLE_ERROR_MESSAGE");
                                if (errorMessage == null) {
                                    errorMessage = "";
                                }
                                callback.invoke(new FailureResult(new IllegalStateException(DistanceUtils.format("Google auth failed:", errorClass, " ", errorMessage))));
                                return KotlinUnit.INSTANCE;
                            }
                        } else if (resultType.equals("success")) {
                            String idTokenExtra = intent.getStringExtra("com.altetra.feature.auth.impl.GOOGLE_ID_TOKEN");
                            String idToken = "";
                            if (idTokenExtra != null) {
                                idToken = idTokenExtra;
                            }
                            // A success whose token is missing or blank is reported as a failure
                            // rather than a success with an empty token.
                            callback.invoke(uy8.isBlank(idToken)
                                    ? new FailureResult(new IllegalStateException("Google idToken is empty"))
                                    : new SuccessResult(idToken));
                            return KotlinUnit.INSTANCE;
                        }
                    }
                    // Reached when the success code came without a result-type extra, or with one
                    // that matched no branch.
                    result = new FailureResult(new IllegalStateException("Google auth result is missing"));
                } else {
                    result = CancelledResult.INSTANCE;
                }
                callback.invoke(result);
                return KotlinUnit.INSTANCE;
            }
            // Writes one TAG entry into the model. Its value pairs the captured label with an
            // adapter built from the captured coroutine scope and flow.
            case 7: {
                String label = (String) this.capturedFirst;
                CoroutineScope2 coroutineScope = (CoroutineScope2) this.capturedSecond;
                at9 flow = (at9) this.capturedThird;
                ContentValuesWriter model = (ContentValuesWriter) input;
                HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter(coroutineScope, flow, (byte) 13);
                md4[] properties = ColumnHelper.PROPERTIES;
                model.put(ColumnKeys.TAG, new TagValue(label, homeMenuAdapter));
                return KotlinUnit.INSTANCE;
            }
            // Runs onStart with the lifecycle owner at once, then returns an OperationRunnable
            // that holds the state and the same owner.
            case 8: {
                ml3 onStart = (ml3) this.capturedFirst;
                LifecycleOwner2 lifecycleOwner2 = (LifecycleOwner2) this.capturedSecond;
                MutableState2 state = (MutableState2) this.capturedThird;
                ((Signal) input).getClass();
                onStart.invoke(lifecycleOwner2);
                return new OperationRunnable(state, lifecycleOwner2, (byte) 7);
            }
            // Returns an action built from the two states and the session array. Nothing runs now
            // apart from the null check on the signal.
            case 9: {
                MutableState2 firstState = (MutableState2) this.capturedFirst;
                Session[] sessions = (Session[]) this.capturedSecond;
                MutableState2 secondState = (MutableState2) this.capturedThird;
                ((Signal) input).getClass();
                return new CapturedAction(firstState, sessions, secondState, (byte) 4);
            }
            // Input is an index. It is null-checked, converted by the mapper's converter, and
            // passed to the captured two-argument function together with the exposure type.
            case 10: {
                am3 function2 = (am3) this.capturedFirst;
                ExposureType exposureType = (ExposureType) this.capturedSecond;
                ExposureMapper exposureMapper = (ExposureMapper) this.capturedThird;
                Integer index = (Integer) input;
                index.getClass();
                function2.invoke(exposureType, exposureMapper.converter.invoke(index));
                return KotlinUnit.INSTANCE;
            }
            // In Selection mode each text is forwarded to onSelect at once. In any other mode only
            // the first text is kept: pendingValue is set only while it is null, so later texts
            // are ignored until it is cleared.
            case 11: {
                Filter filter = (Filter) this.capturedFirst;
                ml3 onSelect = (ml3) this.capturedSecond;
                MutableState2 pendingValue = (MutableState2) this.capturedThird;
                String text = (String) input;
                text.getClass();
                if (filter.mode == FilterMode.Selection) {
                    onSelect.invoke(text);
                } else if (((String) pendingValue.getValue()) == null) {
                    pendingValue.setValue(text);
                }
                return KotlinUnit.INSTANCE;
            }
            // Asks ARCore to install or update itself. Input is the user-requested flag, and an
            // Activity is required for the request.
            case 12: {
                Context context = (Context) this.capturedFirst;
                BaseStateStore baseStateStore = (CaptureViewModel) this.capturedSecond;
                MutableState2 installRequested = (MutableState2) this.capturedThird;
                boolean userRequestedInstall = ((Boolean) input).booleanValue();
                Activity activity;
                // Walks the ContextWrapper chain through base contexts until it finds an Activity,
                // or reaches a context that is not a wrapper; in that case activity is null. A
                // null base context throws at the getClass check.
                while (true) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                    context.getClass();
                }
                Object outcome;
                if (activity != null) {
                    // Any Throwable from the install request is wrapped in CaughtFailure, the same
                    // as a missing activity, so both go through the one error path below.
                    try {
                        outcome = ArCoreApk.getInstance().requestInstall(activity, userRequestedInstall);
                    } catch (Throwable e) {
                        outcome = new CaughtFailure(e);
                    }
                } else {
                    outcome = new CaughtFailure(new IllegalStateException("Capture activity is unavailable"));
                }
                Throwable error = KotlinUnitJvm.exceptionOrNull(outcome);
                if (error == null) {
                    ArCoreApk.InstallStatus installStatus = (ArCoreApk.InstallStatus) outcome;
                    // installRequested becomes true only for INSTALL_REQUESTED, and the store is
                    // told the install succeeded only for INSTALLED. Any other status just clears
                    // the flag.
                    installRequested.setValue(Boolean.valueOf(installStatus == ArCoreApk.InstallStatus.INSTALL_REQUESTED));
                    if (installStatus == ArCoreApk.InstallStatus.INSTALLED) {
                        baseStateStore.dispatch(new InstallEvent(true));
                    }
                } else {
                    // On failure the flag is cleared, the error is logged under feature.scan, and
                    // InstallEvent(false) is dispatched.
                    installRequested.setValue(Boolean.FALSE);
                    Logger2.log(5, "feature.scan", "request ARCore install failed:error=".concat(SharedHelpers.describeThrowable(error)));
                    baseStateStore.dispatch(new InstallEvent(false));
                }
                return KotlinUnit.INSTANCE;
            }
            // Runs only when input is false and no media event is pending. It then dismisses the
            // target if there is one, sets the event state to ScanIdle and hides the view.
            case 13: {
                DismissTarget dismissTarget = (DismissTarget) this.capturedFirst;
                MutableState2 eventState = (MutableState2) this.capturedSecond;
                MutableState2 visibleState = (MutableState2) this.capturedThird;
                if (!((Boolean) input).booleanValue() && ((MediaEvent) eventState.getValue()) == null) {
                    if (dismissTarget != null) {
                        ((Dismisser) dismissTarget).dismiss();
                    }
                    eventState.setValue(ScanIdle.INSTANCE);
                    visibleState.setValue(Boolean.FALSE);
                }
                return KotlinUnit.INSTANCE;
            }
            // Releases a WebView according to the captured mode. Input is the WebView being
            // released.
            case 14: {
                ReleaseMode releaseMode = (ReleaseMode) this.capturedFirst;
                Sink2 sink2 = (Sink2) this.capturedSecond;
                ml3 onRelease = (ml3) this.capturedThird;
                WebView webView = (WebView) input;
                webView.getClass();
                ReleaseMode destroyOnRelease = ReleaseMode.DestroyOnRelease;
                // With DestroyOnRelease, the state is saved into a fresh Bundle on the sink before
                // onRelease runs and before destroy, since a destroyed WebView cannot be saved.
                if (releaseMode == destroyOnRelease) {
                    Bundle bundle = new Bundle();
                    webView.saveState(bundle);
                    sink2.savedState = bundle;
                }
                onRelease.invoke(webView);
                // With destroy mode, the host state is cleared and the WebView destroyed. Any
                // other mode keeps the instance alive and only detaches it from a ViewGroup
                // parent, if it has one.
                if (releaseMode == destroyOnRelease) {
                    sink2.hostState.setValue(null);
                    webView.destroy();
                } else {
                    ViewParent parent = webView.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(webView);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            // Applies one animated scroll step of size delta and cancels the animation scope when
            // the scroll did not consume it all.
            case 15: {
                ZoomSource zoomSource = (ZoomSource) this.capturedFirst;
                ea4 scope = (ea4) this.capturedSecond;
                ScopeRef scopeRef = (ScopeRef) this.capturedThird;
                float delta = ((Float) input).floatValue();
                // The sign is +1 when zoomSource.reverse is set and -1 otherwise. It is applied on
                // the way in and again to the consumed amount, so consumed is in the same
                // direction as delta.
                float offset = (zoomSource.reverse ? 1.0f : -1.0f) * delta;
                ScrollSpec spec = zoomSource.spec;
                long scrollOffset = spec.toOffset(spec.toIndex(offset));
                ScrollSpec scrollSpec = scopeRef.scope;
                float consumed = spec.toFloat(spec.toOffset(scrollSpec.scrollBy(scrollSpec.velocity, scrollOffset, 1))) * (zoomSource.reverse ? 1.0f : -1.0f);
                // Example: delta 10 and consumed 4 gives 4 < 10, so the scope is cancelled with a
                // message naming both numbers. Full consumption of 10 lets the animation go on.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")";
                    CancellationException cancellationException = new CancellationException(message);
                    // Setting the cause to null explicitly means any later initCause call on this
                    // exception throws IllegalStateException.
                    cancellationException.initCause(null);
                    scope.cancel(cancellationException);
                }
                return KotlinUnit.INSTANCE;
            }
            // Draws the text layout and its highlight onto the host canvas; nothing is drawn while
            // the layout is null.
            case 16: {
                j05 unspecified = j05.DEFAULT;
                TextLayoutState textLayoutState = (TextLayoutState) this.capturedFirst;
                vj9 selectionSource = (vj9) this.capturedSecond;
                ZoomLevel zoomLevel = (ZoomLevel) this.capturedThird;
                DrawHost drawHost = (DrawHost) input;
                LayoutSnapshot layout = textLayoutState.getLayout();
                if (layout != null) {
                    w31 canvas = drawHost.getPlatform().getCanvas();
                    // Highlight sources in priority order: the start handle, then the end handle,
                    // then the selection source offset. Only the first one that is specified is
                    // drawn; each packs its start offset in X and its end offset in Y.
                    long startRange = ((MapPosition) textLayoutState.startHandle.getValue()).packedValue;
                    long endRange = ((MapPosition) textLayoutState.endHandle.getValue()).packedValue;
                    mk9 paragraph = layout.paragraph;
                    TextPainter textPainter = paragraph.painter;
                    lk9 textLayout = paragraph.layout;
                    SolidPaint solidPaint = textLayoutState.paint;
                    long defaultColor = textLayoutState.defaultColor;
                    if (!MapPosition.isUnspecified(startRange)) {
                        solidPaint.setColor(defaultColor);
                        int startPx = zoomLevel.toPx(MapPosition.getX(startRange));
                        int endPx = zoomLevel.toPx(MapPosition.getY(startRange));
                        // A range whose start and end map to the same pixel draws no path.
                        if (startPx != endPx) {
                            canvas.drawPath(paragraph.getSelectionPath(startPx, endPx), solidPaint);
                        }
                    } else if (!MapPosition.isUnspecified(endRange)) {
                        long color = textLayout.input.getColor();
                        Color2 boxedColor = new Color2(color);
                        // A layout color equal to 16 is treated as no color and replaced by
                        // Color2.UNSPECIFIED. The highlight keeps that color's RGB with its alpha
                        // scaled by 0.2, for example alpha 1.0 becomes 0.2.
                        if (color == 16L) {
                            boxedColor = null;
                        }
                        long baseColor = boxedColor != null ? boxedColor.value : Color2.UNSPECIFIED;
                        solidPaint.setColor(Color2.withAlpha(baseColor, Color2.alphaOf(baseColor) * 0.2f));
                        int startPx = zoomLevel.toPx(MapPosition.getX(endRange));
                        int endPx = zoomLevel.toPx(MapPosition.getY(endRange));
                        if (startPx != endPx) {
                            canvas.drawPath(paragraph.getSelectionPath(startPx, endPx), solidPaint);
                        }
                    } else if (!MapPosition.isUnspecified(selectionSource.offset)) {
                        solidPaint.setColor(defaultColor);
                        long selection = selectionSource.offset;
                        int startPx = zoomLevel.toPx(MapPosition.getX(selection));
                        int endPx = zoomLevel.toPx(MapPosition.getY(selection));
                        if (startPx != endPx) {
                            canvas.drawPath(paragraph.getSelectionPath(startPx, endPx), solidPaint);
                        }
                    }
                    // Clipping applies only when the paragraph has a selection and the layout mode
                    // is not 3. The canvas is saved before the clip so the finally block can
                    // restore it.
                    boolean clip = paragraph.hasSelection() && textLayout.mode != 3;
                    if (clip) {
                        long size = paragraph.background;
                        // Width and height are converted to floats and packed as (width << 32 | height)
                        long widthBits = Float.floatToRawIntBits((int) (size >> 32));
                        Bounds bounds = LoadingIndicator.rectFromSize(0L,
                                Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | widthBits << 32);
                        canvas.save();
                        w31.clipRect(canvas, bounds);
                    }
                    ss8 textStyle = textLayout.input.style;
                    qi9 decoration = textStyle.decoration;
                    wj9 brush = textStyle.brush;
                    // Null decoration, shadow and draw style fall back to fixed defaults, so the
                    // painters below never receive null for them.
                    qi9 textDecoration = decoration == null ? qi9.DEFAULT : decoration;
                    wh8 shadow = textStyle.shadow;
                    wh8 textShadow = shadow == null ? wh8.NONE : shadow;
                    UiHelpers drawStyle = textStyle.drawStyle;
                    UiHelpers textDrawStyle = drawStyle == null ? DefaultInstanceHolder.INSTANCE : drawStyle;
                    try {
                        yq0 stage = brush.getStage();
                        // A brush with a stage is painted through it, using the brush alpha or 1.0
                        // when the brush is the default. Otherwise a solid color is used, which is
                        // UNSPECIFIED for the default brush.
                        if (stage != null) {
                            TextPainter.paintWithStage(textPainter, canvas, stage, brush != unspecified ? brush.getAlpha() : 1.0f, textShadow, textDecoration, textDrawStyle);
                        } else {
                            long paintColor;
                            if (brush != unspecified) {
                                paintColor = brush.getColor();
                            } else {
                                paintColor = Color2.UNSPECIFIED;
                            }
                            TextPainter.paintWithColor(textPainter, canvas, paintColor, textShadow, textDecoration, textDrawStyle);
                        }
                    } finally {
                        // The restore sits in finally, so a painter that throws cannot leave the
                        // clip and the saved canvas state in place.
                        if (clip) {
                            canvas.restore();
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            // Completion handler for a Deferred: a null cause means success, a
            // CancellationException means cancellation, and any other Throwable means failure.
            case 17: {
                Deferred deferred = (Deferred) this.capturedFirst;
                Listener listener = (Listener) this.capturedSecond;
                ResultConsumer resultConsumer = (ResultConsumer) this.capturedThird;
                Throwable cause = (Throwable) input;
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        listener.onCancelled((CancellationException) cause);
                    } else {
                        listener.onFailure(cause);
                    }
                } else {
                    // getCompleted is called only on the null-cause path. The consumer receives
                    // the value before the listener hears of success.
                    resultConsumer.invoke(deferred.getCompleted());
                    listener.onSuccess(KotlinUnit.INSTANCE);
                }
                return KotlinUnit.INSTANCE;
            }
            // Feeds each decay animation frame into the decay, tracking the last value and the
            // current velocity in the captured refs.
            case 18: {
                FloatRef previous = (FloatRef) this.capturedFirst;
                Decay decay = (Decay) this.capturedSecond;
                FloatRef velocity = (FloatRef) this.capturedThird;
                AnimationContext animationContext = (AnimationContext) input;
                // Example: previous 10 and current 13 give delta 3. If the decay consumes 2, the
                // leftover 1 exceeds 0.5 and the context commits. previous is updated on every
                // frame either way, so the next delta starts from 13.
                float delta = ((Number) animationContext.state.getValue()).floatValue() - previous.value;
                float consumed = decay.consume(delta);
                previous.value = ((Number) animationContext.state.getValue()).floatValue();
                velocity.value = ((Number) animationContext.spec.converter.invoke(animationContext.target)).floatValue();
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationContext.commit();
                }
                return KotlinUnit.INSTANCE;
            }
            // Fills the action builder from the action set in list order. Items of any type other
            // than the three handled here are skipped.
            case 19: {
                ActionSet actionSet = (ActionSet) this.capturedFirst;
                Context context = (Context) this.capturedSecond;
                CloseableSource closeableSource = (CloseableSource) this.capturedThird;
                ActionBuilder actionBuilder = (ActionBuilder) input;
                List actions = actionSet.actions;
                int size = actions.size();
                for (int i = 0; i < size; i++) {
                    ActionItem actionItem = (ActionItem) actions.get(i);
                    if (actionItem instanceof TextAction) {
                        TextAction textAction = (TextAction) actionItem;
                        ErrorAction errorAction = new ErrorAction(textAction, (byte) 9);
                        ContentSlot contentSlot = null;
                        // A text action gets a badge slot only when its count is non-zero;
                        // otherwise its content slot stays null.
                        if (textAction.count != 0) {
                            ComposableLambda3 badge = new ComposableLambda3(textAction, (byte) 0);
                            contentSlot = new ContentSlot(-1930700965, true, badge);
                        }
                        ActionBuilder.addItem$default(actionBuilder, errorAction, contentSlot, new HomeMenuAdapter(textAction, closeableSource, (byte) 26), 6);
                    } else if (actionItem instanceof TextActionWithIcon) {
                        // Icon actions are added only on API level 28 or later and with a non-null
                        // context. Otherwise they are silently left out.
                        if (Build.VERSION.SDK_INT >= 28 && context != null) {
                            TextActionWithIcon textActionWithIcon = (TextActionWithIcon) actionItem;
                            int actionIndex = textActionWithIcon.actionIndex;
                            TextClassification textClassification = textActionWithIcon.classification;
                            Drawable drawable = textActionWithIcon.drawable;
                            // A negative actionIndex uses the whole text classification, with the
                            // context, as the action. Otherwise the RemoteAction at that index is
                            // used, and an index beyond the actions list throws from List.get.
                            if (actionIndex < 0) {
                                ActionSource actionSource = new ActionSource(textClassification, (byte) 10);
                                ContentSlot contentSlot = null;
                                if (drawable != null) {
                                    DrawableIcon drawableIcon = new DrawableIcon(drawable, (byte) 0);
                                    contentSlot = new ContentSlot(-1123224187, true, drawableIcon);
                                }
                                ActionBuilder.addItem$default(actionBuilder, actionSource, contentSlot, new ComposeCallback(context, textClassification, (byte) 19), 6);
                            } else {
                                final RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(actionIndex);
                                ActionSource actionSource = new ActionSource(remoteAction, (byte) 11);
                                ContentSlot contentSlot = null;
                                if (drawable != null) {
                                    DrawableIcon drawableIcon = new DrawableIcon(drawable, (byte) 1);
                                    contentSlot = new ContentSlot(1106162332, true, drawableIcon);
                                }
                                ActionBuilder.addItem$default(actionBuilder, actionSource, contentSlot, new SwitchTask(remoteAction, (byte) 26), 6);
                            }
                        }
                    } else if (actionItem instanceof Separator) {
                        // A separator adds the shared SEPARATOR marker directly to the item list,
                        // not through addItem.
                        actionBuilder.items.add(Objects2.SEPARATOR);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            // Places the slider's layout box along its axis.
            case 20: {
                MeasureContext measureContext = (MeasureContext) this.capturedFirst;
                eq2 sliderState = (eq2) this.capturedSecond;
                LayoutBox layoutBox = (LayoutBox) this.capturedThird;
                BufferWriter bufferWriter = (BufferWriter) input;
                ScanUploadController controller = sliderState.controller;
                // When the measure context should fill, the position comes from the UI state's
                // conversion of the draft job's value; otherwise it is the controller's current
                // offset.
                float position = measureContext.shouldFill() ? controller.getUiState().convert(((tj2) sliderState.controller.draftJob).getValue()) : controller.getOffset();
                Orientation axis = sliderState.axis;
                // A Horizontal axis uses the position as x, and a Vertical one as y. The other
                // coordinate is 0, and an axis that is neither places the box at 0,0.
                float x = axis == Orientation.Horizontal ? position : 0.0f;
                float y = axis != Orientation.Vertical ? 0.0f : position;
                // The placing flag is true only for the duration of this one place call.
                bufferWriter.placing = true;
                BufferWriter.place$default(bufferWriter, layoutBox, xa5.toPx(x), xa5.toPx(y));
                bufferWriter.placing = false;
                return KotlinUnit.INSTANCE;
            }
            case 21: {
                ChangeHandler changeHandler = (ChangeHandler) this.capturedFirst;
                ViewModelHost viewModelHost = (ViewModelHost) this.capturedSecond;
                Orientation orientation = (Orientation) this.capturedThird;
                // Input carries a packed two-float delta. When the host is reversed, it is scaled
                // by -1 before one coordinate is taken as a single float.
                long packedValue = ((cp2) input).delta;
                long scaled = viewModelHost.reversed
                        ? SizeValue.scaleBy(packedValue, -1.0f)
                        : SizeValue.scaleBy(packedValue, 1.0f);
                DragSpecs dragSpecs = DragSpecDefaults.DEFAULT;
                // Vertical reads the low 32 bits (y), otherwise the high 32 bits (x)
                float delta = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                // Routes the float by the handler kind: 0 dispatches the controller's
                // computeMaxOffset result to its state listener, 1 boxes it for a float callback,
                // and any other kind hands it to a FloatSink.
                switch (changeHandler.kind) {
                    case 0: {
                        ScanUploadController controller = (ScanUploadController) changeHandler.target;
                        ListenerHelper.dispatch((ListenerHelper) controller.stateListener, controller.computeMaxOffset(delta));
                        break;
                    }
                    case 1:
                        ((FloatCallbackHolder) changeHandler.target).callback.invoke(Float.valueOf(delta));
                        break;
                    default:
                        ((FloatSink) changeHandler.target).accept(delta);
                        break;
                }
                return KotlinUnit.INSTANCE;
            }
            // Finishes a fence wait: the fence is destroyed first, then the ready callback gets
            // the input flag.
            case 22: {
                Engine engine = (Engine) this.capturedFirst;
                ml3 ready = (ml3) this.capturedSecond;
                Fence fence = (Fence) this.capturedThird;
                Boolean gpuHangDetected = (Boolean) input;
                gpuHangDetected.getClass();
                try {
                    // Errors from destroyFence are swallowed, so the ready callback runs even when
                    // the fence cannot be destroyed.
                    engine.destroyFence(fence);
                } catch (Throwable ignored) {
                }
                ready.invoke(gpuHangDetected);
                return KotlinUnit.INSTANCE;
            }
            // Forwards the flag to onValid only while the engine still reports valid; otherwise
            // onInvalid runs without the flag.
            case 23: {
                Engine engine = (Engine) this.capturedFirst;
                ml3 onValid = (ml3) this.capturedSecond;
                Action2 onInvalid = (Action2) this.capturedThird;
                Boolean value = (Boolean) input;
                value.getClass();
                if (engine.isValid()) {
                    onValid.invoke(value);
                } else {
                    onInvalid.invoke();
                }
                return KotlinUnit.INSTANCE;
            }
            // Predicate for a focus search. The starting node always gives false, so the search
            // never selects its own origin.
            case 24: {
                ServiceStarter serviceStarter = (ServiceStarter) this.capturedFirst;
                FocusSearch focusSearch = (FocusSearch) this.capturedSecond;
                ml3 test = (ml3) this.capturedThird;
                ServiceStarter node = (ServiceStarter) input;
                boolean found = false;
                if (!Objects2.equal(node, serviceStarter)) {
                    // Reaching the search root logs a message and returns null rather than a
                    // Boolean; any other node gets the result of the captured test.
                    if (Objects2.equal(node, focusSearch.root)) {
                        lr2.log("Focus search landed at the root.");
                        return null;
                    }
                    found = (Boolean) test.invoke(node);
                }
                return found;
            }
            // Records a value under setKey in the data writer while keeping the running count and
            // the last stored value. It returns null.
            case 25: {
                String value = (String) this.capturedFirst;
                String keyName = (String) this.capturedSecond;
                ModelDataSource setKey = (ModelDataSource) this.capturedThird;
                DataWriter dataWriter = (DataWriter) input;
                Long zero = 0L;
                String evictedKeyName = "";
                ModelDataSource countKey = KeyRef.COUNT_KEY;
                ModelDataSource lastKey = KeyRef.LAST_KEY;
                // A repeat of the last stored value only moves it: if it is found under a key
                // whose name differs from keyName, it is removed there and added to setKey's set.
                // The count and the last value stay unchanged.
                if (((String) e08.getOrDefault(dataWriter, lastKey, "")).equals(value)) {
                    ModelDataSource existingKey = KeyRef.findKey(dataWriter, value);
                    if (existingKey != null && !existingKey.name.equals(keyName)) {
                        KeyRef.removeKey(dataWriter, value);
                        // Sets are copied into a new HashSet before the add, so a new set is
                        // written instead of the stored one being changed in place.
                        HashSet values = new HashSet<>((Collection) e08.getOrDefault(dataWriter, setKey, new HashSet<>()));
                        values.add(value);
                        dataWriter.put(setKey, values);
                    }
                } else {
                    long count = (Long) e08.getOrDefault(dataWriter, countKey, zero);
                    // Eviction runs only when the next count is exactly 30. Example: count 29
                    // gives 30, so one value is evicted and the count drops to 28; adding the new
                    // value then stores 29.
                    if (count + 1L == 30L) {
                        long currentCount = (Long) e08.getOrDefault(dataWriter, countKey, zero);
                        Set oldestSet = new HashSet<>();
                        String oldest = null;
                        // Evict the smallest value across all stored sets
                        for (Map.Entry entry : (Set<Map.Entry>) dataWriter.getAll().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set entryValues = (Set) entry.getValue();
                                for (String candidate : (Set<String>) entryValues) {
                                    // Keeps the lexicographically smallest string over all
                                    // Set-valued entries, for example "a" over "b". On ties the
                                    // first one found wins, and the key name of its entry is
                                    // remembered.
                                    if (oldest == null || oldest.compareTo(candidate) > 0) {
                                        evictedKeyName = ((ModelDataSource) entry.getKey()).name;
                                        oldest = candidate;
                                        oldestSet = entryValues;
                                    }
                                }
                            }
                        }
                        // The evicted entry's set is written back as a new set without the
                        // smallest string, under a key rebuilt from the remembered name.
                        HashSet remaining = new HashSet<>(oldestSet);
                        remaining.remove(oldest);
                        evictedKeyName.getClass();
                        dataWriter.put(new ModelDataSource(evictedKeyName), remaining);
                        count = currentCount - 1L;
                        dataWriter.put(countKey, count);
                    }
                    // The new value joins setKey's set, the count is incremented, and the value
                    // becomes the last one stored, so an immediate repeat takes the branch above.
                    HashSet values = new HashSet<>((Collection) e08.getOrDefault(dataWriter, setKey, new HashSet<>()));
                    values.add(value);
                    dataWriter.put(setKey, values);
                    dataWriter.put(countKey, count + 1L);
                    dataWriter.put(lastKey, value);
                }
                return null;
            }
            // Runs the captured block with the canvas wrapper bound to the current draw host, then
            // puts every swapped piece back.
            case 26: {
                Canvas2 canvas2 = (Canvas2) this.capturedFirst;
                ScopeHolder scopeHolder = canvas2.scopeHolder;
                UpdateListener updateListener = (UpdateListener) this.capturedSecond;
                ml3 block = (ml3) this.capturedThird;
                DrawHost drawHost = (DrawHost) input;
                // The previous listener is kept so that the outer finally can reinstall it even
                // when the block throws.
                UpdateListener previousListener = canvas2.updateListener;
                canvas2.updateListener = updateListener;
                try {
                    hj2 density = drawHost.getPlatform().getDensity();
                    vh4 layoutDirection = drawHost.getPlatform().getLayoutDirection();
                    w31 canvas = drawHost.getPlatform().getCanvas();
                    long size = drawHost.getPlatform().getSize();
                    as3 layer = (as3) drawHost.getPlatform().layer;
                    // The scope's density, layout direction, canvas, size and layer are saved
                    // before being replaced with the host's values. The inner finally restores all
                    // five after canvas.restore, so nested draws see their own scope again.
                    hj2 previousDensity = scopeHolder.platform.getDensity();
                    vh4 previousLayoutDirection = scopeHolder.platform.getLayoutDirection();
                    w31 previousCanvas = scopeHolder.platform.getCanvas();
                    long previousSize = scopeHolder.platform.getSize();
                    PlatformHolder platformHolder = scopeHolder.platform;
                    as3 previousLayer = (as3) platformHolder.layer;
                    platformHolder.setDensity(density);
                    platformHolder.setLayoutDirection(layoutDirection);
                    platformHolder.setCanvas(canvas);
                    platformHolder.setSize(size);
                    platformHolder.layer = layer;
                    canvas.save();
                    try {
                        block.invoke(canvas2);
                    } finally {
                        canvas.restore();
                        PlatformHolder restoredHolder = scopeHolder.platform;
                        restoredHolder.setDensity(previousDensity);
                        restoredHolder.setLayoutDirection(previousLayoutDirection);
                        restoredHolder.setCanvas(previousCanvas);
                        restoredHolder.setSize(previousSize);
                        restoredHolder.layer = previousLayer;
                    }
                } finally {
                    canvas2.updateListener = previousListener;
                }
                return KotlinUnit.INSTANCE;
            }
            // Navigates with launch info built from the context. Input is typed Void, so the
            // returned value is always null.
            case 27: {
                SplashViewModel splashViewModel = (SplashViewModel) this.capturedFirst;
                Navigation navigation = (Navigation) this.capturedSecond;
                Context context = (Context) this.capturedThird;
                Void nothing = (Void) input;
                splashViewModel.navigateTo(navigation, Launcher.createInfo(context));
                return nothing;
            }
            // Attaches a new lifecycle observer built from the binding source, a fresh value
            // holder and onEvent. It returns an action that carries the owner, that same observer
            // and the holder.
            case 28: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capturedFirst;
                BindingSource bindingSource = (BindingSource) this.capturedSecond;
                ml3 onEvent = (ml3) this.capturedThird;
                Signal signal = (Signal) input;
                ValueHolder valueHolder = new ValueHolder();
                final LifecycleBinding lifecycleBinding = new LifecycleBinding(bindingSource, valueHolder, onEvent, (byte) 1);
                lifecycleOwner.getLifecycle().addObserver(lifecycleBinding);
                return new CapturedAction(lifecycleOwner, lifecycleBinding, valueHolder, (byte) 6);
            }
            // Reached for every caseIndex without its own label. It attaches a lifecycle callback
            // tied to the observer source and the state, and returns a runnable that holds the
            // owner and that same callback.
            default: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capturedFirst;
                ko4 observerSource = (ko4) this.capturedSecond;
                MutableState2 mutableState2 = (MutableState2) this.capturedThird;
                Signal signal = (Signal) input;
                final LifecycleCallback lifecycleCallback = new LifecycleCallback(observerSource, mutableState2, (byte) 1);
                lifecycleOwner.getLifecycle().addObserver(lifecycleCallback);
                return new OperationRunnable(lifecycleOwner, lifecycleCallback, (byte) 16);
            }
        }
    }
}
