/*
 * Builds promotional plan UI as composable functions that emit into a ComposerImpl: a clickable
 * component with a ripple override and a Lottie animation, a card, a single feature chip, and a
 * panel with a header row above a surface of feature rows. ProPlanCard delegates to ProPlanPanel
 * with fixed colours. The panel resolves every label of its remembered feature groups to size its
 * rows, then hands the groups to its card content. Each function opens a restart group, folds
 * per-parameter change bits into a dirty mask, runs or skips its body, and then attaches a record
 * of its arguments to the restart scope.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.List;

public abstract class ProPlanComponents {
    public static final DpValue PaddingLarge = DpFactory.of(12.0f);
    public static final DpValue PaddingSmall = DpFactory.of(8.0f);
    /**
     * ButtonShape clips the whole panel, and CardShape shapes the panel's inner feature surface.
     */
    public static final RoundedCornerShape ButtonShape = new RoundedCornerShape(20.0f);
    public static final RoundedCornerShape CardShape = new RoundedCornerShape(18.0f);

    public static final float BadgePadding;
    public static final float ContentPadding;
    public static final float DividerHeight;
    public static final float IconSize;
    public static final float IconSpacing;
    public static final float ItemSpacing;
    public static final float ListRowHeight;
    /**
     * Maximum width for label layout, converted to pixels at the current density in both measuring
     * passes. MinTextWidth, TextGap and ListRowHeight feed the panel's row-height calculation.
     */
    public static final float MeasureWidth;
    public static final float MinTextWidth;
    public static final float HeaderSpacing;
    /**
     * Three inner lists of four ScrollItem entries, each pairing an icon drawable with a label
     * string. The panel remembers this list and measures all twelve labels.
     */
    public static final List PlanFeatureGroups;
    public static final float SectionSpacing;
    public static final float SmallSpacing;
    public static final float TextGap;

    static {
        // Assigned once during class initialization; the values are in dp, the unit expected by
        // roundToPx and by the padding and size helpers that read them.
        ListRowHeight = 48.0f;
        MinTextWidth = 28.0f;
        TextGap = 20.0f;
        MeasureWidth = 145.0f;
        IconSpacing = 16.0f;
        ItemSpacing = 16.0f;
        SmallSpacing = 10.0f;
        ContentPadding = 16.0f;
        DividerHeight = 4.0f;
        SectionSpacing = 16.0f;
        HeaderSpacing = 16.0f;
        IconSize = 24.0f;
        BadgePadding = 16.0f;
        PlanFeatureGroups = Lists.listOf((Object[]) new List[]{Lists.listOf((Object[]) new ScrollItem[]{new ScrollItem(R.drawable.ic_pro_plan_scroll_item_500, R.string.common_pro_500_photos_per_photo_scan_label), new ScrollItem(R.drawable.ic_pro_plan_scroll_item_faster, R.string.common_pro_priority_processing_label), new ScrollItem(R.drawable.ic_pro_plan_scroll_item_texture, R.string.common_pro_8k_texture_resolution_label), new ScrollItem(R.drawable.ic_pro_plan_scroll_item_gaussian, R.string.common_3dgs_with_mesh_label)}), Lists.listOf((Object[]) new ScrollItem[]{new ScrollItem(R.drawable.ic_pro_plan_scroll_item_rig, R.string.common_generate_rig_label), new ScrollItem(R.drawable.ic_pro_plan_scroll_item_pbr, R.string.common_include_pbr_materials_label), new ScrollItem(R.drawable.ic_pro_plan_scroll_item_rebake, R.string.common_ultra_high_polygon_quality_label), new ScrollItem(R.drawable.ic_pro_plan_scroll_item_advanced_featuress, R.string.profile_cloud_processing_features_description)}), Lists.listOf((Object[]) new ScrollItem[]{new ScrollItem(R.drawable.ic_pro_plan_scroll_item_stl, R.string.common_reexport_multiple_format_label), new ScrollItem(R.drawable.ic_pro_plan_scroll_item_polygon, R.string.common_pro_custom_format_quality_label), new ScrollItem(R.drawable.ic_pro_plan_scroll_item_retopology, R.string.common_pro_generate_quad_mesh_label), new ScrollItem(R.drawable.ic_pro_plan_scroll_item_upload_limits, R.string.common_pro_upload_limits_label)})});
    }

    /**
     * The changed and dirty masks give each parameter a three-bit field starting at bit 1, in
     * order: text, modifier, enabled, backgroundRes, highlighted, onClick. When the caller leaves
     * a field at zero, the composer writes 4 (different) or 2 (same), shifted into that field.
     */
    public static final void ProPlanButton(final String text, final ModifierChain modifier, final boolean enabled, int backgroundRes, boolean highlighted, final Action2 onClick, ComposerImpl composer, final int changed) {
        composer.startRestartGroup(1308598476);
        int dirty;
        // A zero text field means the caller gave no verdict, so the composer compares text
        // against the previous composition.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        // backgroundRes counts as same (0x400) when its field is empty, and highlighted always
        // gets 0x6000, both low bits of its field. As a result, neither value alone can force the
        // body to run.
        int dirty2 = ((changed & 0xc00) == 0 ? dirty | 0x400 : dirty) | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirty2 |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // The body is skipped only when bit 0 is clear and every field has its same bit set.
        // Masking with 0x12493 must then give exactly 74898 (0x12492), which is bits 1, 4, 7, 10,
        // 13 and 16.
        if (composer.shouldExecute(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            composer.startDefaults();
            // With bit 0 set and defaults still valid, the defaults group is skipped and the
            // stored values are kept. Otherwise backgroundRes and highlighted become the default
            // button background and true.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                backgroundRes = R.drawable.bg_pro_plan_default_button;
                highlighted = true;
            }
            composer.endDefaults();
            Object remembered = composer.rememberedValue();
            // Uses the remembered interaction source, or gets a fresh one through ComposeHelpers
            // on first composition, so press state carries across recompositions.
            InteractionSource interactionSource = (InteractionSource) (remembered == ComposeEmpty.EMPTY ? ComposeHelpers.newInteractionSource(composer) : remembered);
            LottieCompositionResult compositionResult = LottieCompositions.rememberLottieComposition(new LottieRawSpec(R.raw.pro_plan_profile_button_masking), composer);
            // The content lambda runs under a local override of the ripple configuration, so
            // ripples inside it use the ripple colour with the alpha pair 0.16 and 0.24.
            LayoutKit.provideLocal(RippleLocals.LOCAL_RIPPLE_CONFIG.provides(new RippleConfig(BaseColors.RIPPLE, new RippleAlpha(0.16f, 0.24f))),
                    ComposableLambdas.composableLambda(-1879825012, new ProPlanButtonContent(modifier, onClick, highlighted, interactionSource, backgroundRes, enabled, compositionResult, text), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no scope needs re-running. Otherwise the record keeps
        // the arguments and the original changed flags for a later re-run of this group.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope = new ProPlanButtonRecord(text, modifier, enabled, backgroundRes, highlighted, onClick, changed);
        }
    }

    /**
     * Fields in i and dirty are, in order: modifier, enabled, highlighted, onButtonClick and
     * onCardClick, each three bits wide from bit 1.
     */
    public static final void ProPlanCard(final ModifierChain modifier, final boolean enabled, final boolean highlighted, final Action2 onButtonClick, final Action2 onCardClick, ComposerImpl composer, final int i) {
        composer.startRestartGroup(-1873757122);
        int dirty = (6 & i) == 0 ? (composer.changed(modifier) ? 4 : 2) | i : i;
        if ((48 & i) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }
        if ((384 & i) == 0) {
            dirty |= composer.changed(highlighted) ? 256 : 128;
        }
        if ((3072 & i) == 0) {
            dirty |= composer.changedInstance(onButtonClick) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            dirty |= composer.changedInstance(onCardClick) ? 16384 : 8192;
        }
        // Example: if all five parameters report same, dirty is 2+16+128+1024+8192 = 9362. Masking
        // with 0x2493 then equals 9362, so the body is skipped unless bit 0 asks for a forced run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The flags are rearranged into the panel's field layout. The modifier field stays at
            // bits 1-3, and highlighted (bits 7-9) shifts by 6 into showOffer's bits 13-15.
            // onCardClick (bits 13-15) shifts by 3 into onClick's bits 16-18. 0x180d80 marks
            // labelColor, surfaceColor and content with value 3, both low bits set.
            ProPlanPanel(modifier, ThemeColors.PRO_LABEL, ColorKt.fromArgb(4294243577L), highlighted, onCardClick,
                    ComposableLambdas.composableLambda(-1881819048, new ToggleContent(highlighted, enabled, onButtonClick, (byte) 1), composer), composer,
                    dirty << 3 & 0x70000 | (dirty & 0xe | 0x180d80 | 0xe000 & dirty << 6));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope = new ProPlanCardRecord(modifier, enabled, highlighted, onButtonClick, onCardClick, i);
        }
    }

    /**
     * Fields in i and dirty are item, textStyle, maxWidth and onClick. The measured text width is
     * cached in the slot table, so layout only reruns when one of its inputs changes.
     */
    public static final void ProPlanFeatureItem(final ScrollItem item, final TextStyleConfig textStyle, final float maxWidth, final Action2 onClick, ComposerImpl composer, final int i) {
        composer.startRestartGroup(-189233580);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(textStyle) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(maxWidth) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // The body is skipped only when bit 0 is clear and dirty & 0x493 equals 1170 (0x492),
        // meaning all four fields report same.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            String str = StringResources.stringResource(item.textRes, composer);
            // Keeps only the textStyle field (bits 4-6) and adds 0x180, for the invalidation test
            // below.
            int styleDirty = dirty & 0x70 | 0x180;
            Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
            // Example: at density 2.0, the 145 dp MeasureWidth rounds to 290 pixels.
            int maxWidthPx = density.roundToPx(MeasureWidth);
            CachedLayerFactory layerFactory = TextMeasurers.rememberCachedLayerFactory(composer);
            float densityValue = density.getDensity();
            float fontScale = density.getFontScale();
            // The cache is rebuilt if the string, pixel width, density, font scale or layer
            // factory changed. For textStyle, a field of 0x10 (same) is treated as unchanged and
            // 0x20 (different) forces a rebuild; only an unknown field (0x00, XOR 0x30 gives 48 >
            // 32) asks the composer.
            boolean invalid = composer.changed(str) | ((styleDirty & 0x70 ^ 0x30) > 32 && composer.changed(textStyle) || (styleDirty & 0x30) == 32) | composer.changed(maxWidthPx) | composer.changed(densityValue)
                    | composer.changed(fontScale) | composer.changed(layerFactory);
            Object cached = composer.rememberedValue();
            if (invalid || cached == ComposeEmpty.EMPTY) {
                // Width of the widest laid-out line, limited to the measuring width
                TextLayoutResult layout = CachedLayerFactory.getOrCreate(layerFactory, new AnnotatedText(str), textStyle, false, 0, ConstraintsFactory.create(0, maxWidthPx, 0, 0, 13), null, null, null, 1980);
                // Walks the line indices from 0 up to, but not including, lineCount. With zero
                // lines, widest stays null.
                IntRangeIterator it = (IntRangeIterator) Ranges.until(0, layout.multiParagraph.lineCount).iterator();
                Integer widest;
                if (!it.hasNext) {
                    widest = null;
                } else {
                    int line = it.nextInt();
                    // Each line's width is the distance between its right and left edges, rounded
                    // up to whole pixels. The first line seeds the maximum.
                    widest = (int) (float) Math.ceil(layout.getLineRight(line) - layout.getLineLeft(line));
                    while (it.hasNext) {
                        int nextLine = it.nextInt();
                        Integer lineWidth = (int) (float) Math.ceil(layout.getLineRight(nextLine) - layout.getLineLeft(nextLine));
                        if (widest.compareTo(lineWidth) < 0) {
                            widest = lineWidth;
                        }
                    }
                }
                float width = density.toDp(widest != null ? Ranges.coerceIn(widest.intValue(), 1, maxWidthPx) : maxWidthPx);
                cached = new MeasuredWidth(width);
                composer.updateRememberedValue(cached);
            }
            float textWidth = ((MeasuredWidth) cached).value;
            // A NaN minimum leaves the lower width bound open, so only maxWidth caps the chip.
            ModifierChain itemModifier = Dimens.widthIn(Clickables.clickable(ModifierFactory.padding(ModifierEmpty.INSTANCE, 12.0f, 6.0f, 0.0f, 0.0f, 12), false, 0.0f, onClick, 15), Float.NaN, maxWidth);
            // The shadow offset packs two floats, both 2.0, as raw bits into the high and low 32
            // bits of one long.
            ShadowSpec shadowSpec = new ShadowSpec(4.4f, ColorKt.fromComponents(0.073206f, 0.076644f, 0.083317f, 0.1f, ColorSpaces.DEFAULT_SPACE),
                    (long) Float.floatToRawIntBits(2.0f) << 32 | Float.floatToRawIntBits(2.0f) & 0xffffffffL, 0.0f, 52);
            DpValue shape = ProPlanComponents.PaddingSmall;
            CardLayout.surface(Lists.shadow(itemModifier, shape, shadowSpec), shape, ColorKt.fromArgb(4294967295L), 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.composableLambda(821777135, new ProPlanItemContent(item, str, textWidth, textStyle), composer), composer, 12583344, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Stores the arguments and incoming flags so that this scope can be recomposed later
            // with the same inputs.
            scopeUpdate.updateScope = new FeatureItemRecord(item, textStyle, maxWidth, onClick, i);
        }
    }

    /**
     * The dirty fields are modifier, the background drawable, labelColor, surfaceColor, showOffer,
     * onClick and content, in that order. The drawable takes field 1 (bits 4-6) even though it is
     * a fixed resource, not a parameter.
     */
    public static final void ProPlanPanel(final ModifierChain modifier, final long labelColor, final long surfaceColor, final boolean showOffer, final Action2 onClick, final ContentSlot content, ComposerImpl composer, final int i) {
        composer.startRestartGroup(-1326208518);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            // The drawable id is constant, so when a caller leaves this field at zero, the
            // comparison reports same after the first composition.
            dirty |= composer.changed(R.drawable.bg_pro_plan_default) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(labelColor) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changed(surfaceColor) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.changed(showOffer) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        // The mask 0x92493 covers bit 0 and bit 1 of each of the seven fields. The body is skipped
        // only when every field reports same, giving 599186 (0x92492).
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            // PlanFeatureGroups is stored in the slot table on first composition. Later passes
            // reuse that stored reference.
            if (remembered == empty) {
                remembered = ProPlanComponents.PlanFeatureGroups;
                composer.updateRememberedValue(remembered);
            }
            List list = (List) remembered;
            // Flattens every label across the nested groups into one list, in group order. Each
            // loop level has its own replace group, so the resource reads keep stable positions.
            composer.startReplaceGroup(1118911544);
            ListBuilder labels = Lists.createListBuilder();
            composer.startReplaceGroup(1118912158);
            for (List group : (List<List>) list) {
                composer.startReplaceGroup(1118913357);
                for (ScrollItem scrollItem : (List<ScrollItem>) group) {
                    labels.add(StringResources.stringResource(scrollItem.textRes, composer));
                }
                composer.end(false);
            }
            composer.end(false);
            ListBuilder builtLabels = Lists.build(labels);
            composer.end(false);
            LineStyle lineStyle = new LineStyle();
            long fontSize = TextUnits.sp(12);
            long lineHeight = TextUnits.sp(12);
            FontWeightSpec itemWeight = FontWeightSpec.LIST_ITEM;
            long textColor = BaseColors.TEXT_PRIMARY;
            TextStyleConfig textStyleConfig = new TextStyleConfig(textColor, fontSize, itemWeight, 0L, 0L, 5, lineHeight, lineStyle, null, 16089080);
            Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
            int maxWidthPx = density.roundToPx(MeasureWidth);
            CachedLayerFactory layerFactory = TextMeasurers.rememberCachedLayerFactory(composer);
            float densityValue = density.getDensity();
            float fontScale = density.getFontScale();
            // The row height is rebuilt if the label list, style, pixel width, density, font scale
            // or layer factory changed, or if nothing has been cached yet.
            boolean inputsChanged = composer.changed(builtLabels) | composer.changed(textStyleConfig) | composer.changed(maxWidthPx);
            boolean invalid = composer.changed(densityValue) | inputsChanged | composer.changed(fontScale) | composer.changed(layerFactory);
            Object cachedHeight = composer.rememberedValue();
            if (invalid || cachedHeight == empty) {
                // Tallest label plus the gap, never below the minimum row height
                ListBuilderIterator it = (ListBuilderIterator) builtLabels.listIterator(0);
                MeasuredWidth tallest;
                if (!it.hasNext()) {
                    tallest = null;
                } else {
                    String str = (String) it.next();
                    // The layout size packs width in the high and height in the low 32 bits, so
                    // the mask extracts the label's pixel height before it is converted to dp.
                    float labelHeight = density.toDp((int) (CachedLayerFactory.getOrCreate(layerFactory, new AnnotatedText(str), textStyleConfig, false, 0, ConstraintsFactory.create(0, maxWidthPx, 0, 0, 13), null, null, null,
                            1980).size & 0xffffffffL));
                    float minTextWidth = ProPlanComponents.MinTextWidth;
                    // Heights at or below MinTextWidth (28) are raised to 28, and TextGap (20) is
                    // added, so every candidate is at least 48.
                    float clamped = MeasuredWidth.compare(labelHeight, minTextWidth) <= 0 ? minTextWidth : labelHeight;
                    float gap = ProPlanComponents.TextGap;
                    tallest = new MeasuredWidth(clamped + gap);
                    while (it.hasNext()) {
                        String str2 = (String) it.next();
                        float nextHeight = density.toDp((int) (CachedLayerFactory.getOrCreate(layerFactory, new AnnotatedText(str2), textStyleConfig, false, 0, ConstraintsFactory.create(0, maxWidthPx, 0, 0, 13), null, null,
                                null, 1980).size & 0xffffffffL));
                        if (MeasuredWidth.compare(nextHeight, minTextWidth) <= 0) {
                            nextHeight = minTextWidth;
                        }
                        MeasuredWidth candidate = new MeasuredWidth(nextHeight + gap);
                        if (tallest.compareTo(candidate) < 0) {
                            tallest = candidate;
                        }
                    }
                }
                // Example: label heights of 14 and 30 dp give candidates 48 and 50. Since 50 is
                // above ListRowHeight (48), rows are 50 dp. With no labels, or if no candidate
                // exceeds 48, rows stay 48 dp.
                float rowHeight = ProPlanComponents.ListRowHeight;
                if (tallest != null) {
                    float tallestValue = tallest.value;
                    if (MeasuredWidth.compare(tallestValue, rowHeight) > 0) {
                        rowHeight = tallestValue;
                    }
                }
                cachedHeight = new MeasuredWidth(rowHeight);
                composer.updateRememberedValue(cachedHeight);
            }
            float itemHeight = ((MeasuredWidth) cachedHeight).value;
            FillModifier fillWidth = Dimens.FILL_MAX_WIDTH;
            ModifierChain panelModifier = modifier.then(fillWidth);
            Object rememberedSource = composer.rememberedValue();
            // The whole fill-width panel becomes clickable through the remembered interaction
            // source and is clipped to ButtonShape.
            ModifierChain clickableModifier = Clips.clip(InteractionClickables.clickable(panelModifier, (InteractionSource) (rememberedSource == empty ? ComposeHelpers.newInteractionSource(composer) : rememberedSource), null, false, null, onClick, 28), ProPlanComponents.ButtonShape);
            BoxMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutConstants.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            ModifierChain boxModifier = Modifiers.materializeModifier(composer, clickableModifier);
            // Each layout node follows one pattern: create a node while inserting, otherwise reuse
            // the existing one. Then set the measure policy, local map, key hash and modifier, and
            // later close it with end(true).
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = UiNodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
            Updaters.set(setLocalMap, composer, localMap);
            Integer hashValue = hashCode;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            Updaters.set(setKeyHash, composer, hashValue);
            Updaters.updateKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updaters.set(setModifier, composer, boxModifier);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            ModifierEmpty base = ModifierEmpty.INSTANCE;
            // The background image is sized to match the box, so it stretches under the column
            // rather than adding to its size.
            ModifierChain backgroundModifier = boxScope.matchParentSize(base);
            // Shifting right by 3 moves the drawable field into bits 1-3, where painterResource
            // reads its first parameter's flags.
            int shifted = dirty >> 3;
            Lists.image(Painters.painterResource(R.drawable.bg_pro_plan_default, shifted & 0xe, composer), "", backgroundModifier, null, ContentScales.FILL, 0.0f, composer, 24632, 104);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(LayoutKit.ARRANGE_TOP, LayoutConstants.START, composer, 0);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentCompositionLocalMap();
            ModifierChain columnModifier = Modifiers.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            Updaters.set(setLocalMap, composer, localMap2);
            ComposeHelpers.setKeyHash(hashCode2, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, columnModifier);
            // The header row gets padding of 16, 16, 10 and 0, and its children are centred
            // vertically.
            ModifierChain headerPadding = ModifierFactory.padding(fillWidth, ItemSpacing, IconSpacing, SmallSpacing, 0.0f, 8);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(LayoutKit.ARRANGE_START, centerVertically, composer, 48);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap3 = composer.currentCompositionLocalMap();
            ModifierChain rowModifier = Modifiers.materializeModifier(composer, headerPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocalMap, composer, localMap3);
            ComposeHelpers.setKeyHash(hashCode3, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, rowModifier);
            String title = StringResources.stringResource(R.string.common_pro_plan_label, composer);
            long titleSize = TextUnits.sp(16);
            long titleLineHeight = TextUnits.sp(16);
            FontWeightSpec titleWeight = FontWeightSpec.TITLE;
            // The labelColor field stays at bits 7-9, matching the colour parameter's position in
            // the text call.
            int labelColorDirty = dirty & 0x380;
            TextBlock.text(title, null, labelColor, null, titleSize, titleWeight, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, composer, labelColorDirty | 0x186000, 48, 260010);
            ModifierChain badgeModifier = ModifierFactory.padding(base, 10.0f, 0.0f, 0.0f, 0.0f, 14);
            Lists.image(Painters.painterResource(R.drawable.ic_profile_vip_badge, 0, composer), "Vip Badge", badgeModifier, null, null, 0.0f, composer, 440, 120);
            // Each branch has its own replace group key, so showing or hiding the offer does not
            // shift the slots of the nodes that follow.
            if (showOffer) {
                composer.startReplaceGroup(-1570240094);
                ModifierChain offerModifier = Dimens.height(Dimens.width(ModifierFactory.padding(base, 4.0f, 0.0f, 0.0f, 0.0f, 14), 80.0f), 18.0f);
                BoxMeasurePolicy offerPolicy = BoxLayouts.boxMeasurePolicy(LayoutConstants.CENTER, false);
                int hashCode4 = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap4 = composer.currentCompositionLocalMap();
                ModifierChain offerBoxModifier = Modifiers.materializeModifier(composer, offerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setMeasurePolicy, composer, offerPolicy);
                Updaters.set(setLocalMap, composer, localMap4);
                ComposeHelpers.setKeyHash(hashCode4, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, offerBoxModifier);
                Lists.image(Painters.painterResource(R.drawable.ic_profile_black_friday_offer, 0, composer), null,
                        new SizeModifier(80.0f, 48.0f, 80.0f, 48.0f, false), null, ContentScales.FIT, 0.0f, composer, 25016, 104);
                // end(true) closes the offer box node, and end(false) closes its replace group.
                composer.end(true);
                composer.end(false);
            } else {
                // The empty replace group keeps the slot structure parallel to the showOffer
                // branch.
                composer.startReplaceGroup(-1569588536);
                composer.end(false);
            }
            // The weighted spacer takes the remaining row width, which pushes the link text and
            // arrow to the end.
            Spacers.spacer(composer, new WeightModifier(1.0f, true));
            ModifierChain learnMoreModifier = ModifierFactory.padding(base, 0.0f, 0.0f, 2.0f, 0.0f, 11);
            String learnMore = StringResources.stringResource(R.string.profile_learn_more_button, composer);
            long linkSize = TextUnits.sp(12);
            long linkLineHeight = TextUnits.sp(12);
            TextBlock.text(learnMore, learnMoreModifier, labelColor, null, linkSize, FontWeightSpec.LINK, 0L, null, null, linkLineHeight, 0, false, 0, 0, null, composer, labelColorDirty | 0x186030, 48, 260008);
            ModifierChain arrowModifier = Dimens.size(base, 16.0f);
            // Shifting dirty left by 3 moves the labelColor field from bits 7-9 to bits 10-12, the
            // tint parameter's flags in the icon call.
            IconWidget.icon(Painters.painterResource(R.drawable.ic_common_arrow_next, 0, composer), "arrow", arrowModifier, labelColor, composer, 0x1b8 | dirty << 3 & 0x1c00, 0);
            // Closes the header row node.
            composer.end(true);
            Spacers.spacer(composer, Dimens.height(base, ContentPadding));
            float cardPadding = DividerHeight;
            // DividerHeight (4) supplies three of the card's padding values, with 0 for the
            // second.
            ModifierChain cardModifier = ModifierFactory.padding(fillWidth, cardPadding, 0.0f, cardPadding, cardPadding, 2);
            // The card content receives the feature groups, the label style, the cached row height
            // and the caller's content slot.
            ContentSlot cardContent = ComposableLambdas.composableLambda(-667427773, new ProPlanItemContent(list, textStyleConfig, itemHeight, content), composer);
            // shifted & 0x380 places surfaceColor's field (bits 10-12 of dirty) into bits 7-9, the
            // colour parameter of surface.
            CardLayout.surface(cardModifier, CardShape, surfaceColor, 0L, 0.0f, 0.0f, null, cardContent, composer, shifted & 0x380 | 0xc00036, 120);
            // Closes the column node and then the outer box node, in reverse order of opening.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Records the arguments and the original flags so that this panel scope can be re-run.
            scopeUpdate.updateScope = new ProPlanPanelRecord(modifier, labelColor, surfaceColor, showOffer, onClick, content, i);
        }
    }
}
