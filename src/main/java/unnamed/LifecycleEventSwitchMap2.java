/*
 * Maps ko4 ordinals to switch case numbers: ON_START gives 1 and ON_STOP gives 2, while every
 * other constant stays 0. A constant that is missing at runtime is caught and also left at 0.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$ko4;

    static {
        int[] mapping = new int[ko4.values().length];
        try {
            mapping[ko4.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ko4.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ko4 = mapping;
    }
}
