/*
 * Fills an ARCore Config from a set of shared mode requests, each of which can be changed on its
 * own, so a caller can build a session configuration each time it invokes this function. Each
 * reference holds one requested mode or null, and invoke applies that mode or a fixed default. An
 * optional customizer can then adjust the config with the session. The depth holder is both read
 * and written: after the customizer runs, it records the depth mode that ended up in the config,
 * so the next invocation starts from that result.
 */
package unnamed;

import com.google.ar.core.Config;
import com.google.ar.core.Session;

import java.util.concurrent.atomic.AtomicReference;

public final class ArConfigUpdater implements SuspendFunction1 {

   /**
    * Each of these references is read with get() on every invoke, so a value stored by another
    * thread takes effect from the next call; a null value means the default below is applied.
    */
   public final AtomicReference augmentedFaceMode;
   public final AtomicReference cloudAnchorMode;
   public final AtomicReference configCustomizer;
   /**
    * Unlike the other mode requests, this is a plain holder that is read and written directly;
    * invoke writes the applied depth mode back into it, with null standing for DISABLED.
    */
   public final ValueHolder depthModeHolder;
   public final AtomicReference flashMode;
   public final AtomicReference focusMode;
   public final AtomicReference geospatialMode;
   public final AtomicReference imageStabilizationMode;
   public final AtomicReference instantPlacementMode;
   public final AtomicReference planeFindingMode;
   public final Session session;
   public final AtomicReference semanticMode;
   public final AtomicReference streetscapeGeometryMode;
   public final AtomicReference updateMode;

   public ArConfigUpdater(AtomicReference updateMode, AtomicReference flashMode, AtomicReference planeFindingMode, ValueHolder depthModeHolder, AtomicReference instantPlacementMode, AtomicReference geospatialMode, AtomicReference streetscapeGeometryMode, AtomicReference cloudAnchorMode, AtomicReference augmentedFaceMode, AtomicReference imageStabilizationMode, AtomicReference semanticMode, AtomicReference focusMode, AtomicReference configCustomizer, Session session) {
      super();
      this.updateMode = updateMode;
      this.flashMode = flashMode;
      this.planeFindingMode = planeFindingMode;
      this.depthModeHolder = depthModeHolder;
      this.instantPlacementMode = instantPlacementMode;
      this.geospatialMode = geospatialMode;
      this.streetscapeGeometryMode = streetscapeGeometryMode;
      this.cloudAnchorMode = cloudAnchorMode;
      this.augmentedFaceMode = augmentedFaceMode;
      this.imageStabilizationMode = imageStabilizationMode;
      this.semanticMode = semanticMode;
      this.focusMode = focusMode;
      this.configCustomizer = configCustomizer;
      this.session = session;
   }

   /**
    * Expects a Config as its argument and returns the Unit instance; each setter call replaces
    * whatever the config held for that mode.
    */
   public Object invoke(Object arg) {
      Config config = (Config) arg;
      Config.UpdateMode requestedUpdateMode = (Config.UpdateMode) this.updateMode.get();
      // A null request falls back to LATEST_CAMERA_IMAGE, and every mode below follows the same
      // null-to-default pattern.
      config.setUpdateMode(requestedUpdateMode == null ? Config.UpdateMode.LATEST_CAMERA_IMAGE : requestedUpdateMode);
      // Light estimation has no request reference and is set to ENVIRONMENTAL_HDR here; only the
      // customizer can change it afterwards.
      config.setLightEstimationMode(Config.LightEstimationMode.ENVIRONMENTAL_HDR);
      Config.FlashMode requestedFlashMode = (Config.FlashMode) this.flashMode.get();
      config.setFlashMode(requestedFlashMode == null ? Config.FlashMode.OFF : requestedFlashMode);
      Config.PlaneFindingMode requestedPlaneFindingMode = (Config.PlaneFindingMode) this.planeFindingMode.get();
      config.setPlaneFindingMode(requestedPlaneFindingMode == null ? Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL : requestedPlaneFindingMode);
      ValueHolder depthHolder = this.depthModeHolder;
      Config.DepthMode requestedDepthMode = (Config.DepthMode) depthHolder.value;
      // A null in the holder gives DISABLED, and that includes the null written back when an
      // earlier call ended with depth disabled.
      config.setDepthMode(requestedDepthMode == null ? Config.DepthMode.DISABLED : requestedDepthMode);
      Config.InstantPlacementMode requestedInstantPlacementMode = (Config.InstantPlacementMode) this.instantPlacementMode.get();
      config.setInstantPlacementMode(requestedInstantPlacementMode == null ? Config.InstantPlacementMode.DISABLED : requestedInstantPlacementMode);
      Config.GeospatialMode requestedGeospatialMode = (Config.GeospatialMode) this.geospatialMode.get();
      config.setGeospatialMode(requestedGeospatialMode == null ? Config.GeospatialMode.DISABLED : requestedGeospatialMode);
      Config.StreetscapeGeometryMode requestedStreetscapeMode = (Config.StreetscapeGeometryMode) this.streetscapeGeometryMode.get();
      config.setStreetscapeGeometryMode(requestedStreetscapeMode == null ? Config.StreetscapeGeometryMode.DISABLED : requestedStreetscapeMode);
      Config.CloudAnchorMode requestedCloudAnchorMode = (Config.CloudAnchorMode) this.cloudAnchorMode.get();
      config.setCloudAnchorMode(requestedCloudAnchorMode == null ? Config.CloudAnchorMode.DISABLED : requestedCloudAnchorMode);
      Config.AugmentedFaceMode requestedFaceMode = (Config.AugmentedFaceMode) this.augmentedFaceMode.get();
      config.setAugmentedFaceMode(requestedFaceMode == null ? Config.AugmentedFaceMode.DISABLED : requestedFaceMode);
      Config.ImageStabilizationMode requestedStabilizationMode = (Config.ImageStabilizationMode) this.imageStabilizationMode.get();
      config.setImageStabilizationMode(requestedStabilizationMode == null ? Config.ImageStabilizationMode.OFF : requestedStabilizationMode);
      Config.SemanticMode requestedSemanticMode = (Config.SemanticMode) this.semanticMode.get();
      config.setSemanticMode(requestedSemanticMode == null ? Config.SemanticMode.DISABLED : requestedSemanticMode);
      Config.FocusMode requestedFocusMode = (Config.FocusMode) this.focusMode.get();
      config.setFocusMode(requestedFocusMode == null ? Config.FocusMode.AUTO : requestedFocusMode);
      // The customizer runs last, so its changes override the defaults and requests applied above;
      // with no customizer set, the config keeps those values.
      Function2 customizer = (Function2) this.configCustomizer.get();
      if (customizer != null) {
         customizer.invoke(this.session, config);
      }

      // Remember the depth mode actually in use; null when depth is disabled.
      Config.DepthMode appliedDepthMode = config.getDepthMode();
      // The value is read back after the customizer runs. If the customizer switched depth to
      // DISABLED, the holder becomes null and the next call requests DISABLED by default.
      depthHolder.value = appliedDepthMode == Config.DepthMode.DISABLED ? null : appliedDepthMode;
      return KotlinUnit.INSTANCE;
   }
}
