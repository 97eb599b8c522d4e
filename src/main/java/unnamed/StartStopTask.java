/*
 * Action bound to a MeasureScopeHelper, where mode 0 calls start and any other mode calls stop.
 */
package unnamed;

public final class StartStopTask implements Action {
    public final byte mode;
    public final MeasureScopeHelper target;

    public StartStopTask(MeasureScopeHelper target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        MeasureScopeHelper target = this.target;
        // Every nonzero mode stops the target, not just mode 1.
        switch (mode) {
            case 0:
                target.start();
                break;
            default:
                target.stop();
                break;
        }
    }
}
