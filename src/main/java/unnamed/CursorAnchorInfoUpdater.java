/*
 * Builds a CursorAnchorInfo for the input method from the current text field state and hands it to
 * InputMethodManager. Before calling updateCursorAnchorInfo2, the caller fills the text value,
 * offset mapping, layout result, cursor and visible rectangles and the include flags. The method
 * then composes the coordinate matrix, selection, insertion marker, composing-text character boxes
 * and, on newer API levels, line bounds. The builder, matrix and value array are reused across
 * calls and reset at the start of each build.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {
    public final CoordinateMapper coordinateMapper;
    public final InputViewOwner viewHolder;
    public final Object lock = new Object();
    public ml3 matrixProvider;
    public final CursorAnchorInfo.Builder anchorInfoBuilder;
    /**
     * Scratch array reused on every update: matrixProvider writes into it, then coordinateMapper
     * rewrites it in place before it becomes the Android Matrix.
     */
    public final float[] matrixValues;
    public final Matrix matrix;
    public boolean isMonitoringUpdates;
    /**
     * Cleared only after a CursorAnchorInfo is actually sent; an early return for an inactive
     * input method leaves it unchanged.
     */
    public boolean isUpdatePending;
    public vj9 textFieldValue;
    public ZoomLevel offsetMapping;
    public mk9 textLayoutResult;
    /**
     * Acts as the clipping rectangle for every visibility flag below, and its top and bottom
     * choose which lines are reported on API 34 and up.
     */
    public Rect2 cursorRect;
    public boolean includeInsertionMarker;
    public boolean includeComposingText;
    public boolean includeEditorBounds;
    public boolean includeCharacterBounds;
    public Rect2 visibleBounds;

    public CursorAnchorInfoUpdater(CoordinateMapper coordinateMapper, InputViewOwner viewHolder) {
        this.coordinateMapper = coordinateMapper;
        this.viewHolder = viewHolder;
        
        this.matrixProvider = MatrixProviders.IDENTITY;
        this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixHolder.createMatrixValues();
        this.matrix = new Matrix();
    }

    public final void updateCursorAnchorInfo2() {
        InputViewOwner owner = this.viewHolder;
        LazySerializer imeProvider = (LazySerializer) owner.imeProvider;
        InputMethodManager imm = (InputMethodManager) imeProvider.getValue();
        
        View view = (View) owner.view;
        // Nothing is built or sent while the input method is not active for this view.
        if (!imm.isActive(view)) {
            return;
        }

        float[] values = this.matrixValues;
        // The default provider is MatrixProviders.IDENTITY, so without a custom provider only
        // coordinateMapper changes the values.
        this.matrixProvider.invoke(new MatrixHolder(values));
        this.coordinateMapper.mapMatrix(values);
        
        Matrix mat = this.matrix;
        ComposeUtils2.transformMatrixValues(mat, values);

        vj9 value = this.textFieldValue;
        long sel = value.b;
        
        ZoomLevel mapping = this.offsetMapping;
        
        mk9 textResult = this.textLayoutResult;
        
        CharacterBoundsProvider boundsProvider = textResult.b;
        Rect2 cursor = this.cursorRect;
        
        float cursorBottom = cursor.bottom;
        float cursorTop = cursor.top;
        Rect2 visible = this.visibleBounds;

        boolean showInsertion = this.includeInsertionMarker;
        boolean showComposing = this.includeComposingText;
        boolean showBounds = this.includeEditorBounds;
        boolean includeChars = this.includeCharacterBounds;

        CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
        // The builder is shared between calls, so without reset the character and line bounds of
        // the previous update would be sent again.
        builder.reset();
        builder.setMatrix(mat);

        MapPosition composition = value.c;
        
        int selStart = MapPosition.start(sel);
        
        int selEnd = MapPosition.end(sel);
        // The selection is reported in original text offsets, while the layout queries below use
        // offsets passed through mapping.transform.
        builder.setSelectionRange(selStart, selEnd);

        bx7 rtl = bx7.Rtl;

        // A negative selection start skips the marker entirely.
        if (showInsertion && selStart >= 0) {
            int transformed = mapping.transform(selStart);
            Rect2 box = textResult.c(transformed);
            
            // The marker x is clamped between 0 and the upper 32 bits of textResult.c read as an
            // int, so a caret past the line edge still lands inside that range.
            float coerced = CoreUtils.coerceFloatBetween(box.left, 0.0f, (int) (textResult.c >> 32));
            float top = box.top;
            
            boolean topIn = UiHelpers.containsPoint(cursor, coerced, top);
            float bot = box.bottom;
            boolean botIn = UiHelpers.containsPoint(cursor, coerced, bot);
            boolean isRtl = textResult.a(transformed) == rtl;
            
            // Bits follow CursorAnchorInfo: 1 is FLAG_HAS_VISIBLE_REGION, 2
            // FLAG_HAS_INVISIBLE_REGION, 4 FLAG_IS_RTL. For example, a marker whose top is inside
            // cursorRect but whose bottom is outside gets 1|2 = 3.
            int flags = 0;
            if (topIn || botIn) {
                flags = 0 | 1;
            }
            if (!(topIn && botIn)) {
                flags |= 2;
            }
            if (isRtl) {
                flags |= 4;
            }
            
            bot = box.bottom;
            // The box bottom is passed both as the baseline and as the bottom.
            builder.setInsertionMarkerLocation(coerced, top, bot, bot, flags);
        }

        if (showComposing) {
            int compStart = -1;
            if (composition != null) {
                compStart = MapPosition.start(composition.range);
            }
            int compEnd = -1;
            if (composition != null) {
                compEnd = MapPosition.end(composition.range);
            }
            
            // A missing composition leaves both ends at -1, and an empty or reversed range fails
            // the check, so no composing text or character bounds are added.
            if (compStart >= 0 && compStart < compEnd) {
                CharSequence seq = value.a.b;
                builder.setComposingText(compStart, seq.subSequence(compStart, compEnd));
                
                int s = mapping.transform(compStart);
                int e = mapping.transform(compEnd);
                // Four floats per character (left, top, right, bottom). For example, composition
                // 3..5 under an identity mapping gives s=3, e=5 and an 8-float array.
                float[] charBounds = new float[(e - s) * 4];
                
                boundsProvider.getCharacterBounds(PositionMath.toTextRange(s, e), charBounds);
                
                for (int i = compStart; i < compEnd; i++) {
                    int transIdx = mapping.transform(i);
                    // Offsets are taken relative to s, so in the 3..5 example character 4 reads
                    // slots 4 to 7.
                    int idx = (transIdx - s) * 4;
                    
                    float left = charBounds[idx];
                    float top = charBounds[idx + 1];
                    float right = charBounds[idx + 2];
                    float bot = charBounds[idx + 3];
                    
                    Rect2 cb = cursor;
                    
                    int cf = 0;
                    // The visible bit requires the character box to overlap cursorRect with strict
                    // inequalities, so a box that only touches an edge counts as not visible.
                    boolean lx = cb.left < right;
                    lx &= left < cb.right;
                    lx &= cursorTop < bot;
                    lx &= top < cursorBottom;
                    
                    if (lx) cf |= 1;
                    
                    // The invisible bit is set when either the top-left or the bottom-right corner
                    // falls outside cursorRect.
                    if (!UiHelpers.containsPoint(cb, left, top) ||
                        !UiHelpers.containsPoint(cb, right, bot)) {
                        cf |= 2;
                    }
                    
                    if (textResult.a(transIdx) == rtl) {
                        cf |= 4;
                    }
                    
                    builder.addCharacterBounds(i, left, top, right, bot, cf);
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 33 && showBounds) {
            CursorApi33.setVisibleLineBounds(builder, visible);
        }

        if (Build.VERSION.SDK_INT >= 34 && includeChars && !cursor.isEmpty()) {
            // Floored at 0 so the coercion range stays valid when the layout reports zero lines.
            int lastLine = boundsProvider.lineCount - 1;
            if (lastLine < 0) lastLine = 0;
            
            int startLine = CoreUtils.coerceIntBetween(boundsProvider.getLineForVerticalPosition(cursorTop), 0, lastLine);
            int endLine = CoreUtils.coerceIntBetween(boundsProvider.getLineForVerticalPosition(cursorBottom), 0, lastLine);
            
            // Both end lines are inclusive, and the break before the increment stops exactly at
            // endLine.
            if (startLine <= endLine) {
                int i = startLine;
                while (true) {
                    LineBoundsAdder.addLineBounds(builder, textResult.e(i), boundsProvider.getLineTop(i),
                            textResult.f(i), boundsProvider.getLineBottom(i));
                    if (i == endLine) {
                        break;
                    }
                    i++;
                }
            }
        }

        CursorAnchorInfo info = builder.build();
        
        InputMethodManager imm2 = (InputMethodManager)imeProvider.getValue();
        // The InputMethodManager is fetched again from the same provider rather than reusing imm.
        imm2.updateCursorAnchorInfo(view, info);
        
        this.isUpdatePending = false;
    }
}
