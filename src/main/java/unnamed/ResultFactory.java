/*
 * Declares one factory method that turns a source, a Header and a ResultCallback into a Provider2.
 */
package unnamed;

public interface ResultFactory {
    Provider2 create(Object source, Header header, ResultCallback callback);
}
