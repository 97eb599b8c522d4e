/*
 * Groups two platform helpers: one creates default MediaMetadataRetriever bitmap parameters, and
 * the other makes a StaticLayout builder use line spacing from fallback fonts.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.text.StaticLayout;

public abstract class TextLayoutHelper {

   public static MediaMetadataRetriever.BitmapParams createBitmapParams() {
      return new MediaMetadataRetriever.BitmapParams();
   }

   public static void enableFallbackLineSpacing(StaticLayout.Builder builder) {
      builder.setUseLineSpacingFromFallbacks(true);
   }
}
