/*
 * Builds at class load an array indexed by Event ordinal that maps ON_START to 1, ON_STOP to 2 and
 * every other event to 0.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
   public static final int[] $SwitchMap$unnamed$Event;

   static {
      int[] mapping = new int[Event.values().length];
      try {
         mapping[Event.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Event.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$Event = mapping;
   }
}
