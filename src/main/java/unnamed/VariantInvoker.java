/*
 * Adapter that calls one of three composable functions, chosen by the kind byte. Each call passes
 * first, second, target, the composer from p1, and the stored flags with bit 0 set, routed through
 * updateChangedFlags. p2 is unboxed but not used, and every branch returns Unit.
 */
package unnamed;

public final class VariantInvoker implements Function2 {
    /**
     * 0 selects IndicatorRow, 1 selects PageIndicator, and any other value selects contentSection.
     */
    public final byte kind;
    public final Object target;
    public final int first;
    public final int second;
    public final int flags;

    public VariantInvoker(int first, int second, Object target, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UnitResult result;
        switch(this.kind) {
            case 0: {
                Composer p1b = (Composer)(Object)p1;
                ((Integer)(Object)p2).intValue();
                CaptureGuideKt.IndicatorRow(this.first, this.second, (ModifierChain)this.target, p1b, CoroutineExt.updateChangedFlags(this.flags | 1));
                result = UnitResult.INSTANCE;
                break;
            }
            case 1: {
                Composer p1b = (Composer)(Object)p1;
                ((Integer)(Object)p2).intValue();
                OnboardingKt.PageIndicator(this.first, this.second, (ModifierChain)this.target, p1b, CoroutineExt.updateChangedFlags(this.flags | 1));
                result = UnitResult.INSTANCE;
                break;
            }
            default: {
                Composer p1b = (Composer)(Object)p1;
                ((Integer)(Object)p2).intValue();
                // Only this branch treats target as a VoidCallback; the other two cast it to
                // ModifierChain.
                ContentSectionKt.contentSection(this.first, this.second, (VoidCallback)this.target, p1b, CoroutineExt.updateChangedFlags(this.flags | 1));
                result = UnitResult.INSTANCE;
                break;
            }
        }
        return result;
    }
}
