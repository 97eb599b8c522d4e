/*
 * Puts seventeen callback bodies behind one three-argument renderContent method. The variant byte
 * picks the body, and each body casts target and the three arguments to the types it expects. Many
 * bodies are composable content: the second argument is the Composer and the third is the Integer
 * change mask. They skip through skipToGroupEnd when the mask allows, and otherwise emit nodes,
 * groups and remembered values. The other bodies return a renderer (2), a Boolean selection result
 * (5), a layout result (12) or a modifier (13, 14), or they forward an error or release a list (3,
 * 11). Variant 10 builds new variant-7 instances of this class to wrap cached content.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Each variant implements a different three-argument callback body.
public final class ComposeContentLambda implements AuthCallback {
   /**
    * Picks the switch case in renderContent. Values 0 to 15 each have their own case, and every
    * other value, including negative bytes, runs the default body.
    */
   public final byte variant;
   /**
    * Context object whose runtime type depends on variant, for example a String for 0, a List of
    * RowItem for 1 and a TextFieldState for 5. Pairing a variant with a target of another type
    * throws ClassCastException at the cast.
    */
   public final Object target;

   public ComposeContentLambda(Object target, byte variant) {
      this.variant = variant;
      this.target = target;
   }

   /**
    * In composable variants, first is the scope or item, second the Composer and third the Integer
    * change mask. The result is KotlinUnit unless a case returns something else.
    */
   @Override
   public final Object renderContent(Object first, Object second, Object third) {
      byte variant = this.variant;
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      // Node factory given to createNode whenever the composer is inserting new nodes rather than
      // reusing existing ones.
      NodeFactory nodeFactory = ResponseSink.SHAPE;
      // Sentinel that rememberedValue returns when a slot holds nothing yet; every remember block
      // below compares against it to decide whether to build and store a value.
      EmptySlot empty = Composers.EMPTY;
      // Change-mask value recorded for the first argument when it differs from the last
      // composition; 2 records that it is unchanged.
      int changedFlag = 4;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      // Also serves as the always-true skip flag in variant 4 and as the running result of variant
      // 5.
      boolean success = true;
      boolean noChange = false;
      Object target = this.target;
      switch (variant) {
         case 0: {
            String text = (String) target;
            TextScope content = (TextScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            // Throws NullPointerException right away if content is null.
            content.getClass();
            // Bits 1 and 2 describe the first argument. When both are clear its state is unknown,
            // so the composer compares it and ORs in 4 if it changed or 2 if not.
            if ((changed & 6) == 0) {
               changed |= !composer.changedInstance(content) ? 2 : changedFlag;
            }
            // shouldExecute gets bit 0 and a flag that is false only when bits 0, 1 and 4 read
            // exactly 18. For example, changed = 18 gives 18 & 0x13 = 18 (flag false), while
            // changed = 20 gives 16 (flag true). When shouldExecute returns false, skipToGroupEnd
            // keeps the previous output.
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               SizeModifier fill = Dimens.DEFAULT;
               PainterHolder policy = BoxLayout.measurePolicy(LocalTheme.LocalStyles, false);
               // The composition id is reduced to an int hash and written onto the node through
               // LocalCompositionId below.
               int hashCode = Long.hashCode(composer.compositionId);
               LocalsMap locals = composer.currentCompositionLocals();
               Modifier2 modifier = ToolbarKt.materialize(composer, fill);
               ScopeUtil.SCOPE.getClass();
               // Node setup order shared with variants 1 and 6: start, create a node when
               // inserting or reuse the current one otherwise, then set measure policy, locals, id
               // hash, initial state and modifier. The matching endBlock(true) closes the node.
               composer.startDefaults();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               UiHelpers2.updateValueIfChanged(LocalTheme.LocalPainter, composer, policy);
               UiHelpers2.updateValueIfChanged(LocalTheme.LocalScope, composer, locals);
               Integer hash = hashCode;
               UiHelpers2.updateValueIfChanged(LocalTheme.LocalCompositionId, composer, hash);
               UiHelpers2.setInitialState(composer);
               UiHelpers2.updateValueIfChanged(LocalTheme.LocalModifier, composer, modifier);
               // Each branch opens its own group key, so switching between empty and non-empty
               // text does not mix up slots. The non-empty branch still opens and closes a group
               // to keep the structure balanced.
               if (!TextUtils2.isNotEmpty(text)) {
                  composer.startReplaceableGroup(1343937652);
                  long color = ThemeColors.ON_SURFACE;
                  // Font size and line height are both 14 sp.
                  long fontSize = IntentLauncher.toSp(14);
                  long lineHeight = IntentLauncher.toSp(14);
                  // Renders the placeholder "0" while text is empty; content draws the text itself.
                  TextBlock.render("0", null, color, null, fontSize, null, 0L, null, new TextStyleSpec(3), lineHeight, 0,
                        false, 0, 0, null, composer, 24966, 48, 259050);
                  composer.endBlock(false);
               } else {
                  composer.startReplaceableGroup(1344254379);
                  composer.endBlock(false);
               }
               // Forwards bits 1 to 3 of the mask, the change state recorded for content, as the
               // child's own mask.
               content.invoke(composer, changed & 0xe);
               // endBlock(true) closes the layout node opened above; endBlock(false) elsewhere in
               // this file closes plain groups.
               composer.endBlock(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Builds a padded container with one entry per RowItem in target: rows without a label
         // show only the detail, and labelled rows become a nested row.
         case 1: {
            CompositionLocal modifierSetter = LocalTheme.LocalModifier;
            CompositionLocal hashSetter = LocalTheme.LocalCompositionId;
            CompositionLocal localsSetter = LocalTheme.LocalScope;
            CompositionLocal policySetter = LocalTheme.LocalPainter;
            Iterable iterable = (List) target;
            ColumnScope scope = (ColumnScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            // The ColumnScope argument is never compared here, so only bits 0 and 4 matter and the
            // flag is false only when (changed & 0x11) equals 16.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               Modifier2 padded = SqlExecutor.padding(EmptyModifier.INSTANCE, 16.0F, 0.0F, 16.0F, 16.0F, 2);
               RowMeasure measure = RowLayoutFactory.create(IconKt.CENTER, LocalTheme.LocalRowArrangement, composer, 0);
               int hashCode = Long.hashCode(composer.compositionId);
               LocalsMap locals = composer.currentCompositionLocals();
               Modifier2 modifier = ToolbarKt.materialize(composer, padded);
               ScopeUtil.SCOPE.getClass();
               composer.startDefaults();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               UiHelpers2.updateValueIfChanged(policySetter, composer, measure);
               UiHelpers2.updateValueIfChanged(localsSetter, composer, locals);
               UiHelpers2.updateValueIfChanged(hashSetter, composer, hashCode);
               UiHelpers2.setInitialState(composer);
               UiHelpers2.updateValueIfChanged(modifierSetter, composer, modifier);
               composer.startReplaceableGroup(1653166402);
               for (RowItem row : (Iterable<RowItem>) iterable) {
                  ItemLabel label = row.label;
                  ItemLabel detail = row.detail;
                  // Rows with and without a label open different group keys, so a row that gains
                  // or loses a label replaces its slots instead of reusing slots laid out for the
                  // other shape.
                  if (label == null) {
                     composer.startReplaceableGroup(858263200);
                     RowItemContent.render(detail, null, composer, 0, 2);
                     composer.endBlock(false);
                     continue;
                  }
                  composer.startReplaceableGroup(858387014);
                  // Nested row with 4.0 spacing between its children. The label renders first,
                  // then the detail with WeightedToggleNode(1.0, true) as its modifier.
                  Modifier2 rowPadding = SqlExecutor.padding(Dimens.DEFAULT, 4.0F, 0.0F, 0.0F, 0.0F, 14);
                  ScrollState rowMeasure = ScrollStateFactory.remember(
                        new SpacedArrangement(4.0F, true, new Preconditions((byte) 8)), LocalTheme.LocalScrollState,
                        composer, 6);
                  int rowHashCode = Long.hashCode(composer.compositionId);
                  LocalsMap rowLocals = composer.currentCompositionLocals();
                  Modifier2 rowModifier = ToolbarKt.materialize(composer, rowPadding);
                  ScopeUtil.SCOPE.getClass();
                  composer.startDefaults();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }
                  UiHelpers2.updateValueIfChanged(policySetter, composer, rowMeasure);
                  UiHelpers2.updateValueIfChanged(localsSetter, composer, rowLocals);
                  UiHelpers2.updateValueIfChanged(hashSetter, composer, rowHashCode);
                  UiHelpers2.setInitialState(composer);
                  UiHelpers2.updateValueIfChanged(modifierSetter, composer, rowModifier);
                  RowItemContent.render(label, null, composer, 0, 2);
                  RowItemContent.render(detail, new WeightedToggleNode(1.0F, true), composer, 0, 0);
                  // The first call closes the nested row node and the second closes the row's
                  // group; both must run for every labelled row or later slots shift.
                  composer.endBlock(true);
                  composer.endBlock(false);
               }
               // Closes the loop group, then the outer container node.
               composer.endBlock(false);
               composer.endBlock(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            SlotSource source = (SlotSource) target;
            TargetHolder holder = (TargetHolder) first;
            // Builds a variant-1 renderer from third, target and first; second plays no part in
            // this case.
            return new ComposeContentRenderer(third, source, holder, (byte) 1);
         }
         case 3: {
            AuthHost host = (AuthHost) target;
            Throwable error = (Throwable) first;
            CoroutineContext context = (CoroutineContext) third;
            // Passes the throwable to host; a first argument that is not a Throwable throws
            // ClassCastException at the cast.
            host.invoke(error);
            return unit;
         }
         case 4: {
            ContentSlot slot = (ContentSlot) target;
            ContentSlotScope scope = (ContentSlotScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            long constraints = scope.constraints;
            if ((changed & 6) == 0) {
               // Unlike variant 0, the scope is compared with changed rather than changedInstance.
               changed |= !composer.changed(scope) ? 2 : changedFlag;
            }
            if (composer.shouldExecute(changed & 1, (changed & 0x13) == 18 ? false : success)) {
               // -1 and -2 are FrameLayout MATCH_PARENT and WRAP_CONTENT. When hasFixedWidth or
               // hasFixedHeight returns true, that axis matches the parent; otherwise the view
               // wraps its content on that axis.
               int width = ConstraintsHolder.hasFixedWidth(constraints) ? -1 : -2;
               int height = ConstraintsHolder.hasFixedHeight(constraints) ? -1 : -2;
               // Only the scope's change bits (mask & 0xe) go to the slot.
               slot.renderWithParam(scope, new FrameLayout.LayoutParams(width, height), composer, changed & 0xe);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            TextFieldState state = (TextFieldState) target;
            int start = (Integer) first;
            int end = (Integer) second;
            boolean original = (Boolean) third;
            // Unless the offsets are already original positions, both are mapped back through the
            // field's offset mapping before any check.
            if (!original) {
               start = state.offsetMapping.toOriginal(start);
            }
            if (!original) {
               end = state.offsetMapping.toOriginal(end);
            }
            if (state.enabled) {
               long selection = state.textValue.selection;
               int stable = TextSelection.stable;
               // The current selection packs start into the high 32 bits and end into the low 32.
               // For example, (3L << 32) | 7 is the range 3..7, so a request for 3..7 changes
               // nothing and returns false.
               if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                  int min = Math.min(start, end);
                  HandleState hidden = HandleState.None;
                  // Both ends must lie within 0 to the text length inclusive. With length 5, a
                  // request of 2..6 hides the handles and returns false without touching the
                  // value.
                  if (min >= 0 && Math.max(start, end) <= state.textValue.text.text.length()) {
                     // A mapped, non-collapsed range turns selection on; an original range or a
                     // caret (start == end) hides the handles instead.
                     if (!original && start != end) {
                        state.selectionManager.setSelectionActive(true);
                     } else {
                        SelectionManager manager = state.selectionManager;
                        manager.setShowHandles(false);
                        manager.setHandleState(hidden);
                     }
                     // Reports a new value with the same text and the requested range packed by
                     // TextRanges.pack.
                     state.session.onValueChange.invoke(
                           new TextValue(state.textValue.text, TextRanges.pack(start, end), null));
                  } else {
                     SelectionManager manager = state.selectionManager;
                     manager.setShowHandles(false);
                     manager.setHandleState(hidden);
                     success = false;
                  }
               } else {
                  success = false;
               }
            } else {
               success = false;
            }
            // True only when onValueChange was called; a disabled field, an unchanged range or an
            // out-of-range request all give false.
            return success;
         }
         case 6: {
            TextScope content = (TextScope) target;
            ColumnScope scope = (ColumnScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            // Same skip test as variant 1, since the ColumnScope is not compared.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               HorizontalAlignment alignment = LocalTheme.LocalAlignment;
               RowMeasure measure = RowLayoutFactory.create(IconKt.CENTER, alignment, composer, 48);
               int hashCode = Long.hashCode(composer.compositionId);
               LocalsMap locals = composer.currentCompositionLocals();
               Modifier2 modifier = ToolbarKt.materialize(composer, emptyModifier);
               ScopeUtil.SCOPE.getClass();
               composer.startDefaults();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               UiHelpers2.updateValueIfChanged(LocalTheme.LocalPainter, composer, measure);
               UiHelpers2.updateValueIfChanged(LocalTheme.LocalScope, composer, locals);
               Integer hash = hashCode;
               UiHelpers2.updateValueIfChanged(LocalTheme.LocalCompositionId, composer, hash);
               UiHelpers2.setInitialState(composer);
               UiHelpers2.updateValueIfChanged(LocalTheme.LocalModifier, composer, modifier);
               // A 30.0-sized spacer comes before the content, which is invoked with a mask of 0.
               Spacer.place(composer, Dimens.sized(emptyModifier, 30.0F));
               content.invoke(composer, 0);
               composer.endBlock(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            Content movable = (Content) target;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            if ((changed & 6) == 0) {
               // When bit 8 is clear the argument is compared with changed, otherwise with
               // changedInstance. Either result maps to 4 or 2 as in variant 0.
               changed |= !((changed & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 2 : changedFlag;
            }
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               // Runs the content held in target inside the current composition locals, passing
               // first as its parameter.
               composer.invokeGroup(movable, composer.currentCompositionLocals(), first, false);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 8: {
            PreviewState previewState = (PreviewState) target;
            PreviewHost host = (PreviewHost) first;
            DrawScope drawScope = (DrawScope) second;
            Density density = (Density) third;
            host.getClass();
            drawScope.getClass();
            density.getClass();
            // Draws the recorded layer straight onto the host view's Surface.
            Surface surface = host.view.getSurface();
            surface.getClass();
            DrawRecord record = previewState.drawRecord;
            // The canvas is locked before the try, and the finally block unlocks and posts it even
            // if drawing throws, so the surface is not left locked.
            Canvas canvas = surface.lockHardwareCanvas();
            try {
               canvas.getClass();
               // Sets every pixel to transparent (color 0 with CLEAR mode) before drawing.
               canvas.drawColor(0, PorterDuff.Mode.CLEAR);
               DrawContext context = record.context;
               LayoutDirection direction = context.layoutDirection;
               Canvas emptyCanvas = CanvasUtils.EMPTY_CANVAS;
               ComposeCanvas composeCanvas = new ComposeCanvas();
               composeCanvas.canvas = canvas;
               float width = canvas.getWidth();
               float height = canvas.getHeight();
               long widthBits = Float.floatToRawIntBits(width);
               // Packs the width bits high and the height bits low. A 1080 by 1920 canvas gives
               // floatToRawIntBits(1080f) << 32 | floatToRawIntBits(1920f).
               long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
               // The record's shared draw context is saved, pointed at this density, canvas and
               // size for the draw, then restored so later users of the record see its earlier
               // values.
               Density previousDensity = context.density;
               LayoutDirection previousDirection = context.layoutDirection;
               DrawCanvas previousCanvas = context.canvas;
               long previousSize = context.size;
               context.density = density;
               // Layout direction is written back with the value it already had.
               context.layoutDirection = direction;
               context.canvas = composeCanvas;
               context.size = size;
               // begin and end bracket the drawLayerContent call on the wrapper canvas.
               composeCanvas.begin();
               AppUtils2.drawLayerContent(record, drawScope);
               composeCanvas.end();
               context.density = previousDensity;
               context.layoutDirection = previousDirection;
               context.canvas = previousCanvas;
               context.size = previousSize;
            } finally {
               surface.unlockCanvasAndPost(canvas);
            }
            return unit;
         }
         case 9: {
            ButtonHost host = (ButtonHost) target;
            Item item = (Item) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            if ((changed & 6) == 0) {
               changed |= !composer.changed(item) ? 2 : changedFlag;
            }
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18 ? true : noChange)) {
               // Supplies the item's key with a remembered lambda bound to the item as its
               // content.
               host.provide(item.key, ModelDialogKt.rememberLambda(121262920, new BoundLambda(item, (byte) 1), composer),
                     composer, 48);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 10: {
            SlotCache cache = (SlotCache) target;
            Item item = (Item) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            if ((changed & 6) == 0) {
               changed |= !composer.changed(item) ? 2 : changedFlag;
            }
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               Object key = item.key;
               // Keys found in the consumed set produce only an empty group; every other key gets
               // a keyed group holding its content.
               if (!((Set) composer.consume(SerializerHolder8.DEFAULT_SERIALIZER)).contains(key)) {
                  composer.startReplaceableGroup(1574916499);
                  // Keying the group on item.key lets the composer match this group to the same
                  // item across recompositions.
                  composer.startReplaceableGroupWith(1159182959, key);
                  Object remembered = composer.rememberedValue();
                  // On first composition the slot comes from cache. The cache creates it once per
                  // key as a ContentSlot wrapping a variant-7 instance over fresh Content, so the
                  // same slot is reused for a key as long as the cache still holds it.
                  if (remembered == empty) {
                     Object cached = cache.get(key);
                     if (cached == null) {
                        Content content = new Content();
                        ComposeContentLambda lambda = new ComposeContentLambda(content, (byte) 7);
                        cached = new ContentSlot(1032736913, true, lambda);
                        cache.put(key, cached);
                     }
                     remembered = (AuthCallback) cached;
                     composer.updateRememberedValue(remembered);
                  }
                  ((AuthCallback) remembered).renderContent(
                        ModelDialogKt.rememberLambda(-804085656, new BoundLambda(item, (byte) 2), composer), composer, 54);
                  // Closes the keyed group, then the outer group.
                  composer.endBlock(false);
                  composer.endBlock(false);
               } else {
                  composer.startReplaceableGroup(1576267665);
                  composer.endBlock(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 11: {
            CopyOnWriteList list = (CopyOnWriteList) target;
            Throwable error = (Throwable) first;
            KotlinUnit value = (KotlinUnit) second;
            CoroutineContext context = (CoroutineContext) third;
            // All three arguments are cast first and throw on wrong types; then the list is
            // released.
            list.release();
            return unit;
         }
         case 12: {
            OrientedNode node = (OrientedNode) target;
            LayoutMeasureScope scope = (LayoutMeasureScope) first;
            // Measures second with the constraints held in third, then reports the result with a
            // center alignment line.
            PlacedItem placeable = ((MeasurableItem) second).measure(((ConstraintsHolder) third).value);
            // If areEqual reports NaN equal to NaN, the line sits at half the cross size: a 40x20
            // placeable gives 20 when vertical and 10 otherwise. If not, roundToPx(NaN) is used.
            int line = DpUtil.areEqual(Float.NaN, Float.NaN)
                  ? node.orientation == Orientation.Vertical ? placeable.width / 2 : placeable.height / 2
                  : scope.roundToPx(Float.NaN);
            int width = placeable.width;
            int height = placeable.height;
            Map map = Collections.singletonMap(AlignmentKeys.CENTER_LINE, line);
            map.getClass();
            // The layout takes the placeable's own size and places it with a variant-15
            // PlaceAction.
            return scope.layout(width, height, map, new PlaceAction(placeable, (byte) 15));
         }
         case 13: {
            StateSource source = (StateSource) target;
            Modifier2 modifier = (Modifier2) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            // Remembered values are read back in slot order, so the sequence of rememberedValue
            // calls below must stay the same on every composition.
            composer.startReplaceableGroup(-102778667);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
               rememberedScope = ModelDialogKt.rememberScope(composer);
               composer.updateRememberedValue(rememberedScope);
            }
            ScopeHandle scopeHandle = (ScopeHandle) rememberedScope;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
               // Mutable state, starting at null, that both the effect and the pointer handler
               // receive.
               rememberedState = StateFactory.mutableStateOf(null);
               composer.updateRememberedValue(rememberedState);
            }
            MutableStateHolder holder = (MutableStateHolder) rememberedState;
            MutableStateHolder updatedSource = StateFactory.rememberUpdatedState(source, composer);
            boolean nullChanged = composer.changed(null);
            Object effect = composer.rememberedValue();
            // The effect lambda is rebuilt when changed(null) reports a change or on first
            // composition.
            if (nullChanged || effect == empty) {
               effect = new StateLambda(holder, (byte) 23);
               composer.updateRememberedValue(effect);
            }
            ModelDialogKt.disposableEffect(null, (Callback1) effect, composer);
            // Uses | rather than || so every changed call runs, and each records its slot on every
            // composition.
            boolean anyChanged = composer.changedInstance(scopeHandle) | composer.changed(null) | composer.changed(updatedSource);
            Object handler = composer.rememberedValue();
            if (anyChanged || handler == empty) {
               handler = new PointerHandler(scopeHandle, holder, updatedSource);
               composer.updateRememberedValue(handler);
            }
            Modifier2 pointerModifier = PointerInputs.attach(emptyModifier, null, (PointerInputEventHandler) handler);
            composer.endBlock(false);
            return pointerModifier;
         }
         case 14: {
            SelectionManager manager = (SelectionManager) target;
            Modifier2 modifier = (Modifier2) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            composer.startReplaceableGroup(1980580247);
            // Density is read from the composition so the drag callback can be rebuilt when it
            // changes.
            Density density = (Density) composer.consume(UiLocals.LOCAL_DENSITY);
            Object rememberedOffset = composer.rememberedValue();
            if (rememberedOffset == empty) {
               // Pointer offset state starting at PointerOffset(0L), shared by the start and drag
               // callbacks.
               rememberedOffset = StateFactory.mutableStateOf(new PointerOffset(0L));
               composer.updateRememberedValue(rememberedOffset);
            }
            MutableStateHolder offset = (MutableStateHolder) rememberedOffset;
            boolean managerChanged = composer.changedInstance(manager);
            Object rememberedStart = composer.rememberedValue();
            // The start callback is rebuilt when the manager instance changes; the drag callback
            // below is rebuilt when density changes.
            if (managerChanged || rememberedStart == empty) {
               rememberedStart = new DragStartLambda(manager, offset, (byte) 21);
               composer.updateRememberedValue(rememberedStart);
            }
            Callback0 onStart = (Callback0) rememberedStart;
            boolean densityChanged = composer.changed(density);
            Object rememberedDrag = composer.rememberedValue();
            if (densityChanged || rememberedDrag == empty) {
               rememberedDrag = new DragLambda(density, offset, (byte) 0);
               composer.updateRememberedValue(rememberedDrag);
            }
            Callback1 onDrag = (Callback1) rememberedDrag;
            GestureConfig config = GestureDefaults.CONFIG;
            // Appends a variant-13 ModifierLambda carrying both callbacks to the incoming
            // modifier.
            Modifier2 dragModifier = ToolbarKt.thenElement(modifier, new ModifierLambda(onStart, onDrag, (byte) 13));
            composer.endBlock(false);
            return dragModifier;
         }
         case 15: {
            ContentSlot slot = DefaultSlots.CONTENT;
            SectionState section = (SectionState) target;
            ColumnScope scope = (ColumnScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Renders the shared default content slot with the section and a mask of 0.
               slot.renderContent(section, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Gives each item's content a scoped owner backed by an entry stored in the factory's
         // store under the item key.
         default: {
            SavedStateOwnerFactory factory = (SavedStateOwnerFactory) target;
            Item item = (Item) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            if ((changed & 6) == 0) {
               changed |= !composer.changed(item) ? 2 : changedFlag;
            }
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18 ? true : noChange)) {
               Object key = item.key;
               OwnerRegistry registry = (OwnerRegistry) composer.consume(LocalOwners.LOCAL_OWNER);
               // The owner is rebuilt when the factory, the key or the consumed registry changes,
               // or on first composition.
               boolean ownerChanged = composer.changed(factory) | composer.changed(key) | composer.changed(registry);
               Object rememberedOwner = composer.rememberedValue();
               if (ownerChanged || rememberedOwner == empty) {
                  Bundle arguments = factory.arguments;
                  ExtrasSource extras = factory.extras;
                  KeySource keys = factory.keys;
                  arguments.getClass();
                  extras.getClass();
                  keys.getClass();
                  EntryMap entries = factory.store().entries;
                  Object entry = entries.get(key);
                  // An entry is created only when none exists for the key, and it is stored right
                  // away, so later owners for that key share one holder.
                  if (entry == null) {
                     entry = new StoreEntry(key);
                     entries.set(key, entry);
                  }
                  EntryHolder holder = ((StoreEntry) entry).holder;
                  // With no registry in scope, the owner is built from the holder and the factory
                  // data alone. Otherwise it also takes the registry's saved-state registry and
                  // lifecycle, which are null-checked first.
                  if (registry == null) {
                     rememberedOwner = new SimpleOwner(holder, keys, extras, arguments);
                  } else {
                     StateRegistry savedStateRegistry = registry.getSavedStateRegistry();
                     LifecycleSource lifecycle = registry.getLifecycle();
                     savedStateRegistry.getClass();
                     lifecycle.getClass();
                     rememberedOwner = new RegistryOwner(savedStateRegistry, holder, lifecycle, keys, extras, arguments);
                  }
                  composer.updateRememberedValue(rememberedOwner);
               }
               ScopedOwner owner = (ScopedOwner) rememberedOwner;
               boolean keyChanged = composer.changedInstance(factory) | composer.changedInstance(key);
               Object rememberedDisposer = composer.rememberedValue();
               // The disposer is rebuilt when the factory or key instance changes.
               if (keyChanged || rememberedDisposer == empty) {
                  rememberedDisposer = new OwnerDisposer(factory, key, (byte) 10);
                  composer.updateRememberedValue(rememberedDisposer);
               }
               // Registers the disposer as an effect keyed on the remembered owner.
               ModelDialogKt.disposableEffect(owner, (Callback1) rememberedDisposer, composer);
               // Provides the owner through LocalScopedOwner to the item's remembered content
               // lambda.
               IconKt.render(LocalScopedOwner.LOCAL.provides(owner),
                     ModelDialogKt.rememberLambda(1108866301, new BoundLambda(item, (byte) 3), composer), composer, 56);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
