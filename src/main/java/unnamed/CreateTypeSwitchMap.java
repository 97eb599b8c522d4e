/*
 * Builds at class load an int table indexed by CreateType ordinal, mapping ordinals 0, 1 and 2 to
 * 1, 2 and 3 for use as switch labels.
 */
package unnamed;

public abstract class CreateTypeSwitchMap {
   public static final int[] $SwitchMap$unnamed$CreateType;

   static {
      // Sized by the constant count so every ordinal has a slot; slots never written stay 0.
      int[] createTypeMapping = new int[CreateType.values().length];
      try {
         // Each entry is written in its own try so one failing write leaves the others in place.
         createTypeMapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         CreateTypeCompanion companion = CreateType.Companion;
         createTypeMapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         CreateTypeCompanion companion = CreateType.Companion;
         createTypeMapping[2] = 3;
      } catch (NoSuchFieldError e) {}
      int[] eventMapping = new int[Event.values().length];
      try {
         eventMapping[Event.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         eventMapping[Event.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      // Only the CreateType table is published.
      $SwitchMap$unnamed$CreateType = createTypeMapping;
   }
}
