/*
 * Singleton that builds platform Magnifier instances. On the non-legacy path it converts size,
 * corner radius and elevation to pixels with the given density and leaves every value unset when
 * it is unspecified. a() always returns true.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements PlatformMagnifierSource {
    public static final MagnifierFactory INSTANCE;

    static {
        INSTANCE = new MagnifierFactory();
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final PlatformMagnifierHandle b(View view, boolean legacyMagnifier, long size, float cornerRadius, float elevation, boolean clippingEnabled, hj2 density, float zoom) {
        float cornerRadiusPx;
        float elevatePx;
        Magnifier magnifier;
        if(legacyMagnifier) {
            // The legacy path uses the plain Magnifier(view) constructor, so size, corner radius,
            // elevation, zoom and clipping are all ignored.
            return new MagnifierApi28(new Magnifier(view));
        }

        long sizePx = density.A0(size);
        cornerRadiusPx = density.h0(cornerRadius);
        elevatePx = density.h0(elevation);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // 尺寸为未指定值时不设置
        if(sizePx != 0x7FC000007FC00000L) {
            // Each half is turned back into a float and passed through IconKt.j0 before setSize,
            // which takes int pixels.
            builder.setSize(IconKt.j0(Float.intBitsToFloat(((int)(sizePx >> 0x20)))), IconKt.j0(Float.intBitsToFloat(((int)(sizePx & 0xFFFFFFFFL)))));
        }

        // A NaN corner radius, elevation or zoom leaves the builder's default in place.
        if(!Float.isNaN(cornerRadiusPx)) {
            builder.setCornerRadius(cornerRadiusPx);
        }

        if(!Float.isNaN(elevatePx)) {
            builder.setElevation(elevatePx);
        }

        if(!Float.isNaN(zoom)) {
            builder.setInitialZoom(zoom);
        }

        // Clipping is always set explicitly, unlike the other options.
        builder.setClippingEnabled(clippingEnabled);
        magnifier = builder.build();
        return new MagnifierApi28(magnifier);
    }
}
