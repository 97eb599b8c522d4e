/*
 * Every action funnels through reduce, which either rewrites the ModelSearchUiState in stateFlow
 * with compare-and-set retry loops over ModelSearchUiState.copy, or forwards to pager and its
 * itemViewModel. Initialize fixes the category, cancels both jobs and starts collecting search
 * history keyed by the session keyword. Submitting a query goes through updateQuery, which writes
 * the trimmed query and then calls fetchPage(true). fetchPage starts either a draft task flow or a
 * paged repository subscription. Each new load cancels the previous loadJob, so only the newest
 * load is still being collected.
 */
package unnamed;

/** Search screen view model: owns the query and category, loads result pages and forwards item events to the item presenter. */
public final class ModelSearchViewModel extends BaseStateStore {
  public static final int INITIAL_VERSION = 0;
  public final RemoteCallService repository;

  public final StateHolder keywordSource;
  public final FileRepository analytics;

  public final EditorRepository dispatcher;

  public final SessionManager sessionStore;

  public final ModelItemPresenter pager;
  /**
   * Holds the running page load; resetState, Initialize and every new fetch cancel it before
   * replacing or clearing.
   */
  public SearchJobHandle loadJob;

  /**
   * The category last applied by Initialize; a repeated Initialize with the same key does nothing.
   */
  public String category;

  /**
   * Collects the history entries for the current keyword; Initialize cancels and replaces it.
   */
  public SearchJobHandle searchJob;

  public ModelSearchViewModel(
      RemoteCallService repository,
      StateHolder keywordSource,
      FileRepository analytics,
      EditorRepository dispatcher,
      SessionManager sessionStore,
      EventChannel eventChannel,
      ModelHandleGroup handleGroup) {
    super(new ModelSearchUiState(null, 0, null, 2097151), "feature.model");
    this.repository = repository;
    this.keywordSource = keywordSource;
    this.analytics = analytics;
    this.dispatcher = dispatcher;
    this.sessionStore = sessionStore;
    pager = new ModelItemPresenter(new PresenterCallbacks(this, (byte) 0), handleGroup);
    // Starts collecting eventChannel.events in viewModelScope as soon as the view model is built.
    PageReducer.collectIn(new CollectSpec(eventChannel.events,
        new SearchCollector(this, null, (byte) 2),
        (byte) 2), FailureBase.viewModelScope(this));
  }

  /**
   * Each branch returns on its own; an action matching none of them reaches Unreachable.fail.
   */
  @Override
  public final void reduce(Object event) {
    ModelSearchAction action = (ModelSearchAction) event;
    if (action instanceof Initialize) {
      String category = ((Initialize) action).categoryKey;
      // A blank key falls back to "scans".
      if (StringUtils.isBlank(category)) {
        category = "scans";
      }
      if (!Objects2.equal(this.category, category)) {
        this.category = category;
        // The old load is cancelled before pager.reset, so results for the previous category stop
        // being collected.
        Cancellable job = loadJob;
        if (job != null) {
          job.cancel(null);
        }
        pager.reset();
        ModelCategory modelCategory;
        // "scans" and "3dgs" map to categories. "draft" maps to null but is accepted. Any other
        // key also maps to null and is logged as unsupported, yet the state is still updated with
        // it.
        if (category.equals("scans")) {
          modelCategory = ModelCategory.Scans;
        } else if (category.equals("3dgs")) {
          modelCategory = ModelCategory.ThreeDgs;
        } else {
          modelCategory = null;
        }

        boolean isDraft = category.equals("draft");
        if (modelCategory == null && !isDraft) {
          Logger2.log(6, "feature.model", "model search initialize failed:unsupportedCategory=true");
        }

        updateState(new CategoryChanged(category, modelCategory, (byte) 1));
        job = searchJob;
        if (job != null) {
          job.cancel(null);
        }

        String keyword = currentKeyword();
        HistoryDatabase database = keywordSource.database;
        String trimmed = StringUtils.trim(keyword).toString();
        // History is kept per user; a blank keyword falls back to a shared key
        String historyKey = StringUtils.isBlank(trimmed) ? "__anonymous__" : trimmed;
        HistoryFlow allEntries = database.historyDao().entriesFlow();
        HistoryFlow userEntries = new HistoryFlow(allEntries, historyKey, (byte) 2);
        searchJob = PageReducer.collectIn(
            new CollectSpec(userEntries, new SearchCollector(this, null, (byte) 1), (byte) 2),
            FailureBase.viewModelScope(this));
      }
      return;
    }
    if (action.equals(Boot.INSTANCE)) {
      dispatchAsync(BootDone.INSTANCE);
      return;
    }

    MutableStateFlow stateFlow = this.stateFlow;
    if (action instanceof SetQuery) {
      String query = ((SetQuery) action).query;
      Object value;
      ModelSearchUiState current;
      // Rereads and retries until the copy is applied to the same value it was built from, so a
      // concurrent update is not overwritten.
      do {
        value = stateFlow.getValue();
        current = (ModelSearchUiState) value;
      } while (!stateFlow.compareAndSet(value, ModelSearchUiState.copy(current,
          StringUtils.truncate(30, query), null, null, false, false, null, 0, 0, false, false, false,
          null, null, null, null, null, null, 2097143)));
      return;
    }
    if (action.equals(ClearInput.INSTANCE)) {
      // Runs updateQuery on the current input: a blank input resets the state, otherwise it is
      // submitted and fetched.
      updateQuery(((ModelSearchUiState) stateFlow.getValue()).queryInput);
      return;
    }
    if (action.equals(ResetAction.INSTANCE)) {
      resetState();
      return;
    }
    // Stores the given query as input, then submits it through updateQuery.
    if (action instanceof SetCategory) {
      String query = ((SetCategory) action).query;
      Object value;
      ModelSearchUiState current;
      do {
        value = stateFlow.getValue();
        current = (ModelSearchUiState) value;
      } while (!stateFlow.compareAndSet(value, ModelSearchUiState.copy(current,
          query, null, null, false, false, null, 0, 0, false, false, false,
          null, null, null, null, null, null, 2097143)));
      updateQuery(query);
      return;
    }
    if (action.equals(ToggleHistory.INSTANCE)) {
      Object value;
      ModelSearchUiState current;
      do {
        value = stateFlow.getValue();
        current = (ModelSearchUiState) value;
      } while (!stateFlow.compareAndSet(value, ModelSearchUiState.copy(current,
          null, null, null, !current.isHistoryVisible, false, null, 0, 0, false, false, false,
          null, null, null, null, null, null, 2097087)));
      return;
    }
    if (action.equals(ShowHistory.INSTANCE)) {
      // The show is ignored while there is no history.
      if (!((ModelSearchUiState) stateFlow.getValue()).history.isEmpty()) {
        Object value;
        ModelSearchUiState current;
        do {
          value = stateFlow.getValue();
          current = (ModelSearchUiState) value;
        } while (!stateFlow.compareAndSet(value, ModelSearchUiState.copy(current,
            null, null, null, false, true, null, 0, 0, false, false, false,
            null, null, null, null, null, null, 2097023)));
      }
      return;
    }
    if (action.equals(HideHistory.INSTANCE)) {
      Object value;
      ModelSearchUiState current;
      do {
        value = stateFlow.getValue();
        current = (ModelSearchUiState) value;
      } while (!stateFlow.compareAndSet(value, ModelSearchUiState.copy(current,
          null, null, null, false, false, null, 0, 0, false, false, false,
          null, null, null, null, null, null, 2097023)));
      return;
    }
    if (action.equals(OpenScans.INSTANCE)) {
      AppUtils2.launchWithStartDefaults(FailureBase.viewModelScope(this), null, null,
          new ModelSearchLaunch(this, null, (byte) 27), 3);
      return;
    }
    if (action.equals(FetchRefresh.INSTANCE)) {
      fetchPage(true);
      return;
    }
    if (action.equals(FetchNext.INSTANCE)) {
      fetchPage(false);
      return;
    }
    if (action instanceof SelectCategory) {
      pager.onModelItemSelected(((SelectCategory) action).model);
      return;
    }
    if (action instanceof SelectModel) {
      pager.showModelStatusDialog(((SelectModel) action).model);
      return;
    }
    // Both actions close the presenter's dialog.
    if (action.equals(DismissInfo.INSTANCE) || action.equals(DismissDraft.INSTANCE)) {
      pager.dialogFlow.dismiss();
      return;
    }
    if (action.equals(ClearDialogs.INSTANCE)) {
      pager.handleDialogResult();
      return;
    }
    // Re-shows the current dialog's model only when the supplied dialog state is a
    // ModelDialogState; otherwise nothing happens.
    if (action.equals(ModelInfoClicked.INSTANCE)) {
      DialogFlow dialogFlow = pager.dialogFlow;
      Object shown = ((DialogStateSupplier) dialogFlow.stateSource).invoke();
      ModelDialogState dialogState = null;
      if (shown instanceof ModelDialogState) {
        dialogState = (ModelDialogState) shown;
      }
      if (dialogState != null) {
        dialogFlow.show(dialogState.model);
      }
      return;
    }
    if (action.equals(OpenEditor.INSTANCE)) {
      pager.itemViewModel.dispatch(new ModelItemRenameStart((byte) 17));
      return;
    }
    // RenameModel and SaveModel both send ShowModelInfo, with flags 1 and 0. Nothing is sent while
    // modelInfo is null.
    if (action.equals(RenameModel.INSTANCE)) {
      ModelItemViewModel vm = pager.itemViewModel;
      ModelInfo info = vm.getState().modelInfo;
      if (info != null) {
        vm.dispatch(new ShowModelInfo(info, (byte) 1));
      }
      return;
    }
    if (action.equals(CloseEditor.INSTANCE)) {
      pager.openModelEditor();
      return;
    }
    if (action.equals(SaveModel.INSTANCE)) {
      ModelItemViewModel vm = pager.itemViewModel;
      ModelInfo info = vm.getState().modelInfo;
      if (info != null) {
        vm.dispatch(new ShowModelInfo(info, (byte) 0));
      }
      return;
    }
    if (action.equals(RetryLoad.INSTANCE)) {
      ModelItemViewModel vm = pager.itemViewModel;
      ShareState share = vm.getState().shareItem;
      // A null share counts as not in progress, so the dispatch happens. ExportModel below instead
      // needs a non-null share.
      if (share == null || !share.inProgress) {
        vm.dispatch(new ModelItemRenameStart((byte) 15));
      }
      return;
    }
    if (action.equals(DeleteModel.INSTANCE)) {
      pager.savePhotos();
      return;
    }
    if (action.equals(ExportModel.INSTANCE)) {
      ModelItemViewModel vm = pager.itemViewModel;
      ShareState share = vm.getState().shareItem;
      if (share != null && !share.inProgress) {
        vm.dispatch(new ShowRename(share, (byte) 0));
      }
      return;
    }
    if (action.equals(ShowDelete.INSTANCE)) {
      ModelItemViewModel vm = pager.itemViewModel;
      ModelItemInfo info = vm.getState().itemInfo;
      // Dispatched only when no item operation is in progress; a missing info also allows it.
      if (info == null || !info.inProgress) {
        vm.dispatch(new ModelItemRenameStart((byte) 18));
      }
      return;
    }
    if (action instanceof RenameModelAction) {
      pager.renameModel(((RenameModelAction) action).name);
      return;
    }
    if (action.equals(ShowDeleteConfirm.INSTANCE)) {
      ModelItemViewModel vm = pager.itemViewModel;
      DeleteDialogState deleteState = vm.getState().deleteState;
      if (deleteState == null || !deleteState.inProgress) {
        vm.dispatch(new ModelItemRenameStart((byte) 14));
      }
      return;
    }
    if (action.equals(ClearRefresh.INSTANCE)) {
      pager.refreshModelState();
      return;
    }

    Unreachable.fail();
  }

  @Override
  public final boolean shouldLog(Object event) {
    ModelSearchAction action = (ModelSearchAction) event;
    return !(action instanceof SetQuery);
  }

  /**
   * Clears both query fields to "" and the list to an empty collection. The history job in
   * searchJob keeps running.
   */
  public final void resetState() {
    Cancellable job = loadJob;
    if (job != null) {
      job.cancel(null);
    }

    MutableStateFlow stateFlow;
    Object value;
    ModelSearchUiState current;
    do {
      stateFlow = this.stateFlow;
      value = stateFlow.getValue();
      current = (ModelSearchUiState) value;
    } while (!stateFlow.compareAndSet(value, ModelSearchUiState.copy(current,
        "", "", null, false, false, CollectionsUtil.EMPTY, 0, 0, false, false, false,
        null, null, null, null, null, null, 2064615)));
  }

  /** Returns the session's display name, its id when the name is blank or missing, or "" without a session. */
  public final String currentKeyword() {
    Config2 config = (Config2) sessionStore.sessionFlow.flow.getValue();
    if (config != null) {
      String name = config.displayName;
      if (name != null) {
        if (StringUtils.isBlank(name)) {
          name = null;
        }
        if (name != null) {
          return name;
        }
      }
    }
    if (config != null) {
      return String.valueOf(config.id);
    }
    return "";
  }

  /**
   * refreshList true loads page 1; false loads the next page, but only when canLoadMore. Nothing
   * starts while the submitted query is blank or a load is already flagged as running.
   */
  public final void fetchPage(boolean refreshList) {
    MutableStateFlow stateFlow = this.stateFlow;
    ModelSearchUiState state = (ModelSearchUiState) stateFlow.getValue();
    // Drafts take only refreshes: FetchNext is ignored. The draft task runs on DefaultDispatcher,
    // with its errors mapped through ActionReducer.
    if (Objects2.equal(state.categoryKey, "draft")) {
      ModelSearchUiState searchUiState = (ModelSearchUiState) stateFlow.getValue();
      String summary = searchUiState.submittedQuery;
      if (!StringUtils.isBlank(summary) && refreshList
          && !searchUiState.isInitialLoading
          && !searchUiState.isLoadingMore) {
        Object value;
        ModelSearchUiState current;
        do {
          value = stateFlow.getValue();
          current = (ModelSearchUiState) value;
        } while (!stateFlow.compareAndSet(value, ModelSearchUiState.copy(current,
            null, null, null, false, false, null, 0, 0, current.models.isEmpty(), false, false,
            null, null, null, null, null, null, 2066431)));
        Cancellable job = loadJob;
        if (job != null) {
          job.cancel(null);
        }
        Flow3 flow = CoroutineSupport.mapErrors(SharedHelpers.withFlowContext(new CoroutineFlow(
                new EditTaskCoroutine(this, summary, null),
                (byte) 8), DefaultDispatcher.dispatcher),
            new ActionReducer((byte) 7));
        loadJob = PageReducer.collectIn(new CollectSpec(flow, new SearchCollector(this, null, (byte) 0), (byte) 2),
            FailureBase.viewModelScope(this));
      }
      return;
    }

    ModelCategory category = state.category;
    if (category != null) {
      String summary = state.submittedQuery;
      if (!StringUtils.isBlank(summary) && (refreshList || state.canLoadMore)
          && !state.isInitialLoading && !state.isLoadingMore) {
        // If the state is on page 3, FetchNext asks for page 4, while a refresh starts again at 1.
        int nextPage = 1;
        if (!refreshList) {
          nextPage = 1 + state.page;
        }
        // The session config text, or "" without one, is handed to the continuation with the page
        // and category.
        String text = ResultUtils.configOf((Config2) sessionStore.sessionFlow.flow.getValue());
        if (text == null) {
          text = "";
        }
        // The state is updated before the old job is cancelled and the new subscription starts.
        updateState(new LoadMoreAction((byte) 9, refreshList));
        Cancellable job = loadJob;
        if (job != null) {
          job.cancel(null);
        }
        Flow3 flow = repository.subscribe(nextPage, category, summary);
        loadJob = PageReducer.collectIn(new CollectSpec(flow, new ModelLoadContinuation2(category,
            refreshList, this, text, nextPage, null), (byte) 2), FailureBase.viewModelScope(this));
      }
    }
  }

  public final void updateQuery(String queryInput) {
    // " chair " becomes "chair", which goes into both queryInput and submittedQuery. A blank
    // result resets the state instead and fetches nothing.
    String query = StringUtils.trim(queryInput).toString();
    if (StringUtils.isBlank(query)) {
      resetState();
      return;
    }

    AppUtils2.launchWithStartDefaults(FailureBase.viewModelScope(this), null, null,
        new ClearAnimation(this, query, null, (byte) 5), 3);

    MutableStateFlow stateFlow;
    Object value;
    ModelSearchUiState current;
    do {
      stateFlow = this.stateFlow;
      value = stateFlow.getValue();
      current = (ModelSearchUiState) value;
    } while (!stateFlow.compareAndSet(value, ModelSearchUiState.copy(current,
        /* queryInput */ query,
        /* submittedQuery */ query,
        null,
        false,
        false,
        CollectionsUtil.EMPTY,
        0,
        0,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        2064615)));

    // Runs after the state write, so fetchPage sees the new submittedQuery.
    fetchPage(true);
  }
}
