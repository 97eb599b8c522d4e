/*
 * Abstract callback that receives an int index through its single method.
 */
package unnamed;

public abstract class IndexHandler {
    public abstract void handleIndex(int index);
}
