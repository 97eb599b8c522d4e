/*
 * Combines Resource with AutoCloseable, so implementations work in try-with-resources.
 */
package unnamed;

public interface ManagedResource extends Resource, AutoCloseable {
}
