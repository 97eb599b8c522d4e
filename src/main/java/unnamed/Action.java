/*
 * Callback that takes no arguments, returns nothing and is run only for its effects.
 */
package unnamed;

public interface Action {
    void run();
}
