/*
 * Gets and sets a pv8 value; default merge returns null.
 */
package unnamed;

public interface ValueHolder4 {
    pv8 getValue();

    void setValue(pv8 value);

    default pv8 merge(pv8 first, pv8 second, pv8 third) {
        return null;
    }
}
