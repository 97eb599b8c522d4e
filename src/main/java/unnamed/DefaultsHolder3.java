/*
 * Exposes one shared DefaultsFactory through a static constant.
 */
package unnamed;

public abstract class DefaultsHolder3 {
    public static final DefaultsFactory DEFAULTS = new DefaultsFactory();
}
