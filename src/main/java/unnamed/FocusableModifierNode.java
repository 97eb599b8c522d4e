/*
 * A modifier node that makes an element clickable and optionally focusable. Pointer, indirect
 * pointer and key input become press, focus and hover interactions, emitted to an interaction
 * source (a Padding) mostly from launched coroutines. A delegate node built by a SessionFactory is
 * created lazily in ensureDelegate and attached or detached on attach (P0), detach (Q0) and
 * updateState, which reconciles new parameters and rebuilds the delegate only when something it
 * depends on changed. Key presses are tracked per key id in pressedInteractions, and
 * clearPressInteractions releases all outstanding interactions. The node also writes role, click
 * and focus semantics.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class FocusableModifierNode extends ModifierNodeBase implements PlayerListener, zd4, mc8, LayoutAwareNode, DensityAwareNode, u34, to3 {

    public Padding interactionSource;
    public SessionFactory defaultFactory;
    public boolean useOverrideFactory;
    public boolean focusable;
    public String label;
    public SemanticsRole role;
    public ClickAction onClick;
    public final FocusEventHandler focusNode;
    public qh2 delegate;
    public StateValue pressInteraction;
    public ItemAdded hoverInteraction;
    public SessionFactory overrideFactory;
    public PointerInputHandler pointerHandler;
    public StateValue focusInteraction;
    public boolean wasSourceNull;
    public Padding previousInteractionSource;
    public ActiveJob activeJob;
    public String interactionState;
    /**
     * Per-key presses started in G; each stored StateValue is used again on key release and
     * flushed by clearPressInteractions.
     */
    public final ii6 pressedInteractions;
    /**
     * Filled by y with the node centre; key presses in G reuse it as their press position.
     */
    public long lastPointerPosition;

    public FocusableModifierNode(Padding interactionSource, SessionFactory defaultFactory, boolean useOverrideFactory,
            boolean focusable, String label, SemanticsRole role,
            ClickAction onClick) {
        this.interactionSource = interactionSource;
        this.defaultFactory = defaultFactory;
        this.useOverrideFactory = useOverrideFactory;
        this.focusable = focusable;
        this.label = label;
        this.role = role;
        this.onClick = onClick;

        // Create FocusEventHandler with callback referencing this method
        ArCallbackAdapter callback = new ArCallbackAdapter(
                1,
                this,
                FocusableModifierNode.class,
                "onFocusChange",
                "onFocusChange(Z)V",
                0,
                (byte) 1
        );
        // Built with the initial interaction source; ensureDelegate and updateState later rebind
        // it through attachInteractionSource.
        this.focusNode = new FocusEventHandler(interactionSource, 0, callback);

        this.interactionState = "idle";
        int defaultValue = MapDefaults.DEFAULT;
        this.pressedInteractions = new ii6(6);
        this.lastPointerPosition = 0L;

        // Initialize flags
        this.previousInteractionSource = this.interactionSource;
        // Snapshot of whether the caller supplied no source; P0 and updateState use it to decide
        // whether the delegate may be created eagerly or must wait for input.
        this.wasSourceNull = this.previousInteractionSource == null;
    }

    @Override
    public final void E0(ContentValuesWriter wc) {
        // Set role if specified
        SemanticsRole role = this.role;
        if (role != null) {
            ColumnHelper.setRole(wc, role.value);
        }

        // Set onClick action
        String labelStr = this.label;
        ClickableIndicationAction onClickLambda = new ClickableIndicationAction(this, (byte) 1);
        PropertyRef[] properties = ColumnHelper.PROPERTIES;
        wc.put(ActionKeys.CLICK, new LabeledAction(labelStr, onClickLambda));

        // Apply focus semantics if focusable
        if (this.focusable) {
            focusNode.E0(wc);
        } else {
            ColumnHelper.clearFocusSemantics(wc);
        }

        // Apply additional semantics
        applyAdditionalSemantics(wc);
    }

    @Override
    public final boolean G(KeyEvent event) {
        // Called first so that a factory-backed node has its interaction source, possibly created
        // here, before any press is emitted.
        ensureDelegate();

        long keyId = CoreUtils.toKeyId(event);
        boolean focusable = this.focusable;
        ii6 pressed = this.pressedInteractions;

        // Action code 2 on a key that passes isMediaKeyEvent starts a press. The result is true if
        // a new press was stored or onKeyPressed consumed the event, so a repeat press of a held
        // key depends only on onKeyPressed.
        if (focusable && CoreUtils.mapKeyAction(event) == 2
                && InternalUtils.isMediaKeyEvent(event)) {
            boolean started;
            if (!pressed.b(keyId)) {
                StateValue press = new StateValue(this.lastPointerPosition);
                pressed.g(keyId, press);
                if (interactionSource != null) {
                    AppUtils2.launchWithStartDefaults(L0(), null, null,
                            new CleanupStepContinuation(this, press, null, (byte) 2), 3);
                }
                started = true;
            } else {
                started = false;
            }

            if (!onKeyPressed(event) && !started) {
                return false;
            }
        } else {
            // Only action code 1 on an accepted key reaches the release path; other events are not
            // consumed.
            if (!this.focusable || CoreUtils.mapKeyAction(event) != 1
                    || !InternalUtils.isMediaKeyEvent(event)) {
                return false;
            }

            StateValue press = (StateValue) pressed.f(keyId);

            if (press != null) {
                if (this.interactionSource != null) {
                    AppUtils2.launchWithStartDefaults(L0(), null, null,
                            new CleanupStepContinuation(this, press, null, (byte) 3), 3);
                }
                // Release launches CleanupStepContinuation variant 3 for the stored press, then
                // onKeyReleased, which by default runs invokeOnClick. A release with no matching
                // press returns false.
                onKeyReleased(event);
            }

            if (press == null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean H0() {
        return true;
    }

    @Override
    public final boolean M0() {
        return false;
    }

    @Override
    public final void P0() {
        // Starts read observation when the override factory is in use, so its reads are tracked
        // from attach onward.
        q0();

        // Create or ensure delegate
        if (!this.wasSourceNull) {
            // With a caller-supplied source the delegate is created at once; otherwise creation
            // waits for input, which reaches ensureDelegate through G or y.
            ensureDelegate();
        }

        // Attach focus node if focusable
        if (this.focusable) {
            attachDelegate(this.focusNode);
        }
    }

    @Override
    public final void Q0() {
        clearPressInteractions();

        if (this.previousInteractionSource == null) {
            // ensureDelegate may have created a source lazily; dropping it here means a later
            // attach starts from null again, matching what the caller passed.
            this.interactionSource = null;
        }

        // Detach delegate
        qh2 currentDelegate = this.delegate;
        if (currentDelegate != null) {
            detachDelegate(currentDelegate);
        }
        this.delegate = null;

        // Detach pointer handler
        PointerInputHandler pointer = this.pointerHandler;
        if (pointer != null) {
            detachDelegate(pointer);
        }
        this.pointerHandler = null;
    }

    @Override
    public final String getInteractionState() {
        return this.interactionState;
    }

    public void applyAdditionalSemantics(ContentValuesWriter wc) {
    }

    public final boolean isParentDelayingPressedState() {
        // Reads the PointerInputHandler.KEY modifier local into holder. Any non-null value means
        // an enclosing node delays presses, so true is returned without checking views.
        ValueHolder holder = new ValueHolder();
        ValueCaptureLambda handler = new ValueCaptureLambda(holder, (byte) 1);
        ArgumentDispatcher wrapper = new ArgumentDispatcher(handler, (byte) 0x14);

        ModifierLocalOps.readLocal(this, PointerInputHandler.KEY, wrapper);

        if (holder.value == null) {
            int pressDefault = PressDefaults.DEFAULT;
            ViewGroup group;
            // Otherwise walks the host view's ViewGroup ancestors and answers true at the first
            // one whose shouldDelayChildPressedState is set.
            for (ViewParent parent = PageReducer.getHostView(this).getParent();
                 parent != null && parent instanceof ViewGroup;
                 parent = group.getParent()) {
                group = (ViewGroup) parent;
                if (group.shouldDelayChildPressedState()) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    /**
     * Emits a Token for any stored press and focus interaction and an ItemRemoved for hover
     * directly through source.emit, without launching, then a Token for every entry in
     * pressedInteractions. All fields are cleared afterwards even when there is no source.
     */
    public final void clearPressInteractions() {
        Padding source = this.interactionSource;
        ii6 pressed = this.pressedInteractions;

        if (source != null) {
            StateValue pressInt = this.pressInteraction;
            if (pressInt != null) {
                Token release = new Token(pressInt);
                source.emit(release);
            }

            StateValue focusInt = this.focusInteraction;
            if (focusInt != null) {
                Token focusRelease = new Token(focusInt);
                source.emit(focusRelease);
            }

            ItemAdded hoverInt = this.hoverInteraction;
            if (hoverInt != null) {
                ItemRemoved exit = new ItemRemoved(hoverInt);
                source.emit(exit);
            }

            // Emit release interactions for all pressed keys
            Object[] values = pressed.c;
            long[] metadata = pressed.a;
            // metadata holds one long per group of eight byte-sized slots; each slot byte below
            // 128 marks an entry whose value sits at values[(i << 3) + j].
            int groupCount = metadata.length - 2;

            if (groupCount >= 0) {
                int i = 0;
                while (true) {
                    long group = metadata[i];

                    // Check for full entries in this group
                    if (((~group << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                        // Eight slots per group except the last, which scans seven and then stops.
                        // For example, a metadata length of 3 gives groupCount 1: i=0 scans 8
                        // slots, i=1 scans 7 and breaks, and slot j=2 of group 1 maps to index 10.
                        int entriesInGroup = 8 - (~(i - groupCount) >>> 31);

                        for (int j = 0; j < entriesInGroup; j++) {
                            long entry = group & 0xFF; // Get lowest byte

                            if (entry < 128L) {
                                int index = (i << 3) + j;
                                Object value = values[index];
                                StateValue keyInt = (StateValue) value;

                                Token release = new Token(keyInt);
                                source.emit(release);
                            }

                            group >>= 8;
                        }

                        if (entriesInGroup != 8) {
                            break;
                        }
                    }

                    if (i == groupCount) {
                        break;
                    }
                    i++;
                }
            }
        }

        // Clear all interaction states
        this.pressInteraction = null;
        this.focusInteraction = null;
        this.hoverInteraction = null;
        pressed.a();
    }

    /**
     * Returns how far to offset content of the given integer size to centre it in this node's
     * size, measured in pixels and packed with x in the high 32 bits and y in the low, both as
     * float bits. For example, a width of 100 with a size width of 40 gives x = 30; a content
     * larger than the node gives 0.
     */
    public final long calculateCenterOffset(long size) {
        long packedSize = ((PackedSizeProvider) BuiltinSerializers.lookup(this, ModifierLocalKeys.SIZE)).getPackedSize();
        long sizeInPx = DateFormatter.resolveDensity(this).z.A0(packedSize);

        float centerX = Math.max(0.0f, Float.intBitsToFloat((int) (sizeInPx >> 32)) - (int) (size >> 32)) / 2.0f;
        float centerY = Math.max(0.0f, Float.intBitsToFloat((int) (sizeInPx & 0xFFFFFFFFL)) - (int) (size & 0xFFFFFFFFL)) / 2.0f;

        // Pack result as long
        long resultX = Float.floatToRawIntBits(centerX);
        return Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL | resultX << 32;
    }

    /**
     * A still-active activeJob means a delayed press was never emitted, so it is only cancelled.
     * Otherwise a Token for the stored focus or press interaction is emitted from a launched
     * coroutine, with a completion callback registered on the parent job when there is one. Does
     * nothing when there is no source.
     */
    public final void cancelInteraction(boolean isFocus) {
        Padding source = this.interactionSource;
        if (source == null) {
            return;
        }

        CancellableJob job = this.activeJob;
        if (job != null && job.isActive()) {
            job = this.activeJob;
            if (job != null) {
                job.cancel(null);
            }
        } else {
            StateValue interaction = isFocus ? this.focusInteraction : this.pressInteraction;

            if (interaction != null) {
                Token release = new Token(interaction);

                CoroutineJob parentJob = (CoroutineJob) ((xy1) L0()).a.get(JobKey.KEY);
                zm2 handle = parentJob != null
                        ? parentJob.invokeOnCompletion(new CompletionCallback(source, release, (byte) 7))
                        : null;

                MultiCaseSuspendLambda cancelEmit = new MultiCaseSuspendLambda(source, release, handle, null, (byte) 0);
                AppUtils2.launchWithStartDefaults(L0(), null, null, cancelEmit, 3);
            }
        }

        // Clear the interaction state
        if (isFocus) {
            this.focusInteraction = null;
            return;
        }
        this.pressInteraction = null;
    }

    /**
     * A still-active delayed job is cancelled and JobCancelLambda is launched with the job, offset
     * and source. Otherwise InteractionEmitLambda emits the stored interaction. The field is
     * cleared in both branches, but nothing happens without a source.
     */
    public final void releaseInteraction(long offset, boolean isFocus) {
        Padding source = this.interactionSource;
        if (source == null) {
            return;
        }

        CancellableJob job = this.activeJob;
        if (job != null && job.isActive()) {
            job.cancel(null);

            JobCancelLambda releaseEmit = new JobCancelLambda(job, offset, source, null);
            AppUtils2.launchWithStartDefaults(L0(), null, null, releaseEmit, 3);
        } else {
            StateValue interaction = isFocus ? this.focusInteraction : this.pressInteraction;

            if (interaction != null) {
                InteractionEmitLambda releaseEmit = new InteractionEmitLambda(interaction, source, null);
                AppUtils2.launchWithStartDefaults(L0(), null, null, releaseEmit, 3);
            }
        }

        // Clear the interaction state
        if (isFocus) {
            this.focusInteraction = null;
            return;
        }
        this.pressInteraction = null;
    }

    /**
     * Indirect pointer press. It is stored in focusInteraction, whereas handlePressEvent fills
     * pressInteraction.
     */
    public final void handlePressStart(IndirectPointerInputChange event) {
        Padding source = this.interactionSource;
        if (source == null) {
            return;
        }

        StateValue press = new StateValue(event.position);

        // When a parent delays presses, the field is not set here: DelayedAssignment runs as
        // activeJob, and cancel or release can tell it is still pending through isActive.
        if (isParentDelayingPressedState()) {
            DelayedAssignment delayedPress = new DelayedAssignment(source, press, this, null, (byte) 0);
            this.activeJob = AppUtils2.launchWithStartDefaults(L0(), null, null, delayedPress, 3);
            return;
        }
        this.focusInteraction = press;
        InteractionEmitLambda emit = new InteractionEmitLambda(source, press, null, (byte) 1);
        AppUtils2.launchWithStartDefaults(L0(), null, null, emit, 3);
    }

    public final void handlePressEvent(Sample sample) {
        Padding source = this.interactionSource;
        if (source == null) {
            return;
        }

        StateValue press = new StateValue(sample.position);

        if (isParentDelayingPressedState()) {
            DelayedAssignment delayedPress = new DelayedAssignment(source, press, this, null, (byte) 1);
            this.activeJob = AppUtils2.launchWithStartDefaults(L0(), null, null, delayedPress, 3);
            return;
        }
        this.pressInteraction = press;
        InteractionEmitLambda emit = new InteractionEmitLambda(source, press, null, (byte) 2);
        AppUtils2.launchWithStartDefaults(L0(), null, null, emit, 3);
    }

    /**
     * Returns without creating anything while a delegate exists or no factory is available (the
     * override factory can be null). Otherwise it creates a Padding source if needed, rebinds the
     * focus node to it, builds the delegate from that source and attaches it.
     */
    public final void ensureDelegate() {
        // If delegate already exists, return
        if (this.delegate != null) {
            return;
        }

        // Determine which factory to use
        SessionFactory selectedFactory = this.useOverrideFactory
                ? this.overrideFactory
                : this.defaultFactory;

        if (selectedFactory == null) {
            return;
        }

        // Ensure interaction source exists
        Padding source = this.interactionSource;
        if (source == null) {
            source = new Padding();
            this.interactionSource = source;
        }

        // Attach interaction source to focus node
        focusNode.attachInteractionSource(source);

        // Create node from factory
        source = this.interactionSource;
        qh2 newDelegate = selectedFactory.create(source);

        attachDelegate(newDelegate);
        this.delegate = newDelegate;
    }

    public void onReset() {
    }

    @Override
    public final boolean k(KeyEvent event) {
        return false;
    }

    public boolean onKeyPressed(KeyEvent event) {
        return false;
    }

    public void onKeyReleased(KeyEvent event) {
        invokeOnClick();
    }

    /**
     * Hides the software keyboard through the controller modifier local when one is provided, then
     * always runs onClick.
     */
    public final void invokeOnClick() {
        KeyboardController controller = (KeyboardController) BuiltinSerializers.lookup(this, ModifierLocalKeys.CONTROLLER);
        if (controller != null) {
            controller.hide();
        }

        // Invoke click callback
        this.onClick.invoke();
    }

    public final void updateState(Padding newInteractionSource, SessionFactory newDefaultFactory,
            boolean newUseOverrideFactory, boolean newFocusable,
            String newLabel, SemanticsRole newRole,
            ClickAction newOnClick) {

        boolean recreationNeeded = false;

        // Check if interaction source changed
        if (!Objects2.equal(this.previousInteractionSource, newInteractionSource)) {
            clearPressInteractions();
            this.previousInteractionSource = newInteractionSource;
            this.interactionSource = newInteractionSource;
            recreationNeeded = true;
        }

        // Check if default factory changed
        if (!Objects2.equal(this.defaultFactory, newDefaultFactory)) {
            this.defaultFactory = newDefaultFactory;
            recreationNeeded = true;
        }

        // Check if useOverrideFactory changed
        if (this.useOverrideFactory != newUseOverrideFactory) {
            this.useOverrideFactory = newUseOverrideFactory;
            if (newUseOverrideFactory) {
                // Turning the override factory on starts read observation through q0 immediately
                // rather than waiting for the next attach.
                q0();
            }
            recreationNeeded = true;
        }

        FocusEventHandler focusNode = this.focusNode;

        // Check if focusable changed
        if (this.focusable != newFocusable) {
            if (newFocusable) {
                attachDelegate(focusNode);
            } else {
                detachDelegate(focusNode);
                // Losing focusability releases all interactions, drops the pointer handler and
                // resets interactionState to "idle".
                clearPressInteractions();
            }

            NodeInvalidation.invalidateSemantics(this);

            if (!newFocusable) {
                PointerInputHandler pointer = this.pointerHandler;
                if (pointer != null) {
                    detachDelegate(pointer);
                }
                this.pointerHandler = null;
                this.interactionState = "idle";
            }

            this.focusable = newFocusable;
        }

        // Check if label changed
        if (!Objects2.equal(this.label, newLabel)) {
            this.label = newLabel;
            NodeInvalidation.invalidateSemantics(this);
        }

        // Check if role changed
        if (!Objects2.equal(this.role, newRole)) {
            this.role = newRole;
            NodeInvalidation.invalidateSemantics(this);
        }

        // onClick is replaced every time without invalidating semantics; the click action
        // registered in E0 goes through this node.
        this.onClick = newOnClick;

        boolean sourceWasNull = this.wasSourceNull;

        // Check if interaction source nullness changed
        if (sourceWasNull != (this.previousInteractionSource == null)) {
            boolean newSourceWasNull = this.previousInteractionSource == null;
            this.wasSourceNull = newSourceWasNull;
            if (!newSourceWasNull && this.delegate == null) {
                recreationNeeded = true;
            }
            sourceWasNull = newSourceWasNull;
        }

        // Recreate delegate if needed
        if (recreationNeeded) {
            qh2 currentDelegate = this.delegate;
            // The delegate is rebuilt only if one existed or the caller supplied a source, so a
            // node still waiting for its lazily created source stays lazy.
            if (currentDelegate != null || !sourceWasNull) {
                if (currentDelegate != null) {
                    detachDelegate(currentDelegate);
                }

                this.delegate = null;
                ensureDelegate();
            }
        }

        // Runs on every update so the focus node always follows the current source, including one
        // ensureDelegate just created.
        focusNode.attachInteractionSource(this.interactionSource);
    }

    @Override
    public final void q0() {
        if (this.useOverrideFactory) {
            // Read observation only runs in override mode, which is when overrideFactory is relied
            // on by ensureDelegate.
            ComposeSupport.observeReads(this, new ClickableIndicationAction(this, (byte) 0));
        }
    }

    @Override
    public void y(PointerEventInfo info, SampleMode pass, long size) {
        // Center of the node: halves of the packed width and height
        long center = size << 32 >> 33 & 0xFFFFFFFFL | size >> 33 << 32;

        // Update last pointer position
        long x = Float.floatToRawIntBits((int) (center >> 32));
        // Stores the centre as float bits of the halved integers. For example, a packed size of
        // 200 by 100 gives 100f and 50f.
        this.lastPointerPosition = Float.floatToRawIntBits((int) (center & 0xFFFFFFFFL)) & 0xFFFFFFFFL | x << 32;

        // Ensure delegate is ready
        ensureDelegate();

        // Only handle pointer events if focusable
        if (this.focusable) {
            // Create pointer handler if needed
            if (this.pointerHandler == null) {
                // The pointer handler is created on the first event while focusable, and
                // updateState drops it when focusability is lost.
                PointerInputHandler newHandler = new PointerInputHandler(this);
                attachDelegate(newHandler);
                this.pointerHandler = newHandler;
            }

            // Only the Main pass reacts, and only action types 4 and 5, which launch
            // PointerActionLambda variants 0 and 1.
            if (pass == SampleMode.Main) {
                int eventType = info.actionType;
                if (eventType == 4) {
                    AppUtils2.launchWithStartDefaults(L0(), null, null,
                            new PointerActionLambda(this, null, (byte) 0), 3);
                    return;
                }
                if (eventType == 5) {
                    AppUtils2.launchWithStartDefaults(L0(), null, null,
                            new PointerActionLambda(this, null, (byte) 1), 3);
                }
            }
        }
    }
}
