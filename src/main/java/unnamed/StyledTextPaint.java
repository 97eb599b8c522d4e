/*
 * TextPaint that remembers the last applied color, brush, shader, draw style, shadow, decoration
 * and blend mode, and skips platform calls when a setter gets the value already applied. A solid
 * color and a shader brush exclude each other: setting one clears the other's cached state. Some
 * settings go through a PaintWrapper around this paint that is created on first use.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {

    public Color2 color;
    public wh8 shadow;
    public qi9 textDecoration;
    public UiHelpers drawStyle;
    public tj2 shaderLazy;
    public Stage brush;
    public ScaledSize shaderSize;
    public byte blendMode;

    /**
     * Created on the first getPlatformPaint call and returned by every later call.
     */
    public PaintWrapper platformPaint;

    public StyledTextPaint(int flags) {
        super(flags);
    }

    public final PaintWrapper getPlatformPaint() {
        PaintWrapper wrapper = this.platformPaint;
        if (wrapper != null) {
            return wrapper;
        }
        PaintWrapper pw = new PaintWrapper(this);
        this.platformPaint = pw;
        return pw;
    }

    public final void setBlendMode(int mode) {
        if (mode == this.blendMode) {
            return;
        }
        PaintWrapper pw = getPlatformPaint();
        pw.setBlendMode(mode);
        this.blendMode = (byte)mode;
    }

    /**
     * A null brush clears the cached shader state and the paint's shader. A SolidBrush becomes a
     * color whose alpha is scaled by alpha. Any kind other than SolidBrush or th8 ends in
     * Unreachable.fail.
     */
    public final void setBrush(Stage stage, long size, float alpha) {
        if (stage != null) {
            if (stage instanceof SolidBrush) {
                long colorVal = ((SolidBrush) stage).color;
                this.setColor2(ColorOps.withAlphaScaled(colorVal, alpha));
            } else if (stage instanceof th8) {
                // The shader is rebuilt only when the brush differs, no size is cached or the size
                // changed, and the size is not the excluded constant; otherwise the cached lazy
                // shader is reused.
                boolean shouldRecompute =
                        (!Objects2.areEqual(this.brush, stage)
                                || this.shaderSize == null
                                || !ScaledSize.same(this.shaderSize.packed, size))
                        && size != 9205357640488583168L;
                if (shouldRecompute) {
                    this.brush = stage;
                    this.shaderSize = new ScaledSize(size);
                    this.shaderLazy = SharedCompositionCache.createCallbackWrapper(new ShaderAction(stage, size, (byte) 0));
                }

                PaintWrapper wrapper = this.getPlatformPaint();
                tj2 lazy = this.shaderLazy;
                Shader shader = lazy != null ? (Shader) lazy.getValue() : null;
                wrapper.setShader(shader);
                // Clearing color makes the next setColor2 call apply even if it repeats the
                // previous color.
                this.color = null;
                BuiltinSerializers.applyAlpha(this, alpha);
            } else {
                Unreachable.fail();
            }
            return;
        }
        this.shaderLazy = null;
        this.brush = null;
        this.shaderSize = null;
        this.setShader(null);
    }

    public final void setColor2(long value) {
        Color2 existingColor = this.color;
        // Skips when the packed color equals the cached one or is the excluded value 16L; an
        // applied color also drops any shader brush state.
        if ((existingColor == null || !PackedValues.areEqual(existingColor.value, value)) && value != 16L) {
            this.color = new Color2(value);
            int argb = ComposeUiHelpersKt.toRgbIntFromColor(value);
            this.setColor(argb);
            this.shaderLazy = null;
            this.brush = null;
            this.shaderSize = null;
            this.setShader(null);
        }
    }

    public final void setDrawStyle(UiHelpers value) {
        if (value != null && !Objects2.areEqual(this.drawStyle, value)) {
            this.drawStyle = value;
            // DefaultInstanceHolder.INSTANCE selects FILL. A cz8 value selects stroke style 1 with
            // its width, miter, join and cap, and removes any path effect.
            if (value.equals(DefaultInstanceHolder.INSTANCE)) {
                this.setStyle(Paint.Style.FILL);
                return;
            }
            if (value instanceof cz8) {
                PaintWrapper pw = this.getPlatformPaint();
                pw.setStyle(1);
                cz8 stroke = (cz8) value;
                pw.setStrokeWidth(stroke.width);
                float miterLimit = stroke.miterLimit;
                pw.paint.setStrokeMiter(miterLimit);
                pw.setStrokeJoin(stroke.join);
                pw.setStrokeCap(stroke.cap);
                pw.setPathEffect(null);
            } else {
                Unreachable.fail();
            }
        }
    }

    public final void setShadow(wh8 value) {
        if (value != null && !Objects2.areEqual(this.shadow, value)) {
            this.shadow = value;
            if (value.equals(wh8.NONE)) {
                this.clearShadowLayer();
                return;
            }
            // A zero blur radius becomes Float.MIN_VALUE because Android's setShadowLayer removes
            // the shadow layer when the radius is 0.
            float radius = this.shadow.blurRadius == 0.0f ? Float.MIN_VALUE : this.shadow.blurRadius;
            // offset packs two floats: the high 32 bits hold dx and the low 32 bits hold dy.
            float dy = Float.intBitsToFloat((int) (this.shadow.offset & 0xFFFFFFFFL));
            float dx = Float.intBitsToFloat((int) (this.shadow.offset >> 32));
            int color = ComposeUiHelpersKt.toRgbIntFromColor(this.shadow.color);
            this.setShadowLayer(radius, dx, dy, color);
        }
    }

    public final void setTextDecoration(qi9 value) {
        if (value != null && !Objects2.areEqual(this.textDecoration, value)) {
            this.textDecoration = value;
            // Mask bit 1 turns underline on and bit 2 turns strikethrough on, so a mask of 3
            // enables both.
            boolean underlineSet = (value.mask & 1) == 1;
            this.setUnderlineText(underlineSet);
            boolean strikeSet = (this.textDecoration.mask & 2) == 2;
            this.setStrikeThruText(strikeSet);
        }
    }
}
