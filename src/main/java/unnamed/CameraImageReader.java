/*
 * Camera image queue contract: a Surface that producers write to, its size, format and capacity,
 * latest-or-next image acquisition, and an availability listener run on a given Executor.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface CameraImageReader {
   CameraImage acquireLatestImage();

   void close();

   int getImageFormat();

   void flush();

   int getHeight();

   Surface getSurface();

   int getWidth();

   void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

   int getMaxImages();

   CameraImage acquireNextImage();
}
