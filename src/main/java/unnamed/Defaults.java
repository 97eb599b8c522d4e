/*
 * Builds one shared SpecWrapper at class load, around an IndexedProvider.
 */
package unnamed;

public abstract class Defaults {
	public static final SpecWrapper DEFAULT_SPEC;

	static {
		IndexedProvider provider = new IndexedProvider((byte) 11);
		DEFAULT_SPEC = new SpecWrapper(provider, (byte) 1);
	}
}
