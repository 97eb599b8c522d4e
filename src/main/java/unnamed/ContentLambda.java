/*
 * Two-argument composable callback that recomposes StageLabelKt.a with the captured label, enabled
 * flag, modifier and stage, then returns the unit value. Both kind branches do the same work.
 */
package unnamed;

public final class ContentLambda implements am3 {
    /**
     * Selects the branch in invoke. The default branch and case 0 make identical calls, so every
     * kind value behaves the same.
     */
    public final byte kind;

    public final String label;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final Stage state;
    public final int flags;

    public ContentLambda(String label, boolean enabled, Modifier2 modifier, Stage state, int flags, byte kind) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch(this.kind) {
            case 0: {
                jn3 composer = (jn3)object;
                ((Integer)object2).getClass();
                // The captured flags are ORed with 1 and passed through ScanSheetKt.d0 before they
                // reach StageLabelKt.a as its change mask. For example, flags 6 become 7 before
                // the d0 call.
                int $changed$k = ScanSheetKt.d0(this.flags | 1);
                StageLabelKt.a(this.label, this.enabled, this.modifier, this.state, composer, $changed$k);
                return i0a.a;
            }
            default: {
                jn3 composer = (jn3)object;
                ((Integer)object2).getClass();
                int $changed = ScanSheetKt.d0(this.flags | 1);
                StageLabelKt.a(this.label, this.enabled, this.modifier, this.state, composer, $changed);
                return i0a.a;
            }
        }
    }
}
