/*
 * Compose UI pieces: a round close button, an animated full-size panel, a screen container and a
 * clickable plan card. Each composable opens a group, folds change bits for its parameters into a
 * mask, skips its body when nothing changed, and gives the closing scope a restart lambda holding
 * the same arguments. Every layout node follows one order: startNode, create or reuse the node,
 * set policy, locals and key hash, update, set the modifier, emit children, then endGroup. The
 * shared text style, easing and shadowRadius are set once when the class loads.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.WeakHashMap;

public abstract class SettingsComponents {
    public static final TextStyleConfig bodyTextStyle;
    public static final CubicBezierEasing easing;
    /**
     * Top padding given to the ThreeDgs plan card and to no other plan.
     */
    public static final float shadowRadius;

    static {
        shadowRadius = 9.0f;
        // Shared text style in which only the line spacing is set, to standard mode; PlanItem
        // passes it to both of its texts.
        bodyTextStyle = new TextStyleConfig(0L, 0L, null, 0L, 0L, 0, 0L, null, new LineSpacingSpec(0, 0, LineSpacingMode.standard), 15728639);
        // Cubic-bezier control points; a y1 of 1.08 makes the curve go past its end value before
        // settling at 1.
        easing = new CubicBezierEasing(0.16f, 1.08f, 0.32f, 1.0f);
    }

    /**
     * Draws a 56-unit circular close button with the close icon. The flag b drives the press-scale
     * effect and goes into the click lambda along with action2.
     */
    public static final void CloseButton(final int n, final Action2 action2, final Composer composer, final Modifier2 modifier2, final boolean b) {
        composer.startGroup(-344185435);
        // Each parameter gets a two-bit slot holding the high bit if the composer saw a change and
        // the low bit otherwise: b takes 4 or 2, action2 takes 32 or 16, and modifier2 takes 256
        // or 128.
        final int n6 = (composer.changedBoolean(b) ? 4 : 2) | n | (composer.changedInstance(action2) ? 32 : 16) | (composer.changed(modifier2) ? 256 : 128);
        // 0x92 is the all-unchanged pattern 2|16|128. When bit 0 of n is also clear, the masked
        // value equals it and shouldExecute may skip the body.
        if (composer.shouldExecute(n6 & 0x1, (n6 & 0x93) != 0x92)) {
            // Modifier order counts: the square size comes first, then a press scale of 1.15, the
            // circle clip, the surface background and finally the click.
            final Modifier2 k = ToolbarKt.withClick(ColorScheme.background(Logger3.clip(UiHelpers.withScaleOnPress(Dimens.square(modifier2, 56.0f), b, 1.15f, null, 28), DpFactory.circleShape), ColorPalette.surface, AppHelpersKt.rectangle), new ComposeOverlayLambda(b, action2, (byte) 0));
            final LayoutPolicy policy = BoxLayouts.boxPolicy(LocalTheme.center, false);
            final int hashCode = Long.hashCode(composer.compoundKey);
            final LocalTimeZone l = composer.currentLocals();
            final Modifier2 u = ToolbarKt.resolve(composer, k);
            ScopeUtil.companion.getClass();
            composer.startNode();
            // The first composition creates the layout node; later passes reuse the node already
            // at this slot.
            if (composer.inserting) {
                composer.createNode(IconTag.nodeConstructor);
            }
            else {
                composer.useNode();
            }
            // These setters run in the same order for every node in this class: policy, locals,
            // key hash, node update, modifier.
            UiHelpers2.set(LocalTheme.setPolicy, composer, policy);
            UiHelpers2.set(LocalTheme.setLocals, composer, l);
            final Integer keyHash = hashCode;
            UiHelpers2.set(LocalTheme.setKeyHash, composer, keyHash);
            UiHelpers2.updateNode(composer);
            UiHelpers2.set(LocalTheme.setModifier, composer, u);
            // The icon is 55 units inside the 56-unit button and uses the cancel string as its
            // content description.
            Lists.image(Objects2.painter(R.drawable.ic_main_create_close, 0, composer), StringResources.string(R.string.common_cancel_button, composer), Dimens.square(EmptyModifier.INSTANCE, 55.0f), null, null, 0.0f, composer, 392, 120);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate u2 = composer.endRestartGroup();
        if (u2 != null) {
            // On recomposition the scope reruns CloseButton with the same arguments and mask n.
            u2.block = new FlagActionRestartLambda(b, action2, modifier2, n, (byte) 2);
        }
    }

    /**
     * Shows function1's content in a full-size animated panel that starts hidden and immediately
     * targets visible. Back presses go to a dismiss action.
     */
    public static final void ConfirmDialog(final Action2 action2, final SuspendFunction1 function1, final Modifier2 modifier2, final Composer composer, final int n) {
        // A null callback fails here with NullPointerException before any group is opened.
        action2.getClass();
        function1.getClass();
        composer.startGroup(865539854);
        final int n4 = n | (composer.changedInstance(action2) ? 4 : 2) | (composer.changedInstance(function1) ? 32 : 16);
        if (composer.shouldExecute(n4 & 0x1, (n4 & 0x93) != 0x92)) {
            Object panel = composer.rememberedValue();
            final EmptyMarker empty = ComposeEmpty.EMPTY;
            // Created only on the first composition. Targeting TRUE from a FALSE start makes the
            // panel animate in when it first appears.
            if (panel == empty) {
                final PanelState created = new PanelState(Boolean.FALSE);
                panel = created;
                created.setTargetState(Boolean.TRUE);
                composer.updateRememberedValue(panel);
            }
            final PanelState c = (PanelState) panel;
            Object p2 = composer.rememberedValue();
            if (p2 == empty) {
                // Remembered boolean shared by the effect block, the dismiss action and the
                // content.
                p2 = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(p2);
            }
            final MutableState2 state2 = (MutableState2) p2;
            // Wraps action2 in a state that is refreshed on each composition, so blocks holding e
            // see the newest callback.
            final MutableState2 e = StateFactory.updated(action2, composer);
            final Boolean value = (Boolean) state2.getValue();
            value.booleanValue();
            final Object current = c.currentState.getValue();
            final Boolean b0 = c.targetState();
            final boolean changed = composer.changedInstance(c) | composer.changed(e);
            Object p3 = composer.rememberedValue();
            // The effect block is rebuilt when the panel state or e changes and is reused
            // otherwise.
            if (changed || p3 == empty) {
                final SuspendBlock block = new SuspendBlock(c, state2, e, null, (byte) 8);
                composer.updateRememberedValue(block);
                p3 = block;
            }
            // Runs the block keyed by the flag value and by the panel's current and target states.
            ModelDialogKt.effect(value, current, b0, (SuspendFunction2) p3, composer);
            final boolean h2 = composer.changedInstance(c);
            Object p4 = composer.rememberedValue();
            // The dismiss action captures c and state2 and is rebuilt only when c changes or
            // nothing is remembered yet.
            if (h2 || p4 == empty) {
                p4 = new DismissRequestAction(c, state2, (byte) 0);
                composer.updateRememberedValue(p4);
            }
            // Back presses call the remembered dismiss action rather than action2 directly.
            ColorScheme.backHandler(false, (Action2) (ErasedCallback) p4, composer, 0, 1);
            // Enter and exit both pass 160 as the tween's first argument; the exit passes 100
            // where the enter passes 0, and that is the only difference between them.
            AppNavigator.visibility(c, modifier2.then(Dimens.fillSize), Transitions.enter(Tweens.tween(160, 0, null, 6), 2), Transitions.exit(Tweens.tween(160, 100, null, 4), 2), null, ModelDialogKt.composableLambda(-18839242, new ComposeContentRenderer(c, function1, state2, (byte) 4), composer), composer, 200064, 16);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate u = composer.endRestartGroup();
        if (u != null) {
            // A restart reruns ConfirmDialog with the same callbacks, modifier and mask.
            u.block = new ActionPairRestartLambda(action2, function1, modifier2, n, (byte) 14);
        }
    }

    /**
     * Fills the screen with a background container whose content lambda receives b, action2, the
     * resolved measure, measurePolicy and function1. modifier2 and measure are replaced by
     * defaults unless the caller's mask keeps them.
     */
    public static final void ScreenContent(final Action2 action2, final SuspendFunction1 function1, Modifier2 modifier2, final boolean b, Measure measure, final SelectionState measurePolicy, final Composer composer, final int n) {
        action2.getClass();
        function1.getClass();
        composer.startGroup(177722372);
        int n4;
        // A zero slot in n means the caller supplied no change information, so it is computed
        // here; otherwise the caller's bits are kept.
        if ((n & 0x6) == 0x0) {
            n4 = (composer.changedInstance(action2) ? 4 : 2) | n;
        }
        else {
            n4 = n;
        }
        // 0x180 fills modifier2's slot without asking the composer, and 0x2000 below does the same
        // for measure.
        int n12 = ((n & 0x30) == 0x0 ? n4 | (composer.changedInstance(function1) ? 32 : 16) : n4) | 0x180;
        if ((n & 0xC00) == 0x0) {
            n12 |= composer.changedBoolean(b) ? 2048 : 1024;
        }
        if ((n & 0x6000) == 0x0) {
            n12 |= 0x2000;
        }
        if ((0x30000 & n) == 0x0) {
            // Bit 0x40000 of n switches the comparison to identity through changedInstance instead
            // of changed.
            n12 |= ((0x40000 & n) == 0x0 ? composer.changed(measurePolicy) : composer.changedInstance(measurePolicy)) ? 131072 : 65536;
        }
        Measure measure2;
        // 0x12492 is the unchanged pattern across all six slots, so the body is skipped only when
        // every slot reads unchanged and bit 0 is clear.
        if (composer.shouldExecute(n12 & 0x1, (0x12493 & n12) != 0x12492)) {
            composer.startDefaults();
            // When the caller already resolved the defaults (bit 0 of n) and they are still valid,
            // the passed modifier2 and measure are kept.
            if ((n & 0x1) != 0x0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            else {
                // Touches the insets cache so that it is initialized.
                final WeakHashMap cache = InsetsCache.cache;
                // Otherwise measure comes from the current theme's style and modifier2 resets to
                // EmptyModifier, so the passed values are dropped.
                measure = ComposeUtils.theme(composer).style;
                modifier2 = EmptyModifier.INSTANCE;
            }
            measure2 = measure;
            composer.endDefaults();
            // modifier2 gets full size, then inset handling, then the background color on a
            // rectangle shape.
            ModelDialogKt.container(ColorScheme.background(Logger3.withInsets(modifier2.then(Dimens.fillSize)), ColorPalette.background, AppHelpersKt.rectangle), null, ModelDialogKt.composableLambda(-69792914, new ScreenContentLambda(b, action2, measure2, measurePolicy, function1), composer), composer, 3072, 6);
        }
        else {
            composer.skipToGroupEnd();
            measure2 = measure;
        }
        // The restart captures the resolved modifier and measure, so a recomposition reuses what
        // this pass chose.
        final Modifier2 modifier3 = modifier2;
        final ScopeUpdate u = composer.endRestartGroup();
        if (u != null) {
            u.block = new ScreenRestartLambda(action2, function1, modifier3, b, measure2, measurePolicy, n, (byte) 3);
        }
    }

    /**
     * Draws one clickable plan card from planType's icon, strings and colors. Only ThreeDgs gets
     * the extra top padding and the pro badge.
     */
    public static final void PlanItem(final PlanType planType, final boolean b, final Action2 action2, final Composer composer, final int n) {
        composer.startGroup(562299431);
        // planType is tracked through its ordinal with changedInt.
        final int n6 = n | (composer.changedInt(planType.ordinal()) ? 4 : 2) | (composer.changedBoolean(b) ? 32 : 16) | (composer.changedInstance(action2) ? 256 : 128);
        if (composer.shouldExecute(n6 & 0x1, (n6 & 0x93) != 0x92)) {
            // 1 for ThreeDgs and 0 for every other plan; this value drives both the top padding
            // and the badge branch.
            final int n8 = (planType == PlanType.ThreeDgs) ? 1 : 0;
            final ColumnLayout a = Dimens.fillWidth;
            // The press scale here is 0.95, so the card shrinks when pressed, unlike CloseButton's
            // 1.15.
            final Modifier2 k = ToolbarKt.withClick(UiHelpers.withScaleOnPress(a, b, 0.95f, null, 28), new ComposeOverlayLambda(b, action2, (byte) 2));
            final BoxAlignment topStart = LocalTheme.topStart;
            final LayoutPolicy policy = BoxLayouts.boxPolicy(topStart, false);
            final int hashCode2 = Long.hashCode(composer.compoundKey);
            final LocalTimeZone l = composer.currentLocals();
            final Modifier2 u = ToolbarKt.resolve(composer, k);
            ScopeUtil.companion.getClass();
            composer.startNode();
            final boolean inserting = composer.inserting;
            final NodeConstructor constructor = IconTag.nodeConstructor;
            if (inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setPolicy = LocalTheme.setPolicy;
            UiHelpers2.set(setPolicy, composer, policy);
            final NodeSetter setLocals = LocalTheme.setLocals;
            UiHelpers2.set(setLocals, composer, l);
            final Integer keyHash = hashCode2;
            final NodeSetter setKeyHash = LocalTheme.setKeyHash;
            UiHelpers2.set(setKeyHash, composer, keyHash);
            UiHelpers2.updateNode(composer);
            final NodeSetter setModifier = LocalTheme.setModifier;
            UiHelpers2.set(setModifier, composer, u);
            // Inner card: the second padding value is shadowRadius (9) for ThreeDgs and 0
            // otherwise, then heightIn with 84, then a clip to corners rounded by 16.
            final Modifier2 f = Logger3.clip(Dimens.heightIn(SqlExecutor.paddingMasked(a, 0.0f, (n8 != 0) ? SettingsComponents.shadowRadius : 0.0f, 0.0f, 0.0f, 13), 84.0f, 0.0f, 2), DpFactory.rounded(16.0f));
            final LayoutPolicy policy2 = BoxLayouts.boxPolicy(topStart, false);
            final int hashCode3 = Long.hashCode(composer.compoundKey);
            final LocalTimeZone l2 = composer.currentLocals();
            final Modifier2 u2 = ToolbarKt.resolve(composer, f);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            UiHelpers2.set(setPolicy, composer, policy2);
            UiHelpers2.set(setLocals, composer, l2);
            // Same setter order as the outer node, with the key hash and update step done by
            // KeyHashHelper.apply.
            KeyHashHelper.apply(hashCode3, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, u2);
            final ImagePainter painter = Objects2.painter(planType.iconRes, 0, composer);
            final PaintModifiers paint = PaintModifiers.INSTANCE;
            final EmptyModifier modifier2 = EmptyModifier.INSTANCE;
            // The background art fills the card with crop scaling and has no content description.
            Lists.image(painter, null, paint.applyDefault(modifier2), null, ContentScale.crop, 0.0f, composer, 24632, 104);
            // The text area sits at the card's start-center with paddings of 28, 16, 88 and 16.
            final Modifier2 k2 = SqlExecutor.padding(paint.applyElevation(modifier2, LocalTheme.centerStart), 28.0f, 16.0f, 88.0f, 16.0f);
            final RowMeasure a2 = RowLayoutFactory.policy(AlignmentSpec.top, LocalTheme.start, composer, 0);
            final int hashCode4 = Long.hashCode(composer.compoundKey);
            final LocalTimeZone l3 = composer.currentLocals();
            final Modifier2 u3 = ToolbarKt.resolve(composer, k2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            UiHelpers2.set(setPolicy, composer, a2);
            UiHelpers2.set(setLocals, composer, l3);
            KeyHashHelper.apply(hashCode4, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, u3);
            final VerticalAlignment centerVertically = LocalTheme.centerVertically;
            // Title-line node, aligned with centerVertically, that holds the title text and the
            // arrow icon.
            final ScrollState a3 = ScrollStateFactory.policy(AlignmentSpec.start, centerVertically, composer, 48);
            final int hashCode5 = Long.hashCode(composer.compoundKey);
            final LocalTimeZone l4 = composer.currentLocals();
            final Modifier2 u4 = ToolbarKt.resolve(composer, modifier2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            UiHelpers2.set(setPolicy, composer, a3);
            UiHelpers2.set(setLocals, composer, l4);
            KeyHashHelper.apply(hashCode5, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, u4);
            final String f2 = StringResources.string(planType.titleRes, composer);
            // A weight of 1.0 gives the title the width left after the 16-unit arrow.
            final WeightedToggleNode weight = new WeightedToggleNode(1.0f, false);
            final long e = planType.titleColor;
            final long e2 = IntentLauncher.textUnit(14);
            final long e3 = IntentLauncher.textUnit(20);
            final FontWeightSpec g = FontWeightSpec.strong;
            final TextStyleConfig bodyTextStyle = SettingsComponents.bodyTextStyle;
            TextBlock.text(f2, weight, e, null, e2, g, 0L, null, null, e3, 0, false, 0, 0, bodyTextStyle, composer, 1597440, 12582960, 128936);
            IconView.icon(Objects2.painter(R.drawable.ic_common_arrow_next, 0, composer), null, Dimens.square(modifier2, 16.0f), planType.titleColor, composer, 440, 0);
            // Closes the title line; the spacer and description below belong to the enclosing text
            // node.
            composer.endGroup(true);
            Spacers.spacer(composer, Dimens.height(modifier2, 4.0f));
            TextBlock.text(StringResources.string(planType.descriptionRes, composer), null, planType.descriptionColor, null, IntentLauncher.textUnit(12), null, 0L, null, null, IntentLauncher.textUnit(14), 0, false, 0, 0, bodyTextStyle, composer, 24576, 12582960, 129002);
            composer.endGroup(true);
            // Closes the inner card, so the badge is placed relative to the outer box.
            composer.endGroup(true);
            // Each branch opens a replace group with its own key, so switching plan type keeps the
            // group structure aligned.
            if (n8 != 0) {
                composer.startReplaceGroup(-807344029);
                // A 47 by 18 badge at the top-end corner of the outer box.
                Lists.image(Objects2.painter(R.drawable.ic_main_create_pro_badge, 0, composer), null, Dimens.sized(paint.applyElevation(modifier2, LocalTheme.topEnd), 47.0f, 18.0f), null, null, 0.0f, composer, 56, 120);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-807049963);
                composer.endGroup(false);
            }
            // Closes the outer clickable box opened first.
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate u5 = composer.endRestartGroup();
        if (u5 != null) {
            // The restart reruns PlanItem with the same plan, flag, action and mask.
            u5.block = new OptionRestartLambda(planType, b, action2, n, (byte) 5);
        }
    }
}
