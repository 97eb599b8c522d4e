/*
 * Runs the model preview page as a state store. The constructor gives one shared host to five
 * helper controllers and starts collecting the device session. reduce offers each ModelPageEvent
 * to the scan and 3DGS edit controllers first. If both decline, reduce walks a fixed chain of
 * checks; each branch reads the current ModelWebUiState, then posts an update or effect through a
 * controller's host or starts a cancellable job stored on that controller. handleWebMessage turns
 * 3DGS web-view messages into edit-state updates, and resetAllJobs clears every controller's jobs
 * and per-model state before another model is shown.
 */
package unnamed;

import android.os.SystemClock;

import com.jalsalix.app.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Each controller field is final and built once in the constructor. Every controller receives the
 * same TaggedHolder wrapping this store, and reduce reaches state, effects and jobs through that
 * host or through fields on the controllers.
 */
public final class ModelPreviewViewModel extends BaseStateStore {
    public static final int DEFAULT_FLAG;
    public final AnalyticsTracker analytics;
    /**
     * Rating helper of type JobLauncher. reduce sends it the rating dialog, tutorial and
     * rating-track events. The export controller also holds it so it can request a rating after an
     * emailed export is dismissed. resetAllJobs cancels its scoreJob and submitJob.
     */
    public final JobLauncher ratingController;
    /**
     * Properties controller. It owns the share sync, rating, rename and delete flows, and its five
     * job fields plus the dirty flag are the first things resetAllJobs cancels and clears when the
     * page switches to another model.
     */
    public final PageSyncController propertiesController;
    /**
     * Export controller. It keeps four job handles (scope, collecting, flowJob, cancelJob) and the
     * monitoring flag that the dialog-dismiss branch checks before it asks for a rating. Its di,
     * host and analytics fields are cast at each use in reduce.
     */
    public final CameraPresenceSource exportController;
    /**
     * Scan edit presenter. handleIntent gets the first chance at every event in reduce. It
     * receives web messages whenever the state category is Scans, and resetAllJobs rebuilds its
     * editor, measurement and preview-model state.
     */
    public final ModelEditPresenter previewController;
    /**
     * 3DGS client. dispatchEdit gets the second chance at events that the scan presenter declines.
     * handleWebMessage feeds its channel, shape state and view state when the category is
     * ThreeDgs.
     */
    public final RealtimeConfigClient threeDgsController;
    /**
     * Pairs the shared host as primary with a PendingEventSink as secondary. reduce casts primary
     * back to TaggedHolder to post confirm and close updates, and uses secondary to re-dispatch
     * follow-up events such as SaveEditsEvent.
     */
    public final MultiRoleHolder effectDispatcher;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Builds the controllers in dependency order. The rating controller comes first because the
     * properties callback and the export controller both refer to it. The properties controller
     * comes next because the export controller captures its loadProperties. Last comes the
     * collection of the session flow in this store's scope.
     */
    public ModelPreviewViewModel(KeyHandle di, AppConfig appConfig, MeasureUnitRepository measureUnitRepository,
                                 AuthSessionWrapper authSessionWrapper, AnalyticsTracker analyticsTracker) {
        // Calling getClass on each of the four arguments throws NullPointerException at once for a
        // null dependency, so a missing dependency fails here and not inside a controller later.
        // di gets no such check and is first dereferenced at the session read below.
        appConfig.getClass();
        measureUnitRepository.getClass();
        authSessionWrapper.getClass();
        analyticsTracker.getClass();
        // The initial state is an empty ModelWebUiState with no key, title or category. The
        // "feature.model" string passed along is the same tag the AppLog calls in this class write
        // under.
        super(new ModelWebUiState(null, null, null, null, 0L, null, null, null, false, -1), "feature.model");
        this.analytics = analyticsTracker;
        // This single TaggedHolder wrapping this store is passed to every controller. That shared
        // host is how reduce can call getCurrentValue and handleUpdate on any controller's host
        // and reach the owner through host.owner.
        TaggedHolder host = new TaggedHolder(this, (byte) 7);
        ratingController = new JobLauncher(host, di, appConfig, analyticsTracker);
        // Callback into ratingController.onScoreUpdated, named by method name and JVM descriptor.
        // It is handed to the properties controller, so score changes seen while loading
        // properties reach the rating controller without a direct field link.
        UnaryConfigKeyRef onScoreUpdated = new UnaryConfigKeyRef(1, ratingController, JobLauncher.class, "onScoreUpdated",
                "onScoreUpdated(Lcom/altetra/core/model/model/ModelUserScore;)V", 0, (byte) 19);
        UnaryConfigKeyRef onPropertiesLoaded = new UnaryConfigKeyRef(1, this, ModelPreviewViewModel.class,
                "onPropertiesLoaded", "onPropertiesLoaded(Ljava/lang/Integer;)V", 0, (byte) 20);
        ConfigKeyRef onPropertiesLoadFailed = new ConfigKeyRef(0, this, ModelPreviewViewModel.class,
                "onPropertiesLoadFailed", "onPropertiesLoadFailed()V", 0, (byte) 7);
        // The properties controller receives the score callback plus success and failure callbacks
        // that point back at this store's onPropertiesLoaded and onPropertiesLoadFailed methods.
        propertiesController = new PageSyncController(host, di, analyticsTracker, onScoreUpdated, onPropertiesLoaded,
                onPropertiesLoadFailed);
        // The export controller captures ratingController and a callback to
        // propertiesController.loadProperties. reduce invokes that callback when a VIP tries a
        // paid export with no format chosen and no positive balance, so the balance is refreshed
        // first.
        exportController = new CameraPresenceSource(host, di, analyticsTracker, ratingController,
                new ConfigKeyRef(0, propertiesController, PageSyncController.class, "loadProperties", "loadProperties()V",
                        0, (byte) 5));
        // Both edit controllers get a callback to this store's showPreviewTopModelActions. The two
        // refs differ only in their final byte. handleWebMessage invokes the 3DGS copy through
        // client.showActions when the web model reports ready.
        ConfigKeyRef showScanActions = new ConfigKeyRef(0, this, ModelPreviewViewModel.class,
                "showPreviewTopModelActions", "showPreviewTopModelActions()V", 0, (byte) 6);
        previewController = new ModelEditPresenter(host, di, measureUnitRepository, analyticsTracker, showScanActions);
        ConfigKeyRef showThreeDgsActions = new ConfigKeyRef(0, this, ModelPreviewViewModel.class,
                "showPreviewTopModelActions", "showPreviewTopModelActions()V", 0, (byte) 8);
        threeDgsController = new RealtimeConfigClient(host, di, authSessionWrapper, analyticsTracker,
                showThreeDgsActions);
        // The sink wraps this store. reduce later uses it as effectDispatcher.secondary to push
        // SaveEditsEvent and the apply events chosen after a discard back through event handling.
        PendingEventSink pendingEvents = new PendingEventSink(this, (byte) 1);
        effectDispatcher = new MultiRoleHolder(host, pendingEvents, (byte) 18);
        // Reads the session StateFlowRef from the device info inside di. The export branches also
        // read session state through this same path when they decide on restricted sessions.
        StateFlowRef sessionRef = ((DeviceInfo) di.deviceInfo).session;
        // The session flow goes through SharedHelpers.distinct and is then collected by a
        // UserActionHandler inside this store's scope, so the collection is tied to that scope and
        // is not stored in any job field that resetAllJobs cancels.
        StateFlowHolder sessionFlow = SharedHelpers.distinct(new SessionFlowAction(sessionRef, (byte) 6));
        UserActionHandler sessionHandler = new UserActionHandler(this, null, (byte) 28);
        FlowLaunchers.launchIn(new ReducerCollector(sessionFlow, sessionHandler, (byte) 2), ScopeFactory.scopeOf(this));
    }

    @Override
    public final void reduce(Object event) {
        ModelPageEvent pageEvent = (ModelPageEvent) event;
        // Throws NullPointerException on a null event before either controller sees it.
        pageEvent.getClass();
        ModelEditPresenter preview = this.previewController;
        if (!preview.handleIntent(pageEvent) && !this.threeDgsController.dispatchEdit(pageEvent)) {
            boolean isOpen = pageEvent instanceof OpenModelEvent;
            ModelCategory threeDgs = ModelCategory.ThreeDgs;
            ModelCategory scans = ModelCategory.Scans;
            StateHolder uiState = this.state;
            PageSyncController properties = this.propertiesController;
            if (isOpen) {
                OpenModelEvent open = (OpenModelEvent) pageEvent;
                // The raw category string maps to an enum: "scans" gives Scans, "3dgs" gives
                // ThreeDgs, and anything else gives null. A null category later means the model is
                // unsupported unless the source is Banner.
                String categoryName = open.category;
                String modelUrl = open.url;
                String modelId = open.modelId;
                ModelSource source = open.source;
                UpsellRoute defaultRoute = ExportUpsell.DEFAULT_ROUTE;
                categoryName.getClass();
                ModelCategory category;
                if (categoryName.equals("scans")) {
                    category = scans;
                } else if (categoryName.equals("3dgs")) {
                    category = threeDgs;
                } else {
                    category = null;
                }
                // banner previews may open without a model id or a known category
                boolean needsModelId = source != ModelSource.Banner;
                // A blank URL fails for every source. For any source other than Banner, a blank
                // model id or a null category also fails. Example: source User, URL set, category
                // "mesh" gives a null category, so the page fails with category=unsupported in the
                // log. The same event with source Banner passes.
                if (StringUtils.isBlank(modelUrl)
                        || needsModelId && (StringUtils.isBlank(modelId) || category == null)) {
                    Object categoryText = category == null ? "unsupported" : category;
                    boolean hasUrl = !StringUtils.isBlank(modelUrl);
                    boolean hasModelId = !StringUtils.isBlank(modelId);
                    AppLog.write(6, "feature.model",
                            "preview initialize failed:source=" + source + ",category=" + categoryText + ",hasUrl="
                            + hasUrl + ",hasModelId=" + hasModelId);
                    // Jobs are cleared before the error state is written, so no job started for
                    // the previous model keeps running against the replaced state.
                    resetAllJobs();
                    Object expected;
                    String title;
                    // Re-reads the state and retries until compareAndSet accepts a fresh
                    // ModelWebUiState whose only value taken from the event is its title. A write
                    // that lands between the read and the compare makes the loop run again.
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        ((ModelWebUiState) value).getClass();
                        title = open.title;
                    } while (!uiState.compareAndSet(expected,
                            new ModelWebUiState(null, null, null, title, 0L, null, null, null, false, -1073741841)));
                    return;
                }
                // The key joins id, category, URL and source. Comparing it with the current key
                // decides whether this open starts a new model or repeats the one already shown.
                ModelKey key = new ModelKey(modelId, category, modelUrl, source);
                // Only a different key or an existing errorState leads to re-initialization.
                // Reopening the same model with no error skips this whole block, so state, jobs
                // and analytics stay as they are.
                if (!((ModelWebUiState) uiState.getValue()).modelKey().equals(key)
                        || ((ModelWebUiState) uiState.getValue()).errorState != null) {
                    resetAllJobs();
                    Object categoryText = category == null ? "none" : category;
                    ModelType modelType = open.modelType;
                    AppLog.write(4, "feature.model",
                            "preview initialized:source=" + source + ",category=" + categoryText + ",modelType="
                            + modelType);
                    // The opened model and its resolved category are written through a
                    // PairStateUpdate before analytics or the share sync read the host. The checks
                    // below therefore see the new model's values.
                    updateState(new PairStateUpdate(open, category, (byte) 23));
                    ModelSource official = ModelSource.Official;
                    AnalyticsTracker tracker = this.analytics;
                    // Page-view tracking depends on the source. Official logs one page name. User
                    // logs a scans page or a 3DGS page according to the category. Banner sources,
                    // and User sources with no category, log nothing.
                    if (source == official) {
                        tracker.getClass();
                        PageViews.track(tracker, "OfficialModelPage", modelId);
                    } else {
                        ModelSource user = ModelSource.User;
                        if (source == user && category == scans) {
                            tracker.getClass();
                            PageViews.track(tracker, "SelfModelPage", modelId);
                        } else if (source == user && category == threeDgs) {
                            tracker.getClass();
                            PageViews.track(tracker, "ThreeDGSPreviewPage", modelId);
                        }
                    }
                    TaggedHolder propertiesHost = properties.host;
                    // When sharing is allowed but no shareLink is cached, a background sync starts
                    // with startSync(false). This lets a later ShareClickEvent find the link
                    // without waiting, when the sync has finished by then.
                    if (propertiesHost.getCurrentValue().canShare() && propertiesHost.getCurrentValue().shareLink == null) {
                        properties.startSync(false);
                    }
                    // Only User-owned models also reload properties here. Other sources stop after
                    // the share check.
                    if (source == ModelSource.User) {
                        properties.reload();
                        return;
                    }
                }
            } else if (pageEvent.equals(EnterEditEvent.INSTANCE)) {
                // Entering edit mode needs a ready state, a ready web view and edit mode currently
                // off. An event that fails any of these three checks is ignored.
                if (((ModelWebUiState) uiState.getValue()).isReady() && ((ModelWebUiState) uiState.getValue()).webReady
                        && !((ModelWebUiState) uiState.getValue()).editMode) {
                    applyStateFlag(true);
                    return;
                }
            } else {
                boolean isExit = pageEvent.equals(ExitEditEvent.INSTANCE);
                MultiRoleHolder dispatcher = this.effectDispatcher;
                if (isExit) {
                    // ExitEditEvent has two roles. While edit mode is on, it only turns edit mode
                    // off. When edit mode is off, it is treated as a request to leave the page.
                    if (((ModelWebUiState) uiState.getValue()).editMode) {
                        applyStateFlag(false);
                        return;
                    }
                    TaggedHolder dispatchHost = (TaggedHolder) dispatcher.primary;
                    ModelWebUiState current = dispatchHost.getCurrentValue();
                    // An open confirmation blocks the leave request completely. Without one, an
                    // unsaved edit target opens a confirmation for that target. Failing that,
                    // pending edits are saved through SaveEditsEvent. CloseEffect is sent only
                    // when none of these apply.
                    if (current.confirmTarget == null) {
                        EditTarget target = current.unsavedTarget();
                        if (target != null) {
                            dispatchHost.handleUpdate(new ValueStateUpdate(target, (byte) 23));
                            return;
                        }
                        if (current.hasEdits) {
                            ((PendingEventSink) dispatcher.secondary).invoke(SaveEditsEvent.INSTANCE);
                            return;
                        }
                        ((ModelPreviewViewModel) dispatchHost.owner).sendEffect(CloseEffect.INSTANCE);
                        return;
                    }
                } else {
                    // EditRequestedEvent applies the same byte-15 update on the shared host that
                    // the discard branch below applies before its follow-up.
                    if (pageEvent.equals(EditRequestedEvent.INSTANCE)) {
                        ((TaggedHolder) dispatcher.primary).handleUpdate(new SimpleStateUpdate((byte) 15));
                        return;
                    }
                    if (pageEvent.equals(DiscardEvent.INSTANCE)) {
                        TaggedHolder dispatchHost = (TaggedHolder) dispatcher.primary;
                        EditTarget target = dispatchHost.getCurrentValue().confirmTarget;
                        if (target != null) {
                            // The comparison is made before the byte-15 update, because that
                            // update may change the state that unsavedTarget reads.
                            boolean matchesUnsaved = target == dispatchHost.getCurrentValue().unsavedTarget();
                            ((TaggedHolder) dispatcher.primary).handleUpdate(new SimpleStateUpdate((byte) 15));
                            if (matchesUnsaved) {
                                PendingEventSink sink = (PendingEventSink) dispatcher.secondary;
                                // The confirmed target's ordinal picks the follow-up event sent
                                // through the sink: 0 gives crop, 1 measure, 2 scale and 3 align.
                                // Any other ordinal reaches Unreachable.fail.
                                int ordinal = target.ordinal();
                                Object followUp;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                Unreachable.fail();
                                                return;
                                            }
                                            followUp = ApplyAlignEvent.INSTANCE;
                                        } else {
                                            followUp = ApplyScaleEvent.INSTANCE;
                                        }
                                    } else {
                                        followUp = ApplyMeasureEvent.INSTANCE;
                                    }
                                } else {
                                    followUp = ApplyCropEvent.INSTANCE;
                                }
                                sink.invoke(followUp);
                                return;
                            }
                        }
                    } else if (pageEvent.equals(ShareClickEvent.INSTANCE)) {
                        // Sharing needs canShare on both the store state and the properties host.
                        // A cached shareLink is shown at once. Without one, dirty is set. If a
                        // load job is active, only the byte-2 update is posted; otherwise
                        // startSync(true) starts a new sync.
                        if (((ModelWebUiState) uiState.getValue()).canShare()) {
                            TaggedHolder propertiesHost = properties.host;
                            ModelWebUiState current = propertiesHost.getCurrentValue();
                            if (current.canShare()) {
                                String link = current.shareLink;
                                if (link != null) {
                                    propertiesHost.handleUpdate(new TextStateUpdate(link, (byte) 16));
                                    return;
                                }
                                properties.dirty = true;
                                Cancellable loadJob = properties.loadJob;
                                if (loadJob != null && loadJob.isActive()) {
                                    propertiesHost.handleUpdate(new SimpleStateUpdate((byte) 2));
                                    return;
                                }
                                properties.startSync(true);
                                return;
                            }
                        }
                    } else {
                        if (pageEvent.equals(ShareDismissEvent.INSTANCE)) {
                            properties.host.handleUpdate(new SimpleStateUpdate((byte) 4));
                            return;
                        }
                        if (pageEvent instanceof SharePlatformEvent) {
                            SharePlatform platform = ((SharePlatformEvent) pageEvent).platform;
                            properties.getClass();
                            TaggedHolder propertiesHost = properties.host;
                            // Sharing to a platform does nothing until a share poster exists in
                            // the properties host state.
                            SharePoster poster = propertiesHost.getCurrentValue().sharePoster;
                            if (poster != null) {
                                AnalyticsTracker tracker = properties.analytics;
                                String modelId = propertiesHost.getCurrentValue().modelId;
                                // Platform ordinals 0 to 4 map to five ShareChannel constants, and
                                // each constant's value string becomes the share_platform
                                // parameter. Any other ordinal reaches Unreachable.fail before
                                // anything is tracked.
                                int ordinal = platform.ordinal();
                                ShareChannel channel;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                if (ordinal != 4) {
                                                    Unreachable.fail();
                                                    return;
                                                }
                                                channel = ShareChannel.Copy;
                                            } else {
                                                channel = ShareChannel.Whatsapp;
                                            }
                                        } else {
                                            channel = ShareChannel.Instagram;
                                        }
                                    } else {
                                        channel = ShareChannel.Twitter;
                                    }
                                } else {
                                    channel = ShareChannel.Facebook;
                                }
                                tracker.getClass();
                                // getClass on modelId throws NullPointerException for a null id
                                // before the analytics event is built.
                                modelId.getClass();
                                String channelName = channel.value;
                                // The UserShare event carries five parameters in a fixed order.
                                // The model id goes under the key "serialize", and the last
                                // parameter has a null value.
                                EventParam[] params = new EventParam[5];
                                StringValue typeValue = new StringValue("ModelPoster");
                                params[0] = new EventParam("type", typeValue);
                                StringValue idValue = new StringValue(modelId);
                                params[1] = new EventParam("serialize", idValue);
                                StringValue modeValue = new StringValue("link");
                                params[2] = new EventParam("share_mode", modeValue);
                                StringValue platformValue = new StringValue(channelName);
                                params[3] = new EventParam("share_platform", platformValue);
                                params[4] = new EventParam("other_platform_name", null);
                                LinkedHashMap eventParams = CollectionHelpers.mapOf(params);
                                tracker.track(new ShareAnalyticsEvent(eventParams, "UserShare"));
                                String posterUrl = poster.url;
                                String modelName = propertiesHost.getCurrentValue().modelName;
                                // The effect gives the UI the platform, the poster URL and the
                                // current model name, and it is sent only after tracking.
                                ShareResultEffect shareResult = new ShareResultEffect(platform, posterUrl, modelName);
                                ((ModelPreviewViewModel) propertiesHost.owner).sendEffect(shareResult);
                                return;
                            }
                        } else {
                            boolean isExportClick = pageEvent.equals(ExportClickEvent.INSTANCE);
                            CameraPresenceSource export = this.exportController;
                            if (isExportClick) {
                                // Export needs canExport on both the store and the export host. It
                                // also needs no active job in export.scope, so a second click
                                // during a running export is ignored.
                                if (((ModelWebUiState) uiState.getValue()).canExport()) {
                                    KeyHandle exportDi = (KeyHandle) export.di;
                                    DeviceInfo device = (DeviceInfo) exportDi.deviceInfo;
                                    TaggedHolder exportHost = (TaggedHolder) export.host;
                                    BaseStateStore owner = (ModelPreviewViewModel) exportHost.owner;
                                    if (exportHost.getCurrentValue().canExport()) {
                                        Cancellable running = (LaunchedJob) export.scope;
                                        if (running == null || !running.isActive()) {
                                            ModelSource source = exportHost.getCurrentValue().source;
                                            ModelCategory category = exportHost.getCurrentValue().category;
                                            ModelType modelType = exportHost.getCurrentValue().modelType;
                                            source.getClass();
                                            modelType.getClass();
                                            // kind only labels the ExportClick analytics event.
                                            // Banner gives none and Official gives OfficialModel.
                                            // Other sources give ThreeDGS for ThreeDgs, none for a
                                            // null category, and for Scans a kind chosen by
                                            // modelType ordinal, where ordinals 0 and 2 give none.
                                            // Ordinals outside the switch end handling through
                                            // Unreachable.fail.
                                            ModelEventKind kind;
                                            if (source != ModelSource.Banner) {
                                                ModelSource official = ModelSource.Official;
                                                ModelEventKind officialKind = ModelEventKind.OfficialModel;
                                                if (source != official) {
                                                    kind = ModelEventKind.ThreeDGS;
                                                    if (category != threeDgs) {
                                                        if (category != scans) {
                                                            kind = null;
                                                        } else {
                                                            switch (modelType.ordinal()) {
                                                                case 0:
                                                                case 2:
                                                                    kind = null;
                                                                    break;
                                                                case 1:
                                                                    kind = ModelEventKind.PhotoScan;
                                                                    break;
                                                                case 3:
                                                                    break;
                                                                case 4:
                                                                    kind = officialKind;
                                                                    break;
                                                                case 5:
                                                                    kind = ModelEventKind.SceneScan;
                                                                    break;
                                                                case 6:
                                                                    kind = ModelEventKind.RoomScan;
                                                                    break;
                                                                case 7:
                                                                    kind = ModelEventKind.ObjectCapture;
                                                                    break;
                                                                case 8:
                                                                    kind = ModelEventKind.ObjectCaptureCloud;
                                                                    break;
                                                                case 9:
                                                                    kind = ModelEventKind.ThreeDGSToMesh;
                                                                    break;
                                                                default:
                                                                    Unreachable.fail();
                                                                    return;
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    kind = officialKind;
                                                }
                                            } else {
                                                kind = null;
                                            }
                                            if (kind != null) {
                                                AnalyticsTracker tracker = (AnalyticsTracker) export.analytics;
                                                // user_type reads as VIP when exportDi.isVip() is
                                                // true, and as Normal otherwise. A null kind skips
                                                // the event entirely.
                                                UserType userType = exportDi.isVip() ? UserType.VIP : UserType.Normal;
                                                tracker.getClass();
                                                String kindName = kind.value;
                                                EventParam[] params = new EventParam[1];
                                                String userTypeName = userType.value;
                                                StringValue userTypeValue = new StringValue(userTypeName);
                                                params[0] = new EventParam("user_type", userTypeValue);
                                                LinkedHashMap eventParams = CollectionHelpers.mapOf(params);
                                                tracker.track(new AnalyticsEvent("ExportClick", kindName, eventParams));
                                            }
                                            // firstExport is captured before the task starts. It
                                            // is true when no export sheet state exists yet.
                                            boolean firstExport = exportHost.getCurrentValue().exportState == null;
                                            SessionState session = (SessionState) device.session.state.getValue();
                                            // With a restricted session, a User model opens the
                                            // external export link and no task starts. Official
                                            // and Banner models skip this check.
                                            if (session != null && session.isRestricted()
                                                    && exportHost.getCurrentValue().source == ModelSource.User) {
                                                ExternalLink link = ExternalLink.ExportModel;
                                                owner.sendEffect(new OpenExternalLinkEffect(link));
                                                return;
                                            }
                                            ModelCategory exportCategory = exportHost.getCurrentValue().category;
                                            if (exportCategory != null) {
                                                // userScans is true for any non-Official source with
                                                // the Scans category. vipScans also needs VIP.
                                                // Example: a User scan with VIP gives true and true.
                                                // A User scan without VIP gives true and false. An
                                                // Official scan gives false and false.
                                                boolean userScans;
                                                if (exportHost.getCurrentValue().source != ModelSource.Official
                                                        && exportCategory == scans) {
                                                    userScans = true;
                                                } else {
                                                    userScans = false;
                                                }
                                                boolean vipScans = userScans && exportDi.isVip();
                                                ModelKey key = exportHost.getCurrentValue().modelKey();
                                                SessionState latestSession = (SessionState) device.session.state.getValue();
                                                // The handle goes into export.scope, which is both
                                                // the guard checked at the top of this branch and a
                                                // job that resetAllJobs cancels.
                                                export.scope = JobHelpers.launch(ScopeFactory.scopeOf(owner), null, null,
                                                        new ExportTask(export, latestSession, key, firstExport, vipScans,
                                                                exportCategory, userScans, null), 3);
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else if (pageEvent.equals(ExportCancelEvent.INSTANCE)) {
                                TaggedHolder exportHost = (TaggedHolder) export.host;
                                ExportSheetState exportState = exportHost.getCurrentValue().exportState;
                                // Cancel is refused while exportState.sending is true. Otherwise
                                // any cancel job is stopped and cleared before the byte-24 export
                                // update is posted.
                                if (exportState == null || !exportState.sending) {
                                    Cancellable cancelJob = (LaunchedJob) export.cancelJob;
                                    if (cancelJob != null) {
                                        cancelJob.cancel(null);
                                    }
                                    export.cancelJob = null;
                                    exportHost.handleUpdate(new ExportStateUpdate((byte) 24));
                                    return;
                                }
                            } else if (pageEvent.equals(ExportOptionsEvent.INSTANCE)) {
                                TaggedHolder exportHost = (TaggedHolder) export.host;
                                ExportSheetState exportState = exportHost.getCurrentValue().exportState;
                                if (exportState != null && !exportState.sending) {
                                    exportHost.handleUpdate(new ExportDialogUpdate((byte) 0));
                                    // exportState is read again because the dialog update just
                                    // posted may have replaced it.
                                    ExportSheetState refreshed = exportHost.getCurrentValue().exportState;
                                    if (refreshed != null) {
                                        ModelKey key = exportHost.getCurrentValue().modelKey();
                                        ModelCategory category = key.category;
                                        // A download-link fetch starts only when the key has a
                                        // category and no link is present or loading. Any earlier
                                        // collecting job is cancelled first, so only one fetch
                                        // feeds a collector at a time.
                                        if (category != null && refreshed.downloadLink == null && !refreshed.loadingLink) {
                                            Cancellable previous = (LaunchedJob) export.collecting;
                                            if (previous != null) {
                                                previous.cancel(null);
                                            }
                                            KeyHandle exportDi = (KeyHandle) export.di;
                                            ModelOptions options = refreshed.options;
                                            options.getClass();
                                            ModelService service = (ModelService) exportDi.modelService;
                                            String modelId = key.modelId;
                                            boolean official = key.source == ModelSource.Official;
                                            service.getClass();
                                            modelId.getClass();
                                            ExportLinkTask task = new ExportLinkTask(official, category, service, modelId,
                                                    options, null);
                                            // The link task runs on the background dispatcher, and
                                            // errors become the byte-19 update. Results go to an
                                            // ExportOptionsCollector in the owner's scope, and the
                                            // job is kept in export.collecting so it can be
                                            // cancelled later.
                                            FlowFromBlock linkFlow = new FlowFromBlock(task, (byte) 8);
                                            DispatcherHandle defaultDispatcher = DispatcherRegistry.DEFAULT;
                                            FlowHandle guardedFlow = FlowErrors.handle(
                                                    FlowOps.onDispatcher(linkFlow, IoDispatchers.BACKGROUND),
                                                    new SimpleStateUpdate((byte) 19));
                                            ExportOptionsCollector collector = new ExportOptionsCollector(key, export, null,
                                                    (byte) 0);
                                            export.collecting = FlowLaunchers.launchIn(
                                                    new ReducerCollector(guardedFlow, collector, (byte) 2),
                                                    ScopeFactory.scopeOf((ModelPreviewViewModel) exportHost.owner));
                                            return;
                                        }
                                    }
                                }
                            } else if (pageEvent.equals(ExportFormatClickEvent.INSTANCE)) {
                                TaggedHolder exportHost = (TaggedHolder) export.host;
                                ExportSheetState exportState = exportHost.getCurrentValue().exportState;
                                if (exportState != null && !exportState.sending) {
                                    // Opening the format choice is refused while sending, and the
                                    // current sheet state is passed through unchanged in the
                                    // update.
                                    exportHost.handleUpdate(new ValueStateUpdate(exportState, (byte) 16));
                                    return;
                                }
                            } else if (pageEvent.equals(CopyDownloadLinkEvent.INSTANCE)) {
                                TaggedHolder exportHost = (TaggedHolder) export.host;
                                ExportSheetState exportState = exportHost.getCurrentValue().exportState;
                                if (exportState != null) {
                                    String downloadLink = exportState.downloadLink;
                                    if (downloadLink != null) {
                                        // A blank link is treated as missing, so nothing is
                                        // copied.
                                        if (StringUtils.isBlank(downloadLink)) {
                                            downloadLink = null;
                                        }
                                        if (downloadLink != null) {
                                            CopyTextEffect copy = new CopyTextEffect(
                                                    R.string.model_export_download_link_copied_message,
                                                    "kiri_export_download_link", downloadLink);
                                            ((ModelPreviewViewModel) exportHost.owner).sendEffect(copy);
                                            return;
                                        }
                                    }
                                }
                            } else {
                                if (pageEvent.equals(CopyWebLinkEvent.INSTANCE)) {
                                    TaggedHolder exportHost = (TaggedHolder) export.host;
                                    // Copies a fixed web-app address under its own clip label.
                                    // This needs no export state or readiness check.
                                    CopyTextEffect copy = new CopyTextEffect(R.string.model_link_copied_message,
                                            "kiri_engine_web", "https://www.studio.example/webapp");
                                    ((ModelPreviewViewModel) exportHost.owner).sendEffect(copy);
                                    return;
                                }
                                if (pageEvent instanceof ExportUpsellEvent) {
                                    ExportOption option = ((ExportUpsellEvent) pageEvent).option;
                                    export.getClass();
                                    TaggedHolder exportHost = (TaggedHolder) export.host;
                                    ExportSheetState exportState = exportHost.getCurrentValue().exportState;
                                    // The upsell opens only when the sheet says one is available.
                                    // The route comes from the chosen option through
                                    // ExportUpsell.routeFor.
                                    if (exportState != null && exportState.upsellAvailable) {
                                        UpsellRoute route = ExportUpsell.routeFor(option);
                                        OpenUpsellEffect upsell = new OpenUpsellEffect(route);
                                        ((ModelPreviewViewModel) exportHost.owner).sendEffect(upsell);
                                        return;
                                    }
                                } else if (pageEvent.equals(ShowExportFormatEvent.INSTANCE)) {
                                    TaggedHolder exportHost = (TaggedHolder) export.host;
                                    ExportSheetState exportState = exportHost.getCurrentValue().exportState;
                                    if (exportState != null) {
                                        ExportFormat format = exportState.selectedFormat;
                                        if (format != null) {
                                            exportHost.handleUpdate(new FormatUpdate(format, (byte) 0));
                                            return;
                                        }
                                    }
                                } else if (pageEvent.equals(ExportDialogDismissEvent.INSTANCE)) {
                                    TaggedHolder exportHost = (TaggedHolder) export.host;
                                    // emailSent is read before the dismiss update, which may
                                    // change exportResult. A rating is requested only for an
                                    // EmailSent result while monitoring is on. monitoring is then
                                    // cleared, so a second dismiss requests nothing more.
                                    boolean emailSent = exportHost.getCurrentValue().exportResult == ExportResultState.EmailSent
                                            && export.monitoring;
                                    exportHost.handleUpdate(new ExportDialogUpdate((byte) 1));
                                    if (emailSent) {
                                        export.monitoring = false;
                                        ((JobLauncher) export.ratingController).requestRating(RatingTrigger.Export,
                                                RatingSource.AFTER_EXPORT);
                                        return;
                                    }
                                } else if (pageEvent instanceof SendExportEmailEvent) {
                                    SendExportEmailEvent emailEvent = (SendExportEmailEvent) pageEvent;
                                    String email = emailEvent.email;
                                    ModelOptions options = emailEvent.options;
                                    ModelExportOptions exportOptions = emailEvent.exportOptions;
                                    KeyHandle exportDi = (KeyHandle) export.di;
                                    TaggedHolder exportHost = (TaggedHolder) export.host;
                                    BaseStateStore owner = (ModelPreviewViewModel) exportHost.owner;
                                    ExportSheetState exportState = exportHost.getCurrentValue().exportState;
                                    if (exportState != null) {
                                        ModelKey key = exportHost.getCurrentValue().modelKey();
                                        ModelSource source = key.source;
                                        String modelId = key.modelId;
                                        ModelCategory category = key.category;
                                        if (category != null && exportHost.getCurrentValue().canExport()) {
                                            // The address is trimmed before validation and
                                            // sending. When validation fails, the untrimmed text
                                            // goes back in the byte-6 error update so the input
                                            // field keeps what the user typed.
                                            String trimmedEmail = StringUtils.trim(email).toString();
                                            if (!exportState.sending) {
                                                PatternRegistry registry = TextValidators.REGISTRY;
                                                trimmedEmail.getClass();
                                                if (!TextValidators.EMAIL.matches(trimmedEmail)) {
                                                    exportHost.handleUpdate(new PairStateUpdate(exportState, email, (byte) 6));
                                                    return;
                                                }
                                                SessionState session = (SessionState) ((DeviceInfo) exportDi.deviceInfo)
                                                        .session.state.getValue();
                                                ModelService service = (ModelService) exportDi.modelService;
                                                // With no export options, or with texture, pbr,
                                                // highPoly and quad all off, the plain path runs:
                                                // the click is tracked, then a SendExportEmailTask
                                                // starts. Setting any one of those four options
                                                // leads to the paid path further down.
                                                if (exportOptions == null || !exportOptions.texture && !exportOptions.pbr
                                                        && !exportOptions.highPoly && !exportOptions.quad) {
                                                    AnalyticsTracker tracker = (AnalyticsTracker) export.analytics;
                                                    // Source ordinal 1 tracks ExportOfficialModel.
                                                    // Ordinals 0 and 2 track Export, and any other
                                                    // ordinal reaches Unreachable.fail.
                                                    int ordinal = source.ordinal();
                                                    ExportEventKind eventKind;
                                                    if (ordinal != 0) {
                                                        if (ordinal == 1) {
                                                            eventKind = ExportEventKind.ExportOfficialModel;
                                                        } else {
                                                            if (ordinal != 2) {
                                                                Unreachable.fail();
                                                                return;
                                                            }
                                                            eventKind = ExportEventKind.Export;
                                                        }
                                                    } else {
                                                        eventKind = ExportEventKind.Export;
                                                    }
                                                    tracker.getClass();
                                                    String kindName = eventKind.value;
                                                    EventParam[] params = new EventParam[2];
                                                    StringValue emailValue = new StringValue(trimmedEmail);
                                                    params[0] = new EventParam("target_email", emailValue);
                                                    StringValue kindValue = new StringValue(kindName);
                                                    params[1] = new EventParam("type", kindValue);
                                                    LinkedHashMap eventParams = CollectionHelpers.mapOf(params);
                                                    tracker.track(new AnalyticsEvent("SendModelExportLinkToEmailClick",
                                                            eventParams, 2));
                                                    // flowJob holds at most one email or purchase job,
                                                    // because each launch cancels the previous one
                                                    // before storing the new handle.
                                                    Cancellable previous = (LaunchedJob) export.flowJob;
                                                    if (previous != null) {
                                                        previous.cancel(null);
                                                    }
                                                    String downloadLink = exportState.downloadLink;
                                                    boolean official = source == ModelSource.Official;
                                                    service.getClass();
                                                    modelId.getClass();
                                                    SendExportEmailTask task = new SendExportEmailTask(official,
                                                            downloadLink, category, service, modelId, trimmedEmail,
                                                            options, null);
                                                    FlowFromBlock emailFlow = new FlowFromBlock(task, (byte) 8);
                                                    DispatcherHandle defaultDispatcher = DispatcherRegistry.DEFAULT;
                                                    // The email task runs on the background dispatcher,
                                                    // and errors become the byte-21 update. An
                                                    // EmailResultCollector receives results along with
                                                    // the key, options, session and trimmed address.
                                                    FlowHandle guardedFlow = FlowErrors.handle(
                                                            FlowOps.onDispatcher(emailFlow, IoDispatchers.BACKGROUND),
                                                            new SimpleStateUpdate((byte) 21));
                                                    EmailResultCollector collector = new EmailResultCollector(key, export,
                                                            options, session, trimmedEmail, null, (byte) 5);
                                                    export.flowJob = FlowLaunchers.launchIn(
                                                            new ReducerCollector(guardedFlow, collector, (byte) 2),
                                                            ScopeFactory.scopeOf(owner));
                                                    return;
                                                }
                                                // The paid path applies only to non-Official scans
                                                // whose sheet state needsPurchase. Any other case
                                                // with options set reaches the end of reduce without
                                                // an effect.
                                                if (JobHelpers.needsPurchase(exportState) && category == scans
                                                        && exportHost.getCurrentValue().source != ModelSource.Official) {
                                                    // Non-VIP users are sent to the upsell for the
                                                    // option that needs purchase. When
                                                    // ExportUpsell.requiredOption finds none, nothing
                                                    // happens.
                                                    if (!exportDi.isVip()) {
                                                        ExportOption required = ExportUpsell.requiredOption(exportOptions);
                                                        if (required != null) {
                                                            UpsellRoute route = ExportUpsell.routeFor(required);
                                                            owner.sendEffect(new OpenUpsellEffect(route));
                                                            return;
                                                        }
                                                    } else if (!exportState.purchasing) {
                                                        // A VIP who is not already purchasing and has no
                                                        // format chosen buys the export with the current
                                                        // balance. Example: balance 3 starts
                                                        // PurchaseExportTask with 3. A null or zero balance
                                                        // instead reloads properties and posts the byte-23
                                                        // export update.
                                                        if (exportState.selectedFormat == null) {
                                                            Integer balance = exportHost.getCurrentValue().balance;
                                                            if (balance != null && balance.intValue() > 0) {
                                                                Cancellable previous = (LaunchedJob) export.flowJob;
                                                                if (previous != null) {
                                                                    previous.cancel(null);
                                                                }
                                                                int balanceValue = balance;
                                                                service.getClass();
                                                                modelId.getClass();
                                                                PurchaseExportTask task = new PurchaseExportTask(service,
                                                                        balanceValue, modelId, trimmedEmail, exportOptions,
                                                                        null);
                                                                FlowFromBlock purchaseFlow = new FlowFromBlock(task, (byte) 8);
                                                                DispatcherHandle defaultDispatcher = DispatcherRegistry.DEFAULT;
                                                                // Purchase errors become the byte-22 update, and the
                                                                // collector is built with the export options instead
                                                                // of the model options.
                                                                FlowHandle guardedFlow = FlowErrors.handle(
                                                                        FlowOps.onDispatcher(purchaseFlow,
                                                                                IoDispatchers.BACKGROUND),
                                                                        new SimpleStateUpdate((byte) 22));
                                                                EmailResultCollector collector = new EmailResultCollector(
                                                                        key, export, session, trimmedEmail, exportOptions,
                                                                        null, (byte) 4);
                                                                export.flowJob = FlowLaunchers.launchIn(
                                                                        new ReducerCollector(guardedFlow, collector, (byte) 2),
                                                                        ScopeFactory.scopeOf(owner));
                                                                return;
                                                            }
                                                            ((ConfigKeyRef) export.loadProperties).invoke();
                                                            exportHost.handleUpdate(new ExportStateUpdate((byte) 23));
                                                            return;
                                                        }
                                                        // When a format is already chosen, its format update
                                                        // is shown again and no purchase starts.
                                                        ExportSheetState latest = exportHost.getCurrentValue().exportState;
                                                        if (latest != null) {
                                                            ExportFormat format = latest.selectedFormat;
                                                            if (format != null) {
                                                                exportHost.handleUpdate(new FormatUpdate(format, (byte) 0));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (pageEvent.equals(LikeEvent.INSTANCE)) {
                                    // Like and dislike are ignored until the state is ready. The
                                    // properties controller then runs the rating with the given
                                    // kind.
                                    if (((ModelWebUiState) uiState.getValue()).isReady()) {
                                        properties.rate(RatingKind.Like);
                                        return;
                                    }
                                } else if (pageEvent.equals(DislikeEvent.INSTANCE)) {
                                    if (((ModelWebUiState) uiState.getValue()).isReady()) {
                                        properties.rate(RatingKind.Dislike);
                                        return;
                                    }
                                } else {
                                    boolean isRatingDismiss = pageEvent.equals(RatingDismissEvent.INSTANCE);
                                    JobLauncher rating = this.ratingController;
                                    if (isRatingDismiss) {
                                        // The byte-29 update closes the rating dialog. The review
                                        // and feedback branches below post the same update before
                                        // sending their effect.
                                        rating.host.handleUpdate(new SimpleStateUpdate((byte) 29));
                                        return;
                                    }
                                    if (pageEvent.equals(RatingReviewEvent.INSTANCE)) {
                                        TaggedHolder ratingHost = rating.host;
                                        // Review and feedback both need an open rating dialog.
                                        // Each logs its click, closes the dialog, then sends its
                                        // effect; review passes the dialog's reviewUrl along.
                                        RateUsDialogUiState dialog = ratingHost.getCurrentValue().ratingDialog;
                                        if (dialog != null) {
                                            String reviewUrl = dialog.reviewUrl;
                                            AnalyticsTracker tracker = rating.analytics;
                                            tracker.getClass();
                                            ClickEvents.track(tracker, "CustomRatingReviewClick");
                                            rating.host.handleUpdate(new SimpleStateUpdate((byte) 29));
                                            OpenReviewEffect review = new OpenReviewEffect(reviewUrl);
                                            ((ModelPreviewViewModel) ratingHost.owner).sendEffect(review);
                                            return;
                                        }
                                    } else if (pageEvent.equals(RatingFeedbackEvent.INSTANCE)) {
                                        TaggedHolder ratingHost = rating.host;
                                        if (ratingHost.getCurrentValue().ratingDialog != null) {
                                            AnalyticsTracker tracker = rating.analytics;
                                            tracker.getClass();
                                            ClickEvents.track(tracker, "CustomRatingFeedbackClick");
                                            rating.host.handleUpdate(new SimpleStateUpdate((byte) 29));
                                            ((ModelPreviewViewModel) ratingHost.owner).sendEffect(OpenFeedbackEffect.INSTANCE);
                                            return;
                                        }
                                    } else {
                                        if (pageEvent instanceof RatingTrackEvent) {
                                            String eventName = ((RatingTrackEvent) pageEvent).name;
                                            rating.getClass();
                                            RatingEvents.track(rating.analytics, eventName);
                                            return;
                                        }
                                        if (pageEvent.equals(TutorialDismissEvent.INSTANCE)) {
                                            rating.host.handleUpdate(new FlagStateUpdate((byte) 0));
                                            return;
                                        }
                                        if (pageEvent.equals(ViewTutorialsEvent.INSTANCE)) {
                                            AnalyticsTracker tracker = rating.analytics;
                                            TaggedHolder ratingHost = rating.host;
                                            tracker.getClass();
                                            ClickEvents.track(tracker, "ViewTutorialsClick");
                                            ratingHost.handleUpdate(new FlagStateUpdate((byte) 0));
                                            // The tutorial address is read from the config on each
                                            // click after the flag update.
                                            String tutorialUrl = rating.config.getString(ConfigKey.YOUTUBE_LINK);
                                            OpenUrlEffect openTutorial = new OpenUrlEffect(tutorialUrl);
                                            ((ModelPreviewViewModel) ratingHost.owner).sendEffect(openTutorial);
                                            return;
                                        }
                                        if (pageEvent.equals(RenameClickEvent.INSTANCE)) {
                                            if (((ModelWebUiState) uiState.getValue()).isReady()) {
                                                TaggedHolder propertiesHost = properties.host;
                                                ModelCategory category = propertiesHost.getCurrentValue().category;
                                                if (category != null) {
                                                    propertiesHost.handleUpdate(new CategoryStateUpdate(category, (byte) 0));
                                                    return;
                                                }
                                            }
                                        } else {
                                            if (pageEvent.equals(RenameDismissEvent.INSTANCE)) {
                                                properties.host.handleUpdate(new SimpleStateUpdate((byte) 1));
                                                return;
                                            }
                                            if (pageEvent instanceof RenameSubmitEvent) {
                                                if (((ModelWebUiState) uiState.getValue()).isReady()) {
                                                    String newName = ((RenameSubmitEvent) pageEvent).name;
                                                    properties.getClass();
                                                    TaggedHolder propertiesHost = properties.host;
                                                    BaseStateStore owner = (ModelPreviewViewModel) propertiesHost.owner;
                                                    ModelNameEditor editor = propertiesHost.getCurrentValue().nameEditor;
                                                    if (editor != null && !editor.saving) {
                                                        String currentName = editor.currentName;
                                                        UpsellRoute defaultRoute = ExportUpsell.DEFAULT_ROUTE;
                                                        currentName.getClass();
                                                        // Name checks run in order: blank after stripping
                                                        // whitespace, equal to the current name, containing
                                                        // emoji, then longer than 30 chars. Example: a new,
                                                        // emoji-free name of 31 chars fails only the length
                                                        // check, while "   " fails as blank before anything
                                                        // else is tested.
                                                        int check = (TextValidators.stripWhitespace(newName).length() == 0
                                                                ? NameCheck.Blank
                                                                : newName.equals(currentName) ? NameCheck.Unchanged
                                                                : TextValidators.containsEmoji(newName) ? NameCheck.ContainsEmoji
                                                                : newName.length() > 30 ? NameCheck.TooLong
                                                                : NameCheck.Valid).ordinal();
                                                        // Ordinal 0 starts the rename. Ordinals 1 and 2 end
                                                        // silently. Ordinal 3 shows the emoji toast and
                                                        // ordinal 4 the 30-character toast.
                                                        if (check == 0) {
                                                            ModelKey key = propertiesHost.getCurrentValue().modelKey();
                                                            Cancellable previous = properties.renameJob;
                                                            if (previous != null) {
                                                                previous.cancel(null);
                                                            }
                                                            ModelRepository repository =
                                                                    (ModelRepository) properties.services.repository;
                                                            ModelCategory category = editor.category;
                                                            String editedId = editor.modelId;
                                                            // The editor's category ordinal picks the repository
                                                            // call: 0 renames a scan and 1 a 3DGS model. The job
                                                            // replaces any earlier renameJob, which is cancelled
                                                            // first.
                                                            int categoryOrdinal = category.ordinal();
                                                            FlowHandle renameFlow;
                                                            if (categoryOrdinal != 0) {
                                                                if (categoryOrdinal != 1) {
                                                                    Unreachable.fail();
                                                                    return;
                                                                }
                                                                renameFlow = repository.renameThreeDgs(editedId, newName);
                                                            } else {
                                                                renameFlow = repository.renameScan(editedId, newName);
                                                            }
                                                            RenameResultCollector collector = new RenameResultCollector(key,
                                                                    properties, editor, newName, null, (byte) 3);
                                                            properties.renameJob = FlowLaunchers.launchIn(
                                                                    new ReducerCollector(renameFlow, collector, (byte) 2),
                                                                    ScopeFactory.scopeOf(owner));
                                                            return;
                                                        }
                                                        if (check != 1 && check != 2) {
                                                            if (check != 3) {
                                                                if (check == 4) {
                                                                    owner.sendEffect(new ToastEffect(
                                                                            R.string.model_name_30_character_limit_hint));
                                                                    return;
                                                                }
                                                                Unreachable.fail();
                                                                return;
                                                            }
                                                            owner.sendEffect(new ToastEffect(
                                                                    R.string.common_emoji_unsupported_message));
                                                            return;
                                                        }
                                                    }
                                                }
                                            } else if (pageEvent.equals(ModelInfoEvent.INSTANCE)) {
                                                if (((ModelWebUiState) uiState.getValue()).isReady()) {
                                                    ModelCategory category = ((ModelWebUiState) uiState.getValue()).category;
                                                    if (category != null) {
                                                        String modelId = ((ModelWebUiState) uiState.getValue()).modelId;
                                                        sendEffect(new OpenModelInfoEffect(category, modelId));
                                                        return;
                                                    }
                                                }
                                            } else if (pageEvent.equals(DeleteClickEvent.INSTANCE)) {
                                                if (((ModelWebUiState) uiState.getValue()).isReady()) {
                                                    TaggedHolder propertiesHost = properties.host;
                                                    ModelCategory category = propertiesHost.getCurrentValue().category;
                                                    if (category != null) {
                                                        propertiesHost.handleUpdate(new CategoryStateUpdate(category, (byte) 1));
                                                        return;
                                                    }
                                                }
                                            } else if (pageEvent.equals(DeleteDismissEvent.INSTANCE)) {
                                                TaggedHolder propertiesHost = properties.host;
                                                DeleteModelState deleteState = propertiesHost.getCurrentValue().deleteDialog;
                                                // The delete dialog cannot be dismissed while a
                                                // delete is in progress.
                                                if (deleteState == null || !deleteState.deleting) {
                                                    propertiesHost.handleUpdate(new SimpleStateUpdate((byte) 3));
                                                    return;
                                                }
                                            } else if (pageEvent.equals(DeleteConfirmEvent.INSTANCE)) {
                                                if (((ModelWebUiState) uiState.getValue()).isReady()) {
                                                    TaggedHolder propertiesHost = properties.host;
                                                    DeleteModelState deleteState = propertiesHost.getCurrentValue().deleteDialog;
                                                    // Confirming needs a ready state and an open dialog
                                                    // that is not already deleting, so repeated taps do
                                                    // not start a second delete.
                                                    if (deleteState != null && !deleteState.deleting) {
                                                        ModelKey key = propertiesHost.getCurrentValue().modelKey();
                                                        Cancellable previous = properties.deleteJob;
                                                        if (previous != null) {
                                                            previous.cancel(null);
                                                        }
                                                        ModelRepository repository =
                                                                (ModelRepository) properties.services.repository;
                                                        ModelCategory category = deleteState.category;
                                                        String deletedId = deleteState.modelId;
                                                        // Both repository calls take a list and get a single
                                                        // id. Category ordinal 0 deletes scans and 1 deletes
                                                        // 3DGS models.
                                                        int ordinal = category.ordinal();
                                                        FlowHandle deleteFlow;
                                                        if (ordinal != 0) {
                                                            if (ordinal != 1) {
                                                                Unreachable.fail();
                                                                return;
                                                            }
                                                            repository.getClass();
                                                            deletedId.getClass();
                                                            deleteFlow = repository.deleteThreeDgs(
                                                                    CollectionHelpers.listOf(deletedId));
                                                        } else {
                                                            repository.getClass();
                                                            deletedId.getClass();
                                                            deleteFlow = repository.deleteScans(
                                                                    CollectionHelpers.listOf(deletedId));
                                                        }
                                                        DeleteResultCollector collector = new DeleteResultCollector(key,
                                                                properties, deleteState, null, (byte) 6);
                                                        properties.deleteJob = FlowLaunchers.launchIn(
                                                                new ReducerCollector(deleteFlow, collector, (byte) 2),
                                                                ScopeFactory.scopeOf(
                                                                        (ModelPreviewViewModel) propertiesHost.owner));
                                                        return;
                                                    }
                                                }
                                            } else if (pageEvent.equals(EditToolEvent.INSTANCE)) {
                                                // For ready scans, pending edits or any change
                                                // reported by DelayHelper raise the unsaved-changes
                                                // effect. With no changes, or for other categories,
                                                // the event does nothing here.
                                                if (((ModelWebUiState) uiState.getValue()).isReady()
                                                        && ((ModelWebUiState) uiState.getValue()).category == scans) {
                                                    TaggedHolder previewHost = preview.host;
                                                    if (previewHost.getCurrentValue().hasEdits
                                                            || DelayHelper.hasChanges(previewHost.getCurrentValue())) {
                                                        sendEffect(UnsavedChangesEffect.INSTANCE);
                                                        return;
                                                    }
                                                }
                                            } else {
                                                if (pageEvent.equals(TooltipDismissEvent.INSTANCE)) {
                                                    Object expected;
                                                    ModelWebUiState current;
                                                    // The tooltip dismissal retries a copy of the
                                                    // current state until compareAndSet accepts it.
                                                    do {
                                                        Object value;
                                                        expected = value = uiState.getValue();
                                                        current = (ModelWebUiState) value;
                                                        current.getClass();
                                                    } while (!uiState.compareAndSet(expected,
                                                            ModelWebUiState.copy(current, null, null, 0L, null, null, null,
                                                            false, false, false, false, false, null, null, false, null,
                                                            false, false, null, false, null, false, false, false, null,
                                                            false, null, null, null, null, null, null, false, null, null,
                                                            -8193, 127)));
                                                    return;
                                                }
                                                if (pageEvent instanceof VisibilityChangedEvent) {
                                                    // active is updated for both visible and hidden, but
                                                    // a load is scheduled only when becoming visible
                                                    // with a cached model. requestId is read as an
                                                    // elapsedRealtime time in ms. Example: requestId
                                                    // 5000 at time 4200 waits 800; at time 6000 the
                                                    // negative remainder is clamped to 0.
                                                    if ((preview.active = ((VisibilityChangedEvent) pageEvent).visible)
                                                            && preview.cachedModel != null) {
                                                        long remaining = preview.requestId - SystemClock.elapsedRealtime();
                                                        preview.loadAfterDelay(remaining < 0L ? 0L : remaining);
                                                        return;
                                                    }
                                                } else if (pageEvent instanceof WebMessageEvent) {
                                                    handleWebMessage(((WebMessageEvent) pageEvent).message);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean shouldLog(Object event) {
        ModelPageEvent pageEvent = (ModelPageEvent) event;
        pageEvent.getClass();
        return !(pageEvent instanceof ExportOptionToggleEvent) && !(pageEvent instanceof ExportOptionSelectEvent)
                && !(pageEvent instanceof ShareTextChangedEvent) && !(pageEvent instanceof ShareOptionToggleEvent)
                && !(pageEvent instanceof TextInputChangedEvent) && !(pageEvent instanceof SliderChangedEvent)
                && !(pageEvent instanceof EmailInputChangedEvent) && !(pageEvent instanceof MeasureInputChangedEvent)
                && !(pageEvent instanceof MeasureUnitChangedEvent) && !(pageEvent instanceof WebMessageEvent);
    }

    /**
     * Routes a raw web-view message by the state's category. A null category drops it and Scans
     * forwards it to the scan presenter. For ThreeDgs, the message is parsed into a typed message,
     * turned into an event that may update channel state, and then acted on through the client
     * host and owner effects.
     */
    public final void handleWebMessage(String message) {
        ModelCategory category = ((ModelWebUiState) this.state.getValue()).category;
        if (category == null) {
            return;
        }
        switch (category) {
            case Scans:
                this.previewController.onWebMessage(message);
                return;
            case ThreeDgs:
                break;
            default:
                Unreachable.fail();
                return;
        }
        RealtimeConfigClient client = this.threeDgsController;
        TaggedHolder clientHost = (TaggedHolder) client.host;
        BaseStateStore owner = (ModelPreviewViewModel) clientHost.owner;
        WebMessageChannel channel = (WebMessageChannel) client.channel;
        WebMessageParser parser = (WebMessageParser) channel.parser;
        boolean blank = StringUtils.isBlank(message);
        // These locals are shared with the view-command switch below. parsedValue stays null
        // unless a decode there succeeds, and that null is how an unusable payload leaves the view
        // unchanged.
        boolean noFlag = false;
        Double scale = null;
        Boolean toggle = null;
        Object parsedValue = null;
        String emptyName = "";
        WebMessage parsed;
        // A blank message never reaches the JSON decoder and becomes an InvalidMessage at once.
        if (blank) {
            parsed = new InvalidMessage(message, "Blank 3DGS Web message");
        } else {
            Object result;
            decoded: {
                Throwable error;
                failed: {
                    WebMessageEnvelope envelope;
                    String type;
                    try {
                        // Decoding the envelope or any payload may throw. The labeled blocks catch
                        // every Throwable into a Failure, which later becomes an InvalidMessage
                        // whose reason is the exception message, or empty when it has none.
                        envelope = (WebMessageEnvelope) parser.json.decode(
                                (Deserializer) WebMessageEnvelope.Companion.serializer(), message);
                        type = envelope.type;
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    JsonNode payload = envelope.payload;
                    try {
                        if (type != null) {
                            switch (type) {
                                // Both tour-mode types build a TourModeMessage whose flag compares
                                // the primitive payload's boolean with a fixed value. A
                                // non-primitive payload gives false.
                                case "enableTourMode":
                                    {
                                        JsonPrimitiveNode primitive;
                                        if (payload instanceof JsonPrimitiveNode) {
                                            primitive = (JsonPrimitiveNode) payload;
                                        } else {
                                            primitive = null;
                                        }
                                        boolean enabled = primitive != null
                                                ? EqualityHelpers.areEqual(JsonNodes.asBoolean(primitive), Boolean.FALSE)
                                                : false;
                                        result = new TourModeMessage(message, enabled);
                                        break decoded;
                                    }
                                case "closeTourMode":
                                    {
                                        JsonPrimitiveNode primitive;
                                        if (payload instanceof JsonPrimitiveNode) {
                                            primitive = (JsonPrimitiveNode) payload;
                                        } else {
                                            primitive = null;
                                        }
                                        boolean enabled = primitive != null
                                                ? EqualityHelpers.areEqual(JsonNodes.asBoolean(primitive), Boolean.TRUE)
                                                : false;
                                        result = new TourModeMessage(message, enabled);
                                        break decoded;
                                    }
                                case "generate":
                                    {
                                        GenerateResult generateResult = parser.parseGenerateResult(payload);
                                        result = new GenerateMessage(generateResult, message);
                                        break decoded;
                                    }
                                // The loader status accepts a JSON boolean or a string that parses
                                // as one. ready is true only for true, so a null, object or
                                // unparsable payload counts as not ready.
                                case "modelLoaderStatus":
                                    {
                                        JsonPrimitiveNode primitive;
                                        if (payload instanceof JsonPrimitiveNode) {
                                            primitive = (JsonPrimitiveNode) payload;
                                        } else {
                                            primitive = null;
                                        }
                                        Boolean loaded;
                                        if (primitive != null) {
                                            loaded = JsonNodes.asBoolean(primitive);
                                            if (loaded == null) {
                                                String text = JsonNodes.asString(primitive);
                                                if (text != null) {
                                                    loaded = StringUtils.parseBooleanOrNull(text);
                                                } else {
                                                    loaded = null;
                                                }
                                            }
                                        } else {
                                            loaded = null;
                                        }
                                        boolean ready = EqualityHelpers.areEqual(loaded, Boolean.TRUE);
                                        result = new LoaderStatusMessage(message, ready);
                                        break decoded;
                                    }
                                default:
                                    break;
                            }
                            // Any other type is looked up in WebCommand.ALL by key, and the first
                            // match wins. A match becomes a KnownCommandMessage, and no match
                            // becomes an UnknownCommandMessage that keeps the type name.
                            WebCommand.Companion.getClass();
                            Iterator iterator = WebCommand.ALL.iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!((WebCommand) candidate).key.equals(type));
                            WebCommand command = (WebCommand) candidate;
                            JsonNode normalized = parser.normalizePayload(payload);
                            CommandMessage commandMessage = new CommandMessage(type, command, normalized, message);
                            if (command != null) {
                                result = new KnownCommandMessage(commandMessage);
                                break decoded;
                            }
                            result = new UnknownCommandMessage(type, normalized, message);
                            break decoded;
                        }
                        // A null type still yields an UnknownCommandMessage, with no name and the
                        // normalized payload.
                        JsonNode normalized = parser.normalizePayload(payload);
                        result = new UnknownCommandMessage(null, normalized, message);
                        break decoded;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                result = new Failure(error);
            }
            // Successful results pass through unchanged. Only a Failure is replaced by an
            // InvalidMessage here.
            Throwable error = Results.exceptionOrNull(result);
            if (error != null) {
                String errorMessage = error.getMessage();
                String reason = errorMessage == null ? "" : errorMessage;
                result = new InvalidMessage(message, reason);
            }
            parsed = (WebMessage) result;
        }
        // Typed messages map to events. Tour messages give TourEnabledEvent or NoOpEvent. Loader
        // status stores readiness in channel.state, then gives WebReadyEvent or NoOpEvent.
        // Generate and command messages also record themselves in channel.state. Invalid messages
        // give InvalidMessageEvent.
        boolean isTour = parsed instanceof TourModeMessage;
        WebReadyEvent readyEvent = WebReadyEvent.INSTANCE;
        TourEnabledEvent tourEvent = TourEnabledEvent.INSTANCE;
        NoOpEvent noOpEvent = NoOpEvent.INSTANCE;
        Object webEvent;
        if (isTour) {
            if (((TourModeMessage) parsed).enabled) {
                webEvent = tourEvent;
            } else {
                webEvent = noOpEvent;
            }
        } else if (!(parsed instanceof LoaderStatusMessage)) {
            if (parsed instanceof GenerateMessage) {
                GenerateMessage generate = (GenerateMessage) parsed;
                WebSessionState sessionState = (WebSessionState) channel.state;
                GenerateResult generateResult = generate.result;
                channel.state = WebSessionState.copy(sessionState, false, generateResult, null, 5);
                if (generateResult.success) {
                    String taskId = generateResult.taskId;
                    webEvent = new GenerateSucceededEvent(taskId);
                } else {
                    String errorCode = generateResult.errorCode;
                    String errorMessage = generateResult.message;
                    webEvent = new GenerateFailedEvent(errorCode, errorMessage);
                }
            } else if (parsed instanceof KnownCommandMessage) {
                WebSessionState sessionState = (WebSessionState) channel.state;
                CommandMessage commandMessage = ((KnownCommandMessage) parsed).command;
                channel.state = WebSessionState.copy(sessionState, false, null, commandMessage, 3);
                webEvent = new CommandEvent(commandMessage);
            } else if (parsed instanceof UnknownCommandMessage) {
                UnknownCommandMessage unknownCommand = (UnknownCommandMessage) parsed;
                String name = unknownCommand.name;
                // A null unknown-command name becomes the empty string in the CommandMessage.
                String commandName = name != null ? name : emptyName;
                JsonNode payload = unknownCommand.payload;
                String raw = unknownCommand.raw;
                CommandMessage commandMessage = new CommandMessage(commandName, null, payload, raw);
                channel.state = WebSessionState.copy((WebSessionState) channel.state, false, null, commandMessage, 3);
                webEvent = new CommandEvent(commandMessage);
            } else {
                if (!(parsed instanceof InvalidMessage)) {
                    Unreachable.fail();
                    return;
                }
                String reason = ((InvalidMessage) parsed).reason;
                webEvent = new InvalidMessageEvent(reason);
            }
        } else {
            WebSessionState sessionState = (WebSessionState) channel.state;
            boolean ready = ((LoaderStatusMessage) parsed).ready;
            channel.state = WebSessionState.copy(sessionState, ready, null, null, 6);
            if (ready) {
                webEvent = readyEvent;
            } else {
                webEvent = noOpEvent;
            }
        }
        if (webEvent.equals(tourEvent)) {
            // Tour enabled only posts the byte-9 flag update.
            clientHost.handleUpdate(new FlagStateUpdate((byte) 9));
        } else if (webEvent.equals(readyEvent)) {
            // A ready web model is logged, then the client's showActions callback runs.
            AppLog.write(4, "feature.model", "3DGS Web model ready");
            ((ConfigKeyRef) client.showActions).invoke();
        } else if (webEvent instanceof GenerateSucceededEvent) {
            String taskId = ((GenerateSucceededEvent) webEvent).taskId;
            AppLog.write(4, "feature.model",
                    "3DGS generate succeeded:hasTaskId=" + !(taskId == null || StringUtils.isBlank(taskId) ? true : noFlag));
            clientHost.handleUpdate(new FlagStateUpdate((byte) 10));
            ((ModelListRefresher) ((KeyHandle) client.di).listRefresher).refresh(ModelCategory.ThreeDgs);
            owner.sendEffect(CloseEffect.INSTANCE);
        } else if (webEvent instanceof GenerateFailedEvent) {
            GenerateFailedEvent failedEvent = (GenerateFailedEvent) webEvent;
            String errorCode = failedEvent.errorCode;
            boolean hasErrorCode = !(errorCode == null || StringUtils.isBlank(errorCode));
            String errorMessage = failedEvent.message;
            // A failed generate logs only whether a code and a message are present, posts the
            // byte-11 update and shows the no-changes toast.
            AppLog.write(6, "feature.model",
                    "3DGS generate failed:hasErrorCode=" + hasErrorCode + ",hasMessage="
                    + !(errorMessage == null || StringUtils.isBlank(errorMessage) ? true : noFlag));
            clientHost.handleUpdate(new FlagStateUpdate((byte) 11));
            owner.sendEffect(new ToastEffect(R.string.model_3dgs_edit_no_changes_error));
        } else if (webEvent instanceof CommandEvent) {
            // Command events update the shape state, then the view state, and one PairStateUpdate
            // posts both snapshots. The snapshots are posted even when the command changed
            // nothing.
            EditShapeState shape = (EditShapeState) client.shapeState;
            CommandMessage commandMessage = ((CommandEvent) webEvent).command;
            JsonCodec shapeCodec = shape.codec;
            WebCommand command = commandMessage.command;
            JsonNode payload = commandMessage.payload;
            // The case numbers come from a lookup table keyed by WebCommand ordinal, so they are
            // not ordinals. A null command uses -1 and falls to default.
            switch (command == null ? -1 : EditShapeSwitchMap.$SwitchMap$unnamed$WebCommand[command.ordinal()]) {
                case 1:
                    // A sphere needs the x, y, z and r keys. A decode failure or null payload
                    // leaves the current sphere unchanged, and each value passes through
                    // ShapeValues.normalize.
                    if (ShapeValues.hasKeys(payload, "x", "y", "z", "r")) {
                        Object decoded;
                        if (payload != null && !payload.equals(JsonNullNode.INSTANCE)) {
                            try {
                                decoded = shapeCodec.decodeElement((Deserializer) SphereShape.Companion.serializer(), payload);
                            } catch (Throwable e) {
                                decoded = new Failure(e);
                            }
                            if (decoded instanceof Failure) {
                                decoded = null;
                            }
                        } else {
                            decoded = null;
                        }
                        SphereShape sphere = (SphereShape) decoded;
                        if (sphere != null) {
                            double x = ShapeValues.normalize(sphere.x);
                            double y = ShapeValues.normalize(sphere.y);
                            double z = ShapeValues.normalize(sphere.z);
                            double r = ShapeValues.normalize(sphere.r);
                            shape.sphere = new SphereShape(x, y, z, r);
                        }
                    }
                    break;
                case 2:
                    if (ShapeValues.hasKeys(payload, "x", "y", "z", "axisValue")) {
                        Object decoded;
                        if (payload != null && !payload.equals(JsonNullNode.INSTANCE)) {
                            try {
                                decoded = shapeCodec.decodeElement((Deserializer) PlaneShape.Companion.serializer(), payload);
                            } catch (Throwable e) {
                                decoded = new Failure(e);
                            }
                            if (decoded instanceof Failure) {
                                decoded = null;
                            }
                        } else {
                            decoded = null;
                        }
                        PlaneShape plane = (PlaneShape) decoded;
                        if (plane != null) {
                            // Only x, y and z are normalized before the plane copy replaces the
                            // stored plane.
                            shape.plane = PlaneShape.copy(plane, ShapeValues.normalize(plane.x),
                                    ShapeValues.normalize(plane.y), ShapeValues.normalize(plane.z), null, 8);
                        }
                    }
                    break;
                case 3:
                    if (ShapeValues.hasKeys(payload, "size")) {
                        Object decoded;
                        if (payload != null && !payload.equals(JsonNullNode.INSTANCE)) {
                            try {
                                decoded = shapeCodec.decodeElement((Deserializer) BrushSize.Companion.serializer(), payload);
                            } catch (Throwable e) {
                                decoded = new Failure(e);
                            }
                            if (decoded instanceof Failure) {
                                decoded = null;
                            }
                        } else {
                            decoded = null;
                        }
                        BrushSize brush = (BrushSize) decoded;
                        if (brush != null) {
                            // Brush size is clamped to 0..100. Example: 140 becomes 100 and -5
                            // becomes 0.
                            double size = RangeHelpers.clamp(brush.size, 0.0, 100.0);
                            shape.brush = new BrushSize(size);
                        }
                    }
                    break;
                case 4:
                    {
                        // The gizmo, grid and bounds toggles change only when the payload reads as
                        // a boolean. A null result keeps the old value.
                        Boolean flag = ShapeValues.asBoolean(payload);
                        if (flag != null) {
                            shape.showGizmo = flag;
                        }
                        break;
                    }
                case 5:
                    {
                        Boolean flag = ShapeValues.asBoolean(payload);
                        if (flag != null) {
                            shape.showGrid = flag;
                        }
                        break;
                    }
                case 6:
                    {
                        Boolean flag = ShapeValues.asBoolean(payload);
                        if (flag != null) {
                            shape.showBounds = flag;
                        }
                        break;
                    }
                default:
                    break;
            }
            EditShapeSnapshot shapeSnapshot = shape.snapshot();
            EditShapeUpdate shapeUpdate = new EditShapeUpdate(shapeSnapshot);
            EditViewState view = (EditViewState) client.viewState;
            JsonCodec viewCodec = view.codec;
            switch (command == null ? -1 : EditViewSwitchMap.$SwitchMap$unnamed$WebCommand[command.ordinal()]) {
                case 1:
                case 2:
                    // Position and rotation commands decode x, y and z into parsedValue. A failure
                    // leaves it null, so the view keeps its old vector.
                    if (ViewValues.hasKeys(payload, "x", "y", "z")) {
                        if (payload != null && !payload.equals(JsonNullNode.INSTANCE)) {
                            Object decoded;
                            try {
                                decoded = viewCodec.decodeElement((Deserializer) VectorPayload.Companion.serializer(), payload);
                            } catch (Throwable e) {
                                decoded = new Failure(e);
                            }
                            if (!(decoded instanceof Failure)) {
                                parsedValue = decoded;
                            }
                        }
                        VectorPayload vector = (VectorPayload) parsedValue;
                        if (vector != null) {
                            double x = ViewValues.normalize(vector.x);
                            double y = ViewValues.normalize(vector.y);
                            double z = ViewValues.normalize(vector.z);
                            view.position = new Vector3(x, y, z);
                        }
                    }
                    break;
                case 3:
                case 4:
                    if (ViewValues.hasKeys(payload, "x", "y", "z")) {
                        if (payload != null && !payload.equals(JsonNullNode.INSTANCE)) {
                            Object decoded;
                            try {
                                decoded = viewCodec.decodeElement((Deserializer) VectorPayload.Companion.serializer(), payload);
                            } catch (Throwable e) {
                                decoded = new Failure(e);
                            }
                            if (!(decoded instanceof Failure)) {
                                parsedValue = decoded;
                            }
                        }
                        VectorPayload vector = (VectorPayload) parsedValue;
                        if (vector != null) {
                            double x = ViewValues.normalize(vector.x);
                            double y = ViewValues.normalize(vector.y);
                            double z = ViewValues.normalize(vector.z);
                            view.rotation = new Vector3(x, y, z);
                        }
                    }
                    break;
                case 5:
                case 6:
                    if (ViewValues.hasKeys(payload, "scale")) {
                        // Scale accepts a primitive number, a string holding one, or an object
                        // with a scale field. Example: 1.5 and "1.5" are both read as 1.5 before
                        // normalize.
                        if (payload instanceof JsonPrimitiveNode) {
                            JsonPrimitiveNode primitive = (JsonPrimitiveNode) payload;
                            NodeFormat format = JsonNodes.FORMAT;
                            Double direct = NumberParsing.toDoubleOrNull(primitive.content());
                            if (direct == null) {
                                String text = JsonNodes.asString(primitive);
                                if (text != null) {
                                    scale = NumberParsing.toDoubleOrNull(text);
                                    parsedValue = scale;
                                }
                            } else {
                                scale = direct;
                                parsedValue = scale;
                            }
                        } else {
                            Object decoded;
                            if (payload != null && !payload.equals(JsonNullNode.INSTANCE)) {
                                try {
                                    decoded = viewCodec.decodeElement((Deserializer) ScalePayload.Companion.serializer(),
                                            payload);
                                } catch (Throwable e) {
                                    decoded = new Failure(e);
                                }
                                if (decoded instanceof Failure) {
                                    decoded = null;
                                }
                            } else {
                                decoded = null;
                            }
                            ScalePayload scalePayload = (ScalePayload) decoded;
                            if (scalePayload != null) {
                                scale = scalePayload.scale;
                                parsedValue = scale;
                            }
                        }
                        // A non-null parsedValue means scale is non-null here, because every
                        // branch sets the two together.
                        if (parsedValue != null) {
                            view.scale = ViewValues.normalize(scale.doubleValue());
                        }
                    }
                    break;
                case 7:
                    {
                        JsonPrimitiveNode primitive;
                        if (payload instanceof JsonPrimitiveNode) {
                            primitive = (JsonPrimitiveNode) payload;
                        } else {
                            primitive = null;
                        }
                        if (primitive != null) {
                            // autoRotate and showAxes accept a JSON boolean or a parseable string.
                            // Anything else leaves parsedValue null and the flag unchanged.
                            Boolean flag = JsonNodes.asBoolean(primitive);
                            if (flag == null) {
                                String text = JsonNodes.asString(primitive);
                                if (text != null) {
                                    toggle = StringUtils.parseBooleanOrNull(text);
                                    parsedValue = toggle;
                                }
                            } else {
                                toggle = flag;
                                parsedValue = toggle;
                            }
                        }
                        if (parsedValue != null) {
                            view.autoRotate = toggle;
                        }
                        break;
                    }
                case 8:
                    {
                        JsonPrimitiveNode primitive;
                        if (payload instanceof JsonPrimitiveNode) {
                            primitive = (JsonPrimitiveNode) payload;
                        } else {
                            primitive = null;
                        }
                        if (primitive != null) {
                            Boolean flag = JsonNodes.asBoolean(primitive);
                            if (flag == null) {
                                String text = JsonNodes.asString(primitive);
                                if (text != null) {
                                    toggle = StringUtils.parseBooleanOrNull(text);
                                    parsedValue = toggle;
                                }
                            } else {
                                toggle = flag;
                                parsedValue = toggle;
                            }
                        }
                        if (parsedValue != null) {
                            view.showAxes = toggle;
                        }
                        break;
                    }
                default:
                    break;
            }
            EditViewSnapshot viewSnapshot = view.snapshot();
            EditViewUpdate viewUpdate = new EditViewUpdate(viewSnapshot);
            clientHost.handleUpdate(new PairStateUpdate(shapeUpdate, viewUpdate, (byte) 22));
        } else if (!webEvent.equals(noOpEvent)) {
            if (!(webEvent instanceof InvalidMessageEvent)) {
                Unreachable.fail();
                return;
            }
            // only the first invalid message is logged
            if (!client.stopped) {
                // stopped is cleared in resetAllJobs, so each newly opened model can log its first
                // invalid message once.
                client.stopped = true;
                AppLog.write(6, "feature.model", "3DGS Web message invalid:firstOccurrence=true");
            }
        }
    }

    /**
     * Cancels every job on the properties, export, rating and scan controllers and nulls each
     * handle. It then restores per-model editor, measurement, preview and 3DGS state, so the next
     * model starts clean. reduce calls it on a failed open and when the model key changes.
     */
    public final void resetAllJobs() {
        PageSyncController properties = this.propertiesController;
        Cancellable propertiesJob = properties.propertiesJob;
        if (propertiesJob != null) {
            propertiesJob.cancel(null);
        }
        Cancellable loadJob = properties.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        Cancellable rateJob = properties.rateJob;
        if (rateJob != null) {
            rateJob.cancel(null);
        }
        Cancellable renameJob = properties.renameJob;
        if (renameJob != null) {
            renameJob.cancel(null);
        }
        Cancellable deleteJob = properties.deleteJob;
        if (deleteJob != null) {
            deleteJob.cancel(null);
        }
        // Handles are nulled after cancelling so that checks such as loadJob.isActive and the
        // export.scope guard see no job.
        properties.propertiesJob = null;
        properties.loadJob = null;
        properties.rateJob = null;
        properties.renameJob = null;
        properties.deleteJob = null;
        properties.dirty = false;
        CameraPresenceSource export = this.exportController;
        Cancellable exportJob = (LaunchedJob) export.scope;
        if (exportJob != null) {
            exportJob.cancel(null);
        }
        Cancellable optionsJob = (LaunchedJob) export.collecting;
        if (optionsJob != null) {
            optionsJob.cancel(null);
        }
        Cancellable emailJob = (LaunchedJob) export.flowJob;
        if (emailJob != null) {
            emailJob.cancel(null);
        }
        Cancellable cancelJob = (LaunchedJob) export.cancelJob;
        if (cancelJob != null) {
            cancelJob.cancel(null);
        }
        export.scope = null;
        export.collecting = null;
        export.flowJob = null;
        export.cancelJob = null;
        // monitoring is cleared so a dialog dismissed for the next model cannot request a rating
        // left over from this one.
        export.monitoring = false;
        JobLauncher rating = this.ratingController;
        Cancellable scoreJob = rating.scoreJob;
        if (scoreJob != null) {
            scoreJob.cancel(null);
        }
        Cancellable submitJob = rating.submitJob;
        if (submitJob != null) {
            submitJob.cancel(null);
        }
        rating.scoreJob = null;
        rating.submitJob = null;
        ModelEditPresenter preview = this.previewController;
        Cancellable generateJob = preview.generateJob;
        if (generateJob != null) {
            generateJob.cancel(null);
        }
        Cancellable previewLoadJob = preview.loadJob;
        if (previewLoadJob != null) {
            previewLoadJob.cancel(null);
        }
        preview.generateJob = null;
        preview.loadJob = null;
        MultiRoleHolder measureHolder = preview.measureHolder;
        measureHolder.getClass();
        // Measurement points, selection, history and view settings return to their initial values,
        // and the color range resets to 0 to 255.
        measureHolder.secondary = new MeasurePoints(null, null, null, null);
        EditorController editor = preview.editor;
        editor.selectedId = null;
        editor.hoveredId = null;
        editor.points = new PointSet();
        editor.colorRange = new ValueRange(CollectionHelpers.listOfArray(new Double[]{Double.valueOf(0.0), Double.valueOf(255.0)}));
        editor.measurement = null;
        editor.scale = 0.0;
        editor.previewConfig = new PreviewConfig(null, 31);
        editor.pendingAction = null;
        editor.viewOptions = ViewAxis.X;
        editor.renderConfig = new RenderConfig();
        editor.dirty = false;
        editor.visible = true;
        editor.locked = false;
        editor.dragging = false;
        ((LinkedHashSet) editor.selection.ids).clear();
        editor.history.clear();
        editor.resetTrackers();
        MeasureUnitRepository units = preview.measureUnits;
        // The preview model is rebuilt from the cached measure unit, or from the settings default
        // when nothing is cached.
        MeasureUnit storedUnit = (MeasureUnit) units.cache.current.get();
        preview.model = DelayHelper.toModel(storedUnit == null ? units.settings.defaultUnit() : storedUnit);
        preview.cachedModel = null;
        // With requestId 0 and no cached model, a later VisibilityChangedEvent schedules no load.
        preview.requestId = 0L;
        preview.active = false;
        preview.invalidMessageLogged = false;
        RealtimeConfigClient client = this.threeDgsController;
        ((WebMessageChannel) client.channel).state = new WebSessionState();
        ((EditShapeState) client.shapeState).reset();
        ((EditViewState) client.viewState).reset();
        client.stopped = false;
    }

    /**
     * Switches web-view edit mode for the current category and then writes the flag into the
     * state. A null category returns before any command is sent or state is changed.
     */
    public final void applyStateFlag(boolean enabled) {
        StateHolder uiState = this.state;
        ModelCategory category = ((ModelWebUiState) uiState.getValue()).category;
        if (category == null) {
            return;
        }
        switch (category) {
            case Scans:
                ModelEditPresenter preview = this.previewController;
                CameraCommand cameraCommand;
                if (enabled) {
                    // For Scans, enabling also sends a camera command. When disabling,
                    // listOfNotNull drops the null entry, so only EditModeCommand is sent.
                    cameraCommand = preview.buildCameraCommand(true);
                } else {
                    preview.getClass();
                    cameraCommand = null;
                }
                preview.sendWebCommands(ArrayHelpers.listOfNotNull(
                        new WebViewCommand[]{cameraCommand, new EditModeCommand(enabled)}));
                break;
            case ThreeDgs:
                RealtimeConfigClient client = this.threeDgsController;
                client.getClass();
                client.sendWebCommands(CollectionHelpers.listOf(new SplatEditModeCommand(enabled)));
                break;
            default:
                Unreachable.fail();
                return;
        }
        // The flag passed in goes into the state copy, which is retried until compareAndSet
        // accepts it.
        Object value;
        ModelWebUiState updated;
        do {
            value = uiState.getValue();
            ModelWebUiState current = (ModelWebUiState) value;
            current.getClass();
            updated = ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, enabled, false, false,
                    null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null,
                    null, null, null, null, false, null, null, -8193, 127);
        } while (!uiState.compareAndSet(value, updated));
    }

    /**
     * Changes state only when the web view is not yet ready, the state is ready, a category is set
     * and the title is not blank. Otherwise nothing changes. The copy is retried until
     * compareAndSet accepts it.
     */
    public final void clearPendingFlag() {
        StateHolder uiState = this.state;
        if (!((ModelWebUiState) uiState.getValue()).webReady && ((ModelWebUiState) uiState.getValue()).isReady()
                && ((ModelWebUiState) uiState.getValue()).category != null
                && !StringUtils.isBlank(((ModelWebUiState) uiState.getValue()).title)) {
            Object expected;
            ModelWebUiState current;
            do {
                Object value;
                expected = value = uiState.getValue();
                current = (ModelWebUiState) value;
                current.getClass();
            } while (!uiState.compareAndSet(expected,
                    ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, false, false, false, null,
                    null, false, null, false, false, null, false, null, false, false, false, null, false, null, null,
                    null, null, null, null, false, null, null, -4097, 127)));
        }
    }
}
