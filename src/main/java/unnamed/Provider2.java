/*
 * Single-method interface that produces an object for a given ProviderScope.
 */
package unnamed;

public interface Provider2 {
    Object provide(ProviderScope scope);
}
