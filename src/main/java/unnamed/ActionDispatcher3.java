/*
 * Function2 whose invoke takes a Composer and an Integer, calls one of five helpers chosen by kind
 * with flags, target, handler and the composer, and always returns KotlinUnit.INSTANCE.
 */
package unnamed;

public final class ActionDispatcher3 implements Function2 {
    public final byte kind;
    public final int flags;
    public final Action2 target;
    public final Modifier2 handler;

    /**
     * Fixes kind at 4, so invoke always takes the default branch.
     */
    public ActionDispatcher3(int flags, int i, Action2 target, Modifier2 handler) {
        this.kind = 4;
        this.target = target;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        Action2 target = this.target;
        int flags = this.flags;
        Modifier2 handler = this.handler;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        KotlinUnit result = KotlinUnit.INSTANCE;
        switch (kind) {
            case 0:
                // Cases 0 to 3 set the low bit of flags before updateChangedFlags, so flags 6 is
                // passed on as 7.
                SharedHelpers.PermissionCardSection(ScanSheetKt.updateChangedFlags(flags | 1), target, composer, handler);
                return result;
            case 1:
                SharedHelpers.PhotoPermissionCard(ScanSheetKt.updateChangedFlags(flags | 1), target, composer, handler);
                return result;
            case 2:
                ModelMeasurePanel.changeUnitsButton(ScanSheetKt.updateChangedFlags(flags | 1), target, composer, handler);
                return result;
            case 3:
                AppHelpersKt.IconButtonBar(ScanSheetKt.updateChangedFlags(flags | 1), target, composer, handler);
                return result;
            default:
                // The default branch passes flags unchanged as its own argument and feeds the
                // fixed value 0x181 through updateChangedFlags instead.
                UploadSetupComposablesKt.UploadingContent(flags, ScanSheetKt.updateChangedFlags(0x181), target, composer, handler);
                return result;
        }
    }

    /**
     * Lets the caller choose kind; any kind outside 0 to 3 falls to the default branch.
     */
    public ActionDispatcher3(Action2 target, Modifier2 handler, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.flags = flags;
    }
}
