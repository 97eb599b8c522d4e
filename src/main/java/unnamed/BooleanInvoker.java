/*
 * Wraps a stored modifier and boolean flag as a two-argument callback that takes a Composer and an
 * Integer and draws one of two composables. Which constructor was used fixes the mode. The Integer
 * argument is unboxed but its value is not used. Each call returns the unit instance.
 */
package unnamed;

public final class BooleanInvoker implements Function2 {
    public final byte mode;
    public final Modifier2 callback;
    public final boolean type;

    /**
     * Selects mode 0, which draws ToggleContent. Any nonzero flag becomes true.
     */
    public BooleanInvoker(int i, int flag, Modifier2 callback) {
        this.mode = 0;
        this.callback = callback;
        this.type = flag != 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Modifier2 modifier = this.callback;
        // Mode 0 passes the flag to ToggleContent as 0 or 1. The default branch turns that number
        // back into a boolean.
        int value = this.type ? 1 : 0;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ToggleContentKt.ToggleContent(ScanSheetKt.changedFlags(1), value, composer, modifier);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtil.ScanCaptureHint(value == 0 ? false : true, modifier, composer2, ScanSheetKt.changedFlags(1));
                return unit;
        }
    }

    /**
     * Selects mode 1, which draws ScanCaptureHint.
     */
    public BooleanInvoker(boolean flag, Modifier2 callback, int i) {
        this.mode = 1;
        this.type = flag;
        this.callback = callback;
    }
}
