/*
 * Holds the arguments of one ProPlanComponents.ProPlanPanel call and replays that call when
 * invoked with a composer. invoke ignores its second argument, sets bit 1 in the stored changed
 * bits, passes the result through fk.d0 and returns i0a.a.
 */
package unnamed;

public final class ContentLambda2 implements am3 {
   public final af6 modifier;
   public final long startTime;
   public final long endTime;
   public final boolean enabled;
   public final kl3 shape;
   public final lr1 textStyle;
   public final int changedBits;

   public ContentLambda2(af6 modifier, long startTime, long endTime, boolean enabled, kl3 shape, lr1 textStyle, int changedBits) {
      super();
      this.modifier = modifier;
      this.startTime = startTime;
      this.endTime = endTime;
      this.enabled = enabled;
      this.shape = shape;
      this.textStyle = textStyle;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      jn3 currentComposer = (jn3)composer;
      int updatedBits = fk.d0(this.changedBits | 1);
      ProPlanComponents.ProPlanPanel(this.modifier, this.startTime, this.endTime, this.enabled, this.shape, this.textStyle, currentComposer, updatedBits);
      return i0a.a;
   }
}
