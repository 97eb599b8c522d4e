/*
 * RippleDrawable whose isProjected returns a flag that an unbounded ripple sets only for the
 * duration of its getDirtyBounds call.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRippleDrawable extends RippleDrawable {
   public Color2 color;
   public boolean projected;
   public final boolean bounded;

   public ProjectedRippleDrawable(boolean bounded) {
      // A bounded ripple gets a ColorDrawable as its mask, which keeps the ripple inside the
      // bounds; an unbounded one gets no mask.
      super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
      this.bounded = bounded;
   }

   // An unbounded ripple reports itself as projected only while its dirty bounds are computed.
   @Override
   public final Rect getDirtyBounds() {
      if (!this.bounded) {
         this.projected = true;
      }

      Rect dirtyBounds = super.getDirtyBounds();
      // Cleared after the super call returns, so isProjected reports false outside getDirtyBounds.
      this.projected = false;
      return dirtyBounds;
   }

   @Override
   public final boolean isProjected() {
      return this.projected;
   }
}
