/*
 * Compose-style callback that ignores its Integer argument and draws BlackFridayProfileIcon with
 * the stored isVip flag and the stored changed mask, with its lowest bit set, passed through
 * updateChangedFlags.
 */
package unnamed;

public final class ContentLambda3 implements Function2 {
    public final int $changed;
    public final boolean $isVip;

    public ContentLambda3(int i, boolean z) {
        this.$isVip = z;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BottomNavigationKt.BlackFridayProfileIcon(ScanSheetKt.updateChangedFlags(this.$changed | 1), composer, this.$isVip);
        return KotlinUnit.INSTANCE;
    }
}
