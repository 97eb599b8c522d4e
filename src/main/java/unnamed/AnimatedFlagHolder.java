/*
 * Holds an owning scope, a typed registry, two boolean states that both start false, and two
 * handler slots that stay null until assigned.
 */
package unnamed;

public final class AnimatedFlagHolder {
    public final CoroutineScope2 owner;
    public final TypedHolder registry;
    public final MutableState3 visibleState;
    public final MutableState3 activeState;
    public Sink2 inputHandler;
    public WebUrlLoad outputHandler;

    public AnimatedFlagHolder(CoroutineScope2 scope) {
        // getClass() throws NullPointerException for a null scope before any field is set.
        scope.getClass();
        this.owner = scope;
        this.registry = new TypedHolder((byte) 16);
        Boolean bool = Boolean.FALSE;
        this.visibleState = StateFactory.create(bool);
        this.activeState = StateFactory.create(bool);
    }
}
