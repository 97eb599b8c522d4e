/*
 * Compose helpers for style painters. At class load it builds two nine-entry style maps, one
 * filled and one outlined. ContentBox emits an empty layout node tied to a modifier,
 * getStyleOrDefault looks up a painter holder in one of the maps, and drawWithStyle draws a box
 * with a painter. A style held by the container scope takes precedence over the key the caller
 * passes.
 */
package unnamed;

public abstract class ResourceLoader2 {
    public static final StyleMap filledStyles = createDefaultStyles(true);
    public static final StyleMap outlinedStyles = createDefaultStyles(false);
    public static final StyleProviderFactory emptyProvider = StyleProviderFactory.INSTANCE;

    public static final void ContentBox(ModifierChain modifierChain, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-211209833);
        // When bits 1 and 2 of i are clear, the caller has not said whether the modifier changed,
        // so the composer is asked and records 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            i2 = (composer.changed(modifierChain) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // i2 & 3 equals 2 only when the modifier is known unchanged and bit 0 is clear. Only then
        // is false passed as the second argument, and the else branch skips the group.
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            ModifierChain materialize = ModifierScope2.materialize(composer, modifierChain);
            LocalTimeZone localMap = composer.getCurrentCompositionLocalMap();
            ScopeUtil.CONSTRUCTOR.getClass();
            composer.startValue();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only the values below are updated.
            if (composer.inserting) {
                composer.createNode(IconTag.nodeConstructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(LocalTheme.SET_STYLES, composer, emptyProvider);
            ProvidedValues.set(LocalTheme.SET_LOCAL_MAP, composer, localMap);
            ProvidedValues.setInitialState(composer);
            ProvidedValues.set(LocalTheme.SET_MODIFIER, composer, materialize);
            ProvidedValues.set(LocalTheme.SET_KEY_HASH, composer, Integer.valueOf(compoundKeyHash));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        LooseBox endRestartGroup = composer.endRestartGroup();
        // A null result means there is no restart scope to register.
        if (endRestartGroup == null) {
            return;
        }
        // The update block captures the same modifier and flags so this composable can be run
        // again on its own.
        endRestartGroup.block = new ScopeUpdateBlock(modifierChain, i, (byte) 1);
    }

    public static final StyleMap createDefaultStyles(boolean z) {
        // Each of the nine theme keys gets a default holder built with the same filled flag.
        StyleMap styleMap = new StyleMap(9);
        TextStyleKey textStyleKey = LocalTheme.BACKGROUND;
        styleMap.put(textStyleKey, new DefaultPainterHolder(textStyleKey, z));
        TextStyleKey textStyleKey2 = LocalTheme.BORDER;
        styleMap.put(textStyleKey2, new DefaultPainterHolder(textStyleKey2, z));
        TextStyleKey textStyleKey3 = LocalTheme.TEXT;
        styleMap.put(textStyleKey3, new DefaultPainterHolder(textStyleKey3, z));
        TextStyleKey textStyleKey4 = LocalTheme.ICON;
        styleMap.put(textStyleKey4, new DefaultPainterHolder(textStyleKey4, z));
        TextStyleKey textStyleKey5 = LocalTheme.ACCENT;
        styleMap.put(textStyleKey5, new DefaultPainterHolder(textStyleKey5, z));
        TextStyleKey textStyleKey6 = LocalTheme.SURFACE;
        styleMap.put(textStyleKey6, new DefaultPainterHolder(textStyleKey6, z));
        TextStyleKey textStyleKey7 = LocalTheme.HOVER;
        styleMap.put(textStyleKey7, new DefaultPainterHolder(textStyleKey7, z));
        TextStyleKey textStyleKey8 = LocalTheme.PRESSED;
        styleMap.put(textStyleKey8, new DefaultPainterHolder(textStyleKey8, z));
        TextStyleKey textStyleKey9 = LocalTheme.DISABLED;
        styleMap.put(textStyleKey9, new DefaultPainterHolder(textStyleKey9, z));
        return styleMap;
    }

    public static final PainterHolder getStyleOrDefault(StyleProvider key, boolean isFilled) {
        PainterHolder painterHolder = (PainterHolder) (isFilled ? filledStyles : outlinedStyles).get(key);
        if (painterHolder == null) {
            // A key missing from the map gets a new holder each call; it is not added to the map.
            painterHolder = new DefaultPainterHolder(key, isFilled);
        }
        return painterHolder;
    }

    public static final void drawWithStyle(BufferWriter bufferWriter, LayoutBox layoutBox, ModelAccessor containerScope, LayoutDirection layoutDirection, int i, int i2, StyleProvider key) {
        StyleHolderNode styleHolderNode;
        Object value = containerScope.getValue();
        if (value instanceof StyleHolderNode) {
            styleHolderNode = (StyleHolderNode) value;
        } else {
            styleHolderNode = null;
        }
        // A non-null style from the container's StyleHolderNode replaces the caller's key. Any
        // other value keeps the key as passed.
        StyleProvider styleProvider = styleHolderNode != null ? styleHolderNode.style : null;
        if (styleProvider != null) {
            key = styleProvider;
        }
        // Each pair of ints is packed into one long, the first in the high 32 bits and the second
        // in the low 32 bits. The mask keeps a negative second value from filling the high half.
        // For example, x 3 and y 5 give (3 << 32) | 5.
        BufferWriter.drawWithPainter(bufferWriter, layoutBox, key.resolve(((long) layoutBox.layoutX << 32) | (layoutBox.layoutY & 4294967295L), ((long) i << 32) | (i2 & 4294967295L), layoutDirection));
    }
}
