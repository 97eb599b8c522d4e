/*
 * Packs many callbacks into one two-argument function: a byte opcode chosen at construction
 * decides how the four stored objects and the two call arguments are read. Typed constructors fix
 * the opcode and put each argument into a particular slot, while the two generic constructors
 * accept any opcode with their own slot orders. Most cases draw a screen piece with a UiComposer
 * as the first argument and return Unit. Case 2 instead updates AR scene nodes from each Session
 * and Frame, case 11 measures and places an amount and a label, and other codes log and report a
 * failed upload step.
 */
package unnamed;

import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;

import dev.lorberia.kotlin.math.Float3;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

/** Two-argument callback whose behaviour is selected by {@link #opcode}. */
public final class UploadStepAction implements Function2 {
    public final byte opcode;
    /**
     * The four slots are untyped, so each constructor's assignment order must match the casts in
     * its opcode's case, or invoke fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public UploadStepAction(ModelWebUiState uiState, CreateType createType, SuspendFunction1 onEvent, SuspendFunction1 onNavigate, int unused) {
        this.opcode = 9;
        this.third = uiState;
        this.second = createType;
        this.first = onEvent;
        this.fourth = onNavigate;
    }
    public UploadStepAction(SettingsState settingsState, SettingsActions actions, ToggleStyle style, LayoutScope content, int unused) {
        this.opcode = 6;
        this.first = settingsState;
        this.third = actions;
        this.second = style;
        this.fourth = content;
    }
    public UploadStepAction(Action2 action, Modifier2 modifier, GateState gateState, GateStyle gateStyle, int unused) {
        this.opcode = 5;
        this.fourth = action;
        this.first = modifier;
        this.third = gateState;
        this.second = gateStyle;
    }
    public UploadStepAction(ListEntry entry, Modifier2 modifier, Action2 onClick, Action2 onLongClick, int unused) {
        this.opcode = 7;
        this.first = entry;
        this.third = modifier;
        this.fourth = onClick;
        this.second = onLongClick;
    }
    public UploadStepAction(CaptureState captureState, SuspendFunction1 onEvent, Modifier2 modifier, LayoutScope content, int unused) {
        this.opcode = 4;
        this.third = captureState;
        this.first = onEvent;
        this.second = modifier;
        this.fourth = content;
    }
    public UploadStepAction(Modifier2 modifier, MutableState2 state, LayoutScope content, SlotContent slot) {
        this.opcode = 1;
        this.first = modifier;
        this.second = state;
        this.third = content;
        this.fourth = slot;
    }
    public UploadStepAction(Modifier2 modifier, List items, String selected, SuspendFunction1 onSelect, int unused) {
        this.opcode = 10;
        this.third = modifier;
        this.second = items;
        this.fourth = selected;
        this.first = onSelect;
    }
    public UploadStepAction(MutableState2 visible, OffsetNode cursor, TrackedNode tracked, MutableState2 onFrame) {
        this.opcode = 2;
        this.second = visible;
        this.first = cursor;
        this.third = tracked;
        this.fourth = onFrame;
    }
    public UploadStepAction(UploadSetupUiState uiState, SuspendFunction1 onEvent, Action2 onBack, Modifier2 modifier, int unused) {
        this.opcode = 12;
        this.third = uiState;
        this.first = onEvent;
        this.fourth = onBack;
        this.second = modifier;
    }
    /**
     * Generic form that fits cases 3 and 8: the object arguments fill first and second, and the
     * two actions fill fourth and third in that order.
     */
    public UploadStepAction(Object o1, Action2 a1, Action2 a2, Object o2, int unused, byte opcode) {
        this.opcode = opcode;
        this.first = o1;
        this.fourth = a1;
        this.third = a2;
        this.second = o2;
    }
    /**
     * Generic form that fits cases 0 and 11 and the default branch: o1 goes to first, o2 to third,
     * o3 to second and o4 to fourth.
     */
    public UploadStepAction(Object o1, Object o2, Object o3, Object o4, byte opcode) {
        this.opcode = opcode;
        this.first = o1;
        this.third = o2;
        this.second = o3;
        this.fourth = o4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte op = this.opcode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (op) {
            case 0: {
                SuspendFunction1 onEvent = (SuspendFunction1) first;
                ModelMainUiState uiState = (ModelMainUiState) third;
                MutableState2 state = (MutableState2) second;
                Action2 action = (Action2) fourth;
                UiComposer composer = (UiComposer) p1;
                int changed = (Integer) p2;
                // shouldExecute gets bit 0 of changed and whether its low two bits differ from 2;
                // changed 2 gives (0, false) and changed 3 gives (1, true). When it declines,
                // skipToGroupEnd passes over the group's body.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Shows the dialog with a composable lambda keyed by a fixed integer that
                    // holds the four stored values.
                    ModelDialogKt.showDialog(Dimens.DEFAULT, null,
                            ModelDialogKt.composableLambda(603330306, new ComposeLambda3(onEvent, uiState, state, action), composer),
                            composer, 3078, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) first;
                MutableState2 state = (MutableState2) second;
                LayoutScope content = (LayoutScope) third;
                SlotContent slot = (SlotContent) fourth;
                UiComposer composer = (UiComposer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // EMPTY marks a remembered slot never written, so the StateSetter is built on
                    // the first pass and the same object is reused on later passes.
                    Object setter = composer.rememberedValue();
                    MediaUtils empty = ComposerDefaults.EMPTY;
                    if (setter == empty) {
                        setter = new StateSetter(state, (byte) 2);
                        composer.updateRememberedValue(setter);
                    }
                    Modifier2 placed = PageReducer.withCallback(modifier, (SuspendFunction1) setter);
                    MeasurePolicy2 policy = BoxPolicies.policyFor(LocalTheme.TOP_START, true);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    Modifier2 materialized = ToolbarKt.materialize(composer, placed);
                    // Node setup follows a fixed sequence: start a reusable node, create it when
                    // inserting or reuse the existing one otherwise, then set measure policy,
                    // locals, key hash and modifier before the children, and close with endNode.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(LocalTheme.SET_MEASURE_POLICY, composer, policy);
                    Updaters.set(LocalTheme.SET_LOCALS, composer, locals);
                    Integer keyHash = hashCode;
                    Updaters.set(LocalTheme.SET_KEY_HASH, composer, keyHash);
                    Updaters.applyKeyHash(composer);
                    Updaters.set(LocalTheme.SET_MODIFIER, composer, materialized);
                    content.invoke(composer, 0);
                    // The second remembered value is read after the children, in the same position
                    // on every pass, and holds a StateReader over the same state as the setter.
                    Object reader = composer.rememberedValue();
                    if (reader == empty) {
                        reader = new StateReader(state, (byte) 2);
                        composer.updateRememberedValue(reader);
                    }
                    slot.render((Action2) reader, composer, 6);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                MutableState2 visible = (MutableState2) second;
                SceneNode cursor = (OffsetNode) first;
                SceneNode tracked = (TrackedNode) third;
                MutableState2 onFrame = (MutableState2) fourth;
                Session session = (Session) p1;
                Frame frame = (Frame) p2;
                // getClass throws NullPointerException on a null session or frame before any state
                // is read.
                session.getClass();
                frame.getClass();
                // While visible holds false, neither node moves and onFrame is not called.
                if (((Boolean) visible.getValue()).booleanValue()) {
                    Pose displayOrientedPose = frame.getCamera().getDisplayOrientedPose();
                    displayOrientedPose.getClass();
                    // The tracked node follows the camera: its position and rotation are copied
                    // from the display-oriented camera pose on every frame.
                    Float3 cameraPosition = ArSceneKt.toPosition(displayOrientedPose);
                    tracked.getClass();
                    tracked.position = cameraPosition;
                    tracked.invalidate();
                    tracked.setRotation(PoseMath.rotationOf(displayOrientedPose).toEulerAngles());
                    // Half of 45 degrees in radians is about 0.3927; its sine and cosine, about
                    // 0.3827 and 0.9239, are the z and w parts of a unit quaternion for a
                    // 45-degree turn about z.
                    double halfAngle = (float) Math.toRadians(45.0) * 0.5f;
                    Pose pose = Pose.makeRotation(0.0f, 0.0f, (float) Math.sin(halfAngle), (float) Math.cos(halfAngle));
                    pose.getClass();
                    // compose applies the right-hand pose in the left pose's local frame, so the
                    // cursor is the camera pose turned about its own z axis and then moved 0.2
                    // along that axis; a turn about z leaves that axis unchanged, so the offset
                    // runs along the camera's own z axis.
                    Pose rotated = displayOrientedPose.compose(pose);
                    Pose offset = Pose.makeTranslation(0.0f, 0.0f, 0.2f);
                    Pose cursorPose = rotated.compose(offset);
                    cursorPose.getClass();
                    Float3 cursorPosition = ArSceneKt.toPosition(cursorPose);
                    cursor.getClass();
                    cursor.position = cursorPosition;
                    cursor.invalidate();
                    // The cursor's rotation is copied from the camera pose itself, as for the
                    // tracked node.
                    cursor.setRotation(PoseMath.rotationOf(displayOrientedPose).toEulerAngles());
                    // The callback is read from onFrame on each frame, so replacing the state's
                    // value takes effect on the next frame without rebuilding this action.
                    SuspendFunction1 callback = (SuspendFunction1) onFrame.getValue();
                    callback.invoke(frame);
                }
                return unit;
            }
            case 3: {
                GuideCheckState checkState = (GuideCheckState) first;
                Action2 onConfirm = (Action2) fourth;
                Action2 onDismiss = (Action2) third;
                Modifier2 modifier = (Modifier2) second;
                UiComposer composer = (UiComposer) p1;
                // Cases 3 to 10 and case 12 forward the stored values unchanged to one composable
                // each, with p1 as the composer and a fixed value run through
                // ScanSheetKt.changedFlags.
                GuideCheckHeader.header(checkState, onConfirm, onDismiss, modifier, composer, ScanSheetKt.changedFlags(3073));
                return unit;
            }
            case 4: {
                CaptureState captureState = (CaptureState) third;
                SuspendFunction1 onEvent = (SuspendFunction1) first;
                Modifier2 modifier = (Modifier2) second;
                LayoutScope content = (LayoutScope) fourth;
                UiComposer composer = (UiComposer) p1;
                CaptureUiHelpers.captureControls(captureState, onEvent, modifier, content, composer, ScanSheetKt.changedFlags(3081));
                return unit;
            }
            case 5: {
                Action2 action = (Action2) fourth;
                Modifier2 modifier = (Modifier2) first;
                GateState gateState = (GateState) third;
                GateStyle gateStyle = (GateStyle) second;
                UiComposer composer = (UiComposer) p1;
                StartupGate.gate(action, modifier, gateState, gateStyle, composer, ScanSheetKt.changedFlags(1));
                return unit;
            }
            case 6: {
                SettingsState settingsState = (SettingsState) first;
                SettingsActions actions = (SettingsActions) third;
                ToggleStyle style = (ToggleStyle) second;
                LayoutScope content = (LayoutScope) fourth;
                UiComposer composer = (UiComposer) p1;
                SettingsPanel.panel(settingsState, actions, style, content, composer, ScanSheetKt.changedFlags(3073));
                return unit;
            }
            case 7: {
                ListEntry entry = (ListEntry) first;
                Modifier2 modifier = (Modifier2) third;
                Action2 onClick = (Action2) fourth;
                Action2 onLongClick = (Action2) second;
                UiComposer composer = (UiComposer) p1;
                ListEntryKt.entry(entry, modifier, onClick, onLongClick, composer, ScanSheetKt.changedFlags(1));
                return unit;
            }
            case 8: {
                ProfileState profileState = (ProfileState) first;
                Action2 action1 = (Action2) fourth;
                Action2 action2 = (Action2) third;
                // The three actions sit in fourth, third and second, as the generic constructor
                // stores them, so the third action arrives there as that constructor's o2
                // argument.
                Action2 action3 = (Action2) second;
                UiComposer composer = (UiComposer) p1;
                ProfileContentKt.profileContent(profileState, action1, action2, action3, composer, ScanSheetKt.changedFlags(9));
                return unit;
            }
            case 9: {
                ModelWebUiState uiState = (ModelWebUiState) third;
                CreateType createType = (CreateType) second;
                SuspendFunction1 onEvent = (SuspendFunction1) first;
                SuspendFunction1 onNavigate = (SuspendFunction1) fourth;
                UiComposer composer = (UiComposer) p1;
                ToolbarKt.toolbar(uiState, createType, onEvent, onNavigate, composer, ScanSheetKt.changedFlags(393));
                return unit;
            }
            case 10: {
                Modifier2 modifier = (Modifier2) third;
                List list = (List) second;
                String selected = (String) fourth;
                SuspendFunction1 onSelect = (SuspendFunction1) first;
                UiComposer composer = (UiComposer) p1;
                ChipRowKt.chipRow(modifier, list, selected, onSelect, composer, ScanSheetKt.changedFlags(7));
                return unit;
            }
            case 11: {
                SubscriptionPlan2 plan = (SubscriptionPlan2) first;
                ShapeSet measurer = (ShapeSet) third;
                String text = (String) second;
                TextStyleConfig style = (TextStyleConfig) fourth;
                UiMeasureScope scope = (UiMeasureScope) p1;
                ConstraintsHolder constraints = (ConstraintsHolder) p2;
                scope.getClass();
                AmountContent amountContent = new AmountContent(plan);
                // The amount is subcomposed first and measured with the incoming constraints,
                // because its width decides how much room the label gets.
                LayoutBox amount = ((ModelAccessor) CollectionUtils2.first(
                        scope.subcompose("amount", new LayoutScope(-1674219972, true, amountContent)))).getFrame(constraints.value);
                int amountWidth = amount.width;
                // offset is the amount's width plus 12 converted by roundToPx; for example, width
                // 80 and a 36 px gap give 116, and a maxWidth of 300 leaves 184 for the label.
                int offset = scope.roundToPx(12.0f) + amountWidth;
                long value = constraints.value;
                int available = ConstraintsHolder.maxWidth(value) - offset;
                int last = StartupGate.lastElement(14, 12, -1);
                IntRangeIterator sizes = new IntRangeIterator(14, last, -1);
                Object size;
                // Largest font size from 14 down to 12 whose text fits the remaining width.
                do {
                    // An exhausted iterator leaves size null, meaning no candidate fits; otherwise
                    // the next candidate is taken and measured.
                    if (!sizes.hasNextValue) {
                        size = null;
                        break;
                    }
                    // The measured size packs the width into its upper 32 bits, hence the shift by
                    // 32; for example, with 184 available and widths 200, 190 and 180 for sizes
                    // 14, 13 and 12, the loop stops at 12.
                    size = sizes.next();
                } while ((int) (ShapeSet.measure(measurer, text,
                        TextStyleConfig.copy(style, 0L, SpanUtils.sp(((Number) size).intValue()), null, null, 0L, 0L, null, null, 16777213),
                        false, 0, 0L, 1012).size >> 32) > available);
                Integer fontSize = (Integer) size;
                // The label is built even when no size fits, with a null font size, and it is
                // measured against the full constraints.
                LabelContent labelContent = new LabelContent(fontSize, text, style, (byte) 28);
                LayoutBox label = ((ModelAccessor) CollectionUtils2.first(
                        scope.subcompose("label", new LayoutScope(-1510145169, true, labelContent)))).getFrame(value);
                NoEntriesMap noEntries = NoEntriesMap.INSTANCE;
                UiMeasureResult result;
                // A fitting size puts amount and label side by side, aligned on their first
                // baselines; otherwise the label goes below the amount.
                if (fontSize != null) {
                    AlignmentKey baseline = Baselines.FIRST;
                    // Each top is the shared baseline minus the element's own baseline; for
                    // example, baselines 30 and 20 give a max of 30, the amount at 0 and the label
                    // at 10, and the height is the larger of the two bottoms.
                    int max = Math.max(amount.alignmentOf(baseline), label.alignmentOf(baseline));
                    int amountTop = max - amount.alignmentOf(baseline);
                    int labelTop = max - label.alignmentOf(baseline);
                    // The width is the label's width plus offset, and RangeCopyAction gets offset
                    // and both tops so the label can sit past the amount and its gap.
                    result = scope.layout(label.width + offset, Math.max(amountTop + amount.height, labelTop + label.height),
                            noEntries, new RangeCopyAction(amount, amountTop, label, offset, labelTop));
                } else {
                    int amountHeight = amount.height;
                    // In the stacked layout the label starts 4 (via roundToPx) below the amount,
                    // so the height is the amount's height plus that gap plus the label's height,
                    // and the width is the wider of the two.
                    int labelTop = scope.roundToPx(4.0f) + amountHeight;
                    result = scope.layout(Math.max(amount.width, label.width), label.height + labelTop, noEntries,
                            new StackedPlacement(amount, label, labelTop, (byte) 6));
                }
                return result;
            }
            case 12: {
                UploadSetupUiState uiState = (UploadSetupUiState) third;
                SuspendFunction1 onEvent = (SuspendFunction1) first;
                Action2 onBack = (Action2) fourth;
                Modifier2 modifier = (Modifier2) second;
                UiComposer composer = (UiComposer) p1;
                UploadSetupComposablesKt.setupScreen(uiState, onEvent, onBack, modifier, composer, ScanSheetKt.changedFlags(1));
                return unit;
            }
            default: {
                // The default branch handles a failed upload step: p1 is the step and p2 the
                // error, and getClass throws on either being null.
                ScanUploadController controller = (ScanUploadController) first;
                StepKind step = (StepKind) p1;
                Throwable error = (Throwable) p2;
                step.getClass(); error.getClass();
                MultiRoleHandler handler = (MultiRoleHandler) third;
                TypedHolder reporter = (TypedHolder) controller.reporter;
                ScanConfig config = ScanDefaults.CONFIG;
                AnalyticsPayload payload = (AnalyticsPayload) second;
                ExportJob job = (ExportJob) fourth;
                Throwable t = error;
                // Walks the cause chain and stops at the first CancellationException; t ends null
                // only when no such cause is found.
                while (t != null) {
                    if (t instanceof CancellationException) break;
                    t = t.getCause();
                }
                // Report each step only once, and never for cancellations.
                if (t == null && ((ConcurrentHashMap.KeySetView) handler.seen).add(step)) {
                    reporter.report(error, new FailureEvent(Phase.PostCommit, "step_failed", "post_commit", null, null, null, 56), payload, step);
                }
                // Logging runs for every failure, including cancellations and repeated steps,
                // unlike the report above.
                String stepName = step.name;
                String jobText = PageReducer.describe(job);
                String errorText = SharedHelpers.errorText(error);
                // The message joins the step name, a description of the job and the error text
                // after fixed labels.
                Logger2.log(6, "feature.scan",
					MessageFormatter2.builder(
                        "upload post-commit step failed step=", stepName, ",", jobText, ",error=")
                        .append(errorText).toString());
                return unit;
            }
        }
    }
}
