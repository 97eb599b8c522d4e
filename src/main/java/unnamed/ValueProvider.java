package unnamed;

/**
 * Reads a value from a scroller state chosen by kind. Kind 0 gives viewport size plus content
 * offset as a Float, and any other kind gives the integer held in countState.
 */
public final class ValueProvider implements Action2 {
    public final byte kind;
    public final ScrollerState state;

    public ValueProvider(ScrollerState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ScrollerState scrollerState = this.state;
                return Float.valueOf(scrollerState.getViewportSize() + scrollerState.getContentOffset());
            default:
                return ((Number) this.state.countState.getValue()).intValue();
        }
    }
}
