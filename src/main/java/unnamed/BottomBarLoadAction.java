/*
 * Handles one value passed to f, choosing the behavior by the kind byte given at construction.
 * Kind 0 applies a catalog load result to a CameraViewModel's CatalogState, kind 1 applies an
 * account snapshot result to that same state, and any other kind forwards a recording progress
 * value to a CaptureController's holder. Kinds 0 and 1 act only while the view model reports
 * itemId as enabled; otherwise the value is ignored. Each state change re-reads the current
 * CatalogState, builds a copy with copy$default, and repeats until the call in the loop condition
 * returns true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BottomBarLoadAction implements jc3 {
    /**
     * Selects the branch in f: 0 for catalog results, 1 for account snapshot results, any other
     * value for recording progress.
     */
    public final byte kind;
    /**
     * Cast to CameraViewModel for kinds 0 and 1 and to CaptureController otherwise, so a target of
     * the wrong type throws ClassCastException inside f.
     */
    public final Object target;
    /**
     * Checked with isEnabled for kinds 0 and 1, and carried into the ProgressAction for every
     * other kind.
     */
    public final long itemId;

    public BottomBarLoadAction(Object target, long itemId, byte kind) {
        this.kind = kind;
        this.target = target;
        this.itemId = itemId;
    }

    /**
     * Returns KotlinUnit after handling the item. The one exception is a result that matches none
     * of the expected types: there Unreachable.fail is called, and null is returned if that call
     * comes back.
     */
    @Override
    public final Object f(Object item, Continuation2 continuation) {
        byte kind = this.kind;
        Idle idle = Idle.INSTANCE;
        long itemId = this.itemId;
        Object outcome = null;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                AuthResult result = (AuthResult) item;
                CameraViewModel viewModel = (CameraViewModel) target;
                int i = CameraViewModel.DEFAULT_SIZE;
                boolean isEnabled = viewModel.isEnabled(itemId);
                SessionManager sessionManager = viewModel.session;
                AnalyticsTracker tracker = viewModel.analytics;
                gv8 stateFlow = viewModel.stateFlow;
                // When itemId is not enabled, the whole result is skipped and Unit is still
                // returned.
                if (isEnabled) {
                    // An Idle result writes a copy built with the first boolean argument set to
                    // true and every other argument left at its default.
                    if (Objects2.equal(result, idle)) {
                        // Retry until the state update is applied atomically
                        Object current;
                        CatalogState catalogState;
                        do {
                            Object value = stateFlow.getValue();
                            current = value;
                            catalogState = (CatalogState) value;
                            // Calling getClass here only forces a null check, so a null state
                            // value throws NullPointerException before any copy is built.
                            catalogState.getClass();
                        } while (!stateFlow.l(current, CatalogState.copy$default(catalogState, null, null, null, true, false, false, false, false, false, false, false, false, null, 0, null, null, false, 130807)));
                    } else {
                        // An error is logged at level 5 and reported to the tracker as a failed
                        // product-info fetch, tagged with the session's key. It is then written
                        // into the state through a copy whose sixth boolean argument is true.
                        if (result instanceof ErrorResult) {
                            Error error = ((ErrorResult) result).error;
                            Logger2.log(5, "feature.subscription", "Bottom bar catalog load failed: error=".concat(SharedHelpers.describeError(error)));
                            String serviceDomain = KeyParams.keyOf(sessionManager);
                            tracker.getClass();
                            ProviderUtils.reportBillingState(tracker, BillingEvent.FetchServerProductInfoFailed, error.getMessage(), serviceDomain);
                            Object current;
                            CatalogState catalogState2;
                            do {
                                Object value2 = stateFlow.getValue();
                                current = value2;
                                catalogState2 = (CatalogState) value2;
                                catalogState2.getClass();
                            } while (!stateFlow.l(current, CatalogState.copy$default(catalogState2, null, null, null, false, false, false, false, false, true, false, false, false, null, 0, null, null, false, 130775)));
                        } else if (result instanceof LoadSuccess) {
                            // Only products whose plan reports isPurchasable are kept, and plans
                            // are built from that filtered list alone.
                            Iterable products = (List) ((LoadSuccess) result).value;
                            ArrayList paidProducts = new ArrayList();
                            for (Object product : products) {
                                if (((ProductItem) product).plan.isPurchasable()) {
                                    paidProducts.add(product);
                                }
                            }
                            // An empty purchasable list is reported to the tracker with a fixed
                            // message. It still flows on, so updateState receives an empty plan
                            // list.
                            if (paidProducts.isEmpty()) {
                                String serviceDomain2 = KeyParams.keyOf(sessionManager);
                                tracker.getClass();
                                ProviderUtils.reportBillingState(tracker, BillingEvent.FetchServerProductInfoFailed, "\u670d\u52a1\u7aef\u672a\u8fd4\u56de\u53ef\u8d2d\u4e70\u7684\u8ba2\u9605\u5546\u54c1", serviceDomain2);
                            }
                            // Plans are built against the subscriptionState read once from the
                            // current state value, not inside a retry loop.
                            ArrayList plans = SubscriptionUtils.buildPlanList(paidProducts, ((CatalogState) stateFlow.getValue()).subscriptionState);
                            String message = BuilderHelper.buildMessage("Bottom bar catalog load completed: paidProductCount=", paidProducts.size(), plans.size(), ", planCount=");
                            // The log level is 5 when no plans were built and 4 otherwise; for
                            // example, 3 paid products that yield 0 plans log at level 5.
                            if (plans.isEmpty()) {
                                Logger2.log(5, "feature.subscription", message);
                            } else {
                                Logger2.log(4, "feature.subscription", message);
                            }
                            viewModel.updateState(new PlanListUpdate(plans, (byte) 6));
                            // A follow-up job starts only when purchasable products exist. The job
                            // previously stored in viewModel.job is cancelled before the new
                            // handle replaces it.
                            if (!paidProducts.isEmpty()) {
                                long lastId = viewModel.lastId;
                                CancellableContinuation2 job = viewModel.job;
                                if (job != null) {
                                    job.cancel(null);
                                }
                                // The launched lambda receives the view model's lastId, the view
                                // model and the purchasable list.
                                viewModel.job = AppUtils2.launchWithStartDefaults(FailureBase.scopeOf(viewModel), null, null, new TaggedSuspendLambda((byte) 11, lastId, null, viewModel, paidProducts), 3);
                            }
                        } else {
                            // Any other result type ends here; if Unreachable.fail returns, f
                            // returns null instead of Unit.
                            Unreachable.fail();
                            return outcome;
                        }
                    }
                }
                outcome = kotlinUnit;
                return outcome;
            case 1:
                AuthResult result2 = (AuthResult) item;
                CameraViewModel viewModel2 = (CameraViewModel) target;
                gv8 stateFlow2 = viewModel2.stateFlow;
                int i2 = CameraViewModel.DEFAULT_SIZE;
                if (viewModel2.isEnabled(itemId)) {
                    // A loaded snapshot becomes the new subscriptionState and is applied to the
                    // existing plans. selectedIndex is recomputed from the old index, the
                    // re-applied list and the old plans, and all of this is redone on each retry.
                    if (result2 instanceof LoadSuccess) {
                        Object current;
                        CatalogState catalogState3;
                        SubscriptionState subscriptionState;
                        List plans;
                        ArrayList applyPlanStates;
                        ArrayList applyPlanStates2;
                        do {
                            Object value3 = stateFlow2.getValue();
                            current = value3;
                            catalogState3 = (CatalogState) value3;
                            catalogState3.getClass();
                            Object loaded = ((LoadSuccess) result2).value;
                            Object snapshot = loaded;
                            subscriptionState = (SubscriptionState) snapshot;
                            plans = catalogState3.plans;
                            applyPlanStates = SubscriptionUtils.applyPlanStates(plans, subscriptionState, false);
                            applyPlanStates2 = SubscriptionUtils.applyPlanStates(plans, (SubscriptionState) loaded, false);
                        } while (!stateFlow2.l(current, CatalogState.copy$default(catalogState3, null, null, null, false, false, false, false, false, false, false, false, false, subscriptionState, UiHelpers2.computeIndexOffset(catalogState3.selectedIndex, applyPlanStates2, plans), applyPlanStates, null, false, 102383)));
                    } else if (result2 instanceof ErrorResult) {
                        Logger2.log(5, "feature.subscription", "Bottom bar account snapshot load failed: error=".concat(SharedHelpers.describeError(((ErrorResult) result2).error)));
                        Object current;
                        CatalogState catalogState4;
                        do {
                            Object value4 = stateFlow2.getValue();
                            current = value4;
                            catalogState4 = (CatalogState) value4;
                            catalogState4.getClass();
                        } while (!stateFlow2.l(current, CatalogState.copy$default(catalogState4, null, null, null, false, false, false, false, false, false, false, false, false, null, 0, null, null, false, 131055)));
                    } else if (!Objects2.equal(result2, idle)) {
                        Unreachable.fail();
                        return outcome;
                    }
                }
                outcome = kotlinUnit;
                return outcome;
            default:
                // Other kinds skip the enabled check. The progress value, the controller and
                // itemId are wrapped in a ProgressAction of kind 2 and passed to updateState on
                // the holder's delegate.
                VideoRecordingProgress progress = (VideoRecordingProgress) item;
                CaptureController controller = (CaptureController) target;
                CrashlyticsHolder holder = controller.holder;
                ProgressAction action = new ProgressAction(progress, controller, this.itemId, (byte) 2);
                StateViewModel playbackHolder = (PlaybackHolder) holder.delegate;
                int index = PlaybackHolder.DEFAULT_INDEX;
                playbackHolder.updateState(action);
                return kotlinUnit;
        }
    }
}
