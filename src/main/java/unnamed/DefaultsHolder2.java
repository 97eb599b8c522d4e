package unnamed;

/**
 * Holds one shared DefaultEntry built with 0, used without instances.
 */
public abstract class DefaultsHolder2 {
    public static final DefaultEntry DEFAULT = new DefaultEntry(0);
}
