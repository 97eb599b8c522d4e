/*
 * Exposes one shared ValueProvider, created once when the class loads.
 */
package unnamed;

public abstract class DefaultValues {
   public static final ValueProvider defaultInstance = new ValueProvider((byte)2);
}
