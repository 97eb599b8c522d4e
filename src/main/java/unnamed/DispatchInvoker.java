/*
 * Two-argument callback that re-runs one of two composable sections with the arguments it
 * captured. Variant 0 calls ThresholdSection and any other variant calls TextureValueSection. The
 * first invoke argument is passed as the composer and the second is not read. The stored
 * changedFlags go through ScanSheetKt.updateFlags with bit 0 forced on before either call. The
 * result is always the Kotlin unit.
 */
package unnamed;

public final class DispatchInvoker implements am3
{
    /**
     * Picks the target: 0 selects ThresholdSection, and every other byte selects
     * TextureValueSection.
     */
    public final byte variant;
    public final int firstValue;
    public final int secondValue;
    public final am3 content;
    public final Action2 action;
    public final SectionModel model;
    public final int changedFlags;
    
    public DispatchInvoker(final int firstValue, final int secondValue, final am3 content, final Action2 action, final SectionModel model, final int changedFlags, final byte variant) {
        this.variant = variant;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.content = content;
        this.action = action;
        this.model = model;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte variant = this.variant;
        final KotlinUnit unit = KotlinUnit.INSTANCE;
        final int changedFlags = this.changedFlags;
        switch (variant) {
            default: {
                final jn3 composer = (jn3)o;
                // OR-ing in 0x1 sets the lowest bit whatever changedFlags held; the same
                // adjustment is made in both branches.
                final int flags = ScanSheetKt.updateFlags(changedFlags | 0x1);
                ComposeUiHelpersKt.TextureValueSection(this.firstValue, this.secondValue, this.content, this.action, this.model, composer, flags);
                return unit;
            }
            case 0: {
                final jn3 composer = (jn3)o;
                final int flags = ScanSheetKt.updateFlags(changedFlags | 0x1);
                ComposeUiHelpersKt.ThresholdSection(this.firstValue, this.secondValue, this.content, this.action, this.model, composer, flags);
                return unit;
            }
        }
    }
}
