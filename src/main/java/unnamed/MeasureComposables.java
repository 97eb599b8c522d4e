/*
 * Emits the measurement sheet UI through a Compose-style composer: MeasureSheet stacks an accuracy
 * note above a rounded surface, MeshMeasurePanel animates between content keyed by the panel mode,
 * and MeasurePanelContent lays out the current value, rescale and delete buttons and a
 * change-units link. Each composable opens a restart group, decides from its change flags whether
 * to emit nodes or skip to the group end, then registers a restart block that re-invokes it with
 * the same arguments. Each emitted layout node gets its measure policy, local map, key hash and
 * modifier in that order before its children.
 */
package unnamed;

import com.jalsalix.app.R;

public abstract class MeasureComposables {

    /**
     * Matches digits with an optional decimal part, so in "2.50 m" it finds "2.50", and in "3."
     * only "3".
     */
    public static final MediaTypeRef NUMBER_PATTERN = new MediaTypeRef("\\d+(?:\\.\\d+)?");

    /**
     * Draws a 28-high rounded pill holding a 15 icon, a 4 gap and 12sp text; the whole pill dims
     * to 0.55 alpha while pressed and calls onClick when tapped.
     */
    public static final void MeasureActionButton(int icon, String text, Action2 onClick, Modifier2 modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1401300322);
        int dirty;
        // Each parameter owns a three-bit slot of the dirty mask; 4 records a changed value and 2
        // an unchanged one, and a slot the caller already filled is copied instead of compared.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        // 0xc00 fills the fourth, modifier slot without comparing it, since the body never reads
        // the passed modifier.
        int dirty1 = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty) | 0xc00;
        Modifier2 resultModifier;
        // The second argument is false only when bits 1, 4, 7 and 10, the unchanged flag of each
        // of the four slots, are all set and bit 0 is clear; only then may the body be skipped.
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x493) != 1170)) {
            Object remembered = composer.rememberedValue();
            // The interaction source is created on first composition and read back afterwards, so
            // pressed state survives recomposition.
            Padding interactionSource = (Padding) (remembered == ComposerConstants.EMPTY ? DistanceUtils.rememberInteractionSource(composer) : remembered);
            CallbackState pressed = ComposeHelpersKt.collectIsPressed(interactionSource, composer, 6);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Order matters: clip runs before background so the fill takes the rounded shape, and
            // the 10 horizontal padding sits inside the clickable area.
            Modifier2 rowModifier = SqlExecutor.paddingHorizontalVertical(ClickModifiers.clickable(PaintModifiers.background(Logger3.clip(AlphaModifiers.alpha(Dimens.height(base, 28.0F),
                    ((Boolean) pressed.getValue()).booleanValue() ? 0.55F : 1.0F), InitUtils.roundedCorner(14.0F)), ColorValues.fromArgb(4294111986L), ShapeConstants.RECTANGLE),
                    interactionSource, null, false, null, onClick, 28), 10.0F, 0.0F, 2);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ToolbarKt.materializeModifier(composer, rowModifier);
            UiNodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            // A new node is created on first insertion; on recomposition the existing node is
            // reused and only its properties are set again below.
            if (composer.inserting) {
                composer.createNode(ResponseSink.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            UiHelpers2.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            UiHelpers2.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            UiHelpers2.syncKeyHash(composer);
            UiHelpers2.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            // dirty1 & 0xe passes the icon slot's change flags on to the painter lookup.
            ImageHelpers.image(Objects2.painterResource(icon, dirty1 & 0xe, composer), null, Dimens.size(base, 15.0F), null, null, 0.0F, composer, 440, 120);
            Spacers.spacer(composer, Dimens.width(base, 4.0F));
            TextBlock.text(text, null, ColorValues.fromArgb(4280690214L), null, IntentLauncher.sp(12), null, 0L, null, null, IntentLauncher.sp(12), 2, false, 1, 0, null,
                    composer, dirty1 >> 3 & 0xe | 0x6180, 25008, 239594);
            composer.end(true);
            // After the body runs, the restart block carries EmptyModifier in place of the passed
            // modifier; after a skip the passed one is kept.
            resultModifier = base;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The block re-invokes this composable with the same arguments and the original
            // changed flags when its scope is restarted.
            scope.block = new hl4(icon, text, onClick, resultModifier, changed);
        }
    }

    /**
     * Animates between content for each value of state.mode, full width and clipped to bounds; the
     * content lambda receives the state and the three callbacks.
     */
    public static final void MeshMeasurePanel(MeshMeasurePanelState state, Action2 onRescale, Action2 onDelete, Action2 onChangeUnits, Modifier2 modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(697095758);
        // Every argument is compared regardless of the incoming flags, and 0x6000 fills the fifth,
        // modifier slot unconditionally.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onRescale) ? 32 : 16) | (composer.changedInstance(onDelete) ? 256 : 128)
                | (composer.changedInstance(onChangeUnits) ? 2048 : 1024) | 0x6000;
        Modifier2 resultModifier;
        // The same skip test as above stretched to five slots: 0x2493 picks bit 0 and bits 1, 4,
        // 7, 10 and 13, and 9362 is that mask without bit 0.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            MeasurePanelMode mode = state.mode;
            Modifier2 clipped = Logger3.clipToBounds(Dimens.FILL_MAX_WIDTH);
            Object transition = composer.rememberedValue();
            // The transition spec is built only when nothing is remembered yet and then stored, so
            // the animation keeps one spec object across recompositions.
            if (transition == ComposerConstants.EMPTY) {
                transition = new t26((byte) 18);
                composer.updateRememberedValue(transition);
            }
            AnimatedContents.animatedContent(mode, clipped, (SuspendFunction1) transition, null, "mesh_measure_panel_content", null,
                    ModelDialogKt.composableLambda(1002923647, new v61(state, onRescale, onDelete, onChangeUnits), composer), composer, 1597824, 40);
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new h75(state, onRescale, onDelete, onChangeUnits, resultModifier, changed, (byte) 5);
        }
    }

    /**
     * Shows a bullet dot and a line of 14sp text in a row centred both ways, with 20 horizontal
     * padding added to the passed modifier.
     */
    public static final void BulletText(int changed, UiComposer composer, Modifier2 modifier, String text) {
        composer.startRestartGroup(1158902049);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        // 0x13 and 18 test the text and modifier slots: skipping needs both unchanged flags, bits
        // 1 and 4, set and bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier2 padded = SqlExecutor.paddingHorizontalVertical(modifier, 20.0F, 0.0F, 2);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.CENTER, centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ToolbarKt.materializeModifier(composer, padded);
            UiNodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            UiHelpers2.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            UiHelpers2.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            UiHelpers2.syncKeyHash(composer);
            UiHelpers2.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            // Passed changed 0, so BulletDot makes its own skip decision from its own filled slot.
            BulletDot(null, composer, 0);
            long textColor = ColorValues.fromArgb(4280690214L);
            long fontSize = IntentLauncher.sp(14);
            long lineHeight = IntentLauncher.sp(14);
            // dirty & 0xe forwards the text slot's change flags; the 8 start padding separates the
            // text from the dot.
            TextBlock.text(text, SqlExecutor.paddingEdges(EmptyModifier.INSTANCE, 8.0F, 0.0F, 0.0F, 0.0F, 14), textColor, null, fontSize, null, 0L, null, null, lineHeight, 2, false, 1, 0,
                    null, composer, dirty & 0xe | 0x61b0, 25008, 239592);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new qi2(text, modifier, changed, (byte) 3);
        }
    }

    /**
     * Draws a 14 filled circle; the passed modifier is never applied, and after the body runs the
     * restart block receives EmptyModifier.
     */
    public static final void BulletDot(Modifier2 modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(921956971);
        // OR-ing 6 sets bit 1, so the second argument to shouldExecute is true exactly when bit 0
        // is set.
        int dirty = changed | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            StyleUtilsKt.box(PaintModifiers.background(Logger3.clip(Dimens.size(base, 14.0F), InitUtils.CIRCLE), ColorValues.fromArgb(4278248419L), ShapeConstants.RECTANGLE), composer, 0);
            modifier = base;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new kv4(modifier, changed, (byte) 4);
        }
    }

    /**
     * Lays out a full-width column: a value row holding a weighted label row and the button row,
     * then an underlined change-units link beneath it.
     */
    public static final void MeasurePanelContent(String value, Action2 onRescale, Action2 onDelete, Action2 onChangeUnits, Modifier2 modifier, UiComposer composer, int changed) {
        NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
        NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
        NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
        VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
        composer.startRestartGroup(-2000456063);
        // onRescale lands in slot 1 (bits 4 to 6) and onDelete in slot 2 (bits 7 to 9); the button
        // calls below rely on those positions.
        int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(onRescale) ? 32 : 16) | (composer.changedInstance(onDelete) ? 256 : 128)
                | (composer.changedInstance(onChangeUnits) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object remembered = composer.rememberedValue();
            Padding interactionSource = (Padding) (remembered == ComposerConstants.EMPTY ? DistanceUtils.rememberInteractionSource(composer) : remembered);
            CallbackState pressed = ComposeHelpersKt.collectIsPressed(interactionSource, composer, 6);
            FillWidthModifier fillMaxWidth = Dimens.FILL_MAX_WIDTH;
            Modifier2 columnModifier = modifier.then(fillMaxWidth);
            HorizontalAlignment centerHorizontally = LayoutConstants.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ToolbarKt.materializeModifier(composer, columnModifier);
            UiNodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = ResponseSink.NODE_FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, columnPolicy);
            UiHelpers2.set(setLocalMap, composer, localMap);
            DistanceUtils.updateKeyHash(keyHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, materialized);
            // The value row is inset 15 at the start and 16 at the end.
            Modifier2 valueRowModifier = SqlExecutor.paddingEdges(fillMaxWidth, 15.0F, 0.0F, 16.0F, 0.0F, 10);
            HorizontalArrangement start = Arrangements.START;
            RowPolicy valueRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int valueRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone valueRowLocalMap = composer.currentCompositionLocalMap();
            Modifier2 valueRowMaterialized = ToolbarKt.materializeModifier(composer, valueRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, valueRowPolicy);
            UiHelpers2.set(setLocalMap, composer, valueRowLocalMap);
            DistanceUtils.updateKeyHash(valueRowKeyHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, valueRowMaterialized);
            // The constant weight 1 passes this positivity check, and the Float.MAX_VALUE cap
            // leaves it at 1.
            if (!(1.0F > 0.0)) {
                InlineChecks.fail("invalid weight; must be greater than zero");
            }
            // The weighted label row takes the width the button row leaves over, keeping 8 padding
            // at its end before the buttons.
            Modifier2 labelRowModifier = SqlExecutor.paddingEdges(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11);
            RowPolicy labelRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int labelRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone labelRowLocalMap = composer.currentCompositionLocalMap();
            Modifier2 labelRowMaterialized = ToolbarKt.materializeModifier(composer, labelRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, labelRowPolicy);
            UiHelpers2.set(setLocalMap, composer, labelRowLocalMap);
            DistanceUtils.updateKeyHash(labelRowKeyHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, labelRowMaterialized);
            // Label and colon render in the same grey at 14sp; the value that follows is built as
            // styled text.
            TextBlock.text(ResourceStrings.stringResource(R.string.model_measure_current_label, composer), null, ColorValues.fromArgb(4287401100L), null, IntentLauncher.sp(14), null, 0L,
                    null, null, IntentLauncher.sp(14), 2, false, 1, 0, null, composer, 24960, 25008, 239594);
            TextBlock.text(":", null, ColorValues.fromArgb(4287401100L), null, IntentLauncher.sp(14), null, 0L, null, null, IntentLauncher.sp(14), 0, false, 1, 0, null,
                    composer, 24966, 24624, 243690);
            String displayValue;
            // A blank value shows as "--", which holds no digits and so is drawn wholly in grey.
            if (StringUtils.isBlank(value)) {
                displayValue = "--";
            } else {
                displayValue = value;
            }
            // Numbers in the value are drawn in a darker colour than the surrounding text
            StyledTextBuilder builder = new StyledTextBuilder();
            // Walks the matches left to right, appending any grey gap before each match and then
            // the match itself in the darker colour.
            MatchSequence matches = MediaTypeRef.findAll(MeasureComposables.NUMBER_PATTERN, displayValue);
            MatchIterator iterator = new MatchIterator(matches);
            int position = 0;
            while (iterator.hasNext()) {
                RegexMatch match = (RegexMatch) iterator.next();
                // Example: "12.5 cm" gives one match at 0..3, so no gap is written, "12.5" is
                // appended dark, position becomes 4, and " cm" is appended grey after the loop.
                if (match.range().first > position) {
                    int plainStyle = builder.pushStyle(new TextSpanStyle(ColorValues.fromArgb(4287401100L), 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65534));
                    try {
                        builder.append(displayValue.substring(position, match.range().first));
                    } finally {
                        // Popping in finally keeps the style stack balanced even if append throws.
                        builder.pop(plainStyle);
                    }
                }
                int numberStyle = builder.pushStyle(new TextSpanStyle(ColorValues.fromArgb(4279111182L), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65534));
                try {
                    String number = match.matcher.group();
                    number.getClass();
                    builder.append(number);
                } finally {
                    builder.pop(numberStyle);
                }
                // range().last is inclusive, hence the +1 to resume just past the match.
                position = match.range().last + 1;
            }
            // Covers text after the last match, or the whole string when nothing matched.
            if (position < displayValue.length()) {
                int tailStyle = builder.pushStyle(new TextSpanStyle(ColorValues.fromArgb(4287401100L), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65534));
                try {
                    builder.append(displayValue.substring(position));
                } finally {
                    builder.pop(tailStyle);
                }
            }
            StyledText styledValue = builder.toStyledText();
            long fontSize = IntentLauncher.sp(14);
            long lineHeight = IntentLauncher.sp(14);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier2 valueModifier = SqlExecutor.paddingEdges(base, 12.0F, 0.0F, 0.0F, 0.0F, 14);
            if (!(1.0F > 0.0)) {
                InlineChecks.fail("invalid weight; must be greater than zero");
            }
            // The value takes the width left in the label row after its 12 start padding.
            TextBlock.annotatedText(styledValue, valueModifier.then(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)), 0L, fontSize, null, null, 0L,
                    null, lineHeight, 2, false, 1, 0, null, null, null, composer, 24576, 25008, 501740);
            // Closes the label row; the value row stays open so the button row becomes its second
            // child.
            composer.end(true);
            // Buttons sit 8 apart and are centred vertically.
            RowPolicy buttonRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new lr2((byte) 8)), centerVertically, composer, 54);
            int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone buttonRowLocalMap = composer.currentCompositionLocalMap();
            Modifier2 buttonRowMaterialized = ToolbarKt.materializeModifier(composer, base);
            UiNodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, buttonRowPolicy);
            UiHelpers2.set(setLocalMap, composer, buttonRowLocalMap);
            DistanceUtils.updateKeyHash(buttonRowKeyHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, buttonRowMaterialized);
            // dirty << 3 & 0x380 moves onRescale's flags from slot 1 (0x70) into the button's
            // onClick slot 2 (0x380).
            MeasureActionButton(R.drawable.ic_model_web_mesh_rescale, ResourceStrings.stringResource(R.string.model_measure_rescale_button, composer), onRescale, null, composer,
                    dirty << 3 & 0x380);
            // onDelete already sits in slot 2, so its flags pass straight through with dirty &
            // 0x380.
            MeasureActionButton(R.drawable.ic_model_delete, ResourceStrings.stringResource(R.string.common_delete_button, composer), onDelete, null, composer, dirty & 0x380);
            composer.end(true);
            // Closes the value row, leaving the column open for the change-units link.
            composer.end(true);
            String changeUnitsLabel = ResourceStrings.stringResource(R.string.model_measure_change_units_button, composer);
            long labelColor = ColorValues.fromArgb(4287401100L);
            long labelSize = IntentLauncher.sp(10);
            long labelLineHeight = IntentLauncher.sp(12);
            // Top padding 16, width capped at 320 and 0.55 alpha while pressed, then a click
            // calling onChangeUnits, with 8 padding on every side inside the clickable area.
            Modifier2 changeUnitsModifier = SqlExecutor.paddingSymmetric(ClickModifiers.clickable(AlphaModifiers.alpha(Dimens.widthIn(SqlExecutor.paddingEdges(base, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0.0F, 320.0F, 1),
                    ((Boolean) pressed.getValue()).booleanValue() ? 0.55F : 1.0F), interactionSource, null, false, null, onChangeUnits, 28), 8.0F,
                    8.0F);
            TextStyleSpec textAlign = new TextStyleSpec(3);
            TextBlock.text(changeUnitsLabel, changeUnitsModifier, labelColor, null, labelSize, null, 0L, PlanListOps.UNDERLINE, textAlign, labelLineHeight, 2, false, 1, 0, null, composer,
                    805331328, 25008, 238056);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the passed modifier back unchanged, since this body applies
            // it to the column.
            scope.block = new h75(value, onRescale, onDelete, onChangeUnits, modifier, changed, (byte) 6);
        }
    }

    /**
     * Draws a 45-high full-width box with a bold 18sp title at the top centre, 13 below the top
     * edge, and a 28 close button at the centre end, 4 down and 16 in from the end.
     */
    public static final void MeasureHeader(int changed, Action2 onClose, UiComposer composer, Modifier2 modifier) {
        composer.startRestartGroup(-1936967007);
        // 0x30 fills the modifier slot without comparing it.
        int dirty = changed | (composer.changedInstance(onClose) ? 4 : 2) | 0x30;
        Modifier2 resultModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier2 boxModifier = Dimens.height(Dimens.FILL_MAX_WIDTH, 45.0F);
            BoxPolicy boxPolicy = StyleUtilsKt.boxMeasurePolicy(LayoutConstants.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ToolbarKt.materializeModifier(composer, boxModifier);
            UiNodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(LayoutConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            UiHelpers2.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            UiHelpers2.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            UiHelpers2.syncKeyHash(composer);
            UiHelpers2.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            String title = ResourceStrings.stringResource(R.string.model_measure_button, composer);
            long titleColor = ColorValues.fromArgb(4280690214L);
            long titleSize = IntentLauncher.sp(18);
            long titleLineHeight = IntentLauncher.sp(18);
            FontWeightSpec titleWeight = FontWeightSpec.BOLD;
            BoxAlignment topCenter = LayoutConstants.TOP_CENTER;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier2 titleModifier = SqlExecutor.paddingEdges(boxScope.align(base, topCenter), 0.0F, 13.0F, 0.0F, 0.0F, 13);
            TextStyleSpec textAlign = new TextStyleSpec(3);
            // Set before the title so the close button below also starts from EmptyModifier.
            resultModifier = base;
            TextBlock.text(title, titleModifier, titleColor, null, titleSize, titleWeight, 0L, null, textAlign, titleLineHeight, 2, false, 1, 0, null, composer, 1597824, 25008, 238504);
            ImageHelpers.iconButton(onClose, Dimens.size(SqlExecutor.paddingEdges(boxScope.align(resultModifier, LayoutConstants.CENTER_END), 0.0F, 4.0F, 16.0F, 0.0F, 9), 28.0F), false, null, null,
                    MeasureSingletons.ICON_CONTENT, composer, dirty & 0xe | 0x180000, 60);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new cl2(onClose, resultModifier, changed, (byte) 2);
        }
    }

    /**
     * Shows a top-aligned row: a mark icon nudged 4 down, then a 10sp description weighted to take
     * the rest of the width. It uses changed directly as its dirty mask, so the caller must fill
     * the modifier slot; MeasureSheet passes 6.
     */
    public static final void AccuracyNote(Modifier2 modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(558550842);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            VerticalAlignment top = LayoutConstants.TOP;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, top, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ToolbarKt.materializeModifier(composer, modifier);
            UiNodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            UiHelpers2.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            UiHelpers2.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            UiHelpers2.syncKeyHash(composer);
            UiHelpers2.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            EmptyModifier base;
            EmptyModifier textBase = base = EmptyModifier.INSTANCE;
            Modifier2 markModifier = SqlExecutor.paddingEdges(base, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            Icons2.icon(Objects2.painterResource(R.drawable.ic_model_web_mesh_measure_mark, 0, composer), "mark", markModifier, ColorValues.fromArgbInt(1712197134), composer, 3512, 0);
            String description = ResourceStrings.stringResource(R.string.model_measure_accuracy_description, composer);
            long noteColor = ColorValues.fromArgbInt(1712197134);
            long noteSize = IntentLauncher.sp(10);
            long noteLineHeight = IntentLauncher.sp(12);
            TextBlock.text(description, SqlExecutor.paddingEdges(textBase, 8.0F, 0.0F, 0.0F, 0.0F, 14).then(new WeightModifier(1.0F, true)), noteColor, null, noteSize, null, 0L, null, null,
                    noteLineHeight, 0, false, 0, 0, null, composer, 24960, 48, 260072);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new kv4(modifier, changed, (byte) 5);
        }
    }

    /**
     * Builds a full-width column with the accuracy note on top and a surface with 25 rounded top
     * corners in the sheet colour; the surface content lambda receives onClose, the state and the
     * other three callbacks.
     */
    public static final void MeasureSheet(MeshMeasurePanelState state, Action2 onClose, Action2 onRescale, Action2 onDelete, Action2 onChangeUnits, Modifier2 modifier, UiComposer composer, int changed) {
        // These null checks fire before any composition work; onClose is not checked.
        state.getClass();
        onRescale.getClass();
        onDelete.getClass();
        onChangeUnits.getClass();
        composer.startRestartGroup(-1294456249);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onClose) ? 32 : 16) | (composer.changedInstance(onRescale) ? 256 : 128)
                | (composer.changedInstance(onDelete) ? 2048 : 1024) | (composer.changedInstance(onChangeUnits) ? 16384 : 8192) | 0x30000;
        Modifier2 resultModifier;
        // Six slots: 0x12493 picks bit 0 plus the unchanged flag of each slot, and 74898 is that
        // mask without bit 0.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            FillWidthModifier fillMaxWidth = Dimens.FILL_MAX_WIDTH;
            HorizontalAlignment centerHorizontally = LayoutConstants.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ToolbarKt.materializeModifier(composer, fillMaxWidth);
            UiNodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            UiHelpers2.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            UiHelpers2.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            UiHelpers2.syncKeyHash(composer);
            UiHelpers2.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            // Passing 6 marks the padded modifier as filled, so the note may skip on recomposition
            // whenever bit 0 is clear.
            AccuracyNote(SqlExecutor.paddingEdges(fillMaxWidth, 20.0F, 0.0F, 20.0F, 16.0F, 2), composer, 6);
            long sheetColor = ColorConstants.SHEET_COLOR;
            LayoutEffect.surface(fillMaxWidth, InitUtils.roundedCornerOf(25.0F, 25.0F, 0.0F, 0.0F, 12), sheetColor, 0L, 0.0F, 0.0F, null,
                    ModelDialogKt.composableLambda(2093281238, new h75(onClose, state, onRescale, onDelete, onChangeUnits), composer), composer, 12583302, 120);
            composer.end(true);
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new u91(state, onClose, onRescale, onDelete, onChangeUnits, resultModifier, changed);
        }
    }
}
