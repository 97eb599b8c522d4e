/*
 * Callback that receives an IoWrapperException as its result and returns any value.
 */
package unnamed;

public interface ResultCallback3 {

    Object onComplete(IoWrapperException result);
}
