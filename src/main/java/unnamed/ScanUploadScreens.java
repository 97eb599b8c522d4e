/*
 * Builds an upload screen for scans as composable functions: a rounded surface around a body
 * lambda, plus pieces for the media preview, the file-name field, the option controls and a bottom
 * bar with draft and upload buttons. Every function follows the same protocol. It opens a restart
 * group and folds the caller's `changed` flags with its own per-argument change checks into a
 * dirty word. It then either emits its UI or skips to the group end. Finally it stores a restart
 * object holding its arguments in the returned scope. UploadOptions composes OptionChipGroup,
 * FormatDropdown, SettingHeader and MaskingOption, and these reuse SectionTitle, InfoIconButton
 * and InfoOkDialog. Shapes, colors, sizes and the two option lists are static fields shared by all
 * of them.
 */
package unnamed;

import android.content.Context;

import com.jalsalix.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Holds only static members; no shown code creates an instance, and every composable here is
 * called through the class name.
 */
public abstract class ScanUploadScreens {
    /**
     * Corner shape for the outer surface in ScanUploadContent; the 20dp radius sets how round the
     * screen card looks.
     */
    public static final RoundedShape shapeLarge = RoundedShapes.rounded(20.0F);
    /**
     * 10dp corners shared by the dropdown fields and the file-name text field, so those inputs
     * look alike.
     */
    public static final RoundedShape shapeSmall = RoundedShapes.rounded(10.0F);
    /**
     * 14dp corners used both to clip the media preview box and to shape its darkening overlay, so
     * the scrim follows the clipped edge.
     */
    public static final RoundedShape shapeMedium = RoundedShapes.rounded(14.0F);
    /**
     * Height in dp of the media preview box, assigned once in the static block below.
     */
    public static final float previewHeight;
    /**
     * Overlay color drawn over image and video previews; it is black at 60% alpha.
     */
    public static final long scrimColor;
    public static final long dividerColor;
    public static final long descriptionColor;
    public static final long fieldBackgroundColor;
    public static final long labelColor;
    public static final long selectedContainerColor;
    public static final long selectedContentColor;
    /**
     * 23dp rounded shape applied to ActionChip's button.
     */
    public static final RoundedShape buttonShape;
    /**
     * Width and height in dp that ProBadge passes to the size modifier for its image.
     */
    public static final float badgeWidth;
    public static final float badgeHeight;
    /**
     * Option lists for the polygon-quality and texture-resolution chip groups; list order is the
     * order in which the chips are handed to the flow row.
     */
    public static final List qualityOptions;
    public static final List resolutionOptions;

    static {
        // All of these run once when the class is first loaded, so the values are shared by every
        // composition.
        previewHeight = 161.0F;
        scrimColor = ColorValue.withAlpha(ColorValue.BLACK, 0.6F);
        dividerColor = ComposeUtils.color(4293980400L);
        descriptionColor = ComposeUtils.color(4284045657L);
        fieldBackgroundColor = ComposeUtils.color(4294309365L);
        labelColor = ComposeUtils.color(4287401100L);
        selectedContainerColor = ComposeUtils.color(4294309365L);
        selectedContentColor = ComposeUtils.color(4285295724L);
        buttonShape = RoundedShapes.rounded(23.0F);
        badgeWidth = 42.0F;
        badgeHeight = 16.0F;
        // Four quality levels, Low to Ultra, passed as the `options` of the polygon-quality
        // OptionChipGroup in UploadOptions.
        qualityOptions = Common.listOf(new PolygonQuality[]{PolygonQuality.Low, PolygonQuality.Medium,
                PolygonQuality.High, PolygonQuality.Ultra});
        // Four texture sizes, T1k to T8k, passed to the texture-resolution OptionChipGroup in
        // UploadOptions.
        resolutionOptions = Common.listOf(new TextureResolution[]{TextureResolution.T1k, TextureResolution.T2k,
                TextureResolution.T4k, TextureResolution.T8k});
    }

    // Labelled dropdown for picking one of the given options.
    public static final void FormatDropdown(String label, Object selected, List options, ValueCallback labelFor,
            ValueCallback onSelect, Composer composer, int changed) {
        // The integer is this function's group key, and the composer matches it against the stored
        // slot table, so it must not change between calls.
        composer.startRestartGroup(2110227849);
        int dirty;
        // Each argument owns three bits of the flag word, starting at bit 1 for the first; bit 0
        // is passed on as the force flag. If the caller left an argument's bits at zero, the
        // composer is asked and 4 (changed) or 2 (same) is written into that slot: 32 or 16 for
        // the second argument, 256 or 128 for the third, and so on. Bits the caller already filled
        // are trusted without a new check.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Caller bit 0x40 selects which of the two composer checks compares `selected`; the
            // same rule applies to `options` through bit 0x200.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(labelFor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 16384 : 8192;
        }
        // Mask 0x2493 keeps bit 0 plus the low bit of each of the five slots, and 9362 means every
        // slot reported "same". Example: all unchanged gives 2|16|128|1024|8192 = 9362, so the
        // second argument is false. If `onSelect` changed, its slot holds 16384 instead, the
        // masked value becomes 1170, and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Passes the label's slot bits as SectionTitle's title flags; `defaults` 2 makes
            // SectionTitle use its empty modifier instead of the null passed here.
            SectionTitle(dirty & 0xe, 2, composer, null, label);
            RoundedShape defaultShape = Shapes.DEFAULT;
            long accent = Palette.accent;
            long textPrimary = Palette.textPrimary;
            long surface = Palette.surface;
            // The field background comes from fieldBackgroundColor, while the accent, primary text
            // and surface colors come from the shared palette.
            DropdownColors colors = new DropdownColors(fieldBackgroundColor, accent, textPrimary, surface);
            long fontSize = TextUnits.sp(12);
            long lineHeight = TextUnits.sp(17);
            FontWeightSpec weight = FontWeightSpec.MEDIUM;
            TextStyleConfig textStyle = new TextStyleConfig(0L, fontSize, weight, 0L, 0L, 0, lineHeight, null, null, 16646137);
            // Full width with 10dp of top padding, which separates the field from the title
            // emitted just above.
            ModifierChain modifier = ModifierFactory.paddingWithDefaults(Dimens.FILL, 0.0F, 10.0F, 0.0F, 0.0F, 13);
            // Re-slots dirty bits to match the dropdown's argument order. `dirty >> 6 & 0xe` moves
            // `options` from slot 2 to slot 0, because options is the dropdown's first argument.
            // `selected` stays in slot 1. `shifted & 0x380` moves `labelFor` from slot 3 to slot
            // 2, and `shifted & 0x1c00` moves `onSelect` from slot 4 to slot 3.
            int shifted = dirty >> 3;
            ComposeUtils.dropdown(options, selected, labelFor, onSelect, modifier, false, 5.0F, 10.0F, 40.0F, shapeSmall,
                    colors, textStyle, composer,
                    dirty & 0x70 | (dirty >> 6 & 0xe | 0x36d86000 | (shifted & 8) << 3) | shifted & 0x380 | shifted & 0x1c00,
                    6, 32);
        } else {
            // Nothing in the group is re-emitted; the composer keeps what the previous composition
            // produced.
            composer.skipToGroupEnd();
        }
        // A null scope means no restart block is stored for this call.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Keeps the caller's original `changed`, not `dirty`, so a re-run repeats the same
            // comparisons from scratch.
            scope.block = new DropdownRestart(label, selected, options, labelFor, onSelect, changed, (byte) 11);
        }
    }

    // Alert dialog with a single OK button.
    public static final void InfoOkDialog(String title, String message, Action onDismiss, Composer composer, int changed) {
        // Same flag protocol as FormatDropdown, with three slots: title, message and onDismiss.
        composer.startRestartGroup(-1469705242);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(message) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        // Mask 0x93 checks bit 0 and the three slot low bits. Example: all unchanged gives
        // 2|16|128 = 146, so the body may be skipped; a changed message gives 2|32|128 = 162,
        // which masks to 130 and forces the dialog to be rebuilt.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Dismissing the dialog and pressing its only button both call `onDismiss`, because
            // the same action is passed in both places; the button text is the shared OK string.
            Dialogs.alertDialog(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, title, null, message, null, null, null,
                    new DialogButton(ResourceStrings.string(R.string.common_ok_button, composer), onDismiss, false, 0L, 28),
                    null, false, null, null, null, composer,
                    dirty >> 6 & 0xe | dirty << 27 & 0x70000000, dirty & 0x70, 0, 2061822);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DialogRestart(title, message, onDismiss, changed, (byte) 5);
        }
    }

    // Small info icon that dims while pressed.
    public static final void InfoIconButton(int changed, Action onClick, Composer composer, ModifierChain modifier) {
        composer.startRestartGroup(-1751985394);
        // The modifier slot is hard-wired to 0x30 rather than checked, so only bit 0 and onClick's
        // bits from the caller decide. Example: SettingHeader passes 6, which gives dirty 0x36;
        // masked with 0x13 that is 18, so the second argument is false and the body reruns only
        // when bit 0 or the composer demands it.
        int dirty = changed | 0x30;
        ModifierChain resultModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The interaction source is kept in the composition slot, so the pressed state below
            // tracks the same source across recompositions. A fresh one is created through the
            // composer only when the slot is still the empty marker.
            Object remembered = composer.rememberedValue();
            InteractionSource interactionSource = (InteractionSource) (remembered == ComposerEmpty.EMPTY
                    ? ComposeSupport.newInteractionSource(composer) : remembered);
            // `pressed` is observed state; while the icon is held down, its value turns true and
            // the alpha below drops.
            StateValue pressed = Interactions.collectPressed(interactionSource, composer, 6);
            resultModifier = EmptyModifier.INSTANCE;
            // The icon is 16dp, drawn at 0.55 alpha while pressed and 1.0 otherwise. The clickable
            // receives the remembered interaction source, which is what feeds the pressed state.
            // It is built on the empty modifier, so the `modifier` argument does not reach the
            // layout.
            ModifierChain iconModifier = Clickables.clickable(Graphics.alpha(Dimens.size(resultModifier, 16.0F),
                    ((Boolean) pressed.getValue()).booleanValue() ? 0.55F : 1.0F), interactionSource, null,
                    false, null, onClick, 28);
            // The literal "info" is the image's content description.
            Common.image(ResourceSupport.painter(R.drawable.ic_scan_upload_info, 0, composer), "info", iconModifier, null,
                    null, 0.0F, composer, 56, 120);
        } else {
            composer.skipToGroupEnd();
            // On a skip, the caller's modifier is carried into the restart block. After a run, the
            // empty modifier is carried instead.
            resultModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IconButtonRestart(onClick, resultModifier, changed, (byte) 4);
        }
    }

    /**
     * Draws the badge image at badgeWidth x badgeHeight (42 x 16 dp) on top of the caller's
     * modifier. Only that modifier is tracked for changes: `(dirty & 3) != 2` is false when it
     * reported "same" and bit 0 is clear. The restart block keeps the original modifier and
     * `changed`.
     */
    public static final void ProBadge(ModifierChain modifier, Composer composer, int changed) {
        composer.startRestartGroup(1466896011);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierChain badgeModifier = Dimens.size(modifier, badgeWidth, badgeHeight);
            Common.image(ResourceSupport.painter(2131231139, 0, composer), "pro badge", badgeModifier, null, null, 0.0F,
                    composer, 56, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeRestart(modifier, changed, (byte) 8);
        }
    }

    // Label, a row of option chips and a description of the selected option.
    public static final void OptionChipGroup(String label, Object selected, List options, ComposableMapper labelFor,
            ComposableMapper descriptionFor, ValueCallback onSelect, Composer composer, int changed) {
        // Label, selection, options, both mappers and onSelect are tracked as in FormatDropdown.
        // Slot 5 is filled from a check on the constant `true`, so `onSelect` sits in slot 6
        // (0x180000).
        composer.startRestartGroup(519163920);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(labelFor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(descriptionFor) ? 16384 : 8192;
        }
        boolean shouldRun = true;
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(true) ? 131072 : 65536;
        }
        // When the caller filled slot 6, its bits are used as given; otherwise the composer's
        // check on onSelect adds 1048576 or 524288.
        int allDirty = (0x180000 & changed) == 0
                ? dirty | (composer.changedInstance(onSelect) ? 1048576 : 524288) : dirty;
        int index = 0;
        // Mask 0x92493 spans bit 0 and the low bits of slots 0 to 6; 599186 means all seven report
        // "same". In that case the second argument is false, otherwise it is `shouldRun`, which is
        // true.
        if (composer.shouldExecute(allDirty & 1, (0x92493 & allDirty) == 599186 ? false : shouldRun)) {
            // The loop calls a composable mapper once per option, so its slot usage varies with
            // the list length. Wrapping it in one replace group keeps that variable part separate
            // from the fixed calls that follow.
            composer.startReplaceGroup(700330463);
            // Presized from the options list. An empty list yields no pairs and no chips, but the
            // title and the description of `selected` are still emitted.
            ArrayList pairs = new ArrayList<>(Common.collectionSizeOrDefault(options, 10));
            for (Object option : options) {
                // Each label is computed through the composition, so the mapper may read
                // resources. Each result is paired with its option, which lets ChipRowContent map
                // a tapped label back to the option it passes to onSelect.
                Object optionLabel = labelFor.invoke(option, composer, allDirty >> 3 & 8 | allDirty >> 6 & 0x70);
                pairs.add(new ValuePair(option, optionLabel));
            }
            composer.end(false);
            ArrayList labels = new ArrayList<>(Common.collectionSizeOrDefault(pairs, 10));
            int size = pairs.size();
            while (index < size) {
                Object pair = pairs.get(index);
                index++;
                // The cast means labelFor must return String for every option; any other type
                // fails here with a ClassCastException.
                labels.add((String) ((ValuePair) pair).second);
            }
            // Moves `selected`'s bits from slot 1 into slot 0, where the mapper expects its first
            // argument.
            int selectedMask = allDirty >> 3 & 0xe;
            // The selected value is mapped through the same labelFor, giving the string
            // ChipRowContent receives next to the full label list.
            String selectedLabel = (String) labelFor.invoke(selected, composer, allDirty >> 6 & 0x70 | selectedMask);
            SectionTitle(allDirty & 0xe, 2, composer, null, label);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // 10dp gap between the section title and the chip rows.
            Spacers.spacer(composer, Dimens.height(empty, 10.0F));
            // Chips wrap into as many rows as the width needs. The lambda captures labels, the
            // selected label, the pairs, onSelect and the group label.
            ComposableLambdas.flowRow(ModifierFactory.paddingWithDefaults(Dimens.FILL, 0.0F, 8.0F, 0.0F, 0.0F, 13), null,
                    ComposableLambdas.composableLambda(-1757875334,
                            new ChipRowContent(labels, selectedLabel, pairs, onSelect, label), composer),
                    composer, 3078, 6);
            // The description always follows the current selection; the mapper's own flags move
            // from slot 4 into slot 1.
            String description = (String) descriptionFor.invoke(selected, composer, allDirty >> 9 & 0x70 | selectedMask);
            ModifierChain descriptionModifier = ModifierFactory.paddingWithDefaults(empty, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            long fontSize = TextUnits.sp(12);
            long lineHeight = TextUnits.sp(16);
            // 12sp text with a 16sp line height in descriptionColor, placed 8dp below the chips.
            TextBlock.text(description, descriptionModifier, descriptionColor, null, fontSize, null, 0L, null, null,
                    lineHeight, 0, false, 0, 0, null, composer, 25008, 48, 260072);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipGroupRestart(label, selected, options, labelFor, descriptionFor, onSelect, changed,
                    (byte) 8);
        }
    }

    // Bottom bar with the title, an optional draft button and the upload button.
    public static final void UploadBottomBar(String title, DraftButtonMode draftMode, boolean draftEnabled,
            boolean uploadEnabled, Action onDraftClick, Action onUploadClick, Composer composer, int changed) {
        composer.startRestartGroup(1977930001);
        // Every argument is rechecked regardless of caller bits, and the results are OR-ed onto
        // `changed`. draftMode is compared by ordinal, so only a change of mode counts.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(draftMode.ordinal()) ? 32 : 16)
                | (composer.changed(draftEnabled) ? 256 : 128) | (composer.changed(uploadEnabled) ? 2048 : 1024)
                | (composer.changedInstance(onDraftClick) ? 16384 : 8192)
                | (composer.changedInstance(onUploadClick) ? 131072 : 65536);
        // Mask 0x12493 spans bit 0 and slots 0 to 5; 74898 means all six report "same".
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            WeakHashMap insetViews = WindowInsetsHolder.viewMap;
            // The navigation-bar inset comes from the current window insets and is converted to dp
            // with the local density below.
            Insets navigationBars = InsetsAccess.current(composer).navigationBars;
            Density density = (Density) composer.consume(Locals.DENSITY);
            // Bottom padding tops up the navigation bar inset to 44dp, never below zero
            float extraBottom = 44.0F - density.toDp(navigationBars.getBottom(density));
            // Example: a 24dp navigation bar gives 44 - 24 = 20dp of extra padding, which together
            // with the navigation-bar padding applied below puts the content 44dp above the screen
            // bottom. A 48dp bar would give -4, which maxOf raises to 0.
            float bottomPadding = ((DpValue) Comparisons.maxOf(new DpValue(extraBottom), new DpValue(0.0F))).value;
            int ordinal = draftMode.ordinal();
            Integer labelRes = null;
            Integer iconRes;
            // Ordinal 0 leaves iconRes null, which hides the draft button. Ordinal 1 picks the
            // draft icon and ordinal 2 the draft-add icon. Any higher ordinal reaches
            // Errors.noWhenBranchMatched, and the method returns without emitting the bar.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    iconRes = R.drawable.ic_scan_upload_draft_add;
                } else {
                    iconRes = R.drawable.ic_scan_upload_draft;
                }
            } else {
                iconRes = null;
            }
            // The label follows the same mapping: none for 0, the draft label for 1, the add label
            // for 2.
            int labelOrdinal = draftMode.ordinal();
            if (labelOrdinal != 0) {
                if (labelOrdinal != 1) {
                    if (labelOrdinal != 2) {
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    labelRes = R.string.scan_add_button;
                } else {
                    labelRes = R.string.common_draft_label;
                }
            }
            FillModifier fill = Dimens.FILL;
            ShapeSpec barShape = ShapeDefaults.BOTTOM_BAR;
            long shadowColor = ComposeUtils.color(4279045647L);
            // The modifier chain wraps inside out. The shadow is applied first, with 12dp
            // elevation and a 0.07 factor, then the surface background in the bottom-bar shape,
            // then navigation-bar and IME padding. The outermost layer adds 10dp of top padding
            // and the computed bottom padding.
            ModifierChain barModifier = ModifierFactory.paddingWithDefaults(
                    InsetModifiers.imePadding(InsetModifiers.navigationBarsPadding(Backgrounds.background(
                            Common.shadow(fill, barShape, new ShadowSpec(12.0F, shadowColor, 0L, 0.07F, 32)),
                            Palette.surface, barShape))),
                    0.0F, 10.0F, 0.0F, bottomPadding, 5);
            // Vertical column, top-arranged and start-aligned, holding the title text and the
            // button row.
            ColumnMeasure columnPolicy = ColumnLayoutFactory.measurePolicy(Arrangements.TOP, LayoutNodes.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain materialized = Modifiers.materialize(composer, barModifier);
            // Node protocol used for every layout here: open a reusable node, create it when first
            // inserted or reuse it on recomposition, then set the measure policy, composition
            // locals, key hash and materialized modifier in that order, emit the children, and
            // close with end(true). Skipping a setter or unbalancing end calls would break the
            // slot table.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodes.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutNodes.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutNodes.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHashBoxed);
            // Reconciles the node's compound key hash after it is set; the nested layouts below do
            // the same through updateCompositeKeyHash.
            NodeUpdater.reconcileKeyHash(composer);
            NodeSetter setModifier = LayoutNodes.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            long titleSize = TextUnits.sp(12);
            long titleLineHeight = TextUnits.sp(17);
            FontWeightSpec titleWeight = FontWeightSpec.NORMAL;
            TextAlignSpec titleAlign = new TextAlignSpec(3);
            long titleColor = labelColor;
            // The title uses the full width at 12sp with a 17sp line height in labelColor; only
            // its own dirty bits (slot 0) are forwarded.
            TextBlock.text(title, fill, titleColor, null, titleSize, titleWeight, 0L, null, titleAlign, titleLineHeight, 0,
                    false, 0, 0, null, composer, dirty & 0xe | 0x1861b0, 48, 258984);
            // 20dp on each side and 8dp of top padding separate the button row from the title
            // line.
            ModifierChain rowModifier = ModifierFactory.paddingWithDefaults(fill, 20.0F, 8.0F, 20.0F, 0.0F, 8);
            VerticalAlignment centerVertically = LayoutNodes.CENTER_VERTICALLY;
            // The row centers its children vertically, so the draft column and the 58dp upload
            // button line up at their middles.
            RowMeasure rowPolicy = RowLayoutFactory.measurePolicy(Arrangements.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            ModifierChain rowMaterialized = Modifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            ComposeSupport.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // Both resources are non-null only for draft ordinals 1 and 2, so ordinal 0 takes the
            // empty replace group and the upload button spans the row alone.
            if (iconRes != null && labelRes != null) {
                composer.startReplaceGroup(1008445357);
                EmptyModifier empty = EmptyModifier.INSTANCE;
                // The draft column is at least 38 x 52 dp and is dimmed to 0.45 alpha when
                // disabled. The click handler is chained only when enabled, so taps while disabled
                // do nothing.
                ModifierChain draftModifier = Graphics.alpha(
                        Dimens.minHeight(Dimens.minWidth(empty, 38.0F, 0.0F, 2), 52.0F, 0.0F, 2),
                        draftEnabled ? 1.0F : 0.45F)
                        .then(draftEnabled ? Modifiers.onClick(empty, new ClickAction(onDraftClick, (byte) 22)) : empty);
                HorizontalAlignment centerHorizontally = LayoutNodes.CENTER_HORIZONTALLY;
                // Centers the icon over its label, both vertically and horizontally.
                ColumnMeasure draftPolicy = ColumnLayoutFactory.measurePolicy(Arrangements.CENTER, centerHorizontally,
                        composer, 54);
                int draftKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap draftLocals = composer.currentCompositionLocalMap();
                ModifierChain draftMaterialized = Modifiers.materialize(composer, draftModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, draftPolicy);
                NodeUpdater.set(setLocals, composer, draftLocals);
                ComposeSupport.updateCompositeKeyHash(draftKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, draftMaterialized);
                // 24dp icon; its content description is the draft label string for both draft
                // modes.
                Common.image(ResourceSupport.painter(iconRes, 0, composer),
                        ResourceStrings.string(R.string.common_draft_label, composer), Dimens.size(empty, 24.0F), null, null,
                        0.0F, composer, 392, 120);
                String draftText = ResourceStrings.string(labelRes, composer);
                // An enabled label uses the accent color, a disabled one falls back to the title's
                // labelColor.
                long draftColor = draftEnabled ? Palette.accent : titleColor;
                long draftSize = TextUnits.sp(10);
                long draftLineHeight = TextUnits.sp(14);
                TextBlock.text(draftText, null, draftColor, null, draftSize, FontWeightSpec.MEDIUM, 0L, null, null,
                        draftLineHeight, 2, false, 1, 0, null, composer, 1597440, 25008, 239530);
                // end(true) closes the draft column node; the 15dp spacer then separates it from
                // the upload button, and end(false) closes the replace group.
                composer.end(true);
                Spacers.spacer(composer, Dimens.width(empty, 15.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(1009869559);
                composer.end(false);
            }
            String uploadText = ResourceStrings.string(R.string.scan_upload_button, composer);
            long transparent = ColorValue.TRANSPARENT;
            long white = ColorValue.WHITE;
            // Transparent container colors let the gradient background drawn by the modifier show
            // through, with white content in both states.
            ButtonColorSet uploadColors = new ButtonColorSet(transparent, white, transparent, white);
            long uploadSize = TextUnits.sp(18);
            long uploadLineHeight = TextUnits.sp(24);
            FontWeightSpec uploadWeight = FontWeightSpec.SEMI_BOLD;
            TextStyleConfig uploadStyle = new TextStyleConfig(0L, uploadSize, uploadWeight, 0L, 0L, 3, uploadLineHeight,
                    null, null, 16613369);
            // Shadow offset packed as x = 0, y = 10
            long shadowOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(10.0F) & 0xffffffffL;
            // Weight 1 makes the button fill whatever width the row has left after the draft
            // column. Its height is 58dp, with 33dp rounded corners and a 22dp shadow in the
            // accent color at 20% alpha.
            ModifierChain uploadModifier = Common.shadow(Dimens.height(new LayoutWeight(1.0F, true), 58.0F),
                    RoundedShapes.rounded(33.0F),
                    new ShadowSpec(22.0F, ColorValue.withAlpha(Palette.accent, 0.2F), shadowOffset, 0.0F, 52));
            ColorValue[] gradientColors = new ColorValue[2];
            long gradientStart = ComposeUtils.color(4278318067L);
            gradientColors[0] = new ColorValue(gradientStart);
            long gradientEnd = ComposeUtils.color(4278245335L);
            gradientColors[1] = new ColorValue(gradientEnd);
            // The two gradient colors run horizontally and are clipped to the same 33dp shape as
            // the shadow. `uploadEnabled` gates the click, and onUploadClick is the action. `dirty
            // >> 3 & 0x380` moves uploadEnabled's bits from slot 3 to slot 2, matching the enabled
            // argument.
            GradientButtons.textButton(uploadText,
                    Backgrounds.gradientBackground(uploadModifier,
                            Brushes.horizontalGradient(14, Common.listOf(gradientColors)), RoundedShapes.rounded(33.0F), 4),
                    uploadEnabled, uploadColors, null, uploadStyle, null, 0.0F, null, null, null, onUploadClick, composer,
                    dirty >> 3 & 0x380 | 0x30030c00, dirty >> 9 & 0x380, 3472);
            // Closes the button row node and then the outer column node, in reverse order of
            // opening.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BottomBarRestart(title, draftMode, draftEnabled, uploadEnabled, onDraftClick, onUploadClick,
                    changed);
        }
    }

    /**
     * Draws a full-width 1dp line in dividerColor. With no parameters, the only change information
     * is `changed` itself: the second argument is true whenever any bit is set, and callers in
     * this document pass 0. The restart block stores `changed` with a tag byte.
     */
    public static final void SectionDivider(int changed, Composer composer) {
        composer.startRestartGroup(-1580482770);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Dividers.horizontal(Dimens.FILL, 1.0F, dividerColor, composer, 438, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DividerRestart((byte) 2, changed);
        }
    }

    // Whole upload screen on a rounded surface.
    public static final void ScanUploadContent(UploadOptionsConfig optionsConfig, ScanMediaSource mediaSource,
            Action onPreviewClick, boolean chipBusy, boolean chipActive, Action onChipClick, String fileName,
            ValueCallback onFileNameChange, boolean leadingOptionEnabled, ValueCallback onLeadingOptionChange,
            PolygonQuality polygonQuality, ValueCallback onPolygonQualityChange, TextureResolution textureResolution,
            ValueCallback onTextureResolutionChange, SplatFormat splatFormat, ValueCallback onSplatFormatChange,
            MeshFormat meshFormat, ValueCallback onMeshFormatChange, boolean aiObjectMasking,
            ValueCallback onAiObjectMaskingChange, boolean extraOptionEnabled, ValueCallback onExtraOptionChange,
            boolean finalOptionEnabled, ValueCallback onFinalOptionChange, ModifierChain modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(-666918656);
        // The first word covers ten arguments, optionsConfig through onLeadingOptionChange, at
        // three bits each. The caller's `changed` is merged only into this word.
        int dirty = changed | (composer.changed(optionsConfig) ? 4 : 2) | (composer.changed(mediaSource) ? 32 : 16)
                | (composer.changedInstance(onPreviewClick) ? 256 : 128) | (composer.changed(chipBusy) ? 2048 : 1024)
                | (composer.changed(chipActive) ? 16384 : 8192);
        dirty |= composer.changedInstance(onChipClick) ? 131072 : 65536;
        dirty |= composer.changed(fileName) ? 1048576 : 524288;
        dirty |= composer.changedInstance(onFileNameChange) ? 8388608 : 4194304;
        dirty |= composer.changed(leadingOptionEnabled) ? 67108864 : 33554432;
        dirty |= composer.changedInstance(onLeadingOptionChange) ? 536870912 : 268435456;
        // The second word covers the next ten, from polygonQuality to onAiObjectMaskingChange.
        // Enum arguments are compared by ordinal, and the word is built only from fresh composer
        // checks.
        int optionsDirty = (composer.changed(polygonQuality.ordinal()) ? 4 : 2)
                | (composer.changedInstance(onPolygonQualityChange) ? 32 : 16)
                | (composer.changed(textureResolution.ordinal()) ? 256 : 128)
                | (composer.changedInstance(onTextureResolutionChange) ? 2048 : 1024)
                | (composer.changed(splatFormat.ordinal()) ? 16384 : 8192)
                | (composer.changedInstance(onSplatFormatChange) ? 131072 : 65536)
                | (composer.changed(meshFormat.ordinal()) ? 1048576 : 524288)
                | (composer.changedInstance(onMeshFormatChange) ? 8388608 : 4194304)
                | (composer.changed(aiObjectMasking) ? 67108864 : 33554432)
                | (composer.changedInstance(onAiObjectMaskingChange) ? 536870912 : 268435456);
        // The third word covers the last four toggles. 0x6000 marks the modifier slot as fixed
        // rather than checking it.
        int togglesDirty = (composer.changed(extraOptionEnabled) ? 4 : 2)
                | (composer.changedInstance(onExtraOptionChange) ? 32 : 16)
                | (composer.changed(finalOptionEnabled) ? 256 : 128)
                | (composer.changedInstance(onFinalOptionChange) ? 2048 : 1024) | 0x6000;
        ModifierChain resultModifier;
        // The body runs if any word has a slot not reporting "same". 306783378 is the all-"same"
        // pattern over ten slots, and 9362 is the pattern over five slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378
                || (optionsDirty & 0x12492493) != 306783378 || (togglesDirty & 0x2493) != 9362)) {
            FillModifier fill = Dimens.FILL;
            long surface = Palette.surface;
            // The body lambda captures every value and callback, in an order different from the
            // parameter list. It is handed to the surface as content, so it recomposes inside the
            // surface's scope.
            ComposableLambda content = ComposableLambdas.composableLambda(-183366907,
                    new ScanUploadBody(fileName, onFileNameChange, mediaSource, onPreviewClick, chipBusy, chipActive,
                            onChipClick, optionsConfig, leadingOptionEnabled, onLeadingOptionChange, polygonQuality,
                            onPolygonQualityChange, textureResolution, onTextureResolutionChange, splatFormat,
                            onSplatFormatChange, meshFormat, onMeshFormatChange, aiObjectMasking, onAiObjectMaskingChange,
                            extraOptionEnabled, onExtraOptionChange, finalOptionEnabled, onFinalOptionChange),
                    composer);
            // Full-width surface with the large 20dp corners and the palette surface color.
            Surfaces.surface(fill, shapeLarge, surface, 0L, 0.0F, 0.0F, null, content, composer, 12582960, 120);
            // On a run, the empty modifier is what the restart block keeps, so the `modifier`
            // argument never reaches the surface.
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestart(optionsConfig, mediaSource, onPreviewClick, chipBusy, chipActive, onChipClick,
                    fileName, onFileNameChange, leadingOptionEnabled, onLeadingOptionChange, polygonQuality,
                    onPolygonQualityChange, textureResolution, onTextureResolutionChange, splatFormat, onSplatFormatChange,
                    meshFormat, onMeshFormatChange, aiObjectMasking, onAiObjectMaskingChange, extraOptionEnabled,
                    onExtraOptionChange, finalOptionEnabled, onFinalOptionChange, resultModifier, changed);
        }
    }

    /**
     * Emits a title line in 15sp medium text with a 20sp line height in the primary text color.
     * Bit 2 of `defaults` means "modifier not supplied": the empty modifier is used and the slot
     * is marked fixed with 0x30 instead of being checked. The restart block keeps both `changed`
     * and `defaults`, so a re-run repeats the same default handling.
     */
    public static final void SectionTitle(int changed, int defaults, Composer composer, ModifierChain modifier,
            String title) {
        composer.startRestartGroup(-1970519167);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // FormatDropdown, OptionChipGroup, FileNameField and SettingHeader pass 2 with a null
        // modifier; MediaPreviewSection and MaskingOption pass 0 with a weight modifier, which is
        // then used as given.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        ModifierChain resultModifier;
        // Mask 0x13 checks bit 0 plus the title and modifier low bits; 18 means both report
        // "same".
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                resultModifier = EmptyModifier.INSTANCE;
            } else {
                resultModifier = modifier;
            }
            long textColor = Palette.textPrimary;
            long fontSize = TextUnits.sp(15);
            long lineHeight = TextUnits.sp(20);
            // Title and modifier bits are forwarded into the text call's first two slots
            // unchanged.
            TextBlock.text(title, resultModifier, textColor, null, fontSize, FontWeightSpec.MEDIUM, 0L, null, null,
                    lineHeight, 0, false, 0, 0, null, composer, dirty & 0xe | 0x186000 | dirty & 0x70, 48, 260008);
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionTitleRestart(title, resultModifier, changed, defaults, (byte) 2);
        }
    }

    // Header row plus preview of the chosen photos, video or capture.
    public static final void MediaPreviewSection(ScanMediaSource source, Action onPreviewClick, boolean chipBusy,
            boolean chipActive, Action onChipClick, Composer composer, int changed) {
        composer.startRestartGroup(951653053);
        // All five arguments are rechecked and OR-ed onto `changed`; mask 0x2493 with 9362 then
        // means all five report "same".
        int dirty = changed | (composer.changed(source) ? 4 : 2) | (composer.changedInstance(onPreviewClick) ? 32 : 16)
                | (composer.changed(chipBusy) ? 256 : 128) | (composer.changed(chipActive) ? 2048 : 1024)
                | (composer.changedInstance(onChipClick) ? 16384 : 8192);
        ScopeUpdate scope;
        PreviewRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // With no media, nothing is emitted. The restart group is closed here and a restart
            // block tagged 0 is stored before returning, so later groups are never opened.
            if (source instanceof NoMedia) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new PreviewRestart(source, onPreviewClick, chipBusy, chipActive, onChipClick, changed,
                            (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            FillModifier fill = Dimens.FILL;
            // 20dp padding on the top and sides and 10dp at the bottom around the header and
            // preview.
            ModifierChain columnModifier = ModifierFactory.padding(fill, 20.0F, 20.0F, 20.0F, 10.0F);
            ColumnMeasure columnPolicy = ColumnLayoutFactory.measurePolicy(Arrangements.TOP, LayoutNodes.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain materialized = Modifiers.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodes.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutNodes.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutNodes.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHashBoxed);
            NodeUpdater.reconcileKeyHash(composer);
            NodeSetter setModifier = LayoutNodes.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = LayoutNodes.CENTER_VERTICALLY;
            // The header row centers the title and the chip vertically.
            RowMeasure headerPolicy = RowLayoutFactory.measurePolicy(Arrangements.START, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
            ModifierChain headerMaterialized = Modifiers.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, headerPolicy);
            NodeUpdater.set(setLocals, composer, headerLocals);
            ComposeSupport.updateCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, headerMaterialized);
            // Video is tested first. The image-count title is built from the list size for both
            // ImageMedia and CapturedMedia, passed as a string argument to the format resource.
            boolean isVideo = source instanceof VideoMedia;
            NoMedia none = NoMedia.INSTANCE;
            String title;
            if (isVideo) {
                title = ComposerHelpers.groupString(composer, -1490747564, R.string.scan_input_video_label, composer, false);
            } else if (source instanceof ImageMedia) {
                composer.startReplaceGroup(-1490622045);
                title = ResourceStrings.formatString(R.string.scan_upload_image_count_label,
                        new Object[]{String.valueOf(((ImageMedia) source).images.size())}, composer);
                composer.end(false);
            } else if (source instanceof CapturedMedia) {
                composer.startReplaceGroup(-1490416701);
                title = ResourceStrings.formatString(R.string.scan_upload_image_count_label,
                        new Object[]{String.valueOf(((CapturedMedia) source).images.size())}, composer);
                composer.end(false);
            } else {
                // Any other subtype throws unexpectedBranch; NoMedia itself would get an empty
                // title, though it has already returned above.
                if (!ResourceSupport.areEqual(source, none)) {
                    throw ComposeShortcuts.unexpectedBranch(1198836022, composer, false);
                }
                composer.startReplaceGroup(-1490222178);
                composer.end(false);
                title = "";
            }
            // Weight 1 lets the title take the free width and pushes the chip to the end of the
            // row.
            SectionTitle(0, 0, composer, new LayoutWeight(1.0F, true), title);
            // Provides a 0dp minimum interactive size to the chip content, so the chip is not
            // enlarged to a minimum touch size. The lambda captures busy, active and the click
            // action.
            Arrangements.provide(InteractiveSizeLocals.MINIMUM_SIZE.provides(new DpValue(0.0F)),
                    ComposableLambdas.composableLambda(-48432541,
                            new PreviewChipContent(chipBusy, chipActive, onChipClick), composer),
                    composer, 56);
            composer.end(true);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, Dimens.height(empty, 12.0F));
            // Fixed previewHeight (161dp) at full width. It is clipped to the 14dp shape, so
            // images and the overlay are cut to the rounded corners.
            ModifierChain previewModifier = Dimens.height(fill, previewHeight);
            RoundedShape previewShape = shapeMedium;
            ModifierChain clippedPreview = Clipping.clip(previewModifier, previewShape);
            BoxAlignment topStart = LayoutNodes.TOP_START;
            // The box stacks the preview and the optional overlay at the top start; the overlay
            // fills the box, so it covers the preview fully.
            BoxMeasure boxPolicy = BoxLayoutFactory.measurePolicy(topStart, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            ModifierChain boxMaterialized = Modifiers.materialize(composer, clippedPreview);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, boxLocals);
            ComposeSupport.updateCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, boxMaterialized);
            boolean isImages = source instanceof ImageMedia;
            if (isImages) {
                composer.startReplaceGroup(1240695349);
                // Only the first entry of the image list is loaded, filling the box.
                AsyncImages.imageUrl((String) ListSupport.first(((ImageMedia) source).images), null, Dimens.FILL_MAX_SIZE,
                        composer, 1573296, 1976);
                composer.end(false);
            } else if (isVideo) {
                composer.startReplaceGroup(1241091963);
                Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
                Painter placeholder = ResourceSupport.painter(R.drawable.bg_scan_local_placeholder, 0, composer);
                VideoMedia video = (VideoMedia) source;
                String videoUri = video.videoUri;
                String thumbnail = video.thumbnail;
                Object model = thumbnail;
                // The remembered image model is rebuilt only when the context, the thumbnail or
                // the video URI changes. Otherwise the slot value is reused, which avoids
                // rebuilding the request on every recomposition.
                boolean inputsChanged = composer.changed(context) | composer.changed(model) | composer.changed(videoUri);
                Object remembered = composer.rememberedValue();
                if (inputsChanged || remembered == ComposerEmpty.EMPTY) {
                    // Without a thumbnail, a frame is decoded from the video itself
                    if (StringSupport.isBlank(thumbnail)) {
                        ImageRequestBuilder builder = new ImageRequestBuilder(context);
                        builder.data = videoUri;
                        builder.decoderFactory = new VideoFrameDecoderFactory();
                        ComposeUtils.configure(builder);
                        // The request reads the video URI with a frame decoder, so the first frame
                        // acts as the thumbnail. With a non-blank thumbnail, the thumbnail string
                        // itself is the model.
                        model = builder.build();
                    }
                    composer.updateRememberedValue(model);
                    remembered = model;
                }
                // The same local placeholder painter fills three painter slots, and the image is
                // cropped to fill the box.
                AsyncImages.image(remembered, null, Dimens.FILL_MAX_SIZE, placeholder, placeholder, placeholder, null, null,
                        ContentScales.CROP, composer, 299440, 31680);
                composer.end(false);
            } else if (source instanceof CapturedMedia) {
                composer.startReplaceGroup(1242300839);
                CapturedMedia captured = (CapturedMedia) source;
                // Captured scans render their own preview and receive onPreviewClick directly.
                // `dirty << 3 & 0x380` moves the click action's bits from slot 1 to slot 2,
                // matching its position in render.
                ModelPreview.render(captured.source, captured.state, onPreviewClick, Dimens.FILL_MAX_SIZE, composer,
                        dirty << 3 & 0x380 | 0xc00);
                composer.end(false);
            } else {
                if (!ResourceSupport.areEqual(source, none)) {
                    throw ComposeShortcuts.unexpectedBranch(-1622546831, composer, false);
                }
                composer.startReplaceGroup(-1622482427);
                composer.end(false);
            }
            // Captured media takes this empty group and so gets no overlay; its tap handling lives
            // in the preview itself.
            if (!isImages && !isVideo) {
                composer.startReplaceGroup(1244116385);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1242823840);
                // Darkened, clickable overlay with the "review" label
                ModifierChain overlayModifier = Modifiers.onClick(
                        Backgrounds.background(Dimens.FILL_MAX_SIZE, scrimColor, previewShape),
                        new ClickAction(onPreviewClick, (byte) 23));
                BoxMeasure overlayPolicy = BoxLayoutFactory.measurePolicy(topStart, false);
                int overlayKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap overlayLocals = composer.currentCompositionLocalMap();
                ModifierChain overlayMaterialized = Modifiers.materialize(composer, overlayModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, overlayPolicy);
                NodeUpdater.set(setLocals, composer, overlayLocals);
                ComposeSupport.updateCompositeKeyHash(overlayKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, overlayMaterialized);
                // Icon and label sit 6dp apart, vertically centered.
                RowMeasure labelPolicy = RowLayoutFactory.measurePolicy(
                        new SpacedArrangement(6.0F, true, new AlignFunction((byte) 8)), centerVertically, composer, 54);
                int labelKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap labelLocals = composer.currentCompositionLocalMap();
                ModifierChain labelMaterialized = Modifiers.materialize(composer, empty);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, labelPolicy);
                NodeUpdater.set(setLocals, composer, labelLocals);
                ComposeSupport.updateCompositeKeyHash(labelKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, labelMaterialized);
                Painter reviewIcon = ResourceSupport.painter(R.drawable.ic_scan_upload_review, 0, composer);
                long white = ColorValue.WHITE;
                // 18 x 12 dp review icon tinted white.
                IconView.icon(reviewIcon, null, Dimens.size(empty, 18.0F, 12.0F), white, composer, 3512, 0);
                String reviewText;
                // The label reads as the video title for video and the review-photos text for
                // images. The third branch only guards the type, since the overlay is reached only
                // for those two kinds.
                if (isVideo) {
                    reviewText = ComposerHelpers.groupString(composer, 1822925232, R.string.scan_media_preview_video_title,
                            composer, false);
                } else if (isImages) {
                    reviewText = ComposerHelpers.groupString(composer, 1823056021, R.string.scan_review_photos_button,
                            composer, false);
                } else {
                    if (!(source instanceof CapturedMedia) && !ResourceSupport.areEqual(source, none)) {
                        throw ComposeShortcuts.unexpectedBranch(-1742312831, composer, false);
                    }
                    composer.startReplaceGroup(1823219980);
                    composer.end(false);
                    reviewText = "";
                }
                long reviewSize = TextUnits.sp(14);
                long reviewLineHeight = TextUnits.sp(14);
                TextBlock.text(reviewText, null, white, null, reviewSize, FontWeightSpec.MEDIUM, 0L, null, null,
                        reviewLineHeight, 0, false, 0, 0, null, composer, 1597824, 48, 260010);
                // Closes the label row node, the overlay box node and the overlay's replace group,
                // balancing the three opens above.
                GroupEnds.endGroups(composer, true, true, false);
            }
            composer.end(true);
            // Closes the preview box node and then the outer column node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Tag byte 1 separates this block from the early-return one built for NoMedia; both carry
        // the same arguments and the original `changed`.
        restart = new PreviewRestart(source, onPreviewClick, chipBusy, chipActive, onChipClick, changed, (byte) 1);
        scope.block = restart;
    }

    /**
     * Emits a padded column with the name title and a 49dp text field showing `fileName`,
     * reporting edits through onFileNameChange. The field shows the untitled-name string as
     * placeholder and has a 15sp semi-bold text style and a 15sp medium hint style. Mask 0x13 with
     * 18 skips the body when both arguments report "same" and bit 0 is clear. In the text-field
     * call, `dirty << 15 & 0x380000` moves the callback's bits from slot 1 to slot 6, its position
     * there.
     */
    public static final void FileNameField(String fileName, ValueCallback onFileNameChange, Composer composer,
            int changed) {
        composer.startRestartGroup(-755480629);
        int dirty = changed | (composer.changed(fileName) ? 4 : 2) | (composer.changedInstance(onFileNameChange) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FillModifier fill = Dimens.FILL;
            ModifierChain columnModifier = ModifierFactory.padding(fill, 20.0F, 20.0F, 20.0F, 20.0F);
            ColumnMeasure columnPolicy = ColumnLayoutFactory.measurePolicy(Arrangements.TOP, LayoutNodes.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain materialized = Modifiers.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutNodes.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(LayoutNodes.SET_LOCALS, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeUpdater.set(LayoutNodes.SET_KEY_HASH, composer, keyHashBoxed);
            NodeUpdater.reconcileKeyHash(composer);
            NodeUpdater.set(LayoutNodes.SET_MODIFIER, composer, materialized);
            // `defaults` 2 gives the title its empty modifier; the literal 0 means no flags are
            // forwarded for the resource string.
            SectionTitle(0, 2, composer, null, ResourceStrings.string(R.string.scan_upload_name_label, composer));
            // Produces the untitled-name string used as the field's placeholder; it also takes the
            // empty modifier and a 10dp value.
            String placeholder = ComposeShortcuts.spacedString(EmptyModifier.INSTANCE, 10.0F, composer,
                    R.string.scan_upload_untitled_name_label, composer);
            // 49dp tall full-width field on fieldBackgroundColor with the small 10dp corners; the
            // content padding below insets the text 20dp at the sides and 14dp top and bottom.
            ModifierChain fieldModifier = Backgrounds.background(Dimens.height(fill, 49.0F), fieldBackgroundColor, shapeSmall);
            PaddingSpec contentPadding = new PaddingSpec(20.0F, 14.0F, 20.0F, 14.0F);
            long textColor = Palette.textPrimary;
            long textSize = TextUnits.sp(15);
            long textLineHeight = TextUnits.sp(18);
            FontWeightSpec textWeight = FontWeightSpec.SEMI_BOLD;
            TextStyleConfig textStyle;
            textStyle = new TextStyleConfig(textColor, textSize, textWeight, 0L, 0L, 0, textLineHeight, null, null,
                    16646136);
            long hintColor = Palette.textHint;
            long hintSize = TextUnits.sp(15);
            long hintLineHeight = TextUnits.sp(18);
            FontWeightSpec hintWeight = FontWeightSpec.MEDIUM;
            TextFields.textField(fileName, fieldModifier, null, false, true, placeholder, onFileNameChange, null, false,
                    null, true, false, false, null, null, null, null, null, textStyle,
                    new TextStyleConfig(hintColor, hintSize, hintWeight, 0L, 0L, 0, hintLineHeight, null, null, 16646136),
                    contentPadding, null, 0L, null, 0.0F, null, null, composer,
                    dirty & 0xe | 0x6030 | dirty << 15 & 0x380000, 48, 48, 264763276);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FileNameRestart(fileName, onFileNameChange, changed, (byte) 29);
        }
    }

    // Quality, resolution, format and masking options, each shown only when the config allows it.
    public static final void UploadOptions(UploadOptionsConfig config, PolygonQuality polygonQuality,
            ValueCallback onPolygonQualityChange, TextureResolution textureResolution,
            ValueCallback onTextureResolutionChange, SplatFormat splatFormat, ValueCallback onSplatFormatChange,
            MeshFormat meshFormat, ValueCallback onMeshFormatChange, boolean aiObjectMasking,
            ValueCallback onAiObjectMaskingChange, Composer composer, int changed) {
        composer.startRestartGroup(-2132531969);
        // Ten arguments are rechecked into one word; polygonQuality, textureResolution,
        // splatFormat and meshFormat are compared by ordinal.
        int dirty = changed | (composer.changed(config) ? 4 : 2) | (composer.changed(polygonQuality.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onPolygonQualityChange) ? 256 : 128)
                | (composer.changed(textureResolution.ordinal()) ? 2048 : 1024)
                | (composer.changedInstance(onTextureResolutionChange) ? 16384 : 8192)
                | (composer.changed(splatFormat.ordinal()) ? 131072 : 65536)
                | (composer.changedInstance(onSplatFormatChange) ? 1048576 : 524288)
                | (composer.changed(meshFormat.ordinal()) ? 8388608 : 4194304)
                | (composer.changedInstance(onMeshFormatChange) ? 67108864 : 33554432)
                | (composer.changed(aiObjectMasking) ? 536870912 : 268435456);
        int maskingDirty;
        // The eleventh argument, the masking callback, does not fit in the first word, so its
        // check goes into slot 0 of a second word.
        if (composer.changedInstance(onAiObjectMaskingChange)) {
            maskingDirty = 4;
        } else {
            maskingDirty = 2;
        }
        // The body runs if any of the first ten slots, or the masking callback, is not reported as
        // "same".
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (maskingDirty & 3) != 2)) {
            // 10dp above and 20dp below the whole options column.
            ModifierChain columnModifier = ModifierFactory.paddingWithDefaults(Dimens.FILL, 0.0F, 10.0F, 0.0F, 20.0F, 5);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = LayoutNodes.START;
            ColumnMeasure columnPolicy = ColumnLayoutFactory.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain materialized = Modifiers.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodes.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutNodes.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutNodes.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHashBoxed);
            NodeUpdater.reconcileKeyHash(composer);
            NodeSetter setModifier = LayoutNodes.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The chip groups sit in an inner column with 20dp of horizontal padding; the divider
            // emitted after that column is not inset.
            ModifierChain qualityModifier = ModifierFactory.paddingSymmetric(empty, 20.0F, 0.0F, 2);
            ColumnMeasure qualityPolicy = ColumnLayoutFactory.measurePolicy(top, start, composer, 0);
            int qualityKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap qualityLocals = composer.currentCompositionLocalMap();
            ModifierChain qualityMaterialized = Modifiers.materialize(composer, qualityModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, qualityPolicy);
            NodeUpdater.set(setLocals, composer, qualityLocals);
            ComposeSupport.updateCompositeKeyHash(qualityKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, qualityMaterialized);
            // Config flags are read once into locals; showSplatWithMesh is used twice below, for
            // the divider and for the header.
            boolean showPolygonQuality = config.showPolygonQuality;
            boolean showSplatFormat = config.showSplatFormat;
            boolean showSplatWithMesh = config.showSplatWithMesh;
            if (showPolygonQuality) {
                composer.startReplaceGroup(-52615628);
                String polygonLabel = ResourceStrings.string(R.string.scan_upload_polygon_count_label, composer);
                LabelSupplier polygonLabelFor = new LabelSupplier((byte) 9);
                LabelSupplier polygonDescriptionFor = new LabelSupplier((byte) 10);
                // `dirty & 0x70` keeps the selection's bits in slot 1. `dirty << 12 & 0x380000`
                // moves the callback from slot 2 to slot 6, where OptionChipGroup keeps onSelect.
                OptionChipGroup(polygonLabel, polygonQuality, qualityOptions, polygonLabelFor, polygonDescriptionFor,
                        onPolygonQualityChange, composer, dirty & 0x70 | 0x30000 | dirty << 12 & 0x380000);
                Spacers.spacer(composer, Dimens.height(empty, 20.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-52066897);
                composer.end(false);
            }
            if (config.showTextureResolution) {
                composer.startReplaceGroup(-52001301);
                String resolutionLabel = ResourceStrings.string(R.string.common_texture_resolution_label, composer);
                LabelSupplier resolutionLabelFor = new LabelSupplier((byte) 11);
                LabelSupplier resolutionDescriptionFor = new LabelSupplier((byte) 12);
                // `dirty >> 6 & 0x70` moves the resolution's bits from slot 3 to slot 1, and
                // `dirty << 6 & 0x380000` moves its callback from slot 4 to slot 6.
                OptionChipGroup(resolutionLabel, textureResolution, resolutionOptions, resolutionLabelFor,
                        resolutionDescriptionFor, onTextureResolutionChange, composer,
                        dirty >> 6 & 0x70 | 0x30000 | dirty << 6 & 0x380000);
                Spacers.spacer(composer, Dimens.height(empty, 20.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-51443921);
                composer.end(false);
            }
            // Closes the chip column, so the divider and format controls below are siblings of it
            // in the outer column.
            composer.end(true);
            if (showSplatWithMesh) {
                composer.startReplaceGroup(1016039767);
                SectionDivider(0, composer);
                Spacers.spacer(composer, Dimens.height(empty, 20.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(1016133945);
                composer.end(false);
            }
            ModifierChain formatModifier = ModifierFactory.paddingSymmetric(empty, 20.0F, 0.0F, 2);
            ColumnMeasure formatPolicy = ColumnLayoutFactory.measurePolicy(top, start, composer, 0);
            int formatKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap formatLocals = composer.currentCompositionLocalMap();
            ModifierChain formatMaterialized = Modifiers.materialize(composer, formatModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, formatPolicy);
            NodeUpdater.set(setLocals, composer, formatLocals);
            ComposeSupport.updateCompositeKeyHash(formatKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, formatMaterialized);
            // The header explains the combined format with a title, a description and a benefit
            // hint, the hint being shown in its info dialog.
            if (showSplatWithMesh) {
                composer.startReplaceGroup(-1517895394);
                SettingHeader(ResourceStrings.string(R.string.scan_upload_3dgs_with_mesh_title, composer),
                        ResourceStrings.string(R.string.scan_upload_3dgs_with_mesh_format_description, composer),
                        ResourceStrings.string(R.string.scan_upload_3dgs_with_mesh_benefit_description, composer),
                        composer, 0);
                Spacers.spacer(composer, Dimens.height(empty, 20.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1517457178);
                composer.end(false);
            }
            Brushes emptyMarker = ComposerEmpty.EMPTY;
            if (showSplatFormat) {
                composer.startReplaceGroup(-1517398619);
                String splatLabel = ResourceStrings.string(R.string.scan_upload_3dgs_format_label, composer);
                // The label function is created once and kept in the slot, so FormatDropdown sees
                // the same instance, and 0xc00 marks that slot fixed.
                Object rememberedSplatLabelFor = composer.rememberedValue();
                if (rememberedSplatLabelFor == emptyMarker) {
                    rememberedSplatLabelFor = new FormatLabelFunction((byte) 20);
                    composer.updateRememberedValue(rememberedSplatLabelFor);
                }
                ValueCallback splatLabelFor = (ValueCallback) rememberedSplatLabelFor;
                // `dirty >> 12 & 0x70` moves splatFormat from slot 5 to slot 1, and `dirty >> 6 &
                // 0xe000` moves its callback from slot 6 to slot 4, the dropdown's onSelect.
                FormatDropdown(splatLabel, splatFormat, SplatFormat.entries, splatLabelFor, onSplatFormatChange, composer,
                        dirty >> 12 & 0x70 | 0xc00 | dirty >> 6 & 0xe000);
                Spacers.spacer(composer, Dimens.height(empty, 20.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1516967130);
                composer.end(false);
            }
            int meshGroupKey;
            int meshLabelRes;
            // The mesh dropdown is always shown. When the splat dropdown is also visible it gets
            // the mesh-specific label, otherwise the generic file-format label. The two branches
            // use distinct group keys.
            if (showSplatFormat) {
                meshGroupKey = -82703696;
                meshLabelRes = R.string.scan_upload_mesh_format_label;
            } else {
                meshGroupKey = -82621515;
                meshLabelRes = R.string.common_file_format_label;
            }
            String meshLabel = ComposerHelpers.groupString(composer, meshGroupKey, meshLabelRes, composer, false);
            Object rememberedMeshLabelFor = composer.rememberedValue();
            if (rememberedMeshLabelFor == emptyMarker) {
                rememberedMeshLabelFor = new FormatLabelFunction((byte) 21);
                composer.updateRememberedValue(rememberedMeshLabelFor);
            }
            ValueCallback meshLabelFor = (ValueCallback) rememberedMeshLabelFor;
            // `shifted & 0x70` moves meshFormat from slot 7 to slot 1, and `dirty >> 12 & 0xe000`
            // moves its callback from slot 8 to slot 4.
            int shifted = dirty >> 18;
            FormatDropdown(meshLabel, meshFormat, MeshFormat.entries, meshLabelFor, onMeshFormatChange, composer,
                    shifted & 0x70 | 0xc00 | dirty >> 12 & 0xe000);
            composer.end(true);
            // Masking adds 20dp, a divider and another 20dp before the option, separating it from
            // the format controls.
            if (config.showObjectMasking) {
                composer.startReplaceGroup(1017582978);
                Spacers.spacer(composer, Dimens.height(empty, 20.0F));
                SectionDivider(0, composer);
                Spacers.spacer(composer, Dimens.height(empty, 20.0F));
                // The description joins the masking text and the 3DGS tip with a newline. Padding
                // is given explicitly as 20dp horizontal and 0 top and bottom, with `defaults` 0.
                // `shifted & 0x1c00` moves the checked flag from slot 9 to slot 3, and the second
                // word's slot 0 is moved into slot 4 for the callback.
                MaskingOption(ResourceStrings.string(R.string.scan_upload_ai_object_masking_title, composer),
                        ResourceStrings.string(R.string.scan_upload_ai_object_masking_description, composer) + "\n"
                                + ResourceStrings.string(R.string.scan_upload_auto_object_masking_3dgs_tips, composer),
                        ResourceStrings.string(R.string.scan_auto_object_masking_description, composer), aiObjectMasking,
                        onAiObjectMaskingChange, 20.0F, 0.0F, 0.0F, composer,
                        shifted & 0x1c00 | 0xdb0000 | maskingDirty << 12 & 0xe000, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1018373881);
                composer.end(false);
            }
            // Closes the outer options column node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new UploadOptionsRestart(config, polygonQuality, onPolygonQualityChange, textureResolution,
                    onTextureResolutionChange, splatFormat, onSplatFormatChange, meshFormat, onMeshFormatChange,
                    aiObjectMasking, onAiObjectMaskingChange, changed);
        }
    }

    // Small button, enabled only while neither busy nor active.
    public static final void ActionChip(boolean busy, boolean active, Action onClick, ModifierChain modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(-557385995);
        // 0xc00 marks the modifier slot fixed; only busy, active and onClick are checked, and mask
        // 0x493 with 1170 means all three report "same".
        int dirty = changed | (composer.changed(busy) ? 4 : 2) | (composer.changed(active) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | 0xc00;
        ModifierChain resultModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean enabled;
            // The chip is clickable only when neither flag is set. Example: busy = true, active =
            // false disables it and shows the faded colors below.
            if (!busy && !active) {
                enabled = true;
            } else {
                enabled = false;
            }
            EmptyModifier empty = EmptyModifier.INSTANCE;
            ModifierChain buttonModifier = Dimens.minHeight(empty, 29.0F, 0.0F, 2);
            PaddingSpec contentPadding = new PaddingSpec(12.0F, 8.0F, 12.0F, 8.0F);
            PaddingSpec defaultPadding = ButtonStyles.CONTENT_PADDING;
            long accent = Palette.accent;
            long surface = Palette.surface;
            // The disabled colors carry the meaning. When active, the container uses
            // selectedContainerColor and the content selectedContentColor. When only busy, the
            // container is accent at 65% alpha and the content surface at 75%. Enabled chips use
            // accent on surface.
            long disabledContainer = active ? selectedContainerColor : ColorValue.withAlpha(accent, 0.65F);
            long chipContentColor = selectedContentColor;
            long disabledContent;
            if (active) {
                disabledContent = chipContentColor;
            } else {
                disabledContent = ColorValue.withAlpha(surface, 0.75F);
            }
            ButtonColorSet colors = ButtonStyles.colors(accent, surface, disabledContainer, disabledContent, composer, 0);
            // The content lambda gets the content color and both states, so it can render
            // differently for active and disabled.
            ComposableLambda content = ComposableLambdas.composableLambda(-335710491,
                    new ActionChipContent(chipContentColor, active, enabled), composer);
            // At least 29dp tall with 12 x 8 dp content padding and the 23dp buttonShape. `dirty
            // >> 6 & 0xe` moves onClick's bits from slot 2 to slot 0, its position in the button
            // call.
            Buttons.button(onClick, buttonModifier, enabled, buttonShape, colors, null, null, contentPadding, null, content,
                    composer, dirty >> 6 & 0xe | 0x30030c00, 320);
            resultModifier = empty;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionChipRestart(busy, active, onClick, resultModifier, changed);
        }
    }

    // Title with an info icon that opens a dialog showing the hint, followed by a description.
    public static final void SettingHeader(String title, String description, String hint, Composer composer,
            int changed) {
        composer.startRestartGroup(-1603718544);
        // Title, description and hint are all rechecked; mask 0x93 with 146 means all three report
        // "same".
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(description) ? 32 : 16)
                | (composer.changed(hint) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The dialog flag is a mutable state created once with false and kept in the slot, so
            // it survives recomposition; reading it below makes this function recompose when it
            // flips.
            Object rememberedState = composer.rememberedValue();
            Brushes emptyMarker = ComposerEmpty.EMPTY;
            if (rememberedState == emptyMarker) {
                rememberedState = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            MutableStateValue showDialog = (MutableStateValue) rememberedState;
            FillModifier fill = Dimens.FILL;
            VerticalAlignment topAlignment = LayoutNodes.TOP;
            HorizontalArrangement startArrangement = Arrangements.START;
            // The outer row aligns its children to the top, so a tall description does not shift
            // the title.
            RowMeasure rowPolicy = RowLayoutFactory.measurePolicy(startArrangement, topAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain materialized = Modifiers.materialize(composer, fill);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodes.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutNodes.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutNodes.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHashBoxed);
            NodeUpdater.reconcileKeyHash(composer);
            NodeSetter setModifier = LayoutNodes.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            // The weight-1 column takes the row's full width.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ColumnMeasure columnPolicy = ColumnLayoutFactory.measurePolicy(Arrangements.TOP, LayoutNodes.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            ModifierChain columnMaterialized = Modifiers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            ComposeSupport.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            RowMeasure titlePolicy = RowLayoutFactory.measurePolicy(startArrangement, LayoutNodes.CENTER_VERTICALLY,
                    composer, 48);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleLocals = composer.currentCompositionLocalMap();
            EmptyModifier empty = EmptyModifier.INSTANCE;
            ModifierChain titleMaterialized = Modifiers.materialize(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, titlePolicy);
            NodeUpdater.set(setLocals, composer, titleLocals);
            ComposeSupport.updateCompositeKeyHash(titleKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, titleMaterialized);
            int titleMask = dirty & 0xe;
            // titleMask keeps the title's slot bits; it is reused when the dialog is shown, so
            // both see the same change flags.
            SectionTitle(titleMask, 2, composer, null, title);
            Spacers.spacer(composer, Dimens.width(empty, 8.0F));
            // The icon's action is a StateToggle over showDialog, created once and kept in the
            // slot, so InfoIconButton gets the same instance on each pass.
            Object openDialog = composer.rememberedValue();
            if (openDialog == emptyMarker) {
                openDialog = new StateToggle(showDialog, (byte) 28);
                composer.updateRememberedValue(openDialog);
            }
            // Passing 6 fills onClick's slot, so InfoIconButton does not recheck the action.
            InfoIconButton(6, (Action) openDialog, composer, null);
            composer.end(true);
            ModifierChain descriptionModifier = ModifierFactory.paddingWithDefaults(empty, 0.0F, 10.0F, 0.0F, 0.0F, 13);
            long fontSize = TextUnits.sp(12);
            long lineHeight = TextUnits.sp(16);
            FontWeightSpec descriptionWeight = FontWeightSpec.NORMAL;
            int shifted = dirty >> 3;
            // 12sp normal text in descriptionColor, 10dp below the title row; `shifted & 0xe`
            // moves the description's bits from slot 1 to slot 0.
            TextBlock.text(description, descriptionModifier, descriptionColor, null, fontSize, descriptionWeight, 0L, null,
                    null, lineHeight, 0, false, 0, 0, null, composer, shifted & 0xe | 0x1861b0, 48, 260008);
            // Closes the inner column and then the outer row; the dialog below is emitted outside
            // the row.
            composer.end(true);
            composer.end(true);
            // Only while showDialog is true is the dialog emitted, titled with `title` and showing
            // the hint as its message.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(837960238);
                Object closeDialog = composer.rememberedValue();
                if (closeDialog == emptyMarker) {
                    closeDialog = new StateToggle(showDialog, (byte) 29);
                    composer.updateRememberedValue(closeDialog);
                }
                // `shifted & 0x70` moves the hint from slot 2 to slot 1, the message position;
                // 0x180 marks the dismiss action fixed, as it is the slot-kept toggle.
                InfoOkDialog(title, hint, (Action) closeDialog, composer, titleMask | 0x180 | shifted & 0x70);
                composer.end(false);
            } else {
                composer.startReplaceGroup(838117842);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderRestart(title, description, hint, changed, (byte) 3);
        }
    }

    // Title with info icon and a switch, followed by a description; the info icon opens a dialog with the hint.
    public static final void MaskingOption(String title, String description, String hint, boolean checked,
            ValueCallback onCheckedChange, float horizontalPadding, float topPadding, float bottomPadding,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1464598793);
        int dirty;
        // Five content arguments use the caller-bits-first scheme, each in its own three-bit slot.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(hint) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(checked) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 16384 : 8192;
        }
        // Bits 0x20, 0x40 and 0x80 of `defaults` mark the horizontal, top and bottom paddings as
        // omitted. Each omitted one gets its slot filled without a check and a default value in
        // the body.
        int horizontalDefault = defaults & 0x20;
        if (horizontalDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(horizontalPadding) ? 131072 : 65536;
        }
        int topDefault = defaults & 0x40;
        if (topDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(topPadding) ? 1048576 : 524288;
        }
        int bottomDefault = defaults & 0x80;
        if (bottomDefault != 0) {
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(bottomPadding) ? 8388608 : 4194304;
        }
        float resolvedBottom;
        // Mask 0x492493 spans bit 0 and slots 0 to 7; 4793490 means all eight report "same".
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            // The defaults are 20dp horizontal, 10dp top and 20dp bottom. Example: UploadOptions
            // passes `defaults` 0, so its 20, 0, 0 are used as given.
            resolvedBottom = 20.0F;
            if (horizontalDefault != 0) {
                horizontalPadding = 20.0F;
            }
            if (topDefault != 0) {
                topPadding = 10.0F;
            }
            if (bottomDefault == 0) {
                resolvedBottom = bottomPadding;
            }
            Object rememberedState = composer.rememberedValue();
            Brushes emptyMarker = ComposerEmpty.EMPTY;
            if (rememberedState == emptyMarker) {
                rememberedState = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            MutableStateValue showDialog = (MutableStateValue) rememberedState;
            FillModifier fill = Dimens.FILL;
            // The same horizontal padding is applied on both sides.
            ModifierChain columnModifier = ModifierFactory.padding(fill, horizontalPadding, topPadding, horizontalPadding,
                    resolvedBottom);
            ColumnMeasure columnPolicy = ColumnLayoutFactory.measurePolicy(Arrangements.TOP, LayoutNodes.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain materialized = Modifiers.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodes.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutNodes.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutNodes.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHashBoxed);
            NodeUpdater.reconcileKeyHash(composer);
            NodeSetter setModifier = LayoutNodes.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = LayoutNodes.CENTER_VERTICALLY;
            HorizontalArrangement startArrangement = Arrangements.START;
            RowMeasure rowPolicy = RowLayoutFactory.measurePolicy(startArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            ModifierChain rowMaterialized = Modifiers.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            ComposeSupport.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // Weight validation, as done by the weight modifier
            if (!(1.0F > 0.0)) {
                Preconditions.requireFail("invalid weight; must be greater than zero");
            }
            // The title row takes the remaining width with filling on, and its 12dp end padding
            // keeps the info icon off the switch.
            ModifierChain titleRowModifier = ModifierFactory.paddingWithDefaults(
                    new LayoutWeight(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true), 0.0F, 0.0F, 12.0F, 0.0F, 11);
            RowMeasure titleRowPolicy = RowLayoutFactory.measurePolicy(startArrangement, centerVertically, composer, 48);
            int titleRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleRowLocals = composer.currentCompositionLocalMap();
            ModifierChain titleRowMaterialized = Modifiers.materialize(composer, titleRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, titleRowPolicy);
            NodeUpdater.set(setLocals, composer, titleRowLocals);
            ComposeSupport.updateCompositeKeyHash(titleRowKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, titleRowMaterialized);
            if (!(1.0F > 0.0)) {
                Preconditions.requireFail("invalid weight; must be greater than zero");
            }
            // Same literal weight as above, but with filling off, so the title takes only the
            // width it needs and the icon follows it directly.
            LayoutWeight titleWeight = new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false);
            int titleMask = dirty & 0xe;
            // `defaults` 0 makes SectionTitle use this weight as its modifier instead of its empty
            // default.
            SectionTitle(titleMask, 0, composer, titleWeight, title);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, Dimens.width(empty, 8.0F));
            // Same slot-kept toggle pattern as SettingHeader, so the icon's action keeps its
            // identity.
            Object openDialog = composer.rememberedValue();
            if (openDialog == emptyMarker) {
                openDialog = new StateToggle(showDialog, (byte) 26);
                composer.updateRememberedValue(openDialog);
            }
            InfoIconButton(6, (Action) openDialog, composer, null);
            composer.end(true);
            int switchShift = dirty >> 9;
            // The switch reads `checked` and reports changes through onCheckedChange, with the
            // sizes 36, 22 and 20. `switchShift & 0xe` moves checked from slot 3 to slot 0, and
            // `switchShift & 0x70` moves the callback from slot 4 to slot 1.
            Switches.toggle(checked, onCheckedChange, null, false, 36.0F, 22.0F, 20.0F, 1.0F, null, composer,
                    switchShift & 0xe | 0xdb6000 | switchShift & 0x70, 268);
            // Closes the row holding the title row and the switch; the description then follows as
            // the column's next child.
            composer.end(true);
            ModifierChain descriptionModifier = ModifierFactory.paddingWithDefaults(empty, 0.0F, 14.0F, 0.0F, 0.0F, 13);
            long fontSize = TextUnits.sp(12);
            long lineHeight = TextUnits.sp(16);
            int shifted = dirty >> 3;
            // The description is placed 14dp below the row, in 12sp text with a 16sp line height.
            TextBlock.text(description, descriptionModifier, descriptionColor, null, fontSize, null, 0L, null, null,
                    lineHeight, 0, false, 0, 0, null, composer, shifted & 0xe | 0x61b0, 48, 260072);
            composer.end(true);
            // The info dialog opens only while showDialog is true; its message is the hint text.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(-708388619);
                Object closeDialog = composer.rememberedValue();
                if (closeDialog == emptyMarker) {
                    closeDialog = new StateToggle(showDialog, (byte) 27);
                    composer.updateRememberedValue(closeDialog);
                }
                // The hint moves from slot 2 into the dialog's message slot; 0x180 marks the
                // slot-kept close toggle as fixed.
                InfoOkDialog(title, hint, (Action) closeDialog, composer, titleMask | 0x180 | shifted & 0x70);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-708231015);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
            // On a skip, the bottom padding passed in is kept as is; the horizontal and top values
            // are also left unresolved.
            resolvedBottom = bottomPadding;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The original `defaults` go into the restart block together with the padding values,
            // so a re-run applies the same default choices again.
            scope.block = new MaskingRestart(title, description, hint, checked, onCheckedChange, horizontalPadding,
                    topPadding, resolvedBottom, changed, defaults);
        }
    }
}
