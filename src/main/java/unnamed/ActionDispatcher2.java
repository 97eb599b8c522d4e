/*
 * Turns a numeric variant into one fixed event and hands it to a stored suspend callback, so one
 * class can serve as many zero-argument click handlers for setup, menu and capture controls. The
 * variant is fixed at construction. Each invoke sends that same event again and returns the unit
 * value.
 */
package unnamed;

public final class ActionDispatcher2 implements Action2 {
    /**
     * Selects which event invoke emits. Values 0 to 28 have explicit cases, and every other byte,
     * including negative ones, falls through to the settings event.
     */
    public final byte variant;
    /**
     * Receives each emitted event; invoke drops whatever it returns.
     */
    public final SuspendFunction1 $onEvent;

    public ActionDispatcher2(SuspendFunction1 suspendFunction1, byte b) {
        this.variant = b;
        this.$onEvent = suspendFunction1;
    }

    /**
     * Calls the callback directly and does not wait on any suspension; the result is always the
     * unit value, whatever the callback returns.
     */
    @Override
    public final Object invoke() {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        SuspendFunction1 suspendFunction1 = this.$onEvent;
        // Several codes share an event: 5 and 6 both send the menu dismiss event, 24 and 25 both
        // send cancel, and 16 and 28 both send capture close. Codes 19 and 20 send exposure mode
        // values rather than event singletons; for example, variant 20 delivers ExposureMode.Auto.
        switch (this.variant) {
            case 0:
                suspendFunction1.invoke(SetupContinueEvent.INSTANCE);
                return kotlinUnit;
            case 1:
                suspendFunction1.invoke(SetupBackEvent.INSTANCE);
                return kotlinUnit;
            case 2:
                suspendFunction1.invoke(SetupRetryEvent.INSTANCE);
                return kotlinUnit;
            case 3:
                suspendFunction1.invoke(SetupSkipEvent.INSTANCE);
                return kotlinUnit;
            case 4:
                suspendFunction1.invoke(SetupCloseEvent.INSTANCE);
                return kotlinUnit;
            case 5:
                suspendFunction1.invoke(MenuDismissEvent.INSTANCE);
                return kotlinUnit;
            case 6:
                suspendFunction1.invoke(MenuDismissEvent.INSTANCE);
                return kotlinUnit;
            case 7:
                suspendFunction1.invoke(MenuRenameEvent.INSTANCE);
                return kotlinUnit;
            case 8:
                suspendFunction1.invoke(MenuDeleteEvent.INSTANCE);
                return kotlinUnit;
            case 9:
                suspendFunction1.invoke(MenuShareEvent.INSTANCE);
                return kotlinUnit;
            case 10:
                suspendFunction1.invoke(MenuExportEvent.INSTANCE);
                return kotlinUnit;
            case 11:
                suspendFunction1.invoke(MenuDuplicateEvent.INSTANCE);
                return kotlinUnit;
            case 12:
                suspendFunction1.invoke(MenuDetailsEvent.INSTANCE);
                return kotlinUnit;
            case 13:
                suspendFunction1.invoke(MenuReportEvent.INSTANCE);
                return kotlinUnit;
            case 14:
                suspendFunction1.invoke(BackPressEvent.INSTANCE);
                return kotlinUnit;
            case 15:
                suspendFunction1.invoke(CaptureShutterEvent.INSTANCE);
                return kotlinUnit;
            case 16:
                suspendFunction1.invoke(CaptureCloseEvent.INSTANCE);
                return kotlinUnit;
            case 17:
                suspendFunction1.invoke(CaptureFlipEvent.INSTANCE);
                return kotlinUnit;
            case 18:
                suspendFunction1.invoke(CaptureFlashEvent.INSTANCE);
                return kotlinUnit;
            case 19:
                suspendFunction1.invoke(ExposureMode.Manual);
                return kotlinUnit;
            case 20:
                suspendFunction1.invoke(ExposureMode.Auto);
                return kotlinUnit;
            case 21:
                suspendFunction1.invoke(CaptureTimerEvent.INSTANCE);
                return kotlinUnit;
            case 22:
                suspendFunction1.invoke(CaptureGridEvent.INSTANCE);
                return kotlinUnit;
            case 23:
                suspendFunction1.invoke(CaptureHelpEvent.INSTANCE);
                return kotlinUnit;
            case 24:
                suspendFunction1.invoke(CaptureCancelEvent.INSTANCE);
                return kotlinUnit;
            case 25:
                suspendFunction1.invoke(CaptureCancelEvent.INSTANCE);
                return kotlinUnit;
            case 26:
                suspendFunction1.invoke(CaptureUndoEvent.INSTANCE);
                return kotlinUnit;
            case 27:
                suspendFunction1.invoke(CaptureFinishEvent.INSTANCE);
                return kotlinUnit;
            case 28:
                suspendFunction1.invoke(CaptureCloseEvent.INSTANCE);
                return kotlinUnit;
            // Reached for 29 and above and for negative bytes; for example, variant 29 sends the
            // settings event.
            default:
                suspendFunction1.invoke(CaptureSettingsEvent.INSTANCE);
                return kotlinUnit;
        }
    }
}
