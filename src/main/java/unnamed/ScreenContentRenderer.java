/*
 * Renders one of many small UI fragments, chosen by the byte screenIndex fixed at construction.
 * invoke takes a holder or scope, a Composer and an int of change flags. Most branches check the
 * holder for null, then either emit their content or, when composer.shouldExecute returns false,
 * call skipToGroupEnd instead. Several branches repeat the same body, so changing one of them does
 * not change its twins. Cases 28 and default instead read PlayerState.isPlaying and return a label
 * String or a painter rather than KotlinUnit.INSTANCE, so their callers must expect those types.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ScreenContentRenderer implements AuthCallback {
    /**
     * Values 0 to 28 have their own branches. Every other byte value, including negatives, falls
     * to the default branch, which casts the first argument to PlayerState.
     */
    public final byte screenIndex;

    public ScreenContentRenderer(byte index) {
        this.screenIndex = index;
    }

    /**
     * The type of the first argument depends on screenIndex. Passing the wrong holder type for a
     * branch fails with ClassCastException at that branch's cast, before anything is emitted.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.screenIndex) {
            case 0: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                // The third argument must be an Integer. Unboxing a null here throws
                // NullPointerException.
                int changed = (Integer) third;
                // getClass throws NullPointerException for a null holder, so a missing holder
                // fails before any UI call is made.
                holder.getClass();
                // The second test is false only when bit 4 is set and bit 0 is clear. For example,
                // changed 16 gives 16 & 17 = 16, which yields false, while 17 gives true and 0
                // gives true. Every later branch that uses the mask 17 follows the same rule.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // This indicator call, with 0.0f, 0 and 31, is repeated unchanged in cases 5,
                    // 6, 8, 9, 12, 20, 21 and 22.
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                ButtonHolder holder = (ButtonHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The delete label is read through the composer, then drawn bold with font
                    // size and line height both sp(14). No modifier or explicit colour is passed.
                    String text = ResourceStrings.stringResource(R.string.common_delete_button, composer);
                    long fontSize = IntentLauncher.sp(14);
                    long lineHeight = IntentLauncher.sp(14);
                    TextBlock.Text(text, null, 0L, null, fontSize, FontWeightSpec.BOLD, 0L, null, null, lineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260014);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                PhotoItem photoItem = (PhotoItem) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                photoItem.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Width 64 is applied first and height 202 is applied on top of it, so the box
                    // is sized before any children are placed.
                    ModifierChain size = Dimens.height(Dimens.width(EmptyModifier.INSTANCE, 64.0f), 202.0f);
                    BoxMeasure boxMeasure = BoxLayoutFactory.boxPolicy(LocalTheme.BOX_ALIGNMENT, false);
                    // The same fold as elsewhere turns the 64-bit compound key into an int, for
                    // example 0x2_0000_0003 giving 3 ^ 2 = 1.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalTimeZone currentTimeZone = composer.currentTimeZone();
                    ModifierChain modifier = ToolbarKt.withInsets(composer, size);
                    ScopeUtil.INSTANCE.getClass();
                    // The box node is opened here. Its measure policy, local map, key hash,
                    // initial state and modifier are then set in that order before any children
                    // are emitted.
                    composer.startReusableNode();
                    // The inserting flag decides whether a new node is built from NODE_FACTORY or
                    // the existing one is kept. Both paths then receive the same property updates.
                    if (composer.inserting) {
                        composer.createNode(ResponseSink.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MEASURE_POLICY, composer, boxMeasure);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_LOCAL_MAP, composer, currentTimeZone);
                    Integer valueOf = Integer.valueOf(hashCode);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_KEY_HASH, composer, valueOf);
                    UiHelpers2.setInitialState(composer);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MODIFIER, composer, modifier);
                    // Because this call sits between the node's opening and endNode(true), the
                    // 28.0f indicator is emitted as the box's only child.
                    LoadingIndicator.show(null, 28.0f, 0, null, null, composer, 48, 29);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 3: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Cases 3 and 4 are identical and differ from case 0 only in passing 56.0f
                    // with flags 48 and 29.
                    LoadingIndicator.show(null, 56.0f, 0, null, null, composer, 48, 29);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 4: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    LoadingIndicator.show(null, 56.0f, 0, null, null, composer, 48, 29);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 5: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 6: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 7: {
                Function2 content = (Function2) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // The test is true only when bits 1 and 2 are both clear. In that case bit 2 (4)
                // is set when the content instance changed, and bit 1 (2) when it did not.
                // Example: changed 0 with a new instance becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(content) ? 4 : 2;
                }
                // The mask 19 adds bit 1 to the usual test. For example, changed 18 gives 18 & 19
                // = 18, which yields false, while the 4 from the example above gives true.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // Only bits 1 to 3 are passed on to the inner content. For example, changed 5
                    // passes 5 & 14 = 4.
                    content.invoke(composer, changed & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 8: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 9: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 10: {
                ButtonHolder holder = (ButtonHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String stringResource = ResourceStrings.stringResource(R.string.common_retry_button, composer);
                    long color = ColorPalette.textPrimary;
                    long sp = IntentLauncher.sp(14);
                    long sp2 = IntentLauncher.sp(14);
                    FontWeightSpec fontWeightSpec = FontWeightSpec.BOLD;
                    // Retry and get-started (case 11) share this layout: bold sp(14) text in
                    // textPrimary, with padding built from 16.0f and 8.0f. Unlike case 1, they
                    // pass both a modifier and a colour.
                    TextBlock.Text(stringResource, SqlExecutor.paddingAll(EmptyModifier.INSTANCE, 16.0f, 8.0f), color, null, sp, fontWeightSpec, 0L, null, null, sp2, 0, false, 0, 0, null, composer, 1597488, 48, 260008);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 11: {
                ButtonHolder holder = (ButtonHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String stringResource = ResourceStrings.stringResource(R.string.common_get_started_button, composer);
                    long color = ColorPalette.textPrimary;
                    long sp = IntentLauncher.sp(14);
                    long sp2 = IntentLauncher.sp(14);
                    FontWeightSpec fontWeightSpec = FontWeightSpec.BOLD;
                    TextBlock.Text(stringResource, SqlExecutor.paddingAll(EmptyModifier.INSTANCE, 16.0f, 8.0f), color, null, sp, fontWeightSpec, 0L, null, null, sp2, 0, false, 0, 0, null, composer, 1597488, 48, 260008);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 12: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 13: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Cases 13, 15 and 16 build the same centred, padded row. They differ only in
                    // line height: sp(20) here and in case 15, sp(22) in case 16.
                    ModifierChain padding = SqlExecutor.paddingAxes(EmptyModifier.INSTANCE, 20.0f, 0.0f, 2);
                    RowMeasure rowMeasure = RowLayoutFactory.rowPolicy(IconKt.CENTER, LocalTheme.CENTER_ALIGNMENT, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalTimeZone currentTimeZone = composer.currentTimeZone();
                    ModifierChain modifier = ToolbarKt.withInsets(composer, padding);
                    ScopeUtil.INSTANCE.getClass();
                    // The row node opened here wraps both the indicator and the text below.
                    // endNode(true) closes it only after both have been emitted.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ResponseSink.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MEASURE_POLICY, composer, rowMeasure);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_LOCAL_MAP, composer, currentTimeZone);
                    Integer valueOf = Integer.valueOf(hashCode);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_KEY_HASH, composer, valueOf);
                    UiHelpers2.setInitialState(composer);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MODIFIER, composer, modifier);
                    // The indicator comes before the text, so it appears first in the row.
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                    String stringResource = ResourceStrings.stringResource(R.string.subscription_activation_in_progress_description, composer);
                    long color = Color2.DEFAULT_COLOR;
                    long sp = IntentLauncher.sp(18);
                    long sp2 = IntentLauncher.sp(20);
                    // The activation message is drawn at sp(18) in DEFAULT_COLOR, with
                    // TextStyleSpec(3) and a padding modifier that passes 24.0f as its second edge
                    // value.
                    TextBlock.Text(stringResource, SqlExecutor.paddingEdges(EmptyModifier.INSTANCE, 0.0f, 24.0f, 0.0f, 0.0f, 13), color, null, sp, null, 0L, null, new TextStyleSpec(3), sp2, 0, false, 0, 0, null, composer, 25008, 48, 259048);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 14: {
                BoxScope scope = (BoxScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Case 14 checks only that the BoxScope is not null and then shows
                    // ModelDialogKt with 0 as its first argument.
                    ModelDialogKt.Show(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 15: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    ModifierChain padding = SqlExecutor.paddingAxes(EmptyModifier.INSTANCE, 20.0f, 0.0f, 2);
                    RowMeasure rowMeasure = RowLayoutFactory.rowPolicy(IconKt.CENTER, LocalTheme.CENTER_ALIGNMENT, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalTimeZone currentTimeZone = composer.currentTimeZone();
                    ModifierChain modifier = ToolbarKt.withInsets(composer, padding);
                    ScopeUtil.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ResponseSink.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MEASURE_POLICY, composer, rowMeasure);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_LOCAL_MAP, composer, currentTimeZone);
                    Integer valueOf = Integer.valueOf(hashCode);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_KEY_HASH, composer, valueOf);
                    UiHelpers2.setInitialState(composer);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MODIFIER, composer, modifier);
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                    // Here the text padding is built before the string is read. The arguments
                    // reaching Text are the same as in case 13.
                    ModifierChain textPadding = SqlExecutor.paddingEdges(EmptyModifier.INSTANCE, 0.0f, 24.0f, 0.0f, 0.0f, 13);
                    String stringResource = ResourceStrings.stringResource(R.string.subscription_activation_in_progress_description, composer);
                    long sp = IntentLauncher.sp(18);
                    long sp2 = IntentLauncher.sp(20);
                    TextBlock.Text(stringResource, textPadding, Color2.DEFAULT_COLOR, null, sp, null, 0L, null, new TextStyleSpec(3), sp2, 0, false, 0, 0, null, composer, 25008, 48, 259048);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 16: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    ModifierChain padding = SqlExecutor.paddingAxes(EmptyModifier.INSTANCE, 20.0f, 0.0f, 2);
                    RowMeasure rowMeasure = RowLayoutFactory.rowPolicy(IconKt.CENTER, LocalTheme.CENTER_ALIGNMENT, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalTimeZone currentTimeZone = composer.currentTimeZone();
                    ModifierChain modifier = ToolbarKt.withInsets(composer, padding);
                    ScopeUtil.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ResponseSink.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MEASURE_POLICY, composer, rowMeasure);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_LOCAL_MAP, composer, currentTimeZone);
                    Integer valueOf = Integer.valueOf(hashCode);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_KEY_HASH, composer, valueOf);
                    UiHelpers2.setInitialState(composer);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MODIFIER, composer, modifier);
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                    String stringResource = ResourceStrings.stringResource(R.string.subscription_activation_in_progress_description, composer);
                    long color = Color2.DEFAULT_COLOR;
                    long sp = IntentLauncher.sp(18);
                    // This line height of sp(22) is the only difference from cases 13 and 15.
                    long sp2 = IntentLauncher.sp(22);
                    TextBlock.Text(stringResource, SqlExecutor.paddingEdges(EmptyModifier.INSTANCE, 0.0f, 24.0f, 0.0f, 0.0f, 13), color, null, sp, null, 0L, null, new TextStyleSpec(3), sp2, 0, false, 0, 0, null, composer, 25008, 48, 259048);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 17: {
                ItemHolder itemHolder = (ItemHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                itemHolder.getClass();
                // When bits 1 and 2 are clear, bit 3 picks the comparison. If it is clear,
                // changed(itemHolder) is used, and if it is set, changedInstance is used. Example:
                // changed 8 with a changed instance becomes 12.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(itemHolder) : composer.changedInstance(itemHolder)) ? 4 : 2;
                }
                // Continuing the example, 12 & 19 = 0, which is not 18, so the test is true, and
                // render receives 12 & 14 = 12.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    CameraLog.render(itemHolder, composer, changed & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 18: {
                ButtonHolder holder = (ButtonHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                // Cases 18 and 19 emit nothing. They still check the holder for null and still
                // call skipToGroupEnd when shouldExecute returns false.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 19: {
                ButtonHolder holder = (ButtonHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 20: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 21: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 22: {
                EmptyStateHolder holder = (EmptyStateHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 23: {
                ButtonHolder holder = (ButtonHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Cases 23 and 24 draw a single icon from a drawable resource, the Google mark
                    // here and the Apple mark in case 24, with no content description.
                    Lists.Icon(Objects2.painterResource(R.drawable.ic_common_google, 0, composer), null, null, null, null, 0.0f, composer, 56, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 24: {
                ButtonHolder holder = (ButtonHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Lists.Icon(Objects2.painterResource(R.drawable.ic_common_apple, 0, composer), null, null, null, null, 0.0f, composer, 56, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            case 25: {
                ButtonHolder holder = (ButtonHolder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                holder.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String text = ResourceStrings.stringResource(R.string.auth_next_button, composer);
                    long fontSize = IntentLauncher.sp(16);
                    long lineHeight = IntentLauncher.sp(20);
                    // The next-button label is drawn with MEDIUM weight, size sp(16), line height
                    // sp(20) and TextStyleSpec(3).
                    TextBlock.Text(text, null, 0L, null, fontSize, FontWeightSpec.MEDIUM, 0L, null, new TextStyleSpec(3), lineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 258990);
                } else {
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
            // Cases 26 and 27 neither cast nor inspect their arguments, so any values, including
            // nulls, are accepted.
            case 26:
                return KotlinUnit.INSTANCE;
            case 27:
                return KotlinUnit.INSTANCE;
            case 28: {
                PlayerState state = (PlayerState) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                state.getClass();
                // This outer group is closed by the endNode(false) after the label is read, so
                // both label paths stay inside it.
                composer.startGroup(-827031261);
                int groupKey;
                int labelRes;
                // When isPlaying is true the play label is chosen, and when it is false the pause
                // label is chosen. Each choice has its own group key so the two paths stay
                // distinct.
                if ((Boolean) state.isPlaying.getValue()) {
                    groupKey = -208091375;
                    labelRes = R.string.playpause_button_play;
                } else {
                    groupKey = -208089582;
                    labelRes = R.string.playpause_button_pause;
                }
                String label = BuilderHelper.stringInGroup(composer, groupKey, labelRes, composer, false);
                composer.endNode(false);
                // This branch returns the label String instead of KotlinUnit.INSTANCE.
                return label;
            }
            default: {
                PlayerState state = (PlayerState) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                state.getClass();
                // The outer group wraps an inner group per branch. Each inner group is closed
                // right after its painter is loaded, and the outer one is closed before returning.
                composer.startGroup(895890974);
                Flow2 painterResource;
                if ((Boolean) state.isPlaying.getValue()) {
                    composer.startGroup(1957767498);
                    // As in case 28, a true isPlaying selects the play icon and a false one
                    // selects the pause icon.
                    painterResource = Objects2.painterResource(R.drawable.media3_icon_play, 0, composer);
                    composer.endNode(false);
                } else {
                    composer.startGroup(1957769227);
                    painterResource = Objects2.painterResource(R.drawable.media3_icon_pause, 0, composer);
                    composer.endNode(false);
                }
                composer.endNode(false);
                // The painter is returned to the caller instead of KotlinUnit.INSTANCE.
                return painterResource;
            }
        }
    }
}
