/*
 * Main-screen state store: builds a MainUiState from the session repository's current values and a
 * persisted create request, then folds each SubscriptionEvent into that state in reduce. Every
 * state write reads the current MainUiState and retries compareAndSet until no other writer has
 * changed it in between. A create flow runs in one lazily started job tracked by createJob and
 * pendingRequest, and the pending request is mirrored to preferences by saveRequest so
 * createInitialState can restore it the next time the store is constructed. Follow-up actions go
 * back through dispatchAsync, and upgrade accounts are sent on eventChannel.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

public final class MainViewModel extends BaseStateStore {
    public final SessionManager repository;
    public final AnalyticsTracker analytics;
    public final CrashlyticsHolder router;
    public final MultiRoleHolder permissionHelper;
    public final CameraLauncher cameraLauncher;
    public final AnalyticsLogger preferences;
    /**
     * The same flow object as repository.uiStateFlow, exposed directly rather than copied.
     */
    public final StateFlow userState;

    /**
     * Used only by the auto-prompt branch: primary holds the last prompt account seen and
     * secondary the set of prompt kinds already recorded for that account.
     */
    public final TypedHolder2 permissionCache;
    /**
     * Job of the create flow in progress; while it is active, further create clicks are ignored.
     */
    public Job createJob;
    /**
     * Request handed to the most recently launched create job.
     */
    public MainCreateRequest pendingRequest;
    /**
     * Receives the accounts sent by the UpgradeClicked branch; with DROP_OLDEST a send does not
     * suspend on a full buffer, the oldest queued value is discarded instead.
     */
    public final ScopeHolder eventChannel;

    public static final int INITIAL_STATE = 0;

    public MainViewModel(
            SessionManager repository,
            AnalyticsTracker analytics,
            CrashlyticsHolder router,
            MultiRoleHolder permissionHelper,
            CameraLauncher cameraLauncher,
            AnalyticsLogger preferences,
            ThemeStorage themeStorage,
            UserIdTracker userIdTracker,
            PendingActions pending
    ) {
        // The initial state has to exist before super runs, so it comes from a static helper
        // reading the repository's current values and the stored request.
        super(createInitialState(repository, preferences), "feature.main");
        this.repository = repository;
        this.analytics = analytics;
        this.router = router;
        this.permissionHelper = permissionHelper;
        this.cameraLauncher = cameraLauncher;
        this.preferences = preferences;
        this.userState = repository.uiStateFlow;
        this.permissionCache = new TypedHolder2((byte) 16);
        this.eventChannel = CameraLog.createChannel(0, 1, BufferOverflow.DROP_OLDEST, 1);
        // Two coroutines start in this store's scope at once; the first one receives themeStorage,
        // userIdTracker and pending, which are not kept in fields.
        AppUtils2.launchWithStart(
                FailureBase.scopeOf(this),
                null,
                null,
                new SuspendTask(this, themeStorage, userIdTracker, pending, null, (byte) 19),
                3
        );
        AppUtils2.launchWithStart(
                FailureBase.scopeOf(this),
                null,
                null,
                new InitLoop(this, null, (byte) 22),
                3
        );
    }

    /**
     * Reads every repository flow synchronously with getValue, so the first state reflects
     * whatever the flows hold at construction time; subscribed is false when there is no session
     * config.
     */
    private static MainUiState createInitialState(SessionManager repository, AnalyticsLogger preferences) {
        StateFlow uiStateFlow = repository.uiStateFlow;
        // These casts assume the flows hold non-null Booleans and a Number; a null value there
        // would throw on unboxing.
        boolean firstFlag = (Boolean) repository.firstFlagFlow.delegate.getValue();
        boolean secondFlag = (Boolean) repository.secondFlagFlow.delegate.getValue();
        Config2 config = (Config2) repository.sessionFlow.delegate.getValue();
        boolean subscribed = config != null && config.subscribed;
        boolean thirdFlag = (Boolean) repository.thirdFlagFlow.delegate.getValue();
        long number = ((Number) repository.numberFlow.delegate.getValue()).longValue();

        // A pending create request is persisted as
        // [id, type, userId, guest, permissionGranted, optional requiresRegistration].
        List stored = (List) preferences.get("main_create_permission_request");
        MainCreateRequest restored = null;
        if (stored != null) {
            int size = stored.size();
            // Accepts only 5 or 6 stored entries with a non-blank id; any other shape leaves
            // restored null, so a malformed list simply yields no pending request.
            if (5 <= size && size < 7 && !Strings.isBlank((CharSequence) stored.get(0))) {
                String id = (String) stored.get(0);
                CreateType createType = null;
                // Linear search of CreateType entries by name; a name that matches no entry stops
                // the restore.
                Iterator iterator = CreateType.ENTRIES.iterator();
                while (iterator.hasNext()) {
                    CreateType candidate = (CreateType) iterator.next();
                    if (Objects2.equal(candidate.name(), stored.get(1))) {
                        createType = candidate;
                        break;
                    }
                }
                if (createType != null) {
                    // Each remaining field must parse or the whole request is dropped: for example
                    // ["r1", a CreateType name, "42", "false", "true"] restores userId 42, guest
                    // false, permissionGranted true and, with no sixth entry, requiresRegistration
                    // false.
                    Long userId = NumberParsing.toLongOrNull((String) stored.get(2));
                    if (userId != null) {
                        Boolean guest = Strings.toBooleanStrictOrNull((String) stored.get(3));
                        if (guest != null) {
                            Boolean permissionGranted = Strings.toBooleanStrictOrNull((String) stored.get(4));
                            if (permissionGranted != null) {
                                String sixth = (String) ListLookup.getOrNull(5, stored);
                                Boolean parsed;
                                boolean requiresRegistration;
                                // The sixth entry is optional so five-entry lists still restore; a
                                // missing or unparsable value defaults to false rather than
                                // rejecting the request.
                                if (sixth != null && (parsed = Strings.toBooleanStrictOrNull(sixth)) != null) {
                                    requiresRegistration = parsed;
                                } else {
                                    requiresRegistration = false;
                                }
                                restored = new MainCreateRequest(id, createType, userId, guest, permissionGranted,
                                        requiresRegistration);
                            }
                        }
                    }
                }
            }
        }
        // A restored request is kept only if it still matches the current UI selection, so a
        // request saved for another selection is discarded.
        MainCreateRequest createRequest = restored != null
                && ComposeUiHelpersKt.matchesSelection(restored, (StateValue2) uiStateFlow.delegate.getValue())
                ? restored : null;
        // Only the flags, the number and the restored request come from outside; the other
        // arguments are passed as false or null.
        return new MainUiState(firstFlag, secondFlag, subscribed, false, thirdFlag, number, false, null, null, null,
                createRequest, false);
    }

    @Override
    public final String describe(Object event) {
        SubscriptionEvent evt = (SubscriptionEvent) event;
        if (evt instanceof CreateClickedEvent) {
            return "CreateClicked(type=" + ((CreateClickedEvent) evt).createType + ")";
        }
        if (evt instanceof CameraPermissionResult) {
            return StringHelpers.wrapBoolean("CameraPermissionResult(granted=", ")",
                    ((CameraPermissionResult) evt).granted);
        }
        if (evt instanceof NotificationPermissionResult) {
            return StringHelpers.wrapBoolean("NotificationPermissionResult(granted=", ")",
                    ((NotificationPermissionResult) evt).granted);
        }
        return evt.getClass().getSimpleName();
    }

    @Override
    public final void reduce(Object event) {
        SubscriptionEvent evt = (SubscriptionEvent) event;
        if (evt.equals(UpgradeClicked.INSTANCE)) {
            // With no account in the UI state there is nothing to upgrade, so the click is
            // dropped.
            SubscriptionPromptAccount cacheDuration =
                    AppUtil2.getCacheDuration((StateValue2) this.repository.uiStateFlow.delegate.getValue());
            if (cacheDuration == null) {
                return;
            }
            this.eventChannel.send(cacheDuration);
        } else if (evt.equals(ErrorDismissed.INSTANCE)) {
            MutableStateFlow errorState = this.repository.errorState;
            // Acts only while the flag is false; setting it to true first makes a repeated
            // ErrorDismissed a no-op until the flag is reset elsewhere.
            if (!(Boolean) errorState.getValue()) {
                errorState.updateState(null, Boolean.TRUE);
                // Cancels any earlier refresh before launching a new one, so at most one refresh
                // started here runs, and stores the new handle for the next cancel.
                Cancellable refreshJobHandle = this.repository.refreshJob;
                if (refreshJobHandle != null) {
                    refreshJobHandle.cancel(null);
                }
                this.repository.refreshJob = AppUtils2.launchWithStart(
                        this.repository.scope,
                        null,
                        null,
                        new CoroutineSlot(this.repository, null, (byte) 4),
                        3
                );
            }
        } else if (evt.equals(CustomNotificationDialogShown.INSTANCE)) {
            AnalyticsTracker analytics = this.analytics;
            // getClass() only forces a NullPointerException early if the tracker were null.
            analytics.getClass();
            analytics.trackEvent(new AnalyticsEvent(EmptyMap.INSTANCE, "CustomAllowNotificationDialog"));
        } else if (evt.equals(CloseCustomNotification.INSTANCE)) {
            AnalyticsTracker analytics = this.analytics;
            analytics.getClass();
            analytics.trackEvent(new ClickEvent("CloseCustomAllowNotificationClick", null, 6));
        } else if (evt.equals(AllowNotificationClicked.INSTANCE)) {
            AnalyticsTracker analytics = this.analytics;
            analytics.getClass();
            analytics.trackEvent(new ClickEvent("AllowNotificationClick", null, 6));
        } else if (evt instanceof NotificationPermissionResult) {
            if (((NotificationPermissionResult) evt).granted) {
                AnalyticsTracker analytics = this.analytics;
                analytics.getClass();
                analytics.trackEvent(new AnalyticsEvent(EmptyMap.INSTANCE, "SystemAllowNotificationPermission"));
            } else {
                AnalyticsTracker analytics = this.analytics;
                analytics.getClass();
                analytics.trackEvent(new AnalyticsEvent(EmptyMap.INSTANCE, "SystemNotAllowNotificationPermission"));
            }
        } else if (evt instanceof TrialPromptReady) {
            // Opens the prompt only when both the UI state's recorded trial user and the
            // repository's current trial user equal the event's user id; a null or different value
            // on either side drops the event.
            Long trialUserId = ((MainUiState) this.stateFlow.getValue()).subscriptionTrialPromptUserId;
            long userId = ((TrialPromptReady) evt).userId;
            if (trialUserId == null || trialUserId != userId) {
                return;
            }
            Long promptUserId = TrialPromptLookup.getTrialPromptUserId(
                    (StateValue2) this.repository.uiStateFlow.delegate.getValue());
            if (promptUserId == null || promptUserId != userId) {
                return;
            }
            // Re-enters the store through dispatchAsync instead of opening the subscription
            // directly.
            this.dispatchAsync(new OpenSubscription(
                    TrialPrompt.INSTANCE,
                    Long.valueOf(userId),
                    null,
                    4
            ));
        } else if (evt instanceof BlackFridayPromptReady) {
            // Same two-sided check as the trial branch, with the repository side read from
            // getCacheLength.
            Long blackFridayUserId = ((MainUiState) this.stateFlow.getValue()).subscriptionBlackFridayPromptUserId;
            long userId = ((BlackFridayPromptReady) evt).userId;
            if (blackFridayUserId == null || blackFridayUserId != userId) {
                return;
            }
            Long cacheLength = AppUtil2.getCacheLength((StateValue2) this.repository.uiStateFlow.delegate.getValue());
            if (cacheLength == null || cacheLength != userId) {
                return;
            }
            this.dispatchAsync(new OpenSubscription(
                    BlackFridayPrompt.INSTANCE,
                    null,
                    Long.valueOf(userId),
                    2
            ));
        } else if (evt instanceof SubscriptionAutoPromptRequest) {
            StateValue2 state = (StateValue2) this.repository.uiStateFlow.delegate.getValue();
            MainSubscriptionAutoPromptKey key = ((SubscriptionAutoPromptRequest) evt).key;

            TypedHolder2 permissionCache = this.permissionCache;
            permissionCache.getClass();

            // Set of prompt kinds already recorded for the cached account.
            LinkedHashSet secondary = (LinkedHashSet) permissionCache.secondary;
            AutoPromptKind entry = key.entry;
            SubscriptionPromptAccount cachedAccount = (SubscriptionPromptAccount) permissionCache.primary;

            SubscriptionPromptAccount newAccount = AppUtil2.getCacheDuration(state);
            // When the account changes, including to or from null, the cache adopts the new one
            // and forgets the prompt kinds recorded for the old one.
            if (!Objects2.equal(cachedAccount, newAccount)) {
                permissionCache.primary = newAccount;
                secondary.clear();
            }
            // Proceeds only when the request's (userId, guest) matches the cached account, the
            // kind is BlackFriday or Trial, and the kind is new: LinkedHashSet.add returns false
            // for a kind already present, so a second request for the same kind leaves the state
            // unchanged.
            if (Objects2.equal(
                    (SubscriptionPromptAccount) permissionCache.primary,
                    new SubscriptionPromptAccount(key.userId, key.guest))
                    && CollectionUtils.asList(new AutoPromptKind[]{BlackFridayPrompt.INSTANCE, TrialPrompt.INSTANCE})
                            .contains(entry)
                    && secondary.add(entry)) {
                Object value;
                MainUiState state2; PromptUserIds combined;
                MutableStateFlow stateFlow = this.stateFlow;
                // combineAll runs inside the retry loop, so it can be called more than once if
                // another writer changes the state; its result replaces both prompt user ids.
                do {
                    value = stateFlow.getValue();
                    state2 = (MainUiState) value;
                    Long trialUserId = state2.subscriptionTrialPromptUserId;
                    Long blackFridayUserId = state2.subscriptionBlackFridayPromptUserId;
                    PromptUserIds existingIds = new PromptUserIds(trialUserId, blackFridayUserId);
                    combined = permissionCache.combineAll(existingIds, state);
                } while (!stateFlow.compareAndSet(value,
                        MainUiState.copy(state2, false, false, false, false, false, 0L, false, null, combined.trialUserId, combined.blackFridayUserId, null, false, 3327)));
                return;
            }
        } else if (evt instanceof AutoPromptDismissed) {
            AutoPromptKind entry = ((AutoPromptDismissed) evt).entry;
            // Hands the dismissed kind to the camera launcher without changing state.
            this.cameraLauncher.show(entry);
        } else if (evt.equals(DismissVersionUpdate.INSTANCE)) {
            MutableStateFlow stateFlow = this.stateFlow;
            // A required update dialog cannot be dismissed: compareAndSet(state, state) then
            // succeeds without a change and returns; otherwise the copy replaces the state.
            while (true) {
                Object value = stateFlow.getValue();
                MainUiState state = (MainUiState) value;
                if (state.versionUpdateDialog != null && state.versionUpdateDialog.required) {
                    value = state;
                } else {
                    MainUiState newState = MainUiState.copy(state, false, false, false, false, false, 0L, false, null, null, null, null, false, 3967);
                    value = newState;
                }
                if (stateFlow.compareAndSet(state, value)) return;
            }
        } else if (evt.equals(ConfirmVersionUpdate.INSTANCE)) {
            VersionUpdateInfo update = ((MainUiState) this.stateFlow.getValue()).versionUpdateDialog;
            // Without a dialog there is nothing to confirm.
            if (update == null) {
                return;
            }
            MutableStateFlow stateFlow = this.stateFlow;
            Object value; MainUiState state; MainUiState newState;
            do {
                value = stateFlow.getValue();
                state = (MainUiState) value;
                // Passes the dialog back only when it is required, null otherwise;
                // ProfileRequested is dispatched only after this write succeeds.
                newState = MainUiState.copy(state, false, false, false, false, false, 0L, false,
                        update.required ? update : null, null, null, null, false, 3967);
            } while (!stateFlow.compareAndSet(state, newState));
            this.dispatchAsync(ProfileRequested.INSTANCE);
        } else if (evt instanceof CreateClickedEvent) {
            CreateType createType = ((CreateClickedEvent) evt).createType;
            // Only one create flow at a time: an active job or an existing createRequest turns
            // further clicks into no-ops.
            Job createJob = this.createJob;
            if (createJob != null && createJob.isActive()) return;
            if (((MainUiState) this.stateFlow.getValue()).createRequest != null) return;

            CaptureMode captureMode;
            // Ordinal 1 has no capture mode and so skips the analytics block below; ordinals 0 and
            // 2 log a click.
            switch (createType.ordinal()) {
                case 0:
                    captureMode = CaptureMode.TakePhotos;
                    break;
                case 1:
                    captureMode = null;
                    break;
                case 2:
                    captureMode = CaptureMode.ThreeDgs;
                    break;
                default:
                    Unreachable.fail();
                    return;
            }

            if (captureMode != null) {
                Config2 config = (Config2) this.repository.sessionFlow.delegate.getValue();
                String email = config != null ? config.email : null;
                // The email is trimmed; no session or no email gives an empty string.
                String userEmail = email != null ? Strings.trim(email).toString() : "";

                PlanTier planTier;
                // Without a config, with an expired one or with an unsubscribed one the user type
                // is Basic; otherwise plan ordinals map to tiers, with 3, 5 and 6 sharing Yearly
                // and 0 giving null, which is sent as a list holding null.
                if (config == null || config.isExpired() || !config.subscribed) {
                    planTier = PlanTier.Basic;
                } else {
                    switch (config.plan.ordinal()) {
                        case 0:
                            planTier = null;
                            break;
                        case 1:
                            planTier = PlanTier.Kol;
                            break;
                        case 2:
                            planTier = PlanTier.Monthly;
                            break;
                        case 3:
                        case 5:
                        case 6:
                            planTier = PlanTier.Yearly;
                            break;
                        case 4:
                            planTier = PlanTier.Redeem;
                            break;
                        default:
                            Unreachable.fail();
                            return;
                    }
                }

                AnalyticsTracker analytics = this.analytics;
                analytics.getClass();
                String eventName = captureMode.label;
                ApiParam emailParam = new ApiParam("email", new StringParam(userEmail));
                String planKey = planTier != null ? planTier.key : null;
                ApiParam planParam = new ApiParam("user_type", Lists.singletonList(planKey));
                LinkedHashMap params = Lists.mapOf(new ApiParam[]{emailParam, planParam});
                analytics.trackEvent(new ClickEvent(eventName, params, 2));
            }

            // Gating reads the config from the UI state only when it is a ReadyState, and any
            // other state counts as no session; this config can differ from the sessionFlow config
            // used for analytics above.
            StateValue2 uiState = (StateValue2) this.repository.uiStateFlow.delegate.getValue();
            ReadyState readyState = (uiState instanceof ReadyState) ? (ReadyState) uiState : null;
            Config2 config = readyState != null ? readyState.config : null;
            boolean hasSession = config != null;
            boolean isExpired = config != null && config.isExpired();
            boolean isSubscribed = config != null && config.subscribed;

            PlanRequest planRequest = null;
            // Ordinal 0 needs no plan; ordinals 1 and 2 each request a plan feature.
            switch (createType.ordinal()) {
                case 0:
                    planRequest = null;
                    break;
                case 1:
                    planRequest = new PlanRequest(PlanFeature.FeaturelessScan, PlanRequestSource.FeaturelessScan);
                    break;
                case 2:
                    planRequest = new PlanRequest(PlanFeature.ThreeDgs, PlanRequestSource.ThreeDgs);
                    break;
                default:
                    Unreachable.fail();
                    return;
            }

            Object decision = NoAction.INSTANCE;
            // With a planRequest and no subscription, a missing or expired session leads to guest
            // registration with a project payload and a live unsubscribed session leads to the
            // subscription screen; everything else, including every ordinal 0 click and any
            // subscribed config, stays NoAction and goes on to create. Example: ordinal 2, session
            // present, not expired, not subscribed gives PaidLaunch(ThreeDgs), then
            // OpenSubscription.
            if (planRequest != null && !isSubscribed) {
                if (!hasSession || isExpired) {
                    LinkPayload payload = null;
                    switch (createType.ordinal()) {
                        case 0:
                            payload = null;
                            break;
                        case 1:
                            payload = LinkPayload.CreateFeaturelessObjectProject;
                            break;
                        case 2:
                            payload = LinkPayload.CreateThreeDGSProject;
                            break;
                        default:
                            Unreachable.fail();
                            return;
                    }
                    if (payload == null) {
                        Preconditions.error("Required value was null.");
                        return;
                    }
                    decision = new PlanProjectLaunch(payload);
                } else {
                    decision = new PaidLaunch(planRequest);
                }
            }

            if (decision instanceof PlanProjectLaunch) {
                // Both redirect outcomes return before any create job is launched.
                this.dispatchAsync(new RequestGuestRegistration(((PlanProjectLaunch) decision).payload));
                return;
            }
            if (decision instanceof PaidLaunch) {
                this.dispatchAsync(new OpenSubscription(((PaidLaunch) decision).request, null, null, 6));
                return;
            }
            if (!decision.equals(NoAction.INSTANCE)) {
                Unreachable.fail();
                return;
            }
            // NoAction without a config does nothing at all.
            if (config != null) {
                // A random UUID identifies this request so later CameraPermissionResult and
                // CreateRequestConsumed events can be matched to it.
                String requestId = UUID.randomUUID().toString();
                MainCreateRequest createRequest = new MainCreateRequest(requestId, createType, config.userId, config.isExpired(), false, false);
                // Started LAZY so that createJob, pendingRequest, the state update and the
                // completion handler are all in place before the job body can run; job.start()
                // then begins it.
                Job job = AppUtils2.launchWithStart(
                        FailureBase.scopeOf(this),
                        null,
                        CoroutineStart.LAZY,
                        new SuspendTaskRunner(this, config, createRequest, null, (byte) 12),
                        1
                );
                this.createJob = job;
                this.pendingRequest = createRequest;

                MutableStateFlow stateFlow = this.stateFlow;
                Object value; MainUiState state; MainUiState newState;
                do {
                    value = stateFlow.getValue();
                    state = (MainUiState) value;
                    newState = MainUiState.copy(state, false, false, false, false, false, 0L, config.isExpired(), null, null, null, null, false, 4031);
                } while (!stateFlow.compareAndSet(state, newState));

                job.invokeOnCompletion(new MultiStateLambda(this, job, (byte) 27));
                job.start();
            }
        } else if (evt instanceof CameraPermissionResult) {
            // Ignores the result when no request is pending or when the result's id belongs to a
            // different request.
            MainCreateRequest pending = ((MainUiState) this.stateFlow.getValue()).createRequest;
            if (pending == null) return;
            String id = pending.id;
            CameraPermissionResult permissionResult = (CameraPermissionResult) evt;
            boolean isGranted = permissionResult.granted;
            String requestId = permissionResult.requestId;
            if (!Objects2.equal(id, requestId)) return;

            StateValue2 uiState = (StateValue2) this.repository.uiStateFlow.delegate.getValue();
            // If the selection changed since the request was made, the request is dropped from
            // both preferences and state.
            if (!ComposeUiHelpersKt.matchesSelection(pending, uiState)) {
                this.saveRequest(null);
                return;
            }

            // The ids are already equal here, so the outer test always takes its first branch: a
            // grant keeps MainCreateRequest.copy(pending, 47) and a denial clears the request.
            MainCreateRequest toSave = Objects2.equal(id, requestId)
                    ? (isGranted ? MainCreateRequest.copy(pending, 47)
                    : null)
                    : pending;
            // saveRequest persists and publishes toSave; the loop after it makes a second state
            // write carrying !isGranted.
            this.saveRequest(toSave);

            MutableStateFlow stateFlow = this.stateFlow;
            Object value; MainUiState state; MainUiState newState;
            do {
                value = stateFlow.getValue();
                state = (MainUiState) value;
                newState = MainUiState.copy(state, false, false, false, false, false, 0L, false, null, null, null, null, !isGranted, 2047);
            } while (!stateFlow.compareAndSet(state, newState));
        } else if (evt instanceof CreateRequestConsumed) {
            MainCreateRequest pending = ((MainUiState) this.stateFlow.getValue()).createRequest;
            String pendingId = pending != null ? pending.id : null;
            String resultId = ((CreateRequestConsumed) evt).requestId;
            // A consumed id that does not match the pending request is stale and ignored, so a
            // late result cannot clear a newer request.
            if (!Objects2.equal(pendingId, resultId)) return;
            this.saveRequest(null);
        } else if (evt.equals(RequestNotificationAgain.INSTANCE)) {
            // RequestNotificationAgain and ResetClicked write the same state copy; only
            // ResetClicked then dispatches ProfileOpened.
            MutableStateFlow stateFlow = this.stateFlow;
            Object value; MainUiState state; MainUiState newState;
            do {
                value = stateFlow.getValue();
                state = (MainUiState) value;
                newState = MainUiState.copy(state, false, false, false, false, false, 0L, false, null, null, null, null, false, 2047);
            } while (!stateFlow.compareAndSet(state, newState));
        } else if (evt.equals(ResetClicked.INSTANCE)) {
            MutableStateFlow stateFlow = this.stateFlow;
            Object value; MainUiState state; MainUiState newState;
            do {
                value = stateFlow.getValue();
                state = (MainUiState) value;
                newState = MainUiState.copy(state, false, false, false, false, false, 0L, false, null, null, null, null, false, 2047);
            } while (!stateFlow.compareAndSet(state, newState));
            this.dispatchAsync(ProfileOpened.INSTANCE);
        } else {
            Unreachable.fail();
        }
    }

    /**
     * Stores request as six strings in the order createInitialState reads them, or null under the
     * same key when request is null, then passes request into the MainUiState copy. Example:
     * userId 42 and guest false are stored as "42" and "false" in the third and fourth entries.
     */
    public final void saveRequest(MainCreateRequest request) {
        AnalyticsLogger preferences = this.preferences;
        preferences.getClass();
        List items = request != null
                ? Lists.listOf(new String[]{
                        request.id,
                        request.createType.name(),
                        String.valueOf(request.userId),
                        String.valueOf(request.guest),
                        String.valueOf(request.permissionGranted),
                        String.valueOf(request.requiresRegistration)
        })
                : null;
        preferences.put(items, "main_create_permission_request");

        MutableStateFlow stateFlow = this.stateFlow;
        Object value; MainUiState state; MainUiState newState;
        // Retries until no other writer changed the state between the read and compareAndSet, so
        // concurrent updates are not lost.
        do {
            value = stateFlow.getValue();
            state = (MainUiState) value;
            newState = MainUiState.copy(state, false, false, false, false, false, 0L, false, null, null, null, request, false, 3071);
        } while (!stateFlow.compareAndSet(state, newState));
    }
}
