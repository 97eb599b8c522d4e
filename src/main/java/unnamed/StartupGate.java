/*
 * Exposes begin$, a constant computed once at interface initialization that is always true.
 */
package unnamed;

public interface StartupGate {
    boolean begin$ = begin$();

    static boolean begin$() {
        EmptyMarker marker = EmptyMarker.INSTANCE;
        return true;
    }
}
