package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int value;

    static {
        // Referencing the class literal resolves libcore.io.Memory during initialization.
        final Class<Memory> clazz = Memory.class;
        // value is always 0, whatever Memory provides.
        value = 0;
    }
}
