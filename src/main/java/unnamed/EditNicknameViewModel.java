/*
 * Holds and reduces the edit-nickname screen state. The constructor restores the typed and
 * original names from saved state. reduce handles close, save and text-change actions by updating
 * the state flow or by launching jobs in the view model's scope. Saving trims both names, stops if
 * they are equal, checks the length and a rejection rule, and then sets isSaving before the save
 * job starts. Typed text is written to saved state, and text changes are left out of logging.
 */
package unnamed;

public final class EditNicknameViewModel extends BaseViewModel {
    public static final int SCHEMA_VERSION = 0;
    public final AnalyticsLogger savedState;
    public final SessionManager repository;
    public final MeasureUnitRepository analytics;

    public EditNicknameViewModel(AnalyticsLogger savedState, SessionManager repository,
                                 MeasureUnitRepository analytics) {
        savedState.getClass();
        repository.getClass();
        analytics.getClass();
        String inputName;
        String originalName;
        // Missing saved keys default to empty strings, and isSaving always starts false.
        super(new NicknameState((inputName = (String) savedState.get("edit_nickname_input_name")) == null ? "" : inputName,
                      (originalName = (String) savedState.get("edit_nickname_original_name")) != null ? originalName : "", false),
              "feature.profile");
        this.savedState = savedState;
        this.repository = repository;
        this.analytics = analytics;
        // Distinct values projected from the session flow go to hydrateInitialNameIfNeeded,
        // collected in this view model's scope.
        CallbackStream stream = new CallbackStream(DateFormatter.distinctValues(
                                 new ProjectedStream(repository.sessionFlow, (byte) 1)),
                             new MethodReference(2, this, EditNicknameViewModel.class, "hydrateInitialNameIfNeeded",
                                     "hydrateInitialNameIfNeeded(Ljava/lang/String;)V", 4, (byte) 5), (byte) 2);
        PageReducer.collectIn(stream, FailureBase.scopeOf(this));
    }

    @Override
    public final boolean shouldLog(Object obj) {
        NicknameAction action = (NicknameAction) obj;
        action.getClass();
        // Every action except NameChanged is logged.
        return !(action instanceof NameChanged);
    }

    @Override
    public final void reduce(Object obj) {
        NicknameAction action = (NicknameAction) obj;
        action.getClass();
        gv8 mutableStateFlow = this.stateFlow;
        if (action.equals(CloseClicked.INSTANCE)) {
            dispatchAsync(CloseScreen.INSTANCE);
        } else if (action.equals(SaveClicked.INSTANCE)) {
            // While a save is running, further save clicks do nothing.
            if (!((NicknameState) mutableStateFlow.getValue()).isSaving) {
                String name = uy8.g0(((NicknameState) mutableStateFlow.getValue()).inputName).toString();
                if (Objects2.areEqual(name,
                               uy8.g0(((NicknameState) mutableStateFlow.getValue()).originalName).toString())) {
                    return;
                }
                // The trimmed length must be 4 to 20 inclusive; for example a 3- or 21-character
                // name falls through to the error job launched with kind 0.
                if (4 <= name.length() && name.length() < 21) {
                    if (PasswordPolicy.isRejected(name)) {
                        AppUtils2.launch(FailureBase.scopeOf(this), null, null, new ShowErrorMessageJob(this, null, (byte) 1), 3);
                        return;
                    }
                    Object value;
                    // Compare-and-set loop: it retries until the flow accepts isSaving true
                    // against an unchanged snapshot, so concurrent updates are not overwritten.
                    do {
                        value = mutableStateFlow.getValue();
                        ((NicknameState) value).getClass();
                    } while (!mutableStateFlow.l(value, NicknameState.copy((NicknameState) value, null, null, true, 3)));
                    AppUtils2.launch(FailureBase.scopeOf(this), null, null, new MultiTaskLambda(this, name, null, (byte) 10),
                                 3);
                    return;
                }
                AppUtils2.launch(FailureBase.scopeOf(this), null, null, new ShowErrorMessageJob(this, null, (byte) 0), 3);
                return;
            }
            return;
        } else if (action instanceof NameChanged) {
            String str = ((NameChanged) action).name;
            // Saved state is written first, under the same key the constructor restores from.
            this.savedState.set(str, "edit_nickname_input_name");
            Object value2;
            do {
                value2 = mutableStateFlow.getValue();
                ((NicknameState) value2).getClass();
            } while (!mutableStateFlow.l(value2, NicknameState.copy((NicknameState) value2, str, null, false, 6)));
            return;
        } else {
            // Any other action type is treated as impossible.
            Unreachable.raise();
        }
    }
}
