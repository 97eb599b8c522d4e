/*
 * Value object that groups a camera device state callback, a capture session listener and a
 * maximum timeout for retrying camera open, with field-by-field equality, hashing and a readable
 * string form.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraInteropConfig {

   public final CameraDevice.StateCallback cameraDeviceStateCallback;
   public final CaptureSessionListener cameraCaptureSessionListener;
   public final TimeoutDuration cameraOpenRetryMaxTimeoutNs;

   public CameraInteropConfig(CameraDevice.StateCallback stateCallback, CaptureSessionListener sessionListener, TimeoutDuration openRetryMaxTimeout) {
      super();
      this.cameraDeviceStateCallback = stateCallback;
      this.cameraCaptureSessionListener = sessionListener;
      this.cameraOpenRetryMaxTimeoutNs = openRetryMaxTimeout;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CameraInteropConfig)) {
         return false;
      } else {
         CameraInteropConfig config = (CameraInteropConfig)other;
         return Objects2.areEqual(this.cameraDeviceStateCallback, config.cameraDeviceStateCallback) && Objects2.areEqual(this.cameraCaptureSessionListener, config.cameraCaptureSessionListener) && Objects2.areEqual(this.cameraOpenRetryMaxTimeoutNs, config.cameraOpenRetryMaxTimeoutNs);
      }
   }

   public int hashCode() {
      CameraDevice.StateCallback stateCallback = this.cameraDeviceStateCallback;
      // The hash combines the three fields as (a * 31 + b) * 31 + c, using 0 for a null field. For
      // example, hashes 1 and 2 with a timeout hash of 3 give (1 * 31 + 2) * 31 + 3 = 1026.
      int result = (stateCallback == null ? 0 : stateCallback.hashCode()) * 31;
      CaptureSessionListener sessionListener = this.cameraCaptureSessionListener;
      result = (result + (sessionListener == null ? 0 : sessionListener.hashCode())) * 31;
      TimeoutDuration timeout = this.cameraOpenRetryMaxTimeoutNs;
      // Only the timeout's rawValue feeds the hash, through Long.hashCode, which folds the upper
      // and lower 32 bits of the long together.
      return result + (timeout != null ? Long.hashCode(timeout.rawValue) : 0);
   }

   /**
    * Produces CameraInteropConfig(cameraDeviceStateCallback=..., cameraCaptureSessionListener=...,
    * cameraOpenRetryMaxTimeoutNs=...), using each field's own toString, or null when a field is
    * null.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CameraInteropConfig(cameraDeviceStateCallback=");
      builder.append(this.cameraDeviceStateCallback);
      builder.append(", cameraCaptureSessionListener=");
      builder.append(this.cameraCaptureSessionListener);
      builder.append(", cameraOpenRetryMaxTimeoutNs=");
      builder.append(this.cameraOpenRetryMaxTimeoutNs);
      builder.append(')');
      return builder.toString();
   }
}
