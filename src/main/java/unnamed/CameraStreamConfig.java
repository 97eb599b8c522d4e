/*
 * Bundles a stream's size, pixel format, optional camera id and optional stream hints into final
 * fields set once in the constructor. Its one method, toString, turns them into a single
 * Config(...) line, passing the format and the camera id through helper formatters rather than
 * printing them raw.
 */
package unnamed;

import android.util.Size;

import java.util.List;

/**
 * Represents the configuration of a camera stream.
 */
public abstract class CameraStreamConfig {
   public final Size size;
   /**
    * Raw image format code; toString prints it through ImageFormats.formatName and not as a
    * number.
    */
   public final int format;

   /**
    * May be null; toString then prints the literal text null instead of calling formatCameraId.
    */
   public final String cameraId;

   public final MirrorMode mirrorMode;

   public final DynamicRangeProfile dynamicRangeProfile;
   public final StreamUseCase streamUseCase;
   public final StreamUseHint streamUseHint;

   /**
    * Appended through its own toString, so a null list shows as null.
    */
   public final List sensorPixelModes;

   public CameraStreamConfig(final Size size, final int format, final String cameraId, final MirrorMode mirrorMode, final DynamicRangeProfile dynamicRangeProfile, final StreamUseCase streamUseCase, final StreamUseHint streamUseHint, final List sensorPixelModes) {
      // Throws on a null size; none of the other arguments is checked, so every other field may
      // hold null.
      size.getClass();
      this.size = size;
      this.format = format;
      this.cameraId = cameraId;
      this.mirrorMode = mirrorMode;
      this.dynamicRangeProfile = dynamicRangeProfile;
      this.streamUseCase = streamUseCase;
      this.streamUseHint = streamUseHint;
      this.sensorPixelModes = sensorPixelModes;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("Config(");
      sb.append("size=");
      sb.append(this.size);
      sb.append(", format=");
      sb.append((Object)ImageFormats.formatName(this.format));
      sb.append(", camera=");
      // The null branch keeps formatCameraId from ever receiving a null id.
      sb.append(this.cameraId == null ? "null" : (Object)ServiceAvailable.formatCameraId(this.cameraId));
      sb.append(", mirrorMode=");
      sb.append(this.mirrorMode);
      sb.append(", timestampBase=");
      sb.append((Object)null);
      sb.append(", dynamicRangeProfile=");
      sb.append(this.dynamicRangeProfile);
      sb.append(", streamUseCase=");
      sb.append(this.streamUseCase);
      sb.append(", streamUseHint=");
      sb.append(this.streamUseHint);
      sb.append(", sensorPixelModes=");
      sb.append(this.sensorPixelModes);
      sb.append(')');
      return sb.toString();
   }
}
