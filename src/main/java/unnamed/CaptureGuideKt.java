/*
 * Builds the capture-guide overlay shown for a scan mode: a full-screen scrim holding a pager of
 * guide-step cards, plus a page indicator when there is more than one step. The file also provides
 * a check-marked hint row and a looping video player. GuideModeContent picks one of three static
 * step lists by mode and sizes the pager box from that list. Every composable here follows the
 * same pattern: open a restart group, fold per-parameter change bits into a mask, run or skip the
 * body, then register an updater that re-invokes it with the same arguments.
 */
package unnamed;

import android.content.Context;

import com.jalsalix.app.R;

import java.util.List;

public abstract class CaptureGuideKt {
    public static final DpValue gap20 = DpFactory.rounded(20.0F);
    public static final DpValue gap12 = DpFactory.rounded(12.0F);
    public static final DpValue gap8 = DpFactory.rounded(8.0F);
    public static final float videoWidth;
    public static final float videoHeight;
    /**
     * indicatorGap is also each indicator dot's height in IndicatorRow, and together with
     * indicatorSpacing it is the extra height reserved for the indicator.
     */
    public static final float indicatorSpacing;
    public static final float indicatorGap;
    public static final long textColor;
    public static final long activeColor;
    public static final long inactiveColor;
    public static final List photoGuideSteps;
    public static final List featurelessGuideSteps;
    public static final List gs3dGuideSteps;

    static {
        videoWidth = 315.0F;
        videoHeight = 491.0F;
        indicatorSpacing = 16.0F;
        indicatorGap = 4.0F;
        textColor = ThemeColors.textColor;
        activeColor = ComposeUiHelpersKt.shiftLongToHigh(4294967295L);
        // Unselected dots use the selected color at 40% opacity, so both share one hue.
        inactiveColor = Color2.withAlpha(activeColor, 0.4F);
        // The photo list is the only one with two steps, so photo mode is the only mode that shows
        // a page indicator and reserves room for it. Each GuideStep holds, in order, a video file
        // name, the string resource ids of its hint lines, a float and a flag.
        photoGuideSteps = Lists.listOf(new GuideStep[]{new GuideStep("take_photo_normal.mp4", Lists.listOf(new Integer[]{Integer.valueOf(R.string.scan_photo_guide_detailed_object_hint), Integer.valueOf(R.string.scan_photo_guide_orbit_object_hint), Integer.valueOf(R.string.scan_photo_guide_all_angles_hint), Integer.valueOf(R.string.scan_photo_guide_keep_object_still_hint)}), 410.0F, false), new GuideStep("take_photo_self.mp4", Lists.listOf(new Integer[]{Integer.valueOf(R.string.scan_photo_guide_detailed_object_hint), Integer.valueOf(R.string.scan_turntable_guide_rotate_flip_hint), Integer.valueOf(R.string.scan_turntable_guide_small_rotation_hint), Integer.valueOf(R.string.scan_turntable_guide_enable_masking_hint)}), 491.0F, true)});
        // The featureless and gs3d modes each have a single card and no indicator.
        featurelessGuideSteps = Lists.singletonList(new GuideStep("take_photo_featureless.mp4", Lists.listOf(new Integer[]{Integer.valueOf(R.string.scan_featureless_video_object_hint), Integer.valueOf(R.string.scan_featureless_video_orbit_hint), Integer.valueOf(R.string.scan_featureless_video_keep_object_still_hint)}), 491.0F, true));
        gs3dGuideSteps = Lists.singletonList(new GuideStep("take_photo_3dgs.mp4", Lists.listOf(new Integer[]{Integer.valueOf(R.string.scan_3dgs_video_orbit_hint), Integer.valueOf(R.string.scan_3dgs_video_keep_object_still_hint), Integer.valueOf(R.string.scan_3dgs_video_orbit_slowly_hint)}), 491.0F, true));
    }

    /**
     * Animates the indicator area between page indices. The page number i is the animation target,
     * so each change of i runs the remembered transition and rebuilds the content through
     * IndicatorPageContent over guideSteps. The trailing int carries the caller's change bits.
     */
    public static final void GuideIndicatorPage(List guideSteps, int i, Modifier2 modifier, UiComposer composer, int i2) {
        composer.startRestartGroup(-364924771);
        // Each parameter owns a 3-bit slot above bit 0, where 4 means changed and 2 means
        // unchanged. guideSteps therefore uses 2/4 and i uses 16/32, and the caller's bits in i2
        // are OR-ed in directly.
        int i3 = (composer.changed(guideSteps) ? 4 : 2) | i2 | (composer.changedInt(i) ? 32 : 16);
        // The second argument is false only when the masked bits read 146, the all-unchanged
        // pattern. Example: guideSteps unchanged (2), i unchanged (16) and the 384 passed by
        // GuideModeContent give 402, and 402 & 0x93 is 146.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x93) != 146)) {
            Integer page = i;
            Object transitionSpec = composer.rememberedValue();
            // The transition spec is created once on first composition and reused, so
            // recompositions keep the same instance.
            if (transitionSpec == ComposeEmpty.empty) {
                transitionSpec = new TransitionSpecFunction((byte) 2);
                composer.updateRememberedValue(transitionSpec);
            }
            // Shifting the flags right by 3 and masking 0xe moves i's change bits from 16/32 down
            // to 2/4. This matches page being the first argument of the animation.
            CardKt.animatedContent(page, modifier, (SuspendFunction1) transitionSpec, null, "CaptureGuideIndicatorPage", null,
                    ModelDialogKt.composableLambda(1293181459, new IndicatorPageContent(guideSteps, (byte) 0), composer), composer, i3 >> 3 & 0xe | 0x1861b0, 40);
        } else {
            composer.skipToGroupEnd();
        }
        // If the composer returns a scope, the stored updater lets it rerun this function alone
        // with the same guideSteps, i, modifier and flags.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new IndicatorPageUpdater(guideSteps, i, modifier, i2);
        }
    }

    /**
     * Lays out one guide page as a box. The card fills the box and holds GuideStepCardContent
     * built from guideStep, z and action22. action2 goes to a 30-unit icon button aligned to the
     * top-end corner, emitted after the card so it is drawn over it.
     */
    public static final void GuideStepContent(GuideStep guideStep, boolean z, Action2 action2, Action2 action22, Modifier2 modifier, UiComposer composer, int i) {
        composer.startRestartGroup(1998855984);
        // There are five slots at 2/4, 16/32, 128/256, 1024/2048 and 8192/16384. The skip test on
        // the next line compares against 9362, which is 2+16+128+1024+8192, the value when every
        // slot reports unchanged.
        int i2 = i | (composer.changed(guideStep) ? 4 : 2) | (composer.changedBoolean(z) ? 32 : 16) | (composer.changedInstance(action2) ? 256 : 128) | (composer.changedInstance(action22) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
            Modifier2 boxModifier = ModifierSupport.thenBlock(modifier, new ModifierBlock((byte) 3));
            LayoutPolicy policy = BoxLayout.measurePolicy(LayoutConstants.topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 materialized = ModifierSupport.materialize(composer, boxModifier);
            // Emit the box layout node
            composer.startNode();
            // A new layout node is created only while inserting. On recomposition the existing
            // node is reused, and the setters below just update its policy, locals, key hash and
            // modifier.
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setPolicy, composer, policy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(LayoutConstants.setKeyHash, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
            FillModifier fillMaxSize = Dimens.fillMaxSize;
            long cardColor = ThemeColors.cardColor;
            ContentSlot composableLambda = ModelDialogKt.composableLambda(1804448175, new GuideStepCardContent(guideStep, z, action22), composer);
            Cards.card(fillMaxSize, gap20, cardColor, 0L, 0.0F, 0.0F, null, composableLambda, composer, 12582966, 120);
            BoxAlignment topEnd = LayoutConstants.topEnd;
            // Shifting i2 right by 6 and masking 0xe moves action2's bits from 128/256 into slot
            // 0, since action2 is the button's first argument. For example, 256 >> 6 = 4 marks it
            // changed.
            Lists.iconButton(action2, Dimens.size(SqlExecutor.padding(PaintModifiers.INSTANCE.applyElevation(ModifierRoot.instance, topEnd), 0.0F, 18.0F, 18.0F, 0.0F, 9), 30.0F), false, null, null, UiHelpers.closeButtonContent, composer,
                    i2 >> 6 & 0xe | 0x180000, 60);
            // Closes the box node opened by startNode, after both children have been emitted.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new GuideStepUpdater(guideStep, z, action2, action22, modifier, i);
        }
    }

    /**
     * Draws i dots in a row, with the dot at index i2 selected. Each dot is indicatorGap (4) high
     * and clipped to a circle, and its width animates to 10 when selected or 4 otherwise. For i =
     * 3 and i2 = 1 the widths are 4, 10, 4 with two spacers. An i2 outside 0..i-1 selects no dot,
     * and an i of 0 or less leaves the row empty.
     */
    public static final void IndicatorRow(int i, int i2, Modifier2 modifier, UiComposer composer, int i3) {
        composer.startRestartGroup(-281964463);
        int i4;
        // Slot bits already supplied by the caller are kept, and the composer is asked about i
        // only when its slot in i3 is empty; i2 is handled the same way on the next line.
        if ((i3 & 6) == 0) {
            i4 = i3 | (composer.changedInt(i) ? 4 : 2);
        } else {
            i4 = i3;
        }
        // OR-ing 0x180 sets both bits of the third slot without asking the composer about
        // modifier. The body builds the row from ModifierRoot.instance and never reads modifier.
        int i6 = ((i3 & 0x30) == 0 ? i4 | (composer.changedInt(i2) ? 32 : 16) : i4) | 0x180;
        Modifier2 modifier2;
        if (composer.shouldExecute(i6 & 1, (i6 & 0x93) != 146)) {
            ModifierRoot companion = ModifierRoot.instance;
            float height = indicatorGap;
            Modifier2 rowModifier = Dimens.height(companion, height);
            VerticalAlignment alignment = LayoutConstants.centerVertically;
            RowPolicy policy = RowLayout.measurePolicy(Arrangements.start, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 materialized = ModifierSupport.materialize(composer, rowModifier);
            // Emit the row layout node
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setPolicy, composer, policy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(LayoutConstants.setKeyHash, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
            // Wrapping the loop in a replace group lets the dot count vary between compositions
            // without shifting the groups around it.
            composer.startReplaceGroup(-1593613803);
            for (int i8 = 0; i8 < i; i8++) {
                int i5;
                if (i8 == i2) {
                    i5 = 1;
                } else {
                    i5 = 0;
                }
                // The selected indicator animates to a wider pill
                ValueState width = DpAnimations.animateDp(i5 != 0 ? 10.0F : 4.0F, null, "CaptureGuideIndicatorWidth", composer, 384, 10);
                // Height, animated width and circle clip come before the background, so the color
                // fills only the clipped shape.
                BoxLayout.box(ColorScheme.background(Clipping.clip(Dimens.width(Dimens.height(companion, height), ((DpBox) width.getValue()).value), DpFactory.circle), i5 != 0 ? activeColor : inactiveColor, AppHelpersKt.rectangleShape),
                        composer, 0);
                // Both branches open and close a group with different keys, so the spacer and
                // no-spacer cases keep separate slots. The spacer is left out only after the last
                // dot.
                if (i8 != i - 1) {
                    composer.startReplaceGroup(-2025172362);
                    Spacers.spacer(composer, Dimens.width(companion, 4.0F));
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-2025104131);
                    composer.endGroup(false);
                }
            }
            // Ends the loop's replace group first, then the row node opened by startNode.
            composer.endGroup(false);
            composer.endGroup(true);
            // When the body ran, the updater receives ModifierRoot.instance as modifier; when it
            // was skipped, the updater keeps the passed modifier.
            modifier2 = companion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new IndicatorRowUpdater(i, i2, modifier2, i3, (byte) 0);
        }
    }

    /**
     * Shows the guide for one capture mode as a full-screen overlay. A back handler runs action2,
     * and a centered box holds the pager of steps, with GuideIndicatorPage below when there are
     * several. action22 reaches only the page content.
     */
    public static final void GuideModeContent(CreateType createType, Action2 action2, Action2 action22, Modifier2 modifier, UiComposer composer, int i) {
        composer.startRestartGroup(264897471);
        // createType is tracked through its ordinal, so the step list is picked again only when
        // the mode value changes.
        int i2 = i | (composer.changedInt(createType.ordinal()) ? 4 : 2) | (composer.changedInstance(action2) ? 32 : 16) | (composer.changedInstance(action22) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            // The handler is always enabled. Masking i2 with 0x70 passes action2's bits in slot 1,
            // where the handler also takes action2.
            ColorScheme.backHandler(true, action2, composer, i2 & 0x70 | 6, 0);
            // Slot 0 equal to 4 means the composer saw a new ordinal.
            boolean typeChanged = (i2 & 0xe) == 4;
            Object objP = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.empty;
            // Pick the guide steps for the capture mode
            if (typeChanged || objP == empty) {
                int ordinal = createType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Ordinals other than 0, 1 and 2 end in Unreachable.fail.
                            Unreachable.fail();
                            return;
                        }
                        objP = gs3dGuideSteps;
                    } else {
                        objP = featurelessGuideSteps;
                    }
                } else {
                    objP = photoGuideSteps;
                }
                composer.updateRememberedValue(objP);
            }
            List list2 = (List) objP;
            // The provider is rebuilt only when the list instance changes. Because the lists are
            // static finals, that happens only on a mode change.
            boolean zH2 = composer.changedInstance(list2);
            Object objP2 = composer.rememberedValue();
            if (zH2 || objP2 == empty) {
                objP2 = new ListSizeProvider(list2, (byte) 0);
                composer.updateRememberedValue(objP2);
            }
            // The scroller starts at page 0 and is shared by the pager and the indicator.
            Scroller scrollerB = TextMetrics.rememberScroller(0, (Action2) objP2, composer, 3);
            FillModifier fillMaxSize = Dimens.fillMaxSize;
            // The outer box fills the screen over a scrim background, and ComposableHandler4
            // wrapping action2 is appended after the background.
            Modifier2 modifierK = ModifierSupport.thenBlock(ColorScheme.background(modifier.then(fillMaxSize), OverlayColors.scrim, AppHelpersKt.rectangleShape), new ComposableHandler4(action2, (byte) 0));
            LayoutPolicy policy = BoxLayout.measurePolicy(LayoutConstants.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 materialized = ModifierSupport.materialize(composer, modifierK);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.setPolicy;
            NodeUpdater.set(setPolicy, composer, policy);
            NodeSetter setLocals = LayoutConstants.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = LayoutConstants.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            FillModifier fillMaxWidth = Dimens.fillMaxWidth;
            // Reserve room for the page indicator when there is more than one step
            float fA1 = list2.size() > 1 ? indicatorSpacing + indicatorGap : 0.0F;
            float pageHeight = videoHeight;
            // Example: photo mode has two steps, so this box is 16 + 4 + 491 = 511 high;
            // single-step modes get exactly 491.
            Modifier2 modifierE = Dimens.height(fillMaxWidth, fA1 + pageHeight);
            LayoutPolicy innerPolicy = BoxLayout.measurePolicy(LayoutConstants.topStart, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals1 = composer.currentLocals();
            Modifier2 materialized1 = ModifierSupport.materialize(composer, modifierE);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, innerPolicy);
            NodeUpdater.set(setLocals, composer, locals1);
            NodeHelpers.setKeyHash(hashCode1, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, materialized1);
            // The pager keeps the plain page height and is aligned to the top of the box.
            Modifier2 modifierE2 = Dimens.height(fillMaxWidth, pageHeight);
            VerticalAlignment top = LayoutConstants.top;
            boolean zH3 = composer.changedInstance(list2);
            Object objP3 = composer.rememberedValue();
            // The page key function captures list2 and is rebuilt whenever the list instance
            // changes.
            if (zH3 || objP3 == empty) {
                objP3 = new MeshBufferFunction(list2, (byte) 0);
                composer.updateRememberedValue(objP3);
            }
            SuspendFunction1 pageKey = (SuspendFunction1) objP3;
            // MeasurePolicyFactory builds each page from the list, the shared scroller and both
            // actions.
            ExecutorKt.sceneViewport(0.0F, 1, 1597488, 15276, null, top, ModelDialogKt.composableLambda(-1996870126, new MeasurePolicyFactory(list2, scrollerB, action2, action22, (byte) 0), composer), pageKey,
                    composer, null, null, modifierE2, null, null, scrollerB, null, false);
            if (list2.size() > 1) {
                composer.startReplaceGroup(417091307);
                // Passing scrollerB.currentPage() means paging through the guide moves the
                // selected dot. The 384 fills the modifier slot.
                GuideIndicatorPage(list2, scrollerB.currentPage(), fillMaxSize, composer, 384);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(417310415);
                composer.endGroup(false);
            }
            // Closes the inner box, then the outer box, in reverse order of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new GuideModeUpdater(createType, action2, action22, modifier, i, (byte) 3);
        }
    }

    /**
     * Draws one check-marked hint line: a full-width row with a 12-unit check icon, an 8-unit gap
     * and string resource i in textColor at 14 sp with 18 sp line height and the header weight.
     * Unlike the other functions here, the composer comes before the modifier.
     */
    public static final void GuideCheckHeader(int i, int i2, UiComposer composer, Modifier2 modifier) {
        composer.startRestartGroup(-1802062324);
        // OR-ing 0x30 fills the modifier slot without consulting the composer. The row uses
        // fillMaxWidth and never reads modifier.
        int i3 = (composer.changedInt(i) ? 4 : 2) | i2 | 0x30;
        Modifier2 modifier2;
        if (composer.shouldExecute(i3 & 1, (i3 & 0x13) != 18)) {
            FillModifier fillMaxWidth = Dimens.fillMaxWidth;
            VerticalAlignment alignment = LayoutConstants.centerVertically;
            RowPolicy policy = RowLayout.measurePolicy(Arrangements.start, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 materialized = ModifierSupport.materialize(composer, fillMaxWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setPolicy, composer, policy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(LayoutConstants.setKeyHash, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
            PainterRef checkIcon = Objects2.painterResource(R.drawable.ic_scan_take_photo_guide_check, 0, composer);
            ModifierRoot companion = ModifierRoot.instance;
            Lists.image(checkIcon, null, Dimens.size(companion, 12.0F), null, null, 0.0F, composer, 440, 120);
            Spacers.spacer(composer, Dimens.width(companion, 8.0F));
            String text = ResourceStrings.stringResource(i, composer);
            long fontSize = IntentLauncher.sp(14);
            long lineHeight = IntentLauncher.sp(18);
            FontWeightSpec fontWeight = FontWeightSpec.headerWeight;
            TextStyleConfig textStyle = new TextStyleConfig(0L, fontSize, fontWeight, 0L, 0L, 0, lineHeight, null, null, 16646137);
            TextBlock.text(text, null, textColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 131066);
            composer.endGroup(true);
            modifier2 = companion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new CheckHeaderUpdater(i, i2, modifier2);
        }
    }

    /**
     * Plays the asset named str in a looping player and shows it filling a box built from
     * modifier. z goes to PlaybackEffect together with the lifecycle owner.
     */
    public static final void VideoPlayer(String str, boolean z, Modifier2 modifier, UiComposer composer, int i) {
        composer.startRestartGroup(1328502810);
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changedBoolean(z) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            // The player is built from the application context, which is also a remember key, so a
            // different context yields a new player.
            Context context = ((Context) composer.consume(ToastQueue.localContext)).getApplicationContext();
            LifecycleOwner3 lifecycleOwner3 = (LifecycleOwner3) composer.consume(MedicalTopBarKt.localLifecycleOwner);
            boolean contextChanged = composer.changed(context);
            int i5 = i2 & 0xe;
            // A value of 4 in i5 means str changed, which also forces a new player.
            boolean zF = contextChanged | i5 == 4;
            Object objP = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.empty;
            // Looping player, recreated when the context or the video changes
            if (zF || objP == empty) {
                ClipPlayer created = new ClipPlayerBuilder(context).build();
                objP = created;
                created.setRepeatMode(2);
                created.prepare();
                composer.updateRememberedValue(objP);
            }
            ClipPlayer player = (ClipPlayer) objP;
            // The effect holding player and str is rebuilt when either changes, and
            // disposableEffect2 is keyed on the same pair.
            boolean zH = i5 == 4 | composer.changedInstance(player);
            Object objP2 = composer.rememberedValue();
            if (zH || objP2 == empty) {
                objP2 = new TaskDispatcher2(player, str, (byte) 23);
                composer.updateRememberedValue(objP2);
            }
            ModelDialogKt.disposableEffect2(player, str, (SuspendFunction1) objP2, composer);
            Boolean playing = z;
            // The playback effect is rebuilt when z, the player or the lifecycle owner changes.
            // disposableEffect3 is keyed on the owner, the player and the boxed z.
            boolean z2 = (i2 & 0x70) == 32 | composer.changedInstance(player) | composer.changedInstance(lifecycleOwner3);
            Object objP3 = composer.rememberedValue();
            if (z2 || objP3 == empty) {
                objP3 = new PlaybackEffect(player, z, lifecycleOwner3);
                composer.updateRememberedValue(objP3);
            }
            ModelDialogKt.disposableEffect3(lifecycleOwner3, player, playing, (SuspendFunction1) objP3, composer);
            LayoutPolicy policy = BoxLayout.measurePolicy(LayoutConstants.topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 materialized = ModifierSupport.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setPolicy, composer, policy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(LayoutConstants.setKeyHash, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
            FillModifier fillMaxSize = Dimens.fillMaxSize;
            ContentSlot overlay = UiHelpers.secondaryCodec;
            PhotoItemComposable.playerView(player, fillMaxSize, 2, TintSpec.defaultScale, true, overlay, composer, 224688, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new VideoPlayerUpdater(str, z, modifier, i, (byte) 0);
        }
    }
}
