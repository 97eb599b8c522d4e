/*
 * One Compose lambda that draws four different small widgets, picked by mode. The selected flag
 * changes what each mode shows. Mode 0 shows a tick inside a styled box when selected. Mode 1
 * shows a refresh row with either a loading indicator or a refresh icon, plus a label. Mode 2
 * picks a small or large offer image, and any other mode shows an open or closed eye icon. Each
 * mode reads the Composer and change flags from its two arguments, skips its group when there is
 * no work, and returns the unit result.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ToggleIconComposable implements Function2 {
    public final byte mode;
    public final boolean selected;

    public ToggleIconComposable(byte b, boolean z) {
        this.mode = b;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        NodeConstructor nodeConstructor = IconTag.nodeConstructor;
        Modifier modifier = Modifier.INSTANCE;
        UnitResult unit = UnitResult.INSTANCE;
        boolean selected = this.selected;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bit 0 and the low two bits of the change flags decide whether to run; the else
                // branch skips the group's stored content.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (selected) {
                        // Each branch opens a replaceable group with its own key, so the composer
                        // can tell the selected and unselected layouts apart when the flag flips.
                        composer.startReplaceableGroup(275383931);
                        PainterHolder styleOrDefault = ResourceLoader2.getStyleOrDefault(LocalTheme.ACCENT, false);
                        int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalTimeZone localMap = composer.getCurrentCompositionLocalMap();
                        ModifierChain materialize = ModifierScope2.materialize(composer, modifier);
                        ScopeUtil.CONSTRUCTOR.getClass();
                        composer.startValue();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ProvidedValues.set(LocalTheme.SET_STYLES, composer, styleOrDefault);
                        ProvidedValues.set(LocalTheme.SET_LOCAL_MAP, composer, localMap);
                        ProvidedValues.set(LocalTheme.SET_KEY_HASH, composer, Integer.valueOf(compoundKeyHash));
                        ProvidedValues.setInitialState(composer);
                        ProvidedValues.set(LocalTheme.SET_MODIFIER, composer, materialize);
                        ModifierChain padding = Dimens.padding(modifier, 15.0f);
                        IconComposable.icon(Check.painterResource(R.drawable.ic_common_tick, 0, composer), "selected", padding, ColorPalette.primary, composer, 440, 0);
                        // endGroup(true) closes the node and endGroup(false) closes the
                        // replaceable group that contains it. If the order were swapped, the
                        // groups would no longer nest.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        // The unselected branch still opens and closes an empty group, so both
                        // branches leave the same group structure behind.
                        composer.startReplaceableGroup(275721242);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierChain af = ModifierFactory.paddingSymmetric(modifier, 16.0f, 10.0f);
                    // The scroll state and padded modifier are set up first because they are
                    // provided to the row node built below.
                    ScrollState scrollState = ScrollStateFactory.rememberScrollState(new SpacedArrangement(8.0f, true, new ErrorLogger((byte) 8)), LocalTheme.SCROLL_KEY, composer2, 54);
                    int compoundKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    LocalTimeZone localMap2 = composer2.getCurrentCompositionLocalMap();
                    ModifierChain materialize2 = ModifierScope2.materialize(composer2, af);
                    ScopeUtil.CONSTRUCTOR.getClass();
                    composer2.startValue();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ProvidedValues.set(LocalTheme.SET_STYLES, composer2, scrollState);
                    ProvidedValues.set(LocalTheme.SET_LOCAL_MAP, composer2, localMap2);
                    ProvidedValues.set(LocalTheme.SET_KEY_HASH, composer2, Integer.valueOf(compoundKeyHash2));
                    ProvidedValues.setInitialState(composer2);
                    ProvidedValues.set(LocalTheme.SET_MODIFIER, composer2, materialize2);
                    // Only the leading element changes with the flag; the label after it is drawn
                    // in both cases.
                    if (selected) {
                        composer2.startReplaceableGroup(-1845300774);
                        LoadingIndicator.loadingIndicator(null, 18.0f, R.raw.model_load_refresh, null, null, composer2, 48, 25);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-1845124167);
                        Flow2 painterResource2 = Check.painterResource(R.drawable.ic_model_refresh, 0, composer2);
                        long a3 = ColorPalette.primary;
                        IconComposable.icon(painterResource2, "refresh", Dimens.padding(modifier, 18.0f), a3, composer2, 440, 0);
                        composer2.endGroup(false);
                    }
                    TextBlock.text(StringResources.stringResource(R.string.model_refresh_button, composer2), null, ColorPalette.primary, null, IntentLauncher.toSp(14), FontWeightSpec.BOLD, 0L, null, null, IntentLauncher.toSp(14), 0, false, 1, 0, null, composer2, 1597440, 24624, 243626);
                    // Closes the row node after both the leading element and the label have been
                    // emitted into it.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // selected picks the small image and unselected the large one.
                    Collections2.painterImage(Check.painterResource(selected ? R.drawable.ic_subscription_black_friday_offer_small
                            : R.drawable.ic_subscription_black_friday_offer_large, 0, composer3), null, null, null, null,
                            0.0f, composer3, 56, 124);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer4 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Fallback for every other mode: selected shows the open-eye icon and
                    // unselected the closed-eye icon.
                    IconComposable.icon(Check.painterResource(selected ? R.drawable.ic_common_eyes_open : R.drawable.ic_common_eyes_close, 0, composer4),
                            "change password visibility", null, ColorPalette.secondary, composer4, 56, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
