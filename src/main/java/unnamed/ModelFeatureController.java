/*
 * Holds a model's property screen state and turns actions into state changes and background jobs.
 * Initialization checks the model id and category and stores them under two preference keys. It
 * then resets the state and restarts one load job, which reads those keys back. Toggle actions
 * flip visibility or AI-training in the state first, then run a remote update. Each setting has
 * its own job, kept in activeJobs. All state writes go through compare-and-set loops on the shared
 * state flow.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ModelFeatureController extends BaseStateStore {
    public static final int DEFAULT_ID = 0;
    public final LinkedHashMap activeJobs;
    public Cancellable modelJob;
    public final RemoteCallService modelRepository;
    public final AnalyticsLogger prefs;

    public ModelFeatureController(AnalyticsLogger prefs, RemoteCallService modelRepository) {
        super(new PropertiesState(127, null, null), "feature.model");
        this.prefs = prefs;
        this.modelRepository = modelRepository;
        this.activeJobs = new LinkedHashMap();
    }

    @Override
    public final void reduce(Object o) {
        ModelAction action = (ModelAction) o;
        if (action instanceof InitializeModel) {
            InitializeModel file = (InitializeModel) action;
            String modelId = file.modelId;
            String category = file.category;
            // The id is trimmed, so "  abc " becomes "abc". Only "scans" and "3dgs" map to a
            // category. Any other string, including null, gives null and takes the failure path.
            String id = StringUtils.trim(modelId).toString();
            ModelCategory modelCategory = Objects2.areEqual(category, "scans") ? ModelCategory.Scans : Objects2.areEqual(category, "3dgs") ? ModelCategory.ThreeDgs : null;
            boolean blank = StringUtils.isBlank(id);
            StateFlowBox state = this.stateFlow;
            if (!blank && modelCategory != null) {
                String storedId = (String) this.prefs.get("properties_model_id");
                if (storedId == null) {
                    storedId = "";
                }
                String storedCategory = (String) this.prefs.get("properties_category");
                if (storedCategory == null) {
                    storedCategory = "";
                }
                // Reinitializing is skipped only when the stored id and category both match and
                // details are already loaded. A repeat call with the same values and loaded
                // details does nothing.
                if (!storedId.equals(id) || !storedCategory.equals(category) || ((PropertiesState) state.getValue()).detail == null) {
                    // The preferences must be written before restartModelJob, because that method
                    // reads the id and category from them, not from the action.
                    this.prefs.set(id, "properties_model_id");
                    this.prefs.set(category, "properties_category");
                    // Retry until the new state is swapped in atomically.
                    Object current;
                    do {
                        current = state.getValue();
                    } while (!state.compareAndSet(current, new PropertiesState(124, modelCategory, id)));
                    // The job restarts after the state reset, so loaded results land on the fresh
                    // state.
                    restartModelJob();
                    return;
                }
                return;
            }
            // Logs at level 6 which of the two checks failed. The loop then keeps the current
            // state but sets a fixed error message through copy.
            Logger2.log(6, "feature.model", "properties initialize failed:hasModelId=" + (!StringUtils.isBlank(id)) + ",supportedCategory=" + (modelCategory != null));
            Object current;
            PropertiesState properties;
            do {
                current = state.getValue();
                properties = (PropertiesState) current;
            } while (!state.compareAndSet(current,
                    PropertiesState.copy(properties, null, null, null, false, "\u6a21\u578b\u53c2\u6570\u65e0\u6548", false, false, 103)));
        } else if (action.equals(DismissAction.INSTANCE)) {
            sendEvent(DismissEvent.INSTANCE);
        } else if (action.equals(RefreshAction.INSTANCE)) {
            restartModelJob();
        } else if (action.equals(ToggleVisibilityAction.INSTANCE)) {
            launchFeatureJob(SettingType.Visibility);
        } else if (action.equals(ToggleTrainAiAction.INSTANCE)) {
            launchFeatureJob(SettingType.TrainAi);
        } else {
            Unreachable.fail();
        }
    }

    /**
     * Does nothing if either preference key is missing or the stored category is unknown. The
     * running load job is cancelled first, so only one load feeds the state at a time.
     */
    public final void restartModelJob() {
        AnalyticsLogger prefs = this.prefs;
        String storedId = (String) prefs.get("properties_model_id");
        if (storedId != null) {
            String storedCategory = (String) prefs.get("properties_category");
            if (storedCategory != null) {
                ModelCategory modelCategory = Objects2.areEqual(storedCategory, "scans") ? ModelCategory.Scans : Objects2.areEqual(storedCategory, "3dgs") ? ModelCategory.ThreeDgs : null;
                if (modelCategory != null) {
                    ActiveJob job = this.modelJob;
                    if (job != null && job.isActive()) {
                        ActiveJob current = this.modelJob;
                        if (current != null) {
                            current.cancel(null);
                        }
                    }
                    FlowSource flow = this.modelRepository.unsubscribe(modelCategory, storedId);
                    ModelTaskCoroutine task = new ModelTaskCoroutine(this, modelCategory, storedId, null, (byte) 9);
                    // The new job runs in the controller's scope and replaces the old reference,
                    // so the next call cancels this one.
                    this.modelJob = PageReducer.launchIn(new EachFlow(flow, task, (byte) 2), UiSupport.scopeOf(this));
                }
            }
        }
    }

    public final void launchFeatureJob(SettingType settingType) {
        StateFlowBox state = this.stateFlow;
        ModelPropertiesDetail detail = ((PropertiesState) state.getValue()).detail;
        // Toggles are ignored until details have loaded. They are also ignored while an earlier
        // job for the same setting is still active, so rapid repeats do not queue.
        if (detail != null) {
            RunningTask running = (RunningTask) this.activeJobs.get(settingType);
            if (running == null || !running.isActive()) {
                int ordinal = settingType.ordinal();
                boolean enabled;
                // Ordinal 0 reads detail.visible and ordinal 1 reads detail.trainAi. Any other
                // ordinal fails.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Unreachable.fail();
                        return;
                    }
                    enabled = detail.trainAi;
                } else {
                    enabled = detail.visible;
                }
                boolean newValue = !enabled;
                Object current;
                PropertiesState properties;
                // The new value and this setting's updating flag go into the state before the
                // remote call. The other setting's flag is kept. Example: visible true and a
                // Visibility toggle give visible false with visibilityUpdating true.
                do {
                    current = state.getValue();
                    properties = (PropertiesState) current;
                } while (!state.compareAndSet(current,
                        PropertiesStateKt.withSetting(PropertiesState.copy(properties, null, null, null, false, null, settingType == SettingType.Visibility || properties.visibilityUpdating,
                        settingType == SettingType.TrainAi || properties.trainAiUpdating, 31), settingType, newValue)));
                ModelCategory category = detail.category;
                String modelId = detail.modelId;
                RemoteCallService repository = this.modelRepository;
                ShareLinkCoroutine request = new ShareLinkCoroutine(category, repository, modelId, settingType, newValue, null);
                LambdaFlow flow = new LambdaFlow(request, (byte) 8);
                Dispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                // The request runs on the background dispatcher. Its results go to the updater,
                // which gets both the new value and the earlier one.
                FlowSource updates = CoroutineSupport.withHandler(SharedHelpers.flowOn(flow, BackgroundDispatcher.instance), new CopyDispatcher((byte) 8));
                PropertyUpdater updater = new PropertyUpdater(detail, settingType, newValue, this, enabled, null);
                // The job is stored per setting, replacing any finished one, for the active check
                // above.
                this.activeJobs.put(settingType, PageReducer.launchIn(new EachFlow(updates, updater, (byte) 2), UiSupport.scopeOf(this)));
            }
        }
    }
}
