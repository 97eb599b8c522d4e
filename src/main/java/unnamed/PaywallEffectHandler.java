/*
 * Coroutine handler for a subscription paywall: variant 0 reacts to screen events, and variant 1
 * reacts to purchase action events, by rewriting the SubscriptionRootUiState held in the view
 * model's MutableStateFlow. Each state change runs a compareAndSet loop that rereads the current
 * value and rebuilds a copy until no concurrent writer has changed it in between. invoke gets a
 * fresh instance from create with the event stored in event, runs invokeSuspend, and always
 * returns KotlinUnit.INSTANCE. A completed purchase also launches a new variant 0 handler through
 * the view model's keyHandle.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.ArrayList;
import java.util.List;

/** Handles paywall screen events (variant 0) and purchase action events (variant 1). */
public final class PaywallEffectHandler extends SuspendLambda2
        implements Function2 {
    public final byte variant;
    public final SubscriptionPaywallViewModel viewModel;

    /**
     * Passes 2 to SuspendLambda2 and leaves event unset; create is what fills it.
     */
    public PaywallEffectHandler(SubscriptionPaywallViewModel viewModel, Continuation2 flowCollector, byte variant) {
        super(2, flowCollector);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    public Object event;

    @Override
    public final Continuation2 create(Object object, Continuation2 flowCollector) {
        SubscriptionPaywallViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                PaywallEffectHandler handler = new PaywallEffectHandler(viewModel, flowCollector, (byte) 0);
                handler.event = object;
                return handler;
            }

            default: {
                PaywallEffectHandler handler = new PaywallEffectHandler(viewModel, flowCollector, (byte) 1);
                handler.event = object;
                return handler;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The result of invokeSuspend is discarded, including the null it returns for an unhandled
        // event.
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (this.variant) {
            case 0:
                ((PaywallEffectHandler) create((ScreenEvent) object, (Continuation2) object2)).invokeSuspend(unit);
                return unit;
            default:
                ((PaywallEffectHandler) create((ActionEvent) object, (Continuation2) object2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        SubscriptionPaywallViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                final MutableStateFlow flow = viewModel.flow;
                final ScreenEvent screenEvent = (ScreenEvent) event;

                ResultUtils.throwIfFailed(object);

                if (screenEvent instanceof PlansLoaded) {
                    int delayMs = SubscriptionPaywallViewModel.DELAY_MS;
                    Object current;
                    SubscriptionRootUiState subscriptionRootUiState;
                    PlansLoaded plansLoaded;
                    SubscriptionState state;
                    ArrayList subscriptionUiList;
                    List planCards;
                    ArrayList selectedUiList;
                    // Both lists are rebuilt from the latest state on every retry with the loaded
                    // SubscriptionState; the selected index is recomputed by
                    // UiHelpers2.computeIndexOffset from the old index and list, and the notice
                    // comes from SubscriptionUtils.buildPlanChangeSuccess on the load result.
                    do {
                        Object value;
                        current = value = flow.getValue();
                        subscriptionRootUiState = (SubscriptionRootUiState) value;
                        plansLoaded = (PlansLoaded) screenEvent;
                        state = plansLoaded.state;
                        subscriptionUiList = SubscriptionUtils.buildSubscriptionUiList(subscriptionRootUiState.planCards, state, true);
                        planCards = subscriptionRootUiState.planCards;
                        selectedUiList = SubscriptionUtils.buildSubscriptionUiList(planCards, state, true);
                    }
                    while (!flow.compareAndSet(current,
                            SubscriptionRootUiState.copy$default(subscriptionRootUiState, null, false, false, false, false, false, false, false, false, state,
                            UiHelpers2.computeIndexOffset(subscriptionRootUiState.selectedCardIndex, selectedUiList, planCards), subscriptionUiList,
                            SubscriptionUtils.buildPlanChangeSuccess(plansLoaded.result), 383)));
                    // Runs only after compareAndSet succeeds, so the dialog is dismissed once the
                    // new plans are in the state.
                    viewModel.purchaseDialog.dismiss();
                } else if (screenEvent instanceof ActivationDelayed) {
                    int delayMs = SubscriptionPaywallViewModel.DELAY_MS;
                    Object value;
                    // The loop body is empty: compareAndSet is retried with a freshly read value
                    // until it succeeds, storing a copy with an activation-delayed notice whose
                    // action is NavigateBack.
                    while (!flow.compareAndSet(value = flow.getValue(),
                            SubscriptionRootUiState.copy$default((SubscriptionRootUiState) value, null, false, false, false, false, false, false, false, false, null,
                            0, null,
                            new SubscriptionNotice(R.string.subscription_activation_in_progress_title,
                            R.string.subscription_activation_delayed_description, ErrorAction2.NavigateBack, 4), 3967))) {}
                } else if (!Objects2.areEqual(screenEvent, EntryPoint3.INSTANCE)) {
                    // EntryPoint3.INSTANCE is accepted with no change; any other event reaches
                    // Unreachable.fail and, if that call returns, yields null.
                    Unreachable.fail();
                    unit = null;
                }
                return unit;
            }

            default: {
                final KeyHandle keyHandle = viewModel.keyHandle;
                final MutableStateFlow flow = viewModel.flow;
                final ActionEvent actionEvent = (ActionEvent) event;

                ResultUtils.throwIfFailed(object);

                // Order matters: the state first gets a plan list marked through
                // SubscriptionUtils.markSubscribed for the purchased plan, then applyPlanResult
                // runs on keyHandle, and only then is a new variant 0 handler launched.
                if (actionEvent instanceof PurchaseCompleted) {
                    int delayMs = SubscriptionPaywallViewModel.DELAY_MS;
                    Object current;
                    SubscriptionRootUiState subscriptionRootUiState;
                    ArrayList planCards;
                    PlanChangeResult result;
                    do {
                        Object value;
                        current = value = flow.getValue();
                        subscriptionRootUiState = (SubscriptionRootUiState) value;
                        List cards = subscriptionRootUiState.planCards;
                        result = ((PurchaseCompleted) actionEvent).result;
                        planCards = SubscriptionUtils.markSubscribed(cards, result.plan, true);
                    }
                    while (!flow.compareAndSet(current,
                            SubscriptionRootUiState.copy$default(subscriptionRootUiState, null, false, false, false, false, false, false, true, true, null, 0, planCards,
                            null, 1599)));
                    keyHandle.applyPlanResult(result);
                    // The new handler is built with a null continuation and no event, and is
                    // passed to keyHandle.launch as is.
                    keyHandle.launch(new PaywallEffectHandler(viewModel, null, (byte) 0));
                } else if (actionEvent instanceof PurchaseFailed) {
                    // Builds both the marked plan list and a notice from
                    // SubscriptionUtils.buildPlanChangeSuccess for the failed result inside the
                    // retry loop, so both follow the latest state.
                    int delayMs = SubscriptionPaywallViewModel.DELAY_MS;
                    Object current;
                    SubscriptionRootUiState subscriptionRootUiState;
                    ArrayList planCards;
                    SubscriptionNotice notice;
                    PlanChangeResult result;
                    do {
                        Object value;
                        current = value = flow.getValue();
                        subscriptionRootUiState = (SubscriptionRootUiState) value;
                        List cards = subscriptionRootUiState.planCards;
                        result = ((PurchaseFailed) actionEvent).result;
                        planCards = SubscriptionUtils.markSubscribed(cards, result.plan, true);
                        notice = SubscriptionUtils.buildPlanChangeSuccess(result);
                    }
                    while (!flow.compareAndSet(current,
                            SubscriptionRootUiState.copy$default(subscriptionRootUiState, null, false, false, false, false, false, false, false, true, null, 0, planCards, notice,
                            1727)));
                    // After the state update, the dialog is dismissed, the view model refreshes,
                    // and the result goes to keyHandle.applyPlanResult, in that order.
                    viewModel.purchaseDialog.dismiss();
                    viewModel.refresh();
                    keyHandle.applyPlanResult(result);
                } else if (Objects2.areEqual(actionEvent, ExitHandler.INSTANCE)) {
                    int delayMs = SubscriptionPaywallViewModel.DELAY_MS;
                    Object value;
                    // An ExitHandler event only rewrites the state through the same retry loop,
                    // with no other side effect.
                    while (!flow.compareAndSet(value = flow.getValue(),
                            SubscriptionRootUiState.copy$default((SubscriptionRootUiState) value, null, false, false, false, false, false, false, false, false, null,
                            0, null, null, 8127))) {}
                } else if (!Objects2.areEqual(actionEvent, WireProtocolError.INSTANCE)) {
                    // WireProtocolError is ignored; a ToggleEvent forwards its busy flag to
                    // viewModel.setBusy without touching the flow, and anything else goes to
                    // Unreachable.fail with a null result.
                    if (actionEvent instanceof ToggleEvent) {
                        boolean busy = ((ToggleEvent) actionEvent).busy;
                        int delayMs = SubscriptionPaywallViewModel.DELAY_MS;
                        viewModel.setBusy(busy);
                    } else {
                        Unreachable.fail();
                        unit = null;
                    }
                }
                return unit;
            }
        }
    }
}
