/*
 * Adapts a managed resource to AutoCloseable for try-with-resources; close forwards straight to
 * it.
 */
package unnamed;

public final class CloseableWrapper implements AutoCloseable {
    public final ManagedResource resource;

    public CloseableWrapper(ManagedResource inner) {
        this.resource = inner;
    }

    public void close() {
        this.resource.close();
    }
}
