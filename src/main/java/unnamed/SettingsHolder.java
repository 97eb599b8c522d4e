/*
 * n exposes source, and q reads d(k04.g0) as an Integer, so a null result there would throw on
 * unboxing.
 */
package unnamed;

public final class SettingsHolder implements y7a, q04, tp7 {
   public final ju6 source;

   public SettingsHolder(ju6 source) {
      this.source = source;
   }

   @Override
   public final su1 n() {
      return this.source;
   }

   @Override
   public final int q() {
      return (Integer) d(k04.g0);
   }
}
