/*
 * Holds shared text defaults and two layout helpers. createSlot stores a slot initializer in the
 * composer and returns a slot that carries the latest content. computeOffset turns an item index
 * into a scroll offset from a TextStyle's item size, gap, padding and viewport.
 */
package unnamed;

public abstract class TextMetrics {

    public static final TextDefaults defaults = new TextDefaults((byte)0);

    public static final TextStyle defaultStyle = new TextStyle(
            0, 0, 0, 0, 0, 0, TextAlignment.DEFAULT, new TextDecoration((byte)2), AppUtils.createCoroutineScope(DispatcherHolder.DEFAULT), defaults, ConstraintsFactory.create(0, 0, 0, 0, 15));

    public static ItemSlot createSlot(int count, final VoidCallback content, final ComposeContext composer, final int defaultsMask) {
        // When bit 1 of defaultsMask is set, any count passed in is ignored and 0 is used.
        if ((defaultsMask & 1) != 0) {
            count = 0;
        }
        // Recreate the initializer only when one of its inputs changed.
        final boolean changed = composer.changed(count) | composer.changed(0.0F) | composer.changed(content);
        Object initializer = composer.rememberedValue();
        if (changed || initializer == SlotMarkers.EMPTY) {
            initializer = new SlotInitializer(count, content);
            composer.updateRememberedValue(initializer);
        }
        final ItemSlot slot = (ItemSlot) ModelDialogKt.createSlot(new Object[0], ItemSlot.FACTORY, (VoidCallback) initializer, composer, 0);
        // Set on every call, even when the stored initializer is reused, so the slot always holds
        // the current content.
        slot.contentState.setValue(content);
        return slot;
    }

    /**
     * Returns the offset reached after {@code index} items of size plus gap, never below zero.
     */
    public static long computeOffset(final TextStyle bounds, final int index) {
        final int gap = bounds.itemGap;
        // The index is widened to long, so the product cannot overflow int. Example: index 3,
        // itemSize 100, gap 10, scrollOffset 50 and startPadding 20 give 330 - 50 + 20 - 10 = 290.
        final long output = (long)index * (bounds.itemSize + gap) + -bounds.scrollOffset + bounds.startPadding + -gap;
        int viewportSize2;
        if (bounds.orientation == Orientation.Horizontal) {
            // viewportSize packs two ints into one long: horizontal layouts use the high 32 bits,
            // and any other orientation uses the low 32 bits.
            viewportSize2 = (int)(bounds.viewportSize() >> 32);
        }
        else {
            viewportSize2 = (int)(bounds.viewportSize() & 4294967295L);
        }
        final long offset = output - (viewportSize2 - CoreUtils.clamp(0, 0, viewportSize2));
        if (offset < 0L) {
            return 0L;
        }
        return offset;
    }
}
