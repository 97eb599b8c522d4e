/*
 * Composable content lambda with two bodies, chosen by classId, which each constructor fixes. Body
 * 0, for a MeasureViewModel, shows either a title hint or the measure section depending on the
 * MeasureState argument. Body 1 passes a TimerState and the MeasureStatus argument to
 * StatusPanel.texturingSource. Both bodies use Compose change flags to skip work when their state
 * argument is unchanged.
 */
package unnamed;

import com.jalsalix.app.R;

public final class MeasureButtonLambda implements ComposeFunction {
    // Selects which of the two content bodies runs
    public final byte classId;
    public final LambdaFunction stateB;
    public final LambdaFunction stateA;
    public final Object payload;
    public final SuspendFunction1 colorSource;
    public final Action2 progressSource;

    /**
     * Here stateA receives a SuspendFunction1 and stateB an Action2. Body 0 casts them back to
     * those types, so this pairing must hold.
     */
    public MeasureButtonLambda(MeasureViewModel payload, SuspendFunction1 colorSource, SuspendFunction1 stateA, Action2 progressSource, Action2 stateB) {
        this.classId = (byte) 0;
        this.payload = payload;
        this.colorSource = colorSource;
        this.stateA = stateA;
        this.progressSource = progressSource;
        this.stateB = stateB;
    }

    /**
     * Here both stateA and stateB hold Function2 values, which body 1 casts back.
     */
    public MeasureButtonLambda(TimerState payload, Function2 stateA, Action2 progressSource, Function2 stateB, SuspendFunction1 colorSource) {
        this.classId = (byte) 1;
        this.payload = payload;
        this.stateA = stateA;
        this.progressSource = progressSource;
        this.stateB = stateB;
        this.colorSource = colorSource;
    }

    /**
     * Arguments are the content scope, the state enum, the Composer and the change flags, and the
     * result is always Unit.
     */
    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                MeasureViewModel viewModel = (MeasureViewModel) this.payload;
                SuspendFunction1 stateFunction = (SuspendFunction1) this.stateA;
                Action2 stateAction = (Action2) this.stateB;
                ContentScope2 contentScope2 = (ContentScope2) obj;
                MeasureState measureState = (MeasureState) obj2;
                Composer composerImpl = (Composer) obj3;
                int intValue = (Integer) obj4;
                contentScope2.getClass();
                measureState.getClass();
                // When neither bit 16 nor bit 32 is set, the state's change is unknown, so its
                // ordinal is checked: 32 is set if it changed and 16 if not.
                if ((intValue & 48) == 0) {
                    intValue |= composerImpl.changed(measureState.ordinal()) ? 32 : 16;
                }
                // With flags masked to 144 (bit 128 set, state unchanged, bit 1 clear), the body
                // is skipped, and any other combination of those bits runs it.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 145) != 144)) {
                    int ordinal = measureState.ordinal();
                    // Ordinals 0 and 1 show a hint title, 2 shows the measure section, and any
                    // other ordinal throws.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            throw ComposerErrors.invalidState(2065204028, composerImpl, false);
                        }
                        composerImpl.startReplaceGroup(-402633266);
                        ModelMeasurePanel.measureSection(0, this.progressSource, stateAction, this.colorSource, stateFunction, composerImpl, viewModel, null);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-403097398);
                        // TapAgainToComplete picks the completion hint, and the other title state
                        // picks the start hint.
                        ModelMeasurePanel.sectionTitle(0, composerImpl, null,
                                ResourceStrings.stringResource(measureState == MeasureState.TapAgainToComplete ? R.string.model_measure_complete_hint
                                : R.string.model_measure_start_hint, composerImpl));
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                TimerState timerState = (TimerState) this.payload;
                Function2 firstFunction = (Function2) this.stateA;
                Function2 secondFunction = (Function2) this.stateB;
                ContentScope2 contentScope22 = (ContentScope2) obj;
                MeasureStatus measureStatus = (MeasureStatus) obj2;
                Composer composer = (Composer) obj3;
                int intValue2 = (Integer) obj4;
                contentScope22.getClass();
                measureStatus.getClass();
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(measureStatus.ordinal()) ? 32 : 16;
                }
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 145) != 144)) {
                    // Only the bits under mask 112 are forwarded, which include the change bits
                    // computed for measureStatus above.
                    StatusPanel.texturingSource(timerState, measureStatus, firstFunction, this.progressSource, secondFunction, this.colorSource, composer, intValue2 & 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
