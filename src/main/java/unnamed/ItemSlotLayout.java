/*
 * Composable body for one item slot. From an ItemState, a composer and change flags, it asks two
 * providers for the item's content and label, remembers a select callback bound to that item, and
 * renders ItemSlots.content with the stored modifier, size, style and color. When the flags and
 * the composer allow skipping, it skips the group and renders nothing.
 */
package unnamed;

public final class ItemSlotLayout implements AuthCallback {
    public final AuthCallback itemProvider;
    public final AuthCallback labelProvider;
    public final Modifier2 modifier;
    public final float size;
    public final SlotStyle style;
    public final long color;
    public final Function onSelect;

    public ItemSlotLayout(AuthCallback itemProvider, AuthCallback labelProvider, Modifier2 modifier, float size, SlotStyle style, long color, Function onSelect) {
        this.itemProvider = itemProvider;
        this.labelProvider = labelProvider;
        this.modifier = modifier;
        this.size = size;
        this.style = style;
        this.color = color;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemState itemState = (ItemState) obj;
        UiComposer composer = (UiComposer) obj2;
        int flags = (Integer) obj3;
        itemState.getClass();
        // If the flags carry no change bits for itemState yet, the composer is asked and 4 is
        // recorded if it changed or 2 if not; bit 8 selects an instance comparison.
        if ((flags & 6) == 0) {
            flags |= ((flags & 8) == 0 ? composer.changed(itemState) : composer.changedInstance(itemState)) ? 4 : 2;
        }
        // The body is skipped only when flags & 0x13 equals 18, that is, unchanged (2) with bit 16
        // set and bit 1 clear.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            boolean selected = (Boolean) itemState.selected.getValue();
            int stateFlags = flags & 0xe;
            // Children receive the item's change bits plus bit 8.
            int childFlags = 8 | stateFlags;
            ItemContent content = (ItemContent) this.itemProvider.invoke(itemState, composer, childFlags);
            String label = (String) this.labelProvider.invoke(itemState, composer, childFlags);
            Function onSelect = this.onSelect;
            // The callback is rebuilt only when onSelect or the item changed, so recompositions
            // with nothing changed reuse the same BoundCallback object.
            boolean changed = composer.changed(onSelect) | (stateFlags == 4 || (flags & 8) != 0 && composer.changedInstance(itemState));
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposeEmpty.EMPTY) {
                remembered = new BoundCallback(onSelect, itemState, (byte) 8);
                composer.updateRememberedValue(remembered);
            }
            ItemSlots.content(this.modifier, selected, content, this.size, label, this.style, this.color, (NoArgFunction) remembered, composer, 512);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
