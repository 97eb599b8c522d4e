/*
 * Thin subclass that passes a ScopeDelegate and an owner straight to ScopeBase.
 */
package unnamed;

public final class ScopedObjectDispatcher extends ScopeBase {
    public ScopedObjectDispatcher(ScopeDelegate fragment, Object owner) {
        super(fragment, owner);
    }
}
