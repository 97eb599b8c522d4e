package unnamed;

/**
 * Adds one query, isActive, to CallbackState.
 */
public interface Selectable extends CallbackState {
    boolean isActive();
}
