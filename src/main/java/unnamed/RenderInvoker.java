/*
 * Keeps the arguments of one BorderBox.draw call and replays them each time it is invoked with a
 * jn3 composer, so the drawing runs again with identical inputs.
 */
package unnamed;

public final class RenderInvoker implements am3 {
   public final Action2 action;
   public final Modifier2 modifier;
   public final long color;
   public final long borderColor;
   public final boolean enabled;
   public final float borderWidth;
   public final ml3 content;
   public final int changed;
   public final byte defaults;

   public RenderInvoker(Action2 action, Modifier2 modifier, long color, long borderColor, int enabled, float borderWidth, ml3 content, int changed, int defaults) {
      this.action = action;
      this.modifier = modifier;
      this.color = color;
      this.borderColor = borderColor;
      // The int flag is kept as a boolean and turned back into 1 or 0 for BorderBox.draw.
      this.enabled = enabled != 0;
      this.borderWidth = borderWidth;
      this.content = content;
      this.changed = changed;
      this.defaults = (byte)defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      jn3 current = (jn3)composer;
      ((Integer)changedArg).intValue();
      // The stored changed flags are ORed with 1 before updateChangedFlags; the passed-in changed
      // argument is unboxed but ignored.
      int flags = ScanSheetKt.updateChangedFlags(this.changed | 1);
      BorderBox.draw(this.action, this.modifier, this.color, this.borderColor, this.enabled ? 1 : 0, this.borderWidth, this.content, current, flags, this.defaults);
      return KotlinUnit.INSTANCE;
   }
}
