/*
 * Static pass-through helpers that forward to Android framework calls on windows, render nodes,
 * text paints, content resolvers and gradient shaders. Each one only adds fixed arguments where
 * the framework call needs more. The class holds no state, so the calls may be made in any order.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Window;

import java.io.FileNotFoundException;

public abstract class GraphicsCompat {
    public static void enableNavigationBarContrast(Window window) {
        // Asks the system to keep the navigation bar readable over app content; the status bar
        // helper below turns the same enforcement off.
        window.setNavigationBarContrastEnforced(true);
    }

    public static void setNodeTranslationX(RenderNode renderNode, float value) {
        renderNode.setTranslationX(value);
    }

    public static void setNodeRotationY(RenderNode renderNode, float value) {
        renderNode.setRotationY(value);
    }

    public static void setNodeRotationZ(RenderNode renderNode, float value) {
        renderNode.setRotationZ(value);
    }

    public static int nextTextRunCursor(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        // The context spans 0 to contextEnd and is treated as left-to-right. Option 0 is
        // Paint.CURSOR_AFTER.
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
    }

    public static AssetFileDescriptor openTypedImageAsset(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
        // The MIME filter asks the provider for any image type, and the null argument means the
        // open cannot be cancelled. A missing stream surfaces as FileNotFoundException.
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static LinearGradient createLinearGradient(float x0, float y0, float x1, float y1, long[] colors, float[] positions, Shader.TileMode tileMode) {
        // Colors are packed long color values, not int ARGB. Positions may be null to spread the
        // colors evenly; when given, they must match the colors in length.
        return new LinearGradient(x0, y0, x1, y1, colors, positions, tileMode);
    }

    public static RadialGradient createRadialGradient(float centerX, float centerY, float radius, long[] colors, float[] positions, Shader.TileMode tileMode) {
        return new RadialGradient(centerX, centerY, radius, colors, positions, tileMode);
    }

    public static SweepGradient createSweepGradient(float cx, float cy, long[] colors, float[] positions) {
        // Sweep gradients take no tile mode, because the colors wrap once around the center point.
        return new SweepGradient(cx, cy, colors, positions);
    }

    public static void setNodeScaleY(RenderNode renderNode, float value) {
        renderNode.setScaleY(value);
    }

    public static void setNodeElevation(RenderNode renderNode, float value) {
        renderNode.setElevation(value);
    }

    public static void setNodeAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void setNodePosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        // setPosition takes edges, not a size: width is right minus left, so (10, 0, 110, 50)
        // gives a 100 by 50 node.
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int previousTextRunCursor(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        // Option 2 is Paint.CURSOR_BEFORE, with the same context as above.
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
    }

    public static void setNodeSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
