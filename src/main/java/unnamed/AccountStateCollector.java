/*
 * Runs one of three update handlers against a shared ModelListViewModel, chosen by kind: 0 reacts
 * to account config changes, 1 applies model events to the UI state, and 2 stores a new user
 * filter. invoke never runs this instance directly; it calls create to get a fresh copy holding
 * the argument in data, then runs invokeSuspend on that copy. invokeSuspend runs straight through
 * and returns Unit, so nothing is resumed later. All handlers share state through the view model:
 * its pending account fields, its data source, its rating controller and its uiState flow, which
 * is only changed through compare-and-set loops.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class AccountStateCollector extends SuspendLambda2 implements Invokable2 {

   /**
    * Selects the branch in create, invoke and invokeSuspend; 0 and 1 have their own branches and
    * any other value behaves as 2.
    */
   public final byte kind;

   /**
    * Argument bound by create; invokeSuspend casts it to Config2, ModelEvent or FilterState
    * according to kind.
    */
   public Object data;

   public final ModelListViewModel viewModel;

   public AccountStateCollector(ModelListViewModel viewModel, Continuation2 continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Each copy keeps this kind, except that any value other than 0 or 1 becomes 2 in the copy.
      byte kind = this.kind;
      ModelListViewModel viewModel = this.viewModel;
      switch (kind) {
         case 0: {
            AccountStateCollector copy = new AccountStateCollector(viewModel, completion, (byte) 0);
            copy.data = value;
            return copy;
         }
         case 1: {
            AccountStateCollector copy = new AccountStateCollector(viewModel, completion, (byte) 1);
            copy.data = value;
            return copy;
         }
         default: {
            AccountStateCollector copy = new AccountStateCollector(viewModel, completion, (byte) 2);
            copy.data = value;
            return copy;
         }
      }
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      byte kind = this.kind;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      switch (kind) {
         case 0: {
            ((AccountStateCollector) this.create((Config2) param1, (Continuation2) param2)).invokeSuspend(unit);
            return unit;
         }
         case 1: {
            ((AccountStateCollector) this.create((ModelEvent) param1, (Continuation2) param2)).invokeSuspend(unit);
            return unit;
         }
         default: {
            ((AccountStateCollector) this.create((FilterState) param1, (Continuation2) param2)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.kind;
      KotlinUnit unit = null;
      KotlinUnit unit2 = KotlinUnit.INSTANCE;
      ModelListViewModel viewModel = this.viewModel;
      switch (kind) {
         case 0: {
            Config2 config = (Config2) this.data;
            ResultUtils.throwOnFailure(result);
            String userId = ResultUtils.accountUserId(config);
            // The first config only records the user id and marks pendingRefresh, then falls
            // through to updateUserFilterState without a reset. A later config with the same id
            // returns at once, even skipping the filter update. A different id, including a switch
            // to or from null, runs the full reset below.
            if (!viewModel.pendingRefresh) {
               viewModel.pendingRefresh = true;
               viewModel.pendingId = userId;
            } else if (!Objects2.areEqual(viewModel.pendingId, userId)) {
               viewModel.pendingId = userId;
               viewModel.savedState.remove("notificationSettingsUserId");
               ModelListDataSource dataSource = viewModel.modelActions;
               Logger2.log(4, "feature.model", "account context changed:resetModelPages=true,hasAccount=" + (userId != null));
               // Reset order: clear the cursor and cached pages, cancel the load job and every
               // page job, then clear the job map so no stale job remains registered.
               LinkedHashMap jobs = (LinkedHashMap) dataSource.pageJobs;
               dataSource.pendingCursor = null;
               ((LinkedHashMap) dataSource.pages).clear();
               LaunchedJob loadJob = dataSource.loadJob;
               if (loadJob != null) {
                  loadJob.cancel(null);
               }
               dataSource.loadJob = null;
               for (CoroutineJob job : (Collection<CoroutineJob>) jobs.values()) {
                  job.cancel(null);
               }
               jobs.clear();
               RatingController ratingController = viewModel.ratingController;
               // The rating controller's generation is incremented before both of its jobs are
               // cancelled and cleared.
               ratingController.generation += 1L;
               LaunchedJob primaryJob = ratingController.primaryJob;
               if (primaryJob != null) {
                  primaryJob.cancel(null);
               }
               ratingController.primaryJob = null;
               LaunchedJob secondaryJob = ratingController.secondaryJob;
               if (secondaryJob != null) {
                  secondaryJob.cancel(null);
               }
               ratingController.secondaryJob = null;
               viewModel.uploadActions.reset();
               UiStateFlow stateFlow = viewModel.uiState;
               // Re-reads the flow until compareAndSet succeeds against the value just read, so an
               // update made concurrently is never lost; the outer loop only exits through the
               // break after success.
               while (true) {
                  Object current;
                  ModelMainUiState state;
                  // The replacement state is built by ModelMainUiState.copy with
                  // ModelStateReducer.defaultPage as its page.
                  do {
                     current = stateFlow.getValue();
                     state = (ModelMainUiState) current;
                     state.getClass();
                  } while (!stateFlow.compareAndSet(current, ModelMainUiState.copy(state, false, false, null, 0, ModelStateReducer.defaultPage, null, null, null, null, null, null, 31)));
                  break;
               }
               // Pages are reloaded only when an account exists; with a null id the lists stay
               // empty after the reset.
               if (userId != null) {
                  dataSource.requestRefresh(ModelCategory.Scans, true);
                  dataSource.requestRefresh(ModelCategory.ThreeDgs, true);
                  dataSource.loadPages();
               }
            } else return unit2;
            viewModel.updateUserFilterState();
            return unit2;
         }
         case 1: {
            UiStateFlow stateFlow = viewModel.uiState;
            ModelListDataSource dataSource = viewModel.modelActions;
            ModelEvent event = (ModelEvent) this.data;
            ResultUtils.throwOnFailure(result);
            // Added and deleted events only request a refresh of their category, while renamed and
            // failed events patch the matching entry in the UI state in place, keyed by
            // keyOf(modelId).
            if (event instanceof ModelAddedEvent) {
               dataSource.requestRefresh(((ModelAddedEvent) event).category, true);
            } else if (event instanceof ModelDeletedEvent) {
               dataSource.requestRefresh(((ModelDeletedEvent) event).category, true);
            } else if (event instanceof RenamedModel) {
               int version = ModelListViewModel.stateVersion;
               while (true) {
                  Object current;
                  ModelMainUiState state;
                  RenamedModel renamed;
                  do {
                     current = stateFlow.getValue();
                     state = (ModelMainUiState) current;
                     renamed = (RenamedModel) event;
                  } while (!stateFlow.compareAndSet(current, ModelStateReducer.withRenamed(state, ModelStateReducer.keyOf(renamed.modelId), renamed.name, renamed.description)));
                  break;
               }
            } else {
               // Any other event type reports through noBranchMatched and returns null instead of
               // Unit.
               if (!(event instanceof ModelFailedEvent)) {
                  ErrorHandler2.noBranchMatched();
                  return unit;
               }
               int version = ModelListViewModel.stateVersion;
               while (true) {
                  Object current;
                  ModelMainUiState state;
                  ModelFailedEvent failed;
                  do {
                     current = stateFlow.getValue();
                     state = (ModelMainUiState) current;
                     failed = (ModelFailedEvent) event;
                  } while (!stateFlow.compareAndSet(current, ModelStateReducer.withFailure(state, ModelStateReducer.keyOf(failed.modelId), failed.error)));
                  break;
               }
            }
            return unit2;
         }
         default: {
            // Stores the new filter before recomputing, since updateUserFilterState is also called
            // from the kind 0 branch.
            FilterState filter = (FilterState) this.data;
            ResultUtils.throwOnFailure(result);
            viewModel.userFilter = filter;
            viewModel.updateUserFilterState();
            return unit2;
         }
      }
   }
}
