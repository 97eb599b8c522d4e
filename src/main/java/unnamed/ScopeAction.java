/*
 * Zero-argument callback that dispatches one of three singleton events to a ProfileViewModel,
 * picked by the kind byte, and returns Unit.
 */
package unnamed;

public final class ScopeAction implements Action2 {
    public final byte kind;
    public final ProfileViewModel viewModel;

    public ScopeAction(ProfileViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        // Held as StateViewModel, the type through which dispatch is called.
        StateViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                viewModel.dispatch(ScopeEvent1.INSTANCE);
                return kotlinUnit;
            case 1:
                viewModel.dispatch(ScopeEvent2.INSTANCE);
                return kotlinUnit;
            // Any kind other than 0 or 1 dispatches ScopeEvent3.
            default:
                viewModel.dispatch(ScopeEvent3.INSTANCE);
                return kotlinUnit;
        }
    }
}
