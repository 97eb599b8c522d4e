/*
 * Captures the arguments of a ChoiceChipSection call and replays them on the composer passed to
 * invoke.
 */
package unnamed;

public final class ParameterizedContent implements TwoArgFunction {
    public final String value;
    public final boolean isActive;
    public final Action2 onValueChange;
    public final Modifier2 field;
    public final boolean isSelected;
    public final float density;
    public final ContentSpec maxLines;
    public final StyleSpec modifier;
    public final TextStyleConfig interaction;
    /**
     * The stored flags, not the changed argument, feed the call's flags.
     */
    public final int flags;

    public ParameterizedContent(
            String value,
            boolean isActive,
            Action2 onValueChange,
            Modifier2 field,
            boolean isSelected,
            float density,
            ContentSpec maxLines,
            StyleSpec modifier,
            TextStyleConfig interaction,
            int flags) {
        super();
        this.value = value;
        this.isActive = isActive;
        this.onValueChange = onValueChange;
        this.field = field;
        this.isSelected = isSelected;
        this.density = density;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.interaction = interaction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHost host = (ComposeHost) composer;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before ComposeFlags.update, so stored flags of 6 enter the update as
        // 7.
        int updatedFlags = ComposeFlags.update(this.flags | 1);
        ScanSheetKt.ChoiceChipSection(
                this.value, this.isActive, this.onValueChange, this.field, this.isSelected, this.density,
                this.maxLines, this.modifier, this.interaction, host, updatedFlags);
        return KotlinUnit.INSTANCE;
    }
}
