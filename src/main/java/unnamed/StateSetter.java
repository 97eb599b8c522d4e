/*
 * Callback that mirrors enable and disable into shared state; only enabling touches the
 * observable.
 */
package unnamed;

public final class StateSetter extends StateCallback {
    public final ObservableState observable;
    public final CrashlyticsHolder holder;

    public StateSetter(ObservableState observable, CrashlyticsHolder holder) {
        this.observable = observable;
        this.holder = holder;
    }

    @Override
    public final void onDisabled() {
        this.holder.current = Brush.backgroundFlag;
    }

    @Override
    public final void onEnabled() {
        // The observable is set before the holder is replaced with a true ToggleState.
        this.observable.setValue(Boolean.TRUE);
        ToggleState toggleState = new ToggleState(true);
        this.holder.current = toggleState;
    }
}
