/*
 * A no-argument action that sends one navigation event through the dispatcher, paired with a
 * TutorialCallbackAction carrying the same callback and state. Mode 0 sends a tutorial event for
 * the state; any other mode opens a learn-more sheet.
 */
package unnamed;

public final class TutorialAction implements Action2 {
    public final byte mode;
    public final NavigationDispatcher scope;
    public final TimestampHolder state;
    public final TutorialCallbacks callback;

    public TutorialAction(NavigationDispatcher dispatcher, TimestampHolder state, TutorialCallbacks callback, byte b) {
        this.mode = b;
        this.scope = dispatcher;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                KotlinUnit unit = KotlinUnit.INSTANCE;
                this.scope.dispatch(new TutorialNavEvent(this.state), new TutorialCallbackAction(this.callback, this.state, (byte) 0));
                return unit;
            default:
                KotlinUnit unit2 = KotlinUnit.INSTANCE;
                // The topic follows the offer: BlackFridayPlan.INSTANCE gives
                // BlackFriday2026LearnMore, any other offer gives FreeTrialLearnMore; the callback
                // action's byte matches the branch, 1 here and 0 above.
                this.scope.dispatch(new SheetNavEvent(new SheetScope(Objects2.areEqual(this.state.offer, BlackFridayPlan.INSTANCE) ? LearnMoreTopic.BlackFriday2026LearnMore : LearnMoreTopic.FreeTrialLearnMore), new ObserverTask(this.state, 1)), new TutorialCallbackAction(this.callback, this.state, (byte) 1));
                return unit2;
        }
    }
}
