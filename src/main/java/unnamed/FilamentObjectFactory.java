/*
 * Builds engine-bound Filament objects on each invoke call. Kind 0 gives a configured scene
 * wrapper and 1 gives the engine's validity. Kind 2 gives an IBL prefilter context, 3 a Scene and
 * 4 a Renderer. Kind 5 and any other value each give a View with a different render setup. Only
 * the fallback branch adds to the shared SceneDefaults.createdViews collection, so views from kind
 * 5 are not recorded there.
 */
package unnamed;

import com.google.android.filament.ColorGrading;
import com.google.android.filament.Engine;
import com.google.android.filament.Renderer;
import com.google.android.filament.Scene;
import com.google.android.filament.ToneMapper;
import com.google.android.filament.View;
import com.google.android.filament.utils.IBLPrefilterContext;
import com.google.ar.core.TrackingState;

import dev.lorberia.kotlin.math.Float4;

import java.util.Collection;

// Creates a Filament object for the engine; the kind byte selects which one.
public final class FilamentObjectFactory implements Action2 {
    /**
     * Fixed at construction; each factory instance always produces the same kind of object.
     */
    public final byte kind;
    public final Engine engine;

    public FilamentObjectFactory(Engine engine, byte kind) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Engine engine = this.engine;
        switch (kind) {
            case 0: {
                FilamentSceneWrapper wrapper = new FilamentSceneWrapper(engine);
                // The tracking state starts as STOPPED and the cached coordinates start as NaN.
                // NaN compares unequal to every float, itself included, so any equality test
                // against these cached values fails until real values are stored.
                wrapper.trackingState = TrackingState.STOPPED;
                wrapper.cachedX = Float.NaN;
                wrapper.cachedY = Float.NaN;
                wrapper.needsUpdate = true;
                // Filament's setExposure takes aperture, shutter speed in seconds and ISO
                // sensitivity: f/12, 0.005 s and ISO 200 here.
                wrapper.getCamera().setExposure(12.0F, 0.005F, 200.0F);
                wrapper.update();
                return wrapper;
            }
            case 1:
                // Returned boxed as a Boolean, because invoke returns Object.
                return engine.isValid();
            case 2:
                return new IBLPrefilterContext(engine);
            case 3: {
                // Reading the field makes sure SceneDefaults is initialized.
                Float4 defaultColor = SceneDefaults.DEFAULT_COLOR;
                Scene scene = engine.createScene();
                return scene;
            }
            case 4: {
                Float4 defaultColor = SceneDefaults.DEFAULT_COLOR;
                Renderer renderer = engine.createRenderer();
                return renderer;
            }
            case 5: {
                Float4 defaultColor = SceneDefaults.DEFAULT_COLOR;
                View view = engine.createView();
                View.RenderQuality renderQuality = view.getRenderQuality();
                // The chained assignment sets the HDR color buffer to MEDIUM and keeps that same
                // level for the dynamic resolution quality below.
                View.QualityLevel level = renderQuality.hdrColorBuffer = View.QualityLevel.MEDIUM;
                view.setRenderQuality(renderQuality);
                View.DynamicResolutionOptions dynamicResolutionOptions = view.getDynamicResolutionOptions();
                // Dynamic resolution stays off, but its options are still written back, so the
                // stored quality and homogeneous scaling apply if it is later enabled.
                dynamicResolutionOptions.enabled = false;
                dynamicResolutionOptions.homogeneousScaling = true;
                dynamicResolutionOptions.quality = level;
                view.setDynamicResolutionOptions(dynamicResolutionOptions);
                View.MultiSampleAntiAliasingOptions multiSampleAntiAliasingOptions = view.getMultiSampleAntiAliasingOptions();
                multiSampleAntiAliasingOptions.enabled = false;
                view.setMultiSampleAntiAliasingOptions(multiSampleAntiAliasingOptions);
                // MSAA is switched off and FXAA is selected as the anti-aliasing mode instead.
                view.setAntiAliasing(View.AntiAliasing.FXAA);
                View.AmbientOcclusionOptions ambientOcclusionOptions = view.getAmbientOcclusionOptions();
                // Kind 5 turns on ambient occlusion and bloom at strength 0.1 and uses the PBR
                // neutral tone mapper. The fallback branch turns ambient occlusion off, leaves
                // bloom untouched and uses the Filmic tone mapper.
                ambientOcclusionOptions.enabled = true;
                view.setAmbientOcclusionOptions(ambientOcclusionOptions);
                View.BloomOptions bloomOptions = view.getBloomOptions();
                bloomOptions.enabled = true;
                bloomOptions.strength = 0.1F;
                view.setBloomOptions(bloomOptions);
                view.setColorGrading(new ColorGrading.Builder().toneMapper(new ToneMapper.PBRNeutralToneMapper())
                        .build(engine));
                view.setShadowingEnabled(true);
                return view;
            }
            default: {
                Float4 defaultColor = SceneDefaults.DEFAULT_COLOR;
                View view = engine.createView();
                View.RenderQuality renderQuality = view.getRenderQuality();
                View.QualityLevel level = renderQuality.hdrColorBuffer = View.QualityLevel.MEDIUM;
                view.setRenderQuality(renderQuality);
                View.DynamicResolutionOptions dynamicResolutionOptions = view.getDynamicResolutionOptions();
                dynamicResolutionOptions.enabled = false;
                dynamicResolutionOptions.homogeneousScaling = true;
                dynamicResolutionOptions.quality = level;
                view.setDynamicResolutionOptions(dynamicResolutionOptions);
                View.MultiSampleAntiAliasingOptions multiSampleAntiAliasingOptions = view.getMultiSampleAntiAliasingOptions();
                multiSampleAntiAliasingOptions.enabled = false;
                view.setMultiSampleAntiAliasingOptions(multiSampleAntiAliasingOptions);
                view.setAntiAliasing(View.AntiAliasing.FXAA);
                View.AmbientOcclusionOptions ambientOcclusionOptions = view.getAmbientOcclusionOptions();
                ambientOcclusionOptions.enabled = false;
                view.setAmbientOcclusionOptions(ambientOcclusionOptions);
                view.setColorGrading(new ColorGrading.Builder().toneMapper(new ToneMapper.Filmic()).build(engine));
                ((Collection) SceneDefaults.createdViews).add(view);
                view.setShadowingEnabled(true);
                return view;
            }
        }
    }
}
