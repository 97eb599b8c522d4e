/*
 * Composable content callback with two bodies, chosen by kind and driven through invoke(scope,
 * composer, changed). Kind 1 draws a model-scene form: a label, a rounded text field bound to a
 * text state, and a save button, plus a tinted overlay with a loading indicator while the item is
 * loading. Kind 0 draws a create overlay: a top background image, a full-area box with a close
 * handler, a scrollable column that can slide in and out, one plan item per CreateOption, and a
 * close button. Each constructor fills the shared fields state, scope and label with different
 * types, and invoke casts them back for its kind. Both bodies open layout nodes and groups and
 * must close them in the same nested order.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.Locale;

public final class ScreenContentLambda implements AuthCallback {
    /**
     * Kind 1 stores the placeholder String here, and kind 0 stores the SelectionState used for the
     * transitions.
     */
    public final Object label;
    public final SuspendFunction1 onAction;
    /**
     * Kind 1 stores the MutableState2 holding the field text here, and kind 0 stores the Measure
     * used as insets.
     */
    public final Object scope;

    /**
     * Kind 1 stores the ModelItemInfo here, and kind 0 stores the Action2 close callback.
     */
    public final Object state;
    public final boolean enabled;
    /**
     * Chooses the body in invoke: 0 runs case 0, and any other value runs the default body that
     * the first constructor sets up.
     */
    public final byte kind;

    /**
     * Sets up kind 1, the form body; onAction is passed both to the done action and to the save
     * click.
     */
    public ScreenContentLambda(ModelItemInfo itemInfo, boolean enabled, SuspendFunction1 onAction, MutableState2 textState, String placeholder) {
        super();
        kind = 1;
        state = itemInfo;
        this.enabled = enabled;
        this.onAction = onAction;
        this.scope = textState;
        this.label = placeholder;
    }

    /**
     * Sets up kind 0, the create overlay; a null transitions value turns off the slide and reveal
     * animations.
     */
    public ScreenContentLambda(boolean enabled, Action2 onClose, Measure insets, SelectionState transitions, SuspendFunction1 onAction) {
        super();
        kind = 0;
        this.enabled = enabled;
        state = onClose;
        scope = insets;
        label = transitions;
        this.onAction = onAction;
    }

    /**
     * first is the layout scope receiver, second is the composer and third is the boxed changed
     * bitmask; the result is always KotlinUnit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        NodeFactory nodeFactory = ResponseSink.nodeFactory;
        EmptyMarker empty = ComposeEmpty.EMPTY;
        Object label = this.label;
        Object scope = this.scope;
        SuspendFunction1 onAction = this.onAction;
        Object state = this.state;
        // The default branch holds the kind 1 body.
        switch (kind) {
            default: {
                ModelItemInfo itemInfo = (ModelItemInfo) state;
                MutableState2 textState = (MutableState2) scope;
                String placeholder = (String) label;
                EmptyStateHolder holder = (EmptyStateHolder) first;
                UiComposer composer = (UiComposer) second;
                int changed = (Integer) third;
                // When neither bit of mask 6 is set, the caller gave no change state for holder,
                // so the composer decides: 4 if holder changed and 2 if it did not. For example,
                // changed 0 with a new holder becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(holder) ? 4 : 2;
                }

                // The second argument is false only when the bits under 0x13 equal 18. For
                // example, 2|16 masks to 18, giving false, so the composer may skip, while 4|16
                // masks to 16 and always runs the body.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    ModifierChain padded = Paddings.symmetricPadding(modifier, 20.0F, 24.0F);
                    // The outer column stacks the form from the top and aligns children to the
                    // start.
                    ColumnPolicy columnPolicy = RowLayoutFactory.columnPolicy(Arrangements.top, LocalTheme.startColumn, composer, 0);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalTimeZone locals = composer.currentLocals();
                    ModifierChain materialized = ToolbarKt.materializeModifier(composer, padded);
                    ScopeUtil.COMPANION.getClass();
                    composer.startNode();
                    // While inserting, a new node is created from nodeFactory; otherwise the
                    // existing node is reused. This node stays open until the end(true) after the
                    // save button.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // Measure policy, locals, key hash and modifier are written to the current
                    // node in this order before any child is emitted.
                    NodeSetter setMeasurePolicy = LocalTheme.setMeasurePolicy;
                    UiHelpers2.update(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = LocalTheme.setLocalMap;
                    UiHelpers2.update(setLocalMap, composer, locals);
                    Integer boxedHash = hash;
                    NodeSetter setCompositeKeyHash = LocalTheme.setCompositeKeyHash;
                    UiHelpers2.update(setCompositeKeyHash, composer, boxedHash);
                    UiHelpers2.applyHash(composer);
                    NodeSetter setModifier = LocalTheme.setModifier;
                    UiHelpers2.update(setModifier, composer, materialized);
                    ModifierChain labelPadding = Paddings.padding(modifier, 16.0F, 0.0F, 0.0F, 0.0F, 14);
                    String sceneLabel = ResourceStrings.get(R.string.model_scene_label, composer);
                    long labelColor = UiUtils.color(4280690214L);
                    FontWeightSpec labelWeight = FontWeightSpec.medium;
                    TextComponents.text(sceneLabel, labelPadding, labelColor, null, TextUnits.sp(15), labelWeight, 0L, null, null, TextUnits.sp(15), 0, false, 0, 0, null, composer, 1597872, 48, 260008);
                    Spacers.spacer(composer, Paddings.padding(modifier, 0.0F, 10.0F, 0.0F, 0.0F, 13));
                    String value = (String) textState.getValue();
                    FillModifier fillSize = Dimens.fillSize;
                    ModifierChain fieldModifier = GraphicsUtils.background(Dimens.height(fillSize, 54.0F), UiUtils.color(4294309365L), DpFactory.roundedShape(33.0F));
                    KeyboardSettings keyboardSettings = new KeyboardSettings(0, 7, 119);
                    boolean enabled = this.enabled;
                    // The done action is rebuilt only when enabled, onAction or textState changed,
                    // or when nothing has been remembered yet (the empty marker); otherwise the
                    // stored lambda is reused.
                    boolean doneChanged = composer.changedBoolean(enabled) | composer.changed(onAction) | composer.changed(textState);
                    Object doneAction = composer.rememberedValue();
                    if (doneChanged || doneAction == empty) {
                        doneAction = new DoneActionLambda((byte) 4, onAction, textState, enabled);
                        composer.updateRememberedValue(doneAction);
                    }

                    SuspendFunction1 onDone = (SuspendFunction1) doneAction;
                    KeyboardHandlers keyboardHandlers = new KeyboardHandlers(onDone, null, null, 62);
                    // The value-change handler is keyed on the identity of itemInfo
                    // (changedInstance) and on textState, and is rebuilt only when one of them
                    // changed or on first use.
                    boolean valueChanged = composer.changedInstance(itemInfo) | composer.changed(textState);
                    Object onValueChange = composer.rememberedValue();
                    if (valueChanged || onValueChange == empty) {
                        onValueChange = new TaskDispatchFunction(itemInfo, textState, (byte) 8);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // The field always shows the current textState value; placeholder is passed
                    // near the end of the argument list.
                    TextFieldComponents.textField(value, fieldModifier, null, false, false, null, (SuspendFunction1) onValueChange, null, false, null, true, false, false, null, keyboardSettings, keyboardHandlers, null, null, null, null, null, placeholder, 0L, null, 0.0F, null, null, composer, 0, 196656, 0, 264140732);
                    Spacers.spacer(composer, Paddings.padding(modifier, 0.0F, 30.0F, 0.0F, 0.0F, 13));
                    String saveLabel = ResourceStrings.get(R.string.common_save_button, composer);
                    ModifierChain buttonModifier = Dimens.height(fillSize, 58.0F);
                    // The save click depends only on onAction and textState; enabled is passed
                    // straight to the button instead of being captured.
                    boolean saveChanged = composer.changed(onAction) | composer.changed(textState);
                    Object onSave = composer.rememberedValue();
                    if (saveChanged || onSave == empty) {
                        onSave = new SaveClickLambda(onAction, textState, (byte) 1);
                        composer.updateRememberedValue(onSave);
                    }

                    CameraLog.button(saveLabel, buttonModifier, enabled, null, null, null, null, 0.0F, null, null, null, (Action2) onSave, composer, 48, 0, 4088);
                    // Closes the column node opened at the start of this body, so the loading
                    // overlay below is a sibling of the form, not a child.
                    composer.end(true);
                    // Each branch opens a group with its own key and closes it, so the composer
                    // can tell the overlay-present layout from the overlay-absent one.
                    if (itemInfo.loading) {
                        composer.startGroup(-1404061567);
                        // The overlay fills the parent through holder.fillParent and is tinted
                        // with baseColor at alpha 0.18 in fullShape.
                        ModifierChain overlay = GraphicsUtils.background(holder.fillParent(modifier), ColorValue.withAlpha(ColorValue.baseColor, 0.18F), AppHelpersKt.fullShape);
                        BoxPolicy boxPolicy = StyleUtilsKt.getStyleOrDefault(LocalTheme.centerBox, false);
                        int overlayHash = Long.hashCode(composer.compoundKeyHash);
                        LocalTimeZone overlayLocals = composer.currentLocals();
                        ModifierChain overlayModifier = ToolbarKt.materializeModifier(composer, overlay);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }

                        UiHelpers2.update(setMeasurePolicy, composer, boxPolicy);
                        UiHelpers2.update(setLocalMap, composer, overlayLocals);
                        ComposeHelpers.setHash(overlayHash, composer, setCompositeKeyHash, composer);
                        UiHelpers2.update(setModifier, composer, overlayModifier);
                        LoadingIndicator.show(null, 56.0F, 0, null, null, composer, 48, 29);
                        // The first end closes the box node holding the indicator, and the second
                        // closes the loading group.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1403777111);
                        composer.end(false);
                    }
                } else {
                    // Reached when shouldExecute is false; the composer keeps what it drew before.
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 0: {
                Action2 onClose = (Action2) state;
                Measure insets = (Measure) scope;
                SelectionState transitions = (SelectionState) label;
                OverlayScope overlayScope = (OverlayScope) first;
                UiComposer composer = (UiComposer) second;
                int changed = (Integer) third;
                // This easing is used by the content slide-in and by the close button's scale-in.
                EasingCurve slideEasing = SettingsComponents.slideEasing;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(overlayScope) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // The overlay height from the scope constraints sets both slide offsets below,
                    // so a height change rebuilds them.
                    int height = ConstraintsHolder.heightOf(overlayScope.constraints);
                    Flow2 background = Objects2.drawablePainter(R.drawable.bg_main_create_top_maksing, 0, composer);
                    BoxAlignment alignment = LocalTheme.overlayAlignment;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    ModifierChain aligned = overlayScope.align(modifier, alignment);
                    FillModifier fillSize = Dimens.fillSize;
                    // The background image is aligned with overlayAlignment, fills the width and
                    // keeps an aspect ratio of 2.6102087.
                    ListHelpers.image(background, null, ModifierExtensions.aspectRatio(aligned.then(fillSize), 2.6102087F), null, TintSpec.scaleMode, 0.0F, composer, 24632, 104);
                    FillModifier fillArea = Dimens.fillArea;
                    boolean enabled = this.enabled;
                    // The full-area box gets a handler built from enabled and onClose; it is
                    // emitted before the content column.
                    StyleUtilsKt.ContentBox(ToolbarKt.withHandler(fillArea, new OverlayLambdas(enabled, onClose, (byte) 1)), composer, 0);
                    // The column first applies the given insets, then adds 21 more padding.
                    ModifierChain contentInsets = Paddings.padding(AnimationStateBase.insetsPadding(fillArea, insets), 0.0F, 0.0F, 0.0F, 21.0F, 7);
                    AxisAlignment centered = LocalTheme.centeredColumn;
                    ColumnPolicy columnPolicy = RowLayoutFactory.columnPolicy(Arrangements.top, centered, composer, 48);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalTimeZone locals = composer.currentLocals();
                    ModifierChain materialized = ToolbarKt.materializeModifier(composer, contentInsets);
                    ScopeUtil.COMPANION.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    NodeSetter setMeasurePolicy = LocalTheme.setMeasurePolicy;
                    UiHelpers2.update(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = LocalTheme.setLocalMap;
                    UiHelpers2.update(setLocalMap, composer, locals);
                    Integer boxedHash = hash;
                    NodeSetter setCompositeKeyHash = LocalTheme.setCompositeKeyHash;
                    UiHelpers2.update(setCompositeKeyHash, composer, boxedHash);
                    UiHelpers2.applyHash(composer);
                    NodeSetter setModifier = LocalTheme.setModifier;
                    UiHelpers2.update(setModifier, composer, materialized);
                    // A weight of 1.0 with fill makes the scrolling area take the space left in
                    // the column.
                    ModifierChain weighted = new WeightedToggleNode(1.0F, true).then(fillSize);
                    // The slide-in uses tween(520, 0, slideEasing); its offset lambda is
                    // remembered and rebuilt only when height changes.
                    TweenSpec slideInSpec = DateFormatter.tween(520, 0, slideEasing, 2);
                    boolean heightChanged = composer.changedInt(height);
                    Object slideInOffset = composer.rememberedValue();
                    if (heightChanged || slideInOffset == empty) {
                        slideInOffset = new OffsetLambdas((byte) 8, height);
                        composer.updateRememberedValue(slideInOffset);
                    }

                    EnterAnimation enter = Transitions.slideIn(slideInSpec, (SuspendFunction1) slideInOffset);
                    // The slide-out is shorter, at 240 instead of 520, and uses exitEasing; it
                    // needs its own height check and remembered offset.
                    TweenSpec slideOutSpec = DateFormatter.tween(240, 0, Dispatchers2.exitEasing, 2);
                    boolean heightChangedForExit = composer.changedInt(height);
                    Object slideOutOffset = composer.rememberedValue();
                    if (heightChangedForExit || slideOutOffset == empty) {
                        slideOutOffset = new OffsetLambdas((byte) 8, height);
                        composer.updateRememberedValue(slideOutOffset);
                    }

                    ExitAnimation exit = Transitions.slideOut(slideOutSpec, (SuspendFunction1) slideOutOffset);
                    // With null transitions, the scrolling column gets only the weighted modifier
                    // and no enter or exit animation; the scroll state is remembered through the
                    // composer.
                    ModifierChain content = Paddings.padding(ModifierExtensions.verticalScroll(transitions != null ? transitions.withTransition(weighted, enter, exit, "mainCreateContentSlide") : weighted,
                            ModifierExtensions.rememberScrollState(composer), true), 0.0F, 24.0F, 0.0F, 40.0F, 5);
                    VerticalArrangement center = Arrangements.center;
                    AxisAlignment start = LocalTheme.startColumn;
                    ColumnPolicy contentPolicy = RowLayoutFactory.columnPolicy(center, start, composer, 6);
                    int contentHash = Long.hashCode(composer.compoundKeyHash);
                    LocalTimeZone contentLocals = composer.currentLocals();
                    ModifierChain contentModifier = ToolbarKt.materializeModifier(composer, content);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    UiHelpers2.update(setMeasurePolicy, composer, contentPolicy);
                    UiHelpers2.update(setLocalMap, composer, contentLocals);
                    ComposeHelpers.setHash(contentHash, composer, setCompositeKeyHash, composer);
                    UiHelpers2.update(setModifier, composer, contentModifier);
                    // Locale.ROOT keeps upper-casing independent of the device locale, so a locale
                    // such as Turkish cannot change how letters like "i" are mapped.
                    String title = ResourceStrings.get(R.string.main_create_overlay_title, composer).toUpperCase(Locale.ROOT);
                    title.getClass();

                    ModifierChain titlePadding = Paddings.symmetricPaddingDefault(modifier, 28.0F, 0.0F, 2);
                    long titleColor = ColorPalette.titleColor;
                    long titleSize = TextUnits.sp(20);
                    long lineHeight = TextUnits.sp(28);
                    TextComponents.text(title, titlePadding, titleColor, null, titleSize, FontWeightSpec.heavy, 0L, null, null, lineHeight, 0, false, 0, 0, SettingsComponents.bodyTextStyle, composer, 1597488, 12582960, 128936);
                    // The spacer height is 48 minus shadowRadius.
                    Spacers.spacer(composer, Dimens.height(modifier, 48.0F - SettingsComponents.shadowRadius));
                    ModifierChain optionsPadding = Paddings.symmetricPaddingDefault(modifier, 12.0F, 0.0F, 2);
                    // The options column places items 8 apart and aligns them to the start.
                    ColumnPolicy optionsPolicy = RowLayoutFactory.columnPolicy(new SpacedArrangement(8.0F, true, new ErrorHelpers((byte) 8)), start, composer, 6);
                    int optionsHash = Long.hashCode(composer.compoundKeyHash);
                    LocalTimeZone optionsLocals = composer.currentLocals();
                    ModifierChain optionsModifier = ToolbarKt.materializeModifier(composer, optionsPadding);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    UiHelpers2.update(setMeasurePolicy, composer, optionsPolicy);
                    UiHelpers2.update(setLocalMap, composer, optionsLocals);
                    ComposeHelpers.setHash(optionsHash, composer, setCompositeKeyHash, composer);
                    UiHelpers2.update(setModifier, composer, optionsModifier);
                    // This group wraps the loop, which emits one PlanItem per CreateOption.ENTRIES
                    // entry in declaration order.
                    composer.startGroup(-2118085895);

                    for (CreateOption option : (Iterable<CreateOption>) CreateOption.ENTRIES) {
                        // Each option's click lambda is remembered and rebuilt only when onAction
                        // or that option's ordinal changed.
                        boolean optionChanged = composer.changed(onAction) | composer.changedInt(option.ordinal());
                        Object onOptionClick = composer.rememberedValue();
                        if (optionChanged || onOptionClick == empty) {
                            onOptionClick = new ClickLambdas(onAction, option, (byte) 18);
                            composer.updateRememberedValue(onOptionClick);
                        }

                        SettingsComponents.PlanItem(option, enabled, (Action2) onOptionClick, composer, 0);
                    }

                    // Closes the option loop group and the nested options and content nodes,
                    // leaving only the outer column open.
                    ErrorLogBuilder.endNodes(composer, false, true, true);
                    // The close button fades in over 180 after a delay of 80 and scales in from
                    // 0.8; on exit it fades out over 120 and scales back to 0.8 over 160.
                    EnterAnimation closeEnter = Transitions.fadeIn(DateFormatter.tween(180, 80, null, 4), 2)
                            .plus(Transitions.scaleIn(new TweenSpec(400, 80, slideEasing), 0.8F));
                    ExitAnimation closeExit = Transitions.fadeOut(DateFormatter.tween(120, 0, null, 6), 2)
                            .plus(Transitions.scaleOut(DateFormatter.tween(160, 0, null, 6), 0.8F, 4));
                    // With null transitions, the button uses the plain modifier, so it shows
                    // without the reveal animation.
                    SettingsComponents.CloseButton(0, onClose, composer,
                            transitions == null ? modifier : transitions.withTransition(modifier, closeEnter, closeExit, "mainCreateCloseReveal"), enabled);
                    // Closes the outer column node, the first node opened in this branch.
                    composer.end(true);
                } else {
                    // Reached when shouldExecute is false, so nothing is re-emitted.
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
