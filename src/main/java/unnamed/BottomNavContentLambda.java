/*
 * Restart lambda that stores every argument of EnvUrlWebView.Content together with the caller's
 * change flags. When invoked with a composer, it re-runs Content with exactly those inputs.
 */
package unnamed;

public final class BottomNavContentLambda implements am3 {
   public final byte classId;
   public final af6 modifier;
   public final ue6 colors;
   public final kl3 onSelect;
   public final ml3 sheet;
   public final kl3 onDismiss;
   public final ml3 content;
   public final EnvUrlWebViewState state;
   public final ml3 onRequest;
   public final boolean enabled;
   /**
    * Change flags from the original Content call. invoke sets their lowest bit before passing them
    * back.
    */
   public final int count;

   public BottomNavContentLambda(af6 modifier, ue6 colors, kl3 onSelect, ml3 sheet, kl3 onDismiss, ml3 content, EnvUrlWebViewState state, ml3 onRequest, boolean enabled, int count, byte classId) {
      this.classId = classId;
      this.modifier = modifier;
      this.colors = colors;
      this.onSelect = onSelect;
      this.sheet = sheet;
      this.onDismiss = onDismiss;
      this.content = content;
      this.state = state;
      this.onRequest = onRequest;
      this.enabled = enabled;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte classId = this.classId;
      i0a unit = i0a.a;
      int count = this.count;
      // Every classId value leads to the same Content call with the same stored arguments.
      switch (classId) {
         case 0: {
            jn3 composer = (jn3) composerArg;
            ((Integer) changedArg).intValue();
            // The Integer argument is unboxed but its value is not used. The flags come only from
            // the stored count with bit 1 forced on, passed through fk.d0.
            int flags = fk.d0(count | 1);
            EnvUrlWebView.Content(this.modifier, this.colors, this.onSelect, this.sheet, this.onDismiss, this.content, this.state, this.onRequest, this.enabled, composer, flags);
            return unit;
         }
         default: {
            jn3 composer = (jn3) composerArg;
            ((Integer) changedArg).intValue();
            int flags = fk.d0(count | 1);
            EnvUrlWebView.Content(this.modifier, this.colors, this.onSelect, this.sheet, this.onDismiss, this.content, this.state, this.onRequest, this.enabled, composer, flags);
            return unit;
         }
      }
   }
}
