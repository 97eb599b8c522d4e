/*
 * Draws a camera exposure panel and turns its input back into exposure values. ExposureEditor
 * reads the mode and type from the camera state and always shows ExposureControls, which holds the
 * Auto/Manual toggle and, in manual mode, one clickable item per exposure type. In manual mode it
 * also shows ExposureValueSlider and an action button. ExposureValueSlider converts the state into
 * a SliderState using the stop tables and the helpers at the end of the file, then feeds
 * ExposureLabel and ExposureSlider, whose vertical drags move an integer value through
 * applyDragDelta. Every composable starts a restart group, checks its changed bits, then draws or
 * skips, ends the group and registers a block that reruns it with the same arguments.
 */
package unnamed;

import android.os.SystemClock;

import com.jalsalix.app.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members and is never instantiated. The two lists below are the fixed stop
 * tables that the range helpers filter down to what the camera supports.
 */
public abstract class ExposureUi {
    /**
     * The 28 ISO stops from 12 to 6400 in ascending order. isoValuesInRange keeps this order, and
     * indexOfNearestIso depends on it because it stops at the first value not below the current
     * ISO.
     */
    public static final List isoStops = Lists.listOf(new Integer[]{12, 16, 20, 25, 32, 40, 50, 64, 80, 100, 125, 160, 200, 250, 320, 400, 500, 640, 800, 1000, 1250, 1600, 2000, 2500, 3200, 4000, 5000, 6400});
    /**
     * The 40 shutter stops from 1 s down to 1/10000, longest first, each holding a display label
     * and the exposure time in nanoseconds, rounded where the value is not whole (1/6 becomes
     * 166666667). indexOfNearestShutter scans from the end and depends on this descending order.
     */
    public static final List shutterSpeeds = Lists.listOf(new ShutterSpeed[]{new ShutterSpeed("1", 1000000000L), new ShutterSpeed("0.8", 800000000L), new ShutterSpeed("0.6", 600000000L), new ShutterSpeed("0.5", 500000000L), new ShutterSpeed("0.4", 400000000L), new ShutterSpeed("0.3", 300000000L), new ShutterSpeed("1/4", 250000000L), new ShutterSpeed("1/5", 200000000L), new ShutterSpeed("1/6", 166666667L), new ShutterSpeed("1/8", 125000000L), new ShutterSpeed("1/10", 100000000L), new ShutterSpeed("1/15", 66666667L), new ShutterSpeed("1/20", 50000000L), new ShutterSpeed("1/25", 40000000L), new ShutterSpeed("1/30", 33333333L), new ShutterSpeed("1/40", 25000000L), new ShutterSpeed("1/50", 20000000L), new ShutterSpeed("1/60", 16666667L), new ShutterSpeed("1/80", 12500000L), new ShutterSpeed("1/100", 10000000L), new ShutterSpeed("1/125", 8000000L), new ShutterSpeed("1/160", 6250000L), new ShutterSpeed("1/200", 5000000L), new ShutterSpeed("1/250", 4000000L), new ShutterSpeed("1/320", 3125000L), new ShutterSpeed("1/400", 2500000L), new ShutterSpeed("1/500", 2000000L), new ShutterSpeed("1/640", 1562500L), new ShutterSpeed("1/800", 1250000L), new ShutterSpeed("1/1000", 1000000L), new ShutterSpeed("1/1250", 800000L), new ShutterSpeed("1/1600", 625000L), new ShutterSpeed("1/2000", 500000L), new ShutterSpeed("1/2500", 400000L), new ShutterSpeed("1/3200", 312500L), new ShutterSpeed("1/4000", 250000L), new ShutterSpeed("1/5000", 200000L), new ShutterSpeed("1/6400", 156250L), new ShutterSpeed("1/8000", 125000L), new ShutterSpeed("1/10000", 100000L)});

    /**
     * Lays out a row made of a spacer, the mode toggle and, only in Manual mode, a spacer plus an
     * ExposureItem for each exposure type. Only the item whose type equals exposureType is drawn
     * as selected. Each item's click callback is remembered per type and wraps onTypeSelect.
     */
    public static final void ExposureControls(ExposureMode exposureMode, CameraControlState cameraControlState, ExposureType exposureType, SuspendFunction1 onModeChange, SuspendFunction1 onTypeSelect, Composer composer, int changed) {
        composer.startRestartGroup(-1905635167);
        int dirty;
        // Each parameter owns a three-bit slot in changed and dirty, starting at bit 1. A value of
        // 4 means the argument differs from the last call and 2 means it matches. If the caller
        // already filled the slot, this function does not compare the argument again.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(exposureMode.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 from the caller switches the state comparison from composer.changed to
            // changedInstance. ExposureEditor always sets this bit.
            dirty |= ((changed & 64) == 0 ? composer.changed(cameraControlState) : composer.changedInstance(cameraControlState)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(exposureType.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onModeChange) ? 2048 : 1024;
        }
        // The onTypeSelect slot covers bits 13 to 15 (mask 57344), so 16384 means changed and 8192
        // means unchanged.
        int flags = (changed & 24576) == 0 ? dirty | (composer.changedInstance(onTypeSelect) ? 16384 : 8192) : dirty;
        // 9362 is the "unchanged" bit of all five slots. The second argument is true when any
        // argument changed or bit 0 is set; otherwise the else branch skips to the end of the
        // group and the previous output is kept.
        if (composer.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            // Builds the layout node: the measure policy, composition locals, key hash and
            // modifier are written in this order after the node is created or reused. The same
            // sequence appears in every layout block below.
            RowMeasure rowMeasure = RowLayoutFactory.rowLayout(AlignmentSpec.CENTER_START, LocalTheme.start, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap = composer.currentCompositeLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier2 modifierComposedModifier = ToolbarKt.composedModifier(composer, emptyModifier);
            composer.startNode();
            // On first composition a new node is created; on later compositions the existing node
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(ResponseSink.constructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, rowMeasure);
            ProvidedValues.set(LocalTheme.setCompositionLocalMap, composer, localMap);
            ProvidedValues.set(LocalTheme.setCompositeKeyHash, composer, Integer.valueOf(currentCompositeKeyHash));
            ProvidedValues.endProvided(composer);
            ProvidedValues.set(LocalTheme.setModifier, composer, modifierComposedModifier);
            SpacerKt.Spacer(composer, Dimens.padding(emptyModifier, 16.0f));
            // Passes the mode slot through unchanged and moves the onModeChange slot (bits
            // 2048/1024) down by six bits into the toggle's second slot (32/16).
            ExposureModeToggle(exposureMode, onModeChange, composer, (flags & 14) | ((flags >> 6) & 112));
            // Each branch opens its own replaceable group, so switching between Auto and Manual
            // replaces the item row rather than trying to reuse it.
            if (exposureMode == ExposureMode.Manual) {
                composer.startReplaceableGroup(-1690372225);
                EnumEntriesList entries = ExposureType.ENTRIES;
                EntryIterator iterator = new EntryIterator(entries, (byte) 0);
                // Visits every ExposureType entry in ordinal order, adding a 16-unit spacer before
                // each item.
                while (iterator.hasNext()) {
                    ExposureType exposureType2 = (ExposureType) iterator.next();
                    SpacerKt.Spacer(composer, Dimens.padding(emptyModifier, 16.0f));
                    boolean selected = exposureType2 == exposureType;
                    // True only when the caller reported that onTypeSelect changed, so every
                    // item's callback is rebuilt with the new function.
                    boolean callbackChanged = (flags & 57344) == 16384;
                    // Each loop pass reads its own remembered slot, so the comparison of the type
                    // ordinal and the remembered callback both belong to that one item.
                    boolean invalid = composer.changed(exposureType2.ordinal()) | callbackChanged;
                    Object objRememberedValue = composer.rememberedValue();
                    // The remembered value is EMPTY the first time this slot is composed, which
                    // forces the callback to be created.
                    if (invalid || objRememberedValue == ComposeEmpty.EMPTY) {
                        objRememberedValue = new HomeMenuAdapter(onTypeSelect, exposureType2, (byte) 19);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // Bit 64 requests an instance comparison of the state. Bits 112 copy this
                    // call's state slot unchanged, because the state is the item's second
                    // parameter as well.
                    ExposureItem(exposureType2, cameraControlState, selected, (VoidCallback) objRememberedValue, composer, 64 | (flags & 112));
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1689980137);
                composer.endGroup(false);
            }
            // endGroup(true) closes the row node opened by startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The block stored here reruns this function with the original arguments and changed bits
        // when only this scope needs to recompose.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExposureControlsUpdate(exposureMode, cameraControlState, exposureType, onModeChange, onTypeSelect, changed, (byte) 0);
        }
    }

    /**
     * Picks a slider model for the selected exposure type, shows its label beside the slider, and
     * reports slider moves through onValueChange together with the type and the model. The model
     * is rebuilt only when the state or the type changes.
     */
    public static final void ExposureValueSlider(CameraControlState cameraControlState, ExposureType exposureType, Function2 onValueChange, Modifier2 modifier2, Composer composer, int changed) {
        composer.startRestartGroup(-1271140736);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 switches the state comparison to changedInstance. ExposureEditor always sets
            // it.
            dirty = (((changed & 8) == 0 ? composer.changed(cameraControlState) : composer.changedInstance(cameraControlState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(exposureType.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 256 : 128;
        }
        // The modifier slot is bits 10 to 12. ExposureEditor passes 3072 there, so the modifier is
        // never compared inside this function.
        int flags = (changed & 3072) == 0 ? dirty | (composer.changed(modifier2) ? 2048 : 1024) : dirty;
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            // Set when the caller marked the state as changed (value 4). It is also set when bit 8
            // requests an instance comparison and that comparison reports a difference.
            int stateChanged = (flags & 14) != 4 && ((flags & 8) == 0 || !composer.changed(cameraControlState)) ? 0 : 1;
            int typeFlags = flags & 112;
            int invalid = stateChanged | (typeFlags == 32 ? 1 : 0);
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            // Rebuilds the SliderState only on a state or type change, or on first composition.
            // Otherwise the remembered model, and with it the slider's range and value, stays the
            // same across recompositions.
            if (invalid != 0 || objRememberedValue == empty) {
                switch (exposureType.ordinal()) {
                    case 0: {
                        ExposureRange range = cameraControlState.exposureCompensationRange;
                        int min = range.start;
                        int max = range.end;
                        // The stored compensation index is clamped into its range first. For range
                        // −6..6, index 3 and step 0.5 this gives the label "1.5", fraction
                        // (3+6)/12 = 0.75 and max(1, 12/4) = 3.
                        int index = CoreUtils.coerceIntBetween(cameraControlState.exposureCompensationIndex, min, max);
                        // Max(1, …) keeps the third argument at least 1 even when the range spans
                        // fewer than four steps, for example −1..1.
                        objRememberedValue = new SliderState(formatExposureValue(index, cameraControlState.exposureCompensationStep), valueFraction(index, min, max), Math.max(1, (max - min) / 4), 9, min, max, index, new StepLabelFormatter((byte) 3));
                        break;
                    }
                    case 1: {
                        IsoRange isoRange = cameraControlState.isoRange;
                        int iso = cameraControlState.iso;
                        // The ISO slider works on list indices, not ISO values. For a camera range
                        // of 100..800 and ISO 150 the list has the 10 stops 100…800, the index is
                        // 2 (160), the label is "160" and the fraction is 2/9 ≈ 0.22.
                        List isoValues = isoValuesInRange(iso, isoRange);
                        int index = indexOfNearestIso(iso, isoValues);
                        objRememberedValue = new SliderState(String.valueOf(((Number) isoValues.get(index)).intValue()), valueFraction(index, 0, isoValues.size() - 1), 3, 6, 0, isoValues.size() - 1, index, new ListLabelFormatter(isoValues, (byte) 1));
                        break;
                    }
                    case 2: {
                        ShutterSpeedRange shutterSpeedRange = cameraControlState.shutterSpeedRangeNanos;
                        long nanos = cameraControlState.shutterSpeedNanos;
                        // The shutter slider also works on indices into the filtered stop list.
                        // Index 0 is the longest exposure, so a higher index means a faster
                        // shutter.
                        List speeds = shutterSpeedsInRange(shutterSpeedRange, nanos);
                        int index = indexOfNearestShutter(nanos, speeds);
                        objRememberedValue = new SliderState(((ShutterSpeed) speeds.get(index)).label, valueFraction(index, 0, speeds.size() - 1), 3, 6, 0, speeds.size() - 1, index, new ListLabelFormatter(speeds, (byte) 2));
                        break;
                    }
                    default:
                        WhenErrors.noWhenBranchMatched();
                        return;
                }
                // Every case that reaches this line stores its new model so that later
                // compositions reuse it.
                composer.updateRememberedValue(objRememberedValue);
            }
            SliderState sliderState = (SliderState) objRememberedValue;
            // Child nodes are laid out in a horizontal arrangement aligned to the start and
            // centered vertically, with the label first and the slider after it.
            ScrollState rowMeasure = ScrollStateFactory.rememberScrollState(AlignmentSpec.ALIGN_START, LocalTheme.centerVertically, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap = composer.currentCompositeLocalMap();
            Modifier2 modifierComposedModifier = ToolbarKt.composedModifier(composer, modifier2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.constructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, rowMeasure);
            ProvidedValues.set(LocalTheme.setCompositionLocalMap, composer, localMap);
            ProvidedValues.set(LocalTheme.setCompositeKeyHash, composer, Integer.valueOf(currentCompositeKeyHash));
            ProvidedValues.endProvided(composer);
            ProvidedValues.set(LocalTheme.setModifier, composer, modifierComposedModifier);
            String label = sliderState.label;
            float fraction = sliderState.fraction;
            // Only shutter labels can be split into a stacked fraction; ExposureLabel also checks
            // for a '/' in the label.
            boolean isShutter = exposureType == ExposureType.Shutter;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            ExposureLabel(label, fraction, isShutter, CanvasFunctions.offsetPx(emptyModifier, 0.0f, 0.0f, 6.0f, 0.0f, 11), composer, 3072);
            int start = sliderState.start;
            byte step = sliderState.step;
            int end = sliderState.end;
            int min = sliderState.min;
            int max = sliderState.max;
            // The slider callback is rebuilt when onValueChange changed (slot value 256), when the
            // type changed, or when a different SliderState object was remembered. The callback
            // then always captures the current model.
            boolean sliderInvalid = (flags & 896) == 256 | typeFlags == 32 | composer.changed(sliderState);
            Object onChange = composer.rememberedValue();
            if (sliderInvalid || onChange == empty) {
                onChange = new MultiBranchLambda(onValueChange, exposureType, sliderState, (byte) 10);
                composer.updateRememberedValue(onChange);
            }
            // The model's start, step, end, min and max fields fill ExposureSlider's
            // labelInterval, tickSpacing, rangeStart, rangeEnd and value parameters in that order.
            // The flags 196608 set both bits of the modifier slot, so ExposureSlider never
            // compares the modifier.
            ExposureSlider(start, step, end, min, max, emptyModifier, (SuspendFunction1) onChange, composer, 196608);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExposureValueSliderUpdate(cameraControlState, exposureType, onValueChange, modifier2, changed, (byte) 2);
        }
    }

    /**
     * Draws the 30-unit white icon for one exposure type, faded to 55% alpha when it is not
     * enabled. Each type has its own drawable and content description.
     */
    public static final void ExposureTypeIcon(ExposureType exposureType, boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(588052487);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(exposureType.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // ExposureItem passes its selected flag here as enabled, so only the selected type's
            // icon is fully opaque.
            float alpha = enabled ? 1.0f : 0.55f;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier2 modifier2WithAlpha;
            // Every ordinal gets its own replaceable group, so a type change swaps the icon
            // subtree. Any other ordinal throws.
            switch (exposureType.ordinal()) {
                case 0:
                    composer.startReplaceableGroup(-499725030);
                    modifier2WithAlpha = ColorModel2.withAlpha(Dimens.size(emptyModifier, 30.0f), alpha);
                    MaterialIcons.Icon(ColorScheme.painterResource(R.drawable.ic_scan_take_photo_ev, 0, composer), "exposure", modifier2WithAlpha, Color2.WHITE, composer, 3128, 0);
                    composer.endGroup(false);
                    break;
                case 1:
                    composer.startReplaceableGroup(-499372994);
                    modifier2WithAlpha = ColorModel2.withAlpha(Dimens.size(emptyModifier, 30.0f), alpha);
                    MaterialIcons.Icon(ColorScheme.painterResource(R.drawable.ic_scan_take_photo_iso, 0, composer), "iso", modifier2WithAlpha, Color2.WHITE, composer, 3128, 0);
                    composer.endGroup(false);
                    break;
                case 2:
                    composer.startReplaceableGroup(-499020586);
                    modifier2WithAlpha = ColorModel2.withAlpha(Dimens.size(emptyModifier, 30.0f), alpha);
                    MaterialIcons.Icon(ColorScheme.painterResource(R.drawable.ic_scan_take_photo_shutter, 0, composer), "shutter", modifier2WithAlpha, Color2.WHITE, composer, 3128, 0);
                    composer.endGroup(false);
                    break;
                default:
                    throw ComposerErrors.illegalState(-1817237106, composer, false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExposureTypeIconUpdate(exposureType, enabled, changed);
        }
    }

    /**
     * Shows one clickable row holding a type's icon, a 2-unit spacer and the type's current value
     * as text. Selection controls both the icon alpha and the text color, and the row's click
     * block wraps onClick.
     */
    public static final void ExposureItem(ExposureType exposureType, CameraControlState cameraControlState, boolean selected, VoidCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(1948205430);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(exposureType.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(cameraControlState) : composer.changedInstance(cameraControlState)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // The selected item shows its value in the primary color; the others use the disabled
            // color.
            long color = selected ? CameraTokens.PRIMARY_COLOR : CameraTokens.DISABLED_COLOR;
            ComposeBlockFactory clickBlock = new ComposeBlockFactory(onClick, (byte) 1);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The click handling is attached to the row's own modifier, so the icon and the text
            // share one touch target.
            Modifier2 modifier2WithLayoutBlock = ToolbarKt.withLayoutBlock(emptyModifier, clickBlock);
            RowMeasure rowMeasure = RowLayoutFactory.rowLayout(AlignmentSpec.CENTER_START, LocalTheme.start, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap = composer.currentCompositeLocalMap();
            Modifier2 modifierComposedModifier = ToolbarKt.composedModifier(composer, modifier2WithLayoutBlock);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.constructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, rowMeasure);
            ProvidedValues.set(LocalTheme.setCompositionLocalMap, composer, localMap);
            ProvidedValues.set(LocalTheme.setCompositeKeyHash, composer, Integer.valueOf(currentCompositeKeyHash));
            ProvidedValues.endProvided(composer);
            ProvidedValues.set(LocalTheme.setModifier, composer, modifierComposedModifier);
            int typeFlags = dirty & 14;
            // Moves the selected slot (256/128) down three bits into the icon's enabled slot
            // (32/16), and copies the type slot unchanged.
            ExposureTypeIcon(exposureType, selected, composer, ((dirty >> 3) & 112) | typeFlags);
            SpacerKt.Spacer(composer, Dimens.padding(emptyModifier, 2.0f));
            // Forwards the type and state slots and requests an instance comparison for the state.
            // The color slot stays 0, so ExposureValueText compares the color itself.
            ExposureValueText(exposureType, cameraControlState, color, composer, typeFlags | 64 | (dirty & 112));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExposureItemUpdate(exposureType, cameraControlState, selected, onClick, changed);
        }
    }

    /**
     * Renders the current value of one exposure type as centered 10 sp text in the given color.
     * The value comes from the same helpers and clamping as ExposureValueSlider, so an item and
     * the slider label show the same value for the same state.
     */
    public static final void ExposureValueText(ExposureType exposureType, CameraControlState cameraControlState, long color, Composer composer, int changed) {
        composer.startRestartGroup(-2140564317);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(exposureType.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(cameraControlState) : composer.changedInstance(cameraControlState)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            int ordinal = exposureType.ordinal();
            String text;
            // Ordinal 0 is exposure compensation, 1 is ISO and 2 is shutter, matching the switch
            // in ExposureValueSlider.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        WhenErrors.noWhenBranchMatched();
                        return;
                    }
                    ShutterSpeedRange shutterSpeedRange = cameraControlState.shutterSpeedRangeNanos;
                    long nanos = cameraControlState.shutterSpeedNanos;
                    List speeds = shutterSpeedsInRange(shutterSpeedRange, nanos);
                    // The shutter value is the label of the nearest stop, not the raw nanosecond
                    // value. For example, 30,000,000 ns over the full table shows "1/30".
                    text = ((ShutterSpeed) speeds.get(indexOfNearestShutter(nanos, speeds))).label;
                } else {
                    IsoRange isoRange = cameraControlState.isoRange;
                    int iso = cameraControlState.iso;
                    List isoValues = isoValuesInRange(iso, isoRange);
                    text = String.valueOf(((Number) isoValues.get(indexOfNearestIso(iso, isoValues))).intValue());
                }
            } else {
                int index = cameraControlState.exposureCompensationIndex;
                ExposureRange range = cameraControlState.exposureCompensationRange;
                // The index is clamped into the compensation range before formatting, so an
                // out-of-range stored index shows the nearest bound.
                text = formatExposureValue(CoreUtils.coerceIntBetween(index, range.start, range.end), cameraControlState.exposureCompensationStep);
            }
            TextAlignment alignment = new TextAlignment(3);
            long fontSize = TextUnits.sp(10);
            long lineHeight = TextUnits.sp(12);
            FontWeightSpec weight = FontWeightSpec.NORMAL;
            // Dirty & 896 hands this function's color slot on to the text, because color sits in
            // the same bit range of both calls.
            TextBlock.Text(text, null, color, null, 0L, null, 0L, null, alignment, 0L, 0, false, 0, 0, new TextStyleConfig(0L, fontSize, weight, 0L, 0L, 0, lineHeight, null, null, 16646137), composer, dirty & 896, 0, 130042);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExposureValueTextUpdate(exposureType, cameraControlState, color, changed);
        }
    }

    /**
     * Top-level exposure panel: a centered row with the controls always present, plus the value
     * slider and an action button when the state's mode is Manual. The mode and the selected type
     * are read from cameraControlState itself, so callers change them only by updating the state
     * after the callbacks fire.
     */
    public static final void ExposureEditor(CameraControlState cameraControlState, SuspendFunction1 onModeChange, SuspendFunction1 onTypeSelect, Function2 onValueChange, VoidCallback onButtonClick, Modifier2 modifier2, Composer composer, int changed) {
        composer.startRestartGroup(676344720);
        // Unlike the other composables, this one compares all six arguments without consulting the
        // caller's slots. Each argument gets one three-bit slot in parameter order, starting at
        // bit 1.
        int dirty = changed | (composer.changedInstance(cameraControlState) ? 4 : 2) | (composer.changedInstance(onModeChange) ? 32 : 16) | (composer.changedInstance(onTypeSelect) ? 256 : 128) | (composer.changedInstance(onValueChange) ? 2048 : 1024) | (composer.changedInstance(onButtonClick) ? 16384 : 8192) | (composer.changed(modifier2) ? 131072 : 65536);
        // 74898 is the "unchanged" bit of all six slots, so the body is skipped only when nothing
        // changed and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            int manual = cameraControlState.mode == ExposureMode.Manual ? 1 : 0;
            RowMeasure rowMeasure = RowLayoutFactory.rowLayout(AlignmentSpec.CENTER_START, LocalTheme.centerHorizontally, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap = composer.currentCompositeLocalMap();
            Modifier2 modifierComposedModifier = ToolbarKt.composedModifier(composer, modifier2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.constructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, rowMeasure);
            ProvidedValues.set(LocalTheme.setCompositionLocalMap, composer, localMap);
            ProvidedValues.set(LocalTheme.setCompositeKeyHash, composer, Integer.valueOf(currentCompositeKeyHash));
            ProvidedValues.endProvided(composer);
            ProvidedValues.set(LocalTheme.setModifier, composer, modifierComposedModifier);
            ExposureMode mode = cameraControlState.mode;
            ExposureType type = cameraControlState.type;
            int shifted = dirty << 6;
            // Builds ExposureControls' flags from this call's slots. The state slot moves from 4/2
            // to 32/16, and onModeChange and onTypeSelect move up six bits to 2048/1024 and
            // 16384/8192. The mode and type slots are left 0, so ExposureControls compares them
            // itself.
            ExposureControls(mode, cameraControlState, type, onModeChange, onTypeSelect, composer, ((dirty << 3) & 112) | 64 | (shifted & 7168) | (shifted & 57344));
            if (manual != 0) {
                composer.startReplaceableGroup(-1875968167);
                ExposureType currentType = cameraControlState.type;
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                // Copies the state slot and sets bit 8 (instance compare) and 3072 (modifier never
                // compared). The onValueChange slot moves from 2048/1024 down to 256/128; the type
                // slot stays 0 and is compared by the slider.
                ExposureValueSlider(cameraControlState, currentType, onValueChange, CanvasFunctions.offsetPx(emptyModifier, 0.0f, 12.0f, 2.0f, 0.0f, 9), composer, (dirty & 14) | 3080 | ((dirty >> 3) & 896));
                // (dirty >> 12) & 14 moves the onButtonClick slot (16384/8192) into the button's
                // first slot (4/2).
                Lists.ActionButton(onButtonClick, Dimens.size(CanvasFunctions.offsetPx(emptyModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), 30.0f), false, null, null, ModelDialogKt.DEFAULT_CONTENT, composer, ((dirty >> 12) & 14) | 1572912, 60);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1875338712);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExposureEditorUpdate(cameraControlState, onModeChange, onTypeSelect, onValueChange, onButtonClick, modifier2, changed);
        }
    }

    /**
     * Draws a rounded pill holding a circular indicator and two circular buttons, "A" and "M". The
     * indicator's position is animated toward the active mode, and each button's remembered
     * callback wraps onModeChange.
     */
    public static final void ExposureModeToggle(ExposureMode exposureMode, SuspendFunction1 onModeChange, Composer composer, int changed) {
        composer.startRestartGroup(-1893861083);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(exposureMode.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = (changed & 48) == 0 ? dirty | (composer.changedInstance(onModeChange) ? 32 : 16) : dirty;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // Auto (ordinal 0) maps to indicator position 0 and Manual (ordinal 1) to position 1;
            // any other ordinal returns early.
            int ordinal = exposureMode.ordinal();
            int position;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    WhenErrors.noWhenBranchMatched();
                    return;
                }
                position = 1;
            } else {
                position = 0;
            }
            float spacingStart = CameraTokens.toggleSpacingStart;
            float spacing = CameraTokens.toggleSpacing;
            // Slides the selection indicator under the active mode button.
            CallbackState indicatorOffset = DpAnimations.animateAsState(position * spacing + spacingStart, Animations.animateFloatSpec(180, 0, Dispatchers2.LinearEasing, 2), "PhotoCameraModeToggleIndicator", composer, 384, 8);
            float width = CameraTokens.toggleWidth;
            float height = CameraTokens.toggleHeight;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The outer container is the toggle width × height, clipped to a rounded shape with
            // the toggle background, then drawn with a 1-unit border in a circle shape.
            Modifier2 modifier2SizeInWithShape = Logger3.sizeInWithShape(Dimens.size(emptyModifier, width, height), Shapes.rounded(39.0f));
            long background = CameraTokens.toggleBackground;
            Modifier2 withBackground = Backgrounds.background(modifier2SizeInWithShape, background, Brush.DEFAULT);
            BrushSpec border = BrushSpec.BORDER;
            RoundedShape circle = Shapes.CIRCLE;
            Modifier2 modifier2ApplyBrushModifier = ModifierChain.applyBrushModifier(withBackground, 1.0f, border, circle);
            CapturedModifier boxMeasure = StyleUtilsKt.getStyleOrDefault(LocalTheme.topStart, false);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap = composer.currentCompositeLocalMap();
            Modifier2 modifierComposedModifier = ToolbarKt.composedModifier(composer, modifier2ApplyBrushModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = ResponseSink.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LocalTheme.setMeasurePolicy;
            ProvidedValues.set(setMeasurePolicy, composer, boxMeasure);
            NodeSetter setCompositionLocalMap = LocalTheme.setCompositionLocalMap;
            ProvidedValues.set(setCompositionLocalMap, composer, localMap);
            NodeSetter setCompositeKeyHash = LocalTheme.setCompositeKeyHash;
            ProvidedValues.set(setCompositeKeyHash, composer, Integer.valueOf(currentCompositeKeyHash));
            ProvidedValues.endProvided(composer);
            NodeSetter setModifier = LocalTheme.setModifier;
            ProvidedValues.set(setModifier, composer, modifierComposedModifier);
            // The indicator is a circle one button wide (toggleSpacing), with the same background
            // and border as the pill. It is moved by the animated offset, so it redraws as the
            // animation advances.
            StyleUtilsKt.ContentBox(ModifierChain.applyBrushModifier(Backgrounds.background(Dimens.size(Animations.offsetBy(PaintModifiers.INSTANCE.applyElevation(emptyModifier, LocalTheme.centerStart), 0.0f, ((Dp) indicatorOffset.getValue()).value, 1), spacing), background, circle), 1.0f, border, circle), composer, 0);
            FillModifier fillModifier = Dimens.COLUMN_LAYOUT;
            // The button row fills the pill and is drawn after the indicator, so the labels appear
            // on top of it.
            RowMeasure rowMeasure = RowLayoutFactory.rowLayout(AlignmentSpec.CENTER_END, LocalTheme.start, composer, 54);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap2 = composer.currentCompositeLocalMap();
            Modifier2 modifierComposedModifier2 = ToolbarKt.composedModifier(composer, fillModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(setMeasurePolicy, composer, rowMeasure);
            ProvidedValues.set(setCompositionLocalMap, composer, localMap2);
            // Sets the key hash through CompositeHashes instead of the direct setter and
            // endProvided call used for the outer node.
            CompositeHashes.setCompositeKeyHash(currentCompositeKeyHash2, composer, setCompositeKeyHash, composer);
            ProvidedValues.set(setModifier, composer, modifierComposedModifier2);
            boolean autoSelected = exposureMode == ExposureMode.Auto;
            int callbackFlags = flags & 112;
            // Both buttons rebuild their callbacks only when onModeChange changed (slot value 32).
            // Each button reads its own remembered slot in order, Auto first and then Manual.
            int autoInvalid = callbackFlags == 32 ? 1 : 0;
            Object onAuto = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            if (autoInvalid != 0 || onAuto == empty) {
                onAuto = new CallbackBridge(onModeChange, (byte) 20);
                composer.updateRememberedValue(onAuto);
            }
            // The trailing 6 marks the constant label's slot as static, so the button never
            // compares it.
            ModeToggleButton("A", autoSelected, (VoidCallback) onAuto, composer, 6);
            boolean manualSelected = exposureMode == ExposureMode.Manual;
            int manualInvalid = callbackFlags == 32 ? 1 : 0;
            Object onManual = composer.rememberedValue();
            if (manualInvalid != 0 || onManual == empty) {
                onManual = new CallbackBridge(onModeChange, (byte) 19);
                composer.updateRememberedValue(onManual);
            }
            ModeToggleButton("M", manualSelected, (VoidCallback) onManual, composer, 6);
            // The two endGroup(true) calls close the inner row node and then the outer pill node,
            // in reverse order of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ModeToggleUpdate(exposureMode, onModeChange, changed, (byte) 4);
        }
    }

    /**
     * One circular, clickable mode button, toggleSpacing wide, with a centered 16 sp medium-weight
     * label. It is compared only on selected and onClick; the label slot comes from the caller.
     */
    public static final void ModeToggleButton(String str, boolean selected, VoidCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-628307400);
        int dirty = changed | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Modifier2 modifier2WithLayoutBlock = ToolbarKt.withLayoutBlock(Logger3.sizeInWithShape(Dimens.size(EmptyModifier.INSTANCE, CameraTokens.toggleSpacing), Shapes.CIRCLE), new ComposeBlockFactory(onClick, (byte) 2));
            CapturedModifier boxMeasure = StyleUtilsKt.getStyleOrDefault(LocalTheme.center, false);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap = composer.currentCompositeLocalMap();
            Modifier2 modifierComposedModifier = ToolbarKt.composedModifier(composer, modifier2WithLayoutBlock);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.constructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, boxMeasure);
            ProvidedValues.set(LocalTheme.setCompositionLocalMap, composer, localMap);
            ProvidedValues.set(LocalTheme.setCompositeKeyHash, composer, Integer.valueOf(currentCompositeKeyHash));
            ProvidedValues.endProvided(composer);
            ProvidedValues.set(LocalTheme.setModifier, composer, modifierComposedModifier);
            // The selected mode is drawn at full alpha in the primary color, the other at 60%
            // alpha.
            long color = Color2.copyAlpha(CameraTokens.PRIMARY_COLOR, selected ? 1.0f : 0.6f);
            long fontSize = TextUnits.sp(16);
            long lineHeight = TextUnits.sp(13);
            FontWeightSpec weight = FontWeightSpec.MEDIUM;
            TextStyleConfig style = new TextStyleConfig(0L, fontSize, weight, 0L, 0L, 3, lineHeight, null, null, 16613369);
            TextBlock.Text(str, null, color, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ModeToggleButtonUpdate(str, selected, onClick, changed, (byte) 1);
        }
    }

    /**
     * Vertical drag slider over the integer range between rangeStart and rangeEnd, drawn as ticks
     * tickSpacing units apart on a rounded background. Each whole tick dragged moves the value by
     * one, calls the latest onValueChange, and may trigger haptic feedback. State that must
     * survive recomposition is remembered here and shared by the drag handlers and the tick
     * painter.
     */
    public static final void ExposureSlider(int labelInterval, int tickSpacing, int rangeStart, int rangeEnd, int value, Modifier2 modifier2, SuspendFunction1 onValueChange, Composer composer, int changed) {
        composer.startRestartGroup(-1610114252);
        // All parameters except the modifier are compared here. The modifier's slot (bits 16 to
        // 18) comes only from the caller.
        int dirty = changed | (composer.changed(labelInterval) ? 4 : 2) | (composer.changed(tickSpacing) ? 32 : 16) | (composer.changed(rangeStart) ? 256 : 128) | (composer.changed(rangeEnd) ? 2048 : 1024) | (composer.changed(value) ? 16384 : 8192) | (composer.changedInstance(onValueChange) ? 1048576 : 524288);
        // 599186 is the "unchanged" bit of all six slots, including the modifier slot that the
        // caller fills.
        if (composer.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            HapticFeedbackHandle hapticFeedbackHandle = (HapticFeedbackHandle) composer.consume(CompositionLocals.LocalHapticFeedback);
            Object scopeHolder = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            // The composition scope is created once and kept for the lifetime of this slot; the
            // drag-stop handler receives it.
            if (scopeHolder == empty) {
                scopeHolder = ModelDialogKt.createCompositionScope(composer);
                composer.updateRememberedValue(scopeHolder);
            }
            CompositionScope compositionScope = (CompositionScope) scopeHolder;
            Curve curve = AnimationUtils.rememberCurve(density);
            // Wrapping the callback in updated state lets the remembered handlers always call the
            // newest onValueChange without being rebuilt for each new lambda.
            MutableState2 latestOnValueChange = StateFactory.rememberUpdatedState(onValueChange, composer);
            // The tick spacing is converted from density-independent units to pixels;
            // applyDragDelta counts whole ticks against this value.
            float stepPx = density.toPxFloat(tickSpacing);
            int low;
            // Low and high accept the range in either order, so 10..0 behaves the same as 0..10.
            if (rangeStart > rangeEnd) {
                low = rangeEnd;
            } else {
                low = rangeStart;
            }
            int high;
            if (rangeEnd < rangeStart) {
                high = rangeStart;
            } else {
                high = rangeEnd;
            }
            // The incoming value is clamped into the range, so value 15 on 0..10 starts at 10.
            int initial = CoreUtils.coerceIntBetween(value, low, high);
            Object draggingHolder = composer.rememberedValue();
            if (draggingHolder == empty) {
                draggingHolder = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(draggingHolder);
            }
            MutableState2 dragging = (MutableState2) draggingHolder;
            boolean valueInvalid = composer.changed(low) | composer.changed(high) | composer.changed(initial);
            Object currentHolder = composer.rememberedValue();
            // The animated current value is reset to the incoming value whenever the bounds or the
            // incoming value change, which drops any local value left over from an earlier drag.
            if (valueInvalid || currentHolder == empty) {
                currentHolder = new AnimatableInt(initial);
                composer.updateRememberedValue(currentHolder);
            }
            AnimatableInt current = (AnimatableInt) currentHolder;
            // The drag offset is cleared on the same changes and also when tickSpacing changed
            // (slot value 32), because a leftover pixel offset measured in the old spacing would
            // be meaningless.
            boolean offsetInvalid = composer.changed(low) | composer.changed(high) | composer.changed(initial) | (dirty & 112) == 32;
            Object offsetHolder = composer.rememberedValue();
            if (offsetInvalid || offsetHolder == empty) {
                offsetHolder = new Animatable2(0.0f);
                composer.updateRememberedValue(offsetHolder);
            }
            Animatable2 dragOffset = (Animatable2) offsetHolder;
            // Timestamp of the last haptic tick, created once at 0 so that the first step of the
            // first drag can always vibrate.
            Object hapticHolder = composer.rememberedValue();
            if (hapticHolder == empty) {
                hapticHolder = new LongState(0L);
                composer.updateRememberedValue(hapticHolder);
            }
            LongState lastHaptic = (LongState) hapticHolder;
            // A slot created once and initially null, shared by the drag-start and drag-stop
            // handlers.
            Object pendingHolder = composer.rememberedValue();
            if (pendingHolder == empty) {
                pendingHolder = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(pendingHolder);
            }
            MutableState2 pending = (MutableState2) pendingHolder;
            Modifier2 sliderBackground = Backgrounds.background(Logger3.sizeInWithShape(Dimens.size(modifier2, CameraTokens.sliderWidth, CameraTokens.sliderHeight), Shapes.rounded(6.0f)), CameraTokens.sliderBackground, Brush.DEFAULT);
            // The per-delta handler is built from the same values applyDragDelta takes. It is
            // rebuilt whenever any of them, the haptic handle or the latest-callback holder
            // changes.
            boolean dragInvalid = composer.changed(current) | composer.changed(low) | composer.changed(high) | composer.changed(dragOffset) | composer.changed(stepPx) | composer.changed(latestOnValueChange) | composer.changedInstance(hapticFeedbackHandle);
            Object dragHolder = composer.rememberedValue();
            if (dragInvalid || dragHolder == empty) {
                dragHolder = new DragDeltaHandler(low, high, stepPx, current, dragOffset, latestOnValueChange, hapticFeedbackHandle, lastHaptic);
                composer.updateRememberedValue(dragHolder);
            }
            DraggableState draggableState = Draggables.rememberDraggableState((SuspendFunction1) dragHolder, composer);
            boolean startInvalid = composer.changed(dragOffset);
            Object startHolder = composer.rememberedValue();
            // The drag-start handler shares the pending slot, the dragging flag and the drag
            // offset with the stop handler and the painter.
            if (startInvalid || startHolder == empty) {
                startHolder = new DragStartHandler(pending, dragging, dragOffset, null, (byte) 0);
                composer.updateRememberedValue(startHolder);
            }
            DragCallback onDragStarted = (DragCallback) startHolder;
            // The drag-stop handler needs the scope and the curve in addition to the drag values,
            // and is rebuilt when any of them changes.
            boolean stopInvalid = composer.changed(dragOffset) | composer.changedInstance(compositionScope) | composer.changedInstance(curve) | composer.changed(current) | composer.changed(low) | composer.changed(high) | composer.changed(stepPx) | composer.changed(latestOnValueChange) | composer.changedInstance(hapticFeedbackHandle);
            Object stopHolder = composer.rememberedValue();
            if (stopInvalid || stopHolder == empty) {
                stopHolder = new DragStopHandler(compositionScope, dragging, dragOffset, pending, curve, low, high, stepPx, current, latestOnValueChange, hapticFeedbackHandle, lastHaptic, null);
                composer.updateRememberedValue(stopHolder);
            }
            DragCallback onDragStopped = (DragCallback) stopHolder;
            // Drags are read only along the vertical axis. The start and stop handlers bracket
            // every gesture, and the delta handler processes the movement in between.
            Modifier2 draggableModifier = Draggables.draggable(sliderBackground, draggableState, DragOrientation.Vertical, false, null, false, onDragStarted, onDragStopped, false, 156);
            CapturedModifier boxMeasure = StyleUtilsKt.getStyleOrDefault(LocalTheme.topStart, false);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap = composer.currentCompositeLocalMap();
            Modifier2 modifierComposedModifier = ToolbarKt.composedModifier(composer, draggableModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.constructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, boxMeasure);
            ProvidedValues.set(LocalTheme.setCompositionLocalMap, composer, localMap);
            ProvidedValues.set(LocalTheme.setCompositeKeyHash, composer, Integer.valueOf(currentCompositeKeyHash));
            ProvidedValues.endProvided(composer);
            ProvidedValues.set(LocalTheme.setModifier, composer, modifierComposedModifier);
            FillModifier fillModifier = Dimens.COLUMN_LAYOUT;
            // The tick painter is rebuilt when the bounds, value, spacing or offset objects
            // change, or when labelInterval changed (slot value 4).
            boolean painterInvalid = composer.changed(low) | composer.changed(high) | composer.changed(current) | composer.changed(stepPx) | composer.changed(dragOffset) | (dirty & 14) == 4;
            Object painterHolder = composer.rememberedValue();
            if (painterInvalid || painterHolder == empty) {
                SliderTicksPainter painter = new SliderTicksPainter(stepPx, labelInterval, dragging, low, high, current, dragOffset);
                composer.updateRememberedValue(painter);
                painterHolder = painter;
            }
            // The canvas fills the slider box, and everything visible inside the slider is drawn
            // by the remembered painter.
            Canvases.Canvas(6, (SuspendFunction1) painterHolder, composer, fillModifier);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExposureSliderUpdate(labelInterval, tickSpacing, rangeStart, rangeEnd, value, modifier2, onValueChange, changed);
        }
    }

    // Accumulates a drag delta and moves the value by whole ticks; returns false when the drag is blocked at a bound.
    public static final boolean applyDragDelta(int low, int high, float stepPx, AnimatableInt current, Animatable2 dragOffset, MutableState2 latestOnValueChange, HapticFeedbackHandle hapticFeedbackHandle, LongState lastHaptic, float delta) {
        // Positive deltas move the value down and negative ones move it up. A delta toward a bound
        // the value already sits on is treated as zero.
        int canDecrease = current.getValue() > low ? 1 : 0;
        int canIncrease = current.getValue() < high ? 1 : 0;
        if (delta > 0.0f && canDecrease == 0 || delta < 0.0f && canIncrease == 0) {
            delta = 0.0f;
        }
        // A zero or blocked delta also drops any partly accumulated offset, so reversing at a
        // bound starts from a clean state.
        if (delta == 0.0f) {
            dragOffset.setValue(0.0f);
            return false;
        }
        dragOffset.setValue(dragOffset.getValue() + delta);
        // The cast truncates toward zero. With stepPx 27 and an accumulated offset of 60, steps is
        // 2; with an offset of −26 it is 0 and nothing moves yet.
        int steps = (int) (dragOffset.getValue() / stepPx);
        if (steps != 0) {
            // Subtracting steps makes a downward drag lower the value, and the clamp stops the
            // value at the bounds. With current 5, low 0 and steps 7, next is 0.
            int next = CoreUtils.coerceIntBetween(current.getValue() - steps, low, high);
            int applied = next - current.getValue();
            // Reached only when the clamp left the value unchanged. The offset is then dropped and
            // the drag is reported as blocked.
            if (applied == 0) {
                dragOffset.setValue(0.0f);
                return false;
            }
            // The callback receives each new value as soon as the value changes, not only when the
            // drag ends.
            current.setValue(next);
            ((SuspendFunction1) latestOnValueChange.getValue()).invoke(current.getValue());
            long uptimeMillis = SystemClock.uptimeMillis();
            // Throttle haptic ticks while dragging quickly.
            if (uptimeMillis - lastHaptic.getValue() >= 45L) {
                lastHaptic.setValue(uptimeMillis);
                ((PlatformHapticFeedback) hapticFeedbackHandle).performHapticFeedback(9);
            }
            // Keeps the remainder of the offset that did not make a whole step. For offset 60,
            // stepPx 27 and applied −2, the offset becomes −54 + 60 = 6.
            dragOffset.setValue(applied * stepPx + dragOffset.getValue());
        }
        // At a bound the offset pulling further out of range is dropped, so the next step in the
        // opposite direction needs a full tick again.
        if (current.getValue() == low && dragOffset.getValue() > 0.0f) {
            dragOffset.setValue(0.0f);
            return true;
        }
        if (current.getValue() == high && dragOffset.getValue() < 0.0f) {
            dragOffset.setValue(0.0f);
        }
        return true;
    }

    /**
     * Draws a box labelWidth wide with a canvas background, rebuilt only when fraction changes,
     * and centers the label text in it. Shutter labels that contain '/' go through
     * SplitExposureText; every other label is plain 12 sp text in the primary color.
     */
    public static final void ExposureLabel(String str, float fraction, boolean isShutter, Modifier2 modifier2, Composer composer, int changed) {
        composer.startRestartGroup(-1962386785);
        int dirty = changed | (composer.changed(str) ? 4 : 2) | (composer.changed(fraction) ? 32 : 16) | (composer.changed(isShutter) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Modifier2 modifier2Size = Dimens.size(modifier2, CameraTokens.labelWidth);
            CapturedModifier boxMeasure = StyleUtilsKt.getStyleOrDefault(LocalTheme.center, false);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap = composer.currentCompositeLocalMap();
            Modifier2 modifierComposedModifier = ToolbarKt.composedModifier(composer, modifier2Size);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.constructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, boxMeasure);
            ProvidedValues.set(LocalTheme.setCompositionLocalMap, composer, localMap);
            ProvidedValues.set(LocalTheme.setCompositeKeyHash, composer, Integer.valueOf(currentCompositeKeyHash));
            ProvidedValues.endProvided(composer);
            ProvidedValues.set(LocalTheme.setModifier, composer, modifierComposedModifier);
            FillModifier fillModifier = Dimens.COLUMN_LAYOUT;
            // The painter captures the fraction, so it must be replaced when fraction changed
            // (slot value 32); otherwise the old value would still be drawn.
            int fractionChanged = (dirty & 112) == 32 ? 1 : 0;
            Object painter = composer.rememberedValue();
            if (fractionChanged != 0 || painter == ComposeEmpty.EMPTY) {
                painter = new ExposureLabelCallback(fraction, (byte) 4);
                composer.updateRememberedValue(painter);
            }
            Canvases.Canvas(6, (SuspendFunction1) painter, composer, fillModifier);
            // Separate group keys keep the split and plain forms apart, so a label that switches
            // between "1/30" and "0.5" swaps subtrees.
            if (isShutter && StringUtils.contains(str, '/')) {
                composer.startReplaceableGroup(201917567);
                SplitExposureText(str, CameraTokens.PRIMARY_COLOR, composer, dirty & 14);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(202067018);
                long color = CameraTokens.PRIMARY_COLOR;
                TextAlignment alignment = new TextAlignment(3);
                long fontSize = TextUnits.sp(12);
                long lineHeight = TextUnits.sp(13);
                FontWeightSpec weight = FontWeightSpec.NORMAL;
                TextBlock.Text(str, null, color, null, 0L, null, 0L, null, alignment, 0L, 0, false, 0, 0, new TextStyleConfig(0L, fontSize, weight, 0L, 0L, 0, lineHeight, null, null, 16646137), composer, dirty & 14, 0, 130042);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExposureLabelUpdate(str, fraction, isShutter, modifier2, changed);
        }
    }

    // Draws a "1/x" shutter label as a stacked fraction; falls back to plain text otherwise.
    public static final void SplitExposureText(String str, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1420855132);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = (changed & 48) == 0 ? dirty | (composer.changed(color) ? 32 : 16) : dirty;
        ScopeUpdate scopeUpdate;
        SplitExposureTextUpdate update;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // The split produces at most two parts, so "1/3/4" yields "1" and "3/4". A label
            // without '/' yields one part.
            List parts = StringUtils.split(str, new char[]{'/'}, 2);
            // In this fallback the function returns early, so it ends the restart group and
            // registers its rerun block here; otherwise the group would stay open.
            if (parts.size() != 2) {
                composer.startReplaceableGroup(-1792390963);
                TextAlignment alignment = new TextAlignment(3);
                long fontSize = TextUnits.sp(10);
                long lineHeight = TextUnits.sp(12);
                FontWeightSpec weight = FontWeightSpec.NORMAL;
                TextBlock.Text(str, null, color, null, 0L, null, 0L, null, alignment, 0L, 0, false, 0, 0, new TextStyleConfig(0L, fontSize, weight, 0L, 0L, 0, lineHeight, null, null, 16646137), composer, (flags & 14) | ((flags << 3) & 896), 0, 130042);
                composer.endGroup(false);
                scopeUpdate = composer.endRestartGroup();
                if (scopeUpdate != null) {
                    update = new SplitExposureTextUpdate(str, color, changed, (byte) 0);
                    scopeUpdate.block = update;
                    return;
                }
                return;
            }
            // An empty group mirrors the fallback branch's group, so both paths keep the same
            // group sequence before the row is built.
            composer.startReplaceableGroup(-1792097858);
            composer.endGroup(false);
            RowMeasure rowMeasure = RowLayoutFactory.rowLayout(AlignmentSpec.CENTER_START, LocalTheme.start, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalTimeZone localMap = composer.currentCompositeLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier2 modifierComposedModifier = ToolbarKt.composedModifier(composer, emptyModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.constructor);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, rowMeasure);
            ProvidedValues.set(LocalTheme.setCompositionLocalMap, composer, localMap);
            ProvidedValues.set(LocalTheme.setCompositeKeyHash, composer, Integer.valueOf(currentCompositeKeyHash));
            ProvidedValues.endProvided(composer);
            ProvidedValues.set(LocalTheme.setModifier, composer, modifierComposedModifier);
            // The numerator and the denominator are both drawn as centered 8 sp text with the same
            // style.
            String numerator = (String) parts.get(0);
            TextAlignment alignment = new TextAlignment(3);
            long fontSize = TextUnits.sp(8);
            long lineHeight = TextUnits.sp(8);
            FontWeightSpec weight = FontWeightSpec.NORMAL;
            TextStyleConfig style = new TextStyleConfig(0L, fontSize, weight, 0L, 0L, 0, lineHeight, null, null, 16646137);
            int textFlags = (flags << 3) & 896;
            TextBlock.Text(numerator, null, color, null, 0L, null, 0L, null, alignment, 0L, 0, false, 0, 0, style, composer, textFlags, 0, 130042);
            // The divider is a 16 × 1 line drawn between the two numbers in the given color.
            Modifier2 dividerModifier = Dimens.size(emptyModifier, 16.0f, 1.0f);
            int colorChanged = (flags & 112) == 32 ? 1 : 0;
            Object divider = composer.rememberedValue();
            // The divider painter captures the color, so it is rebuilt when color changed (slot
            // value 32).
            if (colorChanged != 0 || divider == ComposeEmpty.EMPTY) {
                divider = new DividerPainter((byte) 2, color);
                composer.updateRememberedValue(divider);
            }
            Canvases.Canvas(6, (SuspendFunction1) divider, composer, dividerModifier);
            String denominator = (String) parts.get(1);
            TextAlignment alignment2 = new TextAlignment(3);
            long fontSize2 = TextUnits.sp(8);
            long lineHeight2 = TextUnits.sp(8);
            TextBlock.Text(denominator, null, color, null, 0L, null, 0L, null, alignment2, 0L, 0, false, 0, 0, new TextStyleConfig(0L, fontSize2, weight, 0L, 0L, 0, lineHeight2, null, null, 16646137), composer, textFlags, 0, 130042);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        update = new SplitExposureTextUpdate(str, color, changed, (byte) 1);
        scopeUpdate.block = update;
    }

    /**
     * Filters the ISO stops to the camera's range, accepting the bounds in either order. If no
     * stop falls in the range, it returns a one-element list holding the current ISO clamped into
     * the range. For range 100..800 this yields the ten stops from 100 to 800; for 3000..3100 with
     * ISO 3500 it yields just 3100.
     */
    public static final List isoValuesInRange(int iso, IsoRange isoRange) {
        int start = isoRange.start;
        int end = isoRange.end;
        int low;
        if (start > end) {
            low = end;
        } else {
            low = start;
        }
        int high = start;
        if (end >= start) {
            high = end;
        }
        Collection arrayList = new ArrayList();
        for (Object obj : isoStops) {
            int iIntValue = ((Number) obj).intValue();
            if (low <= iIntValue && iIntValue <= high) {
                arrayList.add(obj);
            }
        }
        // The result therefore always has at least one element, which the callers need: they call
        // get(index) and use size − 1 as a slider bound.
        return CollectionUtils2.unmodifiable(CollectionUtils2.toList(arrayList.isEmpty() ? Lists.singletonList(Integer.valueOf(CoreUtils.coerceIntBetween(iso, low, high))) : arrayList));
    }

    /**
     * Filters the shutter stops to the camera's nanosecond range, in table order. If no stop fits,
     * it returns a single stop built from the clamped current exposure. The lower bound is raised
     * to at least 1 ns, and the upper bound is raised to at least the lower one.
     */
    public static final List shutterSpeedsInRange(ShutterSpeedRange shutterSpeedRange, long nanos) {
        long start = shutterSpeedRange.start;
        long end = shutterSpeedRange.end;
        long low;
        if (start > end) {
            low = end;
        } else {
            low = start;
        }
        if (low < 1L) {
            low = 1L;
        }
        long high = start;
        if (end >= start) {
            high = end;
        }
        if (high < low) {
            high = low;
        }
        // The clamped exposure is converted to seconds; only the single fallback stop uses this
        // value and its label.
        double seconds = CoreUtils.coerceLongBetween(nanos, low, high) / 1.0E9d;
        String label;
        if (seconds <= 0.0d) {
            label = "1/--";
        } else if (seconds < 1.0d) {
            // Sub-second exposures are labelled "1/" followed by the rounded reciprocal, with a
            // minimum of 1. For example, 3,000,000 ns is 0.003 s, which gives 333.
            int denominator = AlignmentSpec.roundToInt(1.0d / seconds);
            label = ComposerErrors.prefixed(denominator >= 1 ? denominator : 1, "1/");
        } else {
            // Exposures of one second or more use one decimal and an "s" suffix; 2,500,000,000 ns
            // gives "2.5s".
            label = String.format(Locale.US, "%.1fs", Arrays.copyOf(new Object[]{Double.valueOf(seconds)}, 1));
        }
        ShutterSpeed shutterSpeed = new ShutterSpeed(label, CoreUtils.coerceLongBetween(nanos, low, high));
        ArrayList arrayList = new ArrayList();
        for (Object obj : shutterSpeeds) {
            long j2 = ((ShutterSpeed) obj).nanos;
            if (low <= j2 && j2 <= high) {
                arrayList.add(obj);
            }
        }
        // An empty filter result falls back to the single computed stop, so callers always get a
        // list with at least one element.
        if (arrayList.isEmpty()) {
            return Lists.singletonList(shutterSpeed);
        }
        return arrayList;
    }

    /**
     * Maps an index to its position between min and max as a value from 0 to 1, for example index
     * 2 of 0..9 gives 0.222. A range of one value or less returns 1, which avoids division by
     * zero.
     */
    public static final float valueFraction(int index, int min, int max) {
        if (max <= min) {
            return 1.0f;
        }
        return CoreUtils.coerceFloatBetween((float) (index - min) / (max - min), 0.0f, 1.0f);
    }

    /**
     * Returns the index of the first list value not below iso, which for an ascending list is the
     * nearest stop at or above it. If every value is lower it returns the last index; for an empty
     * list it returns 0. Over the full ISO table, 150 gives 11 (160) and 7000 gives 27 (6400).
     */
    public static final int indexOfNearestIso(int iso, List list) {
        Iterator it = list.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (iso <= ((Number) it.next()).intValue()) {
                break;
            }
            index++;
        }
        Integer found = index;
        if (index < 0) {
            found = null;
        }
        if (found != null) {
            return found;
        }
        // Here no value was at or above iso, so the last index points to the highest stop.
        int lastIndex = list.size() - 1;
        if (lastIndex < 0) {
            return 0;
        }
        return lastIndex;
    }

    /**
     * Scans from the shortest exposure toward the longest and returns the first index whose
     * exposure is at least nanos. In the descending table this is the fastest stop that is not
     * shorter than the current exposure. If nanos is longer than every entry, or the list is
     * empty, it returns 0.
     */
    public static final int indexOfNearestShutter(long nanos, List list) {
        for (int lastIndex = list.size() - 1; -1 < lastIndex; lastIndex--) {
            if (nanos <= ((ShutterSpeed) list.get(lastIndex)).nanos) {
                return lastIndex;
            }
        }
        return 0;
    }

    /**
     * Multiplies the index by the step and truncates toward zero to one decimal; a zero step
     * formats the index itself. With step 1/3, index 2 gives "0.6", index 3 gives "1.0" and index
     * −1 gives "-0.3"; with step 0, index 2 gives "2.0".
     */
    public static final String formatExposureValue(int index, float step) {
        String strToPlainString = BigDecimal.valueOf(step == 0.0f ? index : (double) step * index).setScale(1, RoundingMode.DOWN).toPlainString();
        return strToPlainString;
    }
}
