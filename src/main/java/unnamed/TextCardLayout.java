/*
 * Compose-style card: a rounded, dimmed box aligned inside the holder that contains a scrolling
 * column with a title, an 8 spacer and a subtitle. An optional tappable action label follows the
 * column. Each parameter's change state is packed into bits of dirty, and the whole body is
 * skipped when nothing changed. The restart scope replays the call with the same arguments.
 */
package unnamed;

public abstract class TextCardLayout {
    /**
     * Black at 85% alpha, used as the card's background color.
     */
    public static final long DimmedColor = Color2.withAlpha(Color2.Black, 0.85f);
    public static final int DefaultFlags = 0;

    public static final void renderTextCard(EmptyStateHolder holder, String title, String subtitle, String actionLabel, Action2 onClick, String cardTag, String actionTag, Composer composer, int flags) {
        // title, subtitle and onClick must be non-null. actionLabel, cardTag and actionTag may be
        // null; a null actionLabel hides the action button.
        title.getClass(); // Check if title is null
        subtitle.getClass(); // Check if subtitle is null
        onClick.getClass(); // Check if onClick is null
        composer.startRestartGroup(-1122204844);
        // Each parameter owns a 3-bit slot starting at bit 1. Bit value 2 in a slot means
        // unchanged and 4 means changed. For example, a changed title adds 32 and an unchanged one
        // adds 16. The composer is asked only when the caller left that slot empty in flags.
        int dirty = flags;

        if ((flags & 6) == 0) {
            dirty |= composer.changed(holder) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= composer.changed(actionLabel) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if ((196608 & flags) == 0) {
            dirty |= composer.changed(cardTag) ? 131072 : 65536;
        }
        if ((1572864 & flags) == 0) {
            dirty |= composer.changed(actionTag) ? 1048576 : 524288;
        }
        // The eighth slot tracks the shared EmptyModifier instance, even though it is not a
        // parameter.
        if ((12582912 & flags) == 0) {
            dirty |= composer.changed(EmptyModifier.INSTANCE) ? 8388608 : 4194304;
        }

        // The unchanged bits of all eight slots sum to 4793490, and the mask adds bit 0. The
        // second argument is therefore false only when bit 0 is clear and every slot reports
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (4793491 & dirty) != 4793490)) {
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            // The modifiers apply in this order: align, 24 padding, a width of 0 to 320, cardTag,
            // the dimmed 16-rounded background, then 20 horizontal padding. The first padding
            // therefore sits outside the background and the last one inside it.
            Modifier buildModifier = holder.align(emptyModifier, LocalTheme.cardAlignment);
            Modifier buildModifier2 = ModifierFactory.padding(buildModifier, 24F);
            Modifier widthModifier = SizeModifiers.widthIn(buildModifier2, 0.0F, 320.0F, 1);
            Modifier modifierWithBackground = ToolbarKt.withTag(widthModifier, cardTag);
            DpValue dp16 = DpFactory.create(16F);
            Modifier backgroundModifier = ColorScheme.background(modifierWithBackground, DimmedColor, dp16);
            Modifier paddedModifier = ModifierFactory.paddingSymmetricDefault(backgroundModifier, 20F, 0.0F, 2);
            // On first composition the slot holds ComposeEmpty.EMPTY, so ComposeStates.EMPTY is
            // stored. Later passes reuse it as the outer node's measure policy.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposeEmpty.EMPTY) {
                remembered = ComposeStates.EMPTY;
                composer.updateRememberedValue(remembered);
            }
            TextColorAttribute colorAttribute = (TextColorAttribute) remembered;
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone currentScope = composer.currentCompositionLocalMap();
            Modifier finalModifier = ToolbarKt.materialize(composer, paddedModifier);
            NodeCompanion.INSTANCE.getClass();
            // A new node is created while inserting and the existing node is reused otherwise.
            // Each startReusableNode here is closed by a matching composer.end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(IconTag.nodeConstructor);
            } else {
                composer.useNode();
            }

            // Node properties are set only after the node exists: measure policy, composition
            // locals, compound key hash and then the materialized modifier.
            UiHelpers2.set(LocalTheme.setMeasurePolicy, composer, colorAttribute);
            UiHelpers2.set(LocalTheme.setCompositionLocals, composer, currentScope);
            UiHelpers2.set(LocalTheme.setCompositeKeyHash, composer, hash);
            UiHelpers2.init(composer);
            UiHelpers2.set(LocalTheme.setModifier, composer, finalModifier);

            // The inner column's scroll state is remembered through the composer, so it persists
            // across recompositions.
            Modifier columnBoxModifier = BoxUtils.scroll(emptyModifier, BoxUtils.rememberScrollState(composer), true);
            RowMeasure columnMeasurePolicy = RowLayoutFactory.columnMeasurePolicy(IconKt.columnArrangement, LocalTheme.columnAlignment, composer, 48);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone columnScope = composer.currentCompositionLocalMap();
            Modifier finalColumnModifier = ToolbarKt.materialize(composer, columnBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(IconTag.nodeConstructor);
            } else {
                composer.useNode();
            }

            UiHelpers2.set(LocalTheme.setMeasurePolicy, composer, columnMeasurePolicy);
            UiHelpers2.set(LocalTheme.setCompositionLocals, composer, columnScope);
            DistanceUtils.setCompositeKeyHash(columnHash, composer, LocalTheme.setCompositeKeyHash, composer);
            UiHelpers2.set(LocalTheme.setModifier, composer, finalColumnModifier);

            // Text 1
            TextStyleConfig style1 = new TextStyleConfig(
                    Color2.White,
                    IntentLauncher.sp(16),
                    FontWeightSpec.strong,
                    0L,
                    0L,
                    3,
                    0L,
                    null,
                    null,
                    16744440
            );
            // Shifting right by 3 and masking with 0x0E moves the title slot into the callee's
            // first slot. A changed title gives 32 >> 3 = 4. The subtitle and action label use
            // shifts of 6 and 9.
            CameraLog.text(title, null, style1, 0, false, 0, 0, null, composer, (dirty >> 3) & 0x0E, 1018);

            SpacerHelper.spacer(composer, SizeModifiers.height(emptyModifier, 8F));

            // Text 2
            TextStyleConfig style2 = new TextStyleConfig(
                    Color2.withAlpha(Color2.White, 0.72f),
                    IntentLauncher.sp(14),
                    null, // Default weight
                    0L,
                    0L,
                    3,
                    0L,
                    null,
                    null,
                    16744444
            );
            CameraLog.text(subtitle, null, style2, 0, false, 0, 0, null, composer, (dirty >> 6) & 0x0E, 1018);
            composer.end(true); // End Column

            // Different replace-group keys for the two branches let the composer treat the
            // button's presence and absence as separate groups.
            if (actionLabel != null) {
                composer.startReplaceGroup(-1540501441);
                // White background with 22 rounding, clicks go to onClick, then 20 horizontal and
                // 12 vertical padding, tagged with actionTag.
                Modifier clickableModifier = InternalUtils.clickable(
                        ColorScheme.background(emptyModifier, Color2.White, DpFactory.create(22F)),
                        false,
                        null,
                        new SemanticsConfig(0),
                        onClick,
                        11
                );
                Modifier paddedClickableModifier = ModifierFactory.paddingSymmetric(clickableModifier, 20F, 12F);
                Modifier finalClickableModifier = ToolbarKt.withTag(paddedClickableModifier, actionTag);
                TextColorAttribute painter = StyleUtilsKt.boxMeasurePolicy(LocalTheme.boxContentAlignment, false);
                int clickableHash = Long.hashCode(composer.compoundKeyHash);
                LocalTimeZone clickableScope = composer.currentCompositionLocalMap();
                Modifier machineryModifier = ToolbarKt.materialize(composer, finalClickableModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(IconTag.nodeConstructor);
                } else {
                    composer.useNode();
                }

                UiHelpers2.set(LocalTheme.setMeasurePolicy, composer, painter);
                UiHelpers2.set(LocalTheme.setCompositionLocals, composer, clickableScope);
                DistanceUtils.setCompositeKeyHash(clickableHash, composer, LocalTheme.setCompositeKeyHash, composer);
                UiHelpers2.set(LocalTheme.setModifier, composer, machineryModifier);

                // Text 3
                TextStyleConfig style3 = new TextStyleConfig(
                        ColorUtils.fromArgb(4279900718L),
                        IntentLauncher.sp(14),
                        FontWeightSpec.strong, // Same weight as the title
                        0L,
                        0L,
                        3,
                        0L,
                        null,
                        null,
                        16744440
                );
                CameraLog.text(actionLabel, null, style3, 0, false, 0, 0, null, composer, (dirty >> 9) & 0x0E, 1018);
                // Closes the button node and then the replace group. The end(true) after the
                // if/else closes the outer card node.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1539665371);
                composer.end(false);
            }
            composer.end(true);

        } else { // Skip UI
            // Reached when nothing changed; the composer skips the group body and keeps the
            // previous output.
            composer.skipToGroupEnd();
        }

        ScopeUpdate scope = composer.endRestartGroup();

        if (scope != null) {
            // The block captures every argument and the original flags, not dirty, so a later
            // recomposition replays the same call.
            scope.block = new DispatchingFunction(holder, title, subtitle, actionLabel, onClick, cardTag, actionTag, flags);
        }
    }
}
