/*
 * Builds a measurement input panel from composer-driven functions. measureSection lays out a
 * column with a row showing the current value, a row of unit input fields, an apply button enabled
 * once an input is non-blank, and a change-units button. measurePanelContent passes the
 * viewModel's panelState and a content lambda to MeasurePanelContent. Each composer function
 * follows one protocol: open a restart group, merge the caller's changed bits with the composer's
 * per-argument comparisons into a dirty mask, run the body or skip to the group end, then attach a
 * restart block built from the same arguments. Layout nodes are opened and closed in strict pairs
 * on the shared composer, and sanitizeNumber is a plain string filter for numeric input.
 */
package unnamed;

import com.jalsalix.app.R;

public abstract class ModelMeasurePanel {
    /**
     * Matches an integer or a decimal with digits on both sides of the point, so in "5." only "5"
     * matches; measureSection uses it to find the parts of the current value drawn in the accent
     * color.
     */
    public static final MediaTypeRef numberPattern = new MediaTypeRef("\\d+(?:\\.\\d+)?");

    /**
     * Draws a 42-high button with corners rounded by 10, primary background when enabled and
     * disabled background otherwise, with the apply label centered inside. Change slots are 6 for
     * enabled, 48 for onClick and 384 for modifier; when a slot is already non-zero in changed,
     * the caller's bits are kept and the composer is not asked.
     */
    public static final void applyButton(int changed, Action2 onClick, Composer composer, Modifier2 modifier, boolean enabled) {
        composer.startRestartGroup(-589930359);
        int dirty;
        // Each slot gets its low value (2, 16 or 128) when the composer reports the argument
        // unchanged, and its high value (4, 32 or 256) when it changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 plus the low "unchanged" bit of each of the three slots, so it
        // equals 146 only when all three arguments are unchanged and bit 0 is clear; that is the
        // only case in which the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The Padding object is remembered in this group, so the same instance feeds both the
            // pressed-state reader and clickable; ScopeUtil.rememberPadding supplies it while the
            // slot is still empty.
            Object remembered = composer.rememberedValue();
            Padding padding = (Padding) (remembered == ComposeEmpty.empty ? ScopeUtil.rememberPadding(composer) : remembered);
            // The pressed state read here sets the alpha below to 0.55 during a press and 1.0
            // otherwise, so the button fades while held.
            PainterHolder painter = PressStates.collectIsPressed(padding, composer, 6);
            Modifier2 modifierI = InternalUtils.clickable(Backgrounds.background(Logger3.clip(AppUtil.alpha(Dimens.height(modifier, 42.0f),
                    ((Boolean) painter.getValue()).booleanValue() ? 0.55f : 1.0f), DpFactory.rounded(10.0f)),
                    enabled ? ModelColors.primary : ModelColors.disabled, AppHelpersKt.rectangle), padding, null, enabled, null, onClick, 24);
            // Node pattern used throughout: capture the key hash and locals, materialize the
            // modifier, start a reusable node, create it on first insertion or reuse it otherwise,
            // then write measure policy, locals, key hash and modifier before emitting children.
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(LocalTheme.center, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 modifier5 = ToolbarKt.materialize(composer, modifierI);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ShapeTag.nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.update(LocalTheme.setMeasurePolicy, composer, boxPolicy);
            UiHelpers2.update(LocalTheme.setLocals, composer, locals);
            Integer hashValue = hash;
            UiHelpers2.update(LocalTheme.setKeyHash, composer, hashValue);
            UiHelpers2.syncKeyHash(composer);
            UiHelpers2.update(LocalTheme.setModifier, composer, modifier5);
            String strF = ResourceStrings.get(R.string.model_measure_apply_button, composer);
            // Disabled text uses a fixed ARGB constant instead of white.
            long textColor = enabled ? Color2.white : ColorUtil.fromArgb(4290690750L);
            long jSp = TextUnits.sp(14);
            long jSp2 = TextUnits.sp(14);
            TextBlock.text(strF, null, textColor, null, jSp, FontWeightSpec.strong, 0L, null, null, jSp2, 2, false, 1, 0, null, composer, 1597440, 25008, 239530);
            // Closes the box opened above; the label must be emitted before this so it becomes the
            // box's child.
            composer.end(true);
        } else {
            // No argument changed, so the content emitted earlier stays as it is.
            composer.skipToGroupEnd();
        }
        // The restart block is attached only when a scope comes back, and it receives the original
        // changed value rather than dirty.
        ScopeUpdate scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new RestartableContentLambda(enabled, onClick, modifier, changed, (byte) 1);
        }
    }

    /**
     * Draws a 14-unit circle filled with ModelColors.primary; sectionTitle places it in front of
     * its text. OR-ing 6 fills the modifier slot, so dirty & 3 equals 2 unless bit 0 of changed is
     * set, and both arguments to shouldExecute depend on bit 0 alone.
     */
    public static final void spacer(Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(1018432298);
        int dirty = changed | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            BoxLayouts.box(Backgrounds.background(Logger3.clip(Dimens.size(emptyModifier, 14.0f), DpFactory.circle), ModelColors.primary, AppHelpersKt.rectangle), composer, 0);
            modifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new SpacerLambda(modifier, changed, (byte) 3);
        }
    }

    /**
     * Lays out a full-width column with four parts in order: a current-value row, an expected row
     * holding the unit inputs, the apply button and the change-units button. Slots in dirty are
     * viewModel 6, onValueA 48, onValueB 384, onClick 3072, onDismiss 24576 and modifier 196608;
     * the modifier slot is forced, so skipping depends only on the five other arguments and bit 0.
     */
    public static final void measureSection(int changed, Action2 onClick, Action2 onDismiss, SuspendFunction1 onValueA, SuspendFunction1 onValueB, Composer composer, MeasureViewModel viewModel, Modifier2 modifier) {
        // Setters and alignments are hoisted into locals because every nested node below writes
        // through the same four setters.
        NodeSetter setModifier = LocalTheme.setModifier;
        NodeSetter setKeyHash = LocalTheme.setKeyHash;
        NodeSetter setLocals = LocalTheme.setLocals;
        NodeSetter setMeasurePolicy = LocalTheme.setMeasurePolicy;
        HorizontalArrangement start = Arrangements.start;
        VerticalAlignment centerVertically = LocalTheme.centerVertically;
        composer.startRestartGroup(1372449886);
        int dirty = changed | (composer.changed(viewModel) ? 4 : 2) | (composer.changedInstance(onValueA) ? 32 : 16) | (composer.changedInstance(onValueB) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024) | (composer.changedInstance(onDismiss) ? 16384 : 8192) | 196608;
        Modifier2 composedModifier;
        // Mask 74899 keeps bit 0 and the "unchanged" bit of every slot; it equals 74898 only when
        // all five compared arguments are unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            ColumnLayout fillWidth = Dimens.fillWidth;
            HorizontalAlignment startAlignment = LocalTheme.start;
            // The outer column stacks from the top with start alignment; it stays open until the
            // final end(true), after both buttons.
            ColumnPolicy columnPolicy = ColumnHolder.measurePolicy(Arrangements.top, startAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 modifierC = ToolbarKt.materialize(composer, fillWidth);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = ShapeTag.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.update(setMeasurePolicy, composer, columnPolicy);
            UiHelpers2.update(setLocals, composer, locals);
            ScopeUtil.applyKeyHash(keyHash, composer, setKeyHash, composer);
            UiHelpers2.update(setModifier, composer, modifierC);
            RowPolicy currentRowPolicy = RowLayouts.measurePolicy(start, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals2 = composer.currentLocals();
            Modifier2 modifierC2 = ToolbarKt.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.update(setMeasurePolicy, composer, currentRowPolicy);
            UiHelpers2.update(setLocals, composer, locals2);
            ScopeUtil.applyKeyHash(keyHash2, composer, setKeyHash, composer);
            UiHelpers2.update(setModifier, composer, modifierC2);
            TextBlock.text(ResourceStrings.get(R.string.model_measure_current_label, composer), null, ModelColors.secondary, null, TextUnits.sp(14), null, 0L, null, null,
                    TextUnits.sp(14), 2, false, 1, 0, null, composer, 24960, 25008, 239594);
            // A blank current text is replaced by "--"; that has no digits, so it falls through to
            // the tail branch and is drawn entirely in the secondary color.
            String str = viewModel.currentText;
            if (StringUtils.isBlank(str)) {
                str = "--";
            }
            // Numbers in the current value are highlighted, the rest is drawn in the secondary color
            SpannableBuilder spannableBuilder = new SpannableBuilder();
            // Worked example: for "12.5 mm x 3" the matches are "12.5" at 0..3 and "3" at 10..10.
            // The first needs no plain prefix and prev becomes 4; the second first emits " mm x "
            // (4 to 10) as plain text, then "3", and prev becomes 11, which equals the length, so
            // no tail is left.
            MatchSequence matches = MediaTypeRef.findAll(ModelMeasurePanel.numberPattern, str);
            MatchIterator it = new MatchIterator(matches);
            int prev = 0;
            while (it.hasNext()) {
                RegexMatch nextMatch = (RegexMatch) it.next();
                // Only text between the previous match and this one is plain; adjacent matches
                // emit no empty segment.
                if (nextMatch.range().first > prev) {
                    // push returns an index that popTo in the finally block restores, so the style
                    // stack stays balanced even if appending throws.
                    int plainStyle = spannableBuilder.push(new SpanStyleSpec(ModelColors.secondary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65534));
                    try {
                        spannableBuilder.appendRaw(str.substring(prev, nextMatch.range().first));
                    } finally {
                        spannableBuilder.popTo(plainStyle);
                    }
                }
                // Matched numbers get the accent color and strong weight, in a separate push/pop
                // pair from the plain text.
                int numberStyle = spannableBuilder.push(new SpanStyleSpec(ModelColors.accent, 0L, FontWeightSpec.strong, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65530));
                try {
                    String strG = nextMatch.matcher.group();
                    // getClass() throws if the matched group is null, before anything reaches the
                    // builder.
                    strG.getClass();
                    spannableBuilder.appendRaw(strG);
                } finally {
                    spannableBuilder.popTo(numberStyle);
                }
                // range().last is inclusive, so the next plain segment starts one past it.
                prev = nextMatch.range().last + 1;
            }
            // Appends whatever follows the last match, or the whole string when nothing matched.
            if (prev < str.length()) {
                int tailStyle = spannableBuilder.push(new SpanStyleSpec(ModelColors.secondary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65534));
                try {
                    spannableBuilder.appendRaw(str.substring(prev));
                } finally {
                    spannableBuilder.popTo(tailStyle);
                }
            }
            AnnotatedText textAnnotatedString = spannableBuilder.toAnnotatedString();
            long jSp3 = TextUnits.sp(14);
            long jSp4 = TextUnits.sp(14);
            // composedModifier becomes EmptyModifier here; it serves as the base for later padding
            // and is also handed to the restart block.
            composedModifier = EmptyModifier.INSTANCE;
            // The value text gets 12 units of padding and weight 1.0, so it takes the row's
            // remaining width after the label.
            TextBlock.annotatedText(textAnnotatedString, SqlExecutor.padding(composedModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14).then(new WeightedToggleNode(1.0f, true)), 0L, jSp3, null, null, 0L, new TextStyleSpec(6),
                    jSp4, 2, false, 1, 0, null, null, null, composer, 24576, 25008, 500716);
            // Closes the current-value row; the column stays open for the next row.
            composer.end(true);
            ColumnLayout fillWidth2 = Dimens.fillWidth;
            // The expected row is full width and padded by 32; fillWidth2 is reused below as the
            // base for the apply button's modifier.
            Modifier2 modifierI = SqlExecutor.padding(fillWidth2, 0.0f, 32.0f, 0.0f, 0.0f, 13);
            RowPolicy expectedRowPolicy = RowLayouts.measurePolicy(start, centerVertically, composer, 48);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals3 = composer.currentLocals();
            Modifier2 modifierC3 = ToolbarKt.materialize(composer, modifierI);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.update(setMeasurePolicy, composer, expectedRowPolicy);
            UiHelpers2.update(setLocals, composer, locals3);
            ScopeUtil.applyKeyHash(keyHash3, composer, setKeyHash, composer);
            UiHelpers2.update(setModifier, composer, modifierC3);
            TextBlock.text(ResourceStrings.get(R.string.model_measure_expected_label, composer), null, ModelColors.secondary, null, TextUnits.sp(14), null, 0L, null, null,
                    TextUnits.sp(14), 2, false, 1, 0, null, composer, 24960, 25008, 239594);
            // A weight-1.0 box with top-start alignment holds the unit inputs, so they fill the
            // row's width after the expected label.
            Modifier2 modifierMatchParentSize = SqlExecutor.padding(composedModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14).then(new WeightedToggleNode(1.0f, true));
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(LocalTheme.topStart, false);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals4 = composer.currentLocals();
            Modifier2 modifierC4 = ToolbarKt.materialize(composer, modifierMatchParentSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.update(setMeasurePolicy, composer, boxPolicy);
            UiHelpers2.update(setLocals, composer, locals4);
            ScopeUtil.applyKeyHash(keyHash4, composer, setKeyHash, composer);
            UiHelpers2.update(setModifier, composer, modifierC4);
            // dirty & 1022 forwards bits 1 to 9, the viewModel, onValueA and onValueB slots, which
            // sit at the same positions in unitInputs; unitInputs then reuses these results
            // instead of comparing again.
            unitInputs(viewModel, onValueA, onValueB, null, composer, dirty & 1022);
            // The first end closes the inputs box and the second closes the expected row,
            // mirroring the order in which they were opened.
            composer.end(true);
            composer.end(true);
            // Both texts are trimmed before the blank check, so input made only of spaces does not
            // count.
            String firstValue = StringUtils.trim(viewModel.firstText).toString();
            String secondValue = StringUtils.trim(viewModel.secondText).toString();
            firstValue.getClass();
            secondValue.getClass();
            // Apply is enabled when either trimmed input is non-blank: first "  " with second "3"
            // enables it, while both blank disables it.
            boolean z = !StringUtils.isBlank(firstValue) || !StringUtils.isBlank(secondValue);
            // onClick's slot (1024/2048) shifted right by 6 lands on 16/32, applyButton's onClick
            // slot; 384 fills its modifier slot, and the enabled slot is left zero so applyButton
            // compares it itself.
            applyButton(dirty >> 6 & 112 | 384, onClick, composer, SqlExecutor.padding(fillWidth2, 0.0f, 24.0f, 0.0f, 0.0f, 13), z);
            // onDismiss's slot (8192/16384) shifted right by 12 lands on 2/4, changeUnitsButton's
            // onClick slot; 48 fills its modifier slot.
            changeUnitsButton(dirty >> 12 & 14 | 48, onDismiss, composer, SqlExecutor.padding(composedModifier, 0.0f, 16.0f, 0.0f, 0.0f, 13));
            // Closes the outer column after both buttons, which makes the buttons its last
            // children.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            // On a skip the caller's modifier is what the restart block receives.
            composedModifier = modifier;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new MeasurePanelRestart(viewModel, onValueA, onValueB, onClick, onDismiss, composedModifier, changed);
        }
    }

    /**
     * Draws an 86-high, full-width box that centers a row holding the circle from spacer and the
     * title text in the accent color at 15sp. The modifier slot is forced to 48, so mask 19 leaves
     * only the text comparison and bit 0 to decide skipping.
     */
    public static final void sectionTitle(int changed, Composer composer, Modifier2 modifier, String text) {
        composer.startRestartGroup(1138064124);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | 48;
        Modifier2 modifier2;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ColumnLayout fillWidth = Dimens.fillWidth;
            int intValue = ModelColors.intValue;
            Modifier2 boxModifier = Dimens.height(fillWidth, 86.0f);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(LocalTheme.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 modifierC = ToolbarKt.materialize(composer, boxModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = ShapeTag.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LocalTheme.setMeasurePolicy;
            UiHelpers2.update(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = LocalTheme.setLocals;
            UiHelpers2.update(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LocalTheme.setKeyHash;
            UiHelpers2.update(setKeyHash, composer, keyHashValue);
            UiHelpers2.syncKeyHash(composer);
            NodeSetter setModifier = LocalTheme.setModifier;
            UiHelpers2.update(setModifier, composer, modifierC);
            EmptyModifier modifierM_safe = EmptyModifier.INSTANCE;
            // The inner row sits 20 units from the box's horizontal edges and uses
            // Arrangements.spaced between the marker and the text.
            Modifier2 modifierJ = SqlExecutor.horizontalPadding(modifierM_safe, 20.0f, 0.0f, 2);
            VerticalAlignment centerVertically = LocalTheme.centerVertically;
            RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.spaced, centerVertically, composer, 54);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals2 = composer.currentLocals();
            Modifier2 modifierC2 = ToolbarKt.materialize(composer, modifierJ);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.update(setMeasurePolicy, composer, rowPolicy);
            UiHelpers2.update(setLocals, composer, locals2);
            ScopeUtil.applyKeyHash(keyHash2, composer, setKeyHash, composer);
            UiHelpers2.update(setModifier, composer, modifierC2);
            // spacer receives changed 0 and decides for itself whether to redraw its circle.
            spacer(null, composer, 0);
            long jC2 = ModelColors.accent;
            long jSp = TextUnits.sp(15);
            long jSp2 = TextUnits.sp(15);
            // dirty & 14 passes the text's change slot on to TextBlock.text, which is the same
            // slot position there, ORed with fixed bits.
            TextBlock.text(text, SqlExecutor.padding(modifierM_safe, 8.0f, 0.0f, 0.0f, 0.0f, 14), jC2, null, jSp, null, 0L, null, null, jSp2, 2, false, 1, 0, null,
                    composer, dirty & 14 | 25008, 25008, 239592);
            // Closes the inner row first and then the outer box, in reverse order of opening.
            composer.end(true);
            composer.end(true);
            modifier2 = modifierM_safe;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new TextRestartLambda(text, modifier2, changed, (byte) 2);
        }
    }

    /**
     * Renders one rounded 38-high text field on fieldBackground with 14 units of horizontal
     * padding and primary 14sp text; decimalKeyboard chooses between two keyboard codes, and
     * imeAction is passed through unchanged. Mask 9363 also tests the imeAction (1024) and
     * modifier (8192) slots, which come only from changed; every caller here passes 27648, which
     * sets both.
     */
    public static final void unitInputField(String text, SuspendFunction1 onChange, boolean decimalKeyboard, int imeAction, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(1060639514);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedInstance(onChange) ? 32 : 16) | (composer.changedBoolean(decimalKeyboard) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            Modifier2 fieldModifier = SqlExecutor.horizontalPadding(Backgrounds.background(Logger3.clip(Dimens.height(modifier, 38.0f), DpFactory.rounded(31.0f)), ModelColors.fieldBackground, AppHelpersKt.rectangle), 14.0f, 0.0f, 2);
            long textColor = ModelColors.primary;
            long jSp = TextUnits.sp(14);
            long lineHeight = TextUnits.sp(14);
            // dirty & 14 and dirty & 112 forward the text and onChange slots, which sit at the
            // same positions in textField's parameter list.
            BasicField.textField(text, onChange, fieldModifier, false, false, new TextStyleConfig(textColor, jSp, null, 0L, 0L, 3, lineHeight, null, null, 16613372),
                    new KeyboardOptionsSpec(decimalKeyboard ? 9 : 3, imeAction, 115), null, true, 0, 0, null, null, null,
                    ModelDialogKt.composableLambda(-706358531, new ComposeContentLambda(text, (byte) 0), composer), composer, dirty & 112 | (dirty & 14 | 100663296), 196608, 32408);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new MeasureFieldLambda(text, onChange, decimalKeyboard, imeAction, modifier, changed);
        }
    }

    /**
     * Shows one row holding either a single input with its unit label, when input.secondUnit is
     * null, or two inputs each followed by its label. Slots are viewModel 6, onValueA 48 and
     * onValueB 384, and 3072 is ORed in for modifier; mask 1171 equals 1170 only when all three
     * are unchanged and bit 0 is clear.
     */
    public static final void unitInputs(MeasureViewModel viewModel, SuspendFunction1 onValueA, SuspendFunction1 onValueB, Modifier2 modifier, Composer composer, int changed) {
        NodeSetter setModifier = LocalTheme.setModifier;
        NodeSetter setKeyHash = LocalTheme.setKeyHash;
        NodeSetter setLocals = LocalTheme.setLocals;
        NodeSetter setMeasurePolicy = LocalTheme.setMeasurePolicy;
        HorizontalArrangement start = Arrangements.start;
        VerticalAlignment centerVertically = LocalTheme.centerVertically;
        composer.startRestartGroup(1494059475);
        int dirty;
        // When bit 8 of changed is set, viewModel is compared with changedInstance instead of
        // changed; this only happens when the caller left the viewModel slot empty.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onValueA) ? 32 : 16;
        }
        int dirty2 = ((changed & 384) == 0 ? dirty | (composer.changedInstance(onValueB) ? 256 : 128) : dirty) | 3072;
        Modifier2 modifier2;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 1171) != 1170)) {
            MeasureInput input = viewModel.input;
            String fieldValue = input.secondUnit;
            NodeConstructor nodeFactory = ShapeTag.nodeFactory;
            EmptyMarker empty = ComposeEmpty.empty;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The two branches open replace groups with distinct keys, which keeps their
            // remembered slots apart when secondUnit switches between null and non-null.
            if (fieldValue == null) {
                composer.startReplaceGroup(780026368);
                RowPolicy rowPolicy = RowLayouts.measurePolicy(start, centerVertically, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals = composer.currentLocals();
                Modifier2 modifierC = ToolbarKt.materialize(composer, emptyModifier);
                UiNodes.companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers2.update(setMeasurePolicy, composer, rowPolicy);
                UiHelpers2.update(setLocals, composer, locals);
                UiHelpers2.update(setKeyHash, composer, keyHash);
                UiHelpers2.syncKeyHash(composer);
                UiHelpers2.update(setModifier, composer, modifierC);
                String firstText = viewModel.firstText;
                // The onChange callback is rebuilt when onValueA changed (its slot reads 32) or
                // viewModel changed; otherwise the remembered instance is reused, so
                // unitInputField receives the same callback and can skip.
                boolean z = (dirty2 & 112) == 32 | ((dirty2 & 14) == 4 || ((dirty2 & 8) != 0 && composer.changedInstance(viewModel)));
                Object rememberedValue = composer.rememberedValue();
                if (z || rememberedValue == empty) {
                    rememberedValue = new MeasureCallbackA(onValueA, viewModel, (byte) 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The only field gets imeAction 7, while in the two-field branch the first gets 6
                // and the second 7. Every field is 82 wide, and 27648 fills unitInputField's
                // imeAction and modifier slots.
                unitInputField(firstText, (SuspendFunction1) rememberedValue, input.firstDecimal, 7, Dimens.width(emptyModifier, 82.0f), composer, 27648);
                String fieldLabel = input.firstUnit;
                // 48 fills labelText's modifier slot, so it compares only the label text.
                labelText(48, composer, SqlExecutor.padding(emptyModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14), fieldLabel);
                // Closes the row node first and then the replace group opened for this branch, in
                // reverse order of opening; both branches end this way.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(780798268);
                RowPolicy rowPolicy = RowLayouts.measurePolicy(start, centerVertically, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals = composer.currentLocals();
                Modifier2 modifierC = ToolbarKt.materialize(composer, emptyModifier);
                UiNodes.companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers2.update(setMeasurePolicy, composer, rowPolicy);
                UiHelpers2.update(setLocals, composer, locals);
                UiHelpers2.update(setKeyHash, composer, keyHash);
                UiHelpers2.syncKeyHash(composer);
                UiHelpers2.update(setModifier, composer, modifierC);
                String firstText = viewModel.firstText;
                int viewModelBits = dirty2 & 14;
                boolean z = (dirty2 & 112) == 32 | (viewModelBits == 4 || ((dirty2 & 8) != 0 && composer.changedInstance(viewModel)));
                Object rememberedValue = composer.rememberedValue();
                if (z || rememberedValue == empty) {
                    rememberedValue = new MeasureCallbackA(onValueA, viewModel, (byte) 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                unitInputField(firstText, (SuspendFunction1) rememberedValue, input.firstDecimal, 6, Dimens.width(emptyModifier, 82.0f), composer, 27648);
                String fieldLabel = input.firstUnit;
                labelText(48, composer, SqlExecutor.padding(emptyModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14), fieldLabel);
                String secondText = viewModel.secondText;
                // The second callback depends on onValueB's slot (256) or viewModel, not on
                // onValueA, so a change to one callback does not rebuild the other.
                boolean secondChanged = (dirty2 & 896) == 256;
                boolean z2 = (viewModelBits == 4 || ((dirty2 & 8) != 0 && composer.changedInstance(viewModel))) | secondChanged;
                Object rememberedValue2 = composer.rememberedValue();
                if (z2 || rememberedValue2 == empty) {
                    rememberedValue2 = new MeasureCallbackA(onValueB, viewModel, (byte) 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                unitInputField(secondText, (SuspendFunction1) rememberedValue2, input.secondDecimal, 7, Dimens.width(SqlExecutor.padding(emptyModifier, 10.0f, 0.0f, 0.0f, 0.0f, 14), 82.0f), composer, 27648);
                // The second label shows secondUnit, the value whose non-null state chose this
                // branch.
                labelText(48, composer, SqlExecutor.padding(emptyModifier, 10.0f, 0.0f, 0.0f, 0.0f, 14), fieldValue);
                composer.end(true);
                composer.end(false);
            }
            // After running the body, the restart block receives EmptyModifier rather than the
            // caller's modifier.
            modifier2 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new UnitInputsLambda(viewModel, onValueA, onValueB, modifier2, changed, (byte) 11);
        }
    }

    /**
     * Resolves the modifier default, clips a full-width copy of it to bounds, and passes
     * MeasurePanelContent the viewModel's panelState, a remembered ModeFunction2 and a content
     * lambda holding the viewModel and all four callbacks. The modifier slot 6 is forced, and each
     * other argument sits one slot further up than in measureSection, so mask 74899 still tests
     * exactly the five compared arguments.
     */
    public static final void measurePanelContent(int changed, Action2 onClick, Action2 onDismiss, SuspendFunction1 onValueA, SuspendFunction1 onValueB, Composer composer, MeasureViewModel viewModel, Modifier2 modifier) {
        composer.startRestartGroup(302143112);
        int dirty = changed | 6 | (composer.changed(viewModel) ? 32 : 16) | (composer.changedInstance(onValueA) ? 256 : 128) | (composer.changedInstance(onValueB) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192) | (composer.changedInstance(onDismiss) ? 131072 : 65536);
        Modifier2 modifier2;
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            // Unless bit 0 of changed is set and the defaults are still valid, the modifier
            // argument is replaced by EmptyModifier.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                modifier2 = modifier;
            } else {
                modifier2 = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            MeasurePanelState panelState = viewModel.panelState;
            Modifier2 contentModifier = Logger3.clipToBounds(modifier2.then(Dimens.fillWidth));
            // ModeFunction2 is created only while the slot is empty; later recompositions reuse
            // the same instance.
            Object value = composer.rememberedValue();
            if (value == ComposeEmpty.empty) {
                value = new ModeFunction2((byte) 9);
                composer.updateRememberedValue(value);
            }
            ModelMeasurePanelInjects.MeasurePanelContent(panelState, contentModifier, (SuspendFunction1) value, null, "mesh_rescale_panel_content", null,
                    ModelDialogKt.composableLambda(-480532014, new MeasureButtonLambda(viewModel, onValueA, onValueB, onClick, onDismiss), composer), composer, 1597824, 40);
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new MeasurePanelRestart(modifier2, viewModel, onValueA, onValueB, onClick, onDismiss, changed);
        }
    }

    /**
     * Draws the change-units label as underlined secondary text at 10sp with a 12sp line height,
     * width capped at 320 and 8 units of padding. It is clickable through onClick, with the same
     * 0.55 fade while pressed as applyButton. Slots are onClick 6 and modifier 48; mask 19 skips
     * only when both are unchanged and bit 0 is clear.
     */
    public static final void changeUnitsButton(int changed, Action2 onClick, Composer composer, Modifier2 modifier) {
        composer.startRestartGroup(-1847795569);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // The Padding object is remembered as in applyButton, so the pressed-state reader and
            // clickable share one instance.
            Object value = composer.rememberedValue();
            Padding padding = (Padding) (value == ComposeEmpty.empty ? ScopeUtil.rememberPadding(composer) : value);
            PainterHolder pressed = PressStates.collectIsPressed(padding, composer, 6);
            String stringResource = ResourceStrings.get(R.string.model_measure_change_units_button, composer);
            long textColor = ModelColors.secondary;
            long jSp = TextUnits.sp(10);
            long lineHeight = TextUnits.sp(12);
            Modifier2 buttonModifier = SqlExecutor.symmetricPadding(InternalUtils.clickable(AppUtil.alpha(Dimens.widthIn(modifier, 0.0f, 320.0f, 1),
                    ((Boolean) pressed.getValue()).booleanValue() ? 0.55f : 1.0f), padding, null, false, null, onClick, 28), 8.0f,
                    8.0f);
            TextStyleSpec textAlign = new TextStyleSpec(3);
            TextBlock.text(stringResource, buttonModifier, textColor, null, jSp, null, 0L, ShadowData.underline, textAlign, lineHeight, 2, false, 1, 0, null, composer, 805331328, 25008, 238056);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ActionDispatcher3(onClick, modifier, changed, (byte) 2);
        }
    }

    /**
     * Draws text in the secondary color at 14sp with the given modifier; callers pass 48 for the
     * modifier slot, so skipping depends on the text comparison and bit 0.
     */
    public static final void labelText(int changed, Composer composer, Modifier2 modifier, String text) {
        composer.startRestartGroup(-419690939);
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            TextBlock.text(text, modifier, ModelColors.secondary, null, TextUnits.sp(14), null, 0L, null, null, TextUnits.sp(14), 2, false, 1, 0, null, composer,
                    dirty & 14 | 25008, 25008, 239592);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The block receives the same text, modifier and original changed value, so a rerun
            // starts with identical inputs.
            scopeUpdateEndRestartGroup.block = new TextRestartLambda(text, modifier, changed, (byte) 1);
        }
    }

    /**
     * Filters input to a number: digits are kept, at most one '.' is kept when allowDecimal is
     * true, and only two digits are kept after it. Example: "a1.234.5" with allowDecimal gives
     * "1.23"; without it gives "12345". Input ".5" gives "0.5", and empty input gives "".
     */
    public static final String sanitizeNumber(String str, boolean allowDecimal) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean seenDecimal = false;
        int decimals = 0;
        // A null str throws when its length is read.
        for (int i = 0; i < ((CharSequence) str).length(); i++) {
            char ch = str.charAt(i);
            if (Character.isDigit(ch)) {
                // After the point, digits beyond the second are dropped silently rather than
                // rounded.
                if (seenDecimal) {
                    if (decimals < 2) {
                        stringBuilder.append(ch);
                        decimals++;
                    }
                } else {
                    stringBuilder.append(ch);
                }
            } else if (allowDecimal && ch == '.' && !seenDecimal) {
                // A leading point gets a "0" before it, so the result never starts with '.'.
                if (stringBuilder.length() == 0) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(ch);
                seenDecimal = true;
            }
        }
        return stringBuilder.toString();
    }
}
