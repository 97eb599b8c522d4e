/*
 * Wraps a Canvas2 action as a one-argument callback that ignores its argument; the stored kind
 * picks how the action runs, and every call returns UnitResult.INSTANCE.
 */
package unnamed;

public final class CallbackAdapter implements ValueCallback2 {
        public final byte kind;
        public final Canvas2 action;

        public CallbackAdapter(Canvas2 canvas2, byte by) {
            this.kind = by;
            this.action = canvas2;
        }

        @Override
        public final Object invoke(Object p1) {
            byte by = this.kind;
            UnitResult unitResult = UnitResult.INSTANCE;
            Canvas2 canvas2 = this.action;
            // Kind 0 runs the action through ExecutorKt.runIgnoringLayoutErrors; any other kind
            // calls run directly.
            switch (by) {
                case 0: {
                    ExecutorKt.runIgnoringLayoutErrors(canvas2);
                    return unitResult;
                }
                default: {
                    canvas2.run();
                    return unitResult;
                }
            }
        }
    }
