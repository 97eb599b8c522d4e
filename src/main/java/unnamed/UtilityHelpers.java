/*
 * Static helpers for a composer-driven UI and a small script runtime. Two composable functions, an
 * animated toggle switch and a toast host, work through a UiComposer using changed-bit masks,
 * remembered values and restart groups, and each stores a restart block at its end so it can run
 * again with its arguments. The rest are standalone helpers: text appending and UTF-8 sizing and
 * writing, geometry hit tests, a motion scale lookup, and array reduce and filter routines over
 * ArrayValue.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public abstract class UtilityHelpers {
    /**
     * Draws a switch as a rounded track box holding a circular thumb, animating thumb position,
     * thumb size and both colors. $changed carries per-parameter change info from the caller, and
     * $default has one bit per parameter left at its default: 8 enabled, 0x10 trackWidth, 0x20
     * trackHeight, 0x40 thumbSize, 0x80 thumbPadding.
     */
    public static final void SwitchComposable(boolean checked, UnaryFunction onCheckedChange, ModifierChain modifier,
            boolean enabled, float trackWidth, float trackHeight, float thumbSize, float thumbPadding,
            SwitchColors colors, UiComposer composer, int $changed, int $default) {
        composer.startRestartGroup(-1880827925);
        int $dirty;
        // Each parameter owns a slot in $dirty; when the caller's slot is empty the composer is
        // asked, and the slot gets its upper bit if the value changed, its lower bit if not, e.g.
        // checked gets 4 or 2.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(checked) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        // modifier's slot is always marked; a defaulted parameter's slot is filled completely
        // (0xd80 adds enabled's 0xc00) so it counts as settled without asking the composer.
        int $dirty2 = $dirty | 0x180;
        int enabledDefault = $default & 8;
        if (enabledDefault != 0) {
            $dirty2 = $dirty | 0xd80;
        } else if (($changed & 0xc00) == 0) {
            $dirty2 |= composer.changed(enabled) ? 2048 : 1024;
        }
        int trackWidthDefault = $default & 0x10;
        if (trackWidthDefault != 0) {
            $dirty2 |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty2 |= composer.changed(trackWidth) ? 16384 : 8192;
        }
        int trackHeightDefault = $default & 0x20;
        if (trackHeightDefault != 0) {
            $dirty2 |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            $dirty2 |= composer.changed(trackHeight) ? 131072 : 65536;
        }
        int thumbSizeDefault = $default & 0x40;
        if (thumbSizeDefault != 0) {
            $dirty2 |= 0x180000;
        } else if ((0x180000 & $changed) == 0) {
            $dirty2 |= composer.changed(thumbSize) ? 1048576 : 524288;
        }
        int thumbPaddingDefault = $default & 0x80;
        if (thumbPaddingDefault != 0) {
            $dirty2 |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty2 |= composer.changed(thumbPadding) ? 8388608 : 4194304;
        }
        // colors is never compared; its slot gets 0x2000000 unless the caller already filled it.
        if (($changed & 0x6000000) == 0) {
            $dirty2 |= 0x2000000;
        }
        ModifierChain modifier2;
        SwitchColors colors2;
        // When shouldExecute rules the body out, it is skipped entirely and the else branch keeps
        // the passed modifier and colors.
        if (composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x2492493) != 38347922)) {
            composer.startDefaults();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            float checkedProgress = 1.0F;
            int $dirty3;
            // Low bit of $changed with valid defaults means defaults were resolved in an earlier
            // run, so the passed values stand; both branches clear the colors slot (mask
            // 0x0e000000) in $dirty3.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                colors2 = colors;
                $dirty3 = $dirty2 & 0xf1ffffff;
                modifier2 = modifier;
            } else {
                // Here each defaulted parameter gets its fixed value (enabled true, 36 by 22
                // track, 20 thumb, 1 padding), the modifier argument is replaced by the empty
                // modifier and colors are rebuilt from ColorPalette, with the disabled variants at
                // 0.8 alpha.
                enabled = enabledDefault != 0 ? true : enabled;
                if (trackWidthDefault != 0) {
                    trackWidth = 36.0F;
                }
                if (trackHeightDefault != 0) {
                    trackHeight = 22.0F;
                }
                thumbSize = thumbSizeDefault != 0 ? 20.0F : thumbSize;
                if (thumbPaddingDefault != 0) {
                    thumbPadding = 1.0F;
                }
                long checkedTrackColor = ColorPalette.checkedTrack;
                long uncheckedTrackColor = ColorPalette.uncheckedTrack;
                long disabledCheckedTrackColor = Color2.withAlpha(checkedTrackColor, 0.8F);
                long disabledUncheckedTrackColor = Color2.withAlpha(uncheckedTrackColor, 0.8F);
                long thumbColor = ColorPalette.thumb;
                long disabledCheckedThumbColor = Color2.withAlpha(thumbColor, 0.8F);
                long disabledUncheckedThumbColor = Color2.withAlpha(thumbColor, 0.8F);
                colors2 = new SwitchColors(checkedTrackColor, uncheckedTrackColor, disabledCheckedTrackColor,
                        disabledUncheckedTrackColor, thumbColor, thumbColor, disabledCheckedThumbColor,
                        disabledUncheckedThumbColor);
                $dirty3 = $dirty2 & 0xf1ffffff;
                modifier2 = emptyModifier;
            }
            composer.endDefaults();
            EasingHolder easing = Dispatchers2.easing;
            // Both tween specs use the same settings; the thumb size animation builds a third,
            // identical one inline.
            AnimationTimingSpec progressSpec = DateFormatter.tween(160, 0, easing, 2);
            AnimationTimingSpec colorSpec = DateFormatter.tween(160, 0, easing, 2);
            // Progress animates to 1 when checked and 0 otherwise; it scales the thumb travel
            // below.
            CallbackState progress = AnimationHelper.animateFloat(!checked ? 0.0F : checkedProgress, progressSpec,
                    "KiriSwitchProgress", null, composer, 3072, 20);
            CallbackState thumbSizeAnim = AnimationHelper.animateDp(thumbSize, DateFormatter.tween(160, 0, easing, 2),
                    "KiriSwitchThumbSize", composer, $dirty3 >> 18 & 0xe | 0x180, 8);
            // Enabled and checked gives the checked color, enabled alone the unchecked one, and
            // when disabled the checked flag picks between the two disabled colors; the thumb
            // color below follows the same rule.
            CallbackState trackColorAnim = ColorAnimator.animateColor(
                    enabled && checked ? colors2.checkedTrackColor
                            : enabled ? colors2.uncheckedTrackColor
                            : checked ? colors2.disabledCheckedTrackColor : colors2.disabledUncheckedTrackColor,
                    colorSpec, "KiriSwitchTrackColor", composer, 8);
            long thumbColor;
            if (enabled && checked) {
                thumbColor = colors2.checkedThumbColor;
            } else {
                thumbColor = enabled ? colors2.uncheckedThumbColor
                        : checked ? colors2.disabledCheckedThumbColor : colors2.disabledUncheckedThumbColor;
            }
            CallbackState thumbColorAnim = ColorAnimator.animateColor(thumbColor, colorSpec, "KiriSwitchThumbColor",
                    composer, 8);
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.localDensity);
            LayoutDir layoutDirection = (LayoutDir) composer.consume(CompositionLocals.localLayoutDirection);
            // Travel is what is left of the track after the animated thumb and the padding on both
            // sides, floored at 0. With defaults 36 - 20 - 2 * 1 = 14; if toPx doubles values that
            // is 28 px plus 2 px padding, so offsetPx runs from 2 unchecked to 30 checked,
            // truncated to int.
            float thumbTravel = trackWidth - ((MeasuredWidth) thumbSizeAnim.getValue()).value - 2.0F * thumbPadding;
            float maxTravel = ((MeasuredWidth) CoreUtils.maxOf(new MeasuredWidth(thumbTravel),
                    new MeasuredWidth(0.0F))).value;
            float minPadding = density.toPx(thumbPadding);
            float maxTravelPx = density.toPx(maxTravel);
            int offsetPx = (int) (((Number) progress.getValue()).floatValue() * maxTravelPx + minPadding);
            // The thumb moves the other way in right-to-left layouts.
            if (layoutDirection != LayoutDir.Ltr) {
                offsetPx = -offsetPx;
            }
            Object it = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            // Reuses the remembered interaction source when there is one, otherwise takes one from
            // DistanceUtils.newInteractionSource.
            SaveDispatcher interactionSource = (SaveDispatcher) (it == empty
                    ? DistanceUtils.newInteractionSource(composer) : it);
            // Without onCheckedChange the track gets no toggle handling and only shows the state.
            ModifierChain toggleModifier = onCheckedChange != null
                    ? ToggleModifiers.toggleable(emptyModifier, checked, interactionSource, enabled,
                            new SemanticRole(2), onCheckedChange)
                    : emptyModifier;
            // Track order: size on the outer modifier, clip to a shape with 50 percent corners for
            // fully rounded ends, the animated track color as background, then the toggle
            // handling.
            ModifierChain sizedTrack = ModifierFactory.size(modifier2, trackWidth, trackHeight);
            RoundedShape circleShape = DpFactory.CIRCLE;
            PercentCorner corner = new PercentCorner(50.0F);
            ModifierChain clippedTrack = ClipModifiers.clip(sizedTrack, new RoundedShape(corner, corner, corner, corner));
            long trackColor = ((Color2) trackColorAnim.getValue()).value;
            SurfaceShape rectangle = Shapes.RECTANGLE;
            ModifierChain trackModifier = ColorPalette2.background(clippedTrack, trackColor, rectangle)
                    .then(toggleModifier);
            LayoutPolicy measurePolicy = BoxLayout.measurePolicy(LayoutConstants.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.getCurrentLocalMap();
            ModifierChain materializedModifier = ModifierMaterializer.materialize(composer, trackModifier);
            // A node is created while inserting and reused otherwise; the setters that follow push
            // measure policy, local map, key hash and modifier onto it only when they differ.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(IconTag.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ProvidedValues.updateValueIfChanged(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            ProvidedValues.updateValueIfChanged(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            ProvidedValues.updateValueIfChanged(LayoutConstants.SET_KEY_HASH, composer, keyHash);
            ProvidedValues.setInitialState(composer);
            ProvidedValues.updateValueIfChanged(LayoutConstants.SET_MODIFIER, composer, materializedModifier);
            // The offset lambda is rebuilt only when offsetPx changes, so equal offsets keep the
            // same function object.
            boolean offsetChanged = composer.changed(offsetPx);
            Object offsetLambda = composer.rememberedValue();
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new TaggedIntFunction((byte) 12, offsetPx);
                composer.updateRememberedValue(offsetLambda);
            }
            // Thumb order: offset, a square of the animated thumb size, a circle clip, then the
            // animated thumb color.
            BoxLayout.box(ColorPalette2.background(ClipModifiers.clip(ModifierFactory.squareSize(
                    DateFormatter.offset(emptyModifier, (UnaryFunction) offsetLambda),
                    ((MeasuredWidth) thumbSizeAnim.getValue()).value), DpFactory.CIRCLE),
                    ((Color2) thumbColorAnim.getValue()).value, rectangle), composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            colors2 = colors;
        }
        // When the composer returns a scope it gets a SwitchRestart with the current arguments,
        // modifier and colors as resolved above, so the switch can be recomposed on its own.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new SwitchRestart(checked, onCheckedChange, modifier2, enabled, trackWidth,
                    trackHeight, thumbSize, thumbPadding, colors2, $changed, $default);
        }
    }

    /**
     * Shows the message held in src.toast, if any, inside an animated visibility block that fades
     * and slides in and out, driven by a remembered Boolean visibility state handed to two
     * launched effects.
     */
    public static final void ShowToast(ResourceSource src, ModifierChain modifier, AuthCallback colors,
            UiComposer composer, int $changed, int $default) {
        composer.startRestartGroup(-309132328);
        int $dirty;
        // Same slot scheme as the switch: src gets 4 or 2, a defaulted modifier fills 0x30, and
        // the colors slot 0x180 is always set.
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(src) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int modifierDefault = $default & 2;
        ModifierChain modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
            modifier2 = modifier;
        } else if (($changed & 0x30) == 0) {
            modifier2 = modifier;
            $dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int $dirty2 = $dirty | 0x180;
        AuthCallback colors2;
        if (composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x93) != 146)) {
            if (modifierDefault != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            ToastColors defaultColors = ColorPalette2.toastColors;
            AccessibilityController accessibility =
                    (AccessibilityController) composer.consume(CompositionLocals.localAccessibilityManager);
            MessageSender message = (MessageSender) src.toast.getValue();
            // With no message the restart group is closed here with a ShowToastUpdate and nothing
            // is composed.
            if (message == null) {
                ScopeUpdate restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new ShowToastUpdate(src, modifier2, $changed, $default, (byte) 1);
                    return;
                }
                return;
            }
            // The movable group is keyed by the message object, and the visibility state
            // remembered inside it starts false.
            composer.startMovableGroup(-723412344, message);
            Object izr = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            if (izr == empty) {
                izr = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(izr);
            }
            CallbackState toastVisible = (MutableState2) izr;
            Boolean visible = (Boolean) toastVisible.getValue();
            VisibilityTransition transition = ComposeContentLambdaHolder.updateTransition(visible, "toast", composer, 48);
            // ToastEffect is rebuilt when the message or the accessibility controller instance
            // changes, and is handed the visibility state.
            boolean effectChanged = composer.changedInstance(message) | composer.changedInstance(accessibility);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                ToastEffect toastEffect = new ToastEffect(message, accessibility, toastVisible, null, (byte) 4);
                composer.updateRememberedValue(toastEffect);
                effect = toastEffect;
            }
            ToolbarKt.launchedEffect((SuspendBlock) effect, composer, UnitValue.INSTANCE);
            Object izr2 = composer.rememberedValue();
            if (izr2 == empty) {
                izr2 = new TaggedLambda((byte) 13);
                composer.updateRememberedValue(izr2);
            }
            UnaryFunction child = (UnaryFunction) izr2;
            EnterAnimation enter = TransitionBuilders.fadeIn(null, 3);
            Rect2 zeroRect = Rects.ZERO;
            AppNavigator.animatedVisibility(transition, child, modifier2,
                    enter.plus(TransitionBuilders.slideIn(
                            DateFormatter.spring(0.0F, 400.0F, new Offset64(4294967297L), 1), SlideDirection.ENTER_OFFSET)),
                    TransitionBuilders.fadeOut(null, 3).plus(TransitionBuilders.slideOut(
                            DateFormatter.spring(0.0F, 400.0F, new Offset64(4294967297L), 1), SlideDirection.EXIT_OFFSET)),
                    ToolbarKt.composableLambda(-1801194796, new ToastContent(message, (byte) 15), composer), composer,
                    0x36c30 | $dirty2 << 3 & 0x380);
            // The visible flag and the transition's current and target states are passed as keys,
            // together with a TransitionEffect rebuilt when the transition or the message changes.
            Boolean visibleNow = (Boolean) toastVisible.getValue();
            Object currentState = transition.state.getCurrentState();
            Boolean targetState = transition.getTargetState();
            boolean transitionChanged = composer.changed(transition) | composer.changedInstance(message);
            Object rememberedValue = composer.rememberedValue();
            if (transitionChanged || rememberedValue == empty) {
                TransitionEffect transitionEffect = new TransitionEffect(transition, message, toastVisible, null,
                        (byte) 23);
                composer.updateRememberedValue(transitionEffect);
                rememberedValue = transitionEffect;
            }
            ToolbarKt.launchedEffectWithKeys(visibleNow, currentState, targetState, (SuspendBlock) rememberedValue,
                    composer);
            composer.endGroup(false);
            colors2 = defaultColors;
        } else {
            composer.skipToGroupEnd();
            colors2 = colors;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposableRestart(src, modifier2, colors2, $changed, $default, (byte) 2);
        }
    }

    /**
     * transform wins when given; otherwise null and CharSequence values go straight in
     * (StringBuilder writes null as the text null), a Character as one char, and anything else via
     * toString.
     */
    public static void appendValue(StringBuilder builder, Object value, UnaryFunction transform) throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(value));
            return;
        }
        if (value == null ? true : value instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) value);
            return;
        }
        if (value instanceof Character) {
            ((Appendable) builder).append(((Character) value).charValue());
        } else {
            ((Appendable) builder).append((CharSequence) value.toString());
        }
    }

    /**
     * Encodes str as UTF-8 and copies it into bArr at offset i, returning the offset just past it;
     * i2 is the room available. Example: "é!" is 3 bytes, so with i = 10 and i2 >= 3 the result is
     * 13, and with i2 = 2 the throwing path runs instead.
     */
    public static int writeUtf8(String str, byte[] bArr, int i, int i2) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        if (length <= i2) {
            System.arraycopy(bytes, 0, bArr, i, length);
            return i + bytes.length;
        }
        CrashReportEnqueuer.throwArrayIndexOutOfBounds("Not enough space in output buffer to encode UTF-8 string");
        return 0;
    }

    /**
     * Uses the element stored under MOTION_SCALE in the context, 1.0 when absent; a negative or
     * NaN scale fails the check, since NaN >= 0 is false.
     */
    public static final float getScaleFactor(CoroutineCtx coroutineContext) {
        float scaleFactor;
        ScaleFactorHolder scaleFactorHolder = (ScaleFactorHolder) coroutineContext.get(ContextKeys.MOTION_SCALE);
        if (scaleFactorHolder != null) {
            scaleFactor = scaleFactorHolder.getScale();
        } else {
            scaleFactor = 1.0f;
        }
        if (scaleFactor >= 0.0f) {
            return scaleFactor;
        }
        Preconditions.fail("Check failed.");
        return 0.0f;
    }

    // Tests whether a tiny square around the point overlaps the given path.
    public static final boolean intersectsRect(float x, float y, Pipeline path) {
        // The square is 0.01 wide and centred on the point: for (10, 20) it spans 9.995 to 10.005
        // by 19.995 to 20.005.
        float minX = x - 0.005F;
        float minY = y - 0.005F;
        float maxX = x + 0.005F;
        float maxY = y + 0.005F;
        Pipeline tmpPath = PathPool.obtain();
        if (Float.isNaN(minX) || Float.isNaN(minY) || Float.isNaN(maxX) || Float.isNaN(maxY)) {
            PathPool.reportInvalid("Invalid rectangle, make sure no value is NaN");
        }
        RectF tmp = tmpPath.rect;
        // The pooled object's RectF is made on first use and kept for later reuse.
        if (tmp == null) {
            tmp = new RectF();
            tmpPath.rect = tmp;
        }
        tmp.set(minX, minY, maxX, maxY);
        Path pathTmp = tmpPath.path;
        tmp = tmpPath.rect;
        pathTmp.addRect(tmp, Path.Direction.CCW);
        Pipeline result = PathPool.obtain();
        // An empty path from op on path and the square counts as no overlap; both pooled objects
        // are recycled after the answer is read.
        result.op(path, tmpPath, 1);
        boolean noOverlap = result.path.isEmpty();
        result.recycle();
        tmpPath.recycle();
        return !noOverlap;
    }

    public static boolean isPunctuation(int ch) {
        // Character.getType codes 20 to 24, 29 and 30 are the seven punctuation categories: dash,
        // start, end, connector, other, initial quote and final quote.
        ch = Character.getType(ch);
        return ch == 23 || ch == 20 || ch == 22 || ch == 30 || ch == 29 || ch == 24 || ch == 21;
    }

    /**
     * Tests (x, y) against an ellipse centred at (containerWidth, containerHeight) whose radii are
     * floats packed in cornerRadius, x radius in the high 32 bits and y radius in the low 32.
     * Example: radii 4 and 2, centre (3, 3), point (5, 3) gives 2²/4² + 0 = 0.25 <= 1, so true. A
     * zero radius makes the sum infinite or NaN, so the test is false.
     */
    public static final boolean isPointInEllipse(long cornerRadius, float x, float y, float containerWidth, float containerHeight) {
        float x_leftRadius = x - containerWidth;
        float y_topRadius = y - containerHeight;
        float leftRadius = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float topRadius = Float.intBitsToFloat((int) (4294967295L & cornerRadius));
        return (y_topRadius * y_topRadius) / (topRadius * topRadius) + (x_leftRadius * x_leftRadius) / (leftRadius * leftRadius) <= 1.0f;
    }

    /**
     * Shifts 0 to 4 up by one to 1 to 5; any other value, negatives included, maps to 0.
     */
    public static int remapOrdinal(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Array reduce: arguments hold the callback and an optional initial value, one or two entries,
     * checked first. The callback must evaluate to a FunctionValue and gets accumulator, element,
     * index and the array; ascending walks from index 0 up, otherwise from the end down. Each
     * failure is reported through Preconditions and yields null.
     */
    public static DefinedFunction reduceArray(ArrayValue array, Scope interceptor, ArrayList arguments, boolean ascending) {
        MapperTask.requireAtLeast("reduce", 1, arguments);
        MapperTask.requireAtMost("reduce", 2, arguments);
        DefinedFunction callbackParam = (DefinedFunction) arguments.get(0);
        DefinedFunction callbackFunction = ((Evaluator) interceptor.evaluator).evaluate(interceptor, callbackParam);
        if (callbackFunction instanceof FunctionValue) {
            DefinedFunction accumulator;
            if (arguments.size() == 2) {
                DefinedFunction initialValueParam = (DefinedFunction) arguments.get(1);
                accumulator = ((Evaluator) interceptor.evaluator).evaluate(interceptor, initialValueParam);
                if (accumulator instanceof ErrorValue) {
                    Preconditions.error("Failed to parse initial value");
                    return null;
                }
            } else {
                // An empty array without an initial value has nothing to seed the accumulator
                // from.
                if (array.length() == 0) {
                    Preconditions.fail("Empty array with no initial value error");
                    return null;
                }
                accumulator = null;
            }
            FunctionValue callback = (FunctionValue) callbackFunction;
            int length = array.length();
            int i;
            if (ascending) {
                i = 0;
            } else {
                i = length - 1;
            }
            // Example: length 3, descending: i starts at 2, arrayEnd is 0 and step -1, so (0 - i)
            // * -1 >= 0 holds for i = 2, 1, 0 and fails at -1. Ascending uses the same test with
            // step 1 and end length - 1.
            int step = -1;
            int arrayEnd = ascending ? length - 1 : 0;
            if (ascending) {
                step = 1;
            }
            // Without an initial value the first visited element seeds the accumulator.
            if (accumulator == null) {
                accumulator = array.get(i);
                i += step;
            }
            for (; (arrayEnd - i) * step >= 0; i += step) {
                // Indices the array reports as absent are skipped and leave the accumulator
                // unchanged.
                if (array.has(i)) {
                    DefinedFunction element = array.get(i);
                    Double index = (double) i;
                    accumulator = callback.call(interceptor, Arrays.asList(new DefinedFunction[]{accumulator, element, new NumberValue(index), array}));
                    if (accumulator instanceof ErrorValue) {
                        Preconditions.fail("Reduce operation failed");
                        return null;
                    }
                }
            }
            return accumulator;
        }
        Preconditions.error("Callback should be a method");
        return null;
    }

    /**
     * Calls callback on each present element with element, index and array, in array.indices()
     * order. A result whose boolean value equals stopValue ends the loop unstored, and a null
     * stopValue never matches; otherwise the callback's result, not the element, is stored at the
     * element's index when keepValue is null or matches.
     */
    public static ArrayValue filterArray(ArrayValue array, Scope interceptor, CallableValue callback, Boolean stopValue, Boolean keepValue) {
        ArrayValue result = new ArrayValue();
        Iterator it = array.indices();
        while (it.hasNext()) {
            int i4 = (Integer) it.next();
            if (array.has(i4)) {
                DefinedFunction element = array.get(i4);
                Double index = (double) i4;
                DefinedFunction evaluationResult = callback.call(interceptor, Arrays.asList(new DefinedFunction[]{element, new NumberValue(index), array}));
                if (evaluationResult.toBooleanValue().equals(stopValue)) {
                    break;
                }
                if (keepValue == null || evaluationResult.toBooleanValue().equals(keepValue)) {
                    result.set(i4, evaluationResult);
                }
            }
        }
        return result;
    }

    /**
     * Counts UTF-8 bytes without encoding: it starts at one byte per char, skips the leading ASCII
     * run, and adds one for each char from 0x80 to 0x7FF, since (127 - c) >>> 31 is 1 exactly when
     * c > 127. Example: "aé" gives 2 + 1 = 3. If the delegate throws Utf8EncodingException, the
     * count comes from a real encoding.
     */
    public int utf8Length(String sequence) {
        int sequenceLength = sequence.length();
        int i;
        for (i = 0; i < sequenceLength && sequence.charAt(i) < '\u0080'; i++) {}
        int utf8Length = sequenceLength;
        while (i < sequenceLength) {
            char c = sequence.charAt(i);
            if (c < '\u0800') {
                utf8Length += 127 - c >>> 31;
                i++;
                continue;
            }
            // From the first three-byte character on, the rest is counted in one pass.
            try {
                utf8Length += UninitializedIntDelegate.countUtf8Bytes(i, sequence);
            } catch (Utf8EncodingException unused) {
                return sequence.getBytes(StandardCharsets.UTF_8).length;
            }
            break;
        }
        if (utf8Length >= sequenceLength) {
            return utf8Length;
        }
        // A count below the input length means the int count overflowed.
        CrashReportEnqueuer.throwUtf8LengthOverflow(utf8Length + 4294967296L);
        return 0;
    }

    public abstract int encodeUtf8(String p0, byte[] p1, int arg2, int p3);
}
