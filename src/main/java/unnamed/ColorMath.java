package unnamed;

import android.graphics.Color;

/**
 * This class provides methods for converting colors between different models.
 */
public abstract class ColorMath {

    /**
     * Converts an XYZ color value to an sRGB color.
     *
     * @param x x component of the color value
     * @param y y component of the color value
     * @param z z component of the color value
     */
    public static int xyzToArgb(final double x, final double y, final double z) {
        double r = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100.0;
        double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
        double b = (0.0557 * x + -0.204 * y + 1.057 * z) / 100.0;

        // sRGB gamma companding
        double rs = r > 0.0031308 ? Math.pow(r, 0.4166666666666667) * 1.055 - 0.055 : r * 12.92;
        double gs = g > 0.0031308 ? Math.pow(g, 0.4166666666666667) * 1.055 - 0.055 : g * 12.92;
        double bs = b > 0.0031308 ? Math.pow(b, 0.4166666666666667) * 1.055 - 0.055 : b * 12.92;

        int red = (int) Math.round(rs * 255.0);
        red = red < 0 ? 0 : Math.min(red, 255);
        int green = (int) Math.round(gs * 255.0);
        green = green < 0 ? 0 : Math.min(green, 255);
        int blue = (int) Math.round(bs * 255.0);
        blue = blue < 0 ? 0 : Math.min(blue, 255);

        return Color.rgb(red, green, blue);
    }

    /**
     * Returns a color that is the color {@code sourceArgb} blending over {@code destArgb}.
     * Both colors must be non-premultiplied.
     *
     * @param sourceArgb The source color to blend with.
     * @param destArgb The destination color to blend with.
     */
    public static int blendArgb(final int sourceArgb, final int destArgb) {
        final int destAlpha = Color.alpha(destArgb);
        final int sourceAlpha = Color.alpha(sourceArgb);

        final int blendAlpha = 255 - (255 - sourceAlpha) * (255 - destAlpha) / 255;

        final int blendRed = blendChannel(Color.red(sourceArgb), sourceAlpha, Color.red(destArgb), destAlpha, blendAlpha);
        final int blendGreen = blendChannel(Color.green(sourceArgb), sourceAlpha, Color.green(destArgb), destAlpha,
                blendAlpha);
        final int blendBlue = blendChannel(Color.blue(sourceArgb), sourceAlpha, Color.blue(destArgb), destAlpha, blendAlpha);

        return Color.argb(blendAlpha, blendRed, blendGreen, blendBlue);
    }

    public static int blendChannel(final int sourceComp, final int sourceAlpha, final int destComp, final int destAlpha, final int blendAlpha) {
        if (blendAlpha == 0) {
            return 0;
        }
        return ((255 - sourceAlpha) * (destComp * destAlpha)
                + sourceComp * 255 * sourceAlpha) / (blendAlpha * 255);
    }

    /**
     * Returns {@code argb} with its alpha component set to {@code alpha}.
     */
    public static int withAlpha(final int argb, final int alpha) {
        if (alpha < 0 || alpha > 255) {
            Preconditions.illegalArgument("alpha must be between 0 and 255.");
            return 0;
        }
        return (argb & 0x00ffffff) | ((int) alpha << 24);
    }
}
