/*
 * Implements a one-argument function whose behaviour is chosen by the opcode byte fixed at
 * construction; payload holds the captured value that the chosen branch needs. invoke casts
 * payload and arg to the types that its opcode's branch expects, so both must have been built for
 * the same branch, or a ClassCastException is thrown. The branches cover several tasks: wrapping
 * payloads in CleanupTask factories, formatting collection and map elements, propagating alignment
 * lines, publishing insets rulers, drawing borders through a cached bitmap, copying camera
 * settings and starting an AR scan session. Branches that act only by side effect return
 * SetsaList.MarketSeasonNotificationOverride.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.google.ar.core.Session;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class CaseFunction implements OneArgFunction {
    /**
     * Captured value for the selected branch, whose type differs per opcode: for example Resources
     * for opcode 9, or a one-element Session array for opcode 22 that receives the argument.
     */
    public final Object payload;

    /**
     * Selects the branch in invoke. Any byte value without its own case runs the default branch,
     * which treats payload as a ProgressState.
     */
    public final byte opcode;

    public CaseFunction(Object payload, byte opcode) {
        this.opcode = opcode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        byte opcode = this.opcode;
        // Stays true; case 18 returns it when the tokens are the same instance.
        boolean matched = true;
        // Loop counter used only by case 7 to walk the rect states from index 0.
        int index = 0;
        switch (opcode) {
            case 0: {
                ParityCheck parityCheck = (ParityCheck) payload;
                FactoryContext context = (FactoryContext) arg;
                // getClass() is called only so that a null context throws NullPointerException;
                // the context is not passed on, and the task wraps the payload with kind 1.
                context.getClass();
                return new CleanupTask(parityCheck, (byte) 1);
            }
            case 1:
                // Formats one element for a collection's text form. An element that is the very
                // collection in payload (identity comparison) is written as the literal text, so
                // the collection is not formatted inside itself.
                return arg == (BaseCollection) payload ? "(this Collection)" : String.valueOf(arg);
            case 2: {
                TextTarget target = (TextTarget) payload;
                BindingTarget binding = (BindingTarget) arg;
                binding.getClass();
                // Binds the single name that CollectionUtils.selectElement picks from
                // target.names.
                target.bind(binding, (String) CollectionUtils.selectElement(target.names));
                return SetsaList.MarketSeasonNotificationOverride;
            }
            case 3: {
                ProductVariantInfo attacher = (ProductVariantInfo) payload;

                Map.Entry entry = (Map.Entry) arg;
                entry.getClass();
                // Builds "key=value" and replaces either side with "(this Map)" when it is the
                // same instance as the payload. For example, entry (a, 1) gives "a=1", and an
                // entry whose value is the map itself gives "a=(this Map)".
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                if (key == attacher) key = "(this Map)";
                StringBuilder keyPart = builder.append(key).append('=');
                Object value = entry.getValue();
                if (value == attacher) value = "(this Map)";
                return String.valueOf(keyPart.append(value));
            }
            case 4: {
                NodeCallbackHolder holder = (NodeCallbackHolder) payload;
                NodeEvent event = (NodeEvent) arg;
                // Passes the event, together with the value that NodeLocals.read returns for
                // LocalKeys.current on this holder, to the holder's callback.
                holder.callback.invoke(event, NodeLocals.read(holder, LocalKeys.current));
                return SetsaList.MarketSeasonNotificationOverride;
            }
            case 5: {
                AlignmentTracker tracker = (AlignmentTracker) payload;
                AlignmentOwner owner = (AlignmentOwner) arg;
                SetsaList unit = SetsaList.MarketSeasonNotificationOverride;
                // Owners whose placeOrder is Integer.MAX_VALUE are skipped, so they add no lines.
                if (owner.placeOrder() != Integer.MAX_VALUE) {
                    // Refreshes a dirty state before its lines are read, so that the entries
                    // copied below are current.
                    if (owner.alignmentState().dirty) {
                        owner.refreshLines();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) owner.alignmentState().lines.entrySet()) {
                        // Each line the owner reports is added at its own value, measured in the
                        // owner's coordinator.
                        tracker.addLine((AlignmentLineKey) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.coordinator());
                    }
                    LayoutCoordinator coordinator = owner.coordinator().outer;
                    // getClass() throws NullPointerException if the owner has no outer
                    // coordinator. The same check inside the loop stops the walk that way if the
                    // chain ends before the tracker's coordinator is reached.
                    coordinator.getClass();
                    // Walks outwards until the tracker's own coordinator is reached.
                    while (!coordinator.equals(tracker.owner.coordinator())) {
                        for (AlignmentLineKey key : (Set<AlignmentLineKey>) tracker.linesOf(coordinator).keySet()) {
                            // Re-adds each line known for this intermediate coordinator, using the
                            // tracker's position for that coordinator and key.
                            tracker.addLine(key, tracker.positionOf(coordinator, key), coordinator);
                        }
                        coordinator = coordinator.outer;
                        coordinator.getClass();
                    }
                }
                return unit;
            }
            case 6: {
                ValueHolder holder = (ValueHolder) payload;
                return ((ElementMapper) arg).map(holder.value);
            }
            case 7: {
                InsetsNode node = (InsetsNode) payload;
                RulerPlacement placement = (RulerPlacement) arg;
                InsetsHostView view = node.view;
                // No rulers are provided unless the insets listener has at least one observer.
                if (view.getInsetsListener().observers.size() > 0) {
                    InsetsScope defaultScope = InsetsRulers.defaultScope;
                    placement.active = true;
                    RulerNode rulerNode = placement.node;
                    NodeCoordinates coordinates = rulerNode.coordinates();
                    // When origin equals the constant compared here, origin becomes the node's
                    // rounded window position of offset 0 and size becomes the node's size;
                    // otherwise both keep their values.
                    if (PositionUtils.equal(placement.origin, 9223372034707292159L)) {
                        placement.origin = OffsetUtils.roundOffset(coordinates.toWindow(0L));
                        placement.size = coordinates.size();
                    }
                    rulerNode.host().state.markDirty();
                    long size = coordinates.size();
                    RulerMap rulers = view.getInsetsListener().rulers;
                    // The packed size holds the width in the high 32 bits and the height in the
                    // low 32 bits; for example, 0x0000043800000780 gives width 1080 and height
                    // 1920.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    for (InsetsType type : InsetsRulers.types) {
                        Object found = rulers.get(type);
                        // getClass() throws NullPointerException if a type in InsetsRulers.types
                        // has no entry in the ruler map.
                        found.getClass();
                        InsetsValues values = (InsetsValues) found;
                        // The current and maximum insets are provided for every type. The source
                        // and target rulers are provided only while values.animating is true.
                        InsetsRulers.provide(placement, ((InsetsTypeRulers) type).insetsRuler, values.current, width, height);
                        if ((Boolean) values.animating.getValue()) {
                            InsetsRulers.provide(placement, values.sourceRuler, values.source, width, height);
                            InsetsRulers.provide(placement, values.targetRuler, values.target, width, height);
                        }
                        InsetsRulers.provide(placement, ((InsetsTypeRulers) type).maxRuler, values.maximum, width, height);
                    }
                    ObjectArrayList rectStates = view.getInsetsListener().rectStates;
                    if (rectStates.isNotEmpty()) {
                        RulerList rectRulers = view.getInsetsListener().rectRulers;
                        Object[] items = rectStates.items;
                        int count = rectStates.count;
                        // Rect states and rect rulers are paired by index, and each rect's four
                        // edges are put on the matching edge rulers of the same index.
                        for (; index < count; index++) {
                            ValueState state = (MutableValueState) items[index];
                            EdgeRulers edgeRulers = (EdgeRulers) rectRulers.get(index);
                            Rect value = (Rect) state.getValue();
                            placement.put(edgeRulers.left(), value.left);
                            placement.put(edgeRulers.top(), value.top);
                            placement.put(edgeRulers.right(), value.right);
                            placement.put(edgeRulers.bottom(), value.bottom);
                        }
                    }
                }
                return SetsaList.MarketSeasonNotificationOverride;
            }
            case 8:
                // Returns the predicate's result on the entry's config unchanged.
                return ((ConfigPredicate) payload).test(((SemanticsEntry) arg).config);
            case 9: {
                Resources resources = (Resources) payload;
                return SemanticsText.describe((SemanticsEntry) arg, resources);
            }
            case 10: {
                CursorState state = (CursorState) payload;
                ((PropertyReceiver) arg).set(HandleKeys.handleInfo, new HandleInfo(HandleKind.Cursor, state.position(), HandleAnchor.Middle, true));
                return SetsaList.MarketSeasonNotificationOverride;
            }
            case 11:
                ((DensityReceiver) payload).applyDensity((DensityProvider) arg);
                return SetsaList.MarketSeasonNotificationOverride;
            case 12: {
                LongBox box = (LongBox) payload;
                UnitValue unitValue = (UnitValue) arg;
                long packed = unitValue.packed;
                long current = box.value;
                UnitKind[] kinds = UnitValue.kinds;
                // The mask selects bits 32 to 39, which hold the kind byte. If that byte is zero
                // in either the argument or the stored value, Checks.fail is called with the
                // Unspecified message.
                if ((packed & 0xff00000000L) == 0L || (0xff00000000L & current) == 0L) {
                    Checks.fail("Cannot perform operation for Unspecified type.");
                }
                // Both values must have the same kind; otherwise the failure message names the two
                // kinds.
                if (!UnitKind.same(UnitValue.kindOf(packed), UnitValue.kindOf(current))) {
                    Checks.fail("Cannot perform operation for " + UnitKind.describe(UnitValue.kindOf(packed)) + " and " + UnitKind.describe(UnitValue.kindOf(current)));
                }
                // Keeps the smaller magnitude: the box takes the argument only when its magnitude
                // compares below the stored one. For example, stored 8 with argument 4 becomes 4,
                // while argument 12 or 8 leaves 8.
                if (Float.compare(UnitValue.magnitude(packed), UnitValue.magnitude(current)) < 0) {
                    box.value = unitValue.packed;
                }
                return SetsaList.MarketSeasonNotificationOverride;
            }
            case 13: {
                KeyedItem item = (KeyedItem) payload;
                // Compares the argument's key with the payload's key through ValueUtils.areEqual.
                return ValueUtils.areEqual(((KeyedItem) arg).key, item.key);
            }
            case 14: {
                ListenerSource source = (ListenerSource) payload;
                FactoryContext context = (FactoryContext) arg;
                // The context is not used; the source is wrapped with kind 6 (opcode 15 uses kind
                // 7 and opcode 23 uses kind 8).
                return new CleanupTask(source, (byte) 6);
            }
            case 15: {
                StateSource source = (StateSource) payload;
                FactoryContext context = (FactoryContext) arg;
                return new CleanupTask(source, (byte) 7);
            }
            case 16: {
                BorderNode border = (BorderNode) payload;
                DrawCacheScope cacheScope = (DrawCacheScope) arg;
                float width = border.borderWidth;
                DrawHandle drawHandle;
                // The border is drawn only when density times width is not negative and the
                // smaller side of the cache size is positive; otherwise an EmptyDraw is used.
                if (cacheScope.density() * width >= 0.0F && SizeMath.minDimension(cacheScope.cacheParams.size()) > 0.0F) {
                    float strokeWidth;
                    // A zero width still gives a 1-pixel stroke. Other widths are converted to
                    // pixels and rounded up; for example, 0.6 at density 2.75 gives ceil(1.65) =
                    // 2.
                    if (DpMath.equal(border.borderWidth, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        float widthDp = border.borderWidth;
                        strokeWidth = (float) Math.ceil(cacheScope.density() * widthDp);
                    }
                    // The inset is the stroke width capped at half the smaller side, rounded up;
                    // for example, a stroke of 3 on a 100x4 area gives min(3, ceil(2)) = 2.
                    float inset = Math.min(strokeWidth, (float) Math.ceil(SizeMath.minDimension(cacheScope.cacheParams.size()) / 2.0F));
                    float halfInset = inset / 2.0F;
                    // topLeft packs halfInset as float bits into both the x (high) and y (low)
                    // words. A stroke of width inset drawn on insetSize from that point reaches
                    // exactly to the area's edges: with width 100 and inset 2, it spans 1 to 99
                    // and extends 1 on each side.
                    long topLeft = (long) Float.floatToRawIntBits(halfInset) << 32 | Float.floatToRawIntBits(halfInset) & 0xffffffffL;
                    float insetWidth = Float.intBitsToFloat((int) (cacheScope.cacheParams.size() >> 32)) - inset;
                    float insetHeight = Float.intBitsToFloat((int) (cacheScope.cacheParams.size() & 0xffffffffL)) - inset;
                    // insetSize is the area shrunk by the inset on each axis; for example, 100x40
                    // with inset 2 gives 98x38.
                    long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                    float doubleInset = inset * 2.0F;
                    boolean fillArea;
                    // When twice the inset exceeds the smaller side, fillArea makes each outline
                    // kind fill the shape instead of stroking it; for example, inset 2 on a height
                    // of 3 gives 4 > 3.
                    if (doubleInset > SizeMath.minDimension(cacheScope.cacheParams.size())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    ShapeOutline outline = border.borderShape.createOutline(cacheScope.cacheParams.size(), cacheScope.cacheParams.getLayoutDirection(), cacheScope);
                    if (outline instanceof PathOutline) {
                        PaintBrush brush = border.borderBrush;
                        PathOutline pathOutline = (PathOutline) outline;
                        ShapePath outlinePath = pathOutline.path;
                        if (fillArea) {
                            drawHandle = cacheScope.drawWith(new PathDrawer(pathOutline, brush, (byte) 20));
                        } else {
                            TintFilter tint;
                            int configId;
                            // Solid brushes get a TintFilter of their colour at full alpha and
                            // configId 1; other brushes get no tint and configId 0. configId is
                            // both the config requested for a new bitmap and the value compared
                            // against the cached one.
                            if (brush instanceof SolidPaintBrush) {
                                long color = Colors.withAlpha(((SolidPaintBrush) brush).color, 1.0F);
                                tint = new TintFilter(color, 5);
                                configId = 1;
                            } else {
                                tint = null;
                                configId = 0;
                            }
                            FloatRect bounds = outlinePath.bounds();
                            float boundsTop = bounds.top;
                            float boundsLeft = bounds.left;
                            BorderBitmapCache cache = border.borderCache;
                            // The cache and its path are created once per border node and reused
                            // by later calls, so the path is reset before use.
                            if (cache == null) {
                                cache = new BorderBitmapCache();
                                border.borderCache = cache;
                            }
                            ShapePath path = cache.path;
                            if (path == null) {
                                path = PathFactory.create();
                                cache.path = path;
                            }
                            path.reset();
                            float left = bounds.left;
                            float bottom = bounds.bottom;
                            float right = bounds.right;
                            float top = bounds.top;
                            // PathFactory.fail is called if any edge of the outline bounds is NaN.
                            if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                PathFactory.fail("Invalid rectangle, make sure no value is NaN");
                            }
                            RectF rectF = path.rectF;
                            if (rectF == null) {
                                rectF = new RectF();
                                path.rectF = rectF;
                            }
                            rectF.set(left, top, right, bottom);
                            Path androidPath = path.androidPath;
                            RectF pathRect = path.rectF;
                            pathRect.getClass();
                            androidPath.addRect(pathRect, Path.Direction.CCW);
                            // The path is first set to the outline's bounding rectangle and then
                            // combined in place with the outline path.
                            path.combine(path, outlinePath, 0);
                            ValueRef imageRef = new ValueRef();
                            // bitmapSize packs the rounded-up bounds width into the high 32 bits
                            // and the rounded-up height into the low 32 bits; for example, left
                            // 10.2 and right 30.5 give a width of ceil(20.3) = 21.
                            long bitmapSize = (long) (int) (float) Math.ceil(bounds.right - boundsLeft) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - boundsTop) & 0xffffffffL;
                            BorderBitmapCache borderCache = border.borderCache;
                            borderCache.getClass();
                            BitmapImage image = borderCache.bitmap;
                            BitmapCanvas canvas = borderCache.canvas;
                            BitmapConfig currentConfig;
                            if (image != null) {
                                int config = image.config();
                                currentConfig = new BitmapConfig(config);
                            } else {
                                currentConfig = null;
                            }
                            int configMatches;
                            // configMatches is 1 when a cached image exists whose config value is
                            // 0 or equals configId; it is 0 otherwise, including when no image is
                            // cached.
                            if (currentConfig == null || currentConfig.value != 0) {
                                BitmapConfig imageConfig;
                                if (image != null) {
                                    int config = image.config();
                                    imageConfig = new BitmapConfig(config);
                                } else {
                                    imageConfig = null;
                                }
                                if (imageConfig == null || configId != imageConfig.value) {
                                    configMatches = 0;
                                } else {
                                    configMatches = 1;
                                }
                            } else {
                                configMatches = 1;
                            }
                            // Reuses the cached bitmap while it is large enough and of a matching config.
                            reuse: {
                                if (image != null && canvas != null) {
                                    float cacheWidth = (float) (int) (bitmapSize >> 32);
                                    Bitmap bitmap = image.bitmap;
                                    // Reuse requires the bitmap to be at least as large as the
                                    // required bitmap size in both dimensions.
                                    if (!(cacheWidth > bitmap.getWidth()) && (!((float) (int) (bitmapSize
                                            & 0xffffffffL) > bitmap.getHeight()) && configMatches != 0)) {
                                        break reuse;
                                    }
                                }
                                // Otherwise a new image of exactly bitmapSize and configId
                                // replaces the cached one, and a new canvas is created on it.
                                image = Factories.createImage((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), configId);
                                borderCache.bitmap = image;
                                canvas = CanvasFactory.forImage(image);
                                borderCache.canvas = canvas;
                            }
                            // The CanvasDrawer is created once per cache and reused, so its shared
                            // params are changed for this drawing and put back afterwards.
                            CanvasDrawer drawer = borderCache.drawScope;
                            if (drawer == null) {
                                drawer = new CanvasDrawer();
                                borderCache.drawScope = drawer;
                            }
                            DrawingContext context = drawer.context;
                            DrawTargetParams params = drawer.params;
                            long drawSize = ValueUtils.toSize(bitmapSize);
                            LayoutDirectionValue layoutDirection = cacheScope.cacheParams.getLayoutDirection();
                            // Saves the density, direction, canvas and size so they can be
                            // restored after drawing into the bitmap.
                            DensityProvider previousDensity = params.density;
                            LayoutDirectionValue previousDirection = params.layoutDirection;
                            DrawingScope drawingScope = drawer;
                            DrawCanvas previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = cacheScope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = drawSize;
                            canvas.save();
                            // Draws a Colors.fillColor rectangle over the full bitmap size before
                            // the border itself.
                            DrawingScope.drawRectDefault(drawingScope, Colors.fillColor, 0L, drawSize, 0.0F, null, 0, 58);
                            // Translating by the negated bounds moves the outline's top-left
                            // corner to the bitmap origin; for example, left 10 and top 5 give a
                            // shift of (-10, -5). The finally block undoes the shift.
                            float offsetX = -boundsLeft;
                            float offsetY = -boundsTop;
                            ((DrawHandle) context.transform).translate(offsetX, offsetY);
                            try {
                                StrokeStyle stroke;
                                // The outline is stroked with width doubleInset. The stroke is
                                // centred on the path, so the inset lies inside the shape.
                                DrawingScope.drawPathDefault(drawingScope, pathOutline.path, brush, 0.0F, stroke = new StrokeStyle(doubleInset, 0.0F, 0, 0, null, 30), null, 0, 52);
                                // The scale factors enlarge the drawing by one pixel per axis
                                // about the centre; for example, a width of 20 gives 21/20 = 1.05.
                                // The combined path is then drawn under that scale, and the canvas
                                // and size are restored in the finally block.
                                float scaleX = (Float.intBitsToFloat((int) (drawingScope.size() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawingScope.size() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawingScope.size() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawingScope.size() & 0xffffffffL));
                                long center = drawingScope.center();
                                long savedSize = context.size();
                                context.canvas().save();
                                try {
                                    ((DrawHandle) context.transform).scale(center, scaleX, scaleY);
                                    DrawingScope.drawPathDefault(drawingScope, path, brush, 0.0F, null, null, 0, 28);
                                } finally {
                                    context.canvas().restore();
                                    context.setSize(savedSize);
                                }
                            } finally {
                                ((DrawHandle) context.transform).translate(-offsetX, -offsetY);
                            }
                            canvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // The finished image is handed to CachedBorderDraw through imageRef,
                            // together with the bounds, size and tint.
                            image.bitmap.prepareToDraw();
                            imageRef.value = image;
                            drawHandle = cacheScope.drawWith(new CachedBorderDraw(bounds, imageRef, bitmapSize, tint, (byte) 0));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        PaintBrush brush = border.borderBrush;
                        RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                        // A simple rounded rect is stroked directly, using its top-left corner
                        // radius, the inset as stroke width and the half-inset offsets.
                        if (RoundRectUtils.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeft;
                            StrokeStyle stroke = new StrokeStyle(inset, 0.0F, 0, 0, null, 30);
                            drawHandle = cacheScope.drawWith(new RoundBorderDraw(fillArea, brush, cornerRadius, halfInset, inset, topLeft, insetSize, stroke));
                        } else {
                            BorderBitmapCache cache = border.borderCache;
                            if (cache == null) {
                                cache = new BorderBitmapCache();
                                border.borderCache = cache;
                            }
                            ShapePath path = cache.path;
                            if (path == null) {
                                path = PathFactory.create();
                                cache.path = path;
                            }
                            path.reset();
                            ShapePath.addRoundRect(path, roundRect);
                            // Unless filling, an inner rounded rect inset by the inset on every
                            // side, with each radius shrunk by the inset, is combined with the
                            // outer one. For example, 100x40 with inset 2 gives an inner rect from
                            // (2, 2) to (98, 38).
                            if (!fillArea) {
                                ShapePath innerPath = PathFactory.create();
                                float innerRight = roundRect.width() - inset;
                                float innerBottom = roundRect.height() - inset;
                                long topLeftRadius = CornerMath.shrinkRadius(roundRect.topLeft, inset);
                                long topRightRadius = CornerMath.shrinkRadius(roundRect.topRight, inset);
                                long bottomLeftRadius = CornerMath.shrinkRadius(roundRect.bottomLeft, inset);
                                long bottomRightRadius = CornerMath.shrinkRadius(roundRect.bottomRight, inset);
                                ShapePath.addRoundRect(innerPath, new RoundedRect(inset, inset, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                path.combine(path, innerPath, 0);
                            }
                            drawHandle = cacheScope.drawWith(new PathDrawer(path, brush, (byte) 19));
                        }
                    } else if (outline instanceof RectOutline) {
                        PaintBrush brush = border.borderBrush;
                        // A rect is either filled over the whole area from 0 or stroked over
                        // insetSize from topLeft.
                        long origin = fillArea ? 0L : topLeft;
                        long drawSize = fillArea ? cacheScope.cacheParams.size() : insetSize;
                        PaintStyle style = fillArea ? PaintStyles.fill : new StrokeStyle(inset, 0.0F, 0, 0, null, 30);
                        drawHandle = cacheScope.drawWith(new RectBorderDraw(brush, origin, drawSize, style));
                    } else {
                        // Any other outline type goes to Failures.noBranch.
                        Failures.noBranch();
                        drawHandle = null;
                    }
                } else {
                    drawHandle = cacheScope.drawWith(new EmptyDraw((byte) 22));
                }
                return drawHandle;
            }
            case 17: {
                ModifierNodeBase node = (RequestNode) payload;
                FloatRect rect = (FloatRect) arg;
                // The request is launched in the node's coroutine scope only while the node is
                // attached.
                if (node.attached) {
                    AppUtils2.launch(node.coroutineScope(), null, null, new SuspendBlock(node, rect, null, (byte) 12), 3);
                }
                return SetsaList.MarketSeasonNotificationOverride;
            }
            case 18: {
                ScopeToken token = (ScopeToken) payload;
                // True only when the argument's token is the very same instance as the payload.
                return ((TokenOwner) arg).token != token ? false : matched;
            }
            case 19: {
                CaptureMode mode = (CaptureMode) payload;
                CaptureSettings settings = (CaptureSettings) arg;
                settings.getClass();
                return CaptureSettings.copy(settings, mode, null, false, null, 0.0F, 0, null, 0, null, 0L, 1022);
            }
            case 20: {
                FocusSetting focus = (FocusSetting) payload;
                CaptureSettings settings = (CaptureSettings) arg;
                settings.getClass();
                return CaptureSettings.copy(settings, null, focus, false, null, 0.0F, 0, null, 0, null, 0L, 1021);
            }
            case 21: {
                CaptureSettings source = (CaptureSettings) payload;
                CaptureSettings settings = (CaptureSettings) arg;
                settings.getClass();
                // Switches to Manual mode with the source's focus. Compensation, sensitivity and
                // exposure come from Factories.pickInt or pickLong, called with 0, 100 and
                // 16666667L alongside each source value.
                return CaptureSettings.copy(settings, CaptureMode.Manual, source.focus, false, null, 0.0F, Factories.pickInt(0, source.compensation), null, Factories.pickInt(100, source.sensitivity), null,
                        Factories.pickLong(16666667L, source.exposureNanos), 348);
            }
            case 22: {
                Session[] holder = (Session[]) payload;
                Session session = (Session) arg;
                session.getClass();
                // Writes the session into slot 0 of the shared array, so the array's holder can
                // read it after the call.
                holder[0] = session;
                return SetsaList.MarketSeasonNotificationOverride;
            }
            case 23: {
                ConfigSource source = (ConfigSource) payload;
                ((FactoryContext) arg).getClass();
                return new CleanupTask(source, (byte) 8);
            }
            case 24: {
                ViewBinder binder = (ViewBinder) payload;
                Context context = (Context) arg;
                context.getClass();
                ImageView view = new ImageView(context);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip
                // the image.
                view.setImportantForAccessibility(2);
                ((ImageViewBinder) binder).bind(view);
                return view;
            }
            case 25: {
                ItemFilter filter = (ItemFilter) payload;
                ItemKey key = (ItemKey) arg;
                // True unless the registry's lookup for the key returns a MissingEntry.
                return !(filter.registry.lookup(key) instanceof MissingEntry);
            }
            case 26: {
                ScreenController controller = (ScreenController) payload;
                ScreenState state = (ScreenState) arg;
                // switchTo is called only when the state differs by reference from the current
                // one.
                if (controller.current != state) {
                    controller.switchTo(state, false);
                }
                return SetsaList.MarketSeasonNotificationOverride;
            }
            case 27: {
                ScanViewModel viewModel = (ScanViewModel) payload;
                Session session = (Session) arg;
                session.getClass();
                viewModel.dispatch(ScanEvents.sessionStarted);
                ArSessionState sessionState = viewModel.services.arSession;
                sessionState.session = session;
                // Each session keeps one id: IdentityHashMap compares sessions by reference, and a
                // random UUID string is stored only the first time a session is seen.
                IdentityHashMap sessionIds = sessionState.sessionIds;
                Object id = sessionIds.get(session);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    sessionIds.put(session, id);
                }
                String sessionId = (String) id;
                FrameTracker tracker = sessionState.tracker;
                // Under the tracker's lock, the tracker is reset for this session. It sets the id
                // and a fresh generation object, clears pending and the last result, and closes
                // the current frame and one drained queued frame.
                synchronized (tracker.lock) {
                    if (sessionId == null) {
                        sessionId = UUID.randomUUID().toString();
                        sessionId.getClass();
                    }
                    tracker.sessionId = sessionId;
                    tracker.generation = new Object();
                    tracker.lock.pending = null;
                    TrackedFrame currentFrame = tracker.currentFrame;
                    if (currentFrame != null) {
                        currentFrame.close();
                    }
                    tracker.currentFrame = null;
                    tracker.lastResult = null;
                    tracker.resetQueue();
                    TrackedFrame queued = (TrackedFrame) Queues.drain(tracker.frameQueue.poll());
                    if (queued != null) {
                        queued.close();
                    }
                }
                // The four progress flags are cleared after the lock is released.
                tracker.started.set(false);
                tracker.tracking.set(false);
                tracker.locked.set(false);
                tracker.finished.set(false);
                StateFlowBox state = tracker.state;
                Object value;
                // The compare-and-set loop retries until a copy built from the value it read is
                // stored without a concurrent change in between.
                while (!state.compareAndSet(value = state.getValue(), ScanState.copy((ScanState) value, true, false, true, false, null, 10))) {}
                LogSink.log(3, "feature.scan", "AR session ready");
                return SetsaList.MarketSeasonNotificationOverride;
            }
            case 28: {
                ProvidedValue value = (ProvidedValue) payload;
                ((Context) arg).getClass();
                // Returns the payload unchanged after the context null check.
                return value;
            }
            default: {
                ProgressState progress = (ProgressState) payload;
                LayerScope layer = (LayerScope) arg;
                layer.getClass();
                // The alpha is one minus the progress fraction; for example, a fraction of 0.25
                // gives 0.75.
                layer.setAlpha(1.0F - ProgressMath.fractionOf(progress));
                return SetsaList.MarketSeasonNotificationOverride;
            }
        }
    }
}
