/*
 * Turns model-page events and messages from the web 3D view into edit-state changes, store updates
 * and JSON commands for the WebView. handleIntent routes each page event. Most edit events change
 * the shared EditorController (rotation, crop, colour, scale and their undo histories) and then go
 * through applyEdit, which updates the store and then calls sendWebCommands. handleWebMessage
 * parses incoming JSON into a command, records init, edit, plane and ranging data in
 * webBridge.measureState, and applies the outcome to the store or the rescale editor.
 * generateModel builds a regeneration request from the editor's change flags and collects it on
 * the IO dispatcher. The constructor subscribes to the measure-unit setting.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 模型页编辑执行器：驱动 Mesh Web 与 EditorController 联动，并把编辑结果回写 WebView
 */
public final class ModelEditPresenter {

    /**
     * Service holder; generateModel takes its client, cast to HttpClient, to run the regeneration
     * request.
     */
    public final KeyHandle services;

    /**
     * Page state holder: getCurrentValue is read for every guard, handleUpdate receives each
     * action, and its payload is the view model whose scope runs all launched work.
     */
    public final TaggedHolder store;
    /**
     * Used only in the constructor, for the remote loader (cached unit, settings) and the default
     * measure unit.
     */
    public final MeasureUnitRepository context;
    /**
     * Receives page-view events from SqlExecutor.trackPage and the click event from generateModel.
     */
    public final AnalyticsTracker analytics;
    /**
     * Invoked after each InitData message from the web view, once the store has received the
     * matching FlagAction.
     */
    public final ReadyCallback onModelReady;
    /**
     * Holds the JSON parser and the last measureState received from the web (init data, edit data,
     * selected plane, ranging request). The Rescale event reads its ranging request.
     */
    public final MultiRoleHolder webBridge = new MultiRoleHolder((byte) 16);
    /**
     * Single editor shared by every handler. It carries the current mode, rotation, crop, colour
     * and scale values, their undo stacks and the set of changed colour kinds.
     */
    public final EditorController editor = new EditorController();
    /**
     * Regeneration job. generateModel does nothing while it is active and replaces it when a new
     * request is launched.
     */
    public ActiveJob generateJob;
    /**
     * Latches after the first invalid web message, so only that first one is logged for this
     * presenter.
     */
    public boolean invalidMessageLogged;
    /**
     * Delayed load job. loadAfterDelay cancels it before it launches a replacement.
     */
    public ActiveJob loadJob;
    // INFO:保存当前模型
    public Measurement model;
    public Measurement cachedModel;
    public long requestId;
    public boolean active;

    /**
     * Stores the dependencies, seeds the model measurement from the unit setting, then starts
     * collecting unit changes in the view model's scope, so the subscription is tied to that
     * scope.
     */
    public ModelEditPresenter(TaggedHolder store, KeyHandle services,
        MeasureUnitRepository context,
        AnalyticsTracker analytics,
        ReadyCallback onModelReady) {
        this.store = store;
        this.services = services;
        this.context = context;
        this.analytics = analytics;
        this.onModelReady = onModelReady;

        RemoteLoader loader = context.loader;
        // The loader may not have a cached unit yet; the default measure unit from context is used
        // then, so measurementFor always receives a unit.
        MeasureUnit cachedUnit = (MeasureUnit) loader.cachedUnit.get();
        model = DelayHelper.measurementFor(cachedUnit == null ? context.defaults.measureUnit() : cachedUnit);

        // 监听设置中的测量单位，变化时同步到当前页面
        ScopedFlow unitFlow = ((PreferencesHolder) loader.settingsDelegate.getValue(loader, RemoteLoader.PROPERTIES[0])).measureUnitFlow();
        // The settings unit flow is wrapped, given an onEach step bound to the loader and scoped
        // to context. It then passes through DateFormatter.distinct before being moved to the IO
        // dispatcher.
        CoroutineFlow mapped = new CoroutineFlow(unitFlow, (byte) 5);
        SuspendActionLambda onEach = new SuspendActionLambda(loader, null, (byte) 23);
        FlowWrapper withCache = new FlowWrapper(mapped, onEach, (byte) 2);
        FlowContext distinct = DateFormatter.distinct(new ScopedFlow(withCache, context, (byte) 7));
        TaskDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
        FlowContext onIo = SharedHelpers.onDispatcher(distinct, DefaultDispatcher.io);
        // Method reference to syncMeasureUnit, used as the collector of the unit flow built above.
        SyncMeasureUnitRef syncMeasureUnit = new SyncMeasureUnitRef(2, this, ModelEditPresenter.class, "syncMeasureUnit", "syncMeasureUnit(Lcom/altetra/core/model/settings/MeasureUnit;)V", 4, (byte) 8);
        // Collection runs in the scope of the store's view model, so unit updates stop arriving
        // when that scope ends.
        PageReducer.collectIn(new FlowWrapper(onIo, syncMeasureUnit, (byte) 2), FailureBase.scopeOf((ModelPreviewViewModel) store.payload));
    }

    // 将编辑结果写入状态，并转发给 WebView
    public final void applyEdit(EditResult result) {
        // The store is updated before the commands are sent. The view state therefore changes even
        // when sendWebCommands drops the commands (non-Scans model, blank path or empty list).
        ApplyEditAction action = new ApplyEditAction(result, (byte) 2);
        store.handleUpdate(action);
        this.sendWebCommands(result.commands);
    }

    /**
     * Returns false only for an event type it does not recognise, or on an Unreachable path. A
     * recognised event returns true even when its guard fails and nothing changes.
     */
    public final boolean handleIntent(ModelPageEvent event) {
        // StartEditEvent toggles material visibility. It acts only for a loaded Scans model with a
        // non-blank path while neither editing nor measuring.
        boolean toggleMaterial = event.equals(StartEditEvent.INSTANCE);
        ModelCategory scans = ModelCategory.Scans;
        TaggedHolder store = this.store;
        if (toggleMaterial) {
            if (store.getCurrentValue().isLoaded() && store.getCurrentValue().category == scans
                    && !StringUtils.isBlank(store.getCurrentValue().modelPath) && !store.getCurrentValue().editing
                    && !store.getCurrentValue().measuring) {
                // setRangingFlagCore has already updated the store. It returns null when the flag
                // already equals the target, and then nothing is sent.
                SetMaterialAction visibility = this.setRangingFlagCore(!store.getCurrentValue().materialVisible);
                if (visibility != null) {
                    this.sendWebCommands(Lists.of(visibility));
                    return true;
                }
            }

        } else if (event.equals(ChangeCropEvent.INSTANCE)) {
            // Entering crop needs the same conditions as toggling material: not editing, not
            // measuring, loaded, Scans category and a non-blank model path.
            if (!store.getCurrentValue().editing && !store.getCurrentValue().measuring && store.getCurrentValue().isLoaded()
                    && store.getCurrentValue().category == scans && !StringUtils.isBlank(store.getCurrentValue().modelPath)) {
                Measurement measurement = this.model;
                // The editor enters editing with no specific mode and a cleared reset request. It
                // syncs to the current unit before startSession, so the session starts with the
                // page's unit.
                editor.editing = true;
                editor.mode = null;
                editor.syncUnit(measurement);
                editor.resetRequested = false;
                editor.startSession();
                MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
                EditResult result = editor.buildResult(new EditRequest(payload), false);
                // Material is forced visible for cropping. If it already was, the null action is
                // dropped by Lists.ofNotNull and only the edit commands are sent.
                SetMaterialAction visibility = this.setRangingFlagCore(true);
                store.handleUpdate(new ApplyEditAction(result, (byte) 0));
                SqlExecutor.trackPage(this.analytics, "ModelCropPage", null, null, 6);
                // The visibility command, when there is one, goes before the edit commands so the
                // web view shows the material before it applies the edit payload.
                this.sendWebCommands(CollectionUtils2.plus(Lists.ofNotNull(visibility), result.commands));
                return true;
            }

        } else if (event.equals(ExitEditEvent.INSTANCE)) {
            // Leaving edit mode is refused while the toast state reports busy. A null toast state
            // does not block it.
            if (store.getCurrentValue().editing) {
                ToastState toastState = store.getCurrentValue().toastState;
                if (toastState == null || !toastState.busy) {
                    editor.editing = false;
                    editor.mode = null;
                    editor.resetRequested = false;
                    // resetEdits runs before the payload is built, so the web view receives the
                    // payload of the reset state rather than the abandoned edits.
                    editor.resetEdits();
                    MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
                    EditResult result = editor.buildResult(new EditRequest(payload), false);
                    store.handleUpdate(new ApplyEditAction(result, (byte) 1));
                    this.sendWebCommands(result.commands);
                    return true;
                }
            }

        } else if (event.equals(MeasureStartEvent.INSTANCE)) {
            // Measuring may start only when not already measuring or editing and a loaded Scans
            // model with a non-blank path is shown.
            if (!store.getCurrentValue().measuring && !store.getCurrentValue().editing && store.getCurrentValue().isLoaded()
                    && store.getCurrentValue().category == scans && !StringUtils.isBlank(store.getCurrentValue().modelPath)) {
                SetMaterialAction visibility = this.setRangingFlagCore(true);
                store.handleUpdate(new CopyDispatcher((byte) 18));
                SqlExecutor.trackPage(this.analytics, "MeasurePage", null, null, 6);
                List list = Lists.ofNotNull(visibility);
                EnableMeasure enableMeasure = new EnableMeasure(true);
                // The web view gets the commands in this order: material visibility (if it
                // changed), enable measure, then the current unit type from model.
                byte unitType = this.model.unitType;
                this.sendWebCommands(CollectionUtils2.plus(list, Lists.ofArray(new Action[]{enableMeasure, new SetUnitType(unitType)})));
                return true;
            }

        } else if (event.equals(DeleteRangingEvent.INSTANCE)) {
            // Leaving measuring both updates the store and tells the web view to disable its
            // measure tool.
            if (store.getCurrentValue().measuring) {
                store.handleUpdate(new CopyDispatcher((byte) 23));
                this.sendWebCommands(Lists.of(new EnableMeasure(false)));
                return true;
            }

        } else if (event.equals(DeleteRangingConfirmEvent.INSTANCE)) {
            // Confirms deletion of the current ranging. Only the delete command is sent; the
            // measure tool stays enabled.
            if (store.getCurrentValue().measuring) {
                store.handleUpdate(new CopyDispatcher((byte) 19));
                this.sendWebCommands(Lists.of(DeleteRangingAction.INSTANCE));
                return true;
            }

        } else if (event.equals(RescaleEvent.INSTANCE)) {
            // Rescale starts from an active measurement, so measuring must be on and editing off.
            if (store.getCurrentValue().measuring && !store.getCurrentValue().editing && store.getCurrentValue().isLoaded()
                    && store.getCurrentValue().category == scans && !StringUtils.isBlank(store.getCurrentValue().modelPath)) {
                // The ranging request comes from the last changeRanging or endRanging message
                // stored by handleWebMessage. Both ends are required before rescale can begin.
                RangingRequest ranging = ((MeasureState) webBridge.measureState).ranging;
                if ((ranging != null ? ranging.start : null) != null && ranging.end != null) {
                    Measurement measurement = this.model;
                    Vector3 start = ranging.start;
                    EditResult result;
                    if (start == null) {
                        result = new EditResult(editor.viewState(), null, 6);
                    } else {
                        Vector3 end = ranging.end;
                        if (end == null) {
                            result = new EditResult(editor.viewState(), null, 6);
                        } else {
                            editor.editing = true;
                            editor.mode = RangingPhase.Rescale;
                            double length = ranging.length;
                            // A positive length reported by the web is used as is. Otherwise the
                            // length falls back to Geometry.distance of the two endpoints; a
                            // reported length of 0.0 with a distance of 2.5 gives 2.5.
                            editor.measuredLength = length > 0.0 ? length : Geometry.distance(start, end);
                            // A non-positive scale from the web is replaced by 1.0, so the new
                            // reference never starts from zero or a negative scale.
                            double scale = ranging.scale > 0.0 ? ranging.scale : 1.0;
                            editor.scaleReference = new ScaleReference(scale, measurement.unitType, start, end);
                            UnitSystem unitSystem = Lists.unitSystemFor(measurement);
                            // The input fields are rebuilt for the model's unit system, and
                            // initScaleInput then fills them from the measurement.
                            editor.rescaleInput = new RescaleInput(unitSystem, 27);
                            editor.initScaleInput(measurement);
                            ViewState viewState = editor.viewState();
                            MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
                            EditRequest request = new EditRequest(payload);
                            // The web view is told to enter rescale first and then receives the
                            // edit payload for the new editor state.
                            List commands = Lists.ofArray(new Action[]{RescaleAction.INSTANCE, request});
                            result = new EditResult(viewState, commands, 4);
                        }
                    }
                    store.handleUpdate(new ApplyEditAction(result, (byte) 3));
                    this.sendWebCommands(result.commands);
                    return true;
                }
            }

        } else if (event instanceof TextEvent1) {
            // Only the primary text of the rescale input changes. The view state is refreshed and
            // no web command is given.
            String text = ((TextEvent1) event).text;
            editor.rescaleInput = RescaleInput.copy(editor.rescaleInput, null, null, null, text, null, 23);
            ViewState viewState = editor.viewState();
            applyEdit(new EditResult(viewState, null, 6));
            return true;

        } else if (event instanceof TextEvent2) {
            // Same as the primary text, but for the secondary field, which holds the inches part
            // in the feet-and-inches unit system.
            String text = ((TextEvent2) event).text;
            editor.rescaleInput = RescaleInput.copy(editor.rescaleInput, null, null, null, null, text, 15);
            ViewState viewState = editor.viewState();
            applyEdit(new EditResult(viewState, null, 6));
            return true;

        } else if (event.equals(RescaleDoneEvent.INSTANCE)) {
            // Every early exit inside the labelled block leaves a no-command result, so applyEdit
            // still runs once at the end.
            EditResult result;
            rescale: {
                // Confirming is ignored unless the editor is in Rescale mode.
                if (editor.mode != RangingPhase.Rescale) {
                    result = new EditResult(editor.viewState(), null, 6);
                    break rescale;
                }
                RescaleInput input = editor.rescaleInput;
                String primary = StringUtils.trim(input.primaryText).toString();
                String secondary = StringUtils.trim(input.secondaryText).toString();
                UnitSystem unitSystem = input.unitSystem;
                // 按输入框所用的单位制把输入换算成模型长度
                Double target;
                // Each case converts the typed text to the model length. Case 1 divides by 1000,
                // so "1500" gives 1.5. Case 3 divides by feet per metre, so "10" gives about
                // 3.048.
                switch (unitSystem.ordinal()) {
                    case 0:
                        target = NumberParsing.toDoubleOrNull(primary);
                        break;
                    case 1: {
                        Double value = NumberParsing.toDoubleOrNull(primary);
                        target = value != null ? value / 1000.0 : null;
                        break;
                    }
                    // Feet and inches are summed in inches and divided by inches per metre. Feet
                    // "5" and inches "6" give 66 / 39.37 ≈ 1.676. A missing part counts as 0, so
                    // two blank fields give 0.0 rather than null.
                    case 2: {
                        Double feet = NumberParsing.toDoubleOrNull(primary);
                        double feetValue = feet != null ? feet : 0.0;
                        Double inches = NumberParsing.toDoubleOrNull(secondary);
                        target = (feetValue * 12.0 + (inches != null ? inches : 0.0)) / 39.37007874015748;
                        break;
                    }
                    case 3: {
                        Double value = NumberParsing.toDoubleOrNull(primary);
                        target = value != null ? value / 3.2808398950131235 : null;
                        break;
                    }
                    default:
                        Unreachable.fail();
                        return false;
                }
                // Rejects unparsable input, NaN, infinities (both fail the abs ≤ MAX_VALUE test)
                // and negative lengths. A target of 0.0 passes here and is handled by the clamp or
                // the ratio check below.
                if (target == null || !(Math.abs(target) <= Double.MAX_VALUE) || !(target >= 0.0)) {
                    result = new EditResult(editor.viewState(), null, 6);
                    break rescale;
                }
                double targetLength = target;
                // The measured length is preferred. When it is not positive, the length is derived
                // from the current scale reference, and a non-positive result ends the rescale.
                double length = editor.measuredLength > 0.0 ? editor.measuredLength : ScaleMath.lengthOf(editor.scaleReference);
                if (length <= 0.0) {
                    result = new EditResult(editor.viewState(), null, 6);
                    break rescale;
                }
                // Scale ratio to apply: a target of 1.5 over a measured length of 0.5 gives 3.0.
                double ratio = targetLength / length;
                if (!(Math.abs(ratio) <= Double.MAX_VALUE)) {
                    result = new EditResult(editor.viewState(), null, 6);
                    break rescale;
                }
                // 超出 InitData 给出的缩放上下限时，按边界值回填输入框
                Double maxScale = editor.initData != null ? editor.initData.maxScale : null;
                // A bound that is NaN, infinite, zero or negative is dropped, so it never clamps.
                if (maxScale != null && (!(Math.abs(maxScale) <= Double.MAX_VALUE) || !(maxScale > 0.0))) {
                    maxScale = null;
                }
                ClampTarget clamp;
                // Above the maximum, the refilled value is rounded down so it does not exceed the
                // bound. Below the minimum it is rounded up so it does not fall under it.
                if (maxScale != null && ratio > maxScale) {
                    clamp = new ClampTarget(maxScale, RoundingMode.DOWN);
                } else {
                    Double minScale = editor.initData != null ? editor.initData.minScale : null;
                    if (minScale != null && (!(Math.abs(minScale) <= Double.MAX_VALUE) || !(minScale > 0.0))) {
                        minScale = null;
                    }
                    if (minScale != null && ratio < minScale) {
                        clamp = new ClampTarget(minScale, RoundingMode.UP);
                    } else {
                        clamp = null;
                    }
                }
                // A clamped ratio is not applied. Only the input fields are rewritten to the
                // bound's length, and the user has to confirm again. With length 0.5, maximum 4
                // and input 3 m, the ratio 6 clamps and the field becomes 2.
                if (clamp != null) {
                    RescaleInput current = editor.rescaleInput;
                    double clampedLength = length * clamp.value;
                    RoundingMode rounding = clamp.rounding;
                    UnitSystem system = current.unitSystem;
                    FormattedLength formatted;
                    // Only a finite, positive clamped length is formatted. Otherwise the input is
                    // left exactly as typed.
                    if (Math.abs(clampedLength) <= Double.MAX_VALUE && clampedLength > 0.0) {
                        Precision single = Precision.Single;
                        switch (system.ordinal()) {
                            case 0: {
                                BigDecimal decimal = BigDecimal.valueOf(clampedLength);
                                formatted = new FormattedLength(Lists.formatDecimal(decimal, Lists.precisionFor(system, single), rounding));
                                break;
                            }
                            case 1: {
                                // The metre value is multiplied by 1000 in BigDecimal before
                                // formatting, so 0.25 becomes 250 at the unit's single-field
                                // precision.
                                BigDecimal decimal = BigDecimal.valueOf(clampedLength).multiply(BigDecimal.valueOf(1000.0));
                                formatted = new FormattedLength(Lists.formatDecimal(decimal, Lists.precisionFor(system, single), rounding));
                                break;
                            }
                            case 2: {
                                BigDecimal twelve = BigDecimal.valueOf(12.0);
                                BigDecimal inches = BigDecimal.valueOf(clampedLength)
                                        .multiply(BigDecimal.valueOf(39.37007874015748));
                                UnitSystem feetAndInches = UnitSystem.FeetAndInches;
                                Precision secondaryPrecision = Precision.Secondary;
                                // The length is converted to inches and rounded once, to 2 places
                                // when the secondary precision is fractional and to whole inches
                                // otherwise. Feet and remaining inches are then split from that
                                // rounded value: 66.00 gives 5 feet and 6.00 inches.
                                BigDecimal rounded = inches.setScale(Lists.precisionFor(feetAndInches, secondaryPrecision).fractional ? 2 : 0, rounding);
                                BigDecimal feet = rounded.divideToIntegralValue(twelve);
                                BigDecimal rest = rounded.remainder(twelve);
                                if (rest.compareTo(twelve) >= 0) {
                                    feet = feet.add(BigDecimal.ONE);
                                    rest = rest.subtract(twelve);
                                }
                                BigDecimal feetValue;
                                // Zero feet is written as plain "0". Other values lose trailing
                                // zeros, so a quotient such as 5.0 prints as "5".
                                if (feet.signum() == 0) {
                                    feetValue = new BigDecimal(BigInteger.ZERO, 0);
                                } else {
                                    feetValue = feet.stripTrailingZeros();
                                }
                                String feetText = feetValue.toPlainString();
                                String inchText = Lists.formatDecimal(rest, Lists.precisionFor(feetAndInches, secondaryPrecision), rounding);
                                formatted = new FormattedLength(feetText, inchText);
                                break;
                            }
                            case 3: {
                                BigDecimal decimal = BigDecimal.valueOf(clampedLength)
                                        .multiply(BigDecimal.valueOf(3.2808398950131235));
                                formatted = new FormattedLength(Lists.formatDecimal(decimal, Lists.precisionFor(system, single), rounding));
                                break;
                            }
                            default:
                                Unreachable.fail();
                                return false;
                        }
                    } else {
                        formatted = null;
                    }
                    // Both formatted fields are copied into the input. Single-field systems pass
                    // their secondary value as given by FormattedLength.
                    editor.rescaleInput = formatted != null
                            ? RescaleInput.copy(current, null, null, null, formatted.primary, formatted.secondary, 7)
                            : current;
                    result = new EditResult(editor.viewState(), null, 2);
                    break rescale;
                }
                // Reached when the ratio is inside the bounds. A zero ratio (for example from
                // blank feet and inches) is refused here.
                if (ratio <= 0.0) {
                    result = new EditResult(editor.viewState(), null, 6);
                    break rescale;
                }
                ScaleReference reference = editor.scaleReference;
                // The ratio becomes the new scale and the unit type comes from the input's unit
                // system. Without an existing reference, the default for that unit is used as the
                // base.
                editor.scaleReference = ScaleReference.copy(
                        reference == null ? EditorController.defaultScale(editor.rescaleInput.unitSystem.unit) : reference,
                        ratio, editor.rescaleInput.unitSystem.unit.unitType, null, null, 12);
                editor.rescaleInput = editor.rescaleInput.cleared();
                ScaleReference updated = editor.scaleReference;
                ArrayList usedScales = editor.usedScales;
                // usedScales keeps one normalised entry per distinct scale, compared with
                // EditMath.sameScale, so confirming the same scale twice adds it once.
                if (updated != null) {
                    ScaleReference normalized = EditMath.normalized(updated);
                    boolean known = false;
                    for (int index = 0; index < usedScales.size(); index++) {
                        if (EditMath.sameScale((ScaleReference) usedScales.get(index), normalized)) {
                            known = true;
                            break;
                        }
                    }
                    if (!known) {
                        usedScales.add(normalized);
                    }
                }
                // Each confirmed scale is pushed onto the scale history, so ModeEvent can step
                // back to the previous reference.
                editor.scaleHistory.push(editor.scaleReference);
                ViewState viewState = editor.viewState();
                MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
                List commands = Lists.of(new EditRequest(payload));
                result = new EditResult(viewState, commands, 4);
            }
            applyEdit(result);
            return true;

        } else if (event.equals(RescaleCancelEvent.INSTANCE)) {
            // Cancelling only updates the store. Editor scale state and the web view are left
            // unchanged.
            store.handleUpdate(new CopyDispatcher((byte) 21));
            return true;

        } else if (event instanceof TextEvent3) {
            // Whether to log the texture page is decided from the store's mode before the editor
            // mode is replaced. It is logged only when editing and switching into Texture from a
            // different mode.
            int openTexturePage = 0;
            if (store.getCurrentValue().editing) {
                RangingPhase current = store.getCurrentValue().editSettings.mode;
                RangingPhase texture = RangingPhase.Texture;
                openTexturePage = current != texture && ((TextEvent3) event).mode == texture ? 1 : 0;
            }
            RangingPhase mode = ((TextEvent3) event).mode;
            Measurement measurement = this.model;
            RangingPhase previous = editor.mode;
            editor.editing = true;
            editor.mode = mode;
            // Entering Rescale from another mode syncs the unit. When the scale history is empty,
            // it is seeded with a usable reference; otherwise the input is initialised from the
            // measurement.
            if (mode == RangingPhase.Rescale && previous != RangingPhase.Rescale) {
                editor.syncUnit(measurement);
                UndoStack history = editor.scaleHistory;
                if (!history.hasPast() && !history.hasCurrent()) {
                    if (EditMath.isUsable(editor.scaleReference)) {
                        ScaleReference reference = editor.scaleReference;
                        history.reset(reference == null ? EditorController.defaultScale(measurement) : reference);
                    } else {
                        editor.initScaleInput(measurement);
                    }
                }
            }
            MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
            applyEdit(editor.buildResult(new EditRequest(payload), false));
            // Both paths end with true; only the texture switch also logs the page view.
            if (openTexturePage != 0) {
                SqlExecutor.trackPage(this.analytics, "TextureToningPage", null, null, 6);
                return true;
            }

        } else if (event instanceof AxisEvent) {
            // Changing the rotation axis alters no geometry. It only asks the web view for its
            // current edit data.
            editor.rotationAxis = ((AxisEvent) event).axis;
            applyEdit(editor.buildResult(GetEditDataAction.INSTANCE, false));
            return true;

        } else if (event instanceof RotateEvent) {
            int angle = ((RotateEvent) event).angle;
            TransformState rotation = editor.rotation;
            RotationAxis axis = editor.rotationAxis;
            // The angle is clamped to −180..180, so 200 becomes 180. The selected axis decides
            // which argument position of TransformState.copy receives it.
            double value = EditMath.clampInt(angle, -180, 180);
            TransformState updated;
            switch (axis.ordinal()) {
                case 0:
                    updated = TransformState.copy(rotation, value, 0.0, 0.0, 6);
                    break;
                case 1:
                    updated = TransformState.copy(rotation, 0.0, value, 0.0, 5);
                    break;
                case 2:
                    updated = TransformState.copy(rotation, 0.0, 0.0, value, 3);
                    break;
                default:
                    Unreachable.fail();
                    return false;
            }
            editor.rotation = updated;
            MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
            applyEdit(editor.buildResult(new EditRequest(payload), false));
            return true;

        } else if (event.equals(RotateResetEvent.INSTANCE)) {
            // The current rotation is pushed onto the rotation history before fresh edit data is
            // requested. The rotation value itself is not changed here.
            editor.rotationHistory.push(editor.rotation);
            ViewState viewState = editor.viewState();
            applyEdit(new EditResult(viewState, Lists.of(GetEditDataAction.INSTANCE), 4));
            return true;

        } else if (event instanceof ToneEvent) {
            CropAxisSelection selection = ((ToneEvent) event).selection;
            editor.cropAxis = selection;
            String key = selection.axis.key;
            // The axis command is built from the axis key with 1 for the negative side and 2
            // otherwise, then sent as a SetAxisAction.
            String command = ComposerErrors.axisCommand(selection.negative ? 1 : 2, key);
            applyEdit(editor.buildResult(new SetAxisAction(command), true));
            return true;

        } else if (event instanceof ZoomEvent) {
            int delta = ((ZoomEvent) event).delta;
            EditResult result;
            // A zero delta or missing crop bounds gives a no-command result.
            if (delta == 0) {
                result = new EditResult(editor.viewState(), null, 6);
            } else {
                CropBounds bounds = editor.cropBounds;
                if (bounds == null) {
                    result = new EditResult(editor.viewState(), null, 6);
                } else {
                    Vector3 end = bounds.end;
                    Vector3 start = bounds.start;
                    CropAxis axis = editor.cropAxis.axis;
                    Double startValue;
                    switch (axis.ordinal()) {
                        case 0:
                            startValue = start != null ? start.x : null;
                            break;
                        case 1:
                            startValue = start != null ? start.y : null;
                            break;
                        case 2:
                            startValue = start != null ? start.z : null;
                            break;
                        default:
                            Unreachable.fail();
                            return false;
                    }
                    // A missing start or end point counts as 0.0 on the selected axis.
                    double from = startValue != null ? startValue : 0.0;
                    Double endValue;
                    switch (axis.ordinal()) {
                        case 0:
                            endValue = end != null ? end.x : null;
                            break;
                        case 1:
                            endValue = end != null ? end.y : null;
                            break;
                        case 2:
                            endValue = end != null ? end.z : null;
                            break;
                        default:
                            Unreachable.fail();
                            return false;
                    }
                    double to = endValue != null ? endValue : 0.0;
                    // 每次缩放步长为该轴跨度的 1/300
                    double step = (Math.abs(to) + Math.abs(from)) / 300.0;
                    if (step == 0.0) {
                        result = new EditResult(editor.viewState(), null, 6);
                    } else {
                        result = editor.buildResult(new CropAccumuAction(step * delta), false);
                    }
                }
            }
            applyEdit(result);
            return true;

        } else if (event.equals(ResetAllEvent.INSTANCE)) {
            // The reset is only flagged on the editor here, and edit data is requested from the
            // web view.
            editor.resetRequested = true;
            ViewState viewState = editor.viewState();
            applyEdit(new EditResult(viewState, Lists.of(GetEditDataAction.INSTANCE), 4));
            return true;

        } else if (event.equals(ColorEvent.INSTANCE)) {
            LevelRange levels = editor.initData != null ? editor.initData.levels : null;
            ColorRange current = editor.colorAdjust;
            // Turning auto-correct on takes levels from initData, each clamped to 0..255, with
            // defaults 0 and 255: low −5 and high 300 give [0, 255]. The other seven adjustments
            // are zeroed. Turning it off resets levels to [0, 255].
            editor.colorAdjust = !current.autoCorrect
                    ? ColorRange.copy(current, true,
                    Lists.ofArray(new Double[]{Double.valueOf(EditMath.clampDouble(levels != null ? levels.low : 0.0, 0.0, 255.0)),
                    Double.valueOf(EditMath.clampDouble(levels != null ? levels.high : 255.0, 0.0, 255.0))}), 0.0, 0.0, 0.0,
                    0.0, 0.0, 0.0, 0.0, 508)
                    : ColorRange.copy(current, false,
                    Lists.ofArray(new Double[]{Double.valueOf(0.0), Double.valueOf(255.0)}), 0.0, 0.0, 0.0,
                    0.0, 0.0, 0.0, 0.0, 508);
            ColorKind[] kinds = {ColorKind.AutoCorrection, ColorKind.Threshold};
            // changedKinds is a LinkedHashSet, so adding both kinds on every toggle keeps one
            // entry each in first-insertion order.
            Set changed = (LinkedHashSet) editor.changedKinds.payload;
            for (int index = 0; index < 2; index++) {
                changed.add(kinds[index]);
            }
            // The colour state is pushed after it changes, so the history's newest entry is the
            // toggled state.
            editor.colorHistory.push(editor.colorAdjust);
            MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
            applyEdit(editor.buildResult(new EditRequest(payload), true));
            return true;

        } else if (event instanceof RangeEvent) {
            RangeEvent range = (RangeEvent) event;
            // Low is clamped first, and high is then clamped between low and 255. Low 200 with
            // high 100 gives [200, 200], so the range is never inverted.
            int low = EditMath.clampInt(range.low, 0, 255);
            int high = EditMath.clampInt(range.high, low, 255);
            // Manual levels always switch auto-correct off and zero the other adjustments. No
            // history entry is pushed here.
            editor.colorAdjust = ColorRange.copy(editor.colorAdjust, false, Lists.ofArray(new Double[]{(double) low, (double) high}),
                    0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 508);
            ColorKind[] kinds = {ColorKind.AutoCorrection, ColorKind.Threshold};
            Set changed = (LinkedHashSet) editor.changedKinds.payload;
            for (int index = 0; index < 2; index++) {
                changed.add(kinds[index]);
            }
            MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
            applyEdit(editor.buildResult(new EditRequest(payload), false));
            return true;

        } else if (event.equals(RangeResetEvent.INSTANCE)) {
            // Pushes the current colour state onto its history and asks the web view for fresh
            // edit data. The colour values are not changed here.
            editor.colorHistory.push(editor.colorAdjust);
            ViewState viewState = editor.viewState();
            applyEdit(new EditResult(viewState, Lists.of(GetEditDataAction.INSTANCE), 4));
            return true;

        } else if (event instanceof ChannelEvent) {
            ChannelEvent channelEvent = (ChannelEvent) event;
            ColorChannel channel = channelEvent.channel;
            int value = channelEvent.value;
            ColorRange updated;
            // Each channel writes its slider value, scaled by EditMath.scaleSlider with that
            // channel's range, into its own argument of ColorRange.copy, and auto-correct is
            // switched off.
            switch (channel.ordinal()) {
                case 0:
                    updated = ColorRange.copy(editor.colorAdjust, false, null, EditMath.scaleSlider(value, SliderRanges.STANDARD), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 507);
                    break;
                case 1:
                    updated = ColorRange.copy(editor.colorAdjust, false, null, 0.0, EditMath.scaleSlider(value, SliderRanges.CONTRAST), 0.0, 0.0, 0.0, 0.0, 0.0, 503);
                    break;
                case 2:
                    updated = ColorRange.copy(editor.colorAdjust, false, null, 0.0, 0.0, EditMath.scaleSlider(value, SliderRanges.STANDARD), 0.0, 0.0, 0.0, 0.0, 495);
                    break;
                case 3:
                    updated = ColorRange.copy(editor.colorAdjust, false, null, 0.0, 0.0, 0.0, EditMath.scaleSlider(value, SliderRanges.STANDARD), 0.0, 0.0, 0.0, 479);
                    break;
                case 4:
                    updated = ColorRange.copy(editor.colorAdjust, false, null, 0.0, 0.0, 0.0, 0.0, 0.0, EditMath.scaleSlider(value, SliderRanges.COLOR), 0.0, 383);
                    break;
                case 5:
                    updated = ColorRange.copy(editor.colorAdjust, false, null, 0.0, 0.0, 0.0, 0.0, EditMath.scaleSlider(value, SliderRanges.COLOR), 0.0, 0.0, 447);
                    break;
                case 6:
                    updated = ColorRange.copy(editor.colorAdjust, false, null, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, EditMath.scaleSlider(value, SliderRanges.SHARPNESS), 255);
                    break;
                default:
                    Unreachable.fail();
                    return false;
            }
            editor.colorAdjust = updated;
            Set changed = (LinkedHashSet) editor.changedKinds.payload;
            ColorKind kind;
            // Only the kind for the moved channel is recorded as changed, in the same ordinal
            // order as the switch above.
            switch (channel.ordinal()) {
                case 0:
                    kind = ColorKind.Brightness;
                    break;
                case 1:
                    kind = ColorKind.Contrast;
                    break;
                case 2:
                    kind = ColorKind.Saturation;
                    break;
                case 3:
                    kind = ColorKind.Gamma;
                    break;
                case 4:
                    kind = ColorKind.Temperature;
                    break;
                case 5:
                    kind = ColorKind.Tint;
                    break;
                case 6:
                    kind = ColorKind.Sharpness;
                    break;
                default:
                    Unreachable.fail();
                    return false;
            }
            changed.add(kind);
            MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
            applyEdit(editor.buildResult(new EditRequest(payload), false));
            return true;

        } else if (event instanceof RangeResetEvent2) {
            // Behaves like RangeResetEvent: pushes the current colour state and requests edit
            // data.
            editor.colorHistory.push(editor.colorAdjust);
            ViewState viewState = editor.viewState();
            applyEdit(new EditResult(viewState, Lists.of(GetEditDataAction.INSTANCE), 4));
            return true;

        } else if (event.equals(ModeEvent.INSTANCE)) {
            // 按当前编辑模式回退对应的历史记录
            RangingPhase mode = editor.mode;
            // The mode's ordinal is mapped through a switch table to cases 1–4 (rotation, crop,
            // colour, scale). No mode gives −1, which means nothing to undo.
            int target = mode == null ? -1 : ci5.$SwitchMap$unnamed$ii5[mode.ordinal()];
            EditResult result = null;
            undo: {
                if (target == -1) {
                    result = new EditResult(editor.viewState(), null, 6);
                    break undo;
                }
                switch (target) {
                    case 1: {
                        // An empty undo stack returns null and leaves the editor untouched.
                        TransformState previous = (TransformState) editor.rotationHistory.undo();
                        if (previous == null) {
                            result = new EditResult(editor.viewState(), null, 6);
                            break undo;
                        }
                        editor.rotation = previous;
                        break;
                    }
                    case 2: {
                        CropBounds previous = (CropBounds) editor.cropHistory.undo();
                        if (previous == null) {
                            result = new EditResult(editor.viewState(), null, 6);
                            break undo;
                        }
                        editor.cropBounds = previous;
                        break;
                    }
                    case 3: {
                        ColorRange previous = (ColorRange) editor.colorHistory.undo();
                        if (previous == null) {
                            result = new EditResult(editor.viewState(), null, 6);
                            break undo;
                        }
                        editor.colorAdjust = previous;
                        ((LinkedHashSet) editor.changedKinds.payload).addAll(ColorKind.all);
                        break;
                    }
                    case 4: {
                        ScaleReference previous = (ScaleReference) editor.scaleHistory.undo();
                        if (previous == null) {
                            result = new EditResult(editor.viewState(), null, 6);
                            break undo;
                        }
                        editor.scaleReference = previous;
                        // Restoring a scale also recomputes the measured length from the restored
                        // reference and clears the input fields.
                        editor.measuredLength = ScaleMath.lengthOf(previous);
                        editor.rescaleInput = editor.rescaleInput.cleared();
                        break;
                    }
                    default:
                        Unreachable.fail();
                        break undo;
                }
                // The payload is built only after the restored value is in place, so the web view
                // receives the undone state.
                MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
                result = editor.buildResult(new EditRequest(payload), true);
            }
            applyEdit(result);
            return true;

        } else if (event.equals(ModeResetEvent.INSTANCE)) {
            // 按当前编辑模式重做对应的历史记录
            RangingPhase mode = editor.mode;
            // Mirrors ModeEvent, but steps forward through the same histories with redo.
            int target = mode == null ? -1 : ci5.$SwitchMap$unnamed$ii5[mode.ordinal()];
            EditResult result = null;
            redo: {
                if (target == -1) {
                    result = new EditResult(editor.viewState(), null, 6);
                    break redo;
                }
                switch (target) {
                    case 1: {
                        TransformState next = (TransformState) editor.rotationHistory.redo();
                        if (next == null) {
                            result = new EditResult(editor.viewState(), null, 6);
                            break redo;
                        }
                        editor.rotation = next;
                        break;
                    }
                    case 2: {
                        CropBounds next = (CropBounds) editor.cropHistory.redo();
                        if (next == null) {
                            result = new EditResult(editor.viewState(), null, 6);
                            break redo;
                        }
                        editor.cropBounds = next;
                        break;
                    }
                    case 3: {
                        ColorRange next = (ColorRange) editor.colorHistory.redo();
                        if (next == null) {
                            result = new EditResult(editor.viewState(), null, 6);
                            break redo;
                        }
                        editor.colorAdjust = next;
                        ((LinkedHashSet) editor.changedKinds.payload).addAll(ColorKind.all);
                        // As with colour undo, every colour kind is marked changed after a redo.
                        break;
                    }
                    case 4: {
                        ScaleReference next = (ScaleReference) editor.scaleHistory.redo();
                        if (next == null) {
                            result = new EditResult(editor.viewState(), null, 6);
                            break redo;
                        }
                        editor.scaleReference = next;
                        editor.measuredLength = ScaleMath.lengthOf(next);
                        editor.rescaleInput = editor.rescaleInput.cleared();
                        break;
                    }
                    default:
                        Unreachable.fail();
                        break redo;
                }
                MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
                result = editor.buildResult(new EditRequest(payload), true);
            }
            applyEdit(result);
            return true;

        } else if (event.equals(ToggleEvent.INSTANCE)) {
            // 有调色时发送未调色的参数，用于对比原图
            EditResult result;
            // Without colour adjustments there is nothing to compare, so no command is sent.
            if (!editor.hasColorAdjustments()) {
                result = new EditResult(editor.viewState(), null, 6);
            } else {
                ViewState viewState = editor.viewState();
                InitData data = editor.initData;
                ColorRange original;
                // With no default colour from initData, the original is a range with levels [0,
                // 255] only.
                if (data == null || (original = data.defaultColor) == null) {
                    original = new ColorRange(Lists.ofArray(new Double[]{Double.valueOf(0.0), Double.valueOf(255.0)}));
                }
                // The payload uses the original colours while editor.colorAdjust stays unchanged.
                // ResetColorEvent sends the current adjustments again from that state.
                MeasurementRef payload = editor.buildEditPayload(original);
                List commands = Lists.of(new EditRequest(payload));
                result = new EditResult(viewState, commands, 4);
            }
            applyEdit(result);
            return true;

        } else if (event.equals(ResetColorEvent.INSTANCE)) {
            ViewState viewState = editor.viewState();
            MeasurementRef payload = editor.buildEditPayload(editor.colorAdjust);
            List commands = Lists.of(new EditRequest(payload));
            applyEdit(new EditResult(viewState, commands, 4));
            return true;

        } else if (event.equals(UndoEvent.INSTANCE)) {
            // resetEdits returns the result to apply, so undoing all edits both updates the store
            // and sends its commands.
            applyEdit(editor.resetEdits());
            return true;

        } else if (event.equals(RedoEvent.INSTANCE)) {
            // Recomputes whether regeneration is enabled, but only while editing with regeneration
            // allowed on a loaded Scans model.
            if (store.getCurrentValue().editing && store.getCurrentValue().editSettings.regenerateEnabled
                    && store.getCurrentValue().isLoaded() && store.getCurrentValue().category == scans
                    && !StringUtils.isBlank(store.getCurrentValue().modelPath)) {
                SnapshotFlags flags = editor.flags();
                boolean rotationChanged = flags.rotationChanged;
                FlagValue value = null;
                // Enabled when crop or rotation changed. When rotation changed together with crop
                // or colour, it follows !editor.applied instead. Rotation alone gives true, colour
                // alone false, and rotation plus colour after an apply gives false.
                if (flags.hasChanges) {
                    boolean cropChanged = flags.cropChanged;
                    boolean enabled = cropChanged || rotationChanged;
                    if (rotationChanged && (flags.colorChanged || cropChanged)) {
                        enabled = !editor.applied;
                    }
                    value = new FlagValue(enabled);
                }
                // With no recorded changes no FlagAction is sent, and the store keeps its previous
                // value.
                if (value != null) {
                    store.handleUpdate(new FlagAction(value, this, (byte) 12));
                }
            }
            return true;

        } else if (Objects2.areEqual(event, ClearEvent.INSTANCE)) {
            this.computeFlags();
            return true;

        } else if (event instanceof ActiveEvent) {
            this.setRangingFlag(((ActiveEvent) event).enabled);
            return true;

        } else if (event instanceof VisibilityEvent) {
            this.setRangingFlagDeferred(((VisibilityEvent) event).enabled);
            return true;

        } else if (Objects2.areEqual(event, ResetEvent.INSTANCE)) {
            this.generateModel();
            return true;

        } else {
            return false;
        }

        // Reached by recognised events whose guard failed, and by the mode switch when the texture
        // page is not logged.
        return true;
    }

    // 接收 WebView 传来的 JSON 字符串，解析并转换为业务指令
    public final void handleWebMessage(String message) {
        // Works in three stages: decode the text into a WebCommand, map it to an outcome, then
        // apply that outcome to the store or the editor.
        MultiRoleHolder bridge = this.webBridge;
        WebBridgeState parser = (WebBridgeState) bridge.parser;
        HttpClientHolder json = parser.json;
        boolean blank = StringUtils.isBlank(message);
        RangingAction endRanging = RangingAction.EndRanging;
        WebCommand command;
        // Blank text is never decoded; it becomes an InvalidMessage at once.
        if (blank) {
            command = new InvalidMessage(message, "Blank Mesh Web message");
        } else {
            Object parsed;
            try {
                // Any Throwable from decoding or typed conversion is caught and wrapped in
                // FailureResult. It surfaces below as an InvalidMessage carrying the exception
                // message, or "" when that message is null.
                WebMessage webMessage = (WebMessage) json.decodeString((Serializer) WebMessage.Companion.serializer(), message);
                String type = webMessage.type;
                JsonElementValue data = webMessage.data;
                parsed = null;
                if (type != null) {
                    switch (type) {
                        case "rangingCrop":
                            parsed = new RangingCropMessage(message);
                            break;
                        case "enableTourMode": {
                            // enableTourMode sets enabled only when data is a JSON primitive whose
                            // boolean value is false. Other data, or data that is not a boolean,
                            // gives false.
                            PrimitiveValue primitive = data instanceof PrimitiveValue ? (PrimitiveValue) data : null;
                            parsed = new TourModeMessage(message,
                                    primitive != null ? Objects2.areEqual(JsonValues.booleanOrNull(primitive), Boolean.FALSE) : false);
                            break;
                        }
                        case "changeRanging": {
                            JsonElementValue element = parser.normalize(data);
                            // Ranging data is decoded as a nullable RangingRequest. Missing data,
                            // or data equal to cc4.INSTANCE, gives a null request.
                            parsed = new RangingMessage(RangingAction.ChangeRanging,
                                    (RangingRequest) (element != null && !element.equals(cc4.INSTANCE)
                                    ? json.decodeElement((Serializer) SerializerUtils.nullable(RangingRequest.Companion.serializer()), element) : null), message);
                            break;
                        }
                        case "initData": {
                            JsonElementValue element = parser.normalize(data);
                            InitData initData = (InitData) (element != null && !element.equals(cc4.INSTANCE)
                                    ? json.decodeElement((Serializer) SerializerUtils.nullable(InitData.Companion.serializer()), element) : null);
                            // Missing or empty init data becomes an empty InitData, so the model
                            // is still reported ready.
                            parsed = new InitDataMessage(initData == null ? new InitData() : initData, message);
                            break;
                        }
                        case "closeTourMode": {
                            PrimitiveValue primitive = data instanceof PrimitiveValue ? (PrimitiveValue) data : null;
                            // closeTourMode is the opposite of enableTourMode: enabled only when
                            // data is a primitive whose boolean value is true.
                            parsed = new TourModeMessage(message,
                                    primitive != null ? Objects2.areEqual(JsonValues.booleanOrNull(primitive), Boolean.TRUE) : false);
                            break;
                        }
                        case "endRanging": {
                            JsonElementValue element = parser.normalize(data);
                            parsed = new RangingMessage(endRanging,
                                    (RangingRequest) (element != null && !element.equals(cc4.INSTANCE)
                                    ? json.decodeElement((Serializer) SerializerUtils.nullable(RangingRequest.Companion.serializer()), element) : null), message);
                            break;
                        }
                        case "changeSelectPlane":
                            parsed = new SelectPlaneMessage(parser.normalize(data), message);
                            break;
                        case "editData": {
                            JsonElementValue element = parser.normalize(data);
                            EditData editData = (EditData) (element != null && !element.equals(cc4.INSTANCE)
                                    ? json.decodeElement((Serializer) SerializerUtils.nullable(EditData.Companion.serializer()), element) : null);
                            // Missing edit data becomes an empty EditData instead of a null.
                            parsed = new EditDataMessage(editData == null ? new EditData() : editData, message);
                            break;
                        }
                        default:
                            break;
                    }
                }
                // A null type or an unlisted type becomes an UnknownMessage, which later maps to a
                // no-op.
                if (parsed == null) {
                    parsed = new UnknownMessage(webMessage.type, parser.normalize(data), message);
                }
            } catch (Throwable e) {
                parsed = new FailureResult(e);
            }

            Throwable error = Results.exceptionOrNull(parsed);
            if (error != null) {
                String reason = error.getMessage();
                command = new InvalidMessage(message, reason == null ? "" : reason);
            } else {
                command = (WebCommand) parsed;
            }
        }

        Object outcome;
        if (command instanceof TourModeMessage) {
            if (((TourModeMessage) command).enabled) {
                outcome = ReadyCompleteState.INSTANCE;
            } else {
                outcome = NoopState.INSTANCE;
            }
        } else if (command instanceof InitDataMessage) {
            // Init data, edit data, the selected plane and ranging requests are each copied into
            // measureState before the outcome is built. Each copy replaces only its own slot.
            MeasureState state = (MeasureState) bridge.measureState;
            InitData data = ((InitDataMessage) command).data;
            bridge.measureState = MeasureState.copy(state, data, null, null, null, 14);
            outcome = new InitDataState(data);
        } else if (command instanceof EditDataMessage) {
            MeasureState state = (MeasureState) bridge.measureState;
            EditData data = ((EditDataMessage) command).data;
            bridge.measureState = MeasureState.copy(state, null, data, null, null, 13);
            outcome = new EditDataState(data);
        } else if (command instanceof SelectPlaneMessage) {
            MeasureState state = (MeasureState) bridge.measureState;
            SelectPlaneMessage planeMessage = (SelectPlaneMessage) command;
            bridge.measureState = MeasureState.copy(state, null, null, planeMessage.plane, null, 11);
            outcome = new SelectPlaneState(planeMessage.plane);
        } else if (command instanceof RangingMessage) {
            MeasureState state = (MeasureState) bridge.measureState;
            RangingMessage rangingMessage = (RangingMessage) command;
            bridge.measureState = MeasureState.copy(state, null, null, null, rangingMessage.request, 7);
            outcome = new RangingState(rangingMessage.action, rangingMessage.request);
        } else if (command instanceof RangingCropMessage) {
            outcome = ReadyState.INSTANCE;
        } else if (!(command instanceof UnknownMessage)) {
            // Every recognised command type has been handled above; only InvalidMessage remains
            // and keeps its reason.
            if (!(command instanceof InvalidMessage)) {
                Unreachable.fail();
                return;
            }
            outcome = new InvalidState(((InvalidMessage) command).reason);
        } else {
            outcome = NoopState.INSTANCE;
        }

        TaggedHolder store = this.store;
        if (outcome.equals(ReadyCompleteState.INSTANCE)) {
            store.handleUpdate(new CopyDispatcher((byte) 22));
        } else if (outcome instanceof InitDataState) {
            // Every InitData message logs readiness, updates the store and then calls
            // onModelReady, in that order.
            Logger2.log(4, "feature.model", "Mesh Web model ready");
            store.handleUpdate(new FlagAction(this, (InitDataState) outcome, (byte) 14));
            this.onModelReady.invoke();
        } else if (outcome instanceof EditDataState) {
            store.handleUpdate(new FlagAction(this, (EditDataState) outcome, (byte) 15));
        } else if (outcome instanceof SelectPlaneState) {
            store.handleUpdate(new FlagAction(this, (SelectPlaneState) outcome, (byte) 16));
        } else {
            EditorController editor = this.editor;
            if (outcome instanceof RangingState) {
                RangingState ranging = (RangingState) outcome;
                // While measuring, ranging goes only to the store. Outside measuring, it drives
                // the rescale editor when DelayHelper.canEditScale allows it.
                if (store.getCurrentValue().measuring) {
                    store.handleUpdate(new FlagAction(ranging, this, (byte) 11));
                } else if (DelayHelper.canEditScale(store.getCurrentValue())) {
                    RangingAction action = ranging.action;
                    RangingRequest request = ranging.request;
                    Measurement measurement = this.model;
                    UndoStack history = editor.scaleHistory;
                    EditResult result;
                    // Ranging updates are ignored unless the editor is in Rescale mode and the
                    // request is present.
                    if (editor.mode != RangingPhase.Rescale) {
                        result = new EditResult(editor.viewState(), null, 6);
                    } else if (request == null) {
                        result = new EditResult(editor.viewState(), null, 6);
                    } else {
                        Vector3 start = request.start;
                        ScaleReference previous = editor.scaleReference;
                        if (start == null) {
                            // A request without a start point keeps an existing usable reference
                            // that has a current history entry. Otherwise it resets to the default
                            // scale with a zero measured length, clears the input and restarts the
                            // history.
                            if (EditMath.isUsable(previous) && history.hasCurrent()) {
                                result = new EditResult(editor.viewState(), null, 6);
                            } else {
                                editor.scaleReference = EditorController.defaultScale(measurement);
                                editor.measuredLength = 0.0;
                                editor.rescaleInput = editor.rescaleInput.withUnit(measurement).cleared();
                                history.reset(EditorController.defaultScale(measurement));
                                result = new EditResult(editor.viewState(), null, 6);
                            }
                        } else {
                            Vector3 end = request.end;
                            double length = request.length;
                            editor.measuredLength = length > 0.0 ? length : Geometry.distance(start, end);
                            double scale;
                            // Scale priority is the request's positive scale, then the current
                            // reference's positive scale, then 1.0.
                            if (request.scale > 0.0) {
                                scale = request.scale;
                            } else {
                                ScaleReference current = editor.scaleReference;
                                if (current != null && current.scale > 0.0) {
                                    scale = current.scale;
                                } else {
                                    scale = 1.0;
                                }
                            }
                            editor.scaleReference = new ScaleReference(scale, measurement.unitType, start, end);
                            editor.rescaleInput = editor.rescaleInput.withUnit(measurement).cleared();
                            // History gets a new entry only when the request has no end, the
                            // previous reference had no end, or the ranging ended. A changeRanging
                            // between two completed rangings replaces the reference without an
                            // entry.
                            if (end == null || (previous != null ? previous.end : null) == null || action == endRanging) {
                                history.push(editor.scaleReference);
                            }
                            result = new EditResult(editor.viewState(), null, 6);
                        }
                    }
                    this.applyEdit(result);
                }
            } else if (outcome.equals(ReadyState.INSTANCE)) {
                // A ready crop message seeds a default scale and sends its payload, but only in
                // Rescale mode when no usable reference with a current history entry exists.
                if (DelayHelper.canEditScale(store.getCurrentValue())) {
                    Measurement measurement = this.model;
                    UndoStack history = editor.scaleHistory;
                    EditResult result;
                    if (editor.mode != RangingPhase.Rescale) {
                        result = new EditResult(editor.viewState(), null, 6);
                    } else if (EditMath.isUsable(editor.scaleReference) && history.hasCurrent()) {
                        result = new EditResult(editor.viewState(), null, 6);
                    } else {
                        editor.scaleReference = EditorController.defaultScale(measurement);
                        editor.measuredLength = 0.0;
                        editor.rescaleInput = editor.rescaleInput.withUnit(measurement).cleared();
                        history.reset(editor.scaleReference);
                        ViewState viewState = editor.viewState();
                        result = new EditResult(viewState, Lists.of(new EditRequest(editor.buildEditPayload(editor.colorAdjust))), 4);
                    }
                    this.applyEdit(result);
                }
            } else if (!outcome.equals(NoopState.INSTANCE)) {
                // Invalid messages after the first are dropped silently. Any other outcome here
                // reaches Unreachable.
                if (outcome instanceof InvalidState) {
                    if (!this.invalidMessageLogged) {
                        this.invalidMessageLogged = true;
                        Logger2.log(6, "feature.model", "Mesh Web message invalid:firstOccurrence=true");
                    }
                } else {
                    Unreachable.fail();
                }
            }
        }
    }

    /**
     * Recomputes flags through the store unless the toast state reports busy.
     */
    public final void computeFlags() {
        TaggedHolder store = this.store;
        ToastState toastState = store.getCurrentValue().toastState;
        if (toastState != null && toastState.busy) {
            return;
        }
        store.handleUpdate(new CopyDispatcher((byte) 20));
    }

    /**
     * Starts regeneration only when a toast state exists and is not busy, no generate job is
     * active, and a loaded Scans model is being edited.
     */
    public final void generateModel() {
        TaggedHolder store = this.store;
        ToastState toastState = store.getCurrentValue().toastState;
        if (toastState != null && !toastState.busy) {
            CancellableJob running = this.generateJob;
            if (running == null || !running.isActive()) {
                ModelKey key = store.getCurrentValue().modelKey();
                if (key.category == ModelCategory.Scans && store.getCurrentValue().editing && store.getCurrentValue().isLoaded()) {
                    boolean primaryOption = toastState.primaryOption;
                    boolean secondaryOption = toastState.secondaryOption;
                    EditorController editor = this.editor;
                    SnapshotFlags flags = editor.flags();
                    boolean scaleChanged = flags.scaleChanged;
                    ScanResult request;
                    build: {
                        // Without recorded changes no request is built, so nothing is launched.
                        if (!flags.hasChanges) {
                            request = null;
                            break build;
                        }
                        CropBounds bounds = editor.cropBounds;
                        TransformState rotation = editor.rotation;
                        ColorRange colors = editor.colorAdjust;
                        InitData data = editor.initData;
                        Vector3 origin = data != null ? data.origin : null;
                        // Crop parameters are needed when crop, rotation or scale changed. The
                        // scale value is sent only when the scale itself changed.
                        boolean cropNeeded = flags.cropChanged || flags.rotationChanged || scaleChanged;
                        boolean colorChanged = flags.colorChanged;
                        ScaleReference reference = editor.scaleReference;
                        Double scale = reference != null ? Double.valueOf(reference.scale) : null;
                        if (!scaleChanged) {
                            scale = null;
                        }
                        List levels = colors.levels;
                        CropParams crop;
                        // Crop parameters need the origin from initData, crop bounds and both
                        // bound points. If any is missing, the whole request is abandoned, even
                        // when colours changed too.
                        if (cropNeeded) {
                            if (origin != null) {
                                double originZ = origin.z;
                                double originY = origin.y;
                                double originX = origin.x;
                                if (bounds != null) {
                                    float offsetX = FloatFormat.round(originX, 6);
                                    float offsetY = FloatFormat.round(originY, 6);
                                    float offsetZ = FloatFormat.round(originZ, 6);
                                    Vector3 end = bounds.end;
                                    Vector3 start;
                                    CropBox box;
                                    if (end != null && (start = bounds.start) != null) {
                                        // Each bound coordinate is FloatFormat.round(value, 7)
                                        // plus the origin offset for that axis, which is
                                        // FloatFormat.round(origin, 6).
                                        float endX = FloatFormat.round(end.x, 7) + offsetX;
                                        float startX = FloatFormat.round(start.x, 7) + offsetX;
                                        float endY = FloatFormat.round(end.y, 7) + offsetY;
                                        float startY = FloatFormat.round(start.y, 7) + offsetY;
                                        float endZ = FloatFormat.round(end.z, 7) + offsetZ;
                                        float startZ = FloatFormat.round(start.z, 7) + offsetZ;
                                        box = new CropBox(endX, startX, endY, startY, endZ, startZ);
                                    } else {
                                        box = null;
                                    }
                                    if (box != null) {
                                        OriginOffset offset = new OriginOffset(FloatFormat.round(originX, 6),
                                                FloatFormat.round(originY, 6), FloatFormat.round(originZ, 6));
                                        RotationAngles angles = new RotationAngles(FloatFormat.round(rotation.x, 7),
                                                FloatFormat.round(rotation.y, 7), FloatFormat.round(rotation.z, 7));
                                        // A scale that is not positive is left out of the crop
                                        // parameters.
                                        Double scaleValue = scale != null && scale.doubleValue() > 0.0 ? scale : null;
                                        crop = new CropParams(box, offset, angles, primaryOption, secondaryOption, scaleValue);
                                    } else {
                                        crop = null;
                                    }
                                } else {
                                    crop = null;
                                }
                            } else {
                                crop = null;
                            }
                            if (crop == null) {
                                request = null;
                                break build;
                            }
                        } else {
                            crop = null;
                        }
                        ColorParams color;
                        if (colorChanged) {
                            // Levels default to 0 and 255. Low is clamped to 0..255 and high to
                            // low..255 after rounding, so 12.6 and 300 become 13 and 255.
                            Double lowLevel = (Double) CollectionUtils2.getOrNull(0, levels);
                            int low;
                            if (lowLevel != null) {
                                low = EditMath.clampInt(Rounding.roundToInt(lowLevel), 0, 255);
                            } else {
                                low = 0;
                            }
                            Double highLevel = (Double) CollectionUtils2.getOrNull(1, levels);
                            int high = highLevel != null ? EditMath.clampInt(Rounding.roundToInt(highLevel.doubleValue()), low, 255) : 255;
                            int sharpness = Rounding.roundToInt(colors.sharpness);
                            // Temperature is sent with its sign inverted; the other adjustments
                            // are only rounded to int.
                            int temperature = -Rounding.roundToInt(colors.temperature);
                            int tint = Rounding.roundToInt(colors.tint);
                            int saturation = Rounding.roundToInt(colors.saturation);
                            int gamma = Rounding.roundToInt(colors.gamma);
                            int brightness = Rounding.roundToInt(colors.brightness);
                            int contrast = Rounding.roundToInt(colors.contrast);
                            color = new ColorParams(high, low, sharpness, temperature, tint, saturation, gamma, brightness, contrast);
                        } else {
                            color = null;
                        }
                        RegenerateScope regenerateScope;
                        // Colour and crop together give All, colour alone Tint, crop alone Crop.
                        // With neither there is no request.
                        if (color != null && crop != null) {
                            regenerateScope = RegenerateScope.All;
                        } else if (color != null) {
                            regenerateScope = RegenerateScope.Tint;
                        } else {
                            if (crop == null) {
                                request = null;
                                break build;
                            }
                            regenerateScope = RegenerateScope.Crop;
                        }
                        request = new ScanResult(regenerateScope, color, crop);
                    }
                    if (request != null) {
                        AppUiUtils.track(this.analytics, "GenerateANewModelClick");
                        // Any stored previous job is cancelled before the new one is stored in its
                        // place.
                        CancellableJob previousJob = this.generateJob;
                        if (previousJob != null) {
                            previousJob.cancel(null);
                        }

                        HttpClient client = (HttpClient) this.services.client;
                        String modelId = key.id;
                        // The generation coroutine runs on the IO dispatcher. Failures go to
                        // GenerateFailureHandler and results to a block that holds the model key.
                        // The job is stored so a second click is ignored while it runs.
                        GenerateCoroutine generate = new GenerateCoroutine(modelId, request, client, null);
                        CoroutineFlow flow = new CoroutineFlow(generate, (byte) 8);
                        TaskDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
                        Flow3 guarded = CoroutineSupport.catching(SharedHelpers.onDispatcher(flow, DefaultDispatcher.io), new GenerateFailureHandler((byte) 26));
                        SuspendBlock onResult = new SuspendBlock(key, this, null, (byte) 13);
                        this.generateJob = PageReducer.collectIn(new FlowWrapper(guarded, onResult, (byte) 2), FailureBase.scopeOf((ModelPreviewViewModel) store.payload));
                    }
                }
            }
        }
    }

    /**
     * Each call cancels the previous delayed load, so only the most recent delay leads to a load.
     */
    public final void loadAfterDelay(long delay) {
        CancellableJob previous = this.loadJob;
        if (previous != null) {
            previous.cancel(null);
        }

        this.loadJob = ScopeFactory.launch(FailureBase.scopeOf((ModelPreviewViewModel) store.payload), null, null, new LoadDelayAction(delay, this, null, (byte) 4), 3);
    }

    // 将本地变化同步给 WebView
    public final void sendWebCommands(List list) {
        TaggedHolder store = this.store;
        // Commands are sent only for a Scans model with a non-blank path, and an empty list sends
        // nothing.
        if (store.getCurrentValue().category == ModelCategory.Scans && !StringUtils.isBlank(store.getCurrentValue().modelPath) && !list.isEmpty()) {
            ArrayList commands = new ArrayList<>(Lists.sizeOrDefault(list, 10));
            for (Action action : (List<Action>) list) {
                MultiRoleHolder bridge = this.webBridge;
                HttpClientHolder json = ((WebBridgeState) bridge.parser).json;
                WebCommandPayload payload;
                // Each action becomes a payload of a web method name plus JSON data: booleans for
                // tour mode, material and measure, an encoded MeasurementRef for edits, numbers
                // for unit type and crop amount, a string for the axis, and no data for the rest.
                if (action instanceof SetCropAction) {
                    payload = WebBridgeState.getPayload(JsonValues.ofBoolean(((SetCropAction) action).enabled), "enableTourMode");
                } else if (action instanceof EditRequest) {
                    MeasurementRef edit = ((EditRequest) action).payload;
                    payload = WebBridgeState.getPayload(json.encodeElement((Serializer) MeasurementRef.Companion.serializer(), edit), "editModel");
                } else if (action instanceof SetMaterialAction) {
                    payload = WebBridgeState.getPayload(JsonValues.ofBoolean(((SetMaterialAction) action).visible), "setMaterialVisibility");
                } else if (action.equals(GetEditDataAction.INSTANCE)) {
                    payload = WebBridgeState.getPayload(null, "getEditData");
                } else if (action instanceof EnableMeasure) {
                    payload = WebBridgeState.getPayload(JsonValues.ofBoolean(((EnableMeasure) action).enabled), "handleEnableMeasure");
                } else if (action.equals(DeleteRangingAction.INSTANCE)) {
                    payload = WebBridgeState.getPayload(null, "handleDeleteRanging");
                } else if (action.equals(RescaleAction.INSTANCE)) {
                    payload = WebBridgeState.getPayload(null, "handleRescaleClick");
                } else if (action instanceof SetUnitType) {
                    payload = WebBridgeState.getPayload(JsonValues.ofNumber((int) ((SetUnitType) action).unitType), "handleSwitchUnitType");
                } else if (action instanceof SetAxisAction) {
                    payload = WebBridgeState.getPayload(JsonValues.ofString(((SetAxisAction) action).axis), "setAxis");
                } else {
                    if (!(action instanceof CropAccumuAction)) {
                        Unreachable.fail();
                        return;
                    }
                    payload = WebBridgeState.getPayload(JsonValues.ofNumber(((CropAccumuAction) action).amount), "cropAccumu");
                }
                // The payload is encoded to a JSON string and wrapped as an app-to-web message.
                String encoded = json.encodeString((Serializer) WebCommandPayload.Companion.serializer(), payload);
                WebMessageType type = WebMessageType.SendAppToWeb;
                commands.add(new WebMessageCommand(type, encoded));
            }
            // The whole batch, in list order, is handed to one SendWebCommands block launched in
            // the view model's scope.
            ScopeFactory.launch(FailureBase.scopeOf((ModelPreviewViewModel) store.payload), null, null, new SendWebCommands(commands, this, null, (byte) 23), 3);
        }
    }

    /**
     * Applies the flag only when a toast state exists, is not busy and is available. Otherwise the
     * call does nothing.
     */
    public final void setRangingFlag(boolean value) {
        TaggedHolder store = this.store;
        ToastState toastState = store.getCurrentValue().toastState;
        if (toastState != null && !toastState.busy && toastState.available) {
            store.handleUpdate(new ToastAction(toastState, value, (byte) 0));
        }
    }

    public final void setRangingFlagDeferred(boolean value) {
        TaggedHolder store = this.store;
        ToastState toastState = store.getCurrentValue().toastState;
        if (toastState != null && !toastState.busy && toastState.available) {
            // 未获授权时先请求权限
            if (value && !toastState.permissionGranted) {
                PermissionRequest request = new PermissionRequest(PermissionKind.INSTANCE);
                BaseViewModel viewModel = (ModelPreviewViewModel) store.payload;
                int tag = ModelPreviewViewModel.instanceTag;
                viewModel.sendEffect(request);
                return;
            }
            store.handleUpdate(new ToastAction(toastState, value, (byte) 1));
        }
    }

    /**
     * Updates the store's material visibility and returns the matching web action for the caller
     * to send. It returns null, with no update, when the value is already z.
     */
    public final SetMaterialAction setRangingFlagCore(boolean z) {
        TaggedHolder store = this.store;
        if (store.getCurrentValue().materialVisible == z) {
            return null;
        }

        store.handleUpdate(new ClearFlagAction((byte) 7, z));
        return new SetMaterialAction(z);
    }
}
