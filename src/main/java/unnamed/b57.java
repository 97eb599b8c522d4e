/*
 * Drives an Android Magnifier from packed offsets. Each long carries the x float bits in its high
 * 32 bits and the y float bits in its low 32 bits.
 */
package unnamed;

import android.widget.Magnifier;

public final class b57 extends z47 {
   @Override
   public final void a(long sourceCenter, long magnifierCenter, float zoom) {
      // A NaN zoom leaves the magnifier's current zoom unchanged.
      if (!Float.isNaN(zoom)) {
         this.a.setZoom(zoom);
      }

      Magnifier magnifier = this.a;
      // the magnifier center is only used when it is not the unspecified offset
      if ((0x7fffffff7fffffffL & magnifierCenter) != 9205357640488583168L) {
         // Both offsets are unpacked and the four-argument show is used, which places the
         // magnifier at magnifierCenter.
         magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)),
            Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 0xffffffffL)));
         return;
      }

      // Without a usable magnifier center, only the source position is passed to show.
      magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
   }

   public b57(Magnifier magnifier) {
      super(magnifier);
   }
}
