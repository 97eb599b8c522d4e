/*
 * Renders a capture screen's controls inside a box constraint scope. It builds one row node that
 * holds an optional capture-mode row with a spacer, then the capture controls. A scan sheet is
 * aligned in the box when the state is expanded, or when capture is Manual, unlocked and the value
 * is positive. Every callback given to child composables wraps the single onEvent function and is
 * cached in the composer's remembered slots, so it is rebuilt only when onEvent changes (or value,
 * for layer blocks). The capture state is only read here, never written.
 */
package unnamed;

public final class AnimatedSliderContent implements AuthCallback {
    /**
     * Read for activity, readiness, capture type, lock, expansion and sheet state, and passed
     * whole to captureControls.
     */
    public final CaptureState state;
    public final float value;
    public final boolean enabled;
    /**
     * Passed straight to scanSheet and used nowhere else here.
     */
    public final SuspendFunction1 onValueChange;
    /**
     * Source of every remembered dispatcher, with each dispatcher pairing it with a different byte
     * kind.
     */
    public final SuspendFunction1 onEvent;

    public AnimatedSliderContent(final CaptureState state, final float value, final boolean enabled, final SuspendFunction1 onValueChange, final SuspendFunction1 onEvent) {
        this.state = state;
        this.value = value;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        final BoxConstraintScope scope = (BoxConstraintScope)p0;
        final UiComposer composer = (UiComposer)p1;
        int flags = (Integer)p2;
        // Throws NullPointerException if the scope is null.
        scope.getClass();
        // When bits 1 and 2 hold no decision about the scope yet, the composer is asked: 4 marks
        // the scope changed and 2 unchanged. For example, flags 0 with a changed scope becomes 4.
        if ((flags & 0x6) == 0x0) {
            int n;
            if (composer.changed(scope)) {
                n = 4;
            }
            else {
                n = 2;
            }
            flags = flags | n;
        }
        // The second argument is false only when the masked bits are exactly 0x12: flags 0x12 lets
        // the composer skip, while flags 0x2 masks to 0x2 and forces execution.
        if (composer.shouldExecute(flags & 0x1, (flags & 0x13) != 0x12)) {
            final HorizontalAlignment alignment = LocalTheme.horizontalAlignment;
            final VerticalArrangement arrangement = xa5.c;
            // The same arrangement, alignment and 48 are used again for the inner node, so both
            // nodes lay out alike.
            final LayoutPolicy policy = RowLayoutFactory.measurePolicy(arrangement, alignment, composer, 48);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalValueMap localMap = composer.currentLocalMap();
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            final UiModifier materialized = ToolbarKt.materialize(composer, emptyModifier);
            ScopeUtil.companion.getClass();
            // Opens the outer node, which stays open until the end(true) after captureControls, so
            // everything emitted before that becomes its children.
            composer.startReusableNode();
            final NodeFactory factory = IconTag.nodeFactory;
            // A node is created only while inserting; on later passes the existing node is reused
            // and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(LocalTheme.measurePolicySetter, composer, policy);
            NodeUpdater.set(LocalTheme.localMapSetter, composer, localMap);
            NodeUpdater.set(LocalTheme.keyHashSetter, composer, Integer.valueOf(hashCode));
            NodeUpdater.commitKeyHash(composer);
            NodeUpdater.set(LocalTheme.modifierSetter, composer, materialized);
            final CaptureState state = this.state;
            final boolean active = state.isActive();
            final float value = this.value;
            final SuspendFunction1 e = this.onEvent;
            // Sentinel returned by rememberedValue for an unfilled slot, checked by every cache
            // lookup below.
            final MediaUtils empty = ComposeEmpty.EMPTY;
            // The mode-row section is emitted only when the state is active or value is above
            // zero. Zero, negative or NaN values with an inactive state take the empty replace
            // group, which keeps the group structure stable; a value of 0.3 takes the full branch.
            if (!active && !(value > 0.0f)) {
                composer.startReplaceGroup(-1377368827);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-1378167418);
                // The layer block captures value, so it is rebuilt when value changes, not when
                // onEvent does.
                final boolean valueChanged = composer.changedFloat(value);
                final Object remembered = composer.rememberedValue();
                Object o;
                if (valueChanged || remembered == empty) {
                    o = new LayerBlock(value, (byte)1);
                    composer.updateRememberedValue(o);
                }
                else {
                    o = remembered;
                }
                // Layer block kind 1 wraps the node that holds the mode row.
                final UiModifier layered = ComposeSupport.layer(emptyModifier, (SuspendFunction1)o);
                final LayoutPolicy innerPolicy = RowLayoutFactory.measurePolicy(arrangement, alignment, composer, 48);
                final int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                final LocalValueMap innerMap = composer.currentLocalMap();
                final UiModifier innerModifier = ToolbarKt.materialize(composer, layered);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                NodeUpdater.set(LocalTheme.measurePolicySetter, composer, innerPolicy);
                NodeUpdater.set(LocalTheme.localMapSetter, composer, innerMap);
                KeyHashWriter.write(hashCode2, composer, LocalTheme.keyHashSetter, composer);
                NodeUpdater.set(LocalTheme.modifierSetter, composer, innerModifier);
                final CaptureType2 captureType = state.captureType;
                // Both checks must hold, so an inactive state passes false even if isReady is
                // true.
                final boolean ready = state.isActive() && state.isReady();
                final boolean f = composer.changed(e);
                final Object p5 = composer.rememberedValue();
                Object o2;
                if (f || p5 == empty) {
                    o2 = new ArgumentDispatcher(e, (byte)0);
                    composer.updateRememberedValue(o2);
                }
                else {
                    o2 = p5;
                }
                final SuspendFunction1 otherF = (SuspendFunction1)o2;
                // The second dispatcher, kind 1, needs no else branch because o3 already starts as
                // the remembered value.
                final boolean f2 = composer.changed(e);
                final Object p6 = composer.rememberedValue();
                Object o3 = p6;
                if (f2 || p6 == empty) {
                    o3 = new ArgumentDispatcher(e, (byte)1);
                    composer.updateRememberedValue(o3);
                }
                // Dispatchers of kinds 0 and 1 become the mode row's two callbacks.
                CaptureScreenComponents.captureModeRow(captureType, ready, otherF, (SuspendFunction1)o3, composer, 0);
                SpacerLayout.spacer(composer, Dimens.height(emptyModifier, SliderMetrics.gap));
                // Closes the inner node, then its replace group.
                composer.end(true);
                composer.end(false);
            }
            // Four action dispatchers of kinds 15 to 18 follow, each in its own remembered slot
            // and each rebuilt whenever onEvent changes.
            final boolean f3 = composer.changed(e);
            final Object p7 = composer.rememberedValue();
            Object o4;
            if (f3 || p7 == empty) {
                o4 = new ActionDispatcher2(e, (byte)15);
                composer.updateRememberedValue(o4);
            }
            else {
                o4 = p7;
            }
            final Action2 action2 = (Action2)o4;
            final boolean f4 = composer.changed(e);
            final Object p8 = composer.rememberedValue();
            Object o5;
            if (f4 || p8 == empty) {
                o5 = new ActionDispatcher2(e, (byte)16);
                composer.updateRememberedValue(o5);
            }
            else {
                o5 = p8;
            }
            final Action2 action3 = (Action2)o5;
            final boolean f5 = composer.changed(e);
            final Object p9 = composer.rememberedValue();
            Object o6;
            if (f5 || p9 == empty) {
                o6 = new ActionDispatcher2(e, (byte)17);
                composer.updateRememberedValue(o6);
            }
            else {
                o6 = p9;
            }
            final Action2 action4 = (Action2)o6;
            final boolean f6 = composer.changed(e);
            final Object p10 = composer.rememberedValue();
            Object o7;
            if (f6 || p10 == empty) {
                o7 = new ActionDispatcher2(e, (byte)18);
                composer.updateRememberedValue(o7);
            }
            else {
                o7 = p10;
            }
            // The controls are emitted on every executed pass, whichever mode-row branch ran;
            // 1572872 is the change mask handed to captureControls.
            CaptureScreenComponents.captureControls(state, value, action2, action3, action4, (Action2)o7, SqlExecutor.padSymmetric(emptyModifier, 40.0f, 0.0f, 2), composer, 1572872);
            // Closes the outer node opened before the mode row.
            composer.end(true);
            // Example: Manual capture, unlocked, with value 0.5 shows the sheet even when not
            // expanded, while value 0 hides it unless the state is expanded.
            if (state.isExpanded() || (state.captureType == CaptureType2.Manual && !state.locked && value > 0.0f)) {
                composer.startReplaceGroup(-1193539585);
                final CaptureSheetState sheetState = state.sheetState;
                final boolean sheetOpen = state.isSheetOpen();
                // Sheet width is the box's max width less 80, so a 360-wide box gives 280; a box
                // under 80 wide gives a negative width.
                final float n2 = scope.maxWidth() - 80.0f;
                final UiModifier offsetModifier = DateFormatter.offset(SqlExecutor.padSides(scope.align(emptyModifier, LocalTheme.sheetAlignment), 0.0f, 0.0f, 40.0f, 0.0f, 11), 0.0f, -21.0f, 1);
                final boolean c4 = composer.changedFloat(value);
                final Object p11 = composer.rememberedValue();
                Object o8;
                if (c4 || p11 == empty) {
                    // Layer block kind 3, again keyed on value only.
                    o8 = new LayerBlock(value, (byte)3);
                    composer.updateRememberedValue(o8);
                }
                else {
                    o8 = p11;
                }
                final UiModifier modifier = ComposeSupport.layer(offsetModifier, (SuspendFunction1)o8);
                final boolean f7 = composer.changed(e);
                final Object p12 = composer.rememberedValue();
                Object o9;
                if (f7 || p12 == empty) {
                    // Dispatchers of kinds 2 and 3 over onEvent supply the sheet's dismiss
                    // callback and its last callback.
                    o9 = new ArgumentDispatcher(e, (byte)2);
                    composer.updateRememberedValue(o9);
                }
                else {
                    o9 = p12;
                }
                final SuspendFunction1 onDismiss = (SuspendFunction1)o9;
                final boolean f8 = composer.changed(e);
                final Object p13 = composer.rememberedValue();
                Object o10;
                if (f8 || p13 == empty) {
                    o10 = new ArgumentDispatcher(e, (byte)3);
                    composer.updateRememberedValue(o10);
                }
                else {
                    o10 = p13;
                }
                ScanSheetKt.scanSheet(sheetState, this.enabled, sheetOpen, this.onValueChange, onDismiss, n2, modifier, (SuspendFunction1)o10, composer, 0);
                composer.end(false);
            }
            else {
                // The empty group keeps the slot structure the same whether or not the sheet
                // shows.
                composer.startReplaceGroup(-1192641701);
                composer.end(false);
            }
        }
        else {
            // Nothing changed and skipping is allowed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
