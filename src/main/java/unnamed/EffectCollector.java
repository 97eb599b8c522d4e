/*
 * Collects one stream of UI events and turns each into a callback, a message or a launched
 * coroutine. The constructor used fixes the kind: 0 handles model screen events, 1 auth events, 2
 * permission events and 3 generic UI effects. The seven object fields are shared slots whose
 * meaning depends on that kind. emit returns Unit when an event is handled, passes on the
 * suspension marker when a send or load suspends, and returns null after
 * ErrorHandler.reportUnreachable for an event it does not match.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.jalsalix.app.R;

// Flow collector for screen effects; kind selects which screen's effects are handled.
public final class EffectCollector implements FlowCollector {
    /**
     * Set only by a constructor, so one instance always dispatches the same event family.
     */
    public final byte kind;
    /**
     * Dismiss or close callback for kinds 0, 1 and 3; the model data source for kind 2.
     */
    public final Object action;
    /**
     * Route callback for kind 0, register callback for kind 1, callback handed to the intent
     * launcher for kind 2, value callback for kind 3.
     */
    public final ValueCallback2 valueCallback;
    /**
     * Message sender for kinds 0, 1 and 3; lazy settings callback for kind 2.
     */
    public final Object messageSink;
    /**
     * Coroutine scope for kind 0, auth inputs for kind 1, lazy context for kind 2, reset callback
     * for kind 3.
     */
    public final Object dataHolder;
    /**
     * Model type callback for kind 0, page callback for kind 1, lazy rationale callback for kind
     * 2, selection callback for kind 3.
     */
    public final Object secondaryTarget;
    /**
     * Lazy official model handler for kind 0, submit callback for kind 1, lazy denied callback for
     * kind 2, update callback for kind 3.
     */
    public final Object tertiaryTarget;
    /**
     * Lazy explore handler for kind 0, lazy resources for kinds 1 and 3, lazy granted callback for
     * kind 2.
     */
    public final LazyValue stateFlow;

    /**
     * Builds a kind 1 collector; the auth inputs object is read at emit time, so register and
     * submit use the email and password current then.
     */
    public EffectCollector(VoidCallback onClose, ValueCallback2 onRegister, AuthInputs authInputs, ValueCallback2 onOpenPage, MessageSender messageSender, ValueCallback2 onSubmit, LazyValue resources) {
        this.kind = (byte) 1;
        this.action = onClose;
        this.valueCallback = onRegister;
        this.dataHolder = authInputs;
        this.secondaryTarget = onOpenPage;
        this.messageSink = messageSender;
        this.tertiaryTarget = onSubmit;
        this.stateFlow = resources;
    }

    /**
     * Casts the value and the shared slots to the types of this kind and handles the first
     * matching event; a value of another family throws ClassCastException at the cast.
     */
    @Override
    public final Object emit(Object value, Continuation frame) {
        byte kind = this.kind;
        // A suspending call returns this marker when it suspends; emit hands it back as is so the
        // coroutine resumes later, and otherwise returns Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object tertiary = this.tertiaryTarget;
        Object secondary = this.secondaryTarget;
        ValueCallback2 valueCallback = this.valueCallback;
        Object data = this.dataHolder;
        Object actionTarget = this.action;
        LazyValue state = this.stateFlow;
        Object sink = this.messageSink;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ModelEvent modelEvent = (ModelEvent) value;
                if (Check.isEqual(modelEvent, ModelEventNone.INSTANCE)) {
                    ((VoidCallback) actionTarget).invoke();
                } else if (modelEvent instanceof ModelEventRoute) {
                    RouteInfo routeInfo = ((ModelEventRoute) modelEvent).route;
                    // The route becomes a local plan item with id 0 built from its name, title and
                    // subtitle.
                    valueCallback.invoke(PlanListOps.createLocalItem(0L, routeInfo.name, routeInfo.title, routeInfo.subtitle));
                } else if (modelEvent instanceof ExploreEvent) {
                    ValueCallback2 exploreHandler = (ValueCallback2) state.getValue();
                    ExploreData exploreData = ((ExploreEvent) modelEvent).data;
                    // The explore handler reports whether it opened the page; a false result is
                    // only logged at level 5 under the feature.model tag.
                    if (!((Boolean) exploreHandler.invoke(new ExploreRequest(exploreData.jumpPath, exploreData.title, "ExplorePage"))).booleanValue()) {
                        Logger2.log(5, "feature.model", "home media route open blocked:source=explore,handled=false");
                    }
                } else {
                    if (modelEvent instanceof ModelTypedEvent) {
                        ValueCallback2 typedCallback = (ValueCallback2) secondary;
                        ModelType type = ((ModelTypedEvent) modelEvent).type;
                        type.getClass();
                        // Ordinal 0 opens a "mesh" model source and ordinal 1 a "3dgs" source; any
                        // other ordinal is treated as unreachable.
                        int ordinal = type.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                ErrorHandler.reportUnreachable();
                                return null;
                            } else {
                                typedCallback.invoke(new ModelSource("3dgs"));
                            }
                        } else {
                            typedCallback.invoke(new ModelSource("mesh"));
                        }
                        return unit;
                    }
                    if (modelEvent instanceof OfficialModelEvent) {
                        if (!((Boolean) ((ValueCallback2) ((LazyValue) tertiary).getValue()).invoke(((OfficialModelEvent) modelEvent).model)).booleanValue()) {
                            Logger2.log(5, "feature.model", "official model open blocked:source=explore,handled=false");
                        }
                        return unit;
                    }
                    if (modelEvent instanceof ModelExportEvent) {
                        // Export work is launched as a coroutine in the stored scope instead of
                        // being awaited, so emit returns Unit at once.
                        Launcher.launchWithStartDefaults((CoroutineScope) data, null, null, new ModelExportEffect((MessageSender) sink, modelEvent, null, (byte) 1), 3);
                        return unit;
                    }
                    ErrorHandler.reportUnreachable();
                    return null;
                }
                return unit;
            case 1:
                AuthEvent2 authEvent = (AuthEvent2) value;
                ValueCallback2 pageCallback = (ValueCallback2) secondary;
                AuthInputs authInputs = (AuthInputs) data;
                if (Check.isEqual(authEvent, AuthEventClose.INSTANCE)) {
                    ((VoidCallback) actionTarget).invoke();
                } else if (Check.isEqual(authEvent, AuthEventRegister.INSTANCE)) {
                    // Registration takes the email and password held in the auth inputs, not
                    // values carried by the event.
                    valueCallback.invoke(new RegisterRequest(authInputs.email, authInputs.password));
                } else if (Check.isEqual(authEvent, AuthEventUserAgreement.INSTANCE)) {
                    pageCallback.invoke(new PageRequest(PageType.UserAgreement));
                } else if (Check.isEqual(authEvent, AuthEventPrivacy.INSTANCE)) {
                    pageCallback.invoke(new PageRequest(PageType.PrivacyPolicy));
                } else if (authEvent instanceof AuthEventError) {
                    // Every auth error is shown as the generic unknown network error string,
                    // whatever the error carries.
                    String message = ((Resources) state.getValue()).getString(R.string.common_network_unknown_error_message);
                    message.getClass();
                    Object result = ((MessageSender) sink).send(message, frame);
                    return result == coroutineSingletons ? result : unit;
                } else if (authEvent instanceof AuthEventSubmit) {
                    // Submit combines the event's email, name and phone with the password from the
                    // auth inputs, in Register mode.
                    AuthEventSubmit authEventSubmit = (AuthEventSubmit) authEvent;
                    ((ValueCallback2) tertiary).invoke(new PasswordRequest(authEventSubmit.email, RegisterMode.Register, authEventSubmit.name, null, authEventSubmit.phone, authInputs.password, 72));
                } else {
                    ErrorHandler.reportUnreachable();
                    return null;
                }
                return unit;
            case 2:
                PermissionEvent permissionEvent = (PermissionEvent) value;
                if (Check.isEqual(permissionEvent, PermissionGranted.INSTANCE)) {
                    float spacing = DimensionsHolder.defaultSpacing;
                    ((VoidCallback) state.getValue()).invoke();
                } else if (Check.isEqual(permissionEvent, PermissionDenied2.INSTANCE)) {
                    float spacing = DimensionsHolder.defaultSpacing;
                    ((VoidCallback) ((LazyValue) tertiary).getValue()).invoke();
                } else if (Check.isEqual(permissionEvent, PermissionRationale.INSTANCE)) {
                    float spacing = DimensionsHolder.defaultSpacing;
                    ((VoidCallback) ((LazyValue) secondary).getValue()).invoke();
                } else if (permissionEvent instanceof PermissionIntent) {
                    float spacing = DimensionsHolder.defaultSpacing;
                    // Opens the event's intent with the lazily resolved context, passing the value
                    // callback along to the launcher.
                    IntentLauncher.launch((Context) ((LazyValue) data).getValue(), ((PermissionIntent) permissionEvent).intent, valueCallback);
                } else if (Check.isEqual(permissionEvent, PermissionSettings.INSTANCE)) {
                    float spacing = DimensionsHolder.defaultSpacing;
                    ((VoidCallback) ((LazyValue) sink).getValue()).invoke();
                } else if (permissionEvent instanceof PermissionRequest) {
                    // A permission request is loaded through the data source, and its suspension
                    // marker is returned unchanged as in the other suspending branches.
                    Object result = ((ModelDataSource2) actionTarget).load(((PermissionRequest) permissionEvent).request, frame);
                    return result == coroutineSingletons ? result : unit;
                } else {
                    ErrorHandler.reportUnreachable();
                    return null;
                }
                return unit;
            default:
                UiEffect uiEffect = (UiEffect) value;
                // Toast effects resolve their string resource id through the lazy resources and
                // are the only kind 3 effect that may suspend.
                if (uiEffect instanceof ToastMessage) {
                    Object cornerRadius = ListItemContent.cornerRadius;
                    String message = ((Resources) state.getValue()).getString(((ToastMessage) uiEffect).resId);
                    message.getClass();
                    Object result = ((MessageSender) sink).send(message, frame);
                    return result == coroutineSingletons ? result : unit;
                }
                if (Check.isEqual(uiEffect, UiEffectDismiss.INSTANCE)) {
                    ((VoidCallback) actionTarget).invoke();
                } else if (Check.isEqual(uiEffect, UiEffectReset.INSTANCE)) {
                    ((VoidCallback) data).invoke();
                } else if (uiEffect instanceof UiEffectValue) {
                    valueCallback.invoke(((UiEffectValue) uiEffect).value);
                } else if (uiEffect instanceof UiEffectSelect) {
                    ((ValueCallback2) secondary).invoke(((UiEffectSelect) uiEffect).selection);
                } else if (uiEffect instanceof UiEffectUpdate) {
                    ((ValueCallback2) tertiary).invoke(((UiEffectUpdate) uiEffect).update);
                } else {
                    ErrorHandler.reportUnreachable();
                    return null;
                }
                return unit;
        }
    }

    /**
     * Builds a kind 0 collector; the explore and official model handlers stay lazy until an event
     * needs them.
     */
    public EffectCollector(VoidCallback onDismiss, ValueCallback2 onRoute, ValueCallback2 onModelType, CoroutineScope coroutineScope, LazyValue exploreHandler, LazyValue officialModelHandler, MessageSender messageSender) {
        this.kind = (byte) 0;
        this.action = onDismiss;
        this.valueCallback = onRoute;
        this.secondaryTarget = onModelType;
        this.dataHolder = coroutineScope;
        this.stateFlow = exploreHandler;
        this.tertiaryTarget = officialModelHandler;
        this.messageSink = messageSender;
    }

    /**
     * Builds a kind 2 collector; each outcome callback and the context are resolved lazily when
     * their event arrives.
     */
    public EffectCollector(ValueCallback2 callback, ModelDataSource2 dataSource, LazyValue onGranted, LazyValue onDenied, LazyValue onRationale, LazyValue context, LazyValue onSettings) {
        this.kind = (byte) 2;
        this.valueCallback = callback;
        this.action = dataSource;
        this.stateFlow = onGranted;
        this.tertiaryTarget = onDenied;
        this.secondaryTarget = onRationale;
        this.dataHolder = context;
        this.messageSink = onSettings;
    }

    /**
     * Builds a kind 3 collector for toasts, dismiss, reset, value, selection and update effects.
     */
    public EffectCollector(MessageSender messageSender, VoidCallback onDismiss, VoidCallback onReset, ValueCallback2 onValue, ValueCallback2 onSelect, ValueCallback2 onUpdate, LazyValue resources) {
        this.kind = (byte) 3;
        this.messageSink = messageSender;
        this.action = onDismiss;
        this.dataHolder = onReset;
        this.valueCallback = onValue;
        this.secondaryTarget = onSelect;
        this.tertiaryTarget = onUpdate;
        this.stateFlow = resources;
    }
}
