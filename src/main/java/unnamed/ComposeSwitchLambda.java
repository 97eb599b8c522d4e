/*
 * Packs thirty small UI bodies into one three-argument callback, and the variant byte picks which
 * one runs: cases 0 to 28, with the default taking any other byte. Most branches cast the first
 * argument to a state or holder, the second to the composer and the third to an Integer bit mask.
 * They then pass bits of that mask to shouldRun and either emit their content or call
 * skipCurrentGroup. Branches that emit a node keep one order: compute values, call startDefaults,
 * create or reuse the node, provide values under LocalTheme keys, draw the children, then call
 * endGroup(true). Cases 10 and 11 are measure functions that shrink the measured child by twice a
 * toPx(10.0f) inset, case 12 returns the empty modifier, and every other branch returns
 * UnitResult.INSTANCE.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.List;

public final class ComposeSwitchLambda implements cm3 {
    /**
     * Set once in the constructor and read only by invoke; bytes 0 to 28 pick a numbered case, and
     * every other byte, negatives included, runs the default branch.
     */
    public final byte variant;

    public ComposeSwitchLambda(byte variant) {
        this.variant = variant;
    }

    /**
     * Every branch except 10 and 11 unboxes the third argument as an Integer, so a null or
     * non-Integer there throws before anything is emitted; cases 10 and 11 need a
     * ConstraintsHolder in that position instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        lw2 emptyMap = lw2.INSTANCE;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Read only by cases 0 and 9, as the bit OR-ed into the mask when changed() reports no
        // change.
        int i = 2;
        // Tag given to createNode by each case that builds a new node while the composer is
        // inserting.
        ShapeTag shapeTag = IconTag.SHAPE;
        UnitResult unitResult = UnitResult.INSTANCE;
        boolean isTrue = true;
        boolean isFalse = false;
        switch (b) {
            case 0:
                ContentKey file = (ContentKey) obj;
                jn3 composer = (jn3) obj2;
                int intValue = ((Integer) obj3).intValue();
                // A zero in bits 1 and 2 (mask 6) means the caller gave no change information for
                // file, so the composer is asked and 4 or 2 is OR-ed in; an incoming 16 with file
                // unchanged becomes 18.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(file) ? 4 : i;
                }
                // The second argument is false only when mask & 19 equals exactly 18: 18 gives
                // false, while 20 (16 plus changed) gives 20 & 19 = 20 and so true, as does any
                // mask with bit 0 set.
                if (composer.shouldRun(intValue & 1, (intValue & 19) != 18)) {
                    // The modifier is built outward from EmptyModifier: dimensions with the
                    // ROUNDED spec, alignment to FILL, a clip with SMALL, then a tint using
                    // file.id and SOLID.
                    ResourceLoader2.loadStyle(e08.tint(Dimens.clipped(ModifierFactory.withDimensions(emptyModifier, 0.0f, ShapeSpec2.ROUNDED, 1).align(Dimens.FILL), ShapeSpec2.SMALL), file.id, wa2.SOLID), composer, 0);
                    break;
                } else {
                    // Taken when shouldRun returns false; nothing is built or drawn.
                    composer.skipCurrentGroup();
                    break;
                }
            case 1:
                ScreenState downloading = (ScreenState) obj;
                jn3 composer2 = (jn3) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Called only so a null state throws NullPointerException; the state is not read
                // anywhere else in this branch.
                downloading.getClass();
                // No changed() query happens here, so only bits 0 and 4 (mask 17) matter: a mask
                // of 16 passes false, while 0 or 17 pass true.
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 17) != 16 ? true : isFalse)) {
                    ColumnLayout FILL = Dimens.FILL;
                    // Every value the node needs is computed before startDefaults opens it: the
                    // centered scroll state, a hash of the composer key, the time zone, and the
                    // FILL modifier resolved against this composer.
                    m18 create = ScrollStateFactory.create(AlignmentSpec.CENTER, LocalTheme.scrollKey, composer2, 54);
                    // Long.hashCode folds the key's high and low halves with XOR, so a key of 5
                    // hashes to 5.
                    int hashCode = Long.hashCode(composer2.key);
                    LocalTimeZone current = composer2.currentLocalTimeZone();
                    ModifierChain resolve = ModifierScope2.resolve(composer2, FILL);
                    composer2.startDefaults();
                    // Exactly one of the two calls runs: a new node tagged shapeTag while
                    // inserting, otherwise the existing node is reused. Values are provided only
                    // after that.
                    if (composer2.inserting) {
                        composer2.createNode(shapeTag);
                    } else {
                        composer2.useNode();
                    }
                    // Values are provided in this order, with ProvidedValues.end after the index
                    // and before the modifier. Cases 3, 4, 6 and 8 keep the same order.
                    ProvidedValues.provide(LocalTheme.paintKey, composer2, create);
                    ProvidedValues.provide(LocalTheme.timeZoneKey, composer2, current);
                    // The int hash is autoboxed so it can be provided as an object value.
                    Integer valueOf = hashCode;
                    ProvidedValues.provide(LocalTheme.indexKey, composer2, valueOf);
                    ProvidedValues.end(composer2);
                    ProvidedValues.provide(LocalTheme.modifierKey, composer2, resolve);
                    // Shows an 18-unit spinner from the raw loading_default resource, placed
                    // before the label inside the same node.
                    LoadingIndicator.show(null, 18.0f, R.raw.loading_default, null, null, composer2, 48, 25);
                    String str = StringResources.get(R.string.model_loading_label, composer2);
                    // The 8 goes only in the first side slot of the margin; the other three sides
                    // are 0.
                    ModifierChain margin = ModifierFactory.margin(EmptyModifier.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                    // The label is drawn in PRIMARY, with fontSize(12) passed in both font-size
                    // positions.
                    TextBlock.draw(str, margin, ColorPalette.PRIMARY, null, IntentLauncher.fontSize(12), null, 0L, null, null, IntentLauncher.fontSize(12), 0, false, 0, 0, null, composer2, 24624, 48, 260072);
                    // Matches the startDefaults call above; each branch that opens a node closes
                    // it here before it breaks.
                    composer2.endGroup(true);
                    break;
                } else {
                    composer2.skipCurrentGroup();
                    break;
                }
            case 2:
                ScreenState commonErrorState = (ScreenState) obj;
                jn3 composer3 = (jn3) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                commonErrorState.getClass();
                if (composer3.shouldRun(intValue3 & 1, (intValue3 & 17) != 16 ? true : isFalse)) {
                    ColumnLayout widthSize = Dimens.WRAP;
                    TextStyleKey localTextStyle = LocalTheme.textStyleKey;
                    // Wraps to content, passes Float.NaN as the size and uses the initial
                    // model-list raw resource; case 5 makes the identical call.
                    LoadingIndicator.show(widthSize, Float.NaN, R.raw.model_list_initial_loading, TintSpec.DEFAULT, localTextStyle, composer3, 27702, 0);
                    break;
                } else {
                    composer3.skipCurrentGroup();
                    break;
                }
            case 3:
                ScreenState commonErrorState2 = (ScreenState) obj;
                jn3 composer4 = (jn3) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                commonErrorState2.getClass();
                if (composer4.shouldRun(intValue4 & 1, (intValue4 & 17) != 16 ? true : isFalse)) {
                    ColumnLayout FILL2 = Dimens.FILL;
                    m18 create2 = ScrollStateFactory.create(AlignmentSpec.CENTER, LocalTheme.scrollKey, composer4, 54);
                    int hashCode2 = Long.hashCode(composer4.key);
                    LocalTimeZone current2 = composer4.currentLocalTimeZone();
                    ModifierChain resolve2 = ModifierScope2.resolve(composer4, FILL2);
                    composer4.startDefaults();
                    if (composer4.inserting) {
                        composer4.createNode(shapeTag);
                    } else {
                        composer4.useNode();
                    }
                    ProvidedValues.provide(LocalTheme.paintKey, composer4, create2);
                    ProvidedValues.provide(LocalTheme.timeZoneKey, composer4, current2);
                    Integer valueOf2 = hashCode2;
                    ProvidedValues.provide(LocalTheme.indexKey, composer4, valueOf2);
                    ProvidedValues.end(composer4);
                    ProvidedValues.provide(LocalTheme.modifierKey, composer4, resolve2);
                    LoadingIndicator.show(null, 18.0f, R.raw.loading_default, null, null, composer4, 48, 25);
                    String str2 = StringResources.get(R.string.model_loading_label, composer4);
                    ModifierChain margin2 = ModifierFactory.margin(EmptyModifier.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                    // Same label as case 1, but the colour comes from a fixed long literal instead
                    // of PRIMARY, and 25008 replaces 24624 among the masks.
                    TextBlock.draw(str2, margin2, r00.fromLong(4287401100L), null, IntentLauncher.fontSize(12), null, 0L, null, null, IntentLauncher.fontSize(12), 0, false, 0, 0, null, composer4, 25008, 48, 260072);
                    composer4.endGroup(true);
                    break;
                } else {
                    composer4.skipCurrentGroup();
                    break;
                }
            case 4:
                ScreenState commonErrorState3 = (ScreenState) obj;
                jn3 composer5 = (jn3) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                commonErrorState3.getClass();
                if (composer5.shouldRun(intValue5 & 1, (intValue5 & 17) != 16 ? true : isFalse)) {
                    ColumnLayout FILL3 = Dimens.FILL;
                    m18 create3 = ScrollStateFactory.create(AlignmentSpec.CENTER, LocalTheme.scrollKey, composer5, 54);
                    int hashCode3 = Long.hashCode(composer5.key);
                    LocalTimeZone current3 = composer5.currentLocalTimeZone();
                    ModifierChain resolve3 = ModifierScope2.resolve(composer5, FILL3);
                    composer5.startDefaults();
                    if (composer5.inserting) {
                        composer5.createNode(shapeTag);
                    } else {
                        composer5.useNode();
                    }
                    ProvidedValues.provide(LocalTheme.paintKey, composer5, create3);
                    ProvidedValues.provide(LocalTheme.timeZoneKey, composer5, current3);
                    Integer valueOf3 = hashCode3;
                    ProvidedValues.provide(LocalTheme.indexKey, composer5, valueOf3);
                    ProvidedValues.end(composer5);
                    ProvidedValues.provide(LocalTheme.modifierKey, composer5, resolve3);
                    // Differs from case 1 only in passing resource 0 and a last mask of 29 instead
                    // of loading_default and 25; case 6 does the same.
                    LoadingIndicator.show(null, 18.0f, 0, null, null, composer5, 48, 29);
                    String str3 = StringResources.get(R.string.model_loading_label, composer5);
                    ModifierChain margin3 = ModifierFactory.margin(EmptyModifier.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                    TextBlock.draw(str3, margin3, ColorPalette.PRIMARY, null, IntentLauncher.fontSize(12), null, 0L, null, null, IntentLauncher.fontSize(12), 0, false, 0, 0, null, composer5, 24624, 48, 260072);
                    composer5.endGroup(true);
                    break;
                } else {
                    composer5.skipCurrentGroup();
                    break;
                }
            case 5:
                ScreenState downloading2 = (ScreenState) obj;
                jn3 composer6 = (jn3) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                downloading2.getClass();
                if (composer6.shouldRun(intValue6 & 1, (intValue6 & 17) != 16 ? true : isFalse)) {
                    ColumnLayout widthSize2 = Dimens.WRAP;
                    TextStyleKey localTextStyle2 = LocalTheme.textStyleKey;
                    LoadingIndicator.show(widthSize2, Float.NaN, R.raw.model_list_initial_loading, TintSpec.DEFAULT, localTextStyle2, composer6, 27702, 0);
                    break;
                } else {
                    composer6.skipCurrentGroup();
                    break;
                }
            case 6:
                ScreenState downloading3 = (ScreenState) obj;
                jn3 composer7 = (jn3) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                downloading3.getClass();
                if (composer7.shouldRun(intValue7 & 1, (intValue7 & 17) != 16 ? true : isFalse)) {
                    ColumnLayout FILL4 = Dimens.FILL;
                    m18 create4 = ScrollStateFactory.create(AlignmentSpec.CENTER, LocalTheme.scrollKey, composer7, 54);
                    int hashCode4 = Long.hashCode(composer7.key);
                    LocalTimeZone current4 = composer7.currentLocalTimeZone();
                    ModifierChain resolve4 = ModifierScope2.resolve(composer7, FILL4);
                    composer7.startDefaults();
                    if (composer7.inserting) {
                        composer7.createNode(shapeTag);
                    } else {
                        composer7.useNode();
                    }
                    ProvidedValues.provide(LocalTheme.paintKey, composer7, create4);
                    ProvidedValues.provide(LocalTheme.timeZoneKey, composer7, current4);
                    Integer valueOf4 = hashCode4;
                    ProvidedValues.provide(LocalTheme.indexKey, composer7, valueOf4);
                    ProvidedValues.end(composer7);
                    ProvidedValues.provide(LocalTheme.modifierKey, composer7, resolve4);
                    LoadingIndicator.show(null, 18.0f, 0, null, null, composer7, 48, 29);
                    String str4 = StringResources.get(R.string.model_loading_label, composer7);
                    ModifierChain margin4 = ModifierFactory.margin(EmptyModifier.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                    TextBlock.draw(str4, margin4, ColorPalette.PRIMARY, null, IntentLauncher.fontSize(12), null, 0L, null, null, IntentLauncher.fontSize(12), 0, false, 0, 0, null, composer7, 24624, 48, 260072);
                    composer7.endGroup(true);
                    break;
                } else {
                    composer7.skipCurrentGroup();
                    break;
                }
            case 7:
                ButtonHolder test = (ButtonHolder) obj;
                jn3 composer8 = (jn3) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                test.getClass();
                // Opens two nested nodes, an outer box and a row inside it. Each startDefaults is
                // closed by one of the two endGroup calls at the end of this branch.
                if (composer8.shouldRun(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // The outer box takes FILL width, with 54 in the next dimension slot.
                    ModifierChain size = Dimens.sized(Dimens.FILL, 54.0f, 0.0f, 2);
                    // A painter loaded with false fills the paintKey slot, where the centered
                    // cases put a scroll state.
                    PainterHolder loadPainter = ResourceLoader2.loadPainter(LocalTheme.painterKey, false);
                    int hashCode5 = Long.hashCode(composer8.key);
                    LocalTimeZone current5 = composer8.currentLocalTimeZone();
                    ModifierChain resolve5 = ModifierScope2.resolve(composer8, size);
                    composer8.startDefaults();
                    if (composer8.inserting) {
                        composer8.createNode(shapeTag);
                    } else {
                        composer8.useNode();
                    }
                    // The keys are kept in locals because the inner row provides its values under
                    // the same four keys.
                    CompositionKey key = LocalTheme.paintKey;
                    ProvidedValues.provide(key, composer8, loadPainter);
                    CompositionKey key2 = LocalTheme.timeZoneKey;
                    ProvidedValues.provide(key2, composer8, current5);
                    Integer valueOf5 = hashCode5;
                    CompositionKey key3 = LocalTheme.indexKey;
                    ProvidedValues.provide(key3, composer8, valueOf5);
                    ProvidedValues.end(composer8);
                    CompositionKey key4 = LocalTheme.modifierKey;
                    ProvidedValues.provide(key4, composer8, resolve5);
                    // The background drawable is painted first, so the row and its texts are
                    // emitted after it inside the box.
                    un1.paint(Check.painter(R.drawable.bg_subscription_black_friday_button, 0, composer8), null, PainterFactory.INSTANCE.applyDefault(emptyModifier), null, TintSpec.BUTTON, 0.0f, composer8, 24632, 104);
                    ArrangementSpec CENTER_VERTICALLY = LocalTheme.arrangementKey;
                    // The row is padded by 12 and 7 around the two texts.
                    ModifierChain padding = ModifierFactory.padding(emptyModifier, 12.0f, 7.0f);
                    RowMeasure start = RowLayoutFactory.create(AlignmentSpec.TOP_START, CENTER_VERTICALLY, composer8, 48);
                    int hashCode6 = Long.hashCode(composer8.key);
                    LocalTimeZone current6 = composer8.currentLocalTimeZone();
                    ModifierChain resolve6 = ModifierScope2.resolve(composer8, padding);
                    composer8.startDefaults();
                    if (composer8.inserting) {
                        composer8.createNode(shapeTag);
                    } else {
                        composer8.useNode();
                    }
                    ProvidedValues.provide(key, composer8, start);
                    ProvidedValues.provide(key2, composer8, current6);
                    // The row's index hash goes through MessageFormatter2.set with key3, instead
                    // of the provide-then-end pair used for the outer box.
                    MessageFormatter2.set(hashCode6, composer8, key3, composer8);
                    ProvidedValues.provide(key4, composer8, resolve6);
                    String str5 = StringResources.get(R.string.subscription_start_now_button, composer8);
                    // Both texts are WHITE. The first is bold, with 16 and 20 in its two size
                    // slots; the second uses 12 and 16.
                    long j = Color2.WHITE;
                    long fontSize = IntentLauncher.fontSize(16);
                    long fontSize2 = IntentLauncher.fontSize(20);
                    FontWeightSpec bold = FontWeightSpec.BOLD;
                    TextStyleSpec textStyleSpec = new TextStyleSpec(3);
                    TextBlock.draw(str5, null, j, null, fontSize, bold, 0L, null, textStyleSpec, fontSize2, 0, false, 0, 0, null, composer8, 1597824, 48, 258986);
                    // Reads the end-time string after a 2-unit spacer; the composer is passed
                    // twice, as the call's signature takes it.
                    String endTimeText = SpacerStrings.stringAfterSpacer(emptyModifier, 2.0f, composer8, R.string.subscription_black_friday_end_times_2026, composer8);
                    long fontSize3 = IntentLauncher.fontSize(12);
                    long fontSize4 = IntentLauncher.fontSize(16);
                    TextBlock.draw(endTimeText, null, j, null, fontSize3, null, 0L, null, new TextStyleSpec(3), fontSize4, 0, false, 0, 0, null, composer8, 24960, 48, 259050);
                    // The first endGroup closes the row and the second closes the outer box, the
                    // reverse of the order they were opened.
                    composer8.endGroup(true);
                    composer8.endGroup(true);
                    break;
                } else {
                    composer8.skipCurrentGroup();
                    break;
                }
            case 8:
                DividerHolder divider = (DividerHolder) obj;
                jn3 composer9 = (jn3) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                divider.getClass();
                if (composer9.shouldRun(intValue10 & 1, (intValue10 & 17) != 16)) {
                    // FILL width, with 12 in the second dimension slot.
                    ModifierChain withDimensions = ModifierFactory.withDimensions(Dimens.FILL, 0.0f, 12.0f, 1);
                    PainterHolder loadPainter2 = ResourceLoader2.loadPainter(LocalTheme.painterKey, false);
                    int hashCode7 = Long.hashCode(composer9.key);
                    LocalTimeZone current7 = composer9.currentLocalTimeZone();
                    ModifierChain resolve7 = ModifierScope2.resolve(composer9, withDimensions);
                    composer9.startDefaults();
                    if (composer9.inserting) {
                        composer9.createNode(shapeTag);
                    } else {
                        composer9.useNode();
                    }
                    ProvidedValues.provide(LocalTheme.paintKey, composer9, loadPainter2);
                    ProvidedValues.provide(LocalTheme.timeZoneKey, composer9, current7);
                    Integer valueOf6 = hashCode7;
                    ProvidedValues.provide(LocalTheme.indexKey, composer9, valueOf6);
                    ProvidedValues.end(composer9);
                    ProvidedValues.provide(LocalTheme.modifierKey, composer9, resolve7);
                    // The border colour is WHITE at alpha 0.7, drawn on a box of size 24 with
                    // stroke width 2.
                    long longColor = Color2.copyAlpha(Color2.WHITE, 0.7f);
                    BorderBox.draw(Dimens.size(emptyModifier, 24.0f), longColor, 2.0f, 0L, 0, 0.0f, composer9, 438);
                    composer9.endGroup(true);
                    break;
                } else {
                    composer9.skipCurrentGroup();
                    break;
                }
            case 9:
                ListItemHolder item = (ListItemHolder) obj;
                jn3 composer10 = (jn3) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                item.getClass();
                // Same change check as case 0, here applied to the list item.
                if ((intValue11 & 6) == 0) {
                    intValue11 |= composer10.changed(item) ? 4 : i;
                }
                if (composer10.shouldRun(intValue11 & 1, (intValue11 & 19) == 18 ? false : isTrue)) {
                    // Forwards bits 1 to 3 of the mask (& 14) and adds 48; a mask of 4 becomes 52.
                    ListItemContent.content(item, Dimens.WRAP, composer10, (intValue11 & 14) | 48);
                    break;
                } else {
                    composer10.skipCurrentGroup();
                    break;
                }
            case 10:
                ob5 PlatformStyledIcon = (ob5) obj;
                LayoutScope measurable = (LayoutScope) obj2;
                // Measures the child with 2*px as the first argument to fixed, then reports a
                // width 2*px smaller and the child's height unchanged. For example, px 25 and a
                // child 300 wide give a layout width of 250.
                int px = PlatformStyledIcon.toPx(10.0f);
                // The raw long value of the incoming constraints is passed through to fixed.
                long j2 = ((ConstraintsHolder) obj3).value;
                PlacementResult placeable = measurable.measure(ConstraintsFactory.fixed(px * 2, 0, j2));
                int i2 = placeable.height;
                // Variant 1 of LayoutResultProvider receives the placeable and px for the
                // placement step.
                return PlatformStyledIcon.layout(placeable.width - (px * 2), i2, emptyMap, new LayoutResultProvider(placeable, px, (byte) 1));
            case 11:
                ob5 PlatformStyledIcon2 = (ob5) obj;
                LayoutScope measurable2 = (LayoutScope) obj2;
                int px2 = PlatformStyledIcon2.toPx(10.0f);
                long j3 = ((ConstraintsHolder) obj3).value;
                // Mirrors case 10 on the other axis: 2*px goes as the second argument to fixed, is
                // taken off the height, and the width is kept. LayoutResultProvider uses variant 0
                // here.
                PlacementResult placeable2 = measurable2.measure(ConstraintsFactory.fixed(0, px2 * 2, j3));
                int i3 = placeable2.height - (px2 * 2);
                return PlatformStyledIcon2.layout(placeable2.width, i3, emptyMap, new LayoutResultProvider(placeable2, px2, (byte) 0));
            case 12:
                String mandatoryName = (String) obj;
                jn3 composer11 = (jn3) obj2;
                ((Integer) obj3).intValue();
                mandatoryName.getClass();
                // Opens and at once closes a replace group under a fixed key, so nothing is
                // emitted inside it.
                composer11.startReplaceGroup(15089324);
                composer11.endGroup(false);
                // Returns EmptyModifier.INSTANCE instead of UnitResult.
                return emptyModifier;
            case 13:
                EmptyStateHolder commonEmptyState2 = (EmptyStateHolder) obj;
                jn3 composer12 = (jn3) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                commonEmptyState2.getClass();
                if (composer12.shouldRun(intValue13 & 1, (intValue13 & 17) != 16 ? true : isFalse)) {
                    // Shows the spinner with every argument left null or 0 and a last mask of 31.
                    // Cases 14, 16, 21, 22, 23 and 27 make the same call.
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer12, 0, 31);
                    break;
                } else {
                    composer12.skipCurrentGroup();
                    break;
                }
            case 14:
                EmptyStateHolder commonEmptyState3 = (EmptyStateHolder) obj;
                jn3 composer13 = (jn3) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                commonEmptyState3.getClass();
                if (composer13.shouldRun(intValue14 & 1, (intValue14 & 17) != 16 ? true : isFalse)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer13, 0, 31);
                    break;
                } else {
                    composer13.skipCurrentGroup();
                    break;
                }
            case 15:
                ButtonHolder test2 = (ButtonHolder) obj;
                jn3 composer14 = (jn3) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                test2.getClass();
                if (composer14.shouldRun(intValue15 & 1, (intValue15 & 17) != 16 ? true : isFalse)) {
                    String str6 = StringResources.get(R.string.profile_account_settings_logout_button, composer14);
                    long accent = ColorPalette.ACCENT;
                    long fontSize5 = IntentLauncher.fontSize(18);
                    long fontSize6 = IntentLauncher.fontSize(18);
                    FontWeightSpec bold2 = FontWeightSpec.BOLD;
                    // The logout label is drawn in ACCENT, bold, with 18 in both size slots.
                    TextBlock.draw(str6, null, accent, null, fontSize5, bold2, 0L, null, null, fontSize6, 0, false, 0, 0, null, composer14, 1597440, 48, 260010);
                    break;
                } else {
                    composer14.skipCurrentGroup();
                    break;
                }
            case 16:
                EmptyStateHolder commonEmptyState4 = (EmptyStateHolder) obj;
                jn3 composer15 = (jn3) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                commonEmptyState4.getClass();
                if (composer15.shouldRun(intValue16 & 1, (intValue16 & 17) != 16 ? true : isFalse)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer15, 0, 31);
                    break;
                } else {
                    composer15.skipCurrentGroup();
                    break;
                }
            case 17:
                // Never reads the composer; it only null-checks the list and unboxes the mask
                // before returning.
                List collectionContents = (List) obj;
                ((Integer) obj3).intValue();
                UnitResult unitResult2 = UnitResult.INSTANCE;
                collectionContents.getClass();
                return unitResult2;
            case 18:
                OverlayHolderA overlayA = (OverlayHolderA) obj;
                jn3 composer16 = (jn3) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                overlayA.getClass();
                // Has nothing to draw and only skips the group when shouldRun returns false. Cases
                // 19, 20 and 24 do the same.
                if (!composer16.shouldRun(intValue17 & 1, (intValue17 & 17) != 16 ? true : isFalse)) {
                    composer16.skipCurrentGroup();
                }
                break;
            case 19:
                OverlayHolderB overlayB = (OverlayHolderB) obj;
                jn3 composer17 = (jn3) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                overlayB.getClass();
                if (!composer17.shouldRun(intValue18 & 1, (intValue18 & 17) != 16 ? true : isFalse)) {
                    composer17.skipCurrentGroup();
                }
                break;
            case 20:
                OverlayHolderC overlayC = (OverlayHolderC) obj;
                jn3 composer18 = (jn3) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                overlayC.getClass();
                if (!composer18.shouldRun(intValue19 & 1, (intValue19 & 17) != 16 ? true : isFalse)) {
                    composer18.skipCurrentGroup();
                }
                break;
            case 21:
                EmptyStateHolder commonEmptyState5 = (EmptyStateHolder) obj;
                jn3 composer19 = (jn3) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                commonEmptyState5.getClass();
                if (composer19.shouldRun(intValue20 & 1, (intValue20 & 17) != 16 ? true : isFalse)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer19, 0, 31);
                    break;
                } else {
                    composer19.skipCurrentGroup();
                    break;
                }
            case 22:
                EmptyStateHolder commonEmptyState6 = (EmptyStateHolder) obj;
                jn3 composer20 = (jn3) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                commonEmptyState6.getClass();
                if (composer20.shouldRun(intValue21 & 1, (intValue21 & 17) != 16 ? true : isFalse)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer20, 0, 31);
                    break;
                } else {
                    composer20.skipCurrentGroup();
                    break;
                }
            case 23:
                EmptyStateHolder commonEmptyState7 = (EmptyStateHolder) obj;
                jn3 composer21 = (jn3) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                commonEmptyState7.getClass();
                if (composer21.shouldRun(intValue22 & 1, (intValue22 & 17) != 16 ? true : isFalse)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer21, 0, 31);
                    break;
                } else {
                    composer21.skipCurrentGroup();
                    break;
                }
            case 24:
                List collectionContents2 = (List) obj;
                jn3 composer22 = (jn3) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                collectionContents2.getClass();
                if (!composer22.shouldRun(intValue23 & 1, (intValue23 & 17) != 16 ? true : isFalse)) {
                    composer22.skipCurrentGroup();
                }
                break;
            case 25:
                ButtonHolder test3 = (ButtonHolder) obj;
                jn3 composer23 = (jn3) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                test3.getClass();
                if (composer23.shouldRun(intValue24 & 1, (intValue24 & 17) != 16 ? true : isFalse)) {
                    String str7 = StringResources.get(R.string.common_retry_button, composer23);
                    long primary = ColorPalette.PRIMARY;
                    long fontSize7 = IntentLauncher.fontSize(14);
                    long fontSize8 = IntentLauncher.fontSize(14);
                    FontWeightSpec medium = FontWeightSpec.MEDIUM;
                    // The retry label is drawn in PRIMARY, medium weight, with 14 in both size
                    // slots.
                    TextBlock.draw(str7, null, primary, null, fontSize7, medium, 0L, null, null, fontSize8, 0, false, 0, 0, null, composer23, 1597440, 48, 260010);
                    break;
                } else {
                    composer23.skipCurrentGroup();
                    break;
                }
            case 26:
                SelectionState selected = (SelectionState) obj;
                jn3 composer24 = (jn3) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                selected.getClass();
                if (composer24.shouldRun(intValue25 & 1, (intValue25 & 17) != 16)) {
                    // Paints the selected-scan drawable with "selected" as the second argument;
                    // cases 28 and default pass null in that position.
                    un1.paint(Check.painter(R.drawable.ic_scan_local_selected, 0, composer24), "selected", null, null, null, 0.0f, composer24, 56, 124);
                    break;
                } else {
                    composer24.skipCurrentGroup();
                    break;
                }
            case 27:
                EmptyStateHolder commonEmptyState8 = (EmptyStateHolder) obj;
                jn3 composer25 = (jn3) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                commonEmptyState8.getClass();
                if (composer25.shouldRun(intValue26 & 1, (intValue26 & 17) != 16 ? true : isFalse)) {
                    LoadingIndicator.show(null, 0.0f, 0, null, null, composer25, 0, 31);
                    break;
                } else {
                    composer25.skipCurrentGroup();
                    break;
                }
            case 28:
                ButtonHolder test4 = (ButtonHolder) obj;
                jn3 composer26 = (jn3) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                test4.getClass();
                if (composer26.shouldRun(intValue27 & 1, (intValue27 & 17) != 16)) {
                    un1.paint(Check.painter(R.drawable.ic_common_google, 0, composer26), null, null, null, null, 0.0f, composer26, 56, 124);
                    break;
                } else {
                    composer26.skipCurrentGroup();
                    break;
                }
            // Reached for any variant above 28 or below 0.
            default:
                ButtonHolder test5 = (ButtonHolder) obj;
                jn3 composer27 = (jn3) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                test5.getClass();
                if (composer27.shouldRun(intValue28 & 1, (intValue28 & 17) != 16)) {
                    un1.paint(Check.painter(R.drawable.ic_common_apple, 0, composer27), null, null, null, null, 0.0f, composer27, 56, 124);
                    break;
                } else {
                    composer27.skipCurrentGroup();
                    break;
                }
        }
        // Every branch that breaks ends here; only cases 10, 11, 12 and 17 return earlier.
        return unitResult;
    }
}
