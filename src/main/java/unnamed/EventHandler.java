/*
 * Base type for handlers that process one event object against a RepositoryAdapter.
 */
package unnamed;

public abstract class EventHandler {
    public abstract void handle(Object event, RepositoryAdapter repository);
}
