/*
 * Event value that carries one MediaKind. Two events are equal only when their media fields are
 * the same reference. hashCode and toString use that field alone.
 */
package unnamed;

public final class ManualMediaAnimationFinished implements MediaEvent {
   public final MediaKind media;


   public ManualMediaAnimationFinished(MediaKind media) {
      this.media = media;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         label30: {
            if(other instanceof ManualMediaAnimationFinished) {
               MediaKind own = this.media;
               MediaKind theirs = ((ManualMediaAnimationFinished)other).media;
               if(own == theirs) {
                  break label30;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      // Throws NullPointerException when media is null, even though equals treats two null media
      // as equal.
      return this.media.hashCode();
   }

   @Override
   public String toString() {
      // Produces "ManualMediaAnimationFinished(media=" followed by the media's string and ")".
      StringBuilder builder = new StringBuilder("ManualMediaAnimationFinished(media=");
      builder.append(this.media);
      builder.append(")");
      return builder.toString();
   }
}
