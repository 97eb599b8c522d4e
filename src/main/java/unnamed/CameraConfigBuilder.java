/*
 * Assembles a CameraConfig from a use-case configuration and from surfaces added later. fromConfig
 * seeds a new builder with the callbacks, template type and options of the use case's default
 * session config, then adds the use case's own settings on top in a fixed order. addSurface and
 * addCaptureStage append to the same shared lists and captureBuilder, so build must come after
 * every addition to include it.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Collects the outputs, callbacks and capture options of a use case into a {@link CameraConfig}.
 */
public final class CameraConfigBuilder extends CameraConfigBuilderBase {
  public void addCaptureStage(OptionsConfig options) {
    captureBuilder.addImplementationOptions(options);
  }

  public void addSurface(DeferredSurface surface, SurfaceDynamicRange dynamicRange, int mirrorMode) {
    OutputConfigBuilder outputBuilder = OutputConfig.builder(surface);
    // A null dynamicRange is reported through Unreachable2.fail and the method returns before
    // anything is recorded, so neither outputConfigs nor the surface set changes.
    if (dynamicRange == null) {
      Unreachable2.fail("Null dynamicRange");
      return;
    }

    outputBuilder.dynamicRange = dynamicRange;
    outputBuilder.mirrorMode = mirrorMode;
    // Each call appends a new output entry, but the surface set below is a HashSet, so adding the
    // same surface twice gives two output configs and one surface entry.
    outputConfigs.add(outputBuilder.build());
    ((HashSet<DeferredSurface>) captureBuilder.surfaces).add(surface);
  }

  /**
   * Creates a new {@link CameraConfigBuilder} with configuration obtained from a
   * {@link CameraUseCaseConfig}.
   */
  @SuppressWarnings("unchecked")
  public static CameraConfigBuilder fromConfig(CameraUseCaseConfig config, Size size) {
    // Only the presence of a SessionOptionUnpacker is checked here; without one, the method
    // reports the missing unpacker, naming the config by its TARGET_NAME or toString, and returns
    // null.
    if (((SessionOptionUnpacker) config.retrieveOption(CameraUseCaseConfig.SESSION_OPTION_UNPACKER, null)) != null) {
      CameraConfigBuilder builder = new CameraConfigBuilder();
      CameraConfig defaultConfig = (CameraConfig) config.retrieveOption(CameraUseCaseConfig.DEFAULT_SESSION_CONFIG, null);
      OptionsBundle implementationOptions = OptionsBundle.EMPTY;
      // The template type falls back in two steps: start from CameraConfig.defaultConfig(),
      // replace it with the default session config's repeating template if one exists, and use the
      // result only when the use case sets no TEMPLATE_TYPE.
      int templateType = CameraConfig.defaultConfig().repeatingCaptureConfig.templateType;
      ArrayList sessionStateCallbacks = builder.sessionStateCallbacks;
      ArrayList deviceStateCallbacks = builder.deviceStateCallbacks;
      CaptureConfigBuilder captureBuilder = builder.captureBuilder;
      if (defaultConfig != null) {
          CaptureConfig repeatingConfig = defaultConfig.repeatingCaptureConfig;
          templateType = repeatingConfig.templateType;
          // Default-config callbacks are copied first and deduplicated with contains, so their
          // order is kept and the use case's own callbacks are appended after them only if not
          // already present.
          for (CameraDevice.StateCallback deviceCallback : (List<CameraDevice.StateCallback>) defaultConfig.deviceStateCallbacks) {
              if (deviceStateCallbacks.contains(deviceCallback)) continue;
              deviceStateCallbacks.add(deviceCallback);
          }
          for (CameraCaptureSession.StateCallback sessionCallback : (List<CameraCaptureSession.StateCallback>) defaultConfig.sessionStateCallbacks) {
              if (sessionStateCallbacks.contains(sessionCallback)) continue;
              sessionStateCallbacks.add(sessionCallback);
          }
          captureBuilder.addAllCaptureCallbacks(repeatingConfig.captureCallbacks);
          implementationOptions = repeatingConfig.implementationOptions;
      }
      // Replaces the capture options with a mutable copy of the default config's implementation
      // options, or of the empty bundle; the stabilization inserts below cast options to
      // MutableOptions and rely on this.
      captureBuilder.options = MutableOptions.from(implementationOptions);
      if (config instanceof PreviewUseCaseConfig) {
          Rational expectedRatio = HdrnetPreviewRatio.ASPECT_RATIO;
          PreviewPixelHDRnetQuirk quirk = (PreviewPixelHDRnetQuirk) DeviceQuirks.all().get(PreviewPixelHDRnetQuirk.class);
          // Tone mapping is changed when the output size does not have the expected aspect ratio
          if (quirk != null && !Objects2.areEqual(HdrnetPreviewRatio.ASPECT_RATIO, new Rational(size.getWidth(), size.getHeight()))) {
              // The tone map mode goes into its own bundle, wrapped in a Camera2Config and added
              // as a further implementation option rather than written into
              // captureBuilder.options.
              MutableOptions tonemapOptions = MutableOptions.create();
              CaptureRequest.Key<Integer> tonemapKey = CaptureRequest.TONEMAP_MODE;
              tonemapKey.getClass();
              tonemapOptions.insertOption(CaptureRequestKeys.toOption(tonemapKey), 2);
              Object templateOption = Camera2Config.TEMPLATE_TYPE;
              OptionsBundle tonemapBundle = OptionsBundle.from(tonemapOptions);
              captureBuilder.addImplementationOptions(new Camera2Config(tonemapBundle, (byte) 13));
          }
      }
      Object templateOption = Camera2Config.TEMPLATE_TYPE;
      // getClass throws NullPointerException if the retrieved value is null, before the cast to
      // Number.
      Object configuredTemplate = config.retrieveOption(Camera2Config.TEMPLATE_TYPE, templateType);
      configuredTemplate.getClass();
      captureBuilder.templateType = ((Number) configuredTemplate).intValue();
      CameraDevice.StateCallback deviceCallback = (CameraDevice.StateCallback) config.retrieveOption(Camera2Config.DEVICE_STATE_CALLBACK, null);
      if (deviceCallback != null && !deviceStateCallbacks.contains(deviceCallback)) {
          deviceStateCallbacks.add(deviceCallback);
      }
      CameraCaptureSession.StateCallback sessionCallback = (CameraCaptureSession.StateCallback) config.retrieveOption(Camera2Config.SESSION_STATE_CALLBACK, null);
      if (sessionCallback != null && !sessionStateCallbacks.contains(sessionCallback)) {
          sessionStateCallbacks.add(sessionCallback);
      }
      CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) config.retrieveOption(Camera2Config.SESSION_CAPTURE_CALLBACK, null);
      // One adapter wraps the raw callback and goes to both captureBuilder and
      // builder.captureCallbacks; contains skips it only when an existing entry equals the new
      // adapter.
      if (captureCallback != null) {
          CaptureCallbackAdapter callbackAdapter = new CaptureCallbackAdapter(captureCallback);
          captureBuilder.addCaptureCallback(callbackAdapter);
          ArrayList captureCallbacks = builder.captureCallbacks;
          if (!captureCallbacks.contains(callbackAdapter)) {
              captureCallbacks.add(callbackAdapter);
          }
      }
      // A mode of 0 leaves the option absent; any other value is inserted into
      // captureBuilder.options.
      int previewStabilizationMode = config.getPreviewStabilizationMode();
      if (previewStabilizationMode != 0 && previewStabilizationMode != 0) {
          OptionKey previewStabilizationKey = CameraUseCaseConfig.PREVIEW_STABILIZATION_MODE;
          ((MutableOptions) captureBuilder.options).insertOption(previewStabilizationKey, previewStabilizationMode);
      }
      int videoStabilizationMode = config.getVideoStabilizationMode();
      if (videoStabilizationMode != 0 && videoStabilizationMode != 0) {
          OptionKey videoStabilizationKey = CameraUseCaseConfig.VIDEO_STABILIZATION_MODE;
          ((MutableOptions) captureBuilder.options).insertOption(videoStabilizationKey, videoStabilizationMode);
      }
      // Only the physical camera id and stream use case that are set go into this bundle; with
      // neither set, an empty bundle is still added.
      MutableOptions extraOptions = MutableOptions.create();
      OptionKey physicalCameraIdKey = Camera2Config.PHYSICAL_CAMERA_ID;
      String physicalCameraId = (String) config.retrieveOption(physicalCameraIdKey, null);
      if (physicalCameraId != null) {
          extraOptions.insertOption(physicalCameraIdKey, physicalCameraId);
      }
      OptionKey streamUseCaseKey = Camera2Config.STREAM_USE_CASE;
      Long streamUseCase = (Long) config.retrieveOption(streamUseCaseKey, null);
      if (streamUseCase != null) {
          long streamUseCaseValue = streamUseCase;
          extraOptions.insertOption(streamUseCaseKey, streamUseCaseValue);
      }
      captureBuilder.addImplementationOptions(extraOptions);
      // OptionCollector fills the MutableOptions held in draftRepoHolder.value, which the cast
      // assumes; that bundle is the last option added here.
      DraftRepoHolder draftRepoHolder = new DraftRepoHolder((byte) 10);
      config.findOptions(new OptionCollector(draftRepoHolder, config, (byte) 0));
      OptionsBundle collectedOptions = OptionsBundle.from((MutableOptions) draftRepoHolder.value);
      captureBuilder.addImplementationOptions(new CaptureRequestConfig(collectedOptions, (byte) 13));
      return builder;
    }
    String fallbackName = config.toString();
    Unreachable2.failWithPrefix((String) config.retrieveOption(TargetConfig.TARGET_NAME, fallbackName), "Implementation is missing option unpacker for ");
    return null;
  }

  /** Builds a {@link CameraConfig} from this builder. */
  public CameraConfig build() {
    // Every list is copied into a fresh ArrayList, so later calls on this builder do not change a
    // CameraConfig already built.
    return new CameraConfig(
        new ArrayList<>(outputConfigs),
        new ArrayList<>(deviceStateCallbacks),
        new ArrayList<>(sessionStateCallbacks),
        new ArrayList<>(captureCallbacks),
        captureBuilder.build(),
        errorListener,
        inputConfiguration,
        sessionType,
        postviewOutputConfig);
  }
}
