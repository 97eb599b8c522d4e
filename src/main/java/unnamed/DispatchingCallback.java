/*
 * Routes one value to two callbacks, with the behavior picked by kind, which is fixed at
 * construction.
 */
package unnamed;

public final class DispatchingCallback implements SuspendFunction1 {
    public final byte kind;
    public final SuspendFunction1 primaryCallback;
    public final SuspendFunction1 secondaryCallback;

    public DispatchingCallback(SuspendFunction1 suspendFunction1, SuspendFunction1 suspendFunction12, byte b) {
        this.kind = b;
        this.primaryCallback = suspendFunction1;
        this.secondaryCallback = suspendFunction12;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        SuspendFunction1 suspendFunction1 = this.secondaryCallback;
        SuspendFunction1 suspendFunction12 = this.primaryCallback;
        switch (b) {
            case 0:
                {
                    // For kind 0, "scan" sends true to the primary callback only. Any other string
                    // sends false to the primary, then the string to the secondary. A null string
                    // throws NullPointerException at equals.
                    String str = (String) obj;
                    if (str.equals("scan")) {
                        suspendFunction12.invoke(Boolean.TRUE);
                    } else {
                        suspendFunction12.invoke(Boolean.FALSE);
                        suspendFunction1.invoke(str);
                    }
                    return unit;
                }
            // Kinds 1 and 2 behave the same: the primary and then the secondary receive the same
            // value, with no null checks.
            case 1:
                {
                    suspendFunction12.invoke(obj);
                    suspendFunction1.invoke(obj);
                    return unit;
                }
            case 2:
                {
                    suspendFunction12.invoke(obj);
                    suspendFunction1.invoke(obj);
                    return unit;
                }
            default:
                {
                    // Other kinds take painter states. Success goes to the primary and error to
                    // the secondary, each only when that callback is non-null. Loading and empty
                    // states do nothing. Any other state reaches Unreachable.fail and returns null
                    // instead of the unit result.
                    FlowProvider state = (FlowProvider) obj;
                    if (!(state instanceof PainterLoadingState)) {
                        if (state instanceof PainterSuccessState) {
                            if (suspendFunction12 != null) {
                                suspendFunction12.invoke(state);
                            }
                        } else if (state instanceof PainterErrorState) {
                            if (suspendFunction1 != null) {
                                suspendFunction1.invoke(state);
                            }
                        } else if (!(state instanceof PainterEmptyState)) {
                            Unreachable.fail();
                            unit = null;
                        }
                    }
                    return unit;
                }
        }
    }
}
