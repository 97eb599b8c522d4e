/*
 * Handles user actions on model items for ModelItemViewModel: draft uploads, opening a model
 * according to its status, renaming, saving photos, dialog results and status dialogs. Work runs
 * as coroutines or flow collections on the view model's scope. Each of the three job fields is
 * cancelled before its replacement job is started. DialogFlow holds the dialog state for models
 * that are not in the success state, wired through a state provider, a state action and an effect
 * callback bound to handleModelStatusDialogEffect. Results reach the UI through the view model's
 * sendEffect and sendEvent.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ModelItemPresenter {

    public final ModelItemViewModel viewModel;
    public final ModelHandleGroup appViewModel;
    public final DialogFlow dialogFlow;
    /**
     * Job collecting the rename request that renameModel started.
     */
    public CancellableJob pendingCheckJob;
    /**
     * Job started by refreshModelState, either a draft coroutine or a flow collection.
     */
    public CancellableJob uploadJob;
    /**
     * Job started by savePhotos.
     */
    public CancellableJob saveJob;


    public ModelItemPresenter(ModelItemViewModel modelItemViewModel, ModelHandleGroup modelHandleGroup) {
        // The getClass call serves as a null check, so a null group fails here with a
        // NullPointerException.
        modelHandleGroup.getClass();
        this.viewModel = modelItemViewModel;
        this.appViewModel = modelHandleGroup;
        // DialogFlow shares the view model's scope; the effect callback is bound to
        // handleModelStatusDialogEffect by name and signature.
        this.dialogFlow = new DialogFlow(modelHandleGroup, modelItemViewModel.scope(), new StateProvider(this, (byte) 5), new ScoreUpdateAction(this, (byte) 17), new ReceiverDispatchFunction(1, this, ModelItemPresenter.class, "handleModelStatusDialogEffect", "handleModelStatusDialogEffect(Lcom/altetra/feature/model/impl/vm/item/ModelStatusDialogEffect;)V", 0,(byte)14));
    }

    /**
     * Acts only when a delete dialog exists and is not busy. With a draft it runs ModelCoroutine
     * kind 6; otherwise it requests the single model id from the API chosen by category. Either
     * way the previous uploadJob is cancelled first.
     */
    public final void refreshModelState() {
        RemoteCallService api;
        ModelItemViewModel viewModel = this.viewModel;
        DeleteDialogState state = viewModel.getState().deleteDialog;
        if (state != null && !state.isBusy) {
            ModelDraft draft = state.draft;
            Cancellable cancellable = this.uploadJob;
            if (draft != null) {
                if(cancellable != null){
                    cancellable.cancel(null);
                }
                ModelCoroutine modelCoroutine = new ModelCoroutine(this, draft, state,null,(byte)6);
                this.uploadJob = AppUtils2.launchWithStartDefaults(viewModel.scope(),  null, null, modelCoroutine, 3);
                return;
            }
            if(cancellable != null){
                cancellable.cancel(null);
            }
            ModelCategory category = state.category;
            String modelId = state.modelId;
            api = this.appViewModel.api;
            // These getClass calls are null checks on category and modelId.
            category.getClass();
            modelId.getClass();
            Flow3 coroutineFlow;
            // Category ordinal 0 calls fetchItems, ordinal 1 calls submitItems, and any other
            // ordinal goes to Unreachable.fail.
            switch (category.ordinal()) {
                case 0:
                    api.getClass();
                    coroutineFlow = api.fetchItems(Lists.singletonList(modelId));
                    break;
                case 1:
                    api.getClass();
                    coroutineFlow = api.submitItems(Lists.singletonList(modelId));
                    break;
                default:
                    Unreachable.fail();
                    return;
            }
            SuspendBlock block = new SuspendBlock(state,this, null,(byte)12);
            // The flow result is collected through SuspendBlock kind 12, which holds the dialog
            // state, and the job is stored so that a later refresh can cancel it.
            this.uploadJob = PageReducer.launchCollect(new FlowCollectJob(coroutineFlow, block, (byte) 2), viewModel.scope());
        }
    }

    public final void onModelItemSelected(final ModelCardUiState vo) {
        DraftUploadTarget draftUploadTarget = null;

        ProcessingType processingType = vo.processingType;
        ModelStatus status = vo.status;
        String id = vo.id;
        ModelCategory category = vo.category;
        ModelItemViewModel viewModel = this.viewModel;

        // Drafts never reach the status handling below; they either send a DraftUploadEffect or
        // log a warning and stop.
        if (vo.isDraft) {
            ModelDraft draft = vo.draftItem;
            if (draft == null) {
                Logger2.log(5, "feature.model", "model item draft upload blocked:missingDraft=true");
                return;
            }

            ModelKind kind = draft.kind;
            DraftKey key = draft.key;
            int keyOrdinal = key.type.ordinal();
            // Key types 0 and 1 build a target from the draft name with an empty value; type 2
            // uses key.value, which counts as missing when blank, so a value of only spaces blocks
            // the upload.
            if (keyOrdinal != 0 && keyOrdinal != 1) {
                if (keyOrdinal != 2) {
                    Unreachable.fail();
                    return;
                }
                String str = key.value;
                if(StringUtils.isBlank(str)){
                    str = null;
                }
                if (str != null) {
                    draftUploadTarget = new DraftUploadTarget(kind, str,  "");
                }
            } else {
                draftUploadTarget = new DraftUploadTarget(kind, "",  draft.name);
            }
            if (draftUploadTarget == null) {
                Logger2.log(5, "feature.model", "model item draft upload blocked:missingTarget=true");
                return;
            }
            viewModel.sendEffect(new DraftUploadEffect(draftUploadTarget));
            return;
        }

        // For new items the model is opened and a ModelCoroutine is launched with the user id, or
        // an empty string when there is none. That job is not stored, so cancelAllJobs cannot
        // cancel it, and execution continues into the status handling below.
        if (vo.isNew) {
            viewModel.openModel(category, id);
            String userId = ResultUtils.extractUserId((Config2) this.appViewModel.authSession.authState.flow.getValue());
            if (userId == null) {
                userId = "";
            }
            ModelCoroutine modelCoroutine = new ModelCoroutine(this, userId,  vo, null, (byte)7);
            AppUtils2.launchWithStartDefaults(viewModel.scope(),  null, null, modelCoroutine, 3);
        }

        // Status ordinal 2 opens a preview when a target exists; ordinals 0, 1, 3, 4 and 5 go on
        // to the dialog flow; any other ordinal fails.
        int ordinal = status.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                PreviewTarget previewTarget = vo.previewTarget;
                if (previewTarget == null) {
                    Logger2.log(5, "feature.model", "model item preview blocked:category=" + category + ",missingTarget=true");
                    return;
                }
                viewModel.sendEffect(new OpenPreviewEffect(previewTarget));
                return;
            }
            if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
                Unreachable.fail();
                return;
            }
        }

        DialogFlow flow = this.dialogFlow;
        ModelHandleGroup group = (ModelHandleGroup) flow.group;
        ScoreUpdateAction stateAction = (ScoreUpdateAction) flow.stateAction;
        Logger2.log(4, "feature.model", "non-success model opened:category=" + category + ",status=" + status + ",processingType=" + processingType);
        int statusOrdinal = status.ordinal();
        ModelPhase processingPhase = ModelPhase.Processing;
        ModelPhase editingPhase = ModelPhase.Editing;
        ProcessingType editing = ProcessingType.Editing;
        // The second switch on status: 0 sets an Editing or Processing phase, 1 reloads the model,
        // 2 returns because it was handled above, 3 resolves queue access, and 4 or 5 set
        // ProcessingFail.
        if (statusOrdinal != 0) {
            if (statusOrdinal != 1) {
                if (statusOrdinal != 2) {
                    if (statusOrdinal != 3) {
                        if (statusOrdinal != 4 && statusOrdinal != 5) {
                            Unreachable.fail();
                            return;
                        }
                        stateAction.invoke(new ModelState(ModelPhase.ProcessingFail, null));
                        return;
                    }
                    ReceiverDispatchFunction effectAction = (ReceiverDispatchFunction) flow.effectAction;
                    // Here processingType is Editing, so the phase is always Editing.
                    if (processingType == editing) {
                        ModelPhase phase = processingType == editing ? editingPhase : processingPhase;
                        stateAction.invoke(new ModelState(phase, null));
                        return;
                    }
                    QueueRequest request = new QueueRequest(category, id, vo.title);
                    Config2 config = (Config2) group.authSession.authState.flow.getValue();
                    RegisterEntry registerEntry = ModelDialogs.REGISTER_ENTRY;
                    QueueAccess access;
                    // Guests get GuestRegister, signed-in users without a subscription get
                    // SubscriptionRequired, and everyone else, including a null config, gets
                    // Allowed.
                    if (config != null && config.isGuest()) {
                        access = QueueAccess.GuestRegister;
                    } else if (config != null && !config.hasSubscription) {
                        access = QueueAccess.SubscriptionRequired;
                    } else {
                        access = QueueAccess.Allowed;
                    }
                    Logger2.log(4, "feature.model", "model queue access resolved:category=" + category + ",access=" + access);
                    int accessOrdinal = access.ordinal();
                    // Access ordinal 0 sends QueueModelEffect, 1 sends the guest register effect,
                    // and 2 sets a queued state and enqueues the request.
                    if (accessOrdinal != 0) {
                        if (accessOrdinal != 1) {
                            if (accessOrdinal == 2) {
                                stateAction.invoke(new ModelQueueState(request, null, true));
                                flow.enqueue(request);
                                return;
                            }
                            Unreachable.fail();
                            return;
                        }
                        effectAction.invoke(new GuestRegisterEffect(ModelDialogs.REGISTER_ENTRY));
                        return;
                    }
                    effectAction.invoke(new QueueModelEffect(request));
                }
                return;
            }
            // Status 1 cancels any earlier dialog job and clears the dialog state before
            // reloading, so a stale load cannot overwrite the new one.
            Cancellable cancellable = (CancellableJob) flow.job;
            if (cancellable != null) {
                cancellable.cancel(null);
            }
            stateAction.invoke(null);
            group.getClass();
            category.getClass();
            id.getClass();
            RemoteCallService api = group.api;
            api.getClass();
            // ModelLoader fetches the model, the flow is moved onto the default dispatcher, and
            // SuspendBlock kind 14 collects the result into flow.job.
            CoroutineFlow flow2 = new CoroutineFlow(new ModelLoader(category, api, id, null,(byte)0), (byte)8);
            Dispatcher2 dispatcher = DispatcherProvider.dispatcher;
            Flow3 flow3 = CoroutineSupport.transform(SharedHelpers.onDispatcher(flow2, DefaultDispatcher.DEFAULT), new CopyDispatcher((byte) 2));
            SuspendBlock block = new SuspendBlock(vo, flow, null, (byte) 14);
            flow.job = PageReducer.launchCollect(new FlowCollectJob( flow3, block, (byte) 2), (CoroutineScope2) flow.scope);
            return;
        }
        // Status 0 shows Editing when processingType is Editing and Processing otherwise.
        ModelPhase phase = processingType == editing ? editingPhase : processingPhase;
        stateAction.invoke(new ModelState(phase, null));
    }

    /**
     * Acts only when the current dialog state is a ModelState. Code "7000" opens the configured
     * contact email, "7002" opens the configured link, and any other code only resets the dialog.
     */
    public final void handleDialogResult() {
        DialogFlow flow = this.dialogFlow;
        ModelHandleGroup group = (ModelHandleGroup) flow.group;
        ReceiverDispatchFunction effectAction = (ReceiverDispatchFunction) flow.effectAction;
        Object state = ((StateProvider) flow.stateProvider).invoke();
        ModelState modelState;
        if (state instanceof ModelState) {
            modelState = (ModelState) state;
        } else {
            modelState = null;
        }
        if (modelState == null) {
            return;
        }
        String code = modelState.code;
        if (Objects2.safeEquals(code, "7000")) {
            effectAction.invoke(new OpenEmailEffect(group.config.get(ConfigKey.CONTACT_EMAIL)));
        } else if (Objects2.safeEquals(code, "7002")) {
            effectAction.invoke(new OpenUrlEffect(group.config.get(ConfigKey.YOUTUBE_LINK)));
        }
        flow.reset();
    }

    public final void openModelEditor() {
        ModelItemViewModel viewModel = this.viewModel;
        // Without model info dialog state there is nothing to edit, so the method returns without
        // sending anything.
        ModelInfoDialogState state = viewModel.getState().modelInfoDialog;
        if (state == null) {
            return;
        }
        viewModel.sendEvent(new ModelItemRenameStart((byte) 16));
        viewModel.sendEffect(new SwitchCategoryEffect(state.category, state.modelId));
    }


    /**
     * Each job is cancelled before its field is cleared, then the dialog flow is reset and event
     * kind 19 is sent.
     */
    public final void cancelAllJobs() {
        Cancellable cancellable = this.pendingCheckJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        Cancellable cancellable2 = this.uploadJob;
        if (cancellable2 != null) {
            cancellable2.cancel(null);
        }
        Cancellable cancellable3 = this.saveJob;
        if (cancellable3 != null) {
            cancellable3.cancel(null);
        }
        this.pendingCheckJob = null;
        this.uploadJob = null;
        this.saveJob = null;
        this.dialogFlow.reset();
        this.viewModel.sendEvent(new ModelItemRenameStart((byte) 19));
    }


    /**
     * Does nothing when there is no item info, the item is locked, the normalized name is empty,
     * or the name equals the current title.
     */
    public final void renameModel(String s) {
        ModelItemViewModel viewModel = this.viewModel;
        ModelItemInfo info = viewModel.getState().itemInfo;
        if (info == null) {
            return;
        }
        String modelId = info.id;
        if (info.locked) {
            return;
        }
        String name = PasswordPolicy.normalize(s);
        if(name.length() != 0 && !s.equals(info.title)){
            // The emoji and length checks test the raw input, not the normalized name, and length
            // counts UTF-16 chars: 30 passes and 31 shows the limit hint.
            if(PasswordPolicy.containsEmoji(s)){
                viewModel.sendEvent(new ModelNameErrorEffect(modelId, R.string.common_emoji_unsupported_message, s, (byte)2));
                return;
            }else{
                if (s.length() > 30) {
                    viewModel.sendEvent(new ModelNameErrorEffect(modelId, R.string.model_name_30_character_limit_hint, s, (byte)2));
                } else {
                    Cancellable cancellable = this.pendingCheckJob;
                    if (cancellable != null) {
                        cancellable.cancel(null);
                    }
                    ModelCategory category = info.category;
                    RemoteCallService api = this.appViewModel.api;
                    category.getClass();
                    modelId.getClass();
                    Flow3 flow;
                    // Category ordinal 0 sends the rename through api.login, ordinal 1 through
                    // api.register, each with the model id and the raw name.
                    switch (category.ordinal()) {
                        case 0:
                            flow = api.login(modelId, s);
                            break;
                        case 1:
                            flow = api.register(modelId, s);
                            break;
                        default:
                            Unreachable.fail();
                            return;
                    }
                    ModelTaskCoroutine block = new ModelTaskCoroutine(info, this, s, null, (byte)5);
                    // The previous pendingCheckJob is cancelled above, so only the newest rename
                    // request is collected.
                    this.pendingCheckJob = PageReducer.launchCollect(new FlowCollectJob(flow, block, (byte) 2), viewModel.scope());
                }
            }
        }
    }

    public final void savePhotos() {
        ModelItemViewModel viewModel = this.viewModel;
        GoDialogState photoDialog = viewModel.getState().photoDialog;
        // A missing or busy photo dialog stops the method before the click is tracked.
        if (photoDialog == null || photoDialog.isBusy) {
            return;
        }
        ModelHandleGroup group = this.appViewModel;
        AnalyticsTracker analytics = group.analytics;
        analytics.getClass();
        AppUiUtils.trackEvent(analytics, "SavePhotosClick");
        Config2 config = (Config2) group.authSession.authState.flow.getValue();
        // Non-guests, including a null config, start a new save after cancelling the previous one;
        // guests get the subscription effect instead.
        if(config == null || !config.isGuest()){
            Cancellable cancellable = this.saveJob;
            SaveImageCoroutine coroutine = new SaveImageCoroutine(this, photoDialog, null, (byte)2);

            if(cancellable != null){
                cancellable.cancel(null);
            }
            this.saveJob = AppUtils2.launchWithStartDefaults(viewModel.scope(), null, null, coroutine, 3);
        }else{
            TypeLookup lookup = LinkPayload.Companion;
            viewModel.sendEffect(new ShowSubscriptionEffect());
        }
    }

    public final void showModelStatusDialog(final ModelCardUiState vo) {
        ModelItemViewModel viewModel = this.viewModel;
        // Drafts without a draft item send nothing; other drafts send a TaskDispatchFunction
        // event, and non-drafts send a ScoreUpdateAction event.
        if (vo.isDraft) {
            ModelDraft modelDraft = vo.draftItem;
            if (modelDraft == null) {
                return;
            }
            viewModel.sendEvent(new TaskDispatchFunction(vo, modelDraft, (byte) 9));
            return;
        }
        viewModel.sendEvent(new ScoreUpdateAction(vo, (byte) 19));
    }

}
