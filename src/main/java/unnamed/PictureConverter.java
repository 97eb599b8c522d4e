/*
 * Renders a recorded Picture into a new Bitmap through Bitmap.createBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureConverter {

   public static Bitmap toBitmap(Picture picture) {
      return Bitmap.createBitmap(picture);
   }
}
