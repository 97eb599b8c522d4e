/*
 * Holds one shared default configuration, built with argument zero.
 */
package unnamed;

public abstract class DefaultOptions2 {
    public static final DefaultConfig defaultConfig = new DefaultConfig(0);
}
