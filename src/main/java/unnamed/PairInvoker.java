/*
 * Wraps an index, an int and a modifier as a Composer-and-Integer callback. The 3-argument
 * constructor selects mode 0, which draws indexed content. The 4-argument one selects mode 1,
 * which draws a pager indicator. The Integer argument is unboxed but its value is not used. Each
 * call returns the unit instance.
 */
package unnamed;

public final class PairInvoker implements Function2 {
    public final byte mode;
    public final Modifier2 callback;
    public final int index;
    public final int type;

    public PairInvoker(int index, int type, Modifier2 callback, int i) {
        this.mode = 1;
        this.index = index;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Modifier2 modifier = this.callback;
        int type = this.type;
        int index = this.index;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the type is used as flag bits, with the low bit forced on. A type of 6
                // passes changedFlags(7).
                UiSupport.IndexedContent(index, ScanSheetKt.changedFlags(type | 1), composer, modifier);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the type is passed as a plain argument, and the flags are fixed at 385.
                InternalUtils.PagerIndicator(index, type, modifier, composer2, ScanSheetKt.changedFlags(385));
                return unit;
        }
    }

    public PairInvoker(int index, int type, Modifier2 callback) {
        this.mode = 0;
        this.index = index;
        this.callback = callback;
        this.type = type;
    }
}
