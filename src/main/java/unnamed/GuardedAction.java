/*
 * Runs one of two no-argument actions chosen by kind, and always returns the unit value.
 */
package unnamed;

public final class GuardedAction implements Action2 {
    public final byte kind;
    public final Object target;
    public final Object flag;
    public final Object resetFlag;

    public GuardedAction(Object target, Object flag, Object resetFlag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.resetFlag = resetFlag;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object resetFlag = this.resetFlag;
        Object flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0 :{
                MeshEditSaveBarState state = (MeshEditSaveBarState) target;
                MutableState2 flagState = (MutableState2) flag;
                MutableState2 resetState = (MutableState2) resetFlag;
                // Kind 0 acts only when the save bar state is not busy and the flag is still
                // false. It then sets the flag true and the reset flag false, so repeated calls
                // while set or busy change nothing.
                if (!state.busy && !(Boolean) flagState.getValue()) {
                    flagState.setValue(Boolean.TRUE);
                    resetState.setValue(Boolean.FALSE);
                }
                return unit;
            }
            default :{
                // The other kind cancels the handle when one is given, re-enables the scroll
                // config, then runs the given action, in that order.
                CancelHandle handle = (CancelHandle) target;
                if (handle!= null) {
                    ((CancelHandleImpl) handle).cancel();
                }
                ((ScrollConfigImpl) ((ScrollConfig) flag)).setEnabled(true);
                ((Action2) resetFlag).invoke();
                return unit;
            }
        }
    }
}
