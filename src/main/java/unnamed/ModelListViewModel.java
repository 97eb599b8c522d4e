/*
 * Drives the model-list screen by keeping a ModelMainUiState in stateFlow and turning each
 * ModelEvent passed to reduce into a state update, an effect sent to the UI, or a call on a helper
 * controller. The constructor restores the selected category index from savedState. It then builds
 * the media loader, model task state, rating controller and upload presenter, the first two around
 * one DelegatingWrapper whose delegate is this view model. It subscribes to config changes, user
 * state, session events, model events and review prompt requests, and finally dispatches
 * RefreshRequested. State writes use compareAndSet retry loops, category page views pass a
 * per-category 30-second throttle, and userFilter decides whether the notification prompt logic
 * applies to the signed-in user.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ModelListViewModel extends BaseViewModel {
   public static final int STABILITY;
   /**
    * Holds "selectedCategoryIndex", read back by the constructor, and
    * "notificationSettingsUserId", written on resume and read when notifications are toggled.
    */
   public final SavedStateStore savedState;
   public final DataSourceHolder config;
   public final AppRepository session;
   public final AnalyticsSink analytics;
   public final HomeMediaLoader mediaController;
   public final TaskState modelActions;
   public final RatingController ratingController;
   public final ModelItemPresenter uploadActions;
   /**
    * trackCategoryView reads first as a clock returning a long and second as a LinkedHashMap from
    * category key to the time that category's page view was last logged.
    */
   public final TypedHolder2 throttler;
   /**
    * When null, no user counts as matching, so the notification prompt branches and
    * updateUserFilterState do nothing or report false.
    */
   public UserFilter userFilter;
   public String pendingId;
   public boolean pendingRefresh;

   public ModelListViewModel(SavedStateStore savedState, ModelStore modelStore, AccountRepository accountRepository, StreamAdapter streamAdapter, EditorRepository editorRepository, FileRepository fileRepository, AppRepository session, DataSourceHolder config, UserSession userSession, AnalyticsSink analytics, NetworkMonitor networkMonitor, MediaController playbackController) {
      // These getClass calls reject null dependencies with a NullPointerException before any state
      // is built.
      savedState.getClass();
      modelStore.getClass();
      accountRepository.getClass();
      streamAdapter.getClass();
      editorRepository.getClass();
      fileRepository.getClass();
      session.getClass();
      config.getClass();
      userSession.getClass();
      analytics.getClass();
      networkMonitor.getClass();
      playbackController.getClass();
      Integer savedIndex = (Integer) savedState.get("selectedCategoryIndex");
      // A saved index goes through RangeUtils.clamp with the category list's last index as the
      // bound, so a stale value from a longer list does not point past the tabs; with nothing
      // saved the first tab, 0, is selected.
      int selectedIndex = savedIndex != null ? RangeUtils.clamp(savedIndex.intValue(), CollectionIndexes.lastIndex(CategoryUtils.CATEGORIES)) : 0;
      MediaState media = new MediaState(CollectionsUtil.EMPTY_LIST, 0, true, LoadState.Ready);
      // "feature.model" passed here is also the tag used by the Logger2.log calls in reduce.
      super(new ModelMainUiState(false, true, media, CategoryUtils.CATEGORIES, selectedIndex, CategoryUtils.DEFAULT_ITEMS, null, null, null, null, null, null), "feature.model");
      this.savedState = savedState;
      this.session = session;
      this.config = config;
      this.analytics = analytics;
      this.throttler = new TypedHolder2((byte) 19);
      // mediaController and modelActions both get this wrapper, and reduce casts host.delegate
      // back to ModelListViewModel, so their reads and updates land on this view model's state.
      DelegatingWrapper host = new DelegatingWrapper(this);
      this.mediaController = new HomeMediaLoader(host, modelStore, networkMonitor, analytics);
      // A reference to this view model's recordSuccessfulModel method, handed to TaskState as its
      // callback.
      DispatchingAction onModelCreated = new DispatchingAction(0, this, ModelListViewModel.class, "recordSuccessfulModel", "recordSuccessfulModel()V", 0, (byte) 27);
      this.modelActions = new TaskState(host, accountRepository, editorRepository, fileRepository, onModelCreated);
      this.ratingController = new RatingController(host, savedState, streamAdapter, analytics);
      LocalDataSource dataSource = new LocalDataSource(this, (byte) 6);
      this.uploadActions = new ModelItemPresenter(dataSource, playbackController);
      // Each of the five subscriptions below wraps a source in a ChainedFlow with a collector or
      // handler and launches it in this view model's scope.
      Flow3 configChanges = config.changes;
      AccountStateCollector configCollector = new AccountStateCollector(this, null, (byte) 2);
      ModelCropUtils.launchIn(new ChainedFlow(configChanges, configCollector, (byte) 2), ScopeFactory.scopeOf(this));
      ChannelPair userState = session.userState;
      AccountStateCollector userCollector = new AccountStateCollector(this, null, (byte) 0);
      ModelCropUtils.launchIn(new ChainedFlow(userState, userCollector, (byte) 2), ScopeFactory.scopeOf(this));
      EventFlow sessionEvents = userSession.events;
      AccountStateCollector sessionCollector = new AccountStateCollector(this, null, (byte) 1);
      ModelCropUtils.launchIn(new ChainedFlow(sessionEvents, sessionCollector, (byte) 2), ScopeFactory.scopeOf(this));
      ChannelPair modelEvents = session.modelEvents;
      ModelCollector modelCollector = new ModelCollector(this, null);
      ModelCropUtils.launchIn(new ChainedFlow(modelEvents, modelCollector, (byte) 2), ScopeFactory.scopeOf(this));
      ChannelPair reviewPromptRequests = session.reviewPromptRequests;
      // Review prompt requests from the session go straight to the rating controller's
      // onUploadReviewPromptRequested.
      BoundMethodReference reviewPromptHandler = new BoundMethodReference(2, this.ratingController, RatingController.class, "onUploadReviewPromptRequested", "onUploadReviewPromptRequested(J)V", 4, (byte) 7);
      ModelCropUtils.launchIn(new ChainedFlow(reviewPromptRequests, reviewPromptHandler, (byte) 2), ScopeFactory.scopeOf(this));
      // The RefreshRequested branch of reduce calls mediaController and modelActions, so this
      // dispatch has to come after both are assigned.
      this.dispatch(RefreshRequested.INSTANCE);
   }

   /**
    * Handles one event: data-carrying events are matched with instanceof and singleton events with
    * equals against their INSTANCE, in one if/else chain. Any event no branch matches reaches
    * Unreachable.fail, and a non-ModelEvent argument fails the cast with ClassCastException.
    */
   @Override
   public final void reduce(Object event) {
      ModelEvent modelEvent = (ModelEvent) event;
      modelEvent.getClass();
      StateFlowRef stateFlow = this.stateFlow;
      AppRepository session = this.session;
      SavedStateStore savedState = this.savedState;
      if (modelEvent instanceof NotificationToggle) {
         NotificationToggle toggle;
         Object current;
         ModelMainUiState state;
         // The read, copy and compareAndSet repeat until no other writer changed the state in
         // between, so a concurrent update is never overwritten with a stale copy.
         do {
            current = stateFlow.getValue();
            state = (ModelMainUiState) current;
            state.getClass();
            toggle = (NotificationToggle) modelEvent;
         } while (!stateFlow.compareAndSet(current, ModelMainUiState.copy(state, false, toggle.enabled, null, 0, null, null, null, null, null, null, null, 4093)));

         // Only when notifications were just enabled and the stored user id equals the signed-in
         // user does updateSessionUser run; for example, stored 42 with user 42 refreshes, while
         // user 7 or no user does nothing.
         Long userId = (Long) savedState.read("notificationSettingsUserId");
         if (toggle.enabled && userId != null) {
            SessionState user = (SessionState) session.userState.state.getValue();
            if (user != null && userId.longValue() == user.userId) {
               this.updateSessionUser(userId);
            }
         }
      } else if (modelEvent.equals(ResumeEvent.INSTANCE)) {
         // With nobody signed in userId stays null, and userFilter.matches is asked about null.
         SessionState user = (SessionState) session.userState.state.getValue();
         Long userId = null;
         if (user != null) {
            userId = user.userId;
         }

         ModelMainUiState state = (ModelMainUiState) stateFlow.getValue();
         state.getClass();
         // Only when the prompt is showing, notifications are off and the filter matches this user
         // is the id stored and NotificationDismissed sent.
         if (state.showNotificationPrompt && !state.notificationsEnabled) {
            UserFilter filter = this.userFilter;
            if (filter != null && filter.matches(userId)) {
               savedState.put(userId, "notificationSettingsUserId");
               this.sendEffect(NotificationDismissed.INSTANCE);
            }
         }
      } else if (modelEvent.equals(SessionResumed.INSTANCE)) {
         // Same conditions as the resume branch above, but it needs a signed-in user and calls
         // updateSessionUser instead of storing the id.
         SessionState user = (SessionState) session.userState.state.getValue();
         if (user != null) {
            long userId = user.userId;
            ModelMainUiState state = (ModelMainUiState) stateFlow.getValue();
            state.getClass();
            if (state.showNotificationPrompt && !state.notificationsEnabled) {
               UserFilter filter = this.userFilter;
               if (filter != null && filter.matches(userId)) {
                  this.updateSessionUser(userId);
               }
            }
         }
      } else if (modelEvent.equals(CategoryReselected.INSTANCE)) {
         List categories = ((ModelMainUiState) stateFlow.getValue()).categories;
         // getOrNull yields null for an index outside the list, in which case reselecting logs
         // nothing; otherwise the view still passes the 30-second throttle.
         CategoryButton tab = (CategoryButton) ListLookup.getOrNull(((ModelMainUiState) stateFlow.getValue()).selectedCategoryIndex, categories);
         if (tab != null) {
            this.trackCategoryView(tab.key);
         }
      } else if (modelEvent.equals(RefreshRequested.INSTANCE)) {
         // A full refresh reloads media, both model categories and drafts, each call given true.
         this.mediaController.refresh(true);
         this.modelActions.refresh(ModelCategory.Scans, true);
         this.modelActions.refresh(ModelCategory.ThreeDgs, true);
         this.modelActions.refreshDrafts();
      } else if (modelEvent.equals(DraftOpenedEvent.INSTANCE)) {
         // The selected key is read from the modelActions host; "draft" reloads drafts, and any
         // other key reloads its category only when categoryForKey maps it.
         String key = CategoryUtils.selectedCategoryKey(((DelegatingWrapper) this.modelActions.host).currentState());
         if (Check.areEqual(key, "draft")) {
            this.modelActions.refreshDrafts();
         } else if (key != null) {
            ModelCategory category = CategoryUtils.categoryForKey(key);
            if (category != null) {
               this.modelActions.refresh(category, true);
            }
         }
      } else if (modelEvent.equals(ModelOpenedEvent.INSTANCE)) {
         // Unlike the draft case above, this passes false and has no draft branch, so a selected
         // "draft" tab reloads nothing unless categoryForKey maps it.
         String key = CategoryUtils.selectedCategoryKey(((DelegatingWrapper) this.modelActions.host).currentState());
         if (key != null) {
            ModelCategory category = CategoryUtils.categoryForKey(key);
            if (category != null) {
               this.modelActions.refresh(category, false);
            }
         }
      } else if (modelEvent.equals(PreviousPageEvent.INSTANCE)) {
         // The page step is applied through the media loader's host as an IndexedAction of -1 here
         // and +1 below, where both next-page events step forward.
         DelegatingWrapper host = this.mediaController.host;
         ((ModelListViewModel) host.delegate).updateState(new IndexedAction((byte) 10, -1));
      } else if (modelEvent.equals(NextPageEvent.INSTANCE) || modelEvent.equals(NextPageAltEvent.INSTANCE)) {
         DelegatingWrapper host = this.mediaController.host;
         ((ModelListViewModel) host.delegate).updateState(new IndexedAction((byte) 10, 1));
      } else if (modelEvent instanceof MediaPlaybackFailed) {
         MediaPlaybackFailed failure = (MediaPlaybackFailed) modelEvent;
         HomeMediaLoader loader = this.mediaController;
         loader.getClass();
         MediaSource source = failure.source;
         String mediaId = failure.mediaId;
         DelegatingWrapper host = loader.host;
         BaseViewModel viewModel = (ModelListViewModel) host.delegate;
         Object found = null;
         // Looks for the first media item whose id equals the failed mediaId; if none is found the
         // event is ignored.
         Iterator iterator = host.currentState().media.items.iterator();
         while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Check.areEqual(((ModelItemInfo) next).id, mediaId)) {
               found = next;
               break;
            }
         }

         ModelItemInfo item = (ModelItemInfo) found;
         if (item == null) {
            return;
         }

         // A failed local playback falls back to the remote copy when there is one; otherwise the item is dropped.
         if (source == MediaSource.Local && !StringUtils.isNullOrBlank(item.remoteUrl)) {
            Logger2.log(5, "feature.model", "home media local playback failed:fallback=remote,mediaId=" + mediaId);
            viewModel.updateState(new FallbackAction(failure, (byte) 0));
            return;
         }

         // The id joins loader.removedMediaIds and the state gets a FallbackAction built with kind
         // 1 instead of the 0 used for the remote fallback.
         Logger2.log(5, "feature.model", "home media playback failed:source=" + source + ",removed=true,mediaId=" + mediaId);
         loader.removedMediaIds.add(mediaId);
         viewModel.updateState(new FallbackAction(failure, (byte) 1));
      } else if (modelEvent.equals(OpenJumpTargetEvent.INSTANCE)) {
         HomeMediaLoader loader = this.mediaController;
         DelegatingWrapper host = loader.host;
         BaseViewModel viewModel = (ModelListViewModel) host.delegate;
         // Nothing happens without a current item; an item without a jumpTarget is logged and
         // opening stops there.
         ModelItemInfo item = host.currentState().media.currentItem();
         if (item != null) {
            JumpTarget target = item.jumpTarget;
            if (target == null) {
               Logger2.log(5, "feature.model", "home media open blocked:missingJumpTarget=true");
               return;
            }

            ModelStore store = loader.modelStore;
            String mediaId = item.id;
            store.getClass();
            mediaId.getClass();
            // The store task for the item id runs on DefaultDispatcher, its results mapped and
            // chained with onEach and completion handlers.
            SuspendTaskRunner task = new SuspendTaskRunner(store, mediaId, null, (byte) 16);
            CoroutineFlow flow = new CoroutineFlow(task, (byte) 8);
            TaskDispatcher dispatcher = AppDispatchers.DEFAULT;
            Flow3 mapped = CoroutineSupport.map(FlowOps.flowOn(flow, DefaultDispatcher.INSTANCE), new ItemRenameStart((byte) 13));
            ResultCallback3 onEach = new ResultCallback3(2, null, (byte) 1);
            ChainedFlow chained = new ChainedFlow(mapped, onEach, (byte) 2);
            ModelPagesAction onCompletion = new ModelPagesAction(3, null, (byte) 0);
            // The flow is launched without waiting, so the analytics log and the OpenInfoEvent
            // effect below go out right away.
            ModelCropUtils.launchIn(new Flow3(chained, onCompletion, (byte) 1), ScopeFactory.scopeOf(viewModel));
            AppUiUtils.logMediaOpen(loader.analytics, item.modelId, ModelPage.MainPage);
            viewModel.sendEffect(new OpenInfoEvent(target));
         }
      } else if (modelEvent instanceof PageSelectedEvent) {
         int index = ((PageSelectedEvent) modelEvent).index;
         // Indexes outside the category list and the already selected index are ignored; with 3
         // tabs and tab 0 selected, index 3 or 0 does nothing and index 1 proceeds.
         if (index >= 0 && index < ((ModelMainUiState) stateFlow.getValue()).categories.size() && index != ((ModelMainUiState) stateFlow.getValue()).selectedCategoryIndex) {
            // The index is saved before the state changes, so a recreated view model restores this
            // tab through the constructor.
            savedState.put(index, "selectedCategoryIndex");
            Object current;
            ModelMainUiState state;
            do {
               current = stateFlow.getValue();
               state = (ModelMainUiState) current;
               state.getClass();
            } while (!stateFlow.compareAndSet(current, ModelMainUiState.copy(state, false, false, null, index, null, null, null, null, null, null, null, 4079)));

            // The key is read after the compareAndSet, so it reflects the newly selected tab.
            String key = CategoryUtils.selectedCategoryKey((ModelMainUiState) stateFlow.getValue());
            if (key != null) {
               this.trackCategoryView(key);
               DelegatingWrapper host = (DelegatingWrapper) this.modelActions.host;
               String actionKey = CategoryUtils.selectedCategoryKey(host.currentState());
               if (actionKey != null) {
                  // Only sections that are still empty and idle are loaded when their page is selected.
                  if (actionKey.equals("draft")) {
                     CategorySection section = CategoryUtils.sectionFor(host.currentState(), actionKey);
                     // Drafts are reloaded only when the section has no models, no pending items,
                     // no load running and no error.
                     if (section != null && section.models.isEmpty() && section.pendingCount == 0 && !section.loading && section.error == null) {
                        this.modelActions.refreshDrafts();
                     }
                  } else {
                     ModelCategory category = CategoryUtils.categoryForKey(actionKey);
                     if (category != null) {
                        CategorySection section = CategoryUtils.sectionFor(host.currentState(), CategoryUtils.keyFor(category));
                        ModelCategory emptyCategory = null;
                        if (section != null && section.models.isEmpty() && section.pendingCount == 0 && !section.loading && section.error == null) {
                           emptyCategory = category;
                        }

                        if (emptyCategory != null) {
                           this.modelActions.refresh(emptyCategory, true);
                        }
                     }
                  }
               }
            }
         }
      } else if (modelEvent instanceof UploadRequested) {
         // Upload, model info, stop and resume events are handed to the upload presenter or its
         // editor; both stop events call editor.stop.
         this.uploadActions.upload(((UploadRequested) modelEvent).target);
      } else if (modelEvent instanceof ModelInfoClicked) {
         this.uploadActions.showModelInfo(((ModelInfoClicked) modelEvent).model);
      } else if (modelEvent.equals(StopRequested.INSTANCE) || modelEvent.equals(StopRequestedAlt.INSTANCE)) {
         this.uploadActions.editor.stop();
      } else if (modelEvent.equals(ResumeRequested.INSTANCE)) {
         this.uploadActions.resume();
      } else if (modelEvent.equals(ModelEditRequested.INSTANCE)) {
         ModelEditor editor = this.uploadActions.editor;
         // The editor opens only when the current dialog is a ModelInfoDialogState; any other
         // dialog or null is ignored.
         Object dialog = ((ValueSupplier) editor.dialogSupplier).invoke();
         ModelInfoDialogState infoDialog = null;
         if (dialog instanceof ModelInfoDialogState) {
            infoDialog = (ModelInfoDialogState) dialog;
         }

         if (infoDialog != null) {
            editor.edit(infoDialog.model);
         }
      } else if (modelEvent instanceof RenameRequested) {
         ModelDetails model = ((RenameRequested) modelEvent).model;
         ModelItemPresenter presenter = this.uploadActions;
         presenter.getClass();
         ModelEditor editor = presenter.editor;
         ((ValueConsumer) editor.dialogSetter).invoke(new ModelInfoDialogState(model, null, true));
         editor.edit(model);
      } else if (modelEvent.equals(DismissModelInfoEvent.INSTANCE)) {
         this.uploadActions.dialogs.update(new ItemRenameStart((byte) 17));
      } else if (modelEvent.equals(ModelInfoOpenedEvent.INSTANCE)) {
         DialogStore dialogs = this.uploadActions.dialogs;
         // The info sheet opened and closed events update the dialog store only while a sheet
         // exists, with kind 1 and 0 respectively.
         ModelInfoSheet sheet = dialogs.getState().infoSheet;
         if (sheet != null) {
            dialogs.update(new ModelInfoAction(sheet, (byte) 1));
         }
      } else if (modelEvent.equals(ModelInfoClosedEvent.INSTANCE)) {
         DialogStore dialogs = this.uploadActions.dialogs;
         ModelInfoSheet sheet = dialogs.getState().infoSheet;
         if (sheet != null) {
            dialogs.update(new ModelInfoAction(sheet, (byte) 0));
         }
      } else if (modelEvent.equals(ModelEditDismissed.INSTANCE)) {
         this.uploadActions.dismissEdit();
      } else if (modelEvent.equals(UpgradeRequested.INSTANCE)) {
         DialogStore dialogs = this.uploadActions.dialogs;
         ModelMediaState rateUsDialog = dialogs.getState().rateUsDialog;
         // The dialog update runs only when there is no rate-us dialog or it is not yet shown;
         // delete and job detail requests below follow the same rule for their dialogs.
         if (rateUsDialog == null || !rateUsDialog.shown) {
            dialogs.update(new ItemRenameStart((byte) 15));
         }
      } else if (modelEvent.equals(RateUsDismissed.INSTANCE)) {
         this.uploadActions.dismissRateUs();
      } else if (modelEvent.equals(RateUsOpened.INSTANCE)) {
         DialogStore dialogs = this.uploadActions.dialogs;
         ModelMediaState rateUsDialog = dialogs.getState().rateUsDialog;
         // Unlike the upgrade case, this requires a rate-us dialog that exists and is not yet
         // shown.
         if (rateUsDialog != null && !rateUsDialog.shown) {
            dialogs.update(new RateUsAction(rateUsDialog, (byte) 0));
         }
      } else if (modelEvent.equals(JobDetailRequested.INSTANCE)) {
         DialogStore dialogs = this.uploadActions.dialogs;
         JobDetailState jobDetail = dialogs.getState().jobDetail;
         if (jobDetail == null || !jobDetail.shown) {
            dialogs.update(new ItemRenameStart((byte) 18));
         }
      } else if (modelEvent instanceof RenameSubmitted) {
         this.uploadActions.submitRename(((RenameSubmitted) modelEvent).newName);
      } else if (modelEvent.equals(DeleteRequested.INSTANCE)) {
         DialogStore dialogs = this.uploadActions.dialogs;
         ModelDeleteDialogState deleteDialog = dialogs.getState().deleteDialog;
         if (deleteDialog == null || !deleteDialog.shown) {
            dialogs.update(new ItemRenameStart((byte) 14));
         }
      } else if (modelEvent.equals(DeleteConfirmed.INSTANCE)) {
         this.uploadActions.confirmDelete();
      } else if (modelEvent.equals(CustomRatingReviewEvent.INSTANCE)) {
         RatingController rating = this.ratingController;
         // The rating controller's host delegates to this same view model, so this loop updates
         // the screen state the other branches use.
         StateFlowRef ratingState = ((ModelListViewModel) rating.host.delegate).stateFlow;
         Object current;
         ModelMainUiState state;
         do {
            current = ratingState.getValue();
            state = (ModelMainUiState) current;
            state.getClass();
         } while (!ratingState.compareAndSet(current, ModelMainUiState.copy(state, false, false, null, 0, null, null, null, null, null, null, null, 2047)));
      } else if (modelEvent.equals(CustomRatingReviewClick.INSTANCE)) {
         RatingController rating = this.ratingController;
         DelegatingWrapper host = rating.host;
         RateUsDialogUiState ratingDialog = host.currentState().ratingDialog;
         if (ratingDialog != null) {
            // The review link is taken before the state is replaced, then sent as OpenInAppReview
            // after the click is logged.
            String reviewLink = ratingDialog.reviewLink;
            AnalyticsSink ratingAnalytics = rating.analytics;
            ratingAnalytics.getClass();
            AppUiUtils.logClick(ratingAnalytics, "CustomRatingReviewClick");
            StateFlowRef ratingState = ((ModelListViewModel) rating.host.delegate).stateFlow;
            Object current;
            ModelMainUiState state;
            do {
               current = ratingState.getValue();
               state = (ModelMainUiState) current;
               state.getClass();
            } while (!ratingState.compareAndSet(current, ModelMainUiState.copy(state, false, false, null, 0, null, null, null, null, null, null, null, 2047)));

            ((ModelListViewModel) host.delegate).sendEffect(new OpenInAppReview(reviewLink));
         }
      } else if (modelEvent.equals(CustomRatingFeedbackClick.INSTANCE)) {
         RatingController rating = this.ratingController;
         DelegatingWrapper host = rating.host;
         // Feedback click follows the review-click steps: log the click, replace the state, then
         // send OpenFeedbackAction, only while a rating dialog exists.
         if (host.currentState().ratingDialog != null) {
            AnalyticsSink ratingAnalytics = rating.analytics;
            ratingAnalytics.getClass();
            AppUiUtils.logClick(ratingAnalytics, "CustomRatingFeedbackClick");
            StateFlowRef ratingState = ((ModelListViewModel) rating.host.delegate).stateFlow;
            Object current;
            ModelMainUiState state;
            do {
               current = ratingState.getValue();
               state = (ModelMainUiState) current;
               state.getClass();
            } while (!ratingState.compareAndSet(current, ModelMainUiState.copy(state, false, false, null, 0, null, null, null, null, null, null, null, 2047)));

            ((ModelListViewModel) host.delegate).sendEffect(OpenFeedbackAction.INSTANCE);
         }
      } else if (modelEvent instanceof CustomRatingFeedback) {
         String feedback = ((CustomRatingFeedback) modelEvent).feedback;
         RatingController rating = this.ratingController;
         rating.getClass();
         FeedbackTracker.track(rating.analytics, feedback);
      } else if (modelEvent.equals(CustomRatingFeedbackRequested.INSTANCE)) {
         List categories = ((ModelMainUiState) stateFlow.getValue()).categories;
         CategoryButton tab = (CategoryButton) ListLookup.getOrNull(((ModelMainUiState) stateFlow.getValue()).selectedCategoryIndex, categories);
         // When the selected index does not resolve to a tab, "scans" is used as the key; the
         // review request below does the same.
         String key = tab != null ? tab.key : "scans";
         this.sendEffect(new RatingFeedbackAction(key));
      } else if (modelEvent.equals(ReviewRequested.INSTANCE)) {
         List categories = ((ModelMainUiState) stateFlow.getValue()).categories;
         CategoryButton tab = (CategoryButton) ListLookup.getOrNull(((ModelMainUiState) stateFlow.getValue()).selectedCategoryIndex, categories);
         String key = tab != null ? tab.key : "scans";
         this.sendEffect(new ReviewAction(key));
      } else if (modelEvent.equals(NoOpEvent.INSTANCE)) {
         this.sendEffect(NoOpAction.INSTANCE);
      } else {
         Unreachable.fail();
      }
   }

   /**
    * Replaces the state through the same compareAndSet loop, then launches a ModelRefreshTask for
    * userId in the view model's scope with StartPolicy.UNDISPATCHED.
    */
   public final void updateSessionUser(long userId) {
      StateFlowRef flow;
      Object current;
      ModelMainUiState state;
      do {
         flow = this.stateFlow;
         current = flow.getValue();
         state = (ModelMainUiState) current;
         state.getClass();
      } while (!flow.compareAndSet(current, ModelMainUiState.copy(state, false, false, null, 0, null, null, null, null, null, null, null, 4094)));

      Launcher.launch(ScopeFactory.scopeOf(this), null, StartPolicy.UNDISPATCHED, new ModelRefreshTask(this, userId, null, (byte) 0), 1);
   }

   /**
    * Only "3dgs", "draft" and "scans" map to a ModelCategoryKey; any other string returns without
    * logging or touching the throttle.
    */
   public final void trackCategoryView(String category) {
      ModelCategoryKey key;
      switch (category) {
      case "3dgs":
         key = ModelCategoryKey.ThreeDgs;
         break;
      case "draft":
         key = ModelCategoryKey.Draft;
         break;
      case "scans":
         key = ModelCategoryKey.Scan;
         break;
      default:
         return;
      }

      TypedHolder2 throttler = this.throttler;
      throttler.getClass();
      // Example with times in milliseconds: logged at 10000, a call at 25000 sees 15000 elapsed
      // and is skipped, and a call at 40000 logs and stores 40000.
      long now = ((Number) ((Action2) throttler.first).invoke()).longValue();
      LinkedHashMap lastViews = (LinkedHashMap) throttler.second;
      Long last = (Long) lastViews.get(key);
      // Each category's page view is logged at most once every 30 seconds.
      if (last == null || now - last >= 30000L) {
         lastViews.put(key, now);
         AnalyticsSink analytics = this.analytics;
         analytics.getClass();
         SqlExecutor.logPageView(analytics, "ModelListPage", key.label, null, 4);
      }
   }

   /**
    * matches is true only when a filter is set and accepts the signed-in user's id, or null when
    * signed out; the result is written into the state with a compareAndSet loop.
    */
   public final void updateUserFilterState() {
      boolean matches = false;
      UserFilter filter = this.userFilter;
      if (filter != null) {
         SessionState user = (SessionState) this.session.userState.state.getValue();
         if (filter.matches(user != null ? Long.valueOf(user.userId) : null)) {
            matches = true;
         }
      }

      StateFlowRef flow;
      Object current;
      ModelMainUiState state;
      do {
         flow = this.stateFlow;
         current = flow.getValue();
         state = (ModelMainUiState) current;
         state.getClass();
      } while (!flow.compareAndSet(current, ModelMainUiState.copy(state, matches, false, null, 0, null, null, null, null, null, null, null, 4094)));
   }

   static {
      STABILITY = 0;
   }
}
