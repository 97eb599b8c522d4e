/*
 * Composable body for a box-scoped export panel. In video mode it shows a toggle button bound to
 * fragSize's toggle() at the top, and otherwise a 20 dp spacer. Next comes a row holding a
 * weighted column, with the title row (title text plus, in video mode, a 32 dp icon button) and an
 * optional description, and in video mode a row of like and dislike buttons. Below are a 24 dp
 * spacer, a full-width 50 dp export button, and a bottom spacer that shrinks as fragSize.fraction
 * grows. When the composer reports nothing to redo, the whole body is skipped.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ExportTitleComposable implements ComposeFunction {

    /**
     * Gates the top toggle, the icon button beside the title, and the like and dislike row.
     */
    public final boolean isVideoMode;
    public final Action2 onExport;
    public final String description;
    /**
     * Supplies the title text and the current reaction that the like and dislike buttons reflect.
     */
    public final ModelWebUiState feedbackItem;
    public final boolean isSelected;
    public final Action2 onLike;
    public final Action2 onClick;
    public final Action2 onDislike;
    public final Density density;
    /**
     * Bottom padding in dp, scaled down by fragSize.fraction before use.
     */
    public final float bottomPaddingDp;

    public ExportTitleComposable(
            boolean isVideoMode,
            Action2 onExport,
            Density density,
            String description,
            ModelWebUiState feedbackItem,
            Action2 onClick,
            boolean isSelected,
            Action2 onLike,
            Action2 onDislike,
            float bottomPaddingDp) {
        this.isVideoMode       = isVideoMode;
        this.onExport          = onExport;
        this.density           = density;
        this.description       = description;
        this.feedbackItem      = feedbackItem;
        this.onClick           = onClick;
        this.isSelected        = isSelected;
        this.onLike            = onLike;
        this.onDislike         = onDislike;
        this.bottomPaddingDp   = bottomPaddingDp;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        BoxScope           boxScope   = (BoxScope)      p1;
        ModifierScope      fragSize   = (ModifierScope) p2;
        Composer           composer   = (Composer)      p3;
        // Change bits from the caller; bits 0x10 to 0x70 describe fragSize.
        int                flags      = (Integer)       p4;

        boxScope.getClass();
        fragSize.getClass();

        int eff1 = flags;
        // When neither 0x10 nor 0x20 is set, the composer is asked directly whether fragSize
        // changed. Bit 0x40 chooses changedInstance over changed, and the answer sets 0x20 for
        // changed or 0x10 for unchanged. For example, flags 0 with changed returning true gives
        // eff1 = 0x20.
        if ((flags & 0b00110000) == 0) {
            boolean wasEmpty = (flags & 0b01000000) == 0;
            boolean changed = wasEmpty
                    ? composer.changed(fragSize)
                    : composer.changedInstance(fragSize);
            eff1 = flags | (changed ? 0b00100000 : 0b00010000);
        }

        // The second argument is false only when eff1 & 0x91 equals 0x90, meaning fragSize is
        // known to be unchanged, bit 0x80 is set, and bit 0 is clear.
        if (composer.shouldExecute(eff1 & 1, (eff1 & 0b10010001) != 0b10010000)) {

            EmptyModifier   emptyMod          = EmptyModifier.INSTANCE;
            boolean         isVideo           = isVideoMode;
            EmptyMarker     composerEmptySlot = ComposeEmpty.EMPTY;

            if (isVideo) {
                // Each branch opens a replace group with its own key, so switching modes replaces
                // the group content instead of misaligning remembered slots.
                composer.startReplaceGroup(1160317550);
                // Either the change bits already say fragSize changed, or bit 0x40 asks for an
                // instance check now.
                boolean fragSizeChanged = (eff1 & 0b01110000) == 0b00100000
                        || (eff1 & 0b01000000) != 0 && composer.changedInstance(fragSize);
                Object toggleRef = composer.rememberedValue();
                // The toggle action is rebuilt only on the first composition or when fragSize
                // changed, so recompositions otherwise reuse the same instance.
                if (fragSizeChanged || toggleRef == composerEmptySlot) {
                    ToggleAction toggleModifier = new ToggleAction(
                            0,
                            fragSize,
                            ModifierScope.class,
                            "toggle",
                            "toggle()V",
                            0,
                            (byte) 4
                    );
                    composer.updateRememberedValue(toggleModifier);
                    toggleRef = toggleModifier;
                }
                ToggleButtons.toggleButton((Action2) (FunctionRef) toggleRef, null, 0.0F, 0.0F, 0.0F, 0L, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1160465358);
                Spacers.spacer(composer, Dimens.height(emptyMod, 20.0F));
                composer.end(false);
            }

            // Outer row: title column plus the collapse button
            VerticalAlignment centerVertically = LocalTheme.centerVertically;
            FillModifier      fillWidth        = Dimens.fillMaxWidth;
            Modifier          padding          = SqlExecutor.padding(fillWidth, 16.0F, 0.0F, 16.0F, 0.0F, 10);
            Arrangement       arrangement      = IconKt.start;
            RowMeasure        rowMeasure       = RowLayoutFactory.rowMeasurePolicy(arrangement, centerVertically, composer, 48);
            int               someFlags        = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap     localMap         = composer.currentCompositionLocalMap();
            Modifier          lambdaMod        = ToolbarKt.materialize(composer, padding);
            // Every layout node follows the same order: start a reusable node, create it when
            // inserting or reuse it otherwise, then set the measure policy, the composition
            // locals, the key hash and the modifier.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = IconTag.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CompositionKey setMeasurePolicy = LocalTheme.setMeasurePolicy;
            UiHelpers2.set(setMeasurePolicy, composer, rowMeasure);
            CompositionKey setLocalMap = LocalTheme.setLocalMap;
            UiHelpers2.set(setLocalMap, composer, localMap);
            Integer integerHash = someFlags;
            CompositionKey setKeyHash = LocalTheme.setCompositeKeyHash;
            UiHelpers2.set(setKeyHash, composer, integerHash);
            UiHelpers2.commit(composer);
            CompositionKey setModifier = LocalTheme.setModifier;
            UiHelpers2.set(setModifier, composer, lambdaMod);

            // A weight of 1 is checked to be positive and capped at Float.MAX_VALUE. The column
            // fills the row width left after the reaction row, with 16 dp end padding.
            float weightValue = 1.0F;
            if (!(1.0F > 0.0)) {
                Preconditions2.fail("invalid weight; must be greater than zero");
            }
            Modifier verticalPadding = SqlExecutor.padding(
                    new WeightedToggleNode(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, true),
                    0.0F, 0.0F, 16.0F, 0.0F, 11);
            ColumnMeasure columnMeasure = ColumnLayoutFactory.columnMeasurePolicy(IconKt.top, LocalTheme.start, composer, 0);
            int           columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier      columnMod      = ToolbarKt.materialize(composer, verticalPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, columnMeasure);
            UiHelpers2.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, columnMod);

            RowMeasure    titleRowMeasure = RowLayoutFactory.rowMeasurePolicy(arrangement, centerVertically, composer, 48);
            int           titleKeyHash    = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap titleLocalMap   = composer.currentCompositionLocalMap();
            Modifier      titleRowMod     = ToolbarKt.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, titleRowMeasure);
            UiHelpers2.set(setLocalMap, composer, titleLocalMap);
            ComposeHelpers.setCompositeKeyHash(titleKeyHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, titleRowMod);

            ModelWebUiState feedbackItem = this.feedbackItem;
            String   title           = feedbackItem.title;
            Feedback reaction        = feedbackItem.feedback;
            long     titleColor      = ColorKt.color(4279111182L);
            long     titleFontSize   = SpacedArrangement.sp(18);
            long     titleLineHeight = SpacedArrangement.sp(18);
            FontWeightSpec titleWeight = FontWeightSpec.titleWeight;
            if (!(1.0F > 0.0)) {
                Preconditions2.fail("invalid weight; must be greater than zero");
            }
            // The title also takes weight 1 (not filling), so the icon button keeps its own size
            // at the end of the title row.
            TextBlock.text(title, ModifierExtras.apply(new WeightedToggleNode(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false), 63),
                    titleColor, null, titleFontSize, titleWeight, 0L, null, null, titleLineHeight, 1, false, 1, 0, null,
                    composer, 1597824, 25008, 239528);

            if (isVideo) {
                composer.startReplaceGroup(2126665404);
                boolean fragSizeChanged = (eff1 & 112) == 32
                        || (eff1 & 64) != 0 && composer.changedInstance(fragSize);
                Action2 onClick = this.onClick;
                // The click handler is rebuilt when either onClick or fragSize changed, or on
                // first composition.
                boolean shouldUpdate = composer.changed(onClick) | fragSizeChanged;
                Object clickableModifier = composer.rememberedValue();
                if (shouldUpdate || clickableModifier == composerEmptySlot) {
                    clickableModifier = new ClickHandler(fragSize, onClick, (byte) 3);
                    composer.updateRememberedValue(clickableModifier);
                }
                ListenerAdapter.iconButton((Action2) clickableModifier, Dimens.size(emptyMod, 32.0F), false, null, null,
                        ResponseSink.CONTENT, composer, 1572912, 60);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2127377505);
                composer.end(false);
            }

            // Closes the title row; the description that follows sits under it in the same column.
            composer.end(true);
            String descriptionText = this.description;
            // A blank description still opens and closes an empty group, so the group structure
            // stays the same across both cases.
            if (!StringUtils.isBlank(descriptionText)) {
                composer.startReplaceGroup(-519806448);

                long descriptionColor      = ColorKt.color(4287401100L);
                long descriptionFontSize   = SpacedArrangement.sp(14);
                long descriptionLineHeight = SpacedArrangement.sp(14);
                FontWeightSpec descriptionFontWeight = FontWeightSpec.bodyWeight;

                TextBlock.text(descriptionText, SqlExecutor.padding(emptyMod, 0.0F, 10.0F, 0.0F, 0.0F, 13),
                        descriptionColor, null, descriptionFontSize, descriptionFontWeight, 0L, null, null,
                        descriptionLineHeight, 2, false, 1, 0, null, composer, 1597872, 25008, 239528);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-519299195);
                composer.end(false);
            }

            // Closes the weighted column; the reaction row after it is the outer row's second
            // child.
            composer.end(true);
            if (isVideo) {
                composer.startReplaceGroup(1777406884);
                RowMeasure    textLabelsRow  = RowLayoutFactory.rowMeasurePolicy(
                        new AlignmentLine(16.0F, true, new Preconditions((byte) 8)), centerVertically, composer, 54);
                int           likeKeyHash    = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap likeLocalMap   = composer.currentCompositionLocalMap();
                Modifier      keyModifiers   = ToolbarKt.materialize(composer, emptyMod);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers2.set(setMeasurePolicy, composer, textLabelsRow);
                UiHelpers2.set(setLocalMap, composer, likeLocalMap);
                ComposeHelpers.setCompositeKeyHash(likeKeyHash, composer, setKeyHash, composer);
                UiHelpers2.set(setModifier, composer, keyModifiers);
                // Each button is highlighted from the item's current feedback, and both receive
                // the same isSelected value.
                boolean thumbsUpState = reaction == Feedback.Like;
                boolean selectedState = this.isSelected;

                LikeButtons.reactionButton(R.raw.model_like, -2.0F, thumbsUpState, selectedState, this.onLike, composer, 48);
                LikeButtons.reactionButton(R.raw.model_dislike, 2.0F, reaction == Feedback.Dislike, selectedState, this.onDislike, composer, 48);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1778443803);
                composer.end(false);
            }

            // Closes the outer row; the spacer and export button follow it in the enclosing box
            // scope.
            composer.end(true);
            Spacers.spacer(composer, Dimens.height(emptyMod, 24.0F));
            Modifier exportModifier = Dimens.height(fillWidth, 50.0F);
            ScopeUtil.primaryButton(StringResources.get(R.string.common_export_title, composer), exportModifier, false, null,
                    DpFactory.roundedCorner(10.0F), null, null, 0.0F, null, null, null, this.onExport, composer, 48, 0, 4076);
            Density density = this.density;
            // The dp padding becomes px, is scaled by (1 - fraction), and is turned back into dp.
            // For example, 40 dp at fraction 0.25 gives a 30 dp spacer, and at fraction 1 the
            // spacer has zero height.
            float bottomPad = density.toPx(this.bottomPaddingDp);
            Spacers.spacer(composer, Dimens.height(emptyMod, density.toDp((1.0F - fragSize.fraction) * bottomPad)));
        } else {
            // With nothing changed, all groups emitted by the earlier run are kept as they were.
            composer.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;

    }
}
