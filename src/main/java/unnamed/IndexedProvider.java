/*
 * Dispatches on a byte index fixed at construction to build one of many unrelated values:
 * serializers, object descriptors, initial UI state holders, sorted lists of image fetchers and
 * decoders, a 1x1 bitmap shader, or an offscreen GL context. The index is the only state kept.
 * Each invoke call runs its branch again, so callers get whatever that branch builds on that call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import coil3.util.DecoderServiceLoaderTarget;
import coil3.util.FetcherServiceLoaderTarget;
import coil3.util.ServiceLoaderComponentRegistry;

import dev.lorberia.kotlin.math.Float4;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class IndexedProvider implements VoidCallback {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, negatives included, falls through
     * to the default branch.
     */
    public final byte index;

    public IndexedProvider(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SettingsRoute.Companion.serializer();
            case 1:
                return new ObjectDescriptor("com.altetra.feature.profile.api.ProfileRoutes.Settings", MenuScope.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectDescriptor("com.altetra.feature.profile.api.ProfileRoutes.Storage", ChipScope.INSTANCE, new Annotation[0]);
            case 3:
                return new AnimatableHolder(new AnimatableState(Float.valueOf(0.0f), PlanListOps.variantPairOne, null, 12));
            case 4:
                {
                    // Sorting happens before filtering, so the returned entries keep the order set
                    // by the comparator.
                    List services = CollectionUtils.sortedWith(ServiceLoaderComponentRegistry.INSTANCE.getFetchers(), new ByteKeySelector((byte) 24));
                    ArrayList destination = new ArrayList<>();
                    int size = services.size();
                    for (int i = 0; i < size; i++) {
                        FetcherServiceLoaderTarget target = (FetcherServiceLoaderTarget) services.get(i);
                        ImageFetcherFactory factory = target.factory();
                        AutoMigrationKey type;
                        EventParam entry;
                        // Only targets with both a factory and a type are registered
                        if (factory != null && (type = target.type()) != null) {
                            entry = new EventParam(factory, type);
                        } else {
                            entry = null;
                        }
                        // For example, with three sorted targets where only the second has no
                        // type, the result holds two entries: the first and the third.
                        if (entry != null) {
                            destination.add(entry);
                        }
                    }
                    return destination;
                }
            case 5:
                {
                    // Same pattern as the fetcher branch, but a decoder target is kept when its
                    // factory alone is non-null, and the factory itself is added rather than a
                    // wrapper.
                    List services2 = CollectionUtils.sortedWith(ServiceLoaderComponentRegistry.INSTANCE.getDecoders(), new ByteKeySelector((byte) 25));
                    ArrayList destination2 = new ArrayList<>();
                    int size2 = services2.size();
                    for (int i = 0; i < size2; i++) {
                        DecoderFactory factory = ((DecoderServiceLoaderTarget) services2.get(i)).factory();
                        if (factory != null) {
                            destination2.add(factory);
                        }
                    }
                    return destination2;
                }
            case 6:
                return StateFactory.of(false);
            case 7:
                return StateFactory.of(false);
            case 8:
                return new ColorState(Color2.defaultColor, null);
            case 9:
                {
                    // A 1x1 ARGB_8888 bitmap with CLAMP on both axes gives a valid shader before
                    // any real image is available.
                    Bitmap initialBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                    return new BitmapShader(initialBitmap, tileMode, tileMode);
                }
            case 10:
                return new MapHolder(new LinkedHashMap());
            case 11:
                return null;
            case 12:
                return CreateType.Companion.serializer();
            case 13:
                return CaptureMode.Companion.serializer();
            case 14:
                return CreateType.Companion.serializer();
            case 15:
                return CreateType.Companion.serializer();
            case 16:
                return CaptureMode.Companion.serializer();
            case 17:
                Float4 daylightColor = SceneUtils.daylightColor;
                EGLContext noContext = EGL14.EGL_NO_CONTEXT;
                // The display is initialized, one config is chosen, and that config is used for
                // both the context and the pbuffer surface, so cfgs[0] must be filled before the
                // next two calls.
                EGLDisplay display = EGL14.eglGetDisplay(0);
                EGL14.eglInitialize(display, (int[]) null, 0, (int[]) null, 0);
                EGLConfig[] cfgs = new EGLConfig[1];
                EGL14.eglChooseConfig(display, new int[]{12352, 64, 12344}, 0, cfgs, 0, 1, new int[1], 0);
                // The context is created without sharing, since noContext is passed as the share
                // context.
                EGLContext mGLContext = EGL14.eglCreateContext(display, cfgs[0], noContext, new int[]{12440, 3, 12344}, 0);
                EGLSurface surface = EGL14.eglCreatePbufferSurface(display, cfgs[0], new int[]{12375, 1, 12374, 1, 12344}, 0);
                // Success returns the context and leaves it current on this thread with its
                // surface; the surface is not returned.
                if (EGL14.eglMakeCurrent(display, surface, surface, mGLContext)) {
                    // The null check runs only on the success path, and it logs without changing
                    // the return value.
                    if (mGLContext == null) {
                        ErrorLogger.log("EGL context creation failed");
                    }
                    return mGLContext;
                }
                // A failed make-current logs and returns null; the created context and surface are
                // released here.
                EGL14.eglDestroySurface(display, surface);
                EGL14.eglDestroyContext(display, mGLContext);
                ErrorLogger.log("Error making GL context.");
                return null;
            case 18:
                return new HashSet();
            case 19:
                return new FlagHolder(0);
            case 20:
                return null;
            case 21:
                return ServiceLoaderComponentRegistry.b();
            case 22:
                return ServiceLoaderComponentRegistry.a();
            case 23:
                return new cu3(ry8.a, gd7.a, (byte) 1);
            case 24:
                return new ShapeSet();
            case 25:
                return null;
            case 26:
                return StateFactory.of(false);
            case 27:
                return new TypedSerializer(d74.a, (byte) 0);
            case 28:
                return Float.valueOf(0.5f);
            // Any index not matched above, including every negative byte, returns this descriptor.
            default:
                return new ObjectDescriptor("com.altetra.feature.subscription.api.SubscriptionBottomBarEntry.BlackFriday2026", BlackFridayBottomBarEntry.INSTANCE, new Annotation[0]);
        }
    }
}
