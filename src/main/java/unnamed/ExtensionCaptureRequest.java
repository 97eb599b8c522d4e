/*
 * Describes one camera capture request within a session. It answers metadata lookups from several
 * layered maps, where the first layer holding a key wins, and exposes the underlying
 * CaptureRequest or session objects through unwrap. getOrDefault builds on get and uses its
 * fallback only when get yields null. Every field is final and only read, so the object never
 * changes the maps it was given.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.ArrayMap;

import java.util.Map;

public final class ExtensionCaptureRequest implements CaptureRequestInfo {

   public final CaptureRequest captureRequest;
   public final Map defaultValues;
   public final SessionHandle delegate;
   public final long timestampNs;
   public final Map appliedValues;
   public final Map overrideValues;
   public final ArrayMap resultMetadata;
   public final boolean reprocessing;
   public final ModelRequest templateConfig;

   public ExtensionCaptureRequest(SessionHandle delegate, CaptureRequest captureRequest, Map defaultValues, Map overrideValues, Map appliedValues, ArrayMap resultMetadata, boolean reprocessing, ModelRequest templateConfig, long timestampNs) {
      this.delegate = delegate;
      this.captureRequest = captureRequest;
      this.defaultValues = defaultValues;
      this.overrideValues = overrideValues;
      this.appliedValues = appliedValues;
      this.resultMetadata = resultMetadata;
      this.reprocessing = reprocessing;
      this.templateConfig = templateConfig;
      this.timestampNs = timestampNs;
   }

   @Override
   public final Map getResultMetadata() {
      return this.resultMetadata;
   }

   @Override
   public final boolean isReprocessing() {
      return this.reprocessing;
   }

   @Override
   public final Object getOrDefault(MetadataKey key, FallbackValue defaultValue) {
      // A key that is present but mapped to null also gets the fallback, since get cannot tell it
      // apart from an absent key.
      Object value = this.get(key);
      if (value == null) {
         return defaultValue;
      }

      return value;
   }

   @Override
   public final ModelRequest getTemplateConfig() {
      return this.templateConfig;
   }

   // Lookup order: applied values, template parameters, overrides, then defaults.
   @Override
   public final Object get(MetadataKey key) {
      ModelRequest config = this.templateConfig;
      // Presence is tested with containsKey, so a key mapped to null in an earlier layer still
      // wins and returns null, hiding the later layers.
      if (this.appliedValues.containsKey(key)) {
         return this.appliedValues.get(key);
      } else if (config.parameters.containsKey(key)) {
         return config.parameters.get(key);
      } else {
         // A key found in no layer yields whatever defaultValues.get returns for it.
         return this.overrideValues.containsKey(key) ? this.overrideValues.get(key) : this.defaultValues.get(key);
      }
   }

   @Override
   public final long getTimestampNs() {
      return this.timestampNs;
   }

   @Override
   public final Object unwrap(ClassToken type) {
      // The CaptureRequest is answered directly, and the session types are resolved through the
      // delegate.
      if (type.equals(ClassTokens.of(CaptureRequest.class))) {
         return this.captureRequest;
      }

      boolean isCaptureSession = type.equals(ClassTokens.of(CameraCaptureSession.class));
      TypeUnwrapper unwrapper = this.delegate;
      if (isCaptureSession) {
         Object session = unwrapper.unwrap(ClassTokens.of(CameraCaptureSession.class));
         if (session != null) {
            return session;
         }
      } else if (type.equals(ClassTokens.of(CameraExtensionSession.class))) {
         // CameraExtensionSession exists from API level 31. Below that level, the request is
         // reported through Checks.illegalState.
         if (Build.VERSION.SDK_INT >= 31) {
            Object session = unwrapper.unwrap(ClassTokens.of(CameraExtensionSession.class));
            if (session != null) {
               return session;
            }
         } else {
            Checks.illegalState("Check failed.");
         }
      }

      // Reached for any other type, or when the delegate has no session of the requested kind.
      return null;
   }
}
