/*
 * Draws text with an outline stroke added to the fill, which thickens the glyphs. The stroke width
 * comes from the stroke_Width XML attribute, from setStrokeWidth, or from the 0.6 default.
 */
package com.belnovik.libcore.imgchoose.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belnovik.libcore.R;

public class MediumBoldTextView extends AppCompatTextView {

    public float strokeWidth = 0.6f;

    public MediumBoldTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PsMediumBoldTextView);
            // Falls back to the field's current value, which is already 0.6 here because field
            // initialisers run before the constructor body, so a missing attribute keeps 0.6.
            strokeWidth = typedArray.getFloat(R.styleable.PsMediumBoldTextView_stroke_Width, strokeWidth);
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // The paint is only changed when the widths differ. If strokeWidth already equals the
        // paint's width, the paint style is left as it was.
        if (paint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
