/*
 * Gathers unrelated static helpers for an Android app built on a Compose-style runtime:
 * byte-buffer builders that write a length-and-tag chunk header, composable screens and dialogs,
 * file-error message builders, a camera-motion image-flow estimate, surrounding-text data for
 * input methods, and small geometry, layout and number-formatting utilities. The six composables
 * (ThemedContent, SectionContent, ProBadgeTitle, ConfirmDialog, InfoDialog, ModelScreen) share one
 * protocol: open a restart group on the passed Composer, fold per-parameter change flags into a
 * $dirty mask, run or skip the body, then attach an update object holding the original arguments.
 * Inside bodies, callbacks and state objects are cached with rememberedValue/updateRememberedValue
 * and rebuilt only when their keys change or the slot holds EMPTY_VALUE.EMPTY. ConfirmDialog shows
 * InfoDialog for messages, and setSurroundingTextCompat writes its result through
 * putSurroundingText.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.google.ar.core.Pose;
import com.jalsalix.app.R;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Every member shown here is static, so the class is used through its static methods and constants
 * rather than through instances.
 */
public abstract class UiHelpers implements HelperContract {
    /**
     * Platform attribute ids grouped for a vector root element: size, viewport, tint, alpha and
     * mirroring; the arrays that follow do the same for group, path, clip-path, drawable and
     * animation elements.
     */
    public static final int[] VECTOR_ATTRS = new int[]{
            android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
    };
    /**
     * Transform attributes for a vector group: pivot, scale, rotation and translation, plus the
     * group name.
     */
    public static final int[] GROUP_ATTRS = new int[]{
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY
    };
    /**
     * Fill, stroke and trim attributes for a vector path, together with the path data itself.
     */
    public static final int[] PATH_ATTRS = new int[]{
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType
    };
    public static final int[] CLIP_PATH_ATTRS = new int[]{
            android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType
    };
    public static final int[] DRAWABLE_ATTRS = new int[]{android.R.attr.drawable};
    public static final int[] ANIMATION_ATTRS = new int[]{
            android.R.attr.name, android.R.attr.animation
    };
    /**
     * Three shared ContentSlot instances created once when the class loads; the first two wrap
     * SafeFactory objects and the third a ScreenContentRenderer.
     */
    public static final ContentSlot primaryCodec = new ContentSlot(-1280800756, false, new SafeFactory((byte) 24));
    public static final ContentSlot secondaryCodec = new ContentSlot(179868878, false, new SafeFactory((byte) 0));
    public static final ContentSlot tertiaryCodec = new ContentSlot(-51699941, false, new ScreenContentRenderer((byte) 7));
    /**
     * Shared zero-length and default instances, so callers needing an empty array, serializer or
     * zero value can reuse these instead of allocating.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final DefaultSerializer EMPTY_SERIALIZER = new DefaultSerializer((byte) 2);
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final int EMPTY_STATE = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * The cast means the receiver must be a LayerNode; any other LayoutModifierNode throws
     * ClassCastException before anything else runs.
     */
    public static final void requestRedraw(LayoutModifierNode $this$invalidateLayer, SuspendFunction1 block) {
        LayerNode layer = (LayerNode) $this$invalidateLayer;
        // Work is done only while the layer's state is flagged dirty; if it is clean, or the
        // coordinator found at level 2 has no head node, the call returns without dispatching
        // block.
        if (layer.state.dirty) {
            LinkedNode layerNode = DateFormatter.findNodeCoordinator($this$invalidateLayer, 2).head;
            if (layerNode != null) {
                layerNode.dispatch(block, true);
            }
        }
    }

    /**
     * Builds one chunk as a 4-byte total length, a 4-byte tag, then every data buffer's remaining
     * bytes in list order. Example: tag "abcd" with chunks holding 10 and 6 remaining bytes gives
     * size 8 + 10 + 6 = 24, so the result starts with the int 24, then the four tag bytes, then 16
     * data bytes.
     */
    public static ByteBuffer buildChunk(String tag, List<ByteBuffer> dataChunks) {
        // Starts at 8 because the header itself, one int length plus four tag bytes, counts toward
        // the stored size.
        int size = 8;
        for (int i = 0; i < dataChunks.size(); i++) {
            size += ((ByteBuffer) dataChunks.get(i)).remaining();
        }

        ByteBuffer buffer = ByteBuffer.allocate(size);
        // ByteBuffer.allocate uses big-endian order, so the length is written most significant
        // byte first.
        buffer.putInt(size);
        // Only the first four UTF-8 bytes of the tag are written; a tag that encodes to fewer than
        // four bytes makes this put throw IndexOutOfBoundsException, and bytes beyond four are
        // ignored.
        buffer.put(tag.getBytes(StandardCharsets.UTF_8), 0, 4);

        for (int i = 0; i < dataChunks.size(); ++i) {
            // put(ByteBuffer) advances each source buffer to its limit, so the chunks passed in
            // are left with nothing remaining after this call.
            buffer.put((ByteBuffer) dataChunks.get(i));
        }

        ((Buffer) buffer).flip();
        // The flip just above sets the limit to the bytes written and the position to zero, so the
        // caller reads the chunk from its first byte; the Buffer cast binds the call to
        // Buffer.flip(), present on every Java runtime.
        return buffer;
    }

    public static ByteBuffer buildChunkFromType(String tag, ByteBuffer dataChunk) {
        // The tag string is encoded to UTF-8 here and the header layout is left to prependTag.
        return UiHelpers.prependTag(tag.getBytes(StandardCharsets.UTF_8), dataChunk);
    }

    /**
     * Single-body form of buildChunk: the same 8-byte header of total length then four tag bytes,
     * followed by the body. Example: a body with 100 remaining bytes yields a 108-byte buffer
     * whose first int is 108.
     */
    public static ByteBuffer prependTag(byte[] tag, ByteBuffer body) {
        // remaining() is read before the body is copied; after put(body) it would be zero and the
        // size would be wrong.
        ByteBuffer buffer = ByteBuffer.allocate(body.remaining() + 8);
        buffer.putInt(8 + body.remaining());
        buffer.put(tag, 0, 4);
        // Consumes the body: its position ends at its limit.
        buffer.put(body);
        ((Buffer) buffer).flip();
        return buffer;
    }

    /**
     * Wraps content in a background container whose child factory is a cached ThemedContentLambda
     * built from the model, the current Configuration and the content slot.
     */
    public static final void ThemedContent(Modifier modifier, Object themedModel, ContentSlot content, Composer $composer, int $changed) {
        $composer.startRestartGroup(-390800622);
        // Each parameter owns three bits of $dirty: modifier bits 0x6, themedModel 0x30, content
        // 0x180. When the caller's $changed leaves a slot empty, the composer is asked and records
        // 4/32/256 for changed or 2/16/128 for unchanged.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(modifier) ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(themedModel) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(content) ? 256 : 128;
        }
        // The second argument is false only when bit 1 is clear and all three slots say unchanged,
        // that is 2 + 16 + 128 = 146; otherwise the body runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            Configuration configuration = (Configuration) $composer.consume(CompositionLocals.LocalConfiguration);
            // The lambda is rebuilt when the model or configuration instance differs from the last
            // composition, or when the content slot was recorded as changed (256 in bits 0x380).
            boolean invalidKey1 = $composer.changedInstance(themedModel) | $composer.changedInstance(configuration) | (($dirty & 0x380) == 256);
            Object $this$cache$iv$iv = $composer.rememberedValue();
            if (invalidKey1 || $this$cache$iv$iv == EMPTY_VALUE.EMPTY) {
                $this$cache$iv$iv = new ThemedContentLambda(themedModel, configuration, content, (byte) 4);
                $composer.updateRememberedValue($this$cache$iv$iv);
            }
            Function2 factory$iv = (Function2) $this$cache$iv$iv;
            // Only the modifier's change bits (0xe) are forwarded, since the container receives
            // the modifier and the cached factory.
            Containers.ContainerWithBackground(modifier, factory$iv, $composer, $dirty & 0xe, 0);
        } else {
            $composer.skipToGroupEnd();
        }

        // A null scope means nothing was read that needs a restart; otherwise the scope receives
        // an update object built from the original arguments and the caller's unmodified $changed.
        ScopeUpdate lastWriteScope = $composer.endRestartGroup();
        if (lastWriteScope != null) {
            lastWriteScope.block = new ThemedContentUpdate(modifier, themedModel, content, $changed, (byte) 4);
        }
    }

    /**
     * Same dirty-bit protocol as ThemedContent with two slots: modifier in 0x6 and onMenuClick in
     * 0x30.
     */
    public static final void SectionContent(int $changed, SuspendFunction1 onMenuClick, Composer $composer, Modifier modifier) {
        $composer.startRestartGroup(-932836462);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(modifier) ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onMenuClick) ? 32 : 16;
        }
        // Skippable only when bit 1 is clear and both slots report unchanged, 2 + 16 = 18.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            // The click handler is attached as an overlay layer on the modifier before the section
            // renders, so it travels with the modifier and not as a separate argument.
            SectionRenderer.render($composer, AppUtil2.withOverlayLayer(modifier, onMenuClick));
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdate lastWriteScope = $composer.endRestartGroup();
        if (lastWriteScope != null) {
            lastWriteScope.block = new SectionContentUpdate(modifier, onMenuClick, $changed, (byte) 1);
        }
    }

    /**
     * The entity name is passed through as given, and the serializer is wrapped in a new
     * LabelSerializer on every call.
     */
    public static final LabelState createLabelState(Serializer serializer, String entityName) {
        return new LabelState(entityName, new LabelSerializer(serializer));
    }

    /**
     * Builds a rounded, padded row: a weighted inner row holding the title text, an optional pro
     * badge and a question-mark icon, then a switch reflecting isChecked. Tapping the row goes
     * through BadgeLambda, built from isEnabled, onToggleClick and isChecked; tapping the icon
     * calls onQuestionClick.
     */
    public static final void ProBadgeTitle(String title, boolean isChecked, boolean isEnabled, boolean isPro, Action2 onQuestionClick, SuspendFunction1 onToggleClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(1968708849);
        // Here every slot is filled from the composer's own checks: title 0x6, isChecked 0x30,
        // isEnabled 0x180, onQuestionClick 0xe000, onToggleClick 0x70000. isPro is not compared.
        int $dirty = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changed(isChecked) ? 32 : 16)
                | ($composer.changed(isEnabled) ? 256 : 128) | ($composer.changedInstance(onQuestionClick) ? 16384 : 8192)
                | ($composer.changedInstance(onToggleClick) ? 131072 : 65536);
        if ($composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            // Background with a shape and 12 dp, a click block, then 16 and 12 padding are applied
            // in that order, so the click area covers the padded background.
            Modifier paddedModifier = SqlExecutor.paddingFrom(ModifierScope2.applyModifierBlock(ColorScheme.backgroundWithShape(Dimens.defaultShape, ArgbColors.fromArgb(4293783021L), DpFactory.fromDp(12.0F)), new BadgeLambda(isEnabled, onToggleClick, isChecked, (byte) 1)), 16.0F, 12.0F);
            VerticalAlignment rowAlignment$iv = LocalTheme.rowAlignment;
            HorizontalArrangement arrangement$iv = Arrangements.start;
            // Outer row layout node: after opening a replaceable group, the node is created on
            // first insertion and reused on later compositions, then measure policy, local map,
            // key hash and modifier are written into it.
            ScrollState scrollState$iv = ScrollStateFactory.rememberScrollState(arrangement$iv, rowAlignment$iv, $composer, 48);
            int viewId$iv = Long.hashCode($composer.compositeKeyHash);
            LocalTimeZone item$iv$iv = $composer.currentCompositionLocalMap();
            Modifier columnModifier$iv = ModifierScope2.composeModifier($composer, paddedModifier);
            $composer.startReplaceableGroup();
            if ($composer.inserting) {
                $composer.createNode(ShapeTag.nodeFactory);
            } else {
                $composer.useNode();
            }

            UiHelpers2.set(LocalTheme.setMeasurePolicy, $composer, scrollState$iv);
            UiHelpers2.set(LocalTheme.setLocalMap, $composer, item$iv$iv);
            UiHelpers2.set(LocalTheme.setKeyHash, $composer, viewId$iv);
            UiHelpers2.setInitialState($composer);
            UiHelpers2.set(LocalTheme.setModifier, $composer, columnModifier$iv);
            // The inner row is weighted 1.0 with fill enabled, so it takes the space left beside
            // the switch.
            Modifier rowModifier$iv = new WeightedToggleNode(1.0F, true);
            ScrollState scrollState1$iv = ScrollStateFactory.rememberScrollState(arrangement$iv, rowAlignment$iv, $composer, 48);
            int viewId1$iv = Long.hashCode($composer.compositeKeyHash);
            LocalTimeZone item1$iv$iv = $composer.currentCompositionLocalMap();
            Modifier rowModifier1$iv = ModifierScope2.composeModifier($composer, rowModifier$iv);
            $composer.startReplaceableGroup();
            if ($composer.inserting) {
                $composer.createNode(ShapeTag.nodeFactory);
            } else {
                $composer.useNode();
            }

            UiHelpers2.set(LocalTheme.setMeasurePolicy, $composer, scrollState1$iv);
            UiHelpers2.set(LocalTheme.setLocalMap, $composer, item1$iv$iv);
            // Same key-hash step as for the outer row, routed through DistanceUtils instead of
            // UiHelpers2.set.
            DistanceUtils.updateKeyHash(viewId1$iv, $composer, LocalTheme.setKeyHash, $composer);
            UiHelpers2.set(LocalTheme.setModifier, $composer, rowModifier1$iv);
            long tonalColor$iv = ArgbColors.fromArgb(4280690214L);
            FontWeightSpec weight$iv$iv = FontWeightSpec.normal;
            // The title's change bits ($dirty & 0xe) go to the text call so it can skip when the
            // title is unchanged; size 16 sp and line height 20 sp are passed directly.
            TextBlock.Text(title, null, tonalColor$iv, null, IntentLauncher.toSp(16), weight$iv$iv, 0L, null, null, IntentLauncher.toSp(20), 0, false, 0, 0, null, $composer, $dirty & 0xe | 0x186180, 48, 260010);
            EmptyModifier modifier$iv = EmptyModifier.companion;
            // Both branches open a group with its own key even when empty, so toggling isPro swaps
            // one group for another instead of shifting later slots.
            if (isPro) {
                $composer.startReplaceGroup(-1278745371);
                Modifier badgeModifier = SqlExecutor.paddingEdges(modifier$iv, 4.0F, 0.0F, 0.0F, 0.0F, 14);
                Collections2.showImage(Objects2.painterResource(R.drawable.ic_model_pro_badge, 0, $composer), "pro", badgeModifier, null, null, 0.0F, $composer, 440, 120);
                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(-1278527751);
                $composer.endReplaceGroup(false);
            }

            // The icon is offset 11 left-padding units from the badge or title and made clickable
            // through a ComposeBlockFactory wrapping onQuestionClick.
            Modifier questionMarkModifier$iv = ModifierScope2.applyModifierBlock(SqlExecutor.paddingEdges(modifier$iv, 11.0F, 0.0F, 0.0F, 0.0F, 14), new ComposeBlockFactory(onQuestionClick, (byte) 11));
            IconDisplay.show(Objects2.painterResource(R.drawable.ic_model_web_mesh_generate_question_mark, 0, $composer), "question mark", questionMarkModifier$iv, ArgbColors.fromArgb(4282223326L), $composer, 3128, 0);
            // Closes the inner row node opened above; the switch that follows sits in the outer
            // row.
            $composer.endReplaceGroup(true);
            // The switch callback is rebuilt when onToggleClick changed (131072 in 0x70000) or
            // isChecked changed (32 in 0x70), since it captures both.
            boolean invalidKey2 = ($dirty & 0x70000) == 131072 | ($dirty & 0x70) == 32;
            Object $this$cache$iv = $composer.rememberedValue();
            if (invalidKey2 || $this$cache$iv == EMPTY_VALUE.EMPTY) {
                $this$cache$iv = new SwitchCallback(onToggleClick, isChecked);
                $composer.updateRememberedValue($this$cache$iv);
            }

            // Bits are remapped for the switch's own parameter order: isChecked bits shift right
            // by 3 into slot 0 (32 becomes 4), and isEnabled bits shift left by 3 into 0x1c00 (256
            // becomes 2048).
            UtilityHelpers.SwitchComposable(isChecked, (SuspendFunction1) $this$cache$iv, null, isEnabled, 36.0F, 22.0F, 18.0F, 2.0F, null, $composer, $dirty >> 3 & 0xe | 0xdb6000 | $dirty << 3 & 0x1c00, 260);
            // Closes the outer row node.
            $composer.endReplaceGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdate lastWriteScope = $composer.endRestartGroup();
        if (lastWriteScope != null) {
            lastWriteScope.block = new ProBadgeTitleUpdate(title, isChecked, isEnabled, isPro, onQuestionClick, onToggleClick, $changed);
        }
    }

    /**
     * Shows a sheet whose visibility, closing flag and optional message are composition state,
     * with a loading indicator while state.isEnabled is true and an InfoDialog whenever a message
     * is present.
     */
    public static final void ConfirmDialog(final MeshEditSaveBarState state, final Action2 onDismiss, final SuspendFunction1 onSave, final SuspendFunction1 onExport, final Action2 onShare, Composer $composer, int $changed) {
        // Read before the restart group opens; a true value disables the sheet's buttons and shows
        // the loading indicator further down.
        boolean isSaving = state.isEnabled;
        $composer.startRestartGroup(66582691);
        int $dirty = $changed | ($composer.changed(state) ? 4 : 2) | ($composer.changedInstance(onDismiss) ? 32 : 16)
                | ($composer.changedInstance(onSave) ? 256 : 128) | ($composer.changedInstance(onExport) ? 2048 : 1024)
                | ($composer.changedInstance(onShare) ? 16384 : 8192);

        // Five slots, skippable only when bit 1 is clear and every slot reports unchanged: 2 + 16
        // + 128 + 1024 + 8192 = 9362.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            // Keeps the latest onDismiss reachable from long-lived callbacks without making them
            // restart when the caller passes a new lambda.
            MutableState2 currentOnDismiss$iv = StateFactory.rememberUpdatedState(onDismiss, $composer);
            Object[] keys$iv$iv = new Object[0];
            Object stateObject$iv$iv = $composer.rememberedValue();
            if (stateObject$iv$iv == EMPTY_VALUE.EMPTY) {
                stateObject$iv$iv = new DialogStateLambda((byte) 18);
                $composer.updateRememberedValue(stateObject$iv$iv);
            }

            // With an empty key array the producer is created once and never rekeyed, so sheet
            // visibility survives recomposition.
            MutableState2 sheetVisible$delegate = (MutableState2) ModelDialogKt.produceState(keys$iv$iv, (Action2) stateObject$iv$iv, $composer, 48);
            Object $this$cache$iv$iv = $composer.rememberedValue();
            if ($this$cache$iv$iv == EMPTY_VALUE.EMPTY) {
                // Closing starts false and is held as a mutable state in the composition slot,
                // shared by the effect, visibility and button callbacks below.
                $this$cache$iv$iv = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue($this$cache$iv$iv);
            }

            MutableState2 closing$delegate = (MutableState2) $this$cache$iv$iv;
            Object[] keys$iv$iv2 = new Object[0];
            Object producer$iv$iv2 = $composer.rememberedValue();
            if (producer$iv$iv2 == EMPTY_VALUE.EMPTY) {
                producer$iv$iv2 = new DialogStateLambda((byte) 19);
                $composer.updateRememberedValue(producer$iv$iv2);
            }

            // Holds a DialogMessage or null; null means no InfoDialog is shown.
            MutableState2 dialogMessage$delegate = (MutableState2) ModelDialogKt.produceState(keys$iv$iv2, (Action2) producer$iv$iv2, $composer, 48);
            int stateDirty = $dirty & 0xe;
            // stateDirty == 4 means the state argument changed, which forces a new SaveBarCallback
            // so it never holds an old state object.
            boolean invalidKey1 = stateDirty == 4 | $composer.changed(sheetVisible$delegate);
            Object $this$cache$iv$iv3 = $composer.rememberedValue();
            if (invalidKey1 || $this$cache$iv$iv3 == EMPTY_VALUE.EMPTY) {
                $this$cache$iv$iv3 = new SaveBarCallback(state, closing$delegate, sheetVisible$delegate, (byte) 16);
                $composer.updateRememberedValue($this$cache$iv$iv3);
            }

            // Runs the SaveBarCallback effect with the state, closing flag and visibility captured
            // above.
            ColorScheme.runEffect(true, (Action2) $this$cache$iv$iv3, $composer, 6, 0);
            boolean invalidKey2 = $composer.changed(sheetVisible$delegate);
            Object $this$cache$iv2 = $composer.rememberedValue();
            if (invalidKey2 || $this$cache$iv2 == EMPTY_VALUE.EMPTY) {
                $this$cache$iv2 = new SetStateContinuation(sheetVisible$delegate, null, (byte) 1);
                $composer.updateRememberedValue($this$cache$iv2);
            }
            // Keyed on the unit singleton, so this effect starts once while the call stays in the
            // composition and is not restarted by argument changes.
            ModelDialogKt.LaunchedEffect((Function2) $this$cache$iv2, $composer, UnitHolder.INSTANCE);

            Boolean visibleValue = (Boolean) sheetVisible$delegate.getValue();
            Boolean closingValue = (Boolean) closing$delegate.getValue();
            boolean invalidKey3 = $composer.changed(sheetVisible$delegate) | $composer.changed(currentOnDismiss$iv);
            Object $this$cache$iv3 = $composer.rememberedValue();
            if (invalidKey3 || $this$cache$iv3 == EMPTY_VALUE.EMPTY) {
                $this$cache$iv3 = new VisibilityLambda(sheetVisible$delegate, closing$delegate, currentOnDismiss$iv, null, (byte) 1);
                $composer.updateRememberedValue($this$cache$iv3);
            }

            // Reacts to the pair (visible, closing) through VisibilityLambda, which also captures
            // the latest onDismiss; rebuilt if the visibility state object or the dismiss holder
            // changes.
            ModelDialogKt.rememberDerived(visibleValue, closingValue, (Function2) $this$cache$iv3, $composer);

            boolean isDialogVisible = (Boolean) sheetVisible$delegate.getValue();
            long dismissColor = Color2.copy(Color2.baseColor, 0.3F);
            // Both enabled flags of the sheet take this value, so every button is disabled while
            // isSaving is true.
            boolean buttonEnabled = !isSaving;

            boolean invalidKey4 = stateDirty == 4 | $composer.changed(sheetVisible$delegate);
            Object nextDlgProvider3 = $composer.rememberedValue();
            if (invalidKey4 || nextDlgProvider3 == EMPTY_VALUE.EMPTY) {
                nextDlgProvider3 = new MultiActionContinuation(state, sheetVisible$delegate, closing$delegate, (byte) 5);
                $composer.updateRememberedValue(nextDlgProvider3);
            }
            // The sheet receives the current visibility, a callback rebuilt on state or visibility
            // change, a dimmed base color at 0.3 alpha and a remembered lambda that renders the
            // save, export and share actions.
            Launcher.PrimaryButton(
                    true, isDialogVisible, (SuspendFunction1) nextDlgProvider3, null, null, null, 0L, null,
                    384.0F, null, dismissColor, 0.0F, buttonEnabled, buttonEnabled, false, false,
                    AppUtils2.emptyContent,
                    ModelDialogKt.rememberComposableLambda(1588367506, new ModelCropLambda(state, dialogMessage$delegate, onSave, onExport, onShare, closing$delegate, sheetVisible$delegate), $composer),
                    $composer,
                    100663302, 14155782, 51960);
            // Distinct group keys for the two branches keep the slot layout stable as isSaving
            // flips.
            if (isSaving) {
                $composer.startReplaceGroup(-704866516);
                LoadingIndicator.show(null, null, AppUtils2.placeholderContent, $composer, 384, 3);
                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(-704786753);
                $composer.endReplaceGroup(false);
            }

            DialogMessage message = (DialogMessage) dialogMessage$delegate.getValue();
            // The key for a present message differs from the absent one by one, keeping the two
            // branch groups apart.
            if (message == null) {
                $composer.startReplaceGroup(-704761210);
                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(-704761209);
                String title$iv = ResourceStrings.getString(message.titleRes, $composer);
                String text$iv = ResourceStrings.getString(message.messageRes, $composer);

                // The dismiss callback is keyed on the message state object, so it always clears
                // the same state that supplied the message.
                boolean invalidKey1$iv$iv = $composer.changed(dialogMessage$delegate);

                Object $this$cache$iv$iv2$iv = $composer.rememberedValue();
                if (invalidKey1$iv$iv || $this$cache$iv$iv2$iv == EMPTY_VALUE.EMPTY) {
                    $this$cache$iv$iv2$iv = new ErrorCallbackLambda(dialogMessage$delegate, (byte) 21);
                    $composer.updateRememberedValue($this$cache$iv$iv2$iv);
                }

                UiHelpers.InfoDialog(title$iv, text$iv, (Action2) $this$cache$iv$iv2$iv, $composer, 0);
                $composer.endReplaceGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }

        // Stores an update object holding all five arguments and the original $changed.
        ScopeUpdate $this$withOnDismiss$iv = $composer.endRestartGroup();
        if ($this$withOnDismiss$iv != null) {
            $this$withOnDismiss$iv.block = new ConfirmDialogUpdate(state, onDismiss, onSave, onExport, onShare, $changed, (byte) 4);
        }
    }

    /**
     * Shows a dialog with a title, a message and a single OK button; onDismiss serves both as the
     * dialog's dismiss handler and as that button's action.
     */
    public static final void InfoDialog(String title, String message, Action2 onDismiss, Composer $composer, int $changed) {
        $composer.startRestartGroup(979626809);
        // Slots: title 0x6, message 0x30, onDismiss 0x180; skippable only when bit 1 is clear and
        // all three are unchanged (146).
        int $dirty = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changed(message) ? 32 : 16)
                | ($composer.changedInstance(onDismiss) ? 256 : 128);

        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            String okLabel$iv = ResourceStrings.getString(R.string.common_ok_button, $composer);

            long errorColor$iv = ColorPalette.errorColor;
            // The OK label comes from string resources and the button uses the palette's error
            // color.
            DialogButtonSpec button$iv = new DialogButtonSpec(okLabel$iv, onDismiss, false, errorColor$iv, 20);
            // Moves the title's change bits into the slot at shift 27 of the dialog's first
            // changed word; 0xe shifted left 27 fits exactly in 0x70000000.
            int $changed$iv = $dirty << 27 & 0x70000000;

            // onDismiss bits (0x180) shift right by 6 into slot 0 of that word, matching the
            // dialog's first parameter.
            DialogComponentsKt.ShowDialog(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, title, null, message, null, null, null, button$iv, null, false, null, null, null, $composer, $dirty >> 6 & 0xe | $changed$iv, $dirty & 0x70, 0, 2061822);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdate lastWriteScope = $composer.endRestartGroup();
        if (lastWriteScope != null) {
            lastWriteScope.block = new InfoDialogUpdate(title, message, onDismiss, $changed, (byte) 0);
        }
    }

    /**
     * Screen driven by an ItemSelector view model: it collects the model's state and lifecycle,
     * launches effects tied to the model, items and navigation, and draws a box holding a bottom
     * sheet, a loading overlay, an error toast, a dialog and the scene content with its snackbar
     * host.
     */
    public static final void ModelScreen(ManagedCollection items, Action2 onBackClick, Action2 onNavigate, SuspendFunction1 onMessage, ItemSelector viewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(735645371);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(items) ? 4 : 2;
        }

        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onBackClick) ? 32 : 16;
        }

        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onNavigate) ? 256 : 128;
        }

        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onMessage) ? 2048 : 1024;
        }

        // viewModel has a default, so its slot is marked unchanged (0x2000) unless the caller
        // already filled it.
        if (($changed & 0x6000) == 0) {
            $dirty |= 0x2000;
        }

        ItemSelector viewModel2;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            $composer.startDefaults();
            int $dirty2;
            // When the caller passed bit 1 and defaults are still valid, the provided viewModel is
            // reused; otherwise a fresh one is resolved from the store owner. Either way the
            // viewModel slot bits (0xe000) are cleared for later key checks.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                $dirty2 = $dirty & ~0xe000;
                viewModel2 = viewModel;
            } else {
                StoreOwner storeOwner = StoreOwners.current($composer);
                if (storeOwner == null) {
                    // With no store owner the call throws an IllegalStateException; the return is
                    // never reached in practice.
                    Preconditions2.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ModelFactory factory = SqlExecutor.resolveFactory(OwnerExtras.defaultFactory(storeOwner), $composer);
                ExtrasBundle extras = OwnerExtras.creationExtras(storeOwner);
                // The factory and creation extras come from the owner, so the model returned is
                // the one stored in that owner's store for ItemSelector.
                viewModel2 = (ItemSelector) ModelProviders.get(KotlinClasses.of(ItemSelector.class), storeOwner, factory, extras, $composer);
                $dirty2 = $dirty & ~0xe000;
            }

            $composer.endDefaults();
            // Later reads go through state$delegate.getValue(), so each sees the latest collected
            // ItemSelectorState.
            MutableState2 state$delegate = ColorScheme.collectAsStateValue(viewModel2.state, $composer);
            LifecycleOwner owner$iv = (LifecycleOwner) $composer.consume(LocalLifecycleOwnerHolder.key);
            CallbackState lifecycleState$iv = LoadingIndicator.collectState(owner$iv.getLifecycle(), $composer);

            Object $this$cache$iv$iv = $composer.rememberedValue();
            EmptyHolder empty = EMPTY_VALUE.EMPTY;
            // The host state is created without being stored here.
            ResourceSource snackbarHost = (ResourceSource) ($this$cache$iv$iv == empty ? DistanceUtils.rememberHostState($composer) : $this$cache$iv$iv);
            Resources strings = (Resources) $composer.consume(CompositionLocals.LocalResources);

            Object $this$cache$iv$iv2 = $composer.rememberedValue();
            if ($this$cache$iv$iv2 == empty) {
                $this$cache$iv$iv2 = ModelDialogKt.rememberCoroutineScope($composer);
                $composer.updateRememberedValue($this$cache$iv$iv2);
            }

            CoroutineScope scope = (CoroutineScope) $this$cache$iv$iv2;
            Context context = (Context) $composer.consume(CompositionLocals.LocalContext);
            // Unwrap the context until an Activity is found.
            Activity activity;
            // If the chain ends at a context that is neither an Activity nor a wrapper, activity
            // stays null and that null is used both as an effect key and as an argument below.
            while (true) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                if (!(context instanceof ContextWrapper)) {
                    activity = null;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }

            // The lifecycle effect restarts when the session key, the lifecycle stage or the
            // activity changes; its lambda is rebuilt when owner, state holder, model or activity
            // differ.
            String sessionKey = ((ItemSelectorState) state$delegate.getValue()).sessionKey;
            LifecycleStage lifecycleStage = (LifecycleStage) lifecycleState$iv.getValue();
            boolean invalidKey1 = $composer.changedInstance(owner$iv) | $composer.changed(state$delegate) | $composer.changedInstance(viewModel2) | $composer.changedInstance(activity);
            Object $this$cache$iv1 = $composer.rememberedValue();
            if (invalidKey1 || $this$cache$iv1 == empty) {
                $this$cache$iv1 = new ModelScreenLambda(owner$iv, state$delegate, viewModel2, activity, null, (byte) 13);
                $composer.updateRememberedValue($this$cache$iv1);
            }
            ModelDialogKt.LifecycleEffect(sessionKey, lifecycleStage, activity, (Function2) $this$cache$iv1, $composer);

            // Rebuilt for a new model, scope or resources, or when onMessage changed (2048 in
            // 0x1c00).
            boolean invalidKey2 = $composer.changedInstance(viewModel2) | $composer.changedInstance(scope) | $composer.changedInstance(strings) | (($dirty2 & 0x1c00) == 2048);
            Object $this$cache$iv4 = $composer.rememberedValue();
            if (invalidKey2 || $this$cache$iv4 == empty) {
                $this$cache$iv4 = new RememberCallbackLambda(viewModel2, scope, onMessage, snackbarHost, strings, null, (byte) 17);
                $composer.updateRememberedValue($this$cache$iv4);
            }

            // Keyed on the model, so the message-collecting effect restarts only when a different
            // model arrives.
            ModelDialogKt.LaunchedEffect((Function2) $this$cache$iv4, $composer, viewModel2);
            boolean invalidKey3 = $composer.changedInstance(viewModel2) | $composer.changedInstance(items);

            Object $this$cache$iv2 = $composer.rememberedValue();
            if (invalidKey3 || $this$cache$iv2 == empty) {
                $this$cache$iv2 = new ManagedEffectLambda(viewModel2, items, null, (byte) 19);
                $composer.updateRememberedValue($this$cache$iv2);
            }

            // Keyed on items, so a new collection restarts this effect with the current model.
            ModelDialogKt.LaunchedEffect((Function2) $this$cache$iv2, $composer, items);
            ResultHandler navigationResult$iv$iv = ((ItemSelectorState) state$delegate.getValue()).navigation;
            LifecycleStage lifecycleStage2 = (LifecycleStage) lifecycleState$iv.getValue();
            // Also rebuilt when onBackClick (32 in 0x70) or onNavigate (256 in 0x380) changed,
            // since ScopedObjectLambda captures both.
            boolean invalidKey4 = ($dirty2 & 0x70) == 32 | ($composer.changed(state$delegate) | $composer.changedInstance(owner$iv) | $composer.changedInstance(viewModel2)) | ($dirty2 & 0x380) == 256;
            Object $this$cache$iv$iv2$iv = $composer.rememberedValue();
            if (invalidKey4 || $this$cache$iv$iv2$iv == empty) {
                $this$cache$iv$iv2$iv = new ScopedObjectLambda(owner$iv, viewModel2, onBackClick, onNavigate, state$delegate, null);
                $composer.updateRememberedValue($this$cache$iv$iv2$iv);
            }

            // Reacts to the pair (navigation result, lifecycle stage), so navigation requests are
            // handled only in combination with the current stage.
            ModelDialogKt.rememberDerived(navigationResult$iv$iv, lifecycleStage2, (Function2) $this$cache$iv$iv2$iv, $composer);

            boolean invalidKey$iv = $composer.changedInstance(viewModel2);
            Object v$iv = $composer.rememberedValue();
            if (invalidKey$iv || v$iv == empty) {
                v$iv = new ItemSelectorCallback(viewModel2, (byte) 0);
                $composer.updateRememberedValue(v$iv);
            }
            // Registers ItemSelectorCallback mode 0 with the first flag false; it is rebuilt only
            // for a new model.
            ColorScheme.runEffect(false, (Action2) v$iv, $composer, 0, 1);

            ColumnLayout sideOffset$iv = Dimens.columnLayout;
            MeasurePolicy measurePolicy$iv = BoxPolicies.measurePolicy(LocalTheme.boxAlignment, false);
            int viewId$iv = Long.hashCode($composer.compositeKeyHash);
            LocalTimeZone item$iv$iv = $composer.currentCompositionLocalMap();
            Modifier modifier$iv = ModifierScope2.composeModifier($composer, sideOffset$iv);

            // Box layout node with the column layout as modifier; created on first insertion and
            // reused afterwards, then configured like the rows in ProBadgeTitle.
            $composer.startReplaceableGroup();
            if ($composer.inserting) {
                $composer.createNode(ShapeTag.nodeFactory);
            } else {
                $composer.useNode();
            }

            UiHelpers2.set(LocalTheme.setMeasurePolicy, $composer, measurePolicy$iv);
            UiHelpers2.set(LocalTheme.setLocalMap, $composer, item$iv$iv);
            UiHelpers2.set(LocalTheme.setKeyHash, $composer, viewId$iv);
            UiHelpers2.setInitialState($composer);
            UiHelpers2.set(LocalTheme.setModifier, $composer, modifier$iv);
            // enabledPrimary$iv and isBusy2 compute the same value: the sheet is open and
            // navigation is not Back.
            boolean isBusy = ((ItemSelectorState) state$delegate.getValue()).sheetOpen;
            ResultHandler navigationResult$iv = ResultHandler.Back;
            boolean enabledPrimary$iv = isBusy && ((ItemSelectorState) state$delegate.getValue()).navigation != navigationResult$iv;
            boolean isBusy2 = ((ItemSelectorState) state$delegate.getValue()).sheetOpen && ((ItemSelectorState) state$delegate.getValue()).navigation != navigationResult$iv;
            EmptyModifier baseModifier = EmptyModifier.companion;
            Modifier contentModifier$iv = Dimens.sizeIn(AppUtil2.applyInsets(baseModifier), 0.0F, 480.0F, 1).then(Dimens.defaultShape);
            long containerColor$iv = SheetColors.container;
            CornerShape contentShape$iv = DpFactory.paddingDp(30.0F, 30.0F, 0.0F, 0.0F, 12);
            long baseColor$iv = Color2.baseColor;
            long secondaryBackgroundColor$iv = Color2.copy(baseColor$iv, 0.6F);
            boolean dismissOnBack;
            // dismissOnBack and isPrimaryButtonVisible are equal: both are true only when the
            // state is neither locked nor showing a dialog.
            if (!((ItemSelectorState) state$delegate.getValue()).locked && !((ItemSelectorState) state$delegate.getValue()).dialogShown) {
                dismissOnBack = true;
            } else {
                dismissOnBack = false;
            }
            boolean isPrimaryButtonVisible = !((ItemSelectorState) state$delegate.getValue()).locked && !((ItemSelectorState) state$delegate.getValue()).dialogShown;
            boolean invalidKey5 = $composer.changedInstance(viewModel2);
            Object $this$cache$iv2$iv$iv2 = $composer.rememberedValue();
            if (invalidKey5 || $this$cache$iv2$iv$iv2 == empty) {
                $this$cache$iv2$iv$iv2 = new SelectorCallback(viewModel2, (byte) 0);
                $composer.updateRememberedValue($this$cache$iv2$iv$iv2);
            }

            // Dismissing the sheet goes through SelectorCallback, rebuilt only when the model
            // changes.
            SuspendFunction1 onDismissRequest = (SuspendFunction1) $this$cache$iv2$iv$iv2;
            ContentSlot overlayContent$iv = Objects2.state;
            ContentSlot sheetContent$iv = ModelDialogKt.rememberComposableLambda(-389036302, new ModelTaskCoroutine(viewModel2, lifecycleState$iv, state$delegate, (byte) 1), $composer);
            // The sheet's width limit is 480 through contentModifier$iv, its top corners are
            // rounded by 30 through contentShape$iv, and the dimmed backdrop uses the base color
            // at 0.6 alpha.
            Launcher.PrimaryButton(
                    enabledPrimary$iv,
                    isBusy2,
                    onDismissRequest,
                    sideOffset$iv,
                    contentModifier$iv,
                    null,
                    containerColor$iv,
                    contentShape$iv,
                    668.0F,
                    null,
                    secondaryBackgroundColor$iv,
                    0.0F, isPrimaryButtonVisible, dismissOnBack,
                    false,
                    false,
                    overlayContent$iv,
                    sheetContent$iv, $composer, 100666368, 14352390, 18976);
            // While loading, a 0.3-alpha base-color overlay with its own modifier block covers the
            // column layout and shows a loading indicator.
            if (((ItemSelectorState) state$delegate.getValue()).loading) {
                $composer.startReplaceGroup(826474250);
                Modifier overlayModifier = ModifierScope2.applyModifierBlock(ColorScheme.backgroundWithShape(sideOffset$iv, Color2.copy(baseColor$iv, 0.3F), ShapeValues.overlayShape), new OverlayModifierLambda((byte) 11));
                LoadingIndicator.show(overlayModifier, null, Objects2.check, $composer, 384, 2);
                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(827295905);
                $composer.endReplaceGroup(false);
            }

            // A non-null error shows a toast; its dismiss calls ItemSelectorCallback mode 2, and
            // its message action shows text through the snackbar host using the scope and
            // resources.
            ErrorInfo errorInfo = ((ItemSelectorState) state$delegate.getValue()).error;
            if (errorInfo == null) {
                $composer.startReplaceGroup(827340079);
                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(827340080);
                invalidKey$iv = $composer.changedInstance(viewModel2);
                v$iv = $composer.rememberedValue();
                if (invalidKey$iv || v$iv == empty) {
                    v$iv = new ItemSelectorCallback(viewModel2, (byte) 2);
                    $composer.updateRememberedValue(v$iv);
                }

                Action2 onDismiss = (Action2) v$iv;
                boolean invalidKey6 = $composer.changedInstance(scope) | $composer.changedInstance(strings);

                Object onShowMessage = $composer.rememberedValue();
                if (invalidKey6 || onShowMessage == empty) {
                    onShowMessage = new MultiActionContinuation(scope, snackbarHost, strings, (byte) 16);
                    $composer.updateRememberedValue(onShowMessage);
                }

                IntentLauncher.ToastMessage(errorInfo, onDismiss, (SuspendFunction1) onShowMessage, $composer, 0);

                $composer.endReplaceGroup(false);
            }

            // When the state says a dialog is shown, LoadingAction receives ItemSelectorCallback
            // mode 3 as its action.
            if (((ItemSelectorState) state$delegate.getValue()).dialogShown) {
                $composer.startReplaceGroup(827793424);
                invalidKey$iv = $composer.changedInstance(viewModel2);
                v$iv = $composer.rememberedValue();
                if (invalidKey$iv || v$iv == empty) {
                    v$iv = new ItemSelectorCallback(viewModel2, (byte) 3);
                    $composer.updateRememberedValue(v$iv);
                }

                LoadingAction.show((Action2) v$iv, $composer, 0);

                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(827963521);
                $composer.endReplaceGroup(false);
            }

            // Placed last in the box node, after the sheet, the overlay, the toast and the dialog;
            // it fills the parent and receives the snackbar host.
            SceneScreenContent.Content(snackbarHost, StackScope.INSTANCE.fillParent(baseModifier), $composer, 6);
            // Closes the box node opened above.
            $composer.endReplaceGroup(true);
        } else {
            $composer.skipToGroupEnd();
            // When the body is skipped, the caller's viewModel is kept so the update object below
            // can rerun with it.
            viewModel2 = viewModel;
        }

        ScopeUpdate lastWriteScope = $composer.endRestartGroup();
        if (lastWriteScope != null) {
            lastWriteScope.block = new ModelScreenUpdate(items, onBackClick, onNavigate, onMessage, viewModel2, $changed, (byte) 7);
        }
    }

    /**
     * Builds an IOException wrapping cause whose message adds the canonical path and free space of
     * destination to the fixed prefix.
     */
    public static IOException createInoperableFileException(File destination, IOException cause) {
        StringBuilder sb = new StringBuilder("Inoperable file:");

        try {
            // Both values are concatenated before append runs, so if getCanonicalPath throws,
            // neither is added and only the fallback note follows the prefix.
            sb.append(" canonical[" + destination.getCanonicalPath() + "]").
                    append(" freeSpace[" + destination.getFreeSpace() + "]");
        } catch (IOException e) {
            sb.append(" failed to attach additional metadata");
        }

        String message = sb.toString();
        return new IOException(message, cause);
    }

    /**
     * Queries the parent directory's existence, type and read/write permissions; each branch,
     * including a null parent for a bare file name, returns
     * createInoperableFileException(destination, cause), so the result is the same whichever
     * branch is taken.
     */
    public static IOException diagnoseFileException(File destination, IOException cause) {
        File parentDirectory = destination.getParentFile();
        if (parentDirectory == null) {
            return UiHelpers.createInoperableFileException(destination, cause);
        } else if (!parentDirectory.exists()) {
            return UiHelpers.createInoperableFileException(destination, cause);
        } else if (parentDirectory.isFile()) {
            if (parentDirectory.canRead()) {
                if (parentDirectory.canWrite()) {
                    return UiHelpers.createInoperableFileException(destination, cause);
                } else {
                    return UiHelpers.createInoperableFileException(destination, cause);
                }
            } else if (parentDirectory.canWrite()) {
                return UiHelpers.createInoperableFileException(destination, cause);
            } else {
                return UiHelpers.createInoperableFileException(destination, cause);
            }
        } else if (parentDirectory.canRead()) {
            if (parentDirectory.canWrite()) {
                return UiHelpers.createInoperableFileException(destination, cause);
            } else {
                return UiHelpers.createInoperableFileException(destination, cause);
            }
        } else if (parentDirectory.canWrite()) {
            return UiHelpers.createInoperableFileException(destination, cause);
        } else {
            return UiHelpers.createInoperableFileException(destination, cause);
        }
    }

    // Estimates the RMS image-plane flow at the corners and principal point, scaled by the duration.
    public static final float estimateVelocity(final SceneAutoPhotoSample $this$estimateVelocity, SceneAutoPhotoSample next, long durationNanos, float intrinsicsFx, float intrinsicsFy, float intrinsicsCx, float intrinsicsCy, int imageWidth, int imageHeight) {
        // Returns -1 instead of a value when the next sample has no median depth, when timestamps
        // or duration are not positive or not increasing, when depth or focal lengths are
        // non-positive or not finite, when a principal-point coordinate is not finite, or when the
        // image is smaller than 2 by 2.
        long startNanos = $this$estimateVelocity.timestampNanos;
        long endNanos = next.timestampNanos;
        Float medianDepth = next.medianDepthMeters;
        if (medianDepth != null) {
            float depthMetersAverage = medianDepth;
            // Math.abs(v) <= Float.MAX_VALUE is false for NaN and both infinities, so each such
            // check also rejects non-finite inputs.
            if (startNanos > 0L && endNanos > startNanos && durationNanos > 0L && Math.abs(depthMetersAverage) <= Float.MAX_VALUE && !(depthMetersAverage <= 0.0F)
                    && Math.abs(intrinsicsFx) <= Float.MAX_VALUE && !(intrinsicsFx <= 0.0F) && Math.abs(intrinsicsFy) <= Float.MAX_VALUE
                    && !(intrinsicsFy <= 0.0F) && Math.abs(intrinsicsCx) <= Float.MAX_VALUE && Math.abs(intrinsicsCy) <= Float.MAX_VALUE && imageWidth >= 2
                    && imageHeight >= 2) {
                // Elapsed time between the two samples in seconds; it is positive here because
                // endNanos > startNanos was checked.
                double dt = (endNanos - startNanos) / 1E09;
                // inverse(next) composed with this sample expresses the earlier pose in the next
                // sample's frame, so its translation and rotation are the camera motion between
                // the samples.
                Pose relative = new Pose(new float[]{next.positionX, next.positionY, next.positionZ}, new float[]{next.quaternionX, next.quaternionY, next.quaternionZ, next.quaternionW}).inverse()
                        .compose(new Pose(new float[]{$this$estimateVelocity.positionX, $this$estimateVelocity.positionY, $this$estimateVelocity.positionZ}, new float[]{$this$estimateVelocity.quaternionX, $this$estimateVelocity.quaternionY, $this$estimateVelocity.quaternionZ, $this$estimateVelocity.quaternionW}));
                // Translation rates in metres per second; the x component is negated while y and z
                // keep their sign before entering the flow equations.
                double deltaX = -relative.tx() / dt;
                double deltaY = relative.ty() / dt;
                float tz = relative.tz();
                double qx = relative.qx();
                double qy = relative.qy();
                double qz = relative.qz();
                double deltaZ = tz / dt;
                double qw = relative.qw();
                // Length of the quaternion's vector part, the sine of half the rotation angle;
                // zero means no rotation, and scale then stays 0 so all angular rates vanish.
                double quaternionNorm = Math.sqrt(qz * qz + (qy * qy + qx * qx));
                double sumSquaredFlowMagnitude = 0.0;
                double scale;
                if (quaternionNorm > 0.0) {
                    // q and -q are the same rotation; using |qw| with this sign picks the shorter
                    // angle so the rate never exceeds half a turn.
                    double sign = qw < 0.0 ? -1.0 : 1.0;
                    // Rotation angle is 2 * atan2(|v|, |qw|); dividing by |v| and dt gives the
                    // factor that turns the vector part into an angular rate in radians per
                    // second.
                    scale = Math.atan2(quaternionNorm, Math.abs(qw)) * -2.0 * sign / (quaternionNorm * dt);
                } else {
                    scale = 0.0;
                }

                double angularVelX = qx * scale;
                double angularVelZ = -qz * scale;
                double maxX = imageWidth - 1.0;
                double maxY = imageHeight - 1.0;
                double angularVelY = -qy * scale;
                double cx = intrinsicsCx;
                double cy = intrinsicsCy;
                // Five image points in pixels: the four corners, where (width-1, height-1) is the
                // far corner, then the principal point.
                double[] pointsUv = {0.0, 0.0, maxX, 0.0, 0.0, maxY, maxX, maxY, cx, cy};

                // Steps by 2 over indices 0, 2, 4, 6, 8, visiting each of the five (u, v) pairs
                // once.
                for (int i = 0; i < 9; i += 2) {
                    double x = (pointsUv[i] - cx) / intrinsicsFx;
                    double y = (pointsUv[i + 1] - cy) / intrinsicsFy;
                    double xy = x * y;
                    // Each point is normalized by the intrinsics; translational flow is divided by
                    // the depth, rotational flow is not, and the sum is scaled back to pixels per
                    // second by fx or fy.
                    double pixelVx = ((x * deltaZ + -deltaX) / depthMetersAverage + (y * angularVelZ + (xy * angularVelX - (x * x + 1.0) * angularVelY)))
                            * intrinsicsFx;
                    double pixelVy = ((y * deltaZ + -deltaY) / depthMetersAverage + ((y * y + 1.0) * angularVelX - xy * angularVelY - x * angularVelZ)) * intrinsicsFy;
                    sumSquaredFlowMagnitude = pixelVy * pixelVy + pixelVx * pixelVx + sumSquaredFlowMagnitude;
                }

                // Square root of the mean of the five squared speeds gives an RMS pixel speed,
                // multiplied by durationNanos in seconds. Example: depth 2 m, fx 500, pure
                // sideways motion with deltaX 0.1 m/s gives 25 px/s at every point; over 0.02 s
                // that is 0.5 px.
                float velocity = (float) (durationNanos / 1E09 * Math.sqrt(sumSquaredFlowMagnitude / 5.0));
                Float result = velocity;
                // A NaN or infinite product becomes null here, which falls through to the -1
                // return.
                if (!(Math.abs(velocity) <= Float.MAX_VALUE) || !(velocity >= 0.0F)) {
                    result = null;
                }
                if (result != null) {
                    return result;
                }
            }
        }
        return -1.0F;
    }

    /**
     * Copies the remaining bytes of each buffer in argument order into one new buffer; with no
     * arguments the result has zero capacity.
     */
    public static ByteBuffer concatBuffers(ByteBuffer... buffers) {
        int totalLength = 0;
        for (ByteBuffer buffer : buffers) {
            // Summed first so one allocation fits everything; the copy loop then advances each
            // source to its limit.
            totalLength += buffer.remaining();
        }
        ByteBuffer mergedBuffer = ByteBuffer.allocate(totalLength);
        for (ByteBuffer buffer : buffers) {
            mergedBuffer.put(buffer);
        }

        ((Buffer) mergedBuffer).flip();
        return mergedBuffer;
    }

    /**
     * All four edges are inclusive. Example: a rect from left 0 to right 10 contains x = 10, while
     * NaN for x or y fails every comparison and returns false.
     */
    public static final boolean containsPoint(Rect2 $this$contains, float x, float y) {
        if (x <= $this$contains.right && $this$contains.left <= x) {
            if (y <= $this$contains.bottom && $this$contains.top <= y) {
                return true;
            }
        }

        return false;
    }

    /**
     * Combines two flags into 0 to 3: 1 when style is at or above the threshold weight, 2 when
     * mode equals 1. Example: a style at the threshold with mode 1 gives 3; a lighter style with
     * mode 0 gives 0.
     */
    public static final int resolveLayoutMode(FontWeightSpec style, int mode) {
        boolean isBoldStyle = style.compareTo(FontWeightSpec.threshold) >= 0;
        boolean isBoldMode = mode == 1;
        if (isBoldMode && isBoldStyle) {
            return 3;
        } else if (isBoldStyle) {
            return 1;
        } else {
            return isBoldMode ? 2 : 0;
        }
    }

    public static final int extractMainAxisSize(AxisConstraints $this$mainAxisMax) {
        // The packed size holds one dimension in the high 32 bits and one in the low 32 bits.
        // Example: 0x0000006400000032 gives 50 for a vertical orientation and 100 otherwise.
        return (int) ($this$mainAxisMax.orientation == LayoutOrientation.Vertical ? $this$mainAxisMax.packedSize() & 0xffffffffL : $this$mainAxisMax.packedSize() >> 32);
    }

    public static final void invalidateMeasure(LayoutModifierNode $this$invalidateMeasure) {
        // Marks the node found for this modifier as needing a new measure.
        DateFormatter.findNode($this$invalidateMeasure).markDirty();
    }

    /**
     * block is wrapped in a CallbackHolder, and q and the holder are returned together in a
     * CallbackWrapper.
     */
    public static final CallbackWrapper rememberCallback(SuspendFunction1 q, Function2 block) {
        final CallbackHolder holder = new CallbackHolder(block, (byte) 1);
        // getClass() here forces a NullPointerException when q is null, before q is bound.
        q.getClass();
        DateFormatter.bind(1, q);
        return new CallbackWrapper(holder, q, (byte) 1);
    }

    public static final Modifier withOnTap(Modifier $this$pointerInput, SuspendFunction1 onTap) {
        // Both tap helpers use the same element class, filling only the handler slot for their
        // gesture and leaving the other null.
        return $this$pointerInput.then(new PairedModifierElement(onTap, null));
    }

    public static final Modifier withOnLongPress(Modifier $this$pointerInput, SuspendFunction1 onLongPress) {
        return $this$pointerInput.then(new PairedModifierElement(null, onLongPress));
    }

    /**
     * Bits in $default select defaults: 1 makes enabled true, 2 sets scaleFactor to 1.1, 16 clears
     * onScaleChanged. Example: $default = 3 enables scaling at 1.1 and keeps the passed callback.
     */
    public static Modifier withScaleOnPress(Modifier $this$withScaleOnPress, boolean enabled, float scaleFactor, Action2 onScaleChanged, int $default) {
        if (($default & 1) != 0) {
            enabled = true;
        }

        if (($default & 2) != 0) {
            scaleFactor = 1.1F;
        }

        if (($default & 16) != 0) {
            onScaleChanged = null;
        }

        return ModifierScope2.applyModifierBlock($this$withScaleOnPress, new PressScaleFunction(onScaleChanged, enabled, scaleFactor));
    }

    /**
     * Only StateHolder values are unwrapped, through ResultUtils on their inner value; anything
     * else, including null, is returned unchanged.
     */
    public static final Object unwrapState(Object value) {
        return value instanceof StateHolder ? ResultUtils.unwrap(((StateHolder) value).value) : value;
    }

    /**
     * A null delegate throws NullPointerException with the message "delegate".
     */
    public static Executor wrapExecutor(final Executor delegate, ExecutorCallback wrapper) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }

        // The direct executor is returned as is, so tasks on it stay on the calling thread without
        // a wrapper.
        if (delegate == DirectExecutor.INSTANCE) {
            return delegate;
        } else {
            return new ExecutorHolder(delegate, wrapper, (byte) 0);
        }
    }

    /**
     * Wraps the source's root and children in ItemHolder objects, builds the ItemList once on
     * first composition, and registers a disposable effect through a TaskDispatcher3 tied to the
     * list and holders.
     */
    public static final ItemList rememberItemList(final ItemSource $this$rememberItemList, Composer $composer) {
        ItemHolder rootHolder = new ItemHolder($this$rememberItemList.root);
        ArrayList children = $this$rememberItemList.children;
        // Holders are created on every call, in the same order as the children list.
        ArrayList nestedHolders = new ArrayList<>(children.size());
        int size = children.size();

        for (int i = 0; i < size; ++i) {
            ItemEntry entry = (ItemEntry) children.get(i);
            nestedHolders.add(new ItemHolder(entry));
        }

        Object $this$cache$iv = $composer.rememberedValue();
        CollectionsUtil collectionsUtil = CollectionsUtil.EMPTY;
        EmptyHolder empty = EMPTY_VALUE.EMPTY;
        // The ItemList is built only when the slot is empty, so later calls return the first list
        // even though new holders were made.
        if ($this$cache$iv == empty) {
            $this$cache$iv = new ItemList(rootHolder, nestedHolders, collectionsUtil);
            $composer.updateRememberedValue($this$cache$iv);
        }

        ItemList itemList = (ItemList) $this$cache$iv;
        // The dispatcher is rebuilt whenever the root holder, the child holder list or the
        // collection helper differs by identity from the last composition.
        boolean invalidKey = $composer.changedInstance(rootHolder) | $composer.changedInstance(nestedHolders) | $composer.changedInstance(collectionsUtil);
        Object v$iv = $composer.rememberedValue();
        if (invalidKey || v$iv == empty) {
            TaskDispatcher3 dispatcher = new TaskDispatcher3(itemList, rootHolder, nestedHolders, collectionsUtil, (byte) 12);
            $composer.updateRememberedValue(dispatcher);
            v$iv = dispatcher;
        }

        ModelDialogKt.DisposableEffect((Action2) v$iv, $composer);
        return itemList;
    }

    // Binary search for startIndex + 1; returns the match or the insertion point.
    public static final int binarySearchIndex(SortedTable $this$binarySearch, int startIndex) {
        // The range is bounded by entries.length, not keys.length. Example: keys [2, 5, 9] with
        // startIndex 4 seek 5 and return 1; with startIndex 5 they seek 6, end with low 2 and
        // return 2, where 6 would be inserted.
        int[] keys = $this$binarySearch.keys;
        int target = startIndex + 1;
        int high = $this$binarySearch.entries.length - 1;
        int low = 0;
        int index;
        while (true) {
            if (low > high) {
                index = -low - 1;
                break;
            }
            // The sum is computed before the shift, and >>> 1 treats it as unsigned, so the
            // midpoint stays non-negative even if low + high overflows int.
            index = low + high >>> 1;
            int value = keys[index];
            if (value < target) {
                low = index + 1;
                continue;
            }
            if (value <= target) {
                break;
            }
            high = index - 1;
        }

        if (index >= 0) {
            return index;
        }
        // A miss leaves index = -low - 1, and ~index turns it back into low, the insertion point.
        return ~index;
    }

    /**
     * From API 30 the platform setter is used; below it the text, selection head and end are
     * stored in the EditorInfo extras, trimmed to at most 2048 chars around the selection.
     */
    public static void setSurroundingTextCompat(EditorInfo info, CharSequence text) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            EditorInfoApi30.setSurroundingText(info, text);
        } else {
            text.getClass();
            if (sdkInt >= 30) {
                EditorInfoApi30.setSurroundingText(info, text);
            } else {
                int selStart = info.initialSelStart;
                int selEnd = info.initialSelEnd;
                // Selection ends are ordered so a reversed selection (start after end) is handled
                // like a normal one.
                int selectionStart = selStart > selEnd ? selEnd : selStart;
                int selectionEnd = selStart > selEnd ? selStart : selEnd;
                int length = text.length();
                // A negative start or an end past the text length stores null text with zeroes for
                // the selection.
                if (selectionStart >= 0 && selectionEnd <= length) {
                    int inputType = info.inputType & 4095;
                    // The input type is masked to its low 12 bits; for the three listed values
                    // null text is stored instead of the field's contents.
                    if (inputType != 129 && inputType != 225 && inputType != 18) {
                        if (length <= 2048) {
                            putSurroundingText(info, text, selectionStart, selectionEnd);
                        } else {
                            // Longer text is trimmed. Example: length 5000, selection 3000 to
                            // 3010: delta 2038, before at most 1630, after 408, so text 1370 to
                            // 3418 is stored with selection 1630 to 1640, 2048 chars in total.
                            int n = selectionEnd - selectionStart;
                            // A selection longer than 1024 chars is left out: selSize becomes 0
                            // and only text before and after it is kept, with the selection
                            // collapsed at the join.
                            int selSize = n > 1024 ? 0 : n;
                            int afterLen = text.length() - selectionEnd;
                            int delta = 2048 - selSize;
                            // Text before the selection gets at most 80% of the remaining budget;
                            // the after part takes what is left, capped by the text that actually
                            // follows.
                            int n2 = Math.min(afterLen, delta - Math.min(selectionStart, (int) (delta * 0.8)));
                            int beforeLen = Math.min(selectionStart, delta - n2);
                            int start = selectionStart - beforeLen;
                            // A window starting on a low surrogate would split a pair, so the
                            // start moves forward one char and the before part shrinks by one.
                            if (Character.isLowSurrogate(text.charAt(start))) {
                                ++start;
                                --beforeLen;
                            }

                            // Likewise a high surrogate as the last char kept after the selection
                            // is dropped, so no half pair ends the window.
                            if (Character.isHighSurrogate(text.charAt(selectionEnd + n2 - 1))) {
                                --n2;
                            }

                            int newSelEnd = beforeLen + selSize;
                            int totalLen = newSelEnd + n2;
                            CharSequence surrounding;
                            // When the selection was dropped, the before and after parts are
                            // concatenated; otherwise one contiguous slice is taken.
                            if (selSize != n) {
                                surrounding = TextUtils.concat(text.subSequence(start, start + beforeLen),
                                        text.subSequence(selectionEnd, n2 + selectionEnd));
                            } else {
                                surrounding = text.subSequence(start, totalLen + start);
                            }

                            putSurroundingText(info, surrounding, beforeLen, newSelEnd);
                        }

                    } else {
                        putSurroundingText(info, null, 0, 0);
                    }
                } else {
                    putSurroundingText(info, null, 0, 0);
                }
            }
        }
    }

    /**
     * Creates the extras bundle when missing, then stores the text and the selection head and end
     * under the EditorInfoCompat keys.
     */
    public static void putSurroundingText(EditorInfo editorInfo, CharSequence surroundingText, int selHead, int selEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        // A non-null text is copied into a new SpannableStringBuilder, so later edits to the
        // caller's text do not change the stored value.
        CharSequence surroundingTextCopied = surroundingText == null ? null : new SpannableStringBuilder(surroundingText);
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingTextCopied);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
    }

    /**
     * NaN and the infinities return fixed strings; other values are rounded to one decimal place.
     */
    public static final String formatFloat(float $this$formatFloat) {
        if (Float.isNaN($this$formatFloat)) {
            return "NaN";
        } else if (Float.isInfinite($this$formatFloat)) {
            return $this$formatFloat < 0.0F ? "-Infinity" : "Infinity";
        } else {
            // max(1, 0) is 1, so the factor is 10 and the decimals > 0 branch below always formats
            // the float.
            int decimals = Math.max(1, 0);
            float factor = (float) Math.pow(10.0, decimals);
            float scaled = $this$formatFloat * factor;
            int truncated = (int) scaled;
            // A fraction of at least 0.5 rounds up, measured after truncation toward zero.
            // Example: 1.25 becomes 12.5, then 13, giving "1.3"; -1.26 becomes -12.6, truncated to
            // -12 with difference -0.6, giving "-1.2".
            float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / factor;
            return decimals > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
        }
    }
}
