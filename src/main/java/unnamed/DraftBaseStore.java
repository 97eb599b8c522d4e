/*
 * Abstract base type that takes on StoreContract without adding members.
 */
package unnamed;

public abstract class DraftBaseStore implements StoreContract {
}
