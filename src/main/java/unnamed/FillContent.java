/*
 * Fills a set of collected paths with an animated color, an animated opacity and an optional blur.
 * The constructor builds keyframe animations from the shape fill data and from the layer's blur
 * effect. It registers each animation on the layer and listens to it, so that onValueChanged asks
 * the drawable to redraw. setContents keeps only the PathContent entries from its second list.
 * getBounds and draw both rebuild one shared Path from those entries under the given matrix before
 * measuring or painting it.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements DrawingContent, AnimationListener, ModifierNode {
    public final Path path;
    public final PlaceableHelper layer;
    public final MeasureScopeHelper drawable;
    public final boolean hidden;
    public final IntegerKeyframeAnimation colorAnimation;
    public final IntegerKeyframeAnimation opacityAnimation;
    /**
     * Null when the layer has no blur effect; draw then leaves the mask filter as it is.
     */
    public IntegerKeyframeAnimation blurRadiusAnimation;
    public final FillPaint paint = new FillPaint((byte) 0, 1);
    /**
     * Radius applied on the previous draw, so an unchanged radius skips setting the mask filter
     * again; it starts at 0.
     */
    public float lastBlurRadius;
    /**
     * Filled by setContents with PathContent entries only; draw and getBounds add their paths in
     * this order.
     */
    public final ArrayList pathContents;

    public FillContent(MeasureScopeHelper measureScopeHelper, PlaceableHelper placeableHelper, ShapeFillData shapeFillData) {
        super();
        this.path = new Path();
        this.pathContents = new ArrayList();
        this.layer = placeableHelper;
        this.drawable = measureScopeHelper;
        ShapeOffset opacity = shapeFillData.opacity;
        ShapeOffset color = shapeFillData.color;
        this.hidden = shapeFillData.hidden;
        // Blur is animated only when the layer reports a blur effect; its animation is registered
        // on the layer like the others, so it advances with them.
        if (placeableHelper.getBlurEffect() != null) {
            BlurEffect blurEffect = (BlurEffect) placeableHelper.getBlurEffect().blurriness;
            this.blurRadiusAnimation = blurEffect.createAnimation();
            this.blurRadiusAnimation.addUpdateListener(this);
            placeableHelper.addAnimation(this.blurRadiusAnimation);
        }
        // Without color data, neither color nor opacity is animated and the path keeps its default
        // fill type.
        if (color == null) {
            this.colorAnimation = null;
            this.opacityAnimation = null;
        } else {
            this.path.setFillType(shapeFillData.fillType);
            BaseKeyframeAnimation colorKeyframes = color.createAnimation();
            IntegerKeyframeAnimation colorKeyframeAnimation = (IntegerKeyframeAnimation) colorKeyframes;
            this.colorAnimation = colorKeyframeAnimation;
            colorKeyframeAnimation.addUpdateListener(this);
            placeableHelper.addAnimation(colorKeyframes);
            // Opacity data is read only when color data exists.
            BaseKeyframeAnimation opacityKeyframes = opacity.createAnimation();
            IntegerKeyframeAnimation opacityKeyframeAnimation = (IntegerKeyframeAnimation) opacityKeyframes;
            this.opacityAnimation = opacityKeyframeAnimation;
            opacityKeyframeAnimation.addUpdateListener(this);
            placeableHelper.addAnimation(opacityKeyframes);
        }
    }

    @Override
    public final void onValueChanged() {
        // Each registered animation calls this on update; the invalidation makes the next draw
        // read the new values.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List contents) {
        ModifierNode content;
        int i = 0;
        // Only the second list is scanned, and entries that are not PathContent are skipped.
        while (i < contents.size()) {
            content = (ModifierNode) contents.get(i);
            if ((content instanceof PathContent)) {
                this.pathContents.add((PathContent) content);
            }
            i = i + 1;
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z2) {
        // The reset comes first so that paths from an earlier call do not add to the bounds.
        this.path.reset();
        int i = 0;
        while (i < this.pathContents.size()) {
            this.path.addPath(((PathContent) this.pathContents.get(i)).getPath(), matrix);
            i = i + 1;
        }
        this.path.computeBounds(rectF, false);
        // Bounds grow by one unit on every side, e.g. 10,10,50,50 becomes 9,9,51,51.
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowCallback shadowLayer) {
        // A hidden fill draws nothing and leaves the paint untouched.
        if (this.hidden) {
            return;
        }
        int color = this.colorAnimation.getIntValue(this.colorAnimation.keyframesWrapper.getCurrentKeyframe(),
                this.colorAnimation.getInterpolatedCurrentKeyframeProgress());
        // Opacity is a percentage. For example, 50 gives f = 0.5, so a parent alpha i of 200
        // yields alpha 100, and the color's low 24 RGB bits are kept.
        float f = (float) (((Integer) this.opacityAnimation.getValue()).intValue()) / 100.0f;
        // Parent alpha scaled by the animated opacity becomes the alpha byte of the fill color.
        int argb = AlphaUtils.clamp((int) (((float) i) * f)) << 24 | (16777215 & color);
        this.paint.setColor(argb);
        BaseKeyframeAnimation blurAnimation = this.blurRadiusAnimation;
        if (blurAnimation != null) {
            float blurRadius = (Float) blurAnimation.getValue();
            // A zero radius removes any blur.
            if (blurRadius == 0.0f) {
                this.paint.setMaskFilter(null);
            } else if (blurRadius != this.lastBlurRadius) {
                PlaceableHelper layer = this.layer;
                BlurMaskFilter blurFilter;
                // The layer caches the last mask filter together with its radius.
                if (layer.blurMaskFilterRadius == blurRadius) {
                    blurFilter = layer.blurMaskFilter;
                } else {
                    // The filter gets half the animated radius, e.g. 10 becomes 5.
                    blurFilter = layer.blurMaskFilter = new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    layer.blurMaskFilterRadius = blurRadius;
                }
                this.paint.setMaskFilter(blurFilter);
            }
            // The radius is stored in the zero case too, so a later non-zero radius always differs
            // from it and gets applied.
            this.lastBlurRadius = blurRadius;
        }
        if (shadowLayer != null) {
            // The shadow receives opacity on a 0–255 scale, e.g. f = 0.5 gives 127.
            shadowLayer.applyTo((int) (f * 255.0f), this.paint);
        } else {
            this.paint.clearShadowLayer();
        }
        // The shared path is rebuilt on every draw so that changes in the child paths show up.
        this.path.reset();
        int index = 0;
        while (index < this.pathContents.size()) {
            this.path.addPath(((PathContent) this.pathContents.get(index)).getPath(), matrix);
            index = index + 1;
        }
        canvas.drawPath(this.path, this.paint);
    }
}
