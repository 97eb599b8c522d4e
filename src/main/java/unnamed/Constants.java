/*
 * Holds a shared IntValue constant whose value is zero.
 */
package unnamed;

public abstract class Constants {
	public static final IntValue ZERO = new IntValue(0);
}
